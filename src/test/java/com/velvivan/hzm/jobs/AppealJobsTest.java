/*
 * Runs the appeal flows of the app end to end under Robolectric against the test server from
 * AppTest, then checks the appeal and order records that server keeps. Each test signs in as the
 * buyer 10001 and walks tabs and screens with the step helpers below. A started screen's result is
 * passed back to its caller by hand with receiveResult. The server-side helpers read the server's
 * JSON database while holding the lock on server, and call its HTTP endpoints directly to act for
 * the buyer's other device or for the seller 10002. Waiting goes through await, which moves the
 * simulated clock on every poll.
 */
package com.velvivan.hzm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velvivan.hzm.AppTest;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.AppealAddActivity;
import com.velvivan.hzm.activity.AppealDetailActivity;
import com.velvivan.hzm.activity.AppealListActivity;
import com.velvivan.hzm.activity.AppealReplyActivity;
import com.velvivan.hzm.activity.CancelTaskAppealActivity;
import com.velvivan.hzm.activity.ChooseAppealTypeActivity;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.MyUnfinishedPayTaskHzmActivity;
import com.velvivan.hzm.activity.TaskDetailActivity;
import com.velvivan.hzm.data.TaskData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** J31-J33: file an appeal, the appeal centre, and acting on an appeal (buyer 10001, seller 10002). */
public class AppealJobsTest extends AppTest {

    // ---- jobs ----

