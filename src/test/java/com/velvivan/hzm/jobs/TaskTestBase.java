package com.velvivan.hzm.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.likebamboo.imagechooser.ui.ImageChooserActivity;
import com.velvivan.hzm.AppTest;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.SplashActivity;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.zhy.http.okhttp.callback.StringCallback;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.Call;

/** The steps the task jobs share: signing in, taking a task, screenshots picked from the gallery. */
abstract class TaskTestBase extends AppTest {

    /** The seeded user with an approved Taobao buyer account (tb_zhangsan). */
    static final String USER = "13800000001";

    static MainActivityNew signIn() {
        SplashActivity splash = startSignedIn(USER, "123456");
        passTime(2100);
        return waitNext(splash, MainActivityNew.class);
    }

    /** Main -> 我的任务 tab -> one of its rows. */
    static <T extends Activity> T myTasks(MainActivityNew main, int row, Class<T> type) {
        main.findViewById(R.id.rb_bar_task).performClick();
        waitFor(() -> main.findViewById(row) != null);
        click(main, row);
        return next(main, type);
    }

    /** Takes a sell task with the app's own request, as the pick screen does; returns the order id. */
    static long take(long taskId, int oid, String tbuser) {
        final String[] answer = new String[1];
        OkHttpNetManager.getInstance().requestPicktask(taskId, oid, tbuser, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                answer[0] = String.valueOf(e);
            }

            @Override
            public void onResponse(String response) {
                answer[0] = response;
            }
        });
        waitFor(() -> answer[0] != null);
        JSONObject res = JSON.parseObject(answer[0]);
        assertTrue(answer[0], res.getIntValue("status") == 0);
        return res.getLongValue("id");
    }

    static JSONObject row(String table, Object id) {
        synchronized (server) {
            for (Object o : server.db().getJSONArray(table)) {
                if (String.valueOf(((JSONObject) o).get("id")).equals(String.valueOf(id))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    /** Waits until the value read from the server's state holds. */
    static void waitServer(Callable<Boolean> condition) {
        waitFor(() -> {
            synchronized (server) {
                return condition.call();
            }
        });
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(lastToast()));
    }

    /** A screenshot in the gallery: a small PNG last changed at the given time. */
    static File shot(String name, long modified) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, name.hashCode());
        ImageIO.write(img, "png", f);
        assertTrue(f.setLastModified(modified));
        return f;
    }

    static File shot(String name) throws IOException {
        return shot(name, System.currentTimeMillis() + 1000);
    }

    /** Answers the gallery pick the activity started last with the picture. */
    static void pickFromGallery(Activity activity, File picture) {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no gallery pick started", pick);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Chooses pictures in the image chooser the activity started (its "一次上传N张图片" button). */
    static void choose(Activity activity, File... pictures) {
        ImageChooserActivity chooser = next(activity, ImageChooserActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        for (File f : pictures) {
            int at = -1;
            for (int i = 0; i < count(grid); i++) {
                if (f.getAbsolutePath().equals(grid.getAdapter().getItem(i))) {
                    at = i;
                }
            }
            assertTrue("not in the chooser: " + f, at >= 0);
            clickItem(grid, at);
        }
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        assertTrue(bar.getChildAt(2).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the button of the dialog shown last. */
    static void dialogClick(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        View v = d.findViewById(id);
        assertNotNull("no view " + id + " in the dialog", v);
        v.performClick();
    }

    static void clickItem(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        View v = adapter.getView(position, null, list);
        list.performItemClick(v, position, adapter.getItemId(position));
    }

    /** The list inside a SuperListview (or any view group). */
    static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row of the order (or task) with the given id, in whichever list under root shows it; false if none does. */
    static boolean clickRow(View root, long id) {
        if (root instanceof ListView) {
            ListView list = (ListView) root;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof com.velvivan.hzm.data.TaskData && ((com.velvivan.hzm.data.TaskData) item).getId() == id) {
                    clickItem(list, i);
                    return true;
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickRow(((ViewGroup) root).getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The rows of data in a list (a SuperListview's list also holds its load-more footer). */
    static int count(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }
}
