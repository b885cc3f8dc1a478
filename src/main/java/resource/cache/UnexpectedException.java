/*
 * Unchecked exception wrapping a throwable as its cause under a fixed message.
 */
package resource.cache;

public final class UnexpectedException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;

    public UnexpectedException(Throwable t) {
        super("Unexpected exception thrown by non-Glide code", t);
    }
}
