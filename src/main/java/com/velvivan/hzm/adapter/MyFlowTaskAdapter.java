/*
 * Displays each accepted flow task as a list row and keeps the submission countdown current.
 * getView reuses a tagged row or inflates a new one, then fills it from the TaskData at that
 * position. The task's status code picks the hint text, its colour and the status background. The
 * constructor starts a Handler loop that calls notifyDataSetChanged and reposts itself every 1000
 * ms, so the visible rows are rebound once a second and the countdown is recomputed from the clock
 * until stopTimer is called.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 做流量任务列表界面，listview适配器
 * 
 */
public class MyFlowTaskAdapter extends XwcBaseAdapter<TaskData> {
    /**
     * Field initializers run after super(context) returns and before this body, so handler and
     * runnable are already set when the first tick is posted. The no-argument Handler binds to the
     * constructing thread's looper, so this must run on a thread that has one, such as the UI
     * thread.
     */
    public MyFlowTaskAdapter(Context context) {
        super(context);
        handler.post(runnable);
    }

    private static class ViewHolder {
        ImageView productView;
        TextView usernameView;
        TextView statusView;
        TextView earnView;
        TextView payView;
        TextView timeleftView;//待付款时显示的倒计时
        TextView dateView;//任务接单的日期
        TextView platMoneyView;
        ImageView taskTypeView;//任务平台类型的小图标
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View rootView;
        final TaskData taskBoothItem = (TaskData) getItem(position);

        // A recycled row is reused only when it carries a tag, which this method sets on every row
        // it inflates; otherwise a new row and holder are built.
        if (convertView != null && (convertView.getTag() != null)) {
            holder = (ViewHolder) convertView.getTag();
            rootView = convertView;
        } else {
            rootView = mLayoutInflater.inflate(R.layout.listview_item_myflowtask, null);
            holder = new ViewHolder();

            holder.productView = (ImageView) rootView.findViewById(R.id.iv_product);
            holder.usernameView = (TextView) rootView.findViewById(R.id.tv_username);
            holder.statusView = (TextView) rootView.findViewById(R.id.tv_status);
            holder.earnView = (TextView) rootView.findViewById(R.id.tv_earn);
            holder.payView = (TextView) rootView.findViewById(R.id.tv_paymoney);
            holder.timeleftView = (TextView) rootView.findViewById(R.id.tv_timeleft);
            holder.dateView = (TextView) rootView.findViewById(R.id.tv_mytaskdate);
            holder.platMoneyView = (TextView) rootView.findViewById(R.id.tv_platmoney);
            holder.taskTypeView = (ImageView) rootView.findViewById(R.id.iv_tasktype);

            rootView.setTag(holder);
        }

        holder.usernameView.setText(taskBoothItem.getTbuser());
        holder.statusView.setText(" " + taskBoothItem.getStatusString() + " ");

        // 画图片
        ImageLoader.getInstance().displayImage(
                taskBoothItem.getPic(),
                holder.productView,
                ImageLoadOptions.LOADING_OPTIONS_NOFAILEDPIC);

        // 支付本金不用显示，流量任务
        holder.payView.setVisibility(View.GONE);

        holder.platMoneyView.setText(TaskDataUtil.getFlowTasServiceString(taskBoothItem));
        holder.earnView.setText("¥" + Util.doubleTrans(taskBoothItem.getUsergetcommission()));
        holder.taskTypeView.setImageDrawable(TaskDataUtil.getPlatDrawableBindBuyer(taskBoothItem.getPlat()));
        // 按任务状态显示提示
        if (taskBoothItem.getStatus() == 0) {
            // For status 0 the remaining time is the expiry minus now. For example, an expiry 90
            // seconds ahead gives intervalMills 90000 and a formatted countdown, while an expiry
            // already passed gives a negative value and the fixed one-hour warning.
            try {
                Date close_date = Util.parseDate(taskBoothItem.getExpirestime());
                long intervalMills = close_date.getTime() - System.currentTimeMillis();
                if (intervalMills < 0) {
                    holder.timeleftView.setText("务必1小时内完成");
                } else {
                    holder.timeleftView.setText("提交倒计时:" + Util.getTimeCountdown(intervalMills));
                }
            } catch (Exception e) { // date创建失败
                // Any exception while reading the expiry lands here, including a null parse result
                // whose getTime throws, and shows the same warning as an expired task.
                holder.timeleftView.setText("务必1小时内完成");
            }

            holder.timeleftView.setVisibility(View.VISIBLE);
            holder.timeleftView.setTextColor(parent.getResources().getColor(R.color.red));
            holder.statusView.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.shape_green_corner));
        } else if (taskBoothItem.getStatus() == 1) {
            // Statuses 1, 3 and 4 show fixed hints; status 3 keeps the hint visible but empty.
            // Hints for 1 and 4 are grey, and those for 0 and 3 are red.
            holder.timeleftView.setText("商家48小时内完成");
            holder.timeleftView.setVisibility(View.VISIBLE);
            holder.timeleftView.setTextColor(parent.getResources().getColor(R.color.label_grey));
            holder.statusView.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.shape_green_corner));
        } else if (taskBoothItem.getStatus() == 3) {
            holder.timeleftView.setText("");
            holder.timeleftView.setVisibility(View.VISIBLE);
            holder.timeleftView.setTextColor(parent.getResources().getColor(R.color.red));
            holder.statusView.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.shape_green_corner));
        } else if (taskBoothItem.getStatus() == 4) {
            holder.timeleftView.setText("商家2小时内确认");
            holder.timeleftView.setVisibility(View.VISIBLE);
            holder.timeleftView.setTextColor(parent.getResources().getColor(R.color.label_grey));
            holder.statusView.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.shape_green_corner));
        } else if (taskBoothItem.getStatus() == 5) {
            // Status 5 hides the hint with INVISIBLE, so it keeps its space, and uses the grey
            // background. Any other status code leaves the hint and background as the recycled row
            // had them.
            holder.timeleftView.setVisibility(View.INVISIBLE);
            holder.statusView.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.shape_gray_corner));
        }

        // The accept time is parsed with the server pattern and shown as year.month.day only. When
        // it is null or fails to parse, dateView is left unchanged.
        if (taskBoothItem.getGettime() != null) {
            SimpleDateFormat dateFormat_Server = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat_Show = new SimpleDateFormat("yyyy.MM.dd");
            try {
                String showDate = dateFormat_Show.format(dateFormat_Server.parse(taskBoothItem.getGettime()));
                holder.dateView.setText(showDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }



        return rootView;
    }

    Handler handler = new Handler();

    // 每秒刷新一次列表，更新倒计时
    Runnable runnable = new Runnable() {
        // Rebinds every row, then schedules the next tick 1000 ms later, so the loop runs until
        // its callbacks are removed.
        public void run() {
        	MyFlowTaskAdapter.this.notifyDataSetChanged();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * A null token removes every pending callback and message on this handler, which ends the
     * one-second loop. No code here restarts it.
     */
    public void stopTimer(){
    	handler.removeCallbacksAndMessages(null);
    }

}
