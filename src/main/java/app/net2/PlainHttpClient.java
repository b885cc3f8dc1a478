/*
 * Performs a blocking GET or POST over HttpURLConnection and applies the caller's headers. It
 * reads the whole response body, then passes the status and response headers to HttpResponseReader
 * to fill the caller's map. Any Exception yields null, and other throwables are rethrown. On every
 * path the connection is disconnected before the method returns.
 */
package app.net2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public abstract class PlainHttpClient {
    public static byte[] get(String url, int timeout, Map requestHeaders, Map responseHeaders) {
        byte[] result = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The connect timeout is a fifth of the total by integer division, so 5000 gives 1000
            // ms; a total below 5 gives 0, which HttpURLConnection treats as no connect timeout.
            connection.setConnectTimeout(timeout / 5);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("GET");
            if (requestHeaders != null) {
                // Header keys and values must be Strings; any other type throws
                // ClassCastException, which the catch below turns into a null result.
                for (Map.Entry entry : (Set<Map.Entry>)requestHeaders.entrySet()) {
                    connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            connection.connect();
            // getResponseCode sends the request and reads the status; for a 4xx or 5xx status
            // getInputStream throws IOException, so those responses return null and leave
            // responseHeaders unfilled.
            int statusCode = connection.getResponseCode();
            result = HttpResponseReader.readBytes(connection.getInputStream());
            // Response headers are copied only after the body has been read fully, so a failed
            // read skips the copy.
            HttpResponseReader.copyResponseHeaders(connection, responseHeaders, statusCode);
        } catch (Exception e) {
            // Any partial result is discarded; the caller only sees null.
            if (connection != null) {
                connection.disconnect();
            }
            return null;
        } catch (Throwable th) {
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
        connection.disconnect();
        return result;
    }

    public static byte[] post(String url, byte[] data, int timeout, Map requestHeaders, Map responseHeaders) {
        byte[] result = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout / 5);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            if (requestHeaders != null) {
                for (Map.Entry entry : (Set<Map.Entry>)requestHeaders.entrySet()) {
                    connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            // setDoOutput must be set before connect so that getOutputStream is allowed; with null
            // data the POST goes out with no body.
            connection.setDoOutput(true);
            connection.connect();
            if (data != null) {
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(data);
                outputStream.flush();
            }
            // Reading the status completes the POST after the body has been written and flushed.
            int statusCode = connection.getResponseCode();
            result = HttpResponseReader.readBytes(connection.getInputStream());
            HttpResponseReader.copyResponseHeaders(connection, responseHeaders, statusCode);
        } catch (Exception e) {
            if (connection != null) {
                connection.disconnect();
            }
            return null;
        } catch (Throwable th) {
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
        connection.disconnect();
        return result;
    }
}
