/*
 * Decompresses a DEFLATE bit stream into bytes through the standard InputStream read methods. Each
 * read parses a block header whenever the current block is in its INITIAL state. It then installs
 * a stored, fixed-Huffman or dynamic-Huffman block on the shared InflateState and copies decoded
 * bytes out of that block. After the final block is drained, the state is closed and dropped, so
 * later reads return -1. Closing releases both the state and the underlying source.
 */
package app.io.inflate;

import app.compress.deflate.BlockType;

import java.io.IOException;
import java.io.InputStream;

import app.io.bits.BitSource;

import app.io.stream.InputSource;

public class DeflateInputStream extends InputSource {

    public InputStream source;
    public final byte[] singleByte = new byte[1];
    /**
     * Set to null once the stream ends or is closed, and every method treats null as end of data.
     */
    public InflateState state;

    public DeflateInputStream(InflateState state) {
        this.state = state;
    }

    @Override
    public int available() throws IOException {
        InflateState inflateState = this.state;
        return inflateState != null ? inflateState.block.available() : 0;
    }

    @Override
    public void close() throws IOException {
        // Errors from closing the state are swallowed so the source below is still closed in the
        // finally block.
        InflateState inflateState = this.state;
        try {
            if (inflateState != null) {
                try {
                    inflateState.close();
                } catch (IOException unused) {
                }
            }
            this.state = null;
        } finally {
            InputStream inputStream = this.source;
            if (inputStream != null) {
                inputStream.close();
                this.source = null;
            }
        }
    }

