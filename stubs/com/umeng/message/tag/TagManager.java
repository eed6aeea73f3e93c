// Stand-in for Umeng push's TagManager: keeps this device's tags and answers each call on the
// main thread.
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Every add or delete reports success with an "ok" Result and sends nothing to any server; a null
 * callback is skipped.
 */
public class TagManager {

    private final Set<String> tags = new LinkedHashSet<>();

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public void add(TCallBack callBack, String... newTags) {
        synchronized (tags) {
            tags.addAll(Arrays.asList(newTags));
        }
        answer(callBack);
    }

    public void delete(TCallBack callBack, String... oldTags) {
        synchronized (tags) {
            tags.removeAll(Arrays.asList(oldTags));
        }
        answer(callBack);
    }

    private void answer(final TCallBack callBack) {
        if (callBack == null) {
            return;
        }
        final ITagManager.Result result = new ITagManager.Result("ok");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, result);
            }
        });
    }
}
