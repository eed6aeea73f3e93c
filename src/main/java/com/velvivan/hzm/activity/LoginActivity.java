/*
 * Signs a user in and routes them onward. onCreate prefills the stored username and enables the
 * login button only while both fields are non-empty, using combined RxBinding text streams. A
 * login click checks the input, shows a dialog and posts the credentials. The callback parses a
 * LoginResult and takes one of three paths: store the account fields, set up GeTui push and open
 * the main screen; open the main screen flagged as frozen; or show the server message in a
 * one-button alert. The registration link offers a choice between invited and plain registration,
 * and the forgot link opens ForgotNextActivity.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.LoginResult;
import com.velvivan.hzm.databinding.ActivityLoginHzmBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.service.GeTuiIntentService;
import com.velvivan.hzm.service.GeTuiPushService;
import com.velvivan.hzm.utils.MobileInfoUtil;
import com.velvivan.hzm.utils.Util;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.Call;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Generated binding for activity_login_hzm, giving typed access to the login form views used
     * throughout.
     */
    private ActivityLoginHzmBinding binding;
    private ImageButton mBackButton;
    private Button mTitleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_hzm);

        // The back button is wired but hidden, so the btn_back branch in onClick runs only if that
        // view is shown again.
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setVisibility(View.VISIBLE);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText(R.string.login);
        mBackButton.setOnClickListener(this);
        mBackButton.setVisibility(View.GONE);

        binding.btnLogin.setOnClickListener(this);
        binding.btnForgot.setOnClickListener(this);
        binding.tvGotoreg.setText(Html.fromHtml("<font color = '#a4a4a4'>还没有账号？</font><font color = '#4a4a4a'>马上注册</font>"));
        binding.tvGotoreg.setOnClickListener(this);
        binding.btnVisitor.setText(Html.fromHtml("<u>随便逛逛<u>"));
        binding.btnVisitor.setOnClickListener(this);

        // The saved username is read before clearAccountDataWithoutName runs, so the prefill
        // happens before that call.
        if (mApplication.hasAccountData("key_username")) {
            binding.etUsername.setText(mApplication.getAccountData("key_username"));
        }
        mApplication.clearAccountDataWithoutName();

        Observable<CharSequence> observableUserNameView = RxTextView.textChanges(binding.etUsername);
        Observable<CharSequence> observablePwdView = RxTextView.textChanges(binding.etPassword);

        // textChanges emits each field's current text on subscription, so combineLatest produces a
        // value at once and the button starts disabled when either field is empty. The check is on
        // untrimmed text, so a field of spaces enables the button, and checkFormat then rejects
        // it.
        Observable.combineLatest(observableUserNameView, observablePwdView,
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull CharSequence charSequence, @NonNull CharSequence charSequence2) throws Exception {
                        return !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2);
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                binding.btnLogin.setEnabled(aBoolean);
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Every click goes to BaseActivity first; the ids handled here are matched afterwards.
        super.onClick(v);
        if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_gotoreg) {
            showGoRegAlert();
        } else if (v.getId() == R.id.btn_login) {
            startLogin();
        } else if (v.getId() == R.id.btn_forgot) {
            startForgetActivity();
        } else if (v.getId() == R.id.btn_visitor) {
            startMainActivity();
        }
    }

    private void startLogin() {
        final String username = binding.etUsername.getText().toString().trim();
        final String password = binding.etPassword.getText().toString().trim();

        // The dialog is shown only after the check passes. requestLogin's callbacks dismiss it on
        // both response and error.
        if (checkFormat(username, password)) {
            showDialog("", "");
            requestLogin(username, password);
        }

    }

    /**
     * Returns true only when both trimmed values are non-empty, and toasts the first missing one.
     * For "" and "x" it reports the empty account and returns false.
     */
    private boolean checkFormat(String username, String password) {
        boolean isPass = false;
        if (username.length() == 0) {
            Util.displayToastShort(getBaseContext(), "账号不能为空");
        } else if (password.length() == 0) {
            Util.displayToastShort(getBaseContext(), "密码不能为空");
        } else {
            isPass = true;
        }
        return isPass;
    }

    private void requestLogin(final String username, final String password) {
        //1、请求用户数据
        OkHttpNetManager.getInstance().requestLogin(username, password, new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                LoginResult result;
                try {
                    // A body that is not valid JSON, or one that parses to null, gets the same
                    // network-failure toast and leaves the user on this screen.
                    result = JSON.parseObject(s, LoginResult.class);
                } catch (JSONException e) {
                    Util.displayToastShort(getApplicationContext(), "登录失败，请检查网络并重试");
                    return;
                }
                if (result == null) {
                    Util.displayToastShort(getApplicationContext(), "登录失败，请检查网络并重试");
                    return;
                }
                // Success and frozen results both store the account data. Only a normal success
                // initialises push and collects mobile info through startMainActivity. Any other
                // result shows the server's message.
                if (result.isSuccess()) {
                    saveAccountData(result, password);
                    initPushManager();
                    startMainActivity();
                } else if (result.isfreeze()) {
                    saveAccountData(result, password);
                    startMainActivityFreeze();
                } else {
                    showAlert(result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }
        });
    }

    /**
     * Returns true when the logged-in user's id appears in the test_user integer array resource.
     * The linear scan stops at the first match.
     */
    private boolean checkTextUser(LoginResult result) {
        boolean logic = false;
        int userId = result.getUser().getUserid();
        int[] testUser = getResources().getIntArray(R.array.test_user);
        for (int userid : testUser) {
            if (userId == userid) {
                logic = true;
                break;
            }
        }
        return logic;
    }

    /**
     * Stores the user fields as strings under fixed keys in the application object. The user id
     * becomes its decimal text, so 42 becomes "42", and last_time_token records the current time
     * in milliseconds since the epoch. The stored password is the one typed, not a value from the
     * response.
     */
    private void saveAccountData(LoginResult result, String password) {
        mApplication.setAccountData("key_username", result.getUser().getUsername());
        mApplication.setAccountData("key_password", password);
        mApplication.setAccountData("key_userid", String.format("%d", result.getUser().getUserid()));
        mApplication.setAccountData("key_token", result.getUser().getToken());
        mApplication.setAccountData("key_avatar", result.getUser().getAvatar());
        mApplication.setAccountData("key_level", String.valueOf(result.getUser().getUlevel()));
        mApplication.setAccountData("last_time_token", String.valueOf(System.currentTimeMillis()));

    }

    private void initPushManager() {
        //1、个推推送服务
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
        //1.1、设置用户标签
        Tag mTag = new Tag();
        // The tag name is the user id just saved by saveAccountData, so this must run after that
        // call. Otherwise the tag takes whatever id was stored before.
        mTag.setName(mApplication.getAccountData("key_userid"));
        PushManager.getInstance().setTag(this.getApplicationContext(), new Tag[]{mTag}, "001");
        //1.2、设置设备唯一ID
        PushManager.getInstance().bindAlias(this.getApplicationContext(), Util.MD5(Util.getDeviceid(HzmApplication.getInstance())));
    }


    private void startMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A failure to collect mobile info only prints the stack trace; navigation to the main
        // screen continues.
        try {
            MobileInfoUtil.getMobileInfo(getApplicationContext(), this.getWindowManager());
        } catch (IOException e) {
            e.printStackTrace();
        }

        HzmApplication.getInstance().exit();  //退出所有activity
        startActivity(intent);
    }

    /**
     * Same as startMainActivity, but it passes isfreeze=true for the main screen to read and skips
     * collecting mobile info.
     */
    private void startMainActivityFreeze() {
        Intent intent = new Intent(getApplicationContext(), MainActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isfreeze", true);
        HzmApplication.getInstance().exit();  //退出所有activity
        startActivity(intent);
    }

    private void startForgetActivity() {
        // LoginActivity is not finished here, so the reset screen's CLEAR_TOP start on success can
        // return to this instance.
        Intent intent = new Intent(getApplicationContext(), ForgotNextActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void startRegActivity() {
        Intent intent = new Intent(getApplicationContext(), RegActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void startRegActivityByInvited() {
        Intent intent = new Intent(getApplicationContext(), RegActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // isinvited=true marks the invited choice for RegActivity; startRegActivity sends no
        // extra.
        intent.putExtra("isinvited", true);
        startActivity(intent);
    }

    /**
     * Builds a two-item chooser in a custom layout. Position 0 leads to invited registration and
     * any other position to plain registration. The dialog is dismissed before the next screen
     * starts.
     */
    private void showGoRegAlert() {
        CharSequence[] items = {"有邀请人,拿3元奖励", "没有邀请人"};
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        ArrayAdapter<CharSequence> mAdapter = new ArrayAdapter<CharSequence>(this, R.layout.listview_item_alert, items);
        AdapterView.OnItemClickListener mlItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> mAdapterView, View view, int position, long id) {
                alert.dismiss();
                if (position == 0) {
                    startRegActivityByInvited();
                } else {
                    startRegActivity();
                }
            }
        };
        View mView = getLayoutInflater().inflate(R.layout.alert_select, null);
        ListView mListView = (ListView) mView.findViewById(R.id.lv_list);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mlItemClickListener);
        ((TextView) mView.findViewById(R.id.title)).setText("选择注册类型");
        // Zero spacing lets the custom layout fill the dialog without the default padding.
        alert.setView(mView, 0, 0, 0, 0);
        alert.show();

    }

    /**
     * 弹出提示框
     *
     * @param msg 信息
     */
    private void showAlert(String msg) {
        // Reuses the confirm layout with the extra text line and the cancel button hidden, leaving
        // one button that only dismisses the dialog.
        View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) view.findViewById(R.id.msg);
        msgView.setText(msg);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setVisibility(View.GONE);
        final AlertDialog alert = new AlertDialog.Builder(this).create();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    alert.dismiss();
                }
            }
        };
        Button enterBtn = (Button) view.findViewById(R.id.btn_enter);
        enterBtn.setText("确定");
        enterBtn.setOnClickListener(listener);

        Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        cancelBtn.setVisibility(View.GONE);
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

}