    @Override
    public int read() throws IOException {
        int readSize;
        // Repeats while a read returns 0, since a drained block can yield 0 before the next header
        // is parsed.
        do {
            readSize = read(this.singleByte);
            if (readSize == -1) {
                return -1;
            }
        } while (readSize == 0);
        if (readSize != 1) {
            throw new IllegalStateException("Invalid return value from read: " + readSize);
        }
        return this.singleByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] pArray, int off, int len) throws IOException {
        // A zero-length request returns 0 at once, without touching the state or reading a header.
        if (len == 0) {
            return 0;
        }
        InflateState inflateState = this.state;
        if (inflateState != null) {
            int read;
            while (true) {
                // Ends only when the last block has both been flagged final and been fully
                // drained.
                if (inflateState.finalBlock && !inflateState.block.hasData()) {
                    read = -1;
                    break;
                }
                if (inflateState.block.getType() == BlockType.INITIAL) {
                    // Block header: final-block flag followed by the 2-bit block type
                    inflateState.finalBlock = InflateState.readBits(inflateState.bits, 1) == 1L;
                    // Type 0 is a stored block, 1 uses fixed codes, 2 uses dynamic codes, and 3 is
                    // rejected.
                    int type = (int) InflateState.readBits(inflateState.bits, 2);
                    if (type != 0) {
                        InflateState.HuffmanBlock huffmanBlock;
                        if (type != 1) {
                            if (type != 2) {
                                throw new IllegalStateException("Unsupported compression: " + type);
                            }
                            // HLIT (5 bits plus 257) and HDIST (5 bits plus 1) size the
                            // literal/length and distance tables, for example raw 29 and 31 give
                            // 286 and 32 entries.
                            int[][] hlitAndHdist = {new int[(int) (InflateState.readBits(inflateState.bits, 5) + 257L)],
                                    new int[(int) (InflateState.readBits(inflateState.bits, 5) + 1L)]};
                            BitSource bits = inflateState.bits;
                            int[] literalLengths = hlitAndHdist[0];
                            int[] distanceLengths = hlitAndHdist[1];
                            // HCLEN plus 4 gives 4 to 19 code-length codes, each 3 bits, stored in
                            // the fixed CODE_LENGTH_ORDER permutation; codes not listed keep
                            // length 0.
                            int codeLengthCount = (int) (InflateState.readBits(bits, 4) + 4L);
                            int[] codeLengthLengths = new int[19];
                            for (int i = 0; i < codeLengthCount; i++) {
                                codeLengthLengths[InflateState.CODE_LENGTH_ORDER[i]] = (int) InflateState.readBits(bits, 3);
                            }
                            InflateState.HuffmanTree codeLengthTree = InflateState.buildTree(codeLengthLengths);
                            int totalLengths = literalLengths.length + distanceLengths.length;
                            int[] lengths = new int[totalLengths];
                            int index = 0;
                            int repeat = 0;
                            int previous = -1;
                            // Decode the run-length encoded code lengths of both trees
                            while (index < totalLengths) {
                                // Writes one copy of the pending repeated value per pass until the
                                // run count reaches zero.
                                if (repeat > 0) {
                                    lengths[index] = previous;
                                    repeat--;
                                    index++;
                                    continue;
                                }
                                int symbol = InflateState.nextSymbol(bits, codeLengthTree);
                                // Symbols 0 to 15 are literal code lengths and become the value
                                // that symbol 16 repeats.
                                if (symbol < 16) {
                                    lengths[index] = symbol;
                                    index++;
                                    previous = symbol;
                                    continue;
                                }
                                long repeatBase = 3L;
                                if (symbol == 16) {
                                    // Symbol 16 repeats the previous length 3 to 6 times and
                                    // leaves previous unchanged.
                                    repeat = (int) (InflateState.readBits(bits, 2) + 3L);
                                    continue;
                                }
                                long extra;
                                // Symbol 17 gives 3 to 10 zeros, and symbol 18 gives 11 to 138
                                // zeros; for example 18 with extra bits 20 writes 31 zeros.
                                if (symbol == 17) {
                                    extra = InflateState.readBits(bits, 3);
                                } else {
                                    if (symbol != 18) {
                                        continue;
                                    }
                                    extra = InflateState.readBits(bits, 7);
                                    repeatBase = 11L;
                                }
                                repeat = (int) (extra + repeatBase);
                                previous = 0;
                            }
                            // One decoded sequence covers both tables, so it is split at the
                            // literal table's length.
                            System.arraycopy(lengths, 0, literalLengths, 0, literalLengths.length);
                            System.arraycopy(lengths, literalLengths.length, distanceLengths, 0, distanceLengths.length);
                            huffmanBlock = inflateState.new HuffmanBlock(BlockType.DYNAMIC_CODES, hlitAndHdist[0], hlitAndHdist[1]);
                        } else {
                            huffmanBlock = inflateState.new HuffmanBlock(BlockType.FIXED_CODES, InflateState.FIXED_LITERAL_LENGTHS, InflateState.FIXED_DISTANCE_LENGTHS);
                        }
                        inflateState.block = huffmanBlock;
                        // Loops back so the new block is read in the same call.
                        continue;
                    }
                    // Stored block: skip to the next byte boundary, then read LEN and NLEN
                    BitSource bitSource = inflateState.bits;
                    // Drops the leftover bits to reach a byte boundary; for example, 11 cached
                    // bits means 3 are discarded.
                    int remainder = bitSource.bitsCached % 8;
                    if (remainder > 0) {
                        bitSource.readBits(remainder);
                    }
                    long storedLength = InflateState.readBits(inflateState.bits, 16);
                    // NLEN must be the 16-bit ones' complement of LEN, for example LEN 0x0005
                    // needs NLEN 0xFFFA.
                    if ((0xffffL & (storedLength ^ 0xffffL)) != InflateState.readBits(inflateState.bits, 16)) {
                        throw new IllegalStateException("Illegal LEN / NLEN values");
                    }
                    inflateState.block = inflateState.new StoredBlock(storedLength);
                    continue;
                }
                read = inflateState.block.read(pArray, off, len);
                // A return of 0 means the block gave nothing, so the loop re-checks the final flag
                // and the header state.
                if (read != 0) {
                    break;
                }
            }
            long bytesRead = this.state.bits.input.bytesRead;
            count(read);
            // At end of stream the state is closed and dropped, so later calls return -1 from the
            // null check.
            if (read == -1) {
                InflateState inflateState2 = this.state;
                if (inflateState2 != null) {
                    try {
                        inflateState2.close();
                    } catch (IOException e) {
                    }
                }
                this.state = null;
            }
            return read;
        }
        return -1;
    }
}
