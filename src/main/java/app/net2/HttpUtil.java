/*
 * Routes GET and POST requests to the TLS or plain HTTP client by the URL's scheme, after applying
 * a default timeout. A null or empty URL returns null without any request being made.
 */
package app.net2;

import java.util.Map;

public abstract class HttpUtil {
    public static boolean isHttps(String url) {
        // A URL shorter than five characters can never start with HTTPS, and this check keeps
        // substring in range; the prefix is compared case-insensitively.
        if (url.length() < 5) {
            return false;
        } else {
            return url.substring(0, 5).toUpperCase().equals("HTTPS");
        }
    }

    public static byte[] get(String url, int timeout, Map requestHeaders, Map responseHeaders) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        // A zero or negative timeout becomes 5000 ms, which the plain client splits into a 1000 ms
        // connect timeout and a 5000 ms read timeout.
        if (timeout <= 0) {
            timeout = 5000;
        }
        if (isHttps(url)) {
            return SslHttpClient.get(url, timeout, requestHeaders, responseHeaders);
        }
        return PlainHttpClient.get(url, timeout, requestHeaders, responseHeaders);
    }

    public static byte[] post(String url, byte[] body, int timeout, Map requestHeaders, Map responseHeaders) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        if (timeout <= 0) {
            timeout = 5000;
        }
        if (isHttps(url)) {
            return SslHttpClient.post(url, body, timeout, requestHeaders, responseHeaders);
        }
        return PlainHttpClient.post(url, body, timeout, requestHeaders, responseHeaders);
    }
}
