/*
 * Contract for a byte source that is opened, read into a buffer, skipped, prepared and closed, and
 * that can be bound to a MediaExtractor.
 */
package media.source;

import android.media.MediaExtractor;

import java.io.FileNotFoundException;
import java.io.IOException;

public interface MediaSource {
  void open() throws FileNotFoundException;
  int read(byte[] buf, int offset, int length) throws IOException;
  void skip(long pos) throws IOException;
  void prepare() throws IOException;
  void close();
  void setExtractor(MediaExtractor extractor) throws IOException;
}
