package com.velvivan.hzm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.likebamboo.imagechooser.ui.ImageChooserActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.velvivan.hzm.AppTest;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.DispatchTaskActivityNew;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.MyUnfinishedPayTaskHzmActivity;
import com.velvivan.hzm.activity.SplashActivity;
import com.velvivan.hzm.activity.TaskCommentActivity;
import com.velvivan.hzm.activity.TaskDetailActivity;
import com.velvivan.hzm.activity.TaskDetailCollectionActivity;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.service.GeTuiIntentService;
import com.velvivan.hzm.widgets.UpLoadImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;


import okhttp3.Call;

/** J52-J53: a push message becomes the app's broadcast on the screen on top; pictures are picked and uploaded. */
public class PushUploadJobsTest extends AppTest {

    static final String USER = "13800000001";

    /** Each test is a fresh process: its own push SDK (it keeps the first one in a static). */
    @Before
    public void freshProcess() throws Exception {
        Field push = PushManager.class.getDeclaredField("instance");
        push.setAccessible(true);
        push.set(null, null);
    }

    // ---- jobs ----

    /** J52: the push client id reaches the server's dispatch; the dispatched task's push shows the dialog, then the task. */
    @Test
    public void pushedTaskShowsTheDispatchDialog() {
        MainActivityNew main = signIn();
        String clientId = HzmApplication.getInstance().getAccountData("key_push_client_id");
        assertFalse(clientId.isEmpty());
        assertEquals(PushManager.getInstance().getClientid(main), clientId);

        ask(call -> OkHttpNetManager.getInstance().requestTriggerTask(clientId, 1, 0, 0, 0, call));
        JSONObject answer = JSON.parseObject(ask(call -> OkHttpNetManager.getInstance().requestWaitResult(call)));
        assertEquals(0, answer.getIntValue("status"));
        String payload = answer.getString("msg");
        long orderId = JSON.parseObject(payload).getLongValue("id");

        push(payload);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dispatch dialog", dialog);
        assertTrue(dialog.isShowing());
        assertEquals("手机淘宝垫付任务", ((TextView) dialog.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lin_price).getVisibility());
        assertEquals("88.0元", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("6.5元", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());

        passTime(3000);
        assertFalse(dialog.isShowing());
        TaskDetailActivity detail = next(main, TaskDetailActivity.class);
        assertEquals(orderId, detail.getIntent().getLongExtra("id", 0));
        waitFor(() -> "小美服饰旗舰店".equals(text(detail, R.id.tv_tbshopname)));
    }

    /** J53: 我的任务 -> 发货中 -> order -> 去评价: 一次上传 two pictures (a third is refused) -> uploaded, shown from their URLs. */
    @Test
    public void picturesPickedAreUploadedAndShown() throws Exception {
        TaskCommentActivity comment = commentScreen();
        long now = System.currentTimeMillis();
        File[] shots = {TaskTestBase.shot("j53-1", now), TaskTestBase.shot("j53-2", now - 1000), TaskTestBase.shot("j53-3", now - 2000)};
        click(comment, R.id.btn_uploadall);
        choose(comment, shots);
        assertEquals("最多只能选择2张图片", lastToast());

        int[] slots = {R.id.btn_step1_img1, R.id.btn_step1_img2};
        waitFor(() -> uploaded(comment, slots[0]) && uploaded(comment, slots[1]));
        for (int i = 0; i < slots.length; i++) {
            ImageData data = ((UpLoadImageView) comment.findViewById(slots[i])).getImageData();
            assertEquals(shots[i].getAbsolutePath(), data.getPath());
            String url = data.getHttpPath();
            assertTrue(url, url.startsWith(server.url() + "10001-5002-"));
            byte[] stored = server.file(url.substring(server.url().length()));
            assertNotNull("not stored: " + url, stored);
            // the shrunk JPEG copy went up, not the picked PNG
            assertTrue(new File(Environment.getExternalStorageDirectory(), "taodianjin/" + slots[i] + ".jpg").exists());
            assertEquals((byte) 0xFF, stored[0]);
            assertEquals((byte) 0xD8, stored[1]);
            waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache()).isEmpty());
        }
    }

    // ---- rules ----

    /** A message that is not a dispatched task refreshes the counts: the home screen shows the new balance, no dialog. */
    @Test
    public void otherMessageRefreshesTheCounts() {
        MainActivityNew main = signIn();
        main.findViewById(R.id.rb_bar_home).performClick();
        passTime(500);
        waitFor(() -> "100".equals(text(main, R.id.tv_remoney)));
        synchronized (server) {
            user(10001).put("money", 125.5);
        }
        settleCalls();
        ShadowDialog.reset();
        push("{\"title\":\"返款到账\",\"content\":\"商家已返款25.5元\"}");
        waitFor(() -> "125.5".equals(text(main, R.id.tv_remoney)));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Only the screen on top shows the dialog and opens the task; the screen below forgets the push. */
    @Test
    public void onlyTheScreenOnTopShowsTheDispatch() {
        MainActivityNew main = signIn();
        main.findViewById(R.id.rb_bar_home).performClick();
        passTime(500);
        click(main, R.id.btn_dispatch);
        DispatchTaskActivityNew dispatch = next(main, DispatchTaskActivityNew.class);
        push(payload(taken(101)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(main.isGetDispatch);
        int shown = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown += d.findViewById(R.id.tv_type) != null && d.isShowing() ? 1 : 0;
        }
        assertEquals(1, shown);
        passTime(3000);
        assertEquals(TaskDetailActivity.class.getName(),
                shadowOf(dispatch).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Two task details are open (each opened by a push): the next push shows and opens a task on the top one only. */
    @Test
    public void aPushOverTwoDetailsOpensOneTask() {
        MainActivityNew main = signIn();
        push(payload(taken(101)));
        passTime(3000);
        TaskDetailActivity below = next(main, TaskDetailActivity.class);
        push(payload(taken(102)));
        passTime(3000);
        TaskDetailActivity top = next(below, TaskDetailActivity.class);
        push(payload(taken(103)));
        passTime(3000);
        assertEquals(TaskDetailCollectionActivity.class.getName(),
                shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(below).getNextStartedActivity());
    }

    /** A push that arrives while the app is in the background is shown when the user comes back. */
    @Test
    public void pushInTheBackgroundShowsOnReturn() {
        MainActivityNew main = signIn();
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        for (Activity a : new Activity[]{splash, main}) {
            host.callActivityOnPause(a);
            host.callActivityOnStop(a);
        }
        settleCalls();
        ShadowDialog.reset();
        push(payload(taken(103)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.isGetDispatch);

        host.callActivityOnRestart(main);
        host.callActivityOnStart(main);
        host.callActivityOnResume(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.lin_price).getVisibility());
        passTime(3000);
        assertEquals(TaskDetailCollectionActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** An upload the server refuses (the token is no longer valid) marks its slot as failed; nothing is stored. */
    @Test
    public void refusedUploadMarksTheSlotFailed() throws Exception {
        TaskCommentActivity comment = commentScreen();
        File picture = TaskTestBase.shot("j53-x", System.currentTimeMillis());
        server.reset();
        click(comment, R.id.btn_uploadall);
        choose(comment, picture);
        UpLoadImageView slot = comment.findViewById(R.id.btn_step1_img1);
        waitFor(() -> shadowOf(slot.getDrawable()).getCreatedFromResId() == R.drawable.zcrw_tupianshangchuangshibai);
        assertNull(slot.getImageData());
    }

    // ---- steps ----

    interface Request {
        void send(StringCallback callback);
    }

    /** Sends one of the app's own requests and returns the server's answer. */
    static String ask(Request request) {
        final String[] answer = new String[1];
        request.send(new StringCallback() {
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
        return answer[0];
    }

    static SplashActivity splash;

    static MainActivityNew signIn() {
        splash = startSignedIn(USER, "123456");
        passTime(2100);
        MainActivityNew main = waitNext(splash, MainActivityNew.class);
        runStartedServices();
        // Main's start asks for the version: the update prompt (an AlertDialog) shows before any push
        settleCalls();
        return main;
    }

    /** Main -> 我的任务 -> 未完成垫付任务 -> 发货中 -> order 5002 -> 去评价 (是): the review screen, its upload token ready. */
    static TaskCommentActivity commentScreen() {
        MainActivityNew main = signIn();
        main.findViewById(R.id.rb_bar_task).performClick();
        waitFor(() -> main.findViewById(R.id.lin_paytask_unfinished) != null);
        click(main, R.id.lin_paytask_unfinished);
        MyUnfinishedPayTaskHzmActivity list = next(main, MyUnfinishedPayTaskHzmActivity.class);
        ((ViewPager) list.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitFor(() -> listWith(list.findViewById(R.id.viewpager), 5002) != null);
        ListView rows = listWith(list.findViewById(R.id.viewpager), 5002);
        clickItem(rows, row(rows, 5002));
        TaskDetailActivity detail = next(list, TaskDetailActivity.class);
        waitFor(() -> "小美服饰旗舰店".equals(text(detail, R.id.tv_tbshopname)));
        click(detail, R.id.btn_sendmsg);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        TaskCommentActivity comment = next(detail, TaskCommentActivity.class);
        // A slot tapped before the token arrives says "请稍等。。"; once it is ready the gallery opens.
        // Each screen started is listed among those started for a result too (request code -1).
        waitFor(() -> comment.findViewById(R.id.btn_step1_img1).performClick()
                && shadowOf(comment).peekNextStartedActivityForResult() != null
                && shadowOf(comment).peekNextStartedActivityForResult().requestCode >= 0);
        shadowOf(comment).getNextStartedActivityForResult();
        return comment;
    }

    /** Taps the pictures in the image chooser the activity started, then 完成. */
    static void choose(Activity activity, File... pictures) {
        ImageChooserActivity chooser = next(activity, ImageChooserActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        for (File f : pictures) {
            clickItem(grid, position(grid, f));
        }
        assertTrue(((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick());
    }

    /** Takes a task for the seeded buyer account with the app's own request; the server's order. */
    static JSONObject taken(long taskId) {
        JSONObject task = find("tasks", "id", taskId);
        JSONObject res = JSON.parseObject(ask(call -> OkHttpNetManager.getInstance()
                .requestPicktask(taskId, task.getIntValue("oid"), "tb_zhangsan", call)));
        assertEquals(res.toJSONString(), 0, res.getIntValue("status"));
        return find("orders", "id", res.getLongValue("id"));
    }

    /** The push the dispatch server sends for an order (the fields of PushData). */
    static String payload(JSONObject order) {
        JSONObject push = new JSONObject();
        synchronized (server) {
            for (String k : new String[]{"id", "task_type", "price", "usergetcommission", "is_refundtype", "is_limit_back"}) {
                push.put(k, order.get(k));
            }
        }
        push.put("expiressecond", 7200);
        return push.toJSONString();
    }

    static JSONObject user(int userid) {
        return find("users", "userid", userid);
    }

    static JSONObject find(String table, String key, long value) {
        synchronized (server) {
            for (Object o : server.db().getJSONArray(table)) {
                if (((JSONObject) o).getLongValue(key) == value) {
                    return (JSONObject) o;
                }
            }
        }
        throw new AssertionError("no " + table + " " + value);
    }

    /** Runs the GeTui intent service for each start the push SDK asked of the host (client id, online state). */
    static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (GeTuiIntentService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(GeTuiIntentService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    static boolean uploaded(Activity a, int id) {
        ImageData data = ((UpLoadImageView) a.findViewById(id)).getImageData();
        return data != null && data.getHttpPath() != null;
    }

    /** A picture in the gallery: a small PNG last changed at the given time. */
    static int position(AdapterView<?> grid, File f) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (f.getAbsolutePath().equals(grid.getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError("not in the chooser: " + f);
    }

    static void clickItem(AdapterView<?> list, int position) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    /** The list of the view pager's pages that shows the order, or null. */
    static ListView listWith(View view, long orderId) {
        if (view instanceof ListView) {
            ListAdapter adapter = ((ListView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                Object item = adapter.getItem(i);
                if (item instanceof TaskData && ((TaskData) item).getId() == orderId) {
                    return (ListView) view;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listWith(((ViewGroup) view).getChildAt(i), orderId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int row(ListView rows, long orderId) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof TaskData && ((TaskData) item).getId() == orderId) {
                return i;
            }
        }
        return -1;
    }

    /** Hands a pass-through message to the app's push service the way the GeTui SDK does. */
    static void push(String payload) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeTuiIntentService.class)
                .setAction(GTIntentService.ACTION_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
        Robolectric.buildService(GeTuiIntentService.class, intent).create().startCommand(0, 1);
    }
}
