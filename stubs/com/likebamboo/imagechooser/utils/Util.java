// Stand-in for the image chooser module's Util (com.likebamboo.imagechooser): reads back the
// images last chosen in ImageChooserActivity.
package com.likebamboo.imagechooser.utils;

import android.content.Context;
import android.text.TextUtils;

import com.velvivan.hzm.data.ImageData;

import java.io.File;
import java.util.ArrayList;

public class Util {

    /** The images last chosen, in the order they were picked, or null when none are stored. */
    public static ArrayList<ImageData> getSeletedImages(Context context) {
        String stored = ConfigUtil.getInstance(context).get(ConfigUtil.C_SELECTED_IMAGES);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        ArrayList<ImageData> images = new ArrayList<>();
        for (String path : stored.split("\n")) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            ImageData image = new ImageData();
            image.setPath(path);
            image.setCreateTime(new File(path).lastModified());
            images.add(image);
        }
        return images;
    }
}
