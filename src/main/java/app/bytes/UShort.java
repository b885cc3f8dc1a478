/*
 * Holds an unsigned 16-bit value in an int, read from or written as two little-endian bytes.
 */
package app.bytes;

public final class UShort implements Cloneable {

    public int value;

    public UShort(byte[] bytes) {
        this(bytes, 0);
    }

    // Reads two bytes in little-endian order starting at offset.
    public UShort(byte[] bytes, int offset) {
        // Masking stops sign extension: {0x34, 0x12} gives 0x1234, and a byte of -1 counts as 255.
        value = (bytes[offset + 1] << 8) & 0x0000ff00 | (bytes[offset] & 0xff);
    }

    public UShort(int value) {
        this.value = value;
    }

    public byte[] toBytes() {
        int temp = value;
        byte[] b = new byte[2];
        b[0] = (byte) (temp & 255);
        // Only the low 16 bits are kept; higher bits of value are dropped.
        b[1] = (byte) ((temp & 65280) >> 8);

        return b;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof UShort && value == ((UShort) obj).getValue();
    }

    @Override
    public int hashCode() {
        return value;
    }
}
