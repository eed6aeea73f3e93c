/*
 * Displays an animated GIF from a URL in a GifImageView, keeping one downloaded copy in the image
 * cache folder. The cache file name is the URL-encoded URL, and the account data key
 * "path_main_gif" records the one path whose download has finished. showGIF either decodes that
 * recorded file at once or starts a download, whose success handler records the path and then
 * shows the file.
 */
package com.velvivan.hzm.image;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.constant.AppConstant;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.net.URLEncoder;

import okhttp3.Call;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GIFHelper {

    public static void showGIF(GifImageView gifImageView, String url) {
        // Creates the cache folder first so that both the existence check and the later download
        // have a folder to use.
        File dir = new File(AppConstant.IMAGECACHE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Builds the same file name that downloadFromUrl gives to FileCallBack, so a finished
        // download lands exactly on this path.
        String path = AppConstant.IMAGECACHE_PATH + URLEncoder.encode(url);

        File file = new File(path);
        // A cached file is reused only after a finished download has recorded this path under "path_main_gif".
        // Otherwise any leftover file is deleted and fetched again.
        if (file.exists() &&
                HzmApplication.getInstance().hasAccountData("path_main_gif") &&
                path.equals(HzmApplication.getInstance().getAccountData("path_main_gif"))) {
            showGIFByPath(gifImageView, path);
        } else {

            if (file.exists()) {
                // Since the key holds a single path, a different URL than the last one downloaded
                // is always deleted and fetched again, even if its file is present.
                file.delete();
            }
            downloadFromUrl(gifImageView, url);
        }

    }

    public static void downloadFromUrl(GifImageView gifImageView, String url) {
        // Downloads into the cache folder under the URL-encoded name, so the file replaces any
        // earlier copy for the same URL.
        OkHttpNetManager.getInstance().download(url, new FileCallBack(AppConstant.IMAGECACHE_PATH, URLEncoder.encode(url)) {

            @Override
            public void inProgress(float progress, long total) {

            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(File file) {

                // The path is recorded only after a successful response, so later showGIF calls
                // reuse the file only if its download finished.
                HzmApplication.getInstance().setAccountData("path_main_gif",
                        AppConstant.IMAGECACHE_PATH + URLEncoder.encode(url));
                showGIFByPath(gifImageView, HzmApplication.getInstance().getAccountData("path_main_gif"));
            }
        });
    }

    /**
     * Does nothing if the file is missing; if decoding fails the trace is printed and the view
     * keeps its current drawable.
     */
    public static void showGIFByPath(GifImageView gifImageView, String path) {
        File file = new File(path);
        if (file.exists()) {
            try {
                GifDrawable gifDrawable = new GifDrawable(path);
                gifImageView.setImageDrawable(gifDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
