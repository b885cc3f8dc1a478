/*
 * Immutable triple of index, count and an active flag whose equality and hash use only index, so
 * keys that differ only in count or active collide as the same key in sets and maps.
 */
package app.cast.widget;

public final class ProgressKey {

    public final int index;
    public final int count;
    public final boolean active;

    public ProgressKey(int i, int i2, boolean z) {
        this.index = i;
        this.count = i2;
        this.active = z;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProgressKey)) {
            return false;
        }
        ProgressKey other = (ProgressKey) o;
        return this.index == other.index;
    }

    @Override
    public final int hashCode() {
        return Integer.valueOf(this.index).hashCode();
    }
}
