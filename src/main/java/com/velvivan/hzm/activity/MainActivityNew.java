/*
 * Hosts the main screen, where a bottom radio bar switches among four tab fragments that share one
 * content container; each fragment is created on first use and is hidden or shown after that.
 * onCreate sets up the bar and two badges, then acts on login state. A logged-in user gets every
 * tab, a freeze notice if one is flagged, a background fetch of twelve rule sets and an
 * overlay-permission check. A guest gets no home or task tab. Broadcasts handled in onReceive
 * refresh the badge totals and go on to each fragment already created, and two back presses within
 * two seconds end the process.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.data.FreezeReslut;
import com.velvivan.hzm.data.RulemsgResult;
import com.velvivan.hzm.databinding.ActivityMainNewBinding;
import com.velvivan.hzm.fragment.BaseSupportFragment;
import com.velvivan.hzm.fragment.HomeFragmentNew;
import com.velvivan.hzm.fragment.TaokeFragment;
import com.velvivan.hzm.fragment.TaskFragmentNew;
import com.velvivan.hzm.fragment.UserFragmentHzm;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.ApkFile;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import q.rorbin.badgeview.QBadgeView;

public class MainActivityNew extends BaseSupportActivity {

    /**
     * Tab indexes accepted by switchPosition; any other value is ignored there.
     */
    public static final int POSITION_HOME = 0;
    public static final int POSITION_TASK = 1;
    public static final int POSITION_TAOKE = 2;
    public static final int POSITION_USER = 3;
    /**
     * Request code sent along when showCommitHelpDialog opens the overlay settings screen.
     */
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;

    /**
     * Each tab fragment stays null until its tab is first selected; switchContent creates it, and
     * hideAllFragment and onReceive skip the null ones.
     */
    public Fragment homeFragment;
    public Fragment taskFragment;
    public Fragment taokeFragment;
    public Fragment userFragment;
    /**
     * Set by switchContent to the fragment it last added or showed; it keeps its old value when
     * the user tab is refused.
     */
    public Fragment currentFragment;

    ActivityMainNewBinding binding;

    /**
     * Badges drawn over placeholder views beside the task and user tabs; onReceive sets their
     * numbers from the count broadcast.
     */
    QBadgeView badgeViewTask;
    QBadgeView badgeViewUser;

    /**
     * Fetched at the start of each switchContent call, and hideAllFragment relies on it being set
     * there first.
     */
    FragmentManager mFragmentManager;

    //back键的相应时间,双击退出程序
    long waitTime = 2000;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    long touchTime = 0;



    /**
     * Builds a cancellable dialog whose positive button opens the system overlay-permission screen
     * and asks for a result under OVERLAY_PERMISSION_REQ_CODE; the neutral button only dismisses
     * it.
     */
    public void showCommitHelpDialog() {
        String msg = "请先打开淘点金APP的悬浮窗权限";
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(true).cancelable(true).buttonsGravity(GravityEnum.CENTER);
        MaterialDialog md = builder.title("提示").content(msg)
                .positiveColor(getResources().getColor(R.color.orange_normal))
                .positiveText("去打开").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        // The package: URI points the settings screen at this app's own entry.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);
                        dialog.dismiss();

                    }
                }).neutralColor(getResources().getColor(R.color.gray_normal))
                .neutralText("取消").onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                    }
                }).build();

        md.show();
    }

    /**
     * Shows the help dialog only on API 23 or later, and only when drawing over other apps is not
     * granted yet; on older versions the check is skipped, and any exception is printed and
     * swallowed.
     */
    private void requestToastPermission() {
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    //如果没有权限，则执行该括号内的语句
                    // 一般跳转到权限设置界面，让用户手动授权
                    showCommitHelpDialog();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_new);
        // Every change of the checked bottom button, including the one made at the end of
        // onCreate, passes the button id to switchContent.
        binding.rgBottomBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchContent(checkedId);
            }
        });

        badgeViewTask = getBadgeNormalFactory(this);
        badgeViewTask.bindTarget(binding.placeholderTask);
        badgeViewUser = getBadgeNormalFactory(this);
        badgeViewUser.bindTarget(binding.placeholderUser);
        // A logged-in user sees all four tabs and gets the rule download, the permission check and
        // the visitor tag removed; a guest loses the home and task tabs and gets the visitor push
        // tag.
        if(TaskDataUtil.isLogin()){
            binding.rbBarHome.setVisibility(View.VISIBLE);
            binding.rbBarTask.setVisibility(View.VISIBLE);

            // Set by the caller for a frozen account; the notice text is fetched from the server
            // before the dialog shows.
            if(getIntent().getBooleanExtra("isfreeze", false)){
                showDialogFreeze();
            }
            downloadRule();
            requestToastPermission();
            deleteVisitorTag();//移除游客标签
        }else{
            binding.rbBarHome.setVisibility(View.GONE);
            binding.rbBarTask.setVisibility(View.GONE);
            addVisitorTag();//添加游客标签
        }
        // Checking the taoke button triggers onCheckedChanged, which loads the first fragment;
        // taoke is a tab that both guests and logged-in users can see.
        binding.rbBarTaoke.setChecked(true);
    }

    /**
     * Adds the visitor tag to this device in the push service; the callback ignores both success
     * and failure.
     */
    private void addVisitorTag(){
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.getTagManager().add(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {

            }
        },"000000");
    }

    /**
     * Removes the same tag that addVisitorTag adds, again ignoring the result.
     */
    private void deleteVisitorTag(){
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.getTagManager().delete(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {

            }
        },"000000");
    }

    /**
     * Gives both badges the same look: white text on red, text size 7 with the flag marking it as
     * dp, pinned to the top end corner of the bound view.
     */
    static QBadgeView getBadgeNormalFactory(Context context) {
        QBadgeView badgeView = new QBadgeView(context);
        badgeView.setBadgeTextColor(Color.WHITE);
        badgeView.setBadgeBackgroundColor(Color.RED);
        badgeView.setBadgeTextSize(7, true);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        return badgeView;
    }

    /**
     * Queues twelve rule requests, ids 1 to 11 and then 99, on a single-thread pool so they start
     * one after another; shutdown lets the queued tasks finish but refuses new ones.
     */
    private void downloadRule() {

        ExecutorService pool = Executors.newFixedThreadPool(1);
        Thread t1 = null;
        for (int i = 1; i <= 12; i++) {
            // The last slot uses id 99 instead of 12, and onResponse stores that one under the
            // payback key; for example, i = 12 gives xThread(99).
            if (i == 12) {
                t1 = new xThread(99);
            } else {
                t1 = new xThread(i);
            }

            pool.execute(t1);
        }
        pool.shutdown();
    }

    /**
     * Used only as a Runnable for the pool: run asks for the rule set with this id and saves a
     * successful result in account data under a key chosen by the id.
     */
    public class xThread extends Thread {

        /**
         * Rule id, 1 to 11 or 99, as chosen by downloadRule.
         */
        int id;
        public xThread(int i) {
            id = i;
        }

        @Override
        public void run() {
            OkHttpNetManager.getInstance().requestRule(id, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {

                }

                @Override
                public void onResponse(String s) {
                    // A body that fails to parse ends the callback silently, so nothing is stored
                    // for this id.
                    RulemsgResult ruleResult = null;
                    try {
                        ruleResult = JSON.parseObject(s, RulemsgResult.class);
                    } catch (JSONException e) {
                        return;
                    }

                    // Results flagged as unsuccessful are dropped too; only successful ones reach
                    // the switch.
                    if (!ruleResult.isSuccess())
                        return;

                    // Each id maps to one account-data key, and the parsed result is serialized
                    // back to JSON before it is stored; an id without a case writes nothing.
                    switch (id) {
                        case 1: {
                            HzmApplication.getInstance().setAccountData("key_rule_tb", JSON.toJSONString(ruleResult));
                            break;
                        }
                        case 2: {
                            HzmApplication.getInstance().setAccountData("key_rule_pctb", JSON.toJSONString(ruleResult));
                            break;
                        }
                        case 3: {
                            HzmApplication.getInstance().setAccountData("key_rule_flowtb", JSON.toJSONString(ruleResult));
                            break;
                        }
                        case 4: {
                            HzmApplication.getInstance().setAccountData("key_rule_mls", JSON.toJSONString(ruleResult));
                            break;
                        }
                        case 5: {
                            HzmApplication.getInstance().setAccountData("key_rule_pcmls", JSON.toJSONString(ruleResult));
                            break;
                        }
                        case 6: {
                            HzmApplication.getInstance().setAccountData("key_rule_tmall", JSON.toJSONString(ruleResult));
                            break;
                        }
                        case 7: {
                            HzmApplication.getInstance().setAccountData("key_rule_special", JSON.toJSONString(ruleResult));
                            break;
                        }
                        case 8: {
                            HzmApplication.getInstance().setAccountData("key_rule_pcflowtaobao", JSON.toJSONString(ruleResult));
                            break;
                        }
                        case 9: {
                            HzmApplication.getInstance().setAccountData("key_rule_flowspecial", JSON.toJSONString(ruleResult));
                            break;
                        }
                        case 10: {
                            HzmApplication.getInstance().setAccountData("key_rule_jd", JSON.toJSONString(ruleResult));
                            break;
                        }
                        case 11: {
                            HzmApplication.getInstance().setAccountData("key_rule_mgj", JSON.toJSONString(ruleResult));
                            break;
                        }
                        case 99: {
                            HzmApplication.getInstance().setAccountData("key_rule_payback", JSON.toJSONString(ruleResult));
                            break;
                        }
                    }
                }
            });
        }

    }

    /**
     * Creates the dialog shell first, then asks the server for the freeze details and fills the
     * dialog only when the answer parses and reports success; a network error goes to
     * onHeepException and an unsuccessful answer goes to onHttpError.
     */
    private void showDialogFreeze() {
        final AlertDialog alert = new AlertDialog.Builder(this).create();
        OkHttpNetManager.getInstance().requestFreezeReason(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onHeepException(e);

            }

            @Override
            public void onResponse(String s) {
                FreezeReslut result = null;
                try {
                    result = JSON.parseObject(s, FreezeReslut.class);
                } catch (JSONException e) {
                    return;
                }
                if (result == null)
                    return;
                if (result.isSuccess()) {
                    // The four text fields and the user id all come from the same freeze record
                    // inside the result.
                    String startTime = result.getFreeze().getStarttime();
                    String endTime = result.getFreeze().getEndtime();
                    String reson = result.getFreeze().getReason();
                    String admin = result.getFreeze().getAdmin();
                    int userID = result.getFreeze().getUserid();


                    View view = getLayoutInflater().inflate(R.layout.alert_picklistconfirm,
                            null);
                    ((TextView) view.findViewById(R.id.msg)).setText("您的淘点金账号已经被冻结了");
                    TextView txt = (TextView) view.findViewById(R.id.text);
                    // Html.fromHtml turns the <br> tags into line breaks between the admin, id,
                    // reason, start time and end time.
                    txt.setText(Html.fromHtml("您的淘点金账号" + admin + "由于违反淘点金平台规定，已被冻结,详情请联系客服。" + "<br>" + "冻结ID:" + String.valueOf(userID) + "<br>"
                            + "冻结原因:" + reson + "<br>" + "冻结开始时间：" + startTime + "<br>" +
                            "冻结结束时间：" + endTime + ""));
                    txt.setVisibility(View.VISIBLE);
                    // The dialog can't be closed by back or by an outside tap, and with the cancel
                    // button hidden below, the contact button is the only control left.
                    alert.setCancelable(false);

                    View.OnClickListener mListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btn_enter:
                                    // When the app with this package name is installed, the click
                                    // exits the application and opens a chat URI through an
                                    // ACTION_VIEW intent; otherwise a short toast asks the user to
                                    // install it.
                                    if (ApkFile.isAPKinstall(
                                            getApplicationContext(), "com.tencent.mobileqq")) {

                                        Uri uri = Uri
                                                .parse("mqqwpa://im/chat?chat_type=crm&uin=100000000&version=1&src_type=web&web_src=http::"
                                                        + "//m.shop.example");
                                        Intent intent = new Intent(
                                                "android.intent.action.VIEW", uri);
                                        HzmApplication.getInstance().exit();
                                        startActivity(intent);
                                    } else {
                                        Util.displayToastShort(
                                                getApplicationContext(), "请先安装手机QQ");
                                    }
                                    break;

                                default:
                                    break;
                            }
                        }

                    };
                    Button btn1 = (Button) view.findViewById(R.id.btn_enter);
                    btn1.setOnClickListener(mListener);
                    btn1.setText("联系客服");
                    Button btn2 = (Button) view.findViewById(R.id.btn_cancel);
                    btn2.setVisibility(View.GONE);
                    // Zero spacing on every side lets the inflated layout fill the dialog.
                    alert.setView(view, 0, 0, 0, 0);
                    alert.show();

                } else {
                    onHttpError(result);
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back to the foreground, it asks for fresh counts and checks
        // the app version.
        HzmApplication.getInstance().getCountInfo();
        mApplication.checkAppVersion(this);
    }


    /**
     * Leaves out the super call, so nothing is written to outState, including the fragment
     * manager's state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Lets callers change tab by index; checking the button runs the same listener path as a tap,
     * so the user tab still requires login.
     */
    public void switchPosition(int position) {
        switch (position) {
            case POSITION_HOME:
                binding.rbBarHome.setChecked(true);
                break;
            case POSITION_TASK:
                binding.rbBarTask.setChecked(true);
                break;
            case POSITION_TAOKE:
                binding.rbBarTaoke.setChecked(true);
                break;
            case POSITION_USER:
                binding.rbBarUser.setChecked(true);
                break;
            default:
                break;
        }

    }

    /**
     * Hides every existing fragment in one committed transaction, then in a second transaction
     * creates the chosen fragment if needed, adds it under its tag if the manager lacks it, and
     * shows it if hidden. Example: the first switch from taoke to home hides taoke, creates home,
     * adds it with the tag "home" and makes it current.
     */
    private void switchContent(int checkedId) {

        mFragmentManager = getSupportFragmentManager();
        hideAllFragment();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        switch (checkedId) {
            case R.id.rb_bar_home:
                if (homeFragment == null) {
                    homeFragment = HomeFragmentNew.newInstance();
                }

                // The tag lookup keeps the same fragment from being added twice when its tab is
                // picked again.
                if (mFragmentManager.findFragmentByTag("home") == null)
                    transaction.add(R.id.content, homeFragment, "home");
                // Only a hidden fragment needs show; a freshly added one is already visible.
                if (homeFragment.isHidden())
                    transaction.show(homeFragment);
                currentFragment = homeFragment;
                break;
            case R.id.rb_bar_task:
                if (taskFragment == null) {
                    taskFragment = TaskFragmentNew.newInstance();
                }

                if (mFragmentManager.findFragmentByTag("task") == null)
                    transaction.add(R.id.content, taskFragment, "task");
                if (taskFragment.isHidden())
                    transaction.show(taskFragment);
                currentFragment = taskFragment;
                break;
            case R.id.rb_bar_taoke:
                if (taokeFragment == null) {
                    taokeFragment = TaokeFragment.newInstance();
                }

                if (mFragmentManager.findFragmentByTag("taoke") == null)
                    transaction.add(R.id.content, taokeFragment, "taoke");
                if (taokeFragment.isHidden())
                    transaction.show(taokeFragment);
                currentFragment = taokeFragment;
                break;
            case R.id.rb_bar_user:
                // A guest gets a toast and signOut instead; returning here skips the commit and
                // leaves currentFragment unchanged.
                if (!TaskDataUtil.isLogin()) {
                    Util.toastShortShow(getApplicationContext(), "请先登录~");
                    HzmApplication.getInstance().signOut();
                    return;
                }

                if (userFragment == null) {
                    userFragment = UserFragmentHzm.newInstance();
                }

                if (mFragmentManager.findFragmentByTag("user") == null)
                    transaction.add(R.id.content, userFragment, "user");
                if (userFragment.isHidden())
                    transaction.show(userFragment);
                currentFragment = userFragment;
                break;

            default:
                break;
        }

        // Commits the add or show; for an unmatched id the transaction is empty.
        transaction.commit();
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideAllFragment() {
        // A null fragment was never created and so never added, which is why each one is checked
        // before hide.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (homeFragment != null)
            transaction.hide(homeFragment);
        if (taskFragment != null)
            transaction.hide(taskFragment);
        if (taokeFragment != null)
            transaction.hide(taokeFragment);
        if (userFragment != null)
            transaction.hide(userFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at time t shows the hint and stores t; a second press before t +
        // 2000 ms exits, while a press at t + 2000 or later shows the hint again and restarts the
        // window.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - touchTime) >= waitTime) {
            Util.displayToastShort(getBaseContext(), "再按一次退出淘点金");
            touchTime = currentTime;
        } else {
            // Sends the stop broadcast, then waits 500 ms on a main-thread handler before
            // System.exit ends the whole process.
            Intent intent = new Intent(
                    "com.velvivan.hzm.event_juhuasuan_service_stop");
            sendBroadcast(intent);
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    System.exit(0);
                }
            }, 500);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only the count broadcast updates the badges. The task badge is the sum of the waiting,
        // message and waiting-flow task counts, so 3 + 1 + 0 shows 4. The user badge sums the
        // unread, unread-system, appeal and wait-attach counts.
        if (intent.getAction().equals("com.velvivan.hzm.count_received")) {
            //更新Badge的值
            CountResult count = HzmApplication.getInstance().getCountResult();
            int alltaskcount = count.getWaittaskcount() + count.getMsgetaskcount() + count.getWaitflowtaskcount();
            badgeViewTask.setBadgeNumber(alltaskcount);
            int allusercount = count.getUnreadnum() + count.getUnreadsysnum() + count.getAppealcount() + count.getWaitattachcount();
            badgeViewUser.setBadgeNumber(allusercount);
        }
        // Every intent, whatever its action, is then passed to each fragment created so far; the
        // cast requires that all four tab fragments extend BaseSupportFragment.
        if (homeFragment != null)
            ((BaseSupportFragment)homeFragment).onReceive(context, intent);
        if (taskFragment != null)
            ((BaseSupportFragment)taskFragment).onReceive(context, intent);
        if (taokeFragment != null)
            ((BaseSupportFragment)taokeFragment).onReceive(context, intent);
        if (userFragment != null)
            ((BaseSupportFragment)userFragment).onReceive(context, intent);
    }
}
