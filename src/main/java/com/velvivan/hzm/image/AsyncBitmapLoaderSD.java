/*
 * Puts a picture from a URL into an ImageView without blocking the main thread, keeping decoded
 * bitmaps in a memory cache and the downloaded bytes as files under AppConstant.IMAGECACHE_PATH.
 * loadBitmap answers from memory when it can; otherwise it hands loadFromFileOrNet to a worker,
 * which tries the file first and the network second. The result goes into the memory cache and is
 * posted to the main thread, where it is set only if the view's tag still holds the same URL.
 */
package com.velvivan.hzm.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.velvivan.hzm.constant.AppConstant;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture by URL off the main thread and sets it on an ImageView. Bitmaps are kept in
 * memory and as files under AppConstant.IMAGECACHE_PATH, so a URL is downloaded once.
 */
public class AsyncBitmapLoaderSD {

    /**
     * Capacity is counted in bytes: a process allowed 256 MB gets a 16 MB cache, least recently
     * used bitmaps being dropped first.
     */
    private final LruCache<String, Bitmap> mMemoryCache = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 16, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Bytes per row times rows; a 100x100 ARGB_8888 bitmap counts as 400 * 100 = 40000.
            return value.getRowBytes() * value.getHeight();
        }
    };
    /**
     * At most three loads run at once; further requests wait in the pool's queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AsyncBitmapLoaderSD() {
    }

    public void loadBitmap(final ImageView imageView, final String url) {
        if (imageView == null || url == null || url.length() == 0) {
            return;
        }
        // The tag marks which URL the view wants now; a recycled row drops an older answer.
        imageView.setTag(url);
        // A memory hit is applied on the calling thread and no task is queued.
        Bitmap cached = mMemoryCache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = loadFromFileOrNet(url);
                // On failure nothing is cached or set, so the view keeps whatever it showed and a
                // later call tries the load again.
                if (bitmap == null) {
                    return;
                }
                mMemoryCache.put(url, bitmap);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap loadFromFileOrNet(String url) {
        File file = null;
        try {
            File dir = new File(AppConstant.IMAGECACHE_PATH);
            if (dir.exists() || dir.mkdirs()) {
                file = new File(dir, URLEncoder.encode(url, "UTF-8"));
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // A file that fails to decode is not returned; the code falls through and
                    // downloads it again, overwriting the file.
                    if (bitmap != null) {
                        return bitmap;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 gives null with no file written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            in = connection.getInputStream();
            // file is null when the directory could not be made or an exception came before it was
            // set; the bitmap is then decoded straight from the stream and nothing is saved.
            if (file != null) {
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                out.close();
                in.close();
                // The bitmap is decoded from the saved file, so what is shown matches what later
                // file hits will read.
                return BitmapFactory.decodeFile(file.getAbsolutePath());
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            if (out != null) {
                closeQuietly(out);
                // out is only set once file is, so a copy that broke midway is deleted and not
                // read as a cached picture later.
                file.delete();
            }
            return null;
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Close errors are printed and swallowed so cleanup in finally cannot replace the method's
     * result.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
