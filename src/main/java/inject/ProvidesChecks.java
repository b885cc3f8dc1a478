package inject;

/**
 * The check a provider method runs on what it provides.
 */
public final class ProvidesChecks {

    private ProvidesChecks() {
    }

    /** Returns the instance, or throws with the message when a provider gave null. */
    public static Object checkNotNull(Object instance, String errorMessage) {
        if (instance == null) {
            throw new NullPointerException(errorMessage);
        }
        return instance;
    }
}
