/*
 * Builds and sends a multipart/form-data POST over HttpURLConnection. postBytes writes one part
 * per plain parameter and one per file, closes the body with the final boundary, and reads the
 * reply through readStream; postString and postStringCharset decode those bytes into text.
 * Exceptions inside postBytes are printed and it returns an empty array, which the string methods
 * turn into an empty string; readStream itself returns null after a read or close error.
 */
package org.ox.http;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.net2.MapKeys;
import net2.ToastUtils;
import net2.ViewClickExt;

public class MultipartRequest {
    public static byte[] postBytes(String url, Map<String,String> requestHeader, Map<String,Object> params, Map<String, Map<String, byte[]> > files, int timeoutMillis){
        byte[] retBytes = new byte[0];

        // An empty URL or an empty files map returns the empty array before any connection is
        // opened, so a form with parameters but no files is never sent.
        if(ToastUtils.isEmpty(url)){
            return retBytes;
        }
        if(MapKeys.isEmpty(files)){
            return retBytes;
        }
        // Negative timeouts become 10 seconds; zero is kept, and HttpURLConnection treats zero as
        // no timeout.
        if(timeoutMillis < 0){
            timeoutMillis = 10*1000;
        }

        final String BOUNDARY = "----WebKitFormBoundary7MA4YWxkTrZu0gW";
        final String LINE_BREAK = "\r\n";
        final byte[] LINE_BREAK_BYTES = ToastUtils.stringToBytes(LINE_BREAK, "utf-8");

        HttpURLConnection connection = null;

        try {
            URL connUrl = new URL(url);
            connection = (HttpURLConnection)connUrl.openConnection();
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Connection", "Keep-Alive");

            // 设置请求方式
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" +BOUNDARY);

            //获取请求头
            if(requestHeader != null) {
                for (String key : requestHeader.keySet()) {
                    String value = requestHeader.get(key);
                    connection.setRequestProperty(key, value);
                }
            }

            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            List<byte[]> sendByteList = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            // Each parameter part is a boundary line, a Content-Disposition header, a blank line
            // and the value's string form followed by CRLF; a null value is sent as the text
            // "null".
            for(String name : params.keySet()){
                stringBuilder.setLength(0);
                stringBuilder.append("--");
                stringBuilder.append(BOUNDARY);
                stringBuilder.append(LINE_BREAK);
                stringBuilder.append("Content-Disposition: form-data; name=\""+name+"\"");
                stringBuilder.append(LINE_BREAK+LINE_BREAK);
                Object obj = params.get(name);
                stringBuilder.append(obj);
                sendByteList.add(ToastUtils.stringToBytes(stringBuilder.toString(),"utf-8"));
                sendByteList.add(LINE_BREAK_BYTES);
            }

            // Outer keys are written both as the field name and as the part's Content-Type value,
            // inner keys become the filename, and each inner byte array is sent raw after the part
            // headers.
            for(String key : files.keySet()){
                Map<String, byte[]> innerMap = files.get(key);
                for(String innerKey : innerMap.keySet()){
                    stringBuilder.setLength(0);
                    stringBuilder.append("--");
                    stringBuilder.append(BOUNDARY);
                    stringBuilder.append(LINE_BREAK);
                    stringBuilder.append("Content-Disposition: form-data; name=\""+key+"\"; filename=\""+innerKey+"\""+LINE_BREAK);
                    stringBuilder.append("Content-Type:"+key+LINE_BREAK+LINE_BREAK);
                    sendByteList.add(ToastUtils.stringToBytes(stringBuilder.toString(),"utf-8"));
                    sendByteList.add(innerMap.get(innerKey));
                    sendByteList.add(LINE_BREAK_BYTES);
                }
            }
            // The closing delimiter adds "--" after the boundary with no trailing CRLF; all pieces
            // are concatenated into one array so the body goes out in a single write.
            sendByteList.add(ToastUtils.stringToBytes("--" + BOUNDARY + "--", "utf-8"));
            byte[] finalSendBytes = ViewClickExt.concat(sendByteList);
            out.write(finalSendBytes, 0, finalSendBytes.length);
            out.flush();
            // For an error status getInputStream throws, which lands in the catch and leaves the
            // empty array as the result.
            retBytes = readStream(connection.getInputStream());

        }catch(Exception exception){
            exception.printStackTrace();
        }finally{
            // Disconnecting in finally releases the connection on every path once openConnection
            // has succeeded.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return retBytes;
    }

    public static String postString(String url, Map<String,String> requestHeader, Map<String,Object> params, Map<String, Map<String, byte[]> > files, int timeoutMillis){
        return postStringCharset(url, requestHeader, params, files, timeoutMillis,"utf-8");
    }

    public static String postStringCharset(String url, Map<String,String> requestHeader, Map<String,Object> params, Map<String, Map<String, byte[]> > files, int timeoutMillis, String charset){
        String retStr = "";
        byte[] res = postBytes(url, requestHeader, params, files, timeoutMillis);
        // A null or empty array from postBytes gives an empty string instead of decoding.
        if(res != null && res.length >0){
            retStr = ToastUtils.bytesToString(res, charset);
        }
        return retStr;
    }

    public static byte[] readStream(InputStream inStream) {
        if(inStream == null){
            return null;
        }

        // The cap is 10 MiB (10,485,760 bytes); it is checked before each 1024-byte read, so the
        // total can exceed it by up to one buffer.
        int endSize = 1024*10*1024;
        int size = 0;
        // Bytes are boxed one at a time into this list and copied into an exactly sized array at
        // the end.
        List<Byte> allList = new ArrayList<>();
        byte[] buffer = new byte[1024];
        boolean isFinished = false;
        try{
            int readSize;
            // reading stops once the total size reaches the limit
            while((size < endSize) && ((readSize = inStream.read(buffer, 0, buffer.length)) >= 0)){
                size += readSize;
                for(int i=0;i<readSize;i++){
                    allList.add(buffer[i]);
                }
            }
        }catch(Exception exception){
            // Any read failure, or a failure closing the stream, sets this flag, which discards
            // everything read so far and makes the method return null.
            isFinished = true;
        }finally{
            try{
                inStream.close();
            }catch(IOException ioe){
                isFinished = true;
            }
        }

        byte[] result = null;
        if(!isFinished){
            result = new byte[allList.size()];
            for(int i=0;i<result.length;i++){
                result[i] = allList.get(i);
            }
        }
        return result;
    }
}
