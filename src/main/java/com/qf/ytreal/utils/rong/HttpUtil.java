package com.qf.ytreal.utils.rong;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Random;

/**
 * 融云服务端 API 请求: 带签名头的 POST
 */
public class HttpUtil {
    private static final String UTF8 = "UTF-8";

    public static HttpURLConnection CreatePostHttpConnection(HostType hostType, String appKey, String appSecret,
                                                             String uri, String contentType) throws Exception {
        String nonce = String.valueOf(new Random().nextInt(1000000));
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        HttpURLConnection conn = (HttpURLConnection) new URL(hostType.getStrType() + uri).openConnection();
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        conn.setRequestProperty("App-Key", appKey);
        conn.setRequestProperty("Nonce", nonce);
        conn.setRequestProperty("Timestamp", timestamp);
        conn.setRequestProperty("Signature", sha1(appSecret + nonce + timestamp));
        conn.setRequestProperty("Content-Type", contentType);
        return conn;
    }

    public static void setBodyParameter(String body, HttpURLConnection conn) throws Exception {
        OutputStream out = conn.getOutputStream();
        out.write(body.getBytes(UTF8));
        out.flush();
        out.close();
    }

    public static String returnResult(HttpURLConnection conn) throws Exception {
        InputStream input = conn.getResponseCode() == 200 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int len; (len = input.read(buffer)) != -1; ) {
            out.write(buffer, 0, len);
        }
        input.close();
        return new String(out.toByteArray(), UTF8);
    }

    private static String sha1(String data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA1").digest(data.getBytes(UTF8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
