/*
 * Image source for file-scheme URIs. canHandle accepts only these URIs, and decode opens the file
 * through the content resolver, then returns the stream with its EXIF orientation, marked as
 * coming from disk.
 */
package image.loader.core;

import android.content.Context;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

import streams.LruItemCache;
import streams.StreamSource;

public class NetConfig
  extends GoogleApiManager
{
  @Override
  public DecodedImage.AsyncRequest decode(LoadRequest paramRequest, int paramInt)
    throws IOException
  {
    StreamSource localSource = LruItemCache.fromStream(this.context.getContentResolver().openInputStream(paramRequest.uri));
    LoadEngine.DataSource localDataSource = LoadEngine.DataSource.DISK;
    Uri localUri = paramRequest.uri;
    // Reads the Orientation tag from the file path and falls back to 1 when the tag is absent. If
    // the file cannot be read, the IOException reaches the caller.
    paramInt = new ExifInterface(localUri.getPath()).getAttributeInt("Orientation", 1);
    return new DecodedImage.AsyncRequest(null, localSource, localDataSource, paramInt);
  }
  
  @Override
  public boolean canHandle(LoadRequest paramRequest)
  {
    return "file".equals(paramRequest.uri.getScheme());
  }

  public NetConfig(Context context)
  {
    super(context);
  }
}
