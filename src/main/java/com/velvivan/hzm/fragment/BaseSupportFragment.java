/*
 * Base fragment that supplies shared paging fields, uniform handling of network errors and refresh
 * hooks for subclasses. onResume turns into onPageRealResume only for the page its MainActivityNew
 * host marks as current. onHiddenChanged calls onRefresh whenever the fragment is shown again, and
 * both hooks are empty here so that subclasses can override them. onHttpError and onHeepException
 * show toasts, and status 102 also calls the application's exit and opens the login screen.
 */
package com.velvivan.hzm.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.LoginActivity;
import com.velvivan.hzm.activity.MainActivityNew;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

public class BaseSupportFragment extends Fragment implements MySwipeRefreshLayout.OnRefreshListener{

    protected ImageButton mMenuButton;
    protected ImageButton mChatButton;
    protected int mPageIndex;
    /**
     * Rows requested per page. Subclasses compare mListCount with mPageIndex * mPageSize to decide
     * whether more pages remain.
     */
    protected int mPageSize=20;
    protected int mListCount;
    protected ImageView mPointView;
    /**
     * Set in onAttach and read by onResume to find a MainActivityNew host.
     */
    Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a MainActivityNew host whose currentFragment is this instance triggers
        // onPageRealResume; other pages, or any other host, get nothing on resume.
        if(context != null && context instanceof MainActivityNew) {
            if (this.equals(((MainActivityNew) context).currentFragment)) {
                onPageRealResume();
            }
        }
    }

    public void onPageRealResume(){

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onHttpError(BaseResult result) {
        // The getActivity checks cover callbacks that arrive after the fragment has left its
        // activity; in that case neither the toast nor the login screen is shown.
        if(getActivity() != null)
            Util.displayToastShort(getActivity().getBaseContext(), result.getMsg());

        // status 102: the session is no longer logged in
        if(result.getStatus() == 102 && getActivity() != null) {
            // Calls the application's exit before starting LoginActivity with
            // FLAG_ACTIVITY_NEW_TASK.
            HzmApplication.getInstance().exit();
            Intent startIntent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startIntent);
        }
    }
    public void onHeepException(Exception e) {
        e.printStackTrace();

        if(getActivity() != null)
            Util.displayToastShort(getActivity().getBaseContext(), "网络连接异常，请稍后重试");
    }

    public void onReceive(Context context, Intent intent)
    {
        if(intent.getAction().equals("com.velvivan.hzm.count_received"))
        {
            CountResult count = HzmApplication.getInstance().getCountResult();
            if(count.getWaittaskcount() + count.getMsgetaskcount() + count.getAppealcount() +
                    count.getUnreadnum() + count.getWaitflowtaskcount() + count.getWaitattachcount() > 0)
            {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

    }

    public boolean shouldBackPressed(){
        return true;
    }

    protected void initButtonListener()
    {

    }

    protected void initSwipeRefreshLayout(MySwipeRefreshLayout swipeRefreshLayout)
    {
        swipeRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    protected void initPtrRefreshLayout(Context context, PtrFrameLayout ptrFrameLayout, PtrHandler ptrHandler)
    {
        StoreHouseHeader header = new StoreHouseHeader(getContext());
        // Applies 15 dp of vertical padding and a 2 dp line width, converted to pixels with the
        // context passed in.
        header.setPadding(0, Util.dp2px(context, 15), 0, Util.dp2px(context, 15));
        header.setTextColor(getResources().getColor(R.color.orange_normal));
        header.setLineWidth(Util.dp2px(context, 2));
        header.initWithString("...TDJ...");

        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        // Horizontal drags do not start a pull, so horizontally scrolling children keep their
        // gestures.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        ptrFrameLayout.setPtrHandler(ptrHandler);
        // The pull must reach 1.2 times the header height before the refresh fires.
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown again through hide and show counts as a refresh, so each return to this page
        // reloads its data.
        if(hidden == false)
        {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {

    }

    public void onDataSourceChanged(int type, int status){

    }
}
