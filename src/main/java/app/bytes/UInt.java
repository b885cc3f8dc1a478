/*
 * Holds an unsigned 32-bit value in a long and converts it to four little-endian bytes.
 */
package app.bytes;

public final class UInt implements Cloneable {

    public long value;

    public UInt(long value) {
        this.value = value;
    }

    // Writes the low four bytes in little-endian order.
    public byte[] toBytes() {
        long temp = value;
        byte[] b = new byte[4];
        b[0] = (byte) (temp & 255);
        b[1] = (byte) ((temp & 65280) >> 8);
        b[2] = (byte) ((temp & 16711680) >> 16);
        // Bits above 32 are masked off; for example 258 gives {2, 1, 0, 0}.
        b[3] = (byte) ((temp & 4278190080L) >> 24);
        return b;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof UInt && value == ((UInt) obj).getValue();
    }

    @Override
    public int hashCode() {
        // Casting keeps only the low 32 bits, so equal values always share a hash.
        return (int) value;
    }
}
