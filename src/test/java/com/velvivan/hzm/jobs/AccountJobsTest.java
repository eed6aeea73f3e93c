/*
 * Drives the account screens end to end under Robolectric against the test `server`. Each test
 * builds SplashActivity or reaches the login screen, types into views and clicks, then follows
 * each started screen with next or waitNext. It checks toasts, dialogs, the account data saved in
 * HzmApplication and the user records in server.db(). The static steps at the bottom are shared
 * with AccountSettingsJobsTest. A screen that sends an SMS code is added to countdowns before its
 * send button is pressed, and the @After hook cancels its timer by reflection so no tick reaches a
 * later test.
 */
package com.velvivan.hzm.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velvivan.hzm.AppTest;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.ForgotNextActivity;
import com.velvivan.hzm.activity.LoginActivity;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.activity.PreloginActivity;
import com.velvivan.hzm.activity.ProtocolActivity;
import com.velvivan.hzm.activity.RegActivity;
import com.velvivan.hzm.activity.ResetLoginpwdActivity;
import com.velvivan.hzm.activity.SettingActivity;
import com.velvivan.hzm.activity.SplashActivity;
import com.velvivan.hzm.constant.ApiConstant;
import com.velvivan.hzm.fragment.TaokeFragment;


import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J1-J6: start and session restore, log in, visitor, register, reset and change the password. */
public class AccountJobsTest extends AppTest {

    /** The screens that sent an SMS code: their countdown is a java.util.Timer that ticks on the main looper for 60 s. */
    static final List<Activity> countdowns = new ArrayList<>();

    @After
    public void endCountdowns() throws ReflectiveOperationException {
        stopCountdowns();
    }

    /** Stops the countdowns still ticking: a tick would otherwise reach the main looper of the tests that follow. */
    static void stopCountdowns() throws ReflectiveOperationException {
        // Goes through every registered screen; a screen whose send never started a countdown has
        // a null timer and is passed over.
        for (Activity screen : countdowns) {
            // getDeclaredField searches only the screen's own class, so each registered activity
            // class must declare a field named timer itself; otherwise NoSuchFieldException leaves
            // this method and fails the test.
            java.lang.reflect.Field timer = screen.getClass().getDeclaredField("timer");
            timer.setAccessible(true);
            if (timer.get(screen) != null) {
                ((java.util.Timer) timer.get(screen)).cancel();
            }
        }
        // Emptying the static list stops cancelled screens from being walked again, or kept alive,
        // in the next test; a screen registered twice is simply cancelled twice, which
        // Timer.cancel permits.
        countdowns.clear();
    }

    // ---- jobs ----

    /** J1: first run -> intro -> Main as a visitor; a later run with an old login signs in again -> Main and its checks. */
    @Test
    public void firstRunShowsIntroAndLaterRunSignsInAgain() {
        // No account data has been set in this test, so the splash takes the first-run path to the
        // intro pages.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Passes 2100 ms of time so the splash has moved on before next looks for the screen it
        // started.
        passTime(2100);
        PreloginActivity intro = next(splash, PreloginActivity.class);
        ViewPager pager = (ViewPager) intro.findViewById(R.id.pager);
        // The intro has exactly two pages, and the login button appears only on the last one,
        // index 1.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, intro.findViewById(R.id.btn_login).getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.btn_login).getVisibility());
        click(intro, R.id.btn_login);
        MainActivityNew visitor = next(intro, MainActivityNew.class);
        // A visitor's Main hides the Home tab; the signed-in Main further down shows it.
        assertEquals(View.GONE, visitor.findViewById(R.id.rb_bar_home).getVisibility());

        // A later run: the saved login is 13 hours old, so the app signs in again.
        HzmApplication app = HzmApplication.getInstance();
        // Saves the credentials a previous run would have left, so the splash can sign in again
        // without the login screen.
        app.setAccountData("key_username", "13800000001");
        app.setAccountData("key_password", "123456");
        app.setAccountData("key_userid", "10001");
        app.setAccountData("key_token", "old");
        app.setAccountData("key_level", "2");
        // Dates the last token 13 h back, which is 46,800,000 ms; freshSessionSkipsTheLogin uses
        // 11 h, so the 12-hour limit lies between the two cases.
        app.setAccountData("last_time_token", String.valueOf(System.currentTimeMillis() - 13 * 3600 * 1000L));
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passTime(2100);
        // waitNext rather than next: the splash reaches Main only after its sign-in call has
        // answered.
        MainActivityNew main = waitNext(splash, MainActivityNew.class);
        // The saved token now equals the one in the server's record, so the sign-in replaced
        // "old".
        assertEquals(user("13800000001").getString("token"), app.getAccountData("key_token"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_bar_home).getVisibility());

        // Main fetches the rules, the counters and the version.
        waitFor(() -> app.hasAccountData("key_rule_tb") && app.hasAccountData("key_rule_payback")
                && app.hasAccountData("key_count") && app.hasAccountData("lastest_codeversion"));
        // The counter answer is expected to carry 100.0 as money, compared within 0.001.
        assertEquals(100.0, app.getCountResult().getMoney(), 0.001);
        // Main's version check leaves the update offer as the latest alert dialog.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(update);
        assertEquals("有新版本可以更新", shadowOf(update).getTitle().toString());
    }

