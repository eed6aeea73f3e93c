/*
 * Uploads local images to Qiniu storage and reflects progress on an activity's UpLoadImageView
 * widgets. The list method zips view ids with images and turns each pair into a single-image
 * upload. That upload resizes the image into a temp file, sends it with a token from UpTokenHelper
 * and emits a QiniuUploadImgData holding the public URL. The observer factory sets each given view
 * to an uploading image when it subscribes, and registers the disposable with the activity. It
 * swaps in the uploaded image for each result and shows a failure image on errors, so it needs the
 * same view ids as the observable.
 */
package com.velvivan.hzm.rx.rxqiniu;

import android.graphics.Bitmap;
import android.os.Environment;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.BaseActivity;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.UpLoadImageView;
import com.velvivan.hzm.widgets.loggerutil.L;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class RxQiniu {

    /**
     * 将视图ID与图片一一配对，并逐个上传到七牛
     */
    public static Observable<QiniuUploadImgData> createUploadQiniuObservable
            (Integer[] imageViews, ArrayList<ImageData> selImgs, final long taskID
                    , final UpTokenHelper upTokenHelper) {

        // Null inputs become empty sources, so zip completes with no uploads.
        if (imageViews == null) {
            imageViews = new Integer[0];
        }

        if (selImgs == null) {
            selImgs = new ArrayList<>();
        }

        Observable<Integer> viewIDObservable = Observable.fromArray(imageViews);
        Observable<ImageData> imageDataObservable = Observable.fromIterable(selImgs);

        // zip pairs items by position and stops at the shorter source; three view ids and two
        // images give two uploads, and the third view id gets none.
        return Observable.zip(viewIDObservable, imageDataObservable,
                new BiFunction<Integer, ImageData, ViewSendObject>() {
                    @Override
                    public ViewSendObject apply(@NonNull Integer integer,
                                                @NonNull ImageData imageData) throws Exception {
                        L.d("msg----", "viewid:" + integer + "path:" + imageData.getPath());
                        return new ViewSendObject(integer, imageData);
                    }
                }
        ).flatMap(new Function<ViewSendObject, ObservableSource<QiniuUploadImgData>>() {
            @Override
            public ObservableSource<QiniuUploadImgData> apply(@NonNull final ViewSendObject viewSendObject) throws Exception {
                return createUploadQiniuObservable(viewSendObject.getImageData().getPath(),
                        viewSendObject.getViewID(), taskID, upTokenHelper);
            }
        });

    }


    /**
     * Returns a cold observable: no resizing or upload happens until it is subscribed.
     */
    public static Observable<QiniuUploadImgData> createUploadQiniuObservable(final String path,
                                                                             final Integer viewID,
                                                                             final long taskID,
                                                                             final UpTokenHelper upTokenHelper) {

        //保存缩小后的临时图片
        final String temppath = String.format(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/taodianjin/%d.jpg",viewID);

        // Resizing (800 by 800 bound, quality 80) runs on the io scheduler when subscribed. The
        // temp name uses the view id, so calls with the same id overwrite one file.

        String xwcId = HzmApplication.getInstance().getAccountData("key_userid");

        String taskId = String.valueOf(taskID);

        String timeStamp = String.valueOf(System.currentTimeMillis());

        // The remote key joins user id, task id and the current milliseconds with hyphens, for
        // example user "42", task 7 and time 1000 give "42-7-1000.jpg". It is computed when this
        // method is called, not when the observable is subscribed.
        String root = String.format("%s-%s-%s", xwcId, taskId, timeStamp);

        root = root + ".jpg";

        // root is reassigned above, so the anonymous class captures this final copy instead.
        final String finalRoot = root;
        return Observable.create(new ObservableOnSubscribe<QiniuUploadImgData>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<QiniuUploadImgData> e)
                    throws Exception {

                // The upload reads the resized temp file, while the emitted ImageData keeps the
                // original path and that file's modification time.
                Bitmap tempBitmap = Util.resizeBitmapByOptions(path, 800, 800);
                Util.bitmapToFile(tempBitmap, temppath, 80);

                UploadManager uploadManager = new UploadManager();

                // Passing null upload options leaves the Qiniu defaults in place; the result comes
                // back through the completion handler.
                uploadManager.put(temppath, finalRoot,
                        upTokenHelper.getUpToken(),
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info,
                                                 JSONObject response) {

                                if (info.isOK()) {
                                    // The public address is the helper's visit prefix followed by
                                    // the key the server returned.
                                    String uploadPath = upTokenHelper.getVisite() + key;

                                    ImageData data = new ImageData();
                                    data.setHttpPath(uploadPath);
                                    data.setPath(path);
                                    data.setCreateTime(new File(path).lastModified());

                                    QiniuUploadImgData uploadImgData =
                                            new QiniuUploadImgData(data, viewID);

                                    // A success emits exactly one item and then completes, so each
                                    // single-image observable ends with one result or one error.
                                    e.onNext(uploadImgData);
                                    e.onComplete();
                                } else if (!e.isDisposed()) {
                                    e.onError(new QiniuUploadError(viewID));
                                }

                            }
                        }, null);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    public static Observer<QiniuUploadImgData> createRxQiniuObserver(final BaseActivity
                                                                             activity, final Integer... viewIDS) {
        return new Observer<QiniuUploadImgData>() {
            // Records the view ids that already got a result, so a general error leaves those
            // views showing their uploaded image.
            private final Set<Integer> loadedIDs = new HashSet<>();

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                //设置预加载图片
                if (activity != null) {
                    for (Integer viewID : viewIDS) {
                        //等待加载
                        ((UpLoadImageView) activity.findViewById(viewID))
                                .setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
                    }
                    // Adding the disposable lets the activity cancel the uploads; with no activity
                    // nothing is registered or shown.
                    activity.disposables.add(d);
                }
            }

            @Override
            public void onNext(@NonNull QiniuUploadImgData qiniuUploadImgData) {
                L.d("msg----", "onNext");
                // The id is recorded before the activity check, so tracking works even without an
                // activity.
                loadedIDs.add(qiniuUploadImgData.getImgviewID());
                if (activity != null) {
                    UpLoadImageView iv = (UpLoadImageView)
                            activity.findViewById(qiniuUploadImgData.getImgviewID());

                    ImageData imageData = qiniuUploadImgData.getImageData();

                    // The view keeps the ImageData with its remote URL, then loads that URL with
                    // the upload-finished options.
                    iv.setImageData(imageData);

                    ImageLoader.getInstance().displayImage(imageData.getHttpPath(), iv, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // An upload failure marks its view as failed, and views still waiting keep the
                // uploading image. Other errors are logged and mark every view without a result
                // as failed.
                if (e instanceof QiniuUploadError) {
                    L.d("msg----", "QiniuUploadError");
                    if (activity != null) {
                        ((UpLoadImageView) activity.findViewById(((QiniuUploadError) e).getViewID()))
                                .setImageResource(R.drawable.zcrw_tupianshangchuangshibai);
                    }
                } else {
                    L.d("msg----", "upload error: " + e);
                    if (activity != null) {
                        for (Integer viewID : viewIDS) {
                            if (!loadedIDs.contains(viewID)) {
                                ((UpLoadImageView) activity.findViewById(viewID))
                                        .setImageResource(R.drawable.zcrw_tupianshangchuangshibai);
                            }
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                // Nothing changes on completion; each view keeps the state set by onNext or
                // onError.
                L.d("msg----", "OnComplete");
            }
        };
    }


}
