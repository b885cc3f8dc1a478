/*
 * Mutable holder pairing an optional JSON payload with a MediaError; both fields start as null.
 */
package cast.client;

import com.google.android.gms.cast.MediaError;

import org.json.JSONObject;

public final class MediaResult {

    public JSONObject jsonData;
    public MediaError mediaError;

    public MediaResult() {}
}
