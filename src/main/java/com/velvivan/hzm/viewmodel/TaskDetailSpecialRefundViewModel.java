/*
 * Turns a task record and its add-on item list into binding strings, flags and visibility values
 * for a detail screen whose last action is a refund made a set number of days after payment.
 * setTaskData stores the record through the base class and raises change events so that the
 * getters recompute from taskData. Status thresholds unlock four steps and the time fields, and
 * the action button also needs a nonzero canrefund. A Handler task posted at construction re-fires
 * the countdown property every second until stopTimer removes it.
 */
package com.velvivan.hzm.viewmodel;

import android.databinding.Bindable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.data.AddData;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.loggerutil.L;

import java.util.Date;
import java.util.List;

public class TaskDetailSpecialRefundViewModel extends TaskDetailBaseViewModel {
    protected List<AddData> mAddDatas;
    /**
     * Bound to the Looper of the thread that constructs this view model, so every tick runs on
     * that thread.
     */
    Handler handler = new Handler();
    
    public TaskDetailSpecialRefundViewModel(){
        // runnable is assigned during field initialization, before this body runs, so this post
        // starts the loop at once.
        handler.post(runnable);
    }
    
    /**
     * Removes all pending callbacks, which ends the self-reposting chain.
     */
    public void stopTimer(){
        handler.removeCallbacksAndMessages(null);
    }
    
