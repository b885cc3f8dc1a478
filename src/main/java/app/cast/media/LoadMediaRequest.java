/*
 * Non-silent request that, when executed, sends a media request carrying customData over the
 * client's cast channel, with replies routed to the request's shared callback.
 */
package app.cast.media;

import com.google.android.gms.cast.internal.zzao;

import org.json.JSONObject;

public final class LoadMediaRequest extends RemoteMediaRequest {
    public final RemoteMediaClient session2;
    public final JSONObject customData;

    public LoadMediaRequest(RemoteMediaClient remoteMediaClient, JSONObject jSONObject) {
        super(remoteMediaClient, false);
        session2 = remoteMediaClient;
        customData = jSONObject;
    }

    @Override
    public final void performRequest() throws zzao {
        RemoteMediaClient.getCastChannel(session2).sendMediaRequest(getCallback(), 0, -1L, null, -1, null, null, customData);
    }
}