    /** J2: a saved session the server no longer knows -> Me -> login screen; empty password, wrong password, then in. */
    @Test
    public void expiredSessionLeadsToLoginAndBackIn() {
        HzmApplication app = HzmApplication.getInstance();
        // Marks the install as not the first, so the splash skips the intro; next is enough
        // because no call comes before Main.
        app.setAccountData("key_install_first", "false");
        app.setAccountData("key_username", "13800000001");
        app.setAccountData("key_userid", "10001");
        app.setAccountData("key_token", "expired");
        app.setAccountData("key_level", "2");
        // The token is dated now, so it counts as fresh and no password is saved; only the server
        // can reject it.
        app.setAccountData("last_time_token", String.valueOf(System.currentTimeMillis()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passTime(2100);
        MainActivityNew main = next(splash, MainActivityNew.class);
        // Me makes the first call with the token "expired", and its refusal leads to the login
        // screen with the toast below.
        main.findViewById(R.id.rb_bar_user).performClick();
        LoginActivity login = waitNext(main, LoginActivity.class);
        assertEquals("请重新登录", lastToast());
        // Main's other answers (the update offer among them) come before the login's dialogs
        settleCalls();
        // The saved user name is filled in, and the login button stays disabled while the password
        // is empty.
        assertEquals("13800000001", text(login, R.id.et_username));
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        // Three spaces are typed so the field is no longer empty; the empty-password toast shows
        // that the blank value is still refused.
        type(login, R.id.et_password, "   ");
        click(login, R.id.btn_login);
        // Checked straight after the click, with no wait, so this refusal comes before any server
        // call.
        assertEquals("密码不能为空", lastToast());

        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        settleCalls();
        // A wrong password brings the server's message in a dialog, and the earlier token has been
        // removed, not kept.
        assertEquals("用户名或密码错误", dialogText(R.id.msg));
        assertFalse(app.hasAccountData("key_token"));

        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        // A correct password opens Main with the token and user id from the server's record, and
        // both signed-in tabs are visible.
        MainActivityNew signedIn = waitNext(login, MainActivityNew.class);
        assertEquals(user("13800000001").getString("token"), app.getAccountData("key_token"));
        assertEquals("10001", app.getAccountData("key_userid"));
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.rb_bar_home).getVisibility());
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.rb_bar_task).getVisibility());
    }

    /** J3: login screen -> 随便逛逛 -> Main on the Taoke tab without Home and Task; Me asks to log in. */
    @Test
    public void visitorBrowsesTheTaokeTab() {
        LoginActivity login = openLogin();
        click(login, R.id.btn_visitor);
        MainActivityNew main = next(login, MainActivityNew.class);
        // A visitor lands on the Taoke tab with that fragment showing, while Home and Task stay
        // hidden.
        assertTrue(main.currentFragment instanceof TaokeFragment);
        assertTrue(main.currentFragment.isVisible());
        assertEquals(View.GONE, main.findViewById(R.id.rb_bar_home).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rb_bar_task).getVisibility());

        // Me as a visitor shows the log-in toast and opens the login screen, without any server
        // call.
        main.findViewById(R.id.rb_bar_user).performClick();
        assertEquals("请先登录~", lastToast());
        next(main, LoginActivity.class);
    }

    /** J4: login -> register (with an inviter) -> terms -> SMS code -> registered -> login screen with the number. */
    @Test
    public void registerWithInviter() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_gotoreg);
        // The register link first asks for a registration type in a dialog listing exactly two
        // items.
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择注册类型", ((TextView) choose.findViewById(R.id.title)).getText().toString());
        ListView items = (ListView) choose.findViewById(R.id.lv_list);
        assertEquals(2, items.getAdapter().getCount());
        // Clicks the first item through a fresh view from the adapter; this type shows the inviter
        // row, while the second one hides it, as registerRefusesACodeSentToAnotherNumber checks.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        RegActivity reg = next(login, RegActivity.class);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.rl_inivited).getVisibility());

        click(reg, R.id.btn_protocol);
        ProtocolActivity terms = next(reg, ProtocolActivity.class);
        assertEquals("用户注册协议", text(terms, R.id.tv_title));
        // The terms screen loads ApiConstant.PROTOCOL_URL in its WebView.
        assertEquals(ApiConstant.PROTOCOL_URL, shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());

        type(reg, R.id.et_mobile, "13900000009");
        // sendCode registers the screen for countdown cleanup before the send is clicked.
        sendCode(reg);
        // The send first asks to confirm the typed number; the code goes out only after
        // confirmDialog.
        assertEquals("输入的手机号码13900000009确认为自己日常使用的号码?", dialogText(R.id.msg));
        confirmDialog();
        waitFor(() -> "验证码已经成功发送".equals(lastToast()));
        // server.lastCode returns the code the server sent to this number, so the test types a
        // valid code.
        type(reg, R.id.et_verify, server.lastCode("13900000009"));
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_password_repeat, "abc123");
        // Without an inviter this registration type is refused locally: the toast is read at once,
        // with no wait.
        click(reg, R.id.btn_signup);
        assertEquals("邀请人不能为空", lastToast());
        type(reg, R.id.et_invited, "10001");
        click(reg, R.id.btn_signup);
        waitFor(() -> "注册成功".equals(lastToast()));
        LoginActivity back = next(reg, LoginActivity.class);
        assertEquals("13900000009", text(back, R.id.et_username));

        // The server's new record keeps the password as typed and the inviter as the number 10001.
        JSONObject u = user("13900000009");
        assertEquals("abc123", u.getString("password"));
        assertEquals(10001, u.getIntValue("inviter"));
    }

    /** J5: login -> 忘记密码 -> SMS code -> new password (a mistyped repeat first) -> login screen; the new password works. */
    @Test
    public void resetForgottenPassword() {
        LoginActivity login = openLogin();
        click(login, R.id.btn_forgot);
        ForgotNextActivity forgot = next(login, ForgotNextActivity.class);
        type(forgot, R.id.et_mobile, "13800000004");
        // Registered before the click, so the countdown started by the send is cancelled after the
        // test.
        countdowns.add(forgot);
        click(forgot, R.id.btn_mobile_send);
        waitFor(() -> "验证码已经成功发送".equals(lastToast()));
        type(forgot, R.id.et_verify, server.lastCode("13800000004"));
        type(forgot, R.id.et_newpwd, "newpass1");
        // The repeat differs from the new password, and the toast is checked at once, so the
        // mismatch is caught before any call.
        type(forgot, R.id.et_repeatpwd, "newpass2");
        click(forgot, R.id.btn_confirm);
        assertEquals("密码输入错误，请重试", lastToast());

        type(forgot, R.id.et_repeatpwd, "newpass1");
        click(forgot, R.id.btn_confirm);
        waitFor(() -> "密码重置成功".equals(lastToast()));
        next(forgot, LoginActivity.class);
        // The server's record holds the new password after the reset.
        assertEquals("newpass1", user("13800000004").getString("password"));
    }

    /** J6: Me -> 设置 -> 修改登录密码: a wrong old password is refused with the server's message, then changed. */
    @Test
    public void changeLoginPassword() {
        // openSettings signs in as 13800000001 with 123456, so 000000 is the wrong old password.
        SettingActivity settings = openSettings();
        click(settings, R.id.rl_changepwd);
        ResetLoginpwdActivity change = next(settings, ResetLoginpwdActivity.class);
        type(change, R.id.et_oldpwd, "000000");
        type(change, R.id.et_newpwd, "abcdef");
        type(change, R.id.et_repeatpwd, "abcdef");
        click(change, R.id.btn_confirm);
        // The refusal text comes from the server, so it is awaited, and the screen stays open for
        // another try.
        waitFor(() -> "原密码错误".equals(lastToast()));
        assertFalse(change.isFinishing());

        type(change, R.id.et_oldpwd, "123456");
        click(change, R.id.btn_confirm);
        waitFor(() -> "密码修改成功".equals(lastToast()));
        // On success the screen closes, and both the saved password and the server's record change
        // to the new one.
        assertTrue(change.isFinishing());
        assertEquals("abcdef", HzmApplication.getInstance().getAccountData("key_password"));
        assertEquals("abcdef", user("13800000001").getString("password"));
    }

    // ---- rules the jobs rest on ----

    /** A login younger than 12 hours opens Main without signing in again, even when the password has changed since. */
    @Test
    public void freshSessionSkipsTheLogin() {
        // Holds the server's lock, the same one findUser takes, while changing the record.
        synchronized (server) {
            // With the password changed, any new sign-in with 123456 would fail, so a kept token
            // proves that none happened.
            user("13800000001").put("password", "changed");
        }
        HzmApplication app = HzmApplication.getInstance();
        app.setAccountData("key_userid", "10001");
        app.setAccountData("key_token", "tok");
        app.setAccountData("key_level", "2");
        // 11 h back is 39,600,000 ms, inside the 12-hour window.
        app.setAccountData("last_time_token", String.valueOf(System.currentTimeMillis() - 11 * 3600 * 1000L));
        SplashActivity splash = startSignedIn("13800000001", "123456");
        passTime(2100);
        next(splash, MainActivityNew.class);
        // The token is still the saved "tok", not a new one from the server.
        assertEquals("tok", app.getAccountData("key_token"));
    }

    /** An old login the server now refuses: the server's message, the intro page, and no session kept. */
    @Test
    public void refusedAutoLoginOpensTheIntro() {
        synchronized (server) {
            user("13800000001").put("password", "changed");
        }
        SplashActivity splash = startSignedIn("13800000001", "123456");
        passTime(2100);
        // The refused sign-in ends on the intro page rather than Main, and no token is left saved.
        waitNext(splash, PreloginActivity.class);
        assertEquals("用户名或密码错误", lastToast());
        assertFalse(HzmApplication.getInstance().hasAccountData("key_token"));
    }

    /** A frozen account logs in to Main, which shows the freeze from u!getfreeze.htm and offers only support. */
    @Test
    public void frozenAccountSeesTheFreezeDialog() {
        LoginActivity login = openLogin();
        // 13800000003 is the frozen account in the server data; it still logs in and reaches Main.
        type(login, R.id.et_username, "13800000003");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        MainActivityNew main = waitNext(login, MainActivityNew.class);
        // Main is told of the freeze through the isfreeze extra of its starting intent.
        assertTrue(main.getIntent().getBooleanExtra("isfreeze", false));
        // Waits until the latest alert dialog exists, has its text view and shows the freeze
        // answer, because the freeze details arrive in a later call.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text) != null
                && dialogText(R.id.text).contains("多次违规操作"));
        assertEquals("您的淘点金账号已经被冻结了", dialogText(R.id.msg));
        assertTrue(dialogText(R.id.text).contains("冻结ID:10003"));
        // Only one way out is offered: the cancel button is hidden and the dialog cannot be
        // dismissed.
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_cancel).getVisibility());
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }

    /** A code is good only for the number it was sent to: registering another number with it is refused. */
    @Test
    public void registerRefusesACodeSentToAnotherNumber() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_gotoreg);
        ListView items = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_list);
        // The second type, index 1, has no inviter row.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        RegActivity reg = next(login, RegActivity.class);
        assertEquals(View.GONE, reg.findViewById(R.id.rl_inivited).getVisibility());
        type(reg, R.id.et_mobile, "13900000008");
        sendCode(reg);
        confirmDialog();
        waitFor(() -> "验证码已经成功发送".equals(lastToast()));

        // The number is changed after the code was sent to 13900000008, so the code and the number
        // no longer match.
        type(reg, R.id.et_mobile, "13900000010");
        type(reg, R.id.et_verify, server.lastCode("13900000008"));
        // A 3-character password is refused locally, before the code is ever checked.
        type(reg, R.id.et_password, "abc");
        type(reg, R.id.et_password_repeat, "abc");
        click(reg, R.id.btn_signup);
        assertEquals("密码不能少于6位", lastToast());
        type(reg, R.id.et_password, "abc123");
        type(reg, R.id.et_password_repeat, "abc123");
        click(reg, R.id.btn_signup);
        // The server refuses the code for the other number; the screen stays open and no user is
        // created under 13900000010.
        waitFor(() -> "验证码错误或已过期".equals(lastToast()));
        assertFalse(reg.isFinishing());
        assertNull(findUser("13900000010"));
    }

    // ---- steps ----

    /** A returning visitor: Splash -> Main -> Me, which asks to log in -> the login screen. */
    static LoginActivity openLogin() {
        // Marks the install as not the first, so the splash skips the intro and opens Main as a
        // visitor.
        HzmApplication.getInstance().setAccountData("key_install_first", "false");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passTime(2100);
        MainActivityNew main = next(splash, MainActivityNew.class);
        main.findViewById(R.id.rb_bar_user).performClick();
        return next(main, LoginActivity.class);
    }

    /**
     * Starts the splash with the saved login of 13800000001 and waits past the sign-in call for
     * Main.
     */
    static MainActivityNew signIn() {
        Activity splash = startSignedIn("13800000001", "123456");
        passTime(2100);
        return waitNext(splash, MainActivityNew.class);
    }

    /** Main -> Me (its user info loaded) -> 设置. */
    static SettingActivity openSettings() {
        MainActivityNew main = openMe();
        click(main, R.id.rl_setting);
        return next(main, SettingActivity.class);
    }

    /**
     * Returns Main on the Me tab once its user info has arrived and been shown.
     */
    static MainActivityNew openMe() {
        final MainActivityNew main = signIn();
        main.findViewById(R.id.rb_bar_user).performClick();
        passTime(100);
        waitFor(() -> {
            passTime(20); // the binding writes its texts on the next frame
            // Loops until the label shows the masked number, which keeps the first three and last
            // four digits of 13800000001.
            return text(main, R.id.tv_username).equals("138****0001");
        });
        return main;
    }

    private static void sendCode(RegActivity reg) {
        countdowns.add(reg);
        click(reg, R.id.btn_mobile_send);
    }

    /**
     * Uses the latest dialog of any kind; performClick returns true only when the button has a
     * click listener, so the assertion also checks that one is set.
     */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue(dialog.findViewById(R.id.btn_enter).performClick());
    }

    /**
     * The latest dialog must hold a TextView with this id.
     */
    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Fails the test with the user name in the message when the server has no such record.
     */
    static JSONObject user(String username) {
        JSONObject u = findUser(username);
        assertNotNull("no user " + username, u);
        return u;
    }

    /**
     * Scans the users array under the server's lock and returns the first record with this user
     * name, or null, which lets a test prove that a user was never created.
     */
    private static JSONObject findUser(String username) {
        synchronized (server) {
            for (Object o : server.db().getJSONArray("users")) {
                if (username.equals(((JSONObject) o).getString("username"))) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }
}
