/*
 * Shows a task summary screen with red number badges on the pay-task and flow-task labels and six
 * rows that open task list screens. A refresh, either by swipe or by the page becoming really
 * visible, only asks the application object to fetch counts. The counts arrive later as a
 * "count_received" broadcast, handled in onReceive, which reads them from the application, updates
 * both badges and stops the swipe spinner. The badges are created in onCreateView, so onReceive
 * relies on the view having been built first.
 */
package com.velvivan.hzm.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.activity.MyCancelTaskActivity;
import com.velvivan.hzm.activity.MyDoneTaskActivity;
import com.velvivan.hzm.activity.MyUnfinishedFlowTaskHzmActivity;
import com.velvivan.hzm.activity.MyUnfinishedPayTaskHzmActivity;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.databinding.FragmentTaskNewBinding;
import com.velvivan.hzm.widgets.myswiperefreshlayout.MySwipeRefreshLayout;

import q.rorbin.badgeview.QBadgeView;

public class TaskFragmentNew extends BaseSupportFragment implements View.OnClickListener, MySwipeRefreshLayout.OnRefreshListener{


    FragmentTaskNewBinding binding;

    QBadgeView badgePay;
    QBadgeView badgeFlow;

    /**
     * Shared badge style: white text on red, anchored to the top end of its target. Each call
     * returns a new badge view.
     */
    static QBadgeView getBadgeNormalFactory(Context context){
        QBadgeView qBadgeView = new QBadgeView(context);
        qBadgeView.setBadgeTextColor(Color.WHITE);
        qBadgeView.setBadgeBackgroundColor(Color.RED);
        qBadgeView.setBadgeTextSize(6, true);
        qBadgeView.setBadgeGravity(Gravity.END| Gravity.TOP);
        return  qBadgeView;
    }

    //实例化
    public static TaskFragmentNew newInstance() {
        TaskFragmentNew fragment = new TaskFragmentNew();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
    }

    /*************************************生命周期***************************************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_task_new, container, false);
        binding.layoutHeader.tvTitle.setText("我的任务");
        initButtonListener();
        initSwipeRefreshLayout(binding.swipeContainer);
        // Badges attach to the pay and flow labels, so they can only be made once the binding
        // exists.
        badgePay  = getBadgeNormalFactory(getActivity());
        badgePay.bindTarget(binding.tvPay);
        badgeFlow  = getBadgeNormalFactory(getActivity());
        badgeFlow.bindTarget(binding.tvFlow);
        return binding.getRoot();
    }

    @Override
    protected void initButtonListener() {
        super.initButtonListener();
        binding.swipeContainer.setOnRefreshListener(this);
        binding.linPaytaskUnfinished.setOnClickListener(this);
        binding.linPaytaskDone.setOnClickListener(this);
        binding.linPaytaskCancel.setOnClickListener(this);
        binding.linFlowtaskUnfinished.setOnClickListener(this);
        binding.linFlowtaskDone.setOnClickListener(this);
        binding.linFlowtaskCancel.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every real resume of the page fetches fresh counts.
     */
    @Override
    public void onPageRealResume() {
        super.onPageRealResume();
        onRefresh();
    }



    /*************************************按钮点击***************************************************************/
    @Override
    public void onClick(View view) {
        // The isflow extra selects the task kind: 0 for pay tasks, 1 for flow tasks. Unfinished
        // tasks use a separate activity per kind, while done and cancelled share one activity
        // each.
        if(view.getId() == R.id.lin_paytask_unfinished){
            startUnfinishedPayActivity();
        }else if(view.getId() == R.id.lin_paytask_done) {
            startDoneActivity(0);
        }else if(view.getId() == R.id.lin_paytask_cancel){
            startCancelActivity(0);
        }else if(view.getId() == R.id.lin_flowtask_unfinished) {
            startUnfinishedFlowActivity();
        }else if(view.getId() == R.id.lin_flowtask_done) {
            startDoneActivity(1);
        }else if(view.getId() == R.id.lin_flowtask_cancel) {
            startCancelActivity(1);
        }
    }

    public void startUnfinishedPayActivity(){
        Intent intent = new Intent(getActivity(), MyUnfinishedPayTaskHzmActivity.class);
        startActivity(intent);
    }

    public void startUnfinishedFlowActivity(){
        Intent intent = new Intent(getActivity(), MyUnfinishedFlowTaskHzmActivity.class);
        startActivity(intent);
    }

    /**
     * isflow is 0 for pay tasks and 1 for flow tasks, sent as an int extra.
     */
    public void startCancelActivity(int isflow){
        Intent intent = new Intent(getActivity(), MyCancelTaskActivity.class);
        intent.putExtra("isflow", isflow);
        startActivity(intent);
    }

    public void startDoneActivity(int isflow){
        Intent intent = new Intent(getActivity(), MyDoneTaskActivity.class);
        intent.putExtra("isflow", isflow);
        startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Only this action is handled here; any other broadcast goes to the base class alone.
        if (intent.getAction().equals("com.velvivan.hzm.count_received")) {
            CountResult countResult = HzmApplication.getInstance().getCountResult();
            // The pay badge adds two counters: for example 2 waiting plus 3 from the second
            // counter shows 5, while the flow badge shows a single counter.
            badgePay.setBadgeNumber(countResult.getWaittaskcount() + countResult.getMsgetaskcount());
            badgeFlow.setBadgeNumber(countResult.getWaitflowtaskcount());
            // Ends the spinner started by a swipe, since onRefresh returns before any counts
            // arrive.
            binding.swipeContainer.setRefreshing(false);
        }
    }

    /**
     * Starts the count fetch only; the badges change when the broadcast is received.
     */
    @Override
    public void onRefresh() {
        HzmApplication.getInstance().getCountInfo();
    }
}
