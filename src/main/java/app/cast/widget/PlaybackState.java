/*
 * Mutable holder of five ints and an enabled flag. equals compares all six fields and hashCode
 * hashes the same six through ObjectUtils.hash, so equal instances hash alike. The fields are
 * public, so changing one after the object is stored in a hash-based set or map changes its hash.
 */
package app.cast.widget;

import app.gms.client.ObjectUtils;

public final class PlaybackState {

    public int index;
    public int count;
    public int offset;
    public int length;
    public boolean enabled;
    public int mode;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackState)) {
            return false;
        }
        PlaybackState other = (PlaybackState) o;
        return this.index == other.index && this.count == other.count && this.offset == other.offset
                && this.length == other.length && this.mode == other.mode && this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(Integer.valueOf(this.index), Integer.valueOf(this.count), Integer.valueOf(this.offset), Integer.valueOf(this.length), Integer.valueOf(this.mode), Boolean.valueOf(this.enabled));
    }
}
