// Stand-in for Umeng push's PushAgent (the Umeng push cloud can't be reached): register answers
// with a device token made once for this install and kept in SharedPreferences; tags are kept by
// the TagManager.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push_standin";
    private static final String KEY_TOKEN = "device_token";

    private static PushAgent instance;

    private final Context context;
    private final TagManager tagManager = new TagManager();
    private boolean debugMode;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new PushAgent(app != null ? app : context);
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /** Marks an app start for the push statistics; nothing is sent. */
    public void onAppStart() {
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
