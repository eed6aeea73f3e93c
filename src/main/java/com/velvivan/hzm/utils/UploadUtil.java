package com.velvivan.hzm.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.likebamboo.imagechooser.ui.ImageChooserActivity;
import com.likebamboo.imagechooser.utils.ConfigUtil;
import com.velvivan.hzm.R;
import com.velvivan.hzm.widgets.UpLoadImageView;

import java.util.HashMap;

/**
 * Builds the screenshot slots of the task screens and starts the pickers that fill them.
 */
public class UploadUtil {

    /**
     * Opens the multi-image chooser for up to picnum pictures. The chooser answers with the
     * broadcast "com.velvivan.hzm.image_selected" carrying viewid; the earlier selection is
     * cleared first so it is not uploaded again.
     */
    public static void pickPhoto(Activity activity, int viewid, int picnum) {
        ConfigUtil.getInstance(activity.getApplicationContext()).remove(ConfigUtil.C_SELECTED_IMAGES);

        Intent intent = new Intent(activity.getApplicationContext(), ImageChooserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("picnum", picnum);
        intent.putExtra("viewid", viewid);
        activity.startActivity(intent);
    }

    /**
     * Picks one picture from the gallery; the slot's view id is the request code, so
     * onActivityResult knows which slot it belongs to.
     */
    public static void pickOnePhoto(Activity activity, int viewid) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), viewid);
    }

    /**
     * Adds one upload slot per id to the grid: an UpLoadImageView of size x size with that id,
     * titled below. A click (and a long click) on a slot goes to the activity.
     */
    public static void createGridLayoutItemByUploadImageView(Activity activity, GridLayout gridLayout,
                                                             int size, int[] ids, String[] titles) {
        for (int i = 0; i < ids.length; i++) {
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);

            UpLoadImageView imageView = new UpLoadImageView(activity);
            imageView.setId(ids[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.rwxq_tupian);
            int padding = Util.dp2px(activity, 2);
            imageView.setPadding(padding, padding, padding, padding);
            setListeners(activity, imageView);
            cell.addView(imageView, new LinearLayout.LayoutParams(size, size));

            TextView titleView = new TextView(activity);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(12);
            titleView.setText(titles != null && i < titles.length ? titles[i] : "");
            cell.addView(titleView, new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.WRAP_CONTENT));

            gridLayout.addView(cell);
        }
    }

    /**
     * Adds one picture cell per id to the grid (a read-only ImageView of size x size with that id),
     * each kept to the right of its grid cell. A click on a cell goes to the activity.
     */
    public static void createGridLayoutItemWithRightGravity(Activity activity, GridLayout gridLayout,
                                                            int size, int[] ids) {
        for (int id : ids) {
            ImageView imageView = new ImageView(activity);
            imageView.setId(id);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.rwxq_tupian);
            int padding = Util.dp2px(activity, 2);
            imageView.setPadding(padding, padding, padding, padding);
            setListeners(activity, imageView);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setGravity(Gravity.RIGHT);
            gridLayout.addView(imageView, params);
        }
    }

    /**
     * Maps each view id to its index in the array.
     */
    public static void putViewPositionToMap(HashMap<Integer, Integer> map, int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            map.put(ids[i], i);
        }
    }

    private static void setListeners(Activity activity, View view) {
        if (activity instanceof View.OnClickListener) {
            view.setOnClickListener((View.OnClickListener) activity);
        }
        if (activity instanceof View.OnLongClickListener) {
            view.setOnLongClickListener((View.OnLongClickListener) activity);
        }
    }
}
