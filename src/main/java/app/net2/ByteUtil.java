/*
 * Joins a list of byte arrays into one new array in list order. A first pass sums the chunk
 * lengths and a second copies each chunk at its running offset.
 */
package app.net2;

import java.util.List;

public abstract class ByteUtil {

    public static byte[] concat(List chunks) {
        if (chunks == null)
            return null;
        int segmentCount = chunks.size();
        // An empty list gives null rather than a zero-length array, the same as a null list; each
        // element must be a non-null byte[].
        if (segmentCount == 0)
            return null;
        int totalSize = 0;
        for (int i = 0; i < segmentCount; i++) {
            byte[] p = (byte[]) chunks.get(i);
            int l = p.length;
            totalSize = totalSize + l;
        }
        byte[] result = new byte[totalSize];
        int pos = 0;
        for (int i = 0; i < segmentCount; i++) {
            byte[] p = (byte[]) chunks.get(i);
            int chunkSize = p.length;
            System.arraycopy(p, 0, result, pos, chunkSize);
            pos = pos + chunkSize;
        }
        return result;
    }
}