    /** J31: task detail -> 异常反馈 -> pick a type, attach two pictures, describe, submit. */
    @Test
    public void fileAnAppealWithTwoPictures() throws Exception {
        TaskDetailActivity detail = openTaskDetail(5001);
        click(detail, R.id.btn_task_action_2);
        AppealAddActivity add = next(detail, AppealAddActivity.class);

        // A reason alone is not enough: with no type picked, confirming is refused with a toast.
        type(add, R.id.et_appealtext, "商品颜色与描述不符");
        click(add, R.id.btn_confirm);
        assertEquals("请选择投诉类型", lastToast());

        click(add, R.id.layout_type);
        ChooseAppealTypeActivity choose = next(add, ChooseAppealTypeActivity.class);
        ListView types = (ListView) choose.findViewById(R.id.appealtypelist);
        // The type screen lists four types; row 0 is the one later shown as 商品错误.
        assertEquals(4, count(types));
        clickRow(types, 0);
        assertTrue(choose.isFinishing());
        // The type screen has finished with a result, but the caller only sees it once its own
        // request intent, the result code and the result intent are handed to it here.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("商品错误", text(add, R.id.tv_appealtype));

        pickPicture(add, R.id.btn_appealimg, Color.RED);
        // The second slot must be visible after the first upload, or the second pick below could
        // not be made.
        assertEquals(View.VISIBLE, add.findViewById(R.id.btn_appealimg2).getVisibility());
        pickPicture(add, R.id.btn_appealimg2, Color.BLUE);

        click(add, R.id.btn_confirm);
        // The submit answer comes from the server on another thread, so the test polls for the
        // success toast before checking that the screen closed.
        await(() -> "已提交申诉".equals(lastToast()));
        assertTrue(add.isFinishing());

        // The stored appeal names the buyer as userid and the seller of order 5001 as beuserid.
        JSONObject appeal = appeal(5001);
        assertEquals(10001, appeal.getIntValue("userid"));
        assertEquals(10002, appeal.getIntValue("beuserid"));
        assertEquals("商品错误", appeal.getString("appealtype"));
        assertEquals("商品颜色与描述不符", appeal.getString("appealreason"));
        // appealimg holds the uploaded picture URLs joined by commas; the last path segment of
        // each URL must name a file the server stored.
        String[] urls = appeal.getString("appealimg").split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            assertNotNull("uploaded picture stored: " + url, server.file(url.substring(url.lastIndexOf('/') + 1)));
        }
        // Filing marks the order too: its isappeal becomes 1.
        assertEquals(1, order(5001).getIntValue("isappeal"));
        // An order carries one appeal: the task screen reloads and offers no second one.
        await(() -> !detail.findViewById(R.id.btn_task_action_2).isEnabled());
    }

    /** J32: Me -> 申诉中心: my appeals on the first tab, the seller's appeal against me on the second. */
    @Test
    public void appealCentreShowsBothTabs() throws Exception {
        // Both appeals are filed over HTTP before the app signs in, so the centre's first load
        // already has them. The seller's appeal on order 5002 is not filed here, so it is on the
        // server from the start.
        fileAppealAsBuyer(5001, "返款问题", "商家未返款");
        fileAppealAsBuyer(5003, "快递问题", "快递未送达");
        final AppealListActivity centre = openAppealCentre();
        // Rows are titled 订单编号: plus the order id; the list fills asynchronously, hence the wait
        // for two rows.
        await(() -> count(lists(centre).get(0)) == 2);
        List<String> mine = titles(lists(centre).get(0));
        assertEquals(2, mine.size());
        assertTrue(mine.contains("订单编号:5001"));
        assertTrue(mine.contains("订单编号:5003"));

        // Tapping the second tab title moves the pager to page 1, whose list holds appeals filed
        // against this user.
        clickText(centre, "我收到的申诉");
        assertEquals(1, pager(centre).getCurrentItem());
        ListView received = lists(centre).get(1);
        assertEquals(1, count(received));
        View row = row(received, 0);
        assertEquals("订单编号:5002", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("进行中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        clickRow(received, 0);
        AppealDetailActivity detail = next(centre, AppealDetailActivity.class);
        // A received appeal's detail hides the close button: only the appellant may close an
        // appeal.
        assertEquals("我收到的申诉", text(detail, R.id.tv_title_appeal));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_cancelappeal).getVisibility());
    }

    /** J33: answer the seller's appeal, ask the platform in, ask to cancel the task and take it back. */
    @Test
    public void actOnAReceivedAppeal() {
        // The discussion is read from the views, so the wait covers its load; the seller's opening
        // line carries the 申诉人 prefix.
        AppealDetailActivity detail = openReceivedAppeal();
        await(() -> discussion(detail).size() == 1);
        assertTrue(discussion(detail).get(0).startsWith("申诉人:请尽快追加图文评价"));

        click(detail, R.id.btn_replyappeal);
        AppealReplyActivity reply = next(detail, AppealReplyActivity.class);
        // A reply of spaces only is refused like an empty one.
        type(reply, R.id.et_appealtext, "  ");
        click(reply, R.id.btn_confirm);
        assertEquals("请回复申诉", lastToast());
        type(reply, R.id.et_appealtext, "已追加图文评价");
        click(reply, R.id.btn_confirm);
        // The new reply is appended after the seller's line, with the 被申诉人[用户] prefix and without
        // its time.
        await(() -> discussion(detail).size() == 2);
        assertEquals("被申诉人[用户]:已追加图文评价", discussion(detail).get(1));
        assertTrue(reply.isFinishing());

        // Asking the platform in goes through a confirm dialog. Afterwards the button reads 平台已介入
        // and is disabled, and the appeal's platjoin is 1.
        click(detail, R.id.btn_platjoinappeal);
        confirmDialog();
        await(() -> "平台已介入".equals(text(detail, R.id.btn_platjoinappeal)));
        assertFalse(detail.findViewById(R.id.btn_platjoinappeal).isEnabled());
        assertEquals(1, appeal(5002).getIntValue("platjoin"));

        // The same button both asks to cancel the task and withdraws that request; its text tells
        // which it will do next.
        assertEquals("我不想做了，申请取消这个任务", text(detail, R.id.btn_applycancelorder));
        click(detail, R.id.btn_applycancelorder);
        CancelTaskAppealActivity cancel = next(detail, CancelTaskAppealActivity.class);
        click(cancel, R.id.btn_cancel);
        assertEquals("请先选择取消理由", lastToast());
        RadioGroup reasons = (RadioGroup) cancel.findViewById(R.id.rg_cancel_reason);
        ((RadioButton) reasons.getChildAt(2)).performClick();
        click(cancel, R.id.btn_cancel);
        await(() -> "已申请取消任务".equals(lastToast()));
        // The request is stored on the appeal: cancelorder 1, with the buyer recorded as
        // applycanceluser.
        assertEquals(1, appeal(5002).getIntValue("cancelorder"));
        assertEquals(10001, appeal(5002).getIntValue("applycanceluser"));
        await(() -> "我点错了，取消申请，继续完成任务".equals(text(detail, R.id.btn_applycancelorder)));
        // the discussion reloaded on the change must not answer after the next step (its state would be the old one)
        settleCalls();

        // Withdrawing goes through a confirm dialog. It resets cancelorder to 0, and the button
        // returns to its first text.
        click(detail, R.id.btn_applycancelorder);
        confirmDialog();
        await(() -> "已取消申请".equals(lastToast()));
        assertEquals(0, appeal(5002).getIntValue("cancelorder"));
        assertEquals("我不想做了，申请取消这个任务", text(detail, R.id.btn_applycancelorder));
    }

    // ---- rules and branches the jobs rest on ----

    /** The seller asked to cancel: the buyer sees why, agrees, the order is cancelled and the appeal ends. */
    @Test
    public void agreeingToTheSellersCancelEndsAppealAndOrder() throws Exception {
        // The seller asks to cancel over HTTP with reason 2 before the buyer opens the appeal, so
        // the button offers to agree instead.
        asSeller("app!applyCancelOrder.htm", "orderid=5002&task_type=1&reason=2");
        AppealDetailActivity detail = openReceivedAppeal();
        await(() -> "同意商家申请，取消这个任务".equals(text(detail, R.id.btn_applycancelorder)));
        // the seller's reason comes with the discussion, which loads after the button shows
        settleCalls();

        click(detail, R.id.btn_applycancelorder);
        // Reason 2 is shown as element 1 of the seller's reason array, so the stored reason counts
        // from 1.
        String[] sellerReasons = detail.getResources().getStringArray(R.array.reason_cancel_task_seller_pay);
        assertEquals(sellerReasons[1], dialogText(R.id.msg));
        confirmDialog();
        await(() -> "已同意取消任务".equals(lastToast()));
        // Agreeing closes the appeal (status 2) and records cancelorder 2. It also adds a canceled
        // key to the order and hides the bottom buttons and the cancel row.
        assertEquals(2, appeal(5002).getIntValue("status"));
        assertEquals(2, appeal(5002).getIntValue("cancelorder"));
        assertTrue(order(5002).containsKey("canceled"));
        await(() -> detail.findViewById(R.id.lin_bottombtn).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.rl_cancel).getVisibility());
    }

    /** Picking the second picture again replaces it: the appeal carries two pictures, the new one second. */
    @Test
    public void repickingTheSecondPictureReplacesIt() throws Exception {
        TaskDetailActivity detail = openTaskDetail(5001);
        click(detail, R.id.btn_task_action_2);
        AppealAddActivity add = next(detail, AppealAddActivity.class);
        click(add, R.id.layout_type);
        ChooseAppealTypeActivity choose = next(add, ChooseAppealTypeActivity.class);
        clickRow((ListView) choose.findViewById(R.id.appealtypelist), 1);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent,
                shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        type(add, R.id.et_appealtext, "商家未返款");

        pickPicture(add, R.id.btn_appealimg, Color.RED);
        pickPicture(add, R.id.btn_appealimg2, Color.BLUE);
        // mImgurl is read by reflection before the repick. It holds the picked URLs joined by
        // commas, first slot first.
        java.lang.reflect.Field picked = AppealAddActivity.class.getDeclaredField("mImgurl");
        picked.setAccessible(true);
        String[] before = ((String) picked.get(add)).split(",");
        // The clock moves 10 ms before the second slot is picked again. The new second URL must
        // then differ from the earlier one, while the first URL stays.
        passTime(10);
        pickPicture(add, R.id.btn_appealimg2, Color.GREEN);
        click(add, R.id.btn_confirm);
        await(() -> "已提交申诉".equals(lastToast()));

        String[] urls = appeal(5001).getString("appealimg").split(",");
        assertEquals(2, urls.length);
        assertEquals(before[0], urls[0]);
        assertFalse(before[1].equals(urls[1]));
        // The replacing picture must have been stored on the server too.
        assertNotNull(server.file(urls[1].substring(urls[1].lastIndexOf('/') + 1)));
    }

    /** Only the appellant may close an appeal; after closing, the centre's list shows it finished. */
    @Test
    public void closingMyAppealUpdatesTheCentre() throws Exception {
        fileAppealAsBuyer(5001, "返款问题", "商家未返款");
        final AppealListActivity centre = openAppealCentre();
        await(() -> count(lists(centre).get(0)) == 1);
        ListView mine = lists(centre).get(0);
        clickRow(mine, 0);
        AppealDetailActivity detail = next(centre, AppealDetailActivity.class);
        // Opened from the first tab, the detail shows the close button that a received appeal
        // hides.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_cancelappeal).getVisibility());

        click(detail, R.id.btn_cancelappeal);
        // Closing asks for confirmation with this message. Once confirmed, the appeal's status is
        // 2 and the detail screen finishes.
        assertEquals("确定要完结此申诉？", dialogText(R.id.msg));
        confirmDialog();
        await(() -> "申诉已完结".equals(lastToast()));
        assertEquals(2, appeal(5001).getIntValue("status"));
        assertTrue(detail.isFinishing());
        // The centre stays open, and its first row must come to show 已完结 without being reopened.
        await(() -> "已完结".equals(((TextView) row(lists(centre).get(0), 0).findViewById(R.id.tv_status)).getText().toString()));
    }

    // ---- steps ----

    /** As waitFor, letting the clock run too: pages and lists are laid out on the display's frames. */
    static void await(Callable<Boolean> condition) {
        // Each poll adds 16 ms of simulated time before the check, about one frame at 60 Hz, so
        // work posted with a delay or tied to the next frame gets to run.
        waitFor(() -> {
            passTime(16);
            return condition.call();
        });
    }

    static MainActivityNew signIn() {
        // Signs in as the buyer 10001 on the splash screen. Moving the clock 2100 ms lets the
        // splash pass before the wait for the main screen it starts.
        Activity splash = startSignedIn("13800000001", "123456");
        passTime(2100);
        return waitNext(splash, MainActivityNew.class);
    }

    /** Taps a tab of the bottom bar (a radio button: it has no click listener) until its page shows the view. */
    static void tab(final MainActivityNew main, int tab, final int shows) {
        main.findViewById(tab).performClick();
        await(() -> main.findViewById(shows) != null);
    }

    private static AppealListActivity openAppealCentre() {
        MainActivityNew main = signIn();
        // The centre is reached from the rl_shensu row of the user tab.
        tab(main, R.id.rb_bar_user, R.id.rl_shensu);
        click(main, R.id.rl_shensu);
        final AppealListActivity centre = next(main, AppealListActivity.class);
        // Returns only once both pages exist and the received list has rows, so callers can use
        // list index 1 right away.
        await(() -> lists(centre).size() == 2 && count(lists(centre).get(1)) > 0);
        return centre;
    }

    private static AppealDetailActivity openReceivedAppeal() {
        AppealListActivity centre = openAppealCentre();
        clickText(centre, "我收到的申诉");
        // Opens the first received appeal, which here is the seller's appeal on order 5002.
        clickRow(lists(centre).get(1), 0);
        return next(centre, AppealDetailActivity.class);
    }

    /** Main -> 任务 -> 未完成的垫付任务 -> 待返款 (order 5001 is paid) -> the order's row -> its detail screen. */
    static TaskDetailActivity openTaskDetail(final long orderid) {
        MainActivityNew main = signIn();
        tab(main, R.id.rb_bar_task, R.id.lin_paytask_unfinished);
        click(main, R.id.lin_paytask_unfinished);
        final MyUnfinishedPayTaskHzmActivity tasks = next(main, MyUnfinishedPayTaskHzmActivity.class);
        passTime(100);
        clickText(tasks, "待返款");
        // The lambda cannot assign outer locals, so it stores the list index and row index it
        // finds in this array; both stay -1 until a row matches.
        final int[] at = {-1, -1};
        await(() -> {
            List<ListView> lists = lists(tasks);
            for (int l = 0; l < lists.size(); l++) {
                for (int i = 0; i < count(lists.get(l)); i++) {
                    // Rows are matched on the TaskData id against orderid, across every list on
                    // screen, since the page that holds the order is not fixed.
                    if (((TaskData) items(lists.get(l)).getItem(i)).getId() == orderid) {
                        at[0] = l;
                        at[1] = i;
                        return true;
                    }
                }
            }
            return false;
        });
        clickRow(lists(tasks).get(at[0]), at[1]);
        final TaskDetailActivity detail = next(tasks, TaskDetailActivity.class);
        // Waiting for the enabled action button makes sure the detail has loaded before the screen
        // is returned.
        await(() -> detail.findViewById(R.id.btn_task_action_2).isEnabled());
        return detail;
    }

    /** Taps an image slot; the picker (the Android host) hands back a picture file, which is uploaded. */
    private static void pickPicture(final AppealAddActivity add, final int slot, int color) throws Exception {
        await(() -> {
            // The slot's view id serves as the request code, so a match proves that this slot's
            // picker was asked for.
            add.findViewById(slot).performClick();
            // refused ("请稍等。。") until the upload token has come; each screen started is listed too (code -1)
            return shadowOf(add).peekNextStartedActivityForResult() != null
                    && shadowOf(add).peekNextStartedActivityForResult().requestCode == slot;
        });
        // The picker is asked for with a chooser intent; taking it off the queue here leaves the
        // queue empty for the next pick.
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A 40 by 30 picture filled with the given colour is written as PNG to the cache and
        // handed back as the chosen file's Uri; different colours make the picks differ.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick-" + slot + ".png");
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The toast record is reset after the upload toast, so the next wait for 图片上传成功 cannot be
        // met by this one.
        await(() -> "图片上传成功".equals(lastToast()));
        org.robolectric.shadows.ShadowToast.reset();
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // performClick returns true only when the button has a click listener, so the assert also
        // proves the dialog's button is wired.
        assertTrue(dialog.findViewById(R.id.btn_enter).performClick());
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** The discussion lines as shown, without the times. */
    private static List<String> discussion(AppealDetailActivity detail) {
        // Each child of rl_xscl is one discussion entry; only its tv_content text is kept, in
        // display order.
        ViewGroup box = (ViewGroup) detail.findViewById(R.id.rl_xscl);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < box.getChildCount(); i++) {
            lines.add(((TextView) box.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return lines;
    }

    private static android.support.v4.view.ViewPager pager(Activity activity) {
        return (android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager);
    }

    /** The list views on screen, in page order. */
    static List<ListView> lists(Activity activity) {
        List<ListView> found = new ArrayList<>();
        // The search runs depth first from the decor view, so lists come in the order the pages
        // sit in the view tree.
        collect(activity.getWindow().getDecorView(), ListView.class, found);
        return found;
    }

    /**
     * Adds v before its descendants when it has the given type, then recurses into every child, so
     * matches nested inside a match are found too.
     */
    static <T extends View> void collect(View v, Class<T> type, List<T> found) {
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, found);
            }
        }
    }

    /** Clicks the view that shows the given text (a tab title). */
    static void clickText(Activity activity, String label) {
        // Only the first view in tree order whose whole text equals label is clicked; if none
        // matches, the test fails.
        List<TextView> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, texts);
        for (TextView t : texts) {
            if (label.equals(t.getText().toString())) {
                assertTrue(t.performClick());
                return;
            }
        }
        throw new AssertionError("no view shows " + label);
    }

    /** The list's own rows, without the footer a SuperListview adds. */
    static ListAdapter items(ListView list) {
        ListAdapter a = list.getAdapter();
        // A SuperListview's footer wraps the adapter in HeaderViewListAdapter. Unwrapping it makes
        // counts and positions refer to data rows only.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static int count(ListView list) {
        // A list with no adapter yet counts as empty, so polls can run before the data arrives.
        return items(list) == null ? 0 : items(list).getCount();
    }

    /** A row as the list draws it. */
    static View row(ListView list, int position) {
        // A fresh row is built with a null convertView, so it can be read before the list has laid
        // anything out.
        return items(list).getView(position, null, list);
    }

    static void clickRow(ListView list, int position) {
        // The row id comes from the unwrapped adapter. performItemClick returns true only when an
        // item click listener is set.
        assertTrue(list.performItemClick(row(list, position), position, items(list).getItemId(position)));
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    // ---- server side ----

    private static JSONObject appeal(long orderid) {
        // Holding the lock on server keeps the read from overlapping the server thread's writes;
        // the first appeal on the order is returned.
        synchronized (server) {
            for (Object o : server.db().getJSONArray("appeals")) {
                if (((JSONObject) o).getLongValue("orderid") == orderid) {
                    return (JSONObject) o;
                }
            }
        }
        throw new AssertionError("no appeal on order " + orderid);
    }

    private static JSONObject order(long id) {
        synchronized (server) {
            for (Object o : server.db().getJSONArray("orders")) {
                if (((JSONObject) o).getLongValue("id") == id) {
                    return (JSONObject) o;
                }
            }
        }
        throw new AssertionError("no order " + id);
    }

    /** The buyer files an appeal from another device (before this app signs in). */
    private static void fileAppealAsBuyer(long orderid, String type, String reason) throws Exception {
        // A fresh token for the buyer is fetched over HTTP, separate from the app's own sign-in.
        String token = login("13800000001");
        // Type and reason are URL-encoded twice, so a space becomes + and then %2B in the query.
        String res = get("app!newAddAppeal.htm?userid=10001&token=" + token + "&beuserid=10002&task_type=1&orderid=" + orderid
                + "&appealtype=" + enc(enc(type)) + "&appealreason=" + enc(enc(reason)));
        // Status 0 means the server accepted the appeal; otherwise the raw answer becomes the
        // failure message.
        assertEquals(res, 0, JSON.parseObject(res).getIntValue("status"));
    }

    /** The seller acts in the seller's app. */
    static void asSeller(String path, String query) throws Exception {
        // Runs any seller action: the seller's id and a fresh seller token come first, then the
        // caller's query; status 0 is required.
        String res = get(path + "?userid=10002&token=" + login("13800000002") + "&" + query);
        assertEquals(res, 0, JSON.parseObject(res).getIntValue("status"));
    }

    private static String login(String username) throws Exception {
        // The token is read from the user object of the login answer; both users log in with the
        // same password.
        return JSON.parseObject(get("u!login.htm?username=" + username + "&password=123456"))
                .getJSONObject("user").getString("token");
    }

    static String enc(String s) throws Exception {
        // UTF-8 form encoding, so Chinese text becomes percent-escaped bytes.
        return URLEncoder.encode(s, "UTF-8");
    }

    static String get(String path) throws Exception {
        // Paths are relative to server.url(). Only the body of a successful answer is read, since
        // getInputStream throws on an error status.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read reports the end. The bytes are decoded as UTF-8 only once all have
            // arrived, so a character split across two reads stays whole.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
