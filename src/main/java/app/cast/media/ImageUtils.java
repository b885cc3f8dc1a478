package app.cast.media;

import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

// ImageUtils: small helper to pull an image Uri from MediaMetadata.
public abstract class ImageUtils
{
    /**
     * Returns the image URL at the given index from the given {@link MediaInfo}.
     *
     * @param mediaInfo The {@link MediaInfo} from which the URL should be extracted.
     * @param index     Index of the desired image in the media metadata.
     * @return The URL of the desired image or {@code null} if the media item does not contain an image at the given {@code index}.
     */
    public static Uri getImageUri(MediaInfo mediaInfo, int index)
    {
        // A null MediaInfo yields null rather than throwing.
        if (mediaInfo == null) {
            return null;
        }

        MediaMetadata mediaMetadata = mediaInfo.o000000O();
        // Null also when the metadata or its image list is absent, or has too few entries; index 2
        // needs at least three images.
        return  mediaMetadata != null && mediaMetadata.o0OOO0o() != null && mediaMetadata.o0OOO0o().size() > index ?
            ((WebImage) mediaMetadata.o0OOO0o().get(index)).o0ooOO0() : null;
    }
}