    // Refreshes the countdown binding once per second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Notifies first and then reschedules 1000 ms later; the loop repeats until stopTimer
            // is called.
            setGetTime();
            handler.postDelayed(this, 1000);
        }
    };
    
    @Override
    public void setTaskData(TaskData taskData) {
        // The record must be stored before the notifications, since each notified getter reads
        // taskData.
        super.setTaskData(taskData);
        notifyPropertyChanged(BR.buyPriceString);
        notifyPropertyChanged(BR.buyCountString);
        notifyPropertyChanged(BR.buyMessageString);
        notifyPropertyChanged(BR.commentTimeString);
        notifyPropertyChanged(BR.commentTypeString);
        notifyPropertyChanged(BR.commentButtonTextString);
        notifyPropertyChanged(BR.commentButtonEnabled);
        notifyPropertyChanged(BR.commentTimeString);
        notifyPropertyChanged(BR.payTimeString);
        notifyPropertyChanged(BR.getTime);
        notifyPropertyChanged(BR.step1Enabled);
        notifyPropertyChanged(BR.step2Enabled);
        notifyPropertyChanged(BR.step3Enabled);
        notifyPropertyChanged(BR.step4Enabled);
    }
    
    @Bindable
    public String getGetTime() {
        if (taskData == null) {
            return "";
        }else if(taskData.getStatus() != 0){
            return "";
        }
        String strTime = "";
        try {
        
            Date  endDate = Util.parseDate(taskData.getExpirestime());
            long countdown =  endDate.getTime() - System.currentTimeMillis() ;
            if (countdown < 0) {
                return "";
            }
            L.d("msg","timerrun");
        
            // A parse or format exception leaves the empty string in place.
            strTime = "提交倒计时:"+Util.getTimeCountdown(countdown);
        } catch (Exception e) {
        
        }
    
        return strTime;
    }
    
    public void setGetTime(){
        notifyPropertyChanged(BR.getTime);
    }
    
    @Bindable
    public String getBuyPriceString(){
        if(taskData == null){
            return "";
        }
        return String.valueOf(taskData.getPrice()) + "元";
    }
    
    @Bindable
    public String getBuyCountString(){
        if(taskData == null){
            return "";
        }
        return String.valueOf(taskData.getBuynum()) + "件";
    }
    
    @Bindable
    public String getBuyMessageString(){
        if(taskData == null){
            return "";
        }
        if(TextUtils.isEmpty(taskData.getMessage1())){
            return "订单留言：此订单无需留言";
        }else {
            return "订单留言：" + taskData.getMessage1();
        }
    }
    
    @Bindable
    public String getPayTimeString(){
        if(taskData == null){
            return "";
        }
        if(taskData.getStatus() < 1){
            return "未完成";
        }else {
            return taskData.getPaytime();
        }
    }
    
    @Bindable
    public String getCommentTimeString(){
        if(taskData == null){
            return "";
        }
        if(taskData.getStatus() < 3){
            return "未完成";
        }else {
            return taskData.getMsgtime();
        }
    }
    
    @Bindable
    public String getCommentTypeString(){
        if(taskData == null){
            return "";
        }
        // Inserts the refund day count through %d; for example, a refundday of 7 puts 7 in the
        // label.
        return String.format("付款后%d天去退款",taskData.getRefundday());
    }
    
    @Bindable
    public String getCommentButtonTextString(){
        if(taskData == null){
            return "";
        }
        // Status up to 3 gives the first label and above 3 the second.
        if(taskData.getStatus() <= 3){
            return "去退款";
        }else {
            return "查看截图";
        }
    }
    
    @Bindable
    public boolean getCommentButtonEnabled(){
        // Needs status 3 or more and a nonzero canrefund; for example, status 4 with canrefund 0
        // stays disabled.
        return taskData != null && taskData.getStatus() >= 3 && taskData.getCanrefund() != 0;
    }
    
    @Bindable
    public boolean getStep1Enabled(){
        return taskData != null && taskData.getStatus() >= 0;
    }
    
    @Bindable
    public boolean getStep2Enabled(){
        return taskData != null && taskData.getStatus() >= 1;
    }
    
    /**
     * This screen has only four steps: step 3 opens at status 4 and step 4 at status 5, so status
     * 3 leaves both off.
     */
    @Bindable
    public boolean getStep3Enabled(){
        return taskData != null && taskData.getStatus() >= 4;
    }
    
    @Bindable
    public boolean getStep4Enabled(){
        return taskData != null && taskData.getStatus() >= 5;
    }
    
    @Bindable
    public List<AddData> getmAddDatas() {
        return mAddDatas;
    }
    
    public void setmAddDatas(List<AddData> mAddDatas) {
        // The list and its derived shop properties are notified together, so the rows and their
        // text update as one.
        this.mAddDatas = mAddDatas;
        notifyPropertyChanged(BR.mAddDatas);
        notifyPropertyChanged(BR.comShop1Visibility);
        notifyPropertyChanged(BR.comShop2Visibility);
        notifyPropertyChanged(BR.comShop1BuyNum);
        notifyPropertyChanged(BR.comShop2BuyNum);
        notifyPropertyChanged(BR.comShop1Price);
        notifyPropertyChanged(BR.comShop2Price);
    }
    
    @Bindable
    public int getComShop1Visibility(){
        if(mAddDatas == null || mAddDatas.size() == 0){
            return View.GONE;
        }else {
            return View.VISIBLE;
        }
    }
    
    @Bindable
    public String getComShop1Price(){
        // The visibility check guards get(0) against a null or empty list.
        if(getComShop1Visibility() == View.GONE)
            return "";
        AddData addData = mAddDatas.get(0);
        return addData.getPrice() + "元";
    }
    
    @Bindable
    public String getComShop1BuyNum(){
        if(getComShop1Visibility() == View.GONE)
            return "";
        AddData addData = mAddDatas.get(0);
        return addData.getBuynum() + "件";
    }
    
    
    @Bindable
    public int getComShop2Visibility(){
        // The second row appears only for exactly two items, which ensures index 1 exists before
        // get(1) is called.
        if(mAddDatas == null || mAddDatas.size() != 2){
            return View.GONE;
        }else {
            return View.VISIBLE;
        }
    }
    
    @Bindable
    public String getComShop2Price(){
        if(getComShop2Visibility() == View.GONE)
            return "";
        AddData addData = mAddDatas.get(1);
        return addData.getPrice() + "元";
    }
    
    @Bindable
    public String getComShop2BuyNum(){
        if(getComShop2Visibility() == View.GONE)
            return "";
        AddData addData = mAddDatas.get(1);
        return addData.getBuynum() + "件";
    }
}
