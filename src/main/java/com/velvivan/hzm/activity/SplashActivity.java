/*
 * Startup screen. Each onStart runs startAPP, which after a 2-second delay opens the intro screen
 * on first install. Otherwise it goes to the main screen when a saved token is under 12 hours old,
 * tries auto-login when a username and password are saved, or opens the main screen anyway. A
 * successful auto-login saves the returned user fields and timestamp, registers push and opens the
 * main screen. A rejected login goes to the pre-login screen, and an unparsable reply goes to the
 * login screen. onStop cancels the pending delayed step, so leaving during the delay and coming
 * back runs the decision again.
 */
package com.velvivan.hzm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.common.DefaultExceptionHandler;
import com.velvivan.hzm.data.LoginResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.service.GeTuiIntentService;
import com.velvivan.hzm.service.GeTuiPushService;
import com.velvivan.hzm.utils.Util;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 闪屏界面-启动界面
 */
public class SplashActivity extends BaseActivity {

    private final Handler mHandler = new Handler();

    /**
     * 自动登录
     */
    private void autologin(final String username, final String pwd) {
        OkHttpNetManager.getInstance().requestLogin(username, pwd, new StringCallback() {
            @Override
            public void onResponse(String string) {
                try {
                    LoginResult result = JSON.parseObject(string, LoginResult.class);
                    if (result.isSuccess()) {
                        // These are the keys checkLocalData requires, so a relaunch within 12
                        // hours skips login.
                        mApplication.setAccountData("key_userid", String.format("%d", result.getUser().getUserid()));
                        mApplication.setAccountData("key_token", result.getUser().getToken());
                        mApplication.setAccountData("key_level", String.valueOf(result.getUser().getUlevel()));
                        // Starts the 12-hour window that checkLocalData measures.
                        mApplication.setAccountData("last_time_token", String.valueOf(System.currentTimeMillis()));
                        initPushManager();
                        startMainActivity(); //进入首页
                    } else {
                        // The login was rejected, so the saved token is not refreshed and the user
                        // goes to the pre-login screen.
                        onHttpError(result);
                        startPreloginActivity(); //进入登客户录界面
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed as a LoginResult sends the user to the login
                    // screen, which also finishes this activity.
                    startLoginActivity();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure still opens the main screen with whatever account data was
                // saved earlier.
                onHeepException(e);
                startMainActivity(); //进入首页
            }
        });
    }

    /**
     * 请求系统是否维护
     */
    private void askSystemState() {
        OkHttpNetManager.getInstance().requestAskSystemState(new StringCallback() {
            @Override
            public void onResponse(String response) {
                // Any other reply, including an empty one or a request error, is treated as not in
                // maintenance.
                if (!TextUtils.isEmpty(response) && response.equals("1")) { //维护中
                    startSystemMaintainActivity();
                } else { //未维护
                    startAPP();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                startAPP();
            }
        });
    }

    private void startSystemMaintainActivity() {
        HzmApplication.getInstance().exit();
        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
        intent.putExtra("title", "公告");
        intent.putExtra("url", "http://203.0.113.10");
        startActivity(intent);
    }

    private void startAPP() {
        Util.getAppVersion(this);
        // A missing "key_install_first" marks the first launch.
        if (!HzmApplication.getInstance().hasAccountData("key_install_first")) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Set only when the intro opens, so a launch left within two seconds shows it again.
                    HzmApplication.getInstance().setAccountData("key_install_first", "false");
                    startPreloginActivity();
                }
            }, 2000);
        } else {
            if(checkLocalData()){
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initPushManager();
                        startMainActivity();
                    }
                }, 2000);
            }else {
               final String username=mApplication.getAccountData("key_username");
               final String password=mApplication.getAccountData("key_password");
               // Auto-login needs both saved values to be non-empty; otherwise the main screen
               // opens without logging in.
               if(username.length()>0&&password.length()>0){
                   mHandler.postDelayed(new Runnable() {
                       @Override
                       public void run() {
                              autologin(username,password);
                       }
                   }, 2000);
               }else {
                   mHandler.postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           startMainActivity();
                       }
                   }, 2000);
               }
            }
        }
    }

    /**
     * 判断本地登录数据是否有效
     * @return
     */
    private boolean checkLocalData() {
        // Worked example: with "last_time_token" = 1000, a current time of 43200999 is 43199999 ms
        // later and passes, while 43201000 is exactly 43200000 ms later and fails. The first parse
        // returns false for a non-numeric stamp instead of letting it throw.
        boolean isLocalDataEnable = false;
        if (mApplication.hasAccountData("key_token")
                && !TextUtils.isEmpty(mApplication.getAccountData("key_token"))
                && mApplication.hasAccountData("key_userid")
                && mApplication.hasAccountData("key_level")
                && mApplication.hasAccountData("last_time_token")) {
            try {
                Long.valueOf(mApplication.getAccountData("last_time_token"));
            }catch (Exception e){
                return false;
            }
            long lastTime = Long.valueOf(mApplication.getAccountData("last_time_token"));
            if ((System.currentTimeMillis() - lastTime) < 43200000) {
                isLocalDataEnable = true;    
            }
        }
        return isLocalDataEnable;
    }

    private void initPushManager() {
        PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
        // 注册推送服务
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
        //设置标签和别名
        Tag mTag = new Tag();
        // The push tag is the stored user id, so this must run after "key_userid" is saved.
        mTag.setName(mApplication.getAccountData("key_userid"));
        PushManager.getInstance().setTag(getApplicationContext(), new Tag[]{mTag}, "001");
        // The alias is the MD5 of the device id, so it stays the same across accounts on one
        // device.
        PushManager.getInstance().bindAlias(getApplicationContext(), Util.MD5(Util.getDeviceid(HzmApplication.getInstance())));
    }

    private void startPreloginActivity() { //进入登客户录界面
        HzmApplication.getInstance().exit();
        Intent i = new Intent(getApplicationContext(), PreloginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private void startMainActivity() { //进入开始界面
        HzmApplication.getInstance().exit();
        Intent i = new Intent(getApplicationContext(), MainActivityNew.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startAPP();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, which comes before onStart, so preferences are ready before startAPP
        // reads account data.
        mApplication.initPreferences();

        //去除Title
        this.getWindow();
        // Android requires requestWindowFeature to be called before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Replaces the default handler for uncaught exceptions on every thread of the process.
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler(getApplicationContext()));
    }

    private void startLoginActivity() {
        Intent i = new Intent(getApplicationContext(), LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        // This is the only route that finishes the splash activity directly.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending startup steps are dropped here; onStart runs startAPP again.
        mHandler.removeCallbacksAndMessages(null);
        // Fullscreen is cleared while the screen is stopped and reapplied in onRestart.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getWindow();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
