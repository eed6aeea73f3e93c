/*
 * Base fragment with the same paging fields and error hooks as the activity base. Toasts and the
 * return to login run only while the fragment is attached to an activity. Each resume asks the
 * application to check the app version. The remaining hooks are empty defaults or fixed answers
 * that subclasses can override.
 */
package com.velvivan.hzm.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;

public class BaseFragment extends Fragment {
    protected int mListCount;//列表返回记录数
    protected int mPageSize = 20;
    protected int mPageIndex;
    protected ImageButton mMenuButton;//用户信息
    protected ImageView mPointView;//是否有任务过来的绿色点点
    protected ImageButton mChatButton;

    //创建时候的操作
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    //恢复时的操作
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the version check repeats each time the fragment comes back to
        // the screen.
        HzmApplication.getInstance().checkAppVersion(this.getActivity());
    }

    //暂停时候的操作
    public void onPause() {
        super.onPause();
    }

    //重写http请求错误方法
    public void onHttpError(BaseResult result) {//请求网络错误,应该包括登录不了,session过期
        // getActivity() is null when the fragment is detached; the toast is then skipped rather
        // than failing.
        if (this.getActivity() != null) {
            Util.displayToastShort(this.getActivity().getBaseContext(), result.getMsg());
        }
        // Logout and the login screen need an attached activity, so status 102 is ignored while
        // detached.
        if (result.getStatus() == 102 && this.getActivity() != null) {
            HzmApplication.getInstance().exit();
            Intent intent = new Intent(this.getActivity().getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    //重写http网络错误方法
    public void onHeepException(Exception exception) {
        exception.printStackTrace();
        if (getActivity() != null) {
            Util.displayToastShort(this.getActivity().getBaseContext(), "网络连接异常，请稍后重试");
        }
    }

    //接收广播创建时候的操作
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.velvivan.hzm.count_received")) {
            CountResult countResult = HzmApplication.getInstance().getCountResult();
            // Adds the six pending counters from the application's cached count result; for
            // example, 2 waiting tasks and 3 unread messages give 5.
            int count = countResult.getWaittaskcount() + countResult.getMsgetaskcount() + countResult.getAppealcount() + countResult.getUnreadnum() + countResult.getWaitflowtaskcount() + countResult.getWaitattachcount();
            if (count > 0) {
            }
        }
    }


    public void onDataSourceChanged(int id, final int status) {

    }

    protected void initButtonListener() {

    }

    protected void initSwipeRefreshLayout(MySwipeRefreshLayout mSwipeRefreshLayout) {
        mSwipeRefreshLayout.setColorScheme(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
    }

    /**
     * Ignores every result here; it does nothing unless a subclass overrides it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Always true here; a subclass can return false instead.
     */
    public boolean shouldBackPressed() {
        return true;
    }
}
