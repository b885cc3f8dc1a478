/*
 * Holds shared okhttp MediaType constants, each parsed once when the class loads. A singleton
 * INSTANCE offers getters for the form-data and JSON types, for callers that use an object instead
 * of static fields.
 */
package app.net.media;

import okhttp3.MediaType;

public final class MediaTypes {

    /**
     * Companion.get throws IllegalArgumentException on a malformed type string, so a bad literal
     * here makes class initialization fail.
     */
    public static final MediaType IMAGE_ANY = MediaType.Companion.get("image/*");
    public static final MediaType IMAGE_GIF = MediaType.Companion.get("image/gif");
    public static final MediaType IMAGE_JPEG = MediaType.Companion.get("image/jpeg");
    public static final MediaType IMAGE_PNG = MediaType.Companion.get("image/png");

    public static final MediaType VIDEO_MPEG = MediaType.Companion.get("video/mpeg");

    public static final MediaType TEXT_PLAIN = MediaType.Companion.get("text/plain");
    /**
     * JSON is the only constant that carries a charset parameter, so bodies built with it declare
     * UTF-8.
     */
    public static final MediaType JSON = MediaType.Companion.get("application/json; charset=utf-8");
    public static final MediaType XML = MediaType.Companion.get("application/xml");
    public static final MediaType HTML = MediaType.Companion.get("text/html");
    public static final MediaType FORM_DATA = MediaType.Companion.get("multipart/form-data");
    public static final MediaType OCTET_STREAM = MediaType.Companion.get("application/octet-stream");
    public static final MediaType FORM_URLENCODED = MediaType.Companion.get("application/x-www-form-urlencoded");

    public final MediaType getFormData(){
        return FORM_DATA;
    }

    public final MediaType getJson(){
        return JSON;
    }

    public static final MediaTypes INSTANCE = new MediaTypes();
}
