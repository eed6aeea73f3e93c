/*
 * Robolectric tests drive the app's home-screen jobs end to end against an in-process test server.
 * Tests seed or read that server's JSON tables (users, buyers, orders, signins, adtakes, tasks,
 * links) while holding the server's lock. Each job test signs in through the splash screen and
 * walks from screen to screen by clicking views and following started activities. It moves the
 * scheduler clock with passTime and polls with await until network answers reach the UI. The
 * static helpers at the end find visible text in view trees, read server rows by key, make direct
 * network calls through one-slot callbacks, and build intents for screens that receive their data
 * as extras.
 */
package com.velvivan.hzm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.velvivan.hzm.AppTest;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.AdPromoteTaskAcitivty;
import com.velvivan.hzm.activity.BindUserActivity;
import com.velvivan.hzm.activity.BindingTaskActivity;
import com.velvivan.hzm.activity.CheckActivity;
import com.velvivan.hzm.activity.CheckGameActivity;
import com.velvivan.hzm.activity.ChooseTaskAccountActivity;
import com.velvivan.hzm.activity.DispatchTaskActivityNew;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.MessageDetailActivity;
import com.velvivan.hzm.activity.NoviceListActivity;
import com.velvivan.hzm.activity.PromoteActivity;
import com.velvivan.hzm.activity.SplashActivity;
import com.velvivan.hzm.activity.TaskDetailActivity;
import com.velvivan.hzm.activity.WebActivity;
import com.velvivan.hzm.activity.WebTaskActivity;
import com.velvivan.hzm.data.AdPromoteTaskResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.service.GeTuiIntentService;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.Call;

/** J13-J19: the home dashboard, automatic dispatch and its settings, check-in, novice tasks, the ad task, invites. */
public class HomeJobsTest extends AppTest {

    /** The seeded user with an approved Taobao buyer account (tb_zhangsan) and a JD one under review. */
    static final String USER = "13800000001";

    // ---- jobs ----

