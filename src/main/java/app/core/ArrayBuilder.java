/*
 * An append-only object array that grows on demand. add always goes through ensureCapacity, which
 * also copies the array before a write when it is marked shared.
 */
package app.core;

import java.util.Arrays;

public abstract class ArrayBuilder extends BuilderBase {
    public Object[] contents;
    public boolean sharedArray;
    public int size;

    public ArrayBuilder(int i) {
        this.contents = new Object[4];
        this.size = 0;
    }

    public final ArrayBuilder add(Object obj) {
        // Rejects null by throwing NullPointerException before anything is stored or size changes.
        obj.getClass();
        ensureCapacity(this.size + 1);
        Object[] objArr = this.contents;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = obj;
        return this;
    }

    public final void ensureCapacity(int i) {
        Object[] objArr = this.contents;
        int length = objArr.length;
        if (length < i) {
            // Grows by half plus one, so 4 becomes 7. If that is still short, for example when 20
            // is needed, it jumps to the smallest power of two at least that size, which is 32. A
            // negative result from overflow is clamped to Integer.MAX_VALUE.
            int i2 = length + (length >> 1) + 1;
            if (i2 < i) {
                i2 = Integer.highestOneBit(i - 1) << 1;
            }
            if (i2 < 0) {
                i2 = Integer.MAX_VALUE;
            }
            this.contents = Arrays.copyOf(objArr, i2);
            this.sharedArray = false;
            return;
        }
        // When the array is big enough but marked shared, it is cloned first so a write cannot
        // reach the other holder.
        if (this.sharedArray) {
            this.contents = (Object[]) objArr.clone();
            this.sharedArray = false;
        }
    }
}
