package app.effects;

/**
 * A closed set of load states, each kept as a stateless singleton in its instance field.
 */
public interface LoadState2 {

    /**
     * Any Content equals any other Content, so a freshly built one still matches the singleton.
     */
    final class Content implements LoadState2 {
        public static final Content instance = new Content();

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Content)) {
                return false;
            }
            return true;
        }

        /**
         * The fixed value keeps equal instances hashing alike, as the equals contract requires.
         */
        @Override
        public int hashCode() {
            return 211271909;
        }

        /**
         * Returns a fixed name, handy for logs and debugging.
         */
        @Override
        public String toString() {
            return "CONTENT";
        }
    }

    final class Empty implements LoadState2 {
        public static final Empty instance = new Empty();

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Empty)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1423687495;
        }

        @Override
        public String toString() {
            return "EMPTY";
        }
    }

    /**
     * Inside this interface and its implementers, the simple name Error means this class, not
     * java.lang.Error. Write java.lang.Error in full when the throwable is meant.
     */
    final class Error implements LoadState2 {
        public static final Error instance = new Error();

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1423536780;
        }

        @Override
        public String toString() {
            return "ERROR";
        }
    }

    /**
     * Same type-only equality and fixed hash as the other states, so instances are
     * interchangeable.
     */
    final class Loading implements LoadState2 {
        public static final Loading instance = new Loading();

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -403608152;
        }

        @Override
        public String toString() {
            return "LOADING";
        }
    }

    /**
     * Same pattern again: equality by type alone and a constant hash per class.
     */
    final class Refreshing implements LoadState2 {
        public static final Refreshing instance = new Refreshing();

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Refreshing)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1288037147;
        }

        @Override
        public String toString() {
            return "REFRESHING";
        }
    }
}
