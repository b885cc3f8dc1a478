/*
 * Metadata that carries a single Android Uri, exposed through getUri.
 */
package image.decode;

import android.net.Uri;

public final class UriSource extends ImageSource.Metadata {
    public final Uri uri;

    public final Uri getUri() {
        return this.uri;
    }

    public UriSource(Uri uri2) {
        this.uri = uri2;
    }
}
