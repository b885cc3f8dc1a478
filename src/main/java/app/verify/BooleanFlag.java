package app.verify;

/**
 * Wraps one boolean. Static helpers take the raw value, and equals, hashCode and toString delegate
 * to them. Two flags are equal only when both are BooleanFlag instances holding the same value.
 */
public final class BooleanFlag {
    public final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }

    public static final BooleanFlag of(
            boolean downloadChecksumVerifyStatus
    ) {
        return new BooleanFlag(
                downloadChecksumVerifyStatus
        );
    }

    public static boolean identity(boolean value) {
        return value;
    }

    public static boolean valueEquals(boolean value, Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof BooleanFlag)) {
            return false;
        }
        BooleanFlag o2 = (BooleanFlag) other;
        if (!(value == o2.getValue())) {
            return false;
        }
        return true;
    }

    public static int valueHash(boolean value) {
        // Uses Boolean's hash, so a flag hashes like its boxed value.
        return Boolean.valueOf(value).hashCode();
    }

    public static String valueString(boolean value) {
        // The label stays fixed whatever the value, so only the value varies between the two
        // possible strings.
        return "DownloadFileMD5Verify(value=" +
               value +
            ")";
    }


    public final boolean getValue() {
        return value;
    }

    @Override
    public boolean equals(Object value) {
        return valueEquals(this.value, value);
    }

    @Override
    public int hashCode() {
        return valueHash(this.value);
    }

    @Override
    public String toString() {
        return valueString(this.value);
    }

}
