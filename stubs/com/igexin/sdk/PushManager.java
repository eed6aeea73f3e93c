// Stand-in for GeTui's PushManager (the GeTui push cloud can't be reached). initialize starts the
// app's push service and gives this install a client id (random, kept in SharedPreferences);
// registerPushIntentService tells the app's intent service that id (GTIntentService ACTION_CLIENT_ID).
// Tags and the alias are kept.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {

    private static final String PREFS = "getui_standin";
    private static final String KEY_CLIENT_ID = "clientid";

    private static PushManager instance;

    private String clientId;
    private boolean online;
    private Class<?> pushServiceClass;
    private Class<?> intentServiceClass;
    private final Set<String> tags = new LinkedHashSet<>();
    private String alias;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public synchronized <T> void initialize(Context context, Class<T> pushService) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The id is made locally and at once, with no server, whereas the library gets it from the
        // GeTui cloud after connecting, so there getClientid can stay null for a while.
        if (clientId == null) {
            SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            clientId = prefs.getString(KEY_CLIENT_ID, null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
            }
        }
        if (online && pushService == pushServiceClass) {
            return;
        }
        pushServiceClass = pushService;
        online = true;
        if (pushService != null) {
            app.startService(new Intent(app, pushService));
        }
        notifyIntentService(app);
    }

    public synchronized <T> void registerPushIntentService(Context context, Class<T> intentService) {
        if (intentService == intentServiceClass) {
            return;
        }
        intentServiceClass = intentService;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        notifyIntentService(app);
    }

    /** Tells the registered intent service the client id. */
    private void notifyIntentService(Context app) {
        if (!online || intentServiceClass == null) {
            return;
        }
        app.startService(new Intent(app, intentServiceClass)
                .setAction(GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    /** The client id, or null before initialize. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /** Replaces the tags; 0 means they were taken. */
    public synchronized int setTag(Context context, Tag[] tagList, String sn) {
        // Always answers 0 and ignores sn, whereas the library can return error codes, for
        // instance for too many tags or calls that are too frequent.
        tags.clear();
        for (Tag tag : tagList) {
            tags.add(tag.getName());
        }
        return 0;
    }

    public synchronized boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    public synchronized void stopService(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (pushServiceClass != null) {
            app.stopService(new Intent(app, pushServiceClass));
        }
        online = false;
    }
}
