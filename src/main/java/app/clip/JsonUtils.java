/*
 * Holds one shared, lenient Gson set up with a millisecond date format, and serializes objects to
 * JSON, returning an empty string for null input.
 */
package app.clip;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class JsonUtils {
	public static final JsonUtils instance;

	public static final Gson gson;

	public static final int indentSize;

	public static final String toJson(final Object object) {
		if (object == null) {
			return "";
		}
		final String json = gson.toJson(object);
		// Maps a null result to an empty string so callers never receive null.
		return json == null ? "" : json;
	}

    static {
        // 单例
        instance = new JsonUtils();
        // 统一配置的GSON对象
        gson = (new GsonBuilder())
                .setDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
                .setLenient()
                .create();
        indentSize = 8;
    }
}
