/*
 * Checks the first i entries of an array for null and returns the same array, throwing
 * NullPointerException that names the first null index.
 */
package app.core;

public abstract class Preconditions {
    public static Object[] checkElementsNotNull(Object[] objArr, int i) {
        // Entries at i and beyond are not examined.
        for (int i2 = 0; i2 < i; i2++) {
            if (objArr[i2] == null) {
                StringBuilder sb = new StringBuilder(20);
                sb.append("at index ");
                sb.append(i2);
                throw new NullPointerException(sb.toString());
            }
        }
        return objArr;
    }
}
