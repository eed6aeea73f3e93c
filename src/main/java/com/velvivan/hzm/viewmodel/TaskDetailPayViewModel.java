/*
 * Turns one task record and its add-on item list into display strings, on/off flags and visibility
 * values for a data-bound paid-task detail screen. setTaskData stores the record through the base
 * class and then raises change events for every status-dependent property, so each bound getter
 * recomputes from the shared taskData field. The numeric status drives staged progress: each step
 * flag, time field and refund field switches on once status reaches its own threshold. A
 * self-reposting Handler task re-fires the countdown property once a second from construction
 * until stopTimer is called.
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

public class TaskDetailPayViewModel extends TaskDetailBaseViewModel {
    
    /**
     * Add-on items shown as up to two extra shop rows; it may be null, and only indices 0 and 1
     * are ever read.
     */
    protected List<AddData> mAddDatas;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds this view model, and every timer tick runs on that thread.
     */
    Handler handler = new Handler();
    
    /**
     * Field initializers, including runnable, run before this body, so the posted runnable is
     * already assigned; posting here starts the tick loop before any task data arrives.
     */
    public TaskDetailPayViewModel(){
        handler.post(runnable);
    }
    
    /**
     * Removing every pending callback on handler breaks the reposting chain; without this call the
     * one-second loop keeps running.
     */
    public void stopTimer(){
        handler.removeCallbacksAndMessages(null);
    }
    
    // Refreshes the countdown binding once per second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run raises the getTime change and then schedules itself again 1000 ms later,
            // which gives a repeating one-second tick.
            setGetTime();
            handler.postDelayed(this, 1000);
        }
    };
    
    @Override
    public void setTaskData(TaskData taskData) {
        // The base class stores the record first, because every getter notified below reads
        // taskData when the binding queries it again.
        super.setTaskData(taskData);
        notifyPropertyChanged(BR.buyPriceString);
        notifyPropertyChanged(BR.buyCountString);
        notifyPropertyChanged(BR.buyMessageString);
        notifyPropertyChanged(BR.backMoneyModeString);
        notifyPropertyChanged(BR.hurryMoneyButtonEnabled);
        notifyPropertyChanged(BR.payTimeString);
        notifyPropertyChanged(BR.refundMoneyBankString);
        notifyPropertyChanged(BR.refundMoneyAccountString);
        notifyPropertyChanged(BR.refundTimeString);
        notifyPropertyChanged(BR.refundMoneyString);
        notifyPropertyChanged(BR.refundOrderIdString);
        notifyPropertyChanged(BR.commentTimeString);
        notifyPropertyChanged(BR.commentTypeString);
        notifyPropertyChanged(BR.commentButtonTextString);
        notifyPropertyChanged(BR.commentButtonEnabled);
        notifyPropertyChanged(BR.step1Enabled);
        notifyPropertyChanged(BR.step2Enabled);
        notifyPropertyChanged(BR.step3Enabled);
        notifyPropertyChanged(BR.step4Enabled);
        notifyPropertyChanged(BR.step5Enabled);
        notifyPropertyChanged(BR.getTime);
    }
    
    @Bindable
    public String getGetTime() {
        // Only status 0 shows a countdown; a missing record or any later status yields an empty
        // string.
        if (taskData == null) {
            return "";
        }else if(taskData.getStatus() != 0){
            return "";
        }
        String strTime = "";
        try {
    
            Date  endDate = Util.parseDate(taskData.getExpirestime());
            // Milliseconds left until expiry: an expiry 90 s ahead gives 90000, which goes to
            // Util.getTimeCountdown, while an expiry already passed gives a negative value and an
            // empty result.
            long countdown =  endDate.getTime() - System.currentTimeMillis() ;
            if (countdown < 0) {
                return "";
            }
            L.d("msg","timerrun");
            
            // If parsing or formatting throws, strTime stays empty, so the bound view shows
            // nothing instead of failing.
            strTime = "提交倒计时:"+Util.getTimeCountdown(countdown);
        } catch (Exception e) {
    
        }
        
        return strTime;
    }
    
    /**
     * Called by the timer; it only raises the change event, and the binding then pulls fresh text
     * from getGetTime.
     */
    public void setGetTime(){
        notifyPropertyChanged(BR.getTime);
    }
    
    /**
     * The step flags compare status with rising thresholds of 0, 1, 3, 4 and 5, and no step opens
     * at 2; for example, status 3 enables steps 1 to 3 only.
     */
    @Bindable
    public boolean getStep1Enabled(){
        return taskData != null && taskData.getStatus() >= 0;
    }
    
    @Bindable
    public boolean getStep2Enabled(){
        return taskData != null && taskData.getStatus() >= 1;
    }
    
    @Bindable
    public boolean getStep3Enabled(){
        return taskData != null && taskData.getStatus() >= 3;
    }
    
    @Bindable
    public boolean getStep4Enabled(){
        return taskData != null && taskData.getStatus() >= 4;
    }
    
    @Bindable
    public boolean getStep5Enabled(){
        return taskData != null && taskData.getStatus() >= 5;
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
    public String getBackMoneyModeString(){
        if(taskData == null){
            return "";
        }
        if(taskData.getBackmoneymode() == 1){
            return "平台返款";
        }else {
            return "商家返款";
        }
    }
    
    @Bindable
    public boolean getHurryMoneyButtonEnabled(){
        // Any nonzero canhurry value enables the button.
        return taskData != null && taskData.getCanhurry() != 0;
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
    public String getRefundMoneyBankString(){
        if(taskData == null){
            return "";
        }
        // Refund fields stay blank or marked unfinished below status 2; backmoneymode 1 replaces
        // the bank and account with fixed text, and any other mode shows the record's own values.
        if(taskData.getStatus() < 2){
            return "";
        }else {
            if(taskData.getBackmoneymode() == 1){
                return "平台返款";
            }else {
                return taskData.getRefundbank();
            }
        }
    }
    
    @Bindable
    public String getRefundMoneyAccountString(){
        if(taskData == null){
            return "";
        }
        if(taskData.getStatus() < 2){
            return "";
        }else {
            if(taskData.getBackmoneymode() == 1){
                return "淘点金本金账户";
            }else {
                // The raw account passes through Util.spiltBankAccount before it is displayed.
                return Util.spiltBankAccount(taskData.getRefundaccount());
            }
        }
    }
    
    @Bindable
    public String getRefundOrderIdString(){
        if(taskData == null){
            return "";
        }
        if(taskData.getStatus() < 2){
            return "";
        }else {
            return String.valueOf(taskData.getOtherplatorderid());
        }
    }
    
    @Bindable
    public String getRefundTimeString(){
        if(taskData == null){
            return "";
        }
        if(taskData.getStatus() < 2){
            return "未完成";
        }else {
            return taskData.getRefundtime();
        }
    }
    
    @Bindable
    public String getRefundMoneyString(){
        if(taskData == null){
            return "";
        }
        if(taskData.getStatus() < 2){
            return "";
        }else {
            return taskData.getRefundprice() + "元";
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
        return "此单为" + taskData.getTypeString();
    }
    
    @Bindable
    public String getCommentButtonTextString(){
        if(taskData == null){
            return "";
        }
        // Status up to 3 gives the first label and 4 or more the second; because the button is
        // enabled from status 3, status 3 shows an enabled button with the first label.
        if(taskData.getStatus() <= 3){
            return "去收货";
        }else {
            return "查看评价";
        }
    }
    
    @Bindable
    public boolean getCommentButtonEnabled(){
        return taskData != null && taskData.getStatus() >= 3;
    }
    
    @Bindable
    public List<AddData> getmAddDatas() {
        return mAddDatas;
    }
    
    public void setmAddDatas(List<AddData> mAddDatas) {
        // Storing the list and notifying every derived shop property together keeps row visibility
        // and row text in step.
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
        // Row 1 appears for any non-empty list.
        if(mAddDatas == null || mAddDatas.size() == 0){
            return View.GONE;
        }else {
            return View.VISIBLE;
        }
    }
    
    @Bindable
    public String getComShop1Price(){
        // Reusing the visibility check guards get(0) against a null or empty list.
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
        // Row 2 appears only when the list holds exactly two items; one item, or three or more,
        // hides it, so get(1) is reached only when index 1 exists.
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