    /** J13: Main -> 首页: balances, notice, newest message, novice count, ad, bubbles of taken tasks, a running dispatch. */
    @Test
    public void homeShowsTheDashboard() {
        // A trigger entry is put on the user's row before sign-in, so the home screen finds a
        // dispatch already running; the test later checks this through the 接单中 button and tv_time.
        synchronized (server) {
            JSONObject trigger = new JSONObject();
            // bindids holds buyer account id 1, the same id the dispatch test later expects the
            // server to store once switch_tb is turned on.
            trigger.put("bindids", new JSONArray(java.util.Collections.singletonList((Object) 1)));
            trigger.put("itime", "2024-06-01 10:00:00");
            user(10001).put("trigger", trigger);
        }
        MainActivityNew main = home();
        // Balances arrive from the network, so the first figure is waited for; tv_remoney is then
        // asserted directly, on the assumption that it was filled by the same answer.
        await(() -> "20".equals(text(main, R.id.tv_getmoney)));
        assertEquals("100", text(main, R.id.tv_remoney));
        await(() -> "【重要】平台返款规则调整".equals(text(main, R.id.tv_notice)));
        // The notice colour is compared as the resolved int of red_400, so any change to that
        // colour resource breaks this check.
        assertEquals(main.getResources().getColor(R.color.red_400), ((TextView) main.findViewById(R.id.tv_notice)).getCurrentTextColor());
        assertEquals("您的买号 tb_zhangsan 已审核通过", text(main, R.id.tv_msg));
        // The novice count is shown in parentheses; with two novice tasks on the server,
        // layout_newhand is visible and the teaching layout is gone.
        assertEquals("(2)", text(main, R.id.tv_newhandnum));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_newhand).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layout_newhandteach).getVisibility());
        // The ad view's tag holds the ad task once it has loaded; adPromotionTask reads the same
        // tag as an AdPromoteTaskResult.
        await(() -> main.findViewById(R.id.gifiv).getTag() != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.gifiv).getVisibility());
        await(() -> "接单中".equals(text(main, R.id.btn_dispatch)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_time).getVisibility());
        // tv_time only has to be non-empty; its exact text is not checked.
        assertTrue(text(main, R.id.tv_time).length() > 0);

        // The bubbles of tasks just taken by users come up after a few seconds.
        final ViewGroup bubbles = (ViewGroup) main.findViewById(R.id.bubblelayout);
        // The bubbles are expected only after about six seconds of scheduler time, so the clock is
        // moved past that before polling starts.
        passTime(6100);
        await(() -> {
            // Each poll adds another 100 ms so that further delayed posts can run; without this
            // the scheduler might never reach the point where a bubble is added.
            passTime(100);
            return shows(bubbles, "接单成功,预计收益");
        });
    }

    /** J14: 首页 -> 接单 -> (no platform on: refused) Taobao on -> waiting; the minute's poll brings a task -> dialog -> its detail. */
    @Test
    public void dispatchTakesATaskAndOpensIt() {
        // dispatchScreen returns only once tb_zhangsan is shown, so the account list has loaded;
        // the second account carries a suffix showing it is under review.
        DispatchTaskActivityNew dispatch = dispatchScreen(home());
        assertTrue(shows(dispatch, "jd_zhangsan(审核中)"));
        // With no platform switched on, the dispatch button is refused with a toast and the
        // server's trigger stays absent, so no dispatch was started.
        click(dispatch, R.id.btn_dispatch);
        assertEquals("当前未选择任何接单账号", lastToast());
        assertNull(user(10001).get("trigger"));

        // The switch's label is asserted before the click, which ties this test to that layout
        // text.
        assertEquals("用于接单", text(dispatch, R.id.switch_tb));
        dispatch.findViewById(R.id.switch_tb).performClick();
        click(dispatch, R.id.btn_dispatch);
        await(() -> "接单中".equals(text(dispatch, R.id.btn_dispatch)));
        assertEquals(View.VISIBLE, dispatch.findViewById(R.id.btn_close).getVisibility());
        assertTrue(shows(dispatch, "tb_zhangsan(接单中)"));
        // The server row is read under the server's lock, because the server thread may be writing
        // to it.
        synchronized (server) {
            assertEquals(1, user(10001).getJSONObject("trigger").getJSONArray("bindids").getIntValue(0));
        }

        // The screen polls once a minute, so advancing 60 s lets the poll fire; the test then
        // expects the server to have assigned task 101.
        passTime(60 * 1000);
        await(() -> successDialog() != null);
        // The dialog's custom view shows the task price and the commission with one decimal and
        // the 元 suffix, for example 88.0元.
        View box = successDialog().getCustomView();
        assertEquals("88.0元", ((TextView) box.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("6.5元", ((TextView) box.findViewById(R.id.tv_money)).getText().toString());
        // Taking a task ends the dispatch: the button goes back to 接单 and the trigger is cleared
        // on the server.
        assertEquals("接单", text(dispatch, R.id.btn_dispatch));
        // order returns null when no row matches, which is why the assertion below carries its own
        // message.
        JSONObject order = order(101);
        assertNotNull("no order for task 101", order);
        assertEquals("tb_zhangsan", order.getString("tbuser"));
        assertNull(user(10001).get("trigger"));

        // The dialog closes after three seconds and then opens the task's detail, so 3000 ms are
        // passed before the started activity is checked.
        passTime(3000);
        TaskDetailActivity detail = next(dispatch, TaskDetailActivity.class);
        // The detail screen is keyed by the order's own id, not by task id 101, and it receives a
        // taskType extra of 1.
        assertEquals(order.getLongValue("id"), detail.getIntent().getLongExtra("id", 0));
        assertEquals(1, detail.getIntent().getIntExtra("taskType", 0));
    }

    /** J15: 接单 -> Taobao settings: two accounts (the refused one tells why), filters chosen, saved; dispatch reads them back. */
    @Test
    public void dispatchSettingsPerPlatformAreSaved() {
        // A second buyer account, id 3, is added with the same type value as account 1, status 2
        // and a reason string, so the settings list holds two accounts.
        synchronized (server) {
            JSONObject b = new JSONObject();
            b.put("id", 3);
            b.put("userid", 10001);
            b.put("type", 1);
            b.put("tbuser", "tb_zhangsan2");
            b.put("status", 2);
            b.put("reason", "截图不清晰");
            server.db().getJSONArray("buyers").add(b);
        }
        DispatchTaskActivityNew dispatch = dispatchScreen(home());
        // The account summary inside fl_set_tb_get is checked before the settings screen is
        // opened.
        assertTrue(shows(dispatch.findViewById(R.id.fl_set_tb_get), "tb_zhangsan"));
        click(dispatch, R.id.fl_set_tb_get);
        ChooseTaskAccountActivity settings = next(dispatch, ChooseTaskAccountActivity.class);
        RadioGroup accounts = (RadioGroup) settings.findViewById(R.id.rg_accounts);
        // Waiting for the second account's text shows the list has loaded; exactly one radio
        // button, the account already chosen, is checked.
        await(() -> shows(accounts, "tb_zhangsan2"));
        assertTrue(shows(accounts, "tb_zhangsan"));
        assertEquals(1, checkedCount(accounts));

        // The refused account can't be picked: it says why.
        assertTrue(findText(accounts, "tb_zhangsan2").getWidth() > 0);
        findText(accounts, "tb_zhangsan2").performClick();
        // Clicking the refused account opens a MaterialDialog with its reason instead of checking
        // it; getLatestDialog returns the newest dialog shown.
        MaterialDialog why = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(why.getContentView().getText().toString().contains("截图不清晰"));
        why.dismiss();

        // These clicks choose the filter radio buttons; choosing the pay type makes fl_moneyrange
        // visible, which is checked before the return type is picked.
        settings.findViewById(R.id.rb_task_normal).performClick();
        settings.findViewById(R.id.rb_devicetype_mob).performClick();
        settings.findViewById(R.id.rb_pay_type_pay).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fl_moneyrange).getVisibility());
        settings.findViewById(R.id.rb_pay_back_plat).performClick();
        // tv_right saves the settings; on success a toast is shown and the settings screen
        // finishes.
        click(settings, R.id.tv_right);
        await(() -> "保存成功".equals(lastToast()));
        assertTrue(settings.isFinishing());
        synchronized (server) {
            // Preferences are stored per platform under sendacc, here under the key "1"; the
            // chosen account and each picked filter read back as 1.
            JSONObject pref = user(10001).getJSONObject("sendacc").getJSONObject("1");
            assertEquals(1, pref.getIntValue("bindid"));
            assertEquals(1, pref.getIntValue("specialtype"));
            assertEquals(1, pref.getIntValue("devicetype"));
            assertEquals(1, pref.getIntValue("paytype"));
            assertEquals(1, pref.getIntValue("backtype"));
            // the range left at the bar's top is "no limit"
            assertEquals(1550, pref.getIntValue("price_max"));
            assertEquals(0, pref.getIntValue("status"));
        }

        // Back on the dispatch screen the saved account is switched on for taking orders.
        dispatch.onResume();
        await(() -> ((Checkable) dispatch.findViewById(R.id.switch_tb)).isChecked());
    }

    /** J16: 首页 -> check-in: today's ranking, then 今日签到 pays a prize into the commission account. */
    @Test
    public void dailyCheckIn() {
        // Another user's sign-in is seeded with the current time, so it falls into today's
        // ranking.
        synchronized (server) {
            JSONObject other = new JSONObject();
            other.put("userid", 10002);
            other.put("username", "13800000002");
            other.put("money", 5.0);
            other.put("itime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            server.db().getJSONArray("signins").add(other);
        }
        MainActivityNew main = home();
        // iv_right on Main opens the check-in screen.
        click(main, R.id.iv_right);
        CheckActivity check = next(main, CheckActivity.class);
        // The summary starts with a total of 0 days; the ranking shows the top user's name masked
        // with four asterisks and the amount with the 金 suffix.
        await(() -> text(check, R.id.tv_signinmsg).startsWith("已累计签到0天"));
        assertEquals(View.VISIBLE, check.findViewById(R.id.btn_todaycheck).getVisibility());
        assertEquals("138****0002", text(check, R.id.tv_top1));
        assertEquals("5.0金", text(check, R.id.tv_top1money));
        // rows counts list items whose adapter item is non-null; the single row here is the seeded
        // sign-in.
        assertEquals(1, rows(TaskTestBase.listIn(check.findViewById(R.id.mylist))));

        click(check, R.id.btn_todaycheck);
        await(() -> check.findViewById(R.id.lin_todayget).getVisibility() == View.VISIBLE);
        // The test does not fix the prize, so it is taken from the server as the rise in gold
        // above the seeded 20.0. For example, gold 23.5 gives a prize of 3.5, and the screen must
        // show "3.5" through String.valueOf.
        double prize;
        synchronized (server) {
            prize = user(10001).getDoubleValue("gold") - 20.0;
        }
        assertTrue(prize > 0);
        assertEquals(String.valueOf(prize), text(check, R.id.tv_todaymoney));
        assertEquals(View.GONE, check.findViewById(R.id.btn_todaycheck).getVisibility());
        assertTrue(text(check, R.id.tv_signinmsg).startsWith("已累计签到1天"));
        // The user's own sign-in joins the list, which makes two rows.
        assertEquals(2, rows(TaskTestBase.listIn(check.findViewById(R.id.mylist))));
    }

    /** J17: 首页 -> 新手任务: two tasks; the binding task pays once all is bound; the tutorial opens as a web task. */
    @Test
    public void noviceTasks() {
        MainActivityNew main = home();
        // The novice layout becomes visible only after the novice data has arrived.
        await(() -> main.findViewById(R.id.layout_newhand).getVisibility() == View.VISIBLE);
        assertTrue(shows(main.findViewById(R.id.layout_newhand), "新手任务"));
        click(main, R.id.layout_newhand);
        NoviceListActivity list = next(main, NoviceListActivity.class);
        ListView tasks = (ListView) list.findViewById(R.id.lv_newhand);
        // Both tasks must be in the adapter before clicking by position; item 0 is the binding
        // task and item 1 is the tutorial.
        await(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 2);

        clickItem(tasks, 0);
        BindingTaskActivity binding = next(list, BindingTaskActivity.class);
        // The commit button becomes clickable once the binding status has loaded; each field then
        // reads 已绑定 and the bank account is shown masked.
        await(() -> binding.findViewById(R.id.btn_commit).isClickable());
        assertEquals("已绑定", text(binding, R.id.tv_detail_qq));
        assertEquals("已绑定", text(binding, R.id.tv_detail_idcard));
        assertEquals("已绑定", text(binding, R.id.tv_detail_buyer));
        assertEquals("张三 6222************001", text(binding, R.id.tv_bank_account));
        click(binding, R.id.btn_commit);
        await(() -> "领取成功".equals(lastToast()));
        assertEquals("奖励已领取", text(binding, R.id.btn_commit));
        // The claimed task id 1001 is recorded in the user's newhand array, and the score then
        // reads 50.
        synchronized (server) {
            assertTrue(user(10001).getJSONArray("newhand").contains(1001));
            assertEquals(50, user(10001).getIntValue("score"));
        }

        // The tutorial opens a WebTaskActivity whose url carries the guide page, task id 1002 and
        // the user id as parameters.
        clickItem(tasks, 1);
        WebTaskActivity web = next(list, WebTaskActivity.class);
        assertEquals("新手教学", web.getIntent().getStringExtra("title"));
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.contains("inspage!buyerGuide.htm") && url.contains("taskid=1002") && url.contains("userid=10001"));
    }

    /** J18: the ad task (by intent, as the host hands it over): missing fields, a screenshot uploaded, submitted, reviewed. */
    @Test
    public void adPromotionTask() throws IOException {
        MainActivityNew main = home();
        await(() -> main.findViewById(R.id.gifiv).getTag() != null);
        // The ad task is taken from the ad view's tag and handed to the screen as JSON in the task
        // extra.
        final AdPromoteTaskAcitivty ad = openAdTask((AdPromoteTaskResult) main.findViewById(R.id.gifiv).getTag());
        assertEquals("开卡有礼", text(ad, R.id.tv_title));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.rl_action_jdb).getVisibility());

        // Submission is checked in order: empty fields first, then a missing picture, each refused
        // with its own toast.
        click(ad, R.id.btn_submit_jdb);
        assertEquals("请填写完整信息！", lastToast());
        type(ad, R.id.et_mobile_jdb, "13900001111");
        type(ad, R.id.et_idcard_jdb, "33010619900101123X");
        click(ad, R.id.btn_submit_jdb);
        assertEquals("请先上传图片！", lastToast());

        // The upload click is repeated inside the poll until an activity for result has been
        // started.
        await(() -> {
            click(ad, R.id.iv_upload_jdb);
            return shadowOf(ad).peekNextStartedActivityForResult() != null;
        });
        // The picker's result is replaced with a file Uri pointing to a generated picture, which
        // the screen then uploads.
        ShadowActivity.IntentForResult pick = shadowOf(ad).getNextStartedActivityForResult();
        shadowOf(ad).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("card"))));
        // Once the upload is done, submit no longer refuses at once.
        await(() -> {
            // Toasts are reset before each try so that only this click's toast is seen. While the
            // upload is still running, submit refuses at once with a toast; a null toast means the
            // click went on to the network.
            ShadowToast.reset();
            click(ad, R.id.btn_submit_jdb);
            return lastToast() == null;
        });
        await(() -> "上传成功，请等待审核！".equals(lastToast()));
        JSONObject take = adTake(10001);
        assertEquals(0, take.getIntValue("status"));
        assertEquals("13900001111", take.getString("mobile"));
        assertEquals("33010619900101123X", take.getString("userdata_1"));
        // imgs holds the full url of the uploaded image. Removing the server url leaves the stored
        // file key, which starts with 10001-1- and must exist on the server.
        String key = take.getString("imgs").substring(server.url().length());
        assertTrue(key, key.startsWith("10001-1-"));
        assertNotNull(server.file(key));

        // Under review, then approved by the platform: the reward is in the commission account.
        AdPromoteTaskAcitivty review = openAdTask(fetchAdTask());
        assertEquals(View.VISIBLE, review.findViewById(R.id.rl_getmoney_jdb).getVisibility());
        assertEquals("信息已提交，系统审核中", text(review, R.id.tv_getmsg));
        assertEquals("手机：13900001111", text(review, R.id.tv_mobile_jdb));
        // review(10001, 1) approves the task through the server's admin endpoint; the reopened
        // screen then reports the reward, and gold rises from the seeded 20.0 to 25.0.
        review(10001, 1);
        review = openAdTask(fetchAdTask());
        assertEquals("审核通过，奖励已经发放到佣金账户中", text(review, R.id.tv_getmsg));
        synchronized (server) {
            assertEquals(25.0, user(10001).getDoubleValue("gold"), 0.001);
        }
    }

    /** J19: Me -> 推广赚金: invite counts; 邀请 copies the share text with a short link; a count opens its detail page. */
    @Test
    public void promoteAndInvite() {
        // A task row sent by user 10004 is seeded so the invite counts show one invited user who
        // has sent a task.
        synchronized (server) {
            // the invited user 10004 has sent a task as a seller
            JSONObject sent = new JSONObject();
            sent.put("id", 199);
            sent.put("userid", 10004);
            server.db().getJSONArray("tasks").add(sent);
        }
        MainActivityNew main = signIn(USER);
        // rb_bar_user switches Main to the user tab, whose rl_promote may be null until the tab's
        // views exist, hence the wait.
        main.findViewById(R.id.rb_bar_user).performClick();
        await(() -> main.findViewById(R.id.rl_promote) != null);
        click(main, R.id.rl_promote);
        PromoteActivity promote = next(main, PromoteActivity.class);
        await(() -> "1".equals(text(promote, R.id.tv_totalinvite)));
        assertEquals("已接单0人", text(promote, R.id.rb_buyer_rb1));
        assertEquals("已完成0人", text(promote, R.id.rb_buyer_rb3));
        assertEquals("已发单1人", text(promote, R.id.rb_seller_rb1));
        assertEquals(View.GONE, promote.findViewById(R.id.layout_myinviter).getVisibility());

        // btn_invite is expected to create a short link on the server, copy share text containing
        // it to the clipboard, and show a toast.
        click(promote, R.id.btn_invite);
        await(() -> "推广链接已复制，可以分享给微信、QQ和微博好友哦".equals(lastToast()));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String shared = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(shared, shared.contains("邀请填我的id:10001"));
        JSONObject link;
        synchronized (server) {
            // The first row of the links table is the one this click created; its long url carries
            // uid=10001.
            link = server.db().getJSONArray("links").getJSONObject(0);
        }
        assertTrue(link.getString("url_long"), link.getString("url_long").contains("uid=10001"));
        // The shared text must contain the server url plus the short code followed by a space, so
        // changing that trailing space breaks this check.
        assertTrue(shared, shared.contains(server.url() + link.getString("short") + " "));

        // Clicking the count opens a WebActivity titled 激活用户 on the invite detail page.
        promote.findViewById(R.id.rb_buyer_rb1).performClick();
        WebActivity page = next(promote, WebActivity.class);
        assertEquals("激活用户", page.getIntent().getStringExtra("title"));
        assertTrue(page.getIntent().getStringExtra("url").contains("inspage!inviteTakedDetail.htm"));
    }

    // ---- rules the jobs rest on ----

    /** A pushed task while Main shows a running dispatch: the ring stops, the dialog shows, then the task's detail. */
    @Test
    public void pushedTaskStopsTheHomeDispatchAndOpensTheTask() {
        synchronized (server) {
            JSONObject trigger = new JSONObject();
            trigger.put("bindids", new JSONArray(java.util.Collections.singletonList((Object) 1)));
            trigger.put("itime", "2024-06-01 10:00:00");
            user(10001).put("trigger", trigger);
        }
        MainActivityNew main = home();
        await(() -> "接单中".equals(text(main, R.id.btn_dispatch)));

        // The server matches a task and pushes it through GeTui.
        String pushed = waitResult();
        JSONObject task = JSON.parseObject(pushed);
        // The intent imitates a push message, with action ACTION_MESSAGE_DATA and the payload
        // extra; it is delivered by creating the service and calling startCommand.
        Intent message = new Intent(RuntimeEnvironment.getApplication(), GeTuiIntentService.class)
                .setAction(GTIntentService.ACTION_MESSAGE_DATA).putExtra(GTIntentService.EXTRA_PAYLOAD, pushed);
        Robolectric.buildService(GeTuiIntentService.class, message).create().startCommand(0, 1);
        // The push ends the home dispatch, setting the button back to 接单, and shows the success
        // dialog; after 3 s the task's detail opens.
        await(() -> "接单".equals(text(main, R.id.btn_dispatch)));
        await(() -> successDialog() != null);
        passTime(3000);
        TaskDetailActivity detail = next(main, TaskDetailActivity.class);
        // The detail's id must equal the id in the pushed JSON.
        assertEquals(task.getLongValue("id"), detail.getIntent().getLongExtra("id", 0));
    }

    /** Closing a running dispatch stops it on the server; a platform without an account sends the user to bind one. */
    @Test
    public void closingDispatchAndUnboundPlatform() {
        // The mls platform has no bound account, yet its settings row fl_set_mls is visible and
        // fl_set_mls_no stays gone; clicking the row offers to bind an account.
        DispatchTaskActivityNew dispatch = dispatchScreen(home());
        assertEquals(View.VISIBLE, dispatch.findViewById(R.id.fl_set_mls).getVisibility());
        assertEquals(View.GONE, dispatch.findViewById(R.id.fl_set_mls_no).getVisibility());
        assertTrue(shows(dispatch.findViewById(R.id.fl_set_mls), "美丽说账号设置"));
        click(dispatch, R.id.fl_set_mls);
        MaterialDialog bind = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("你还没有绑定美丽说账号，立即去绑定吧", bind.getContentView().getText().toString());
        // The neutral button leads to BindUserActivity.
        bind.getActionButton(DialogAction.NEUTRAL).performClick();
        next(dispatch, BindUserActivity.class);

        dispatch.findViewById(R.id.switch_tb).performClick();
        click(dispatch, R.id.btn_dispatch);
        await(() -> "接单中".equals(text(dispatch, R.id.btn_dispatch)));
        // btn_close stops the dispatch; the button goes back to 接单 and the trigger is removed on
        // the server.
        click(dispatch, R.id.btn_close);
        await(() -> "接单".equals(text(dispatch, R.id.btn_dispatch)));
        assertNull(user(10001).get("trigger"));
        // No poll is left running: a minute later nothing was taken.
        passTime(61 * 1000);
        assertNull(order(101));
    }

    /** A dispatch the server no longer runs (status 900 on the poll) closes the screen. */
    @Test
    public void dispatchEndedOnTheServerClosesTheScreen() {
        DispatchTaskActivityNew dispatch = dispatchScreen(home());
        dispatch.findViewById(R.id.switch_tb).performClick();
        click(dispatch, R.id.btn_dispatch);
        await(() -> "接单中".equals(text(dispatch, R.id.btn_dispatch)));
        // With the trigger removed, the next minute's poll finds no running dispatch, and the
        // screen finishes.
        synchronized (server) {
            user(10001).remove("trigger");
        }
        passTime(60 * 1000);
        await(dispatch::isFinishing);
    }

    /** A dispatch that ended on the server while the screen was hidden shows as ended when the screen comes back. */
    @Test
    public void dispatchEndedWhileAwayShowsEndedOnReturn() {
        MainActivityNew main = home();
        org.robolectric.android.controller.ActivityController<DispatchTaskActivityNew> screen =
                Robolectric.buildActivity(DispatchTaskActivityNew.class, new Intent(main, DispatchTaskActivityNew.class)).setup();
        DispatchTaskActivityNew dispatch = screen.get();
        await(() -> shows(dispatch, "tb_zhangsan"));
        dispatch.findViewById(R.id.switch_tb).performClick();
        click(dispatch, R.id.btn_dispatch);
        await(() -> "接单中".equals(text(dispatch, R.id.btn_dispatch)));
        // Pause and resume go through the controller so the screen's lifecycle callbacks run; the
        // trigger is removed while the screen is paused, and on resume the screen must show 接单.
        screen.pause();
        synchronized (server) {
            user(10001).remove("trigger");
        }
        screen.resume();
        await(() -> "接单".equals(text(dispatch, R.id.btn_dispatch)));
    }

    /** The fruit machine (by intent) signs in once: its spin shows the prize; a second spin the same day is refused. */
    @Test
    public void fruitMachineSignsInOncePerDay() {
        signIn(USER);
        // The game activity is built without extras; signIn runs first so its requests are made as
        // the signed-in user.
        CheckGameActivity game = Robolectric.buildActivity(CheckGameActivity.class).setup().get();
        click(game, R.id.btn_start);
        // btn_start is disabled while the wheel spins, which blocks a second tap.
        assertFalse(game.findViewById(R.id.btn_start).isEnabled());
        // 3000 ms covers the spin; each poll then adds 200 ms until the result text appears.
        passTime(3000);
        await(() -> {
            passTime(200);
            return text(game, R.id.tv_resultmsg).startsWith("签到成功，获得");
        });
        synchronized (server) {
            // Gold above the seeded 20.0 shows the prize was credited.
            assertTrue(user(10001).getDoubleValue("gold") > 20.0);
        }

        // The second spin uses a fresh instance, so the refusal comes from the server's once-a-day
        // rule rather than from the first screen's disabled button.
        CheckGameActivity again = Robolectric.buildActivity(CheckGameActivity.class).setup().get();
        click(again, R.id.btn_start);
        passTime(3000);
        await(() -> "今天已经签到过了".equals(lastToast()));
    }

    /** A user who was invited sees the inviter and can chat with them. */
    @Test
    public void invitedUserSeesTheInviter() {
        // The invited user signs in, so the inviter block shows ID:10001.
        MainActivityNew main = signIn("13800000004");
        main.findViewById(R.id.rb_bar_user).performClick();
        await(() -> main.findViewById(R.id.rl_promote) != null);
        click(main, R.id.rl_promote);
        PromoteActivity promote = next(main, PromoteActivity.class);
        await(() -> "ID:10001".equals(text(promote, R.id.tv_myinviter_detail)));
        assertEquals(View.VISIBLE, promote.findViewById(R.id.layout_myinviter).getVisibility());
        click(promote, R.id.btn_myinviter_chat);
        MessageDetailActivity chat = next(promote, MessageDetailActivity.class);
        // In the chat intent, r_userid is the inviter and s_userid is the signed-in user.
        assertEquals(10001, chat.getIntent().getIntExtra("r_userid", 0));
        assertEquals(10004, chat.getIntent().getIntExtra("s_userid", 0));
    }

    // ---- steps ----

    /** waitFor with room for a loaded machine: up to 30 s. */
    static void await(Callable<Boolean> condition) {
        // waitFor is retried up to three times: the first two AssertionErrors are swallowed and
        // the third is rethrown, which triples its time limit; any other exception passes straight
        // out.
        for (int i = 0; ; i++) {
            try {
                waitFor(condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) {
                    throw e;
                }
            }
        }
    }

    static MainActivityNew signIn(String username) {
        // The splash starts with stored credentials; passing 2100 ms lets its delay run before
        // waitNext looks for Main.
        SplashActivity splash = startSignedIn(username, "123456");
        passTime(2100);
        return waitNext(splash, MainActivityNew.class);
    }

    static MainActivityNew home() {
        MainActivityNew main = signIn(USER);
        // Clicking rb_bar_home selects the home tab; btn_dispatch is looked up only once that
        // tab's views exist.
        main.findViewById(R.id.rb_bar_home).performClick();
        await(() -> main.findViewById(R.id.btn_dispatch) != null);
        return main;
    }

    /** 首页 -> 接单, its accounts loaded. */
    static DispatchTaskActivityNew dispatchScreen(MainActivityNew main) {
        // The screen is returned only after its account list has loaded, so callers can click
        // switches at once.
        click(main, R.id.btn_dispatch);
        DispatchTaskActivityNew dispatch = next(main, DispatchTaskActivityNew.class);
        await(() -> shows(dispatch, "tb_zhangsan"));
        return dispatch;
    }

    /** The dispatched task's dialog once shown (other dialogs, such as the update offer, may come after it; it closes after 3 s). */
    static MaterialDialog successDialog() {
        // Every dialog shown is scanned, not just the latest, because other dialogs may open after
        // it. The success dialog is recognised by a custom view that holds tv_type; if none is
        // found, the method returns null.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MaterialDialog && ((MaterialDialog) d).getCustomView() != null
                    && ((MaterialDialog) d).getCustomView().findViewById(R.id.tv_type) != null) {
                return (MaterialDialog) d;
            }
        }
        return null;
    }

    static AdPromoteTaskAcitivty openAdTask(AdPromoteTaskResult task) {
        // The task is serialised with fastjson into the task extra, the same form the screen
        // reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdPromoteTaskAcitivty.class);
        intent.putExtra("task", JSON.toJSONString(task));
        return Robolectric.buildActivity(AdPromoteTaskAcitivty.class, intent).setup().get();
    }

    static AdPromoteTaskResult fetchAdTask() {
        // A one-element array lets the anonymous callback hand the answer back to this method
        // while await polls it.
        final String[] answer = new String[1];
        OkHttpNetManager.getInstance().requestAdPromoteTask(callback(answer));
        await(() -> answer[0] != null);
        return JSON.parseObject(answer[0], AdPromoteTaskResult.class);
    }

    /** The server's answer to the dispatch poll: the task it gave, as it pushes it. */
    static String waitResult() {
        final String[] answer = new String[1];
        OkHttpNetManager.getInstance().requestWaitResult(callback(answer));
        await(() -> answer[0] != null);
        JSONObject res = JSON.parseObject(answer[0]);
        // A non-zero status fails with the raw answer as the message; msg holds the task JSON.
        assertEquals(answer[0], 0, res.getIntValue("status"));
        return res.getString("msg");
    }

    /** The platform's reviewer decides on a user's ad task. */
    static void review(int userid, int ok) {
        final String[] answer = new String[1];
        // The admin endpoint is called directly with the user id and the ok flag as query
        // parameters.
        new com.zhy.http.okhttp.builder.GetBuilder().url(server.url() + "admin!adaudit.htm")
                .addParams("userid", String.valueOf(userid)).addParams("ok", String.valueOf(ok)).build().execute(callback(answer));
        await(() -> answer[0] != null);
        assertEquals(answer[0], 0, JSON.parseObject(answer[0]).getIntValue("status"));
    }

    /**
     * The callback writes either the response or the exception's string into answer[0], so a
     * failure also ends the caller's wait and then shows up in the parse or assert that follows.
     */
    static StringCallback callback(final String[] answer) {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                answer[0] = String.valueOf(e);
            }

            @Override
            public void onResponse(String response) {
                answer[0] = response;
            }
        };
    }

    /** A picture in the gallery. */
    static File picture(String name) throws IOException {
        // The file goes into the public pictures directory, created if needed, so it looks like a
        // gallery picture.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        // The 8x8 RGB image has its first pixel set from the name's hash, so different names give
        // different file contents.
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, name.hashCode());
        ImageIO.write(img, "png", f);
        return f;
    }

    static JSONObject user(int userid) {
        return row("users", "userid", userid);
    }

    static JSONObject order(long taskid) {
        return row("orders", "taskid", taskid);
    }

    static JSONObject adTake(int userid) {
        // adTake fails at once when there is no row, unlike user and order, which return null.
        JSONObject t = row("adtakes", "userid", userid);
        assertNotNull("no ad task of " + userid, t);
        return t;
    }

    /**
     * The first matching row is returned; a missing table or no match gives null.
     */
    static JSONObject row(String table, String key, Object value) {
        synchronized (server) {
            JSONArray rows = server.db().getJSONArray(table);
            for (int i = 0; rows != null && i < rows.size(); i++) {
                // Values are compared as strings, so key types need not match; for example,
                // order(101L) matches a taskid stored as the int 101.
                if (String.valueOf(rows.getJSONObject(i).get(key)).equals(String.valueOf(value))) {
                    return rows.getJSONObject(i);
                }
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        // The search covers the activity's whole decor view.
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View root, String text) {
        return findText(root, text) != null;
    }

    /** The shown text view whose text is (or, failing that, contains) the given text. */
    static TextView findText(View root, String text) {
        // An exact match anywhere beats a partial one. For example, with tb_zhangsan2 listed
        // before tb_zhangsan, searching for tb_zhangsan returns the second row, whereas a contains
        // search alone would hit tb_zhangsan2 first.
        TextView exact = find(root, text, true);
        return exact != null ? exact : find(root, text, false);
    }

    private static TextView find(View v, String text, boolean exact) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text under
        // GONE or INVISIBLE parents is not found.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if (exact ? t.equals(text) : t.contains(text)) {
                return (TextView) v;
            }
        }
        if (v instanceof ViewGroup) {
            // Children are searched depth first, in order, and the first match is returned.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int checkedCount(ViewGroup group) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View c = group.getChildAt(i);
            // Only direct children that are Checkable are counted; checkable views nested deeper
            // inside a child layout are not seen.
            n += c instanceof Checkable && ((Checkable) c).isChecked() ? 1 : 0;
        }
        return n;
    }

    /** The rows of a list, its header and footer views left out. */
    static int rows(ListView list) {
        int n = 0;
        // Positions whose adapter item is null are not counted, which is how header and footer
        // views are left out.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            n += list.getAdapter().getItem(i) != null ? 1 : 0;
        }
        return n;
    }

    static void clickItem(ListView list, int position) {
        // A fresh item view is built through the adapter instead of taken from the list, so the
        // row need not be laid out; performItemClick then calls the list's item click listener
        // with the adapter's id.
        View v = list.getAdapter().getView(position, null, list);
        list.performItemClick(v, position, list.getAdapter().getItemId(position));
    }
}
