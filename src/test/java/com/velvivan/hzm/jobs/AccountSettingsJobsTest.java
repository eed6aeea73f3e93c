/*
 * Takes the account journeys on into settings, the user-name change, the avatar, version updates,
 * customer service and web pages using the JavaScript bridge. Every test first reaches Me,
 * Settings or the login screen through AccountJobsTest's static steps. The tests answer started
 * activities with made-up results, start the update service by hand and run bridge calls on a
 * separate thread. They then check toasts, dialogs, HzmApplication's account data and the records
 * in server.db(). Screens that send a code go into AccountJobsTest.countdowns, and the @After hook
 * cancels their timers.
 */
package com.velvivan.hzm.jobs;

import static com.velvivan.hzm.jobs.AccountJobsTest.openLogin;
import static com.velvivan.hzm.jobs.AccountJobsTest.openMe;
import static com.velvivan.hzm.jobs.AccountJobsTest.openSettings;
import static com.velvivan.hzm.jobs.AccountJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.velvivan.hzm.AppTest;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.ChangeUserNameStep1Activity;
import com.velvivan.hzm.activity.ChangeUserNameStep2Activity;
import com.velvivan.hzm.activity.LoginActivity;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.NoviceListActivity;
import com.velvivan.hzm.activity.SettingActivity;
import com.velvivan.hzm.activity.TaskTaoNewActivity;
import com.velvivan.hzm.activity.VersionInfoActivity;
import com.velvivan.hzm.activity.WebActivity;
import com.velvivan.hzm.activity.WebTaskActivity;
import com.velvivan.hzm.common.JavaScriptInterface;
import com.velvivan.hzm.constant.AppConstant;
import com.velvivan.hzm.service.UpdateService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

/** J7-J12: settings, user name, avatar, version and update, customer service, web pages with the JS bridge. */
public class AccountSettingsJobsTest extends AppTest {

    /**
     * countdowns is static in AccountJobsTest, so the screens registered here are cancelled by the
     * same routine.
     */
    @After
    public void endCountdowns() throws ReflectiveOperationException {
        AccountJobsTest.stopCountdowns();
    }

    // ---- jobs ----

    /** J7: Me -> 设置: two notices switched off and kept, the picture cache measured and cleared, then sign out. */
    @Test
    public void settingsAreKeptCacheClearedAndSignOut() throws Exception {
        // Creates the image cache folder and a 3 × 1024 × 1024 = 3,145,728-byte file there;
        // setLength sizes it without writing data, so the measured cache is at least 3 M.
        File cache = new File(AppConstant.IMAGECACHE_PATH);
        cache.mkdirs();
        File picture = new File(cache, "cached.png");
        try (RandomAccessFile f = new RandomAccessFile(picture, "rw")) {
            f.setLength(3 * 1024 * 1024);
        }
        final SettingActivity settings = openSettings();
        // The size is measured after the screen opens, so this waits; megabytes gives -1 until the
        // label has the "(…M)" form.
        waitFor(() -> megabytes(text(settings, R.id.tv_cache)) >= 3);
        // All three switches start on.
        assertTrue(checked(settings, R.id.switch_voice) && checked(settings, R.id.switch_vibrate) && checked(settings, R.id.switch_bubble));

        // Turning bubbles off needs no confirmation, while voice asks first; the neutral button
        // confirms, and both are saved as "false".
        settings.findViewById(R.id.switch_bubble).performClick();
        settings.findViewById(R.id.switch_voice).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.getContentView().getText().toString().startsWith("关闭声音提醒可能会导致超时未提交任务"));
        ask.getActionButton(DialogAction.NEUTRAL).performClick();
        assertEquals("false", HzmApplication.getInstance().getAccountData("setting_push_voice"));
        assertEquals("false", HzmApplication.getInstance().getAccountData("setting_push_bubble"));

        // Clearing is immediate: the toast is read at once and the file is gone, though the label
        // is awaited until it reads zero.
        click(settings, R.id.rl_clearcache);
        assertEquals("缓存清除成功", lastToast());
        assertFalse(picture.exists());
        waitFor(() -> megabytes(text(settings, R.id.tv_cache)) == 0);

        // A new settings screen with voice already off must not ask again: the latest dialog must
        // still be the same object.
        Dialog shown = ShadowDialog.getLatestDialog();
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertSame("no 确定要关闭吗 again", shown, ShadowDialog.getLatestDialog());
        assertFalse(checked(again, R.id.switch_voice));
        assertFalse(checked(again, R.id.switch_bubble));
        assertTrue(checked(again, R.id.switch_vibrate));

