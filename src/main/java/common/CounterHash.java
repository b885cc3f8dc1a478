/*
 * Builds a hash by chaining add and addBoolean calls, so the result depends on both the values and
 * their order.
 */
package common;

public class CounterHash {

    public static int PRIME = 31;
    public int hash = 1;

    public CounterHash() {
    }

    public CounterHash add(Object value) {
        // Starting from 1, add("a") gives 31*1+97 = 128. A null adds 0 but still multiplies, so
        // nulls change the result.
        this.hash = PRIME * this.hash + (value == null ? 0 : value.hashCode());
        return this;
    }

    public int getHash() {
        return this.hash;
    }

    public final CounterHash addBoolean(boolean b) {
        this.hash = PRIME * this.hash + (b ? 1 : 0);
        return this;
    }
}
