/*
 * Sets remote pictures on image views. A cache hit is applied at once on the calling thread.
 * Otherwise one of two daemon workers downloads and decodes the picture, may store it in a cache
 * shared by all calls, and posts it to the view on the main looper.
 */
package netease.zh.com.neteasemaven.netease.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import netease.zh.com.neteasemaven.netease.cache.ICache;
import netease.zh.com.neteasemaven.netease.cache.MemoryCache;

/**
 * Loads a picture off the main thread and sets it on the view on the main thread.
 */
public class ImageViewAdapter {

    /**
     * Shared by every call, and nothing in this class clears it, so kept bitmaps stay in memory.
     */
    private static final ICache<String, Bitmap> CACHE = new MemoryCache<>();
    private static final ExecutorService POOL = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "image");
            t.setDaemon(true);
            return t;
        }
    });

    public static void adapt(final ImageView view, final String url, final boolean cache) {
        // With cache false, the lookup is skipped and nothing is stored, so every call downloads
        // again.
        Bitmap kept = cache ? CACHE.get(url) : null;
        if (kept != null) {
            view.setImageBitmap(kept);
            return;
        }
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    final Bitmap bitmap;
                    try (InputStream in = c.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        c.disconnect();
                    }
                    // BitmapFactory gives null for undecodable data, and the view then stays as it
                    // was, as it does on an IOException.
                    if (bitmap == null) return;
                    // Stored before the post, so a call made after this point for the same URL
                    // already hits it.
                    if (cache) CACHE.set(url, bitmap);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
