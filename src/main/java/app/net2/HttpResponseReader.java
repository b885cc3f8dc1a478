/*
 * Helpers that SslHttpClient calls after a request. readBytes drains and closes a response stream
 * into a byte array. copyResponseHeaders flattens the connection's header map into a map the
 * caller supplies.
 */
package app.net2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class HttpResponseReader {

    // Copies the first value of each header and stores the status code under "EtHttpResponseCode"
    public static void copyResponseHeaders(HttpURLConnection httpURLConnection, Map headers, int responseCode) {
        if (!(headers == null || httpURLConnection == null || httpURLConnection.getHeaderFields() == null)) {
            // The target map is cleared first, so afterwards it holds only this response's headers
            // plus the status entry.
            headers.clear();
            for (Map.Entry entry : httpURLConnection.getHeaderFields().entrySet()) {
                // HttpURLConnection reports the status line under a null key, and this check
                // leaves that entry out.
                if (entry.getKey() != null) {
                    List values = (List) entry.getValue();
                    String key = (String) entry.getKey();
                    String value = (String) values.get(0);
                    headers.put(key, value);
                }
            }
            headers.put("EtHttpResponseCode", String.valueOf(responseCode));
        }
    }

    // Returns null when reading or closing the stream fails
    public static byte[] readBytes(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        // The cap is checked before each read, so the total can pass it by less than one buffer:
        // at 209715199 bytes, a further 1024-byte read ends at 209716223.
        int maxBytes = 209715200; // 200M
        byte[] buffer = new byte[1024];
        // Bytes are collected as boxed Byte objects and copied into an exact-size array once the
        // stream ends.
        List bytes = new ArrayList();
        int total = 0;
        while (true) {
            try {
                if (total >= maxBytes) {
                    break;
                }
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                total += read;
                for (int index = 0; index < read; index++) {
                    bytes.add(buffer[index]);
                }
            } catch (Exception ignored) {
                try {
                    inputStream.close();
                } catch (IOException ignoredClose) {
                }
                return null;
            } catch (Throwable t) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                throw t;
            }
        }
        try {
            inputStream.close();
        } catch (IOException ignored) {
            return null;
        }
        byte[] result = new byte[total];
        for (int index = 0; index < total; index++) {
            result[index] = (Byte) bytes.get(index);
        }
        return result;
    }
}
