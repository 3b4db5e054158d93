/*
 * Stand-in for afinal's FinalHttp (the afinal HTTP library is not served by any registry): a small working
 * HTTP client. post() sends a real POST on a background thread and answers on the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinalHttp {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** POST of a JSON body; the answer body reaches onSuccess as a String. */
    public void post(final String url, final String jsonBody, final AjaxCallBack<String> callBack) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(15000);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
                    out.close();
                    code = conn.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + code);
                    }
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] bytes = new byte[8192];
                    for (int n; (n = in.read(bytes)) > 0; ) {
                        buffer.write(bytes, 0, n);
                    }
                    in.close();
                    final String body = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(body);
                        }
                    });
                } catch (final Exception e) {
                    final int errorNo = code;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, errorNo, e.toString());
                        }
                    });
                }
            }
        });
    }
}
