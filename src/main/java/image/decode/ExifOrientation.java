package image.decode;

/**
 * What an image's EXIF data asks for: a horizontal flip and a clockwise rotation in degrees.
 */
public final class ExifOrientation {
    public static final ExifOrientation UNDEFINED = new ExifOrientation(false, 0);

    private final boolean flipped;
    private final int rotationDegrees;

    public ExifOrientation(boolean flipped, int rotationDegrees) {
        this.flipped = flipped;
        this.rotationDegrees = rotationDegrees;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
