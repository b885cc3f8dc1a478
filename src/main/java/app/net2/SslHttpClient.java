/*
 * Performs HTTPS GET and POST requests and returns the raw response body, or null on any
 * Exception. Each request gets its TLS socket factory from getSocketFactory, which builds the
 * factory once and caches it in socketFactory. The request sets that factory and an
 * AllowedHostVerifier on the connection, then hands the stream and headers to HttpResponseReader.
 * The factory's only trust manager, DelegatingTrustManager, asks newly built platform trust
 * managers to check each server chain. AllowedHostVerifier admits only hosts that are listed in
 * allowedHosts and also pass the default hostname check.
 */
package app.net2;

import android.text.TextUtils;

import java.io.OutputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.ox.a.b.a;

public abstract class SslHttpClient {

    // Hosts accepted by AllowedHostVerifier
    public static String[] allowedHosts = {
            "portal.first.example",
            "www.second.example",
            "stats.second.example",
            "gateway.second.example",
            "gateway.third.example",
            "gateway2.third.example",
    };
    /**
     * Filled by getSocketFactory on its first success; while it is null, each request tries to
     * build the factory again.
     */
    public static SSLSocketFactory socketFactory;

    /**
     * Returns null when the factory cannot be built, when the connection fails or when reading
     * fails; responseHeaders is filled only after the body has been read.
     */
    public static byte[] get(String url, int timeout, Map requestHeaders, Map responseHeaders) {
        SSLSocketFactory factory = getSocketFactory();
        HttpsURLConnection httpsURLConnection = null;
        byte[] response = null;
        if (factory == null) {
            ClientStateTracker.logError("Exception on getSSLSocketFactory..., try again...");
            return null;
        }
        // A new verifier is made for each request, and it reads allowedHosts when the handshake
        // checks the host.
        SslHttpClient.AllowedHostVerifier allowedHostVerifier = new SslHttpClient.AllowedHostVerifier();
        try {
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            // The connect timeout is a fifth of the read timeout: a timeout of 10000 gives 2000 ms
            // to connect and 10000 ms per read, and integer division makes any timeout below 5 a
            // connect timeout of 0.
            httpsURLConnection.setConnectTimeout(timeout / 5);
            httpsURLConnection.setReadTimeout(timeout);
            httpsURLConnection.setRequestMethod("GET");
            httpsURLConnection.setSSLSocketFactory(factory);
            httpsURLConnection.setHostnameVerifier(allowedHostVerifier);
            if (requestHeaders != null) {
                for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
                    // Keys and values are cast to String; any other type raises
                    // ClassCastException, which the catch below turns into a null result.
                    httpsURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // HttpURLConnection's getInputStream throws for status 400 and above, so error
            // responses end in the catch and yield null instead of a body.
            response = HttpResponseReader.readBytes(httpsURLConnection.getInputStream());
            HttpResponseReader.copyResponseHeaders(httpsURLConnection, responseHeaders, responseCode);
        } catch (Exception ignored) {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            return null;
        } catch (Throwable t) {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw t;
        }
        // On success the connection is released before the body, which is already fully read, is
        // returned.
        httpsURLConnection.disconnect();
        return response;
    }

    /**
     * Follows the same flow as get with method POST; when content is non-null, the body is written
     * after connect and before the status is read.
     */
    public static byte[] post(String url, byte[] content, int timeout, Map requestHeaders, Map responseHeaders) {
        SSLSocketFactory factory = getSocketFactory();
        HttpsURLConnection httpsURLConnection = null;
        byte[] response = null;
        if (factory == null) {
            ClientStateTracker.logError("Exception on getSSLSocketFactory, try again...");
            return null;
        }
        SslHttpClient.AllowedHostVerifier allowedHostVerifier = new SslHttpClient.AllowedHostVerifier();
        try {
            httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
            httpsURLConnection.setConnectTimeout(timeout / 5);
            httpsURLConnection.setReadTimeout(timeout);
            httpsURLConnection.setRequestMethod("POST");
            httpsURLConnection.setSSLSocketFactory(factory);
            httpsURLConnection.setHostnameVerifier(allowedHostVerifier);
            if (requestHeaders != null) {
                for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
                    httpsURLConnection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            // doOutput must be set before connect, otherwise getOutputStream throws.
            httpsURLConnection.setDoOutput(true);
            httpsURLConnection.connect();
            if (content != null) {
                OutputStream outputStream = httpsURLConnection.getOutputStream();
                outputStream.write(content);
                outputStream.flush();
            }
            // Reading the status completes the request, and the same status-400 rule as in get
            // then applies to getInputStream.
            int responseCode = httpsURLConnection.getResponseCode();
            response = HttpResponseReader.readBytes(httpsURLConnection.getInputStream());
            HttpResponseReader.copyResponseHeaders(httpsURLConnection, responseHeaders, responseCode);
        } catch (Exception e) {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            return null;
        } catch (Throwable t) {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw t;
        }
        httpsURLConnection.disconnect();
        return response;
    }

    /**
     * Called on every certificate check, so each check builds a new set of platform trust managers
     * instead of reusing one.
     */
    public static TrustManager[] getTrustManagers() {
        return createSystemTrustManagers();
    }

    /**
     * Returns the live array itself, so changes to allowedHosts are seen by every later
     * verification.
     */
    public static String[] getAllowedHosts() {
        return allowedHosts;
    }

    /**
     * A null KeyStore makes TrustManagerFactory use the platform's default trusted certificates;
     * on failure the stack trace is printed and null is returned, which the trust manager below
     * treats as having no managers.
     */
    public static TrustManager[] createSystemTrustManagers() {
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance("X509");
            instance.init((KeyStore) null);
            return instance.getTrustManagers();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a TLS context whose only trust manager is DelegatingTrustManager and caches its
     * socket factory; on failure it returns null and caches nothing, so the next call retries.
     */
    public static SSLSocketFactory getSocketFactory() {

        SSLSocketFactory factory = socketFactory;
        if (factory != null) {
            return factory;
        }
        try {
            TrustManager trustManager = new DelegatingTrustManager();
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            factory = instance.getSocketFactory();
            socketFactory = factory;
            return factory;
        } catch (Exception ignored) {
            return null;
        }
    }

    // Delegates certificate checks to the system trust managers
    public static class DelegatingTrustManager implements X509TrustManager {

        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            TrustManager[] trustManagers = SslHttpClient.getTrustManagers();
            if (trustManagers == null || trustManagers.length == 0) {
                return;
            }
            for (TrustManager trustManager : trustManagers) {
                ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
            }
        }

        /**
         * Rejects a missing or empty chain with IllegalArgumentException and an empty authType
         * with CertificateException. It then requires every platform trust manager to accept the
         * chain, and the first one to throw aborts the check. Having no platform managers also
         * fails the check.
         */
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            a.c("MyX509TrustManager", "authType:" + authType);
            if (chain == null || chain.length <= 0) {
                throw new IllegalArgumentException("checkServerTrusted:x509Certificate array is null");
            } else if (TextUtils.isEmpty(authType)) {
                throw new CertificateException("checkServerTrusted: AuthType is mull");
            } else {
                TrustManager[] trustManagers = SslHttpClient.getTrustManagers();
                if (trustManagers == null || trustManagers.length == 0) {
                    throw new CertificateException("checkServerTrusted: no system trust manager");
                }
                a.c("MyX509TrustManager", "x509TrustManager.length: " + trustManagers.length);
                for (TrustManager trustManager : trustManagers) {
                    ((X509TrustManager) trustManager).checkServerTrusted(chain, authType);
                }
            }
        }

        /**
         * Reports only the first platform manager's issuers, or an empty array when none can be
         * built.
         */
        public X509Certificate[] getAcceptedIssuers() {
            TrustManager[] trustManagers = SslHttpClient.getTrustManagers();
            if (trustManagers == null || trustManagers.length == 0) {
                return new X509Certificate[0];
            }
            a.c("MyX509TrustManager", "x509TrustManager.length: " + trustManagers.length);
            return ((X509TrustManager) trustManagers[0]).getAcceptedIssuers();
        }
    }

    public static class AllowedHostVerifier implements HostnameVerifier {
        /**
         * This is an exact, case-sensitive match against allowedHosts, and the certificate must
         * also match the hostname. The array is read on every call, so edits take effect on the
         * next connection. An empty or null hostname is refused.
         */
        public boolean verify(String hostname, SSLSession session) {
            if (TextUtils.isEmpty(hostname)) {
                return false;
            }
            // The allow-list test runs first, so the default verifier only sees listed hosts.
            return Arrays.asList(SslHttpClient.getAllowedHosts()).contains(hostname)
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
