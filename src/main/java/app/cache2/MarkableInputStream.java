/*
 * Wraps a stream so a caller can rewind to an earlier byte offset. position counts bytes consumed,
 * the underlying stream's mark sits at bufferStart, and markLimit is the furthest offset that mark
 * covers. resetTo rewinds the inner stream to bufferStart and skips forward to the target. mark
 * always calls ensureBuffered to widen the underlying mark before it could be outrun, and reads
 * and skips do the same only while passThrough is false.
 */
package app.cache2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Lets you "mark" a number of bytes you want to be able to return to later when you {@link
 * #resetTo(long) reset}. Not thread safe.
 */
public final class MarkableInputStream extends InputStream {
  public final InputStream in;

  public long savedPosition = -1;
  public long position;
  public long bufferStart;
  public long markLimit;

  public boolean passThrough = true;
  public int readAheadLimit = -1;

  public MarkableInputStream(final InputStream inputStream, final int initialBufferSize,
                             final int readAheadLimit) {
    // Streams without mark support are wrapped in a BufferedInputStream, so the inner reset calls
    // have a mark to return to.
    this.in =
        !inputStream.markSupported()
            ? new BufferedInputStream(inputStream, initialBufferSize)
            : inputStream;
    this.readAheadLimit = readAheadLimit;
  }

  public void resetTo(final long targetPosition) throws IOException {
    // Rewinding works only while the read position is still inside the marked span and the target
    // is not before the mark. For example, reset with no prior mark passes savedPosition -1, which
    // is below bufferStart (never negative), so it throws.
    if (this.position > this.markLimit || targetPosition < this.bufferStart) {
      throw new IOException("Cannot reset");
    }
    this.in.reset();
    // The inner reset lands on bufferStart, so skipping the difference reaches the target; for
    // example, bufferStart 10 and target 25 skips 15 bytes.
    skipBytes(this.bufferStart, targetPosition);
    position = targetPosition;
  }

  /** Leap over bytes. */
  public final void skipBytes(long currentPosition, final long targetPosition) throws IOException {
    while (currentPosition < targetPosition) {
      final long skipAmount = in.skip(targetPosition - currentPosition);
      // skip can return 0 before end of stream, so one byte is read instead; a -1 from that read
      // ends the loop early.
      if (skipAmount == 0) {
        if (this.read() == -1) {
          break;
        }
        currentPosition++;
        continue;
      }
      currentPosition += skipAmount;
    }
  }

  /**
   * Ensure that the pos does not exceed this.markLimit. Use this before a read operation.
   */
  public final void ensureBuffered(final long pos) {
    try {
      // Example: bufferStart 0, position 100, markLimit 1024, pos 2048 resets to 0, marks with
      // limit 2048, skips 100 bytes back to position, then markLimit becomes 2048.
      if (bufferStart < position && position <= markLimit) {
        // If the input stream's position is within the buffered region, reset
        // and read until we're back at position.

        in.reset();
        in.mark((int) (pos - bufferStart));
        // Skip to our last previous position
        skipBytes(bufferStart, this.position);
      } else {
        // Outside the buffered span, the old mark is dropped and a fresh one starts at the current
        // position.
        bufferStart = position;
        in.mark((int) (pos - position));
      }
      markLimit = pos;
    } catch (final IOException exception) {
      throw new IllegalStateException("Unable to mark: " + exception);
    }
  }

  @Override
  public int available() throws IOException {
    return in.available();
  }

  @Override
  public void close() throws IOException {
    in.close();
  }

  @Override
  public void mark(final int readLimit) {
    final long stopPosition = position + readLimit;
    if (markLimit < stopPosition) {
      ensureBuffered(stopPosition);
    }
    savedPosition = position;
  }

  @Override
  public boolean markSupported() {
    return in.markSupported();
  }

  @Override
  public int read() throws IOException {
    if (!passThrough && position + 1 > markLimit) {
      // Widens the mark by readAheadLimit beyond its current end, so consecutive single-byte reads
      // do not re-mark on every call.
      ensureBuffered(markLimit + readAheadLimit);
    }

    final int value = in.read();
    // A -1 at end of stream leaves position unchanged.
    if (value != -1) {
      position += 1;
    }

    return value;
  }

  @Override
  public void reset() throws IOException {
    resetTo(savedPosition);
  }

  @Override
  public long skip(final long byteCount) throws IOException {
    if (!passThrough && position + byteCount > markLimit) {
      ensureBuffered(position + byteCount + readAheadLimit);
    }

    final long skipped = in.skip(byteCount);
    position += skipped;

    return skipped;
  }

  @Override
  public int read(final byte[] into) throws IOException {
    if (!passThrough && position + into.length > markLimit) {
      ensureBuffered(position + into.length + readAheadLimit);
    }

    final int amountRead = in.read(into);
    if (amountRead != -1) {
      position += amountRead;
    }

    return amountRead;
  }

  @Override
  public int read(final byte[] into, final int offset, final int byteCount) throws IOException {
    if (!passThrough && position + byteCount > markLimit) {
      ensureBuffered(position + byteCount + readAheadLimit);
    }

    final int amountRead = in.read(into, offset, byteCount);
    if (amountRead != -1) {
      position += amountRead;
    }

    return amountRead;
  }
}