        // Signing out opens the login screen with the number filled in, drops the token and
        // finishes the first settings screen too.
        click(again, R.id.rl_exit);
        LoginActivity login = next(again, LoginActivity.class);
        assertEquals("13800000001", text(login, R.id.et_username));
        assertFalse(HzmApplication.getInstance().hasAccountData("key_token"));
        assertTrue(settings.isFinishing());
    }

    /** J8: Me -> user name -> verify the old number -> new number, its code and the password -> logged out. */
    @Test
    public void changeLoginUserName() {
        MainActivityNew main = openMe();
        click(main, R.id.tv_username);
        ChangeUserNameStep1Activity step1 = next(main, ChangeUserNameStep1Activity.class);
        // Step 1 shows the current number masked, keeping its first three and last four digits.
        assertEquals("138****0001", text(step1, R.id.tv_userid));
        // Committing with no code typed is refused locally, before any call.
        click(step1, R.id.btn_commit);
        assertEquals("请填写收到的手机验证码", lastToast());
        AccountJobsTest.countdowns.add(step1);
        click(step1, R.id.btn_mobile_send);
        waitFor(() -> "验证码已经成功发送".equals(lastToast()));
        type(step1, R.id.et_verify, server.lastCode("13800000001"));
        click(step1, R.id.btn_commit);
        // waitNext because the code is checked by the server before step 2 opens.
        ChangeUserNameStep2Activity step2 = waitNext(step1, ChangeUserNameStep2Activity.class);

        type(step2, R.id.et_username_new, "13900000001");
        AccountJobsTest.countdowns.add(step2);
        click(step2, R.id.btn_mobile_send);
        // step 1 showed the same toast: wait for this send's answer itself
        settleCalls();
        assertEquals("验证码已经成功发送", lastToast());
        type(step2, R.id.et_verify, server.lastCode("13900000001"));
        type(step2, R.id.et_password, "123456");
        click(step2, R.id.btn_commit);
        waitFor(() -> "修改成功".equals(lastToast()));
        LoginActivity login = next(step2, LoginActivity.class);
        assertEquals("13900000001", text(login, R.id.et_username));
        assertTrue(main.isFinishing());
        // The record now found under the new number still carries user id 10001.
        assertEquals(10001, user("13900000001").getIntValue("userid"));
    }

    /** J9: Me -> avatar -> 相册 -> pick and crop a picture -> uploaded, set on the server and shown. */
    @Test
    public void setAvatar() throws Exception {
        final MainActivityNew main = openMe();
        click(main, R.id.iv_avatar);
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("设置头像...", shadowOf(pick).getTitle().toString());
        // The negative button is the album choice in this dialog.
        pick.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Passes 10 ms so the work the click leaves behind has run before the started activity is
        // read.
        passTime(10);

        Intent album = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getData());
        Uri chosen = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg"));
        // Feeds the pick's result back to Main as if the album had returned the file me.jpg in the
        // app's cache folder.
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(chosen));

        // The chosen picture is then sent to the crop action; a 174 × 174 green bitmap plays the
        // cropped result in its "data" extra.
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(chosen, crop.getData());
        Bitmap cropped = Bitmap.createBitmap(174, 174, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.GREEN);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        waitFor(() -> "头像设置成功".equals(lastToast()));
        final String avatar;
        synchronized (server) {
            avatar = user("13800000001").getString("avatar");
        }
        // The server names the upload after the user id, so the URL is server.url() + "10001-" …
        // ".jpg", and the file sits under the part after server.url().
        assertTrue(avatar, avatar.startsWith(server.url() + "10001-") && avatar.endsWith(".jpg"));
        assertNotNull(server.file(avatar.substring(server.url().length())));
        assertEquals(avatar, HzmApplication.getInstance().getAccountData("key_avatar"));
        // Waits until the image loader's memory cache holds a bitmap for that URL and the avatar
        // view shows a drawable.
        waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(avatar, ImageLoader.getInstance().getMemoryCache()).isEmpty()
                && ((ImageView) main.findViewById(R.id.iv_avatar)).getDrawable() != null);
    }

    /** J10: Me -> 检查更新: with no newer version the version screen; with a newer one 马上更新 downloads the APK. */
    @Test
    public void versionInfoAndUpdate() throws Exception {
        MainActivityNew main = openMe();
        synchronized (server) {
            // Version code 1 is not newer than the installed one, so the check opens the version
            // screen instead of an offer.
            server.db().getJSONObject("version").put("code", 1);
        }
        // The item's label is the second child of the row's first child.
        assertEquals("检查更新", ((TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.rl_version)).getChildAt(0)).getChildAt(1)).getText().toString());
        click(main, R.id.rl_version);
        VersionInfoActivity info = waitNext(main, VersionInfoActivity.class);
        assertEquals("版本信息", text(info, R.id.tv_title));
        assertEquals("当前版本  1.1", text(info, R.id.tv_version_now));

        synchronized (server) {
            // With code 2 the same click offers an update instead.
            server.db().getJSONObject("version").put("code", 2);
        }
        // Remembers the current dialog so the wait notices when a new one is shown.
        final Dialog before = ShadowDialog.getLatestDialog();
        click(main, R.id.rl_version);
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新版本可以更新", shadowOf(offer).getTitle().toString());
        assertTrue(shadowOf(offer).getMessage().toString().contains("1. 优化接单流程\n2. 修复已知问题"));
        // Accepting the offer finishes Main and starts UpdateService.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        passTime(10);
        assertTrue(main.isFinishing());

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // Robolectric only records started services, so the service is built and run by hand with
        // flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        // The download is expected at this path on external storage, and the install request must
        // point at it.
        final File apk = new File(Environment.getExternalStorageDirectory(), "taodianjin/update/淘点金2.apk");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(apk), install.getData());
        try (ZipFile zip = new ZipFile(apk)) {
            byte[] version = new byte[16];
            int n = zip.getInputStream(zip.getEntry("version.txt")).read(version);
            // Reads up to 16 bytes of the archive's version.txt entry and decodes the n bytes read
            // as UTF-8.
            assertEquals("1.1 2", new String(version, 0, n, StandardCharsets.UTF_8));
        }
    }

    /** J11: the title bar's chat button asks sys!serviceplat.htm and offers the support QQ, copied on request. */
    @Test
    public void customerServiceOffersTheSupportQQ() {
        LoginActivity login = openLogin();
        click(login, R.id.btn_chat);
        // The support number comes from a server call, so this waits for the MaterialDialog to
        // appear.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog service = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("客服QQ:123456789 , 请打开手机QQ添加。", service.getContentView().getText().toString());
        // The neutral button copies the number and closes the dialog; the toast follows because no
        // chat app is installed in the test.
        service.getActionButton(DialogAction.NEUTRAL).performClick();
        assertEquals("123456789", clipboard());
        assertEquals("请先安装手机QQ", lastToast());
        assertFalse(service.isShowing());
    }

    /** J12: Me -> 帮助 (a web page with the session) -> the page copies a Taobao code and opens a task's screen. */
    @Test
    public void webPageUsesTheBridge() {
        MainActivityNew main = openMe();
        // The item's label is the second child of the row's first child, as for the version row.
        assertEquals("帮助", ((TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.rl_help)).getChildAt(0)).getChildAt(1)).getText().toString());
        click(main, R.id.rl_help);
        WebActivity web = next(main, WebActivity.class);
        assertEquals("帮助", text(web, R.id.tv_title));
        WebView view = (WebView) web.findViewById(R.id.webview);
        String page = shadowOf(view).getLastLoadedUrl();
        // The help page is loaded with the session in its URL: user id 10001 and the token from
        // the server's record.
        assertTrue(page, page.contains("inshelp!index.htm") && page.contains("userid=10001")
                && page.contains("token=" + user("13800000001").getString("token")));
        // The page reaches the app through the object registered under the name "android".
        JavaScriptInterface android = (JavaScriptInterface) shadowOf(view).getJavascriptInterface("android");

        // Gives the package a launcher screen so the bridge can open it.
        installApp("com.taobao.taobao");
        // The bridge copies the code, shows the toast and launches the installed package.
        onBridgeThread(() -> android.openTbAppForTcodeTask("￥AbCd1234￥"));
        passTime(10);
        assertEquals("￥AbCd1234￥", clipboard());
        assertEquals("淘口令复制成功", lastToast());
        assertEquals("com.taobao.taobao", shadowOf(web).getNextStartedActivity().getComponent().getPackageName());

        // A picked task opens TaskTaoNewActivity with task id 5001 and task type 1 as extras, and
        // the web screen finishes.
        onBridgeThread(() -> android.getPickTaskResult(0, "", 5001L, 1));
        passTime(10);
        Intent task = shadowOf(web).getNextStartedActivity();
        assertEquals(TaskTaoNewActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(5001L, task.getLongExtra("taskID", 0));
        assertEquals(1, task.getIntExtra("taskType", 0));
        assertTrue(web.isFinishing());
    }

    // ---- rules the jobs rest on ----

    /** The novice task page (WebTaskActivity): the page's back closes it, and its log out leads to the login screen. */
    @Test
    public void taskPageBackAndLogOut() {
        // Signs in fresh, then opens the Home tab, whose new-user entry lists the novice tasks.
        final MainActivityNew main = AccountJobsTest.signIn();
        main.findViewById(R.id.rb_bar_home).performClick();
        passTime(100);
        click(main, R.id.layout_newhand);
        final NoviceListActivity novices = next(main, NoviceListActivity.class);
        final ListView list = (ListView) novices.findViewById(R.id.lv_newhand);
        // The list fills only after its call answers; the server data holds exactly two items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The second item opens the teaching page for task 1002.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        WebTaskActivity page = next(novices, WebTaskActivity.class);
        assertEquals("新手教学", text(page, R.id.tv_title));
        WebView view = (WebView) page.findViewById(R.id.webview_newhandtask);
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("inspage!buyerGuide.htm"));
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("taskid=1002"));
        JavaScriptInterface android = (JavaScriptInterface) shadowOf(view).getJavascriptInterface("android");

        // The page's back closes this screen.
        onBridgeThread(android::goBack);
        passTime(10);
        assertTrue(page.isFinishing());

        // Logging out from the page opens the login screen and finishes Main as well.
        onBridgeThread(android::clientLoginOut);
        passTime(10);
        next(page, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    /** A wrong code keeps step 1 closed; a new name that is already taken is refused, and the user keeps the old name. */
    @Test
    public void changeUserNameRefusesATakenNumber() {
        MainActivityNew main = openMe();
        click(main, R.id.tv_username);
        ChangeUserNameStep1Activity step1 = next(main, ChangeUserNameStep1Activity.class);
        AccountJobsTest.countdowns.add(step1);
        click(step1, R.id.btn_mobile_send);
        waitFor(() -> "验证码已经成功发送".equals(lastToast()));
        // Types a code sure to differ from the one sent: "111111" when the sent code is "000000",
        // otherwise "000000".
        type(step1, R.id.et_verify, "000000".equals(server.lastCode("13800000001")) ? "111111" : "000000");
        click(step1, R.id.btn_commit);
        waitFor(() -> "验证码错误或已过期".equals(lastToast()));
        // After the refusal no screen has been started, so step 2 stays closed.
        assertEquals(null, shadowOf(step1).peekNextStartedActivity());

        type(step1, R.id.et_verify, server.lastCode("13800000001"));
        click(step1, R.id.btn_commit);
        ChangeUserNameStep2Activity step2 = waitNext(step1, ChangeUserNameStep2Activity.class);
        // 13800000002 already belongs to another user in the server data.
        type(step2, R.id.et_username_new, "13800000002");
        AccountJobsTest.countdowns.add(step2);
        click(step2, R.id.btn_mobile_send);
        // step 1 showed the same toast: wait for this send's answer itself
        settleCalls();
        assertEquals("验证码已经成功发送", lastToast());
        type(step2, R.id.et_verify, server.lastCode("13800000002"));
        type(step2, R.id.et_password, "123456");
        click(step2, R.id.btn_commit);
        // The server refuses the taken number; Main stays open, the saved user name is unchanged
        // and the record keeps user id 10001.
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        assertFalse(main.isFinishing());
        assertEquals("13800000001", HzmApplication.getInstance().getAccountData("key_username"));
        JSONObject me = user("13800000001");
        assertEquals(10001, me.getIntValue("userid"));
    }

    // ---- steps ----

    private static boolean checked(Activity activity, int id) {
        return ((SwitchCompat) activity.findViewById(id)).isChecked();
    }

    /** The size in the cache label, "(3M)" -> 3; -1 before it is measured. */
    private static double megabytes(String label) {
        // Accepts only labels like "(2.5M)"; substring(1, length − 2) strips "(" and "M)", so
        // "(2.5M)" gives 2.5 and "(3M)" gives 3.
        return label.matches("\\([0-9.]+M\\)") ? Double.parseDouble(label.substring(1, label.length() - 2)) : -1;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the current clip; a clip must have been set first.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** A page's script calls the bridge on the WebView's JavaBridge thread, not on the main thread. */
    private static void onBridgeThread(Runnable call) {
        // Names the thread "JavaBridge" like the WebView's own bridge thread, and join waits for
        // the call to end before the test goes on.
        Thread t = new Thread(call, "JavaBridge");
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of going on with a half-finished call.
            throw new AssertionError(e);
        }
    }

    /** Another app with a launcher screen, as the Android host would have it installed. */
    private static void installApp(String pkg) {
        // Registers an activity named pkg + ".Main" as that package's screen.
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        // A MAIN and LAUNCHER filter makes the package's launcher screen resolvable through the
        // package manager.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

}
