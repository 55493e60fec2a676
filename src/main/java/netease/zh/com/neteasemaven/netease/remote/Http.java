/*
 * Builds and runs HTTP requests through one shared instance. A Request collects parameters and a
 * decoder, and run fixes the full URL on the calling thread. A pooled worker then reads the body,
 * may fall back to or update a per-URL text cache, and decodes it. It settles a Promise whose
 * callbacks are posted to the main looper. Global parameters and the base URL live on the instance
 * and apply to every request started afterwards.
 */
package netease.zh.com.neteasemaven.netease.remote;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import netease.zh.com.neteasemaven.netease.async.Arguments;
import netease.zh.com.neteasemaven.netease.async.ICallback;
import netease.zh.com.neteasemaven.netease.async.ICallbackExecutor;
import netease.zh.com.neteasemaven.netease.async.IPromise;
import netease.zh.com.neteasemaven.netease.async.Promise;
import netease.zh.com.neteasemaven.netease.cache.ICache;
import netease.zh.com.neteasemaven.netease.cache.MemoryCache;

/**
 * Requests run on a worker thread; done/fail are delivered on the main looper.
 * done: Arguments(model). fail: Arguments(JSONObject with "message").
 */
public class Http {

    private static final Http INSTANCE = new Http();

    /**
     * Three daemon workers: at most three requests read at once, and the threads never keep the
     * process alive.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "http");
            t.setDaemon(true);
            return t;
        }
    });
    private final ICallbackExecutor mainExecutor = new ICallbackExecutor() {
        @Override
        public void run(final ICallback callback, final Arguments args) {
            // Each callback is posted to the main thread, so done and fail handlers can touch
            // views.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.call(args);
                }
            });
        }
    };
    /**
     * Keyed by the full URL, query included, and holds raw reply text; only requests with isCache
     * use it.
     */
    private final ICache<String, String> cache = new MemoryCache<>();
    private final Map<String, String> globalParams = new LinkedHashMap<>();
    private String baseUrl = "";

    public static Http instance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Sent with every request, as its other parameters are; a null value removes it.
     */
    public synchronized void setGlobalParam(String key, String value) {
        if (value == null) globalParams.remove(key);
        else globalParams.put(key, value);
    }

    public Request get(String path) {
        return new Request(path, false);
    }

    /**
     * Sends the parameters as a form body, so that they stay out of the address.
     */
    public Request post(String path) {
        return new Request(path, true);
    }

    public class Request {

        private final String path;
        private final boolean post;
        private final Map<String, String> params = new LinkedHashMap<>();
        private IContentDecoder<?> decoder;
        private boolean isCache;

        Request(String path, boolean post) {
            this.path = path;
            this.post = post;
        }

        /**
         * A null value leaves the parameter out.
         */
        public Request param(String key, String value) {
            if (value == null) params.remove(key);
            else params.put(key, value);
            return this;
        }

        public Request contentDecoder(IContentDecoder<?> decoder) {
            this.decoder = decoder;
            return this;
        }

        public Request isCache(boolean isCache) {
            this.isCache = isCache;
            return this;
        }

        public IPromise run() {
            // Fixed here on the caller's thread, so later changes to global parameters or the base
            // URL don't reach this request.
            final String url = url();
            final Promise promise = new Promise(mainExecutor);
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    fetch(url, promise);
                }
            });
            return promise;
        }

        private String url() {
            Map<String, String> all = new LinkedHashMap<>(params);
            synchronized (Http.this) {
                // Global values go in last, so one with the same key replaces the request's value
                // but keeps its place in the order.
                all.putAll(globalParams);
            }
            StringBuilder sb = new StringBuilder(baseUrl).append(path);
            char sep = '?';
            try {
                // Path p with param a=1 and global token=t gives baseUrl + "p?a=1&token=t". With
                // no parameters, no '?' is added. URLEncoder turns spaces into '+'.
                for (Map.Entry<String, String> e : all.entrySet()) {
                    sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                    sep = '&';
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported, so this is not expected to be reached.
                throw new IllegalStateException(e);
            }
            return sb.toString();
        }

        private void fetch(String url, Promise promise) {
            String body;
            try {
                body = read(url, post);
            } catch (IOException e) {
                // With caching on, a network failure falls back to the last body that decoded for
                // this URL. Without one, the promise is rejected with the network message.
                body = isCache ? cache.get(url) : null;
                if (body == null) {
                    promise.reject(error("网络异常"));
                    return;
                }
            }
            try {
                Object model = decoder.decode(body);
                // Cached only after decoding succeeds, so an unparsable reply never replaces a
                // good one.
                if (isCache) cache.set(url, body);
                promise.resolve(new Arguments(model));
            } catch (Exception e) {
                promise.reject(error("数据解析失败"));
            }
        }
    }

    // a non-200 answer counts as a network failure; a post sends the query as its body
    private static String read(String url, boolean post) throws IOException {
        int query = post ? url.indexOf('?') : -1;
        HttpURLConnection c = (HttpURLConnection) new URL(query < 0 ? url : url.substring(0, query)).openConnection();
        // Connecting and reading each give up after 15 seconds with an IOException.
        c.setConnectTimeout(15000);
        c.setReadTimeout(15000);
        try {
            if (post) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(query < 0 ? new byte[0] : url.substring(query + 1).getBytes("UTF-8"));
                }
            }
            // Any status but 200, even another 2xx, throws here, and fetch treats that like a lost
            // connection.
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + c.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            }
            // The whole reply is buffered and decoded as UTF-8.
            return out.toString("UTF-8");
        } finally {
            c.disconnect();
        }
    }

    private static Arguments error(String message) {
        JSONObject o = new JSONObject();
        try {
            // put throws only for a null key or a non-finite number, and neither can occur here.
            o.put("message", message);
        } catch (JSONException ignored) {
        }
        return new Arguments(o);
    }

}
