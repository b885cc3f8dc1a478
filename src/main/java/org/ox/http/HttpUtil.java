/*
 * Wraps a lower-level HTTP client with string-based GET and POST helpers that decode responses as
 * UTF-8 and log each request and its result. The text and JSON posts set matching Content-Type and
 * Accept headers and pass the caller's returnHeader map through to the client. The async variants
 * run the same synchronous post on a new thread and hand the body and that map to a callback.
 * postMultipart delegates to MultipartRequest, and addEncryptParam only rewrites a URL string.
 */
package org.ox.http;

import java.util.HashMap;
import java.util.Map;

import net2.HttpClient;
import net2.ToastUtils;
import org.ox.verify.log.Logger2;

public final class HttpUtil {
    public static String httpGet(String url, Map<String, String> requestHeader){
        String returnString = "";
        // The timeout here is fixed at 3000 ms; a null body leaves the result as an empty string
        // rather than null.
        byte[] bytes = HttpClient.get(url, 3000, null, requestHeader);
        if(bytes != null){
            returnString = ToastUtils.bytesToString(bytes,"utf-8");

        }
        Logger2.debug("OxHttpUtil", "[GET] url:" + url +"\nresult:" + returnString);
        return returnString;
    }

    public static String postText(String url, String text, int timeoutMillis, Map<String,String> returnHeader){
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/plain;charset=utf-8");
        headers.put("Accept", "text/plain");

        byte[] bytes = HttpClient.post(url, text.getBytes(), timeoutMillis, headers, returnHeader);
        String responseString = ToastUtils.bytesToString(bytes,"utf-8");

        Logger2.debug("OxHttpUtil", "[POST] url:" + url + "\ntext param:" + text + "\nresponseHeader: " + headers + "\nresult:" + responseString);

        return responseString;
    }

    public static String postJsonWithHeaders(String url, String json, int timeoutMillis, Map<String,String> requestHeader, Map<String,String> returnHeader)
    {
        // Writes into the caller's map, so requestHeader must be non-null and mutable, and any
        // Content-Type or Accept the caller set is replaced.
        requestHeader.put("Content-Type", "application/json;charset=utf-8");
        requestHeader.put("Accept", "application/json");
        byte[] bytes = HttpClient.post(url, json.getBytes(), timeoutMillis, requestHeader, returnHeader);
        String responseString = ToastUtils.bytesToString(bytes,"utf-8");

        Logger2.debug("OxHttpUtil", "[POST] url:" + url + "\njson param:" + json + "\nresponseHeader: " + requestHeader + "\nresult:" + responseString);

        return responseString;
    }

    public static void postTextAsync(final String url, final String text, final int timeoutMillis, final HttpCallback httpCallback){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A fresh map for each call is passed to postText for response headers and is then
                // given to the callback together with the body.
                Map<String,String> returnHeader = new HashMap<>();
                String responseString = postText(url, text, timeoutMillis, returnHeader);
                if(httpCallback != null){
                    // The callback runs on the worker thread, not on the caller's thread, so UI
                    // work inside it has to be posted back by the callback itself.
                    httpCallback.onResult(responseString, returnHeader);
                }
            }
        };
        // Each call starts its own thread and returns immediately, before the request is sent.
        new Thread(runnable).start();
    }

    public static String postJson(String url, String json, int timeoutMillis,Map<String,String> returnHeader){
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=utf-8");
        headers.put("Accept", "application/json");

        byte[] bytes = HttpClient.post(url, json.getBytes(), timeoutMillis, headers, returnHeader);
        String responseString = ToastUtils.bytesToString(bytes,"utf-8");

        Logger2.debug("OxHttpUtil", "[POST] url:" + url + "\njson param:" + json + "\nresponseHeader: " + headers + "\nresult:" + responseString);

        return responseString;
    }

    public static void postJsonAsync(final String url, final String json, final int timeoutMillis, final HttpCallback httpCallback){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Map<String,String> returnHeader = new HashMap<>();
                String responseString = postJson(url, json, timeoutMillis, returnHeader);
                if(httpCallback != null){
                    httpCallback.onResult(responseString, returnHeader);
                }
            }
        };
        new Thread(runnable).start();
    }
    public static String postMultipart(String url, Map<String,String> requestHeader, Map<String,Object> requestParams ,Map<String, Map<String, byte[]> > files, int timeoutMillis){
        // Yields an empty string when MultipartRequest gets no bytes back, for example when files
        // is empty.
        return MultipartRequest.postString(url, requestHeader ,requestParams, files, timeoutMillis);
    }
    public interface HttpCallback{
        void onResult(String result,  Map<String,String> returnHeader);
    }

    public static String addEncryptParam(String url){
        StringBuilder addressBuilder = new StringBuilder(url);
        if(url.contains("?")){
            String[] keyValus = url.split("\\?");
            if(keyValus.length == 2){
                addressBuilder.append("&");
            }
        }else{
            addressBuilder.append("?");
        }
        addressBuilder.append("encrypt=1");
        return addressBuilder.toString();
    }
}
