/*
 * Holds a bound buyer account, a dispatch habit and a completion rate, and exposes them to a
 * data-binding dispatch task screen. Each setter notifies the bindable properties derived from its
 * value. getPlat falls back to 1 when no account is set, so rows shown only for platform 1 are
 * visible, and the platform-1 icon appears before any account arrives. The icon and mode text come
 * from TaskDataUtil.
 */
package com.velvivan.hzm.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.data.BindBuyerAccData;
import com.velvivan.hzm.data.DispatchHabitData;
import com.velvivan.hzm.utils.TaskDataUtil;

public class DispatchTaskViewModel extends BaseObservable {
    private BindBuyerAccData buyerAccData;
    private DispatchHabitData habitData;
    /**
     * The completion rate as a whole percentage, shown by getRateString.
     */
    private int rate;

    public void setRate(int rate) {
        this.rate = rate;
        notifyPropertyChanged(BR.rateString);
    }

    public BindBuyerAccData getBuyerAccData() {
        return buyerAccData;
    }

    public void setHabitData(DispatchHabitData habitData) {
        this.habitData = habitData;
        notifyPropertyChanged(BR.modeString);
    }

    public DispatchHabitData getHabitData() {
        return habitData;
    }

    public void setBuyerData(BindBuyerAccData buyerAccData) {
        this.buyerAccData = buyerAccData;

        notifyPropertyChanged(BR.tbUserString);
        notifyPropertyChanged(BR.platIconDrawable);
        notifyPropertyChanged(BR.buyerInfoString);
        notifyPropertyChanged(BR.deviceTypeViewVisibility);
        notifyPropertyChanged(BR.payTypeViewVisibility);
        notifyPropertyChanged(BR.tbPlatViewVisibility);
    }

    public int getPlat(){
        // Defaults to 1 when no account is set, and every platform-dependent getter goes through
        // this method.
        return buyerAccData == null? 1: buyerAccData.getPlat();
    }

    @Bindable
    public String getTbUserString(){
        return buyerAccData == null? "":buyerAccData.getTbuser();
    }
    @Bindable
    public Drawable getPlatIconDrawable(){
        return TaskDataUtil.getPlatDrawableRound(getPlat());
    }
    @Bindable
    public String getBuyerInfoString(){
        if(buyerAccData==null) return "";
        // Other platforms show only the paid-order count. For example, daynum 2 with limit 5 gives
        // "2/5". Platform 1 also appends the browse count from daynum_flow and limit_daynum_flow.
        if(buyerAccData.getPlat() != 1){
            return String.format("今日已接垫付%d/%d单",buyerAccData.getDaynum(), buyerAccData.getLimit_daynum());
        }
        else{
            return String.format("今日已接垫付%d/%d单,浏览%d/%d单",buyerAccData.getDaynum(), buyerAccData.getLimit_daynum(),
                    buyerAccData.getDaynum_flow(), buyerAccData.getLimit_daynum_flow());
        }
    }
    @Bindable
    public String getRateString(){
        return "完成率"+rate+"%";
    }
    @Bindable
    public String getModeString(){
        // Without habit data, the text shows the system default of everything selected.
        return habitData == null? "任务模式:系统默认全选": "任务模式:"+ TaskDataUtil.getDispatchModeString(getPlat(), habitData);
    }
    @Bindable
    public int getDeviceTypeViewVisibility(){
        // The device-type, platform and pay-type rows share one rule: visible only for platform 1.
        return getPlat()==1? View.VISIBLE: View.GONE;
    }
    @Bindable
    public int getTbPlatViewVisibility(){
        return getPlat()==1? View.VISIBLE: View.GONE;
    }
    @Bindable
    public int getPayTypeViewVisibility(){
        return getPlat()==1? View.VISIBLE: View.GONE;
    }

}
