// Stand-in for the image chooser module's ConfigUtil (com.likebamboo.imagechooser): the chooser's
// small key-value store (SharedPreferences); the selection is kept under C_SELECTED_IMAGES.
package com.likebamboo.imagechooser.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigUtil {

    /** The paths of the images last chosen, one a line. */
    public static final String C_SELECTED_IMAGES = "selected_images";

    private static ConfigUtil instance;
    private final SharedPreferences preferences;

    private ConfigUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("imagechooser", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigUtil(context);
        }
        return instance;
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}
