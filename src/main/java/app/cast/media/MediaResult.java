/*
 * Result of a completed media request, built by RemoteRequestCallback from the reply's status
 * code, custom data and media error; customData and mediaError are null when the reply carried no
 * RequestResultData.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public final class MediaResult implements RemoteMediaClient.MediaChannelResult {
    public final JSONObject customData;
    public final Status status;
    public final MediaError mediaError;

    public MediaResult(Status status, JSONObject jSONObject, MediaError mediaError) {
        this.status = status;
        this.customData = jSONObject;
        this.mediaError = mediaError;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
