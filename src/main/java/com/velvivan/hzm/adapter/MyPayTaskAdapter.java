/*
 * Renders the tasks the user has taken as list rows, one per TaskData, and refreshes the status-0
 * countdown every second. Each row shows the amount advanced from price, the commission, a
 * return-mode title and a status hint. The hint and title depend on status together with the
 * refund-type, return-mode and refund-done fields. The constructor starts a Handler loop that
 * calls notifyDataSetChanged every 1000 ms until stopTimer removes it.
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
 * 我接取的任务-任务列表，适配器
 * 
 */
public class MyPayTaskAdapter extends XwcBaseAdapter<TaskData> {

    /**
     * Field initializers have already run here, so the first tick can be posted. The no-argument
     * Handler uses the constructing thread's looper, so construction must happen on a looper
     * thread.
     */
    public MyPayTaskAdapter(Context context) {
        super(context);
        handler.post(runnable);
    }

    private static class ViewHolder {
        ImageView productView;
        TextView usernameView;
        TextView statusView;
        TextView earnView;
        TextView payView;
        TextView timeleftView;
        TextView dateView;
        TextView platMoneyView;
        ImageView taskTypeView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View rootView;
        final TaskData taskBoothItem = (TaskData) getItem(position);

        // A row is reused only if it has the holder tag this method sets; an untagged row is
        // replaced by a freshly inflated one.
        if (convertView != null && (convertView.getTag() != null)) {
            holder = (ViewHolder) convertView.getTag();
            rootView = convertView;
        } else {
            rootView = mLayoutInflater.inflate(R.layout.listview_item_mytask_new, null);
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


        holder.taskTypeView.setImageDrawable(TaskDataUtil.getPlatDrawableBindBuyer(taskBoothItem.getPlat()));
        // payView is made visible on every bind, because this row always shows the advance. The
        // price is inserted through string concatenation, so it appears in Java's default text
        // form for its type.
        holder.payView.setVisibility(View.VISIBLE);
        // 支付
        holder.payView.setText(String.format("垫资%s元", "" + taskBoothItem.getPrice()));
        // 按任务状态显示提示
        if (taskBoothItem.getStatus() == 0) {
            // Task type 7 shows no countdown at status 0, although the hint remains visible with
            // empty text.
            if (taskBoothItem.getTask_type() == 7) { // 类型7不显示提交倒计时
                holder.timeleftView.setText("");
            } else {
                // Otherwise the remaining time is the expiry minus now. A negative difference, or
                // any exception while parsing or reading the expiry, shows the fixed two-hour
                // warning instead.
                try {
                    Date close_date = Util.parseDate(taskBoothItem.getExpirestime());
                    long intervalMills = close_date.getTime() - System.currentTimeMillis();
                    if (intervalMills < 0) {
                        holder.timeleftView.setText("务必2小时内完成");
                    } else {
                        holder.timeleftView.setText("提交倒计时:" + Util.getTimeCountdown(intervalMills));
                    }
                } catch (Exception e) { // date创建失败了
                    holder.timeleftView.setText("务必2小时内完成");
                }
            }

            holder.timeleftView.setVisibility(View.VISIBLE);
            holder.timeleftView.setTextColor(parent.getResources().getColor(R.color.red));
            holder.statusView.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.shape_green_corner));
        } else if (taskBoothItem.getStatus() == 1) {
            // With is_refundtype 1, the hint points to the merchant's own deadline instead of the
            // fixed 48 hours.
            if(taskBoothItem.getIs_refundtype() == 1) {
                holder.timeleftView.setText("商家规定时间内完成");
            } else {
                holder.timeleftView.setText("商家48小时内完成");
            }
            holder.timeleftView.setVisibility(View.VISIBLE);
            holder.timeleftView.setTextColor(parent.getResources().getColor(R.color.label_grey));
            holder.statusView.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.shape_green_corner));
        } else if (taskBoothItem.getStatus() == 3) {
            // 判断是否是退款类型的大款订单
            // 判断订单是否需要平台返款
            if(taskBoothItem.getIs_refundtype() == 1) {
                holder.timeleftView.setText("务必达到商家规定时间后去退款");
            } else {
                // For other orders at status 3, only backmoneymode 1 together with isrefund 0 adds
                // the 平台返款中 note. For example, backmoneymode 1 with isrefund 1, or backmoneymode 0
                // with any isrefund, gives the plain sign-then-review text.
                if(taskBoothItem.getBackmoneymode() == 1 && taskBoothItem.getIsrefund() == 0) {
                    // 平台尚未返款
                    holder.timeleftView.setText("务必签收后再评价,平台返款中");
                } else {
                    // 商家返款，或平台已返款
                    holder.timeleftView.setText("务必签收后再评价");
                }
            }
            holder.timeleftView.setVisibility(View.VISIBLE);
            holder.timeleftView.setTextColor(parent.getResources().getColor(R.color.red));
            holder.statusView.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.shape_green_corner));
        } else if (taskBoothItem.getStatus() == 4) {
            // Status 4 shows a fixed 24-hour merchant hint in grey. Status 5 below hides the hint
            // and uses the grey background, and other codes leave the recycled row's hint and
            // background unchanged.
            holder.timeleftView.setText("商家24小时内完成");
            holder.timeleftView.setVisibility(View.VISIBLE);
            holder.timeleftView.setTextColor(parent.getResources().getColor(R.color.label_grey));
            holder.statusView.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.shape_green_corner));
        } else if (taskBoothItem.getStatus() == 5) {
            holder.timeleftView.setVisibility(View.INVISIBLE);
            holder.statusView.setBackgroundDrawable(parent.getResources().getDrawable(R.drawable.shape_gray_corner));
        }

        holder.earnView.setText("¥" + Util.doubleTrans(taskBoothItem.getUsergetcommission()));
        // 退款类型的大款订单的title是退款单
        if(taskBoothItem.getIs_refundtype() == 1) {
            // is_refundtype is checked first, so a refund-type order reads 退款单 whatever its
            // backmoneymode. Otherwise backmoneymode 1 gives 平台返款 and any other value gives 商家返款.
            holder.platMoneyView.setText("退款单");
        } else {
            if (taskBoothItem.getBackmoneymode() == 1) {
                holder.platMoneyView.setText("平台返款");
            } else {
                holder.platMoneyView.setText("商家返款");
            }
        }


        // The accept time is reformatted from the server pattern to year.month.day. A null or
        // unparsable value leaves dateView as it was.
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

    /**
     * Shared by the refresh loop and stopTimer; it is created when the adapter is constructed.
     */
    Handler handler = new Handler();

    // 每秒刷新一次列表，更新倒计时
    Runnable runnable = new Runnable() {
        // Rebinds all rows, then reposts itself for 1000 ms later, so the countdown text changes
        // once a second.
        public void run() {
            MyPayTaskAdapter.this.notifyDataSetChanged();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * A null token clears every pending callback and message on this handler, which stops the
     * refresh loop for good.
     */
    public void stopTimer(){
        handler.removeCallbacksAndMessages(null);
    }

}
