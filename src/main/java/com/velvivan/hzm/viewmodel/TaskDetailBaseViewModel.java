/*
 * Exposes a TaskData as bindable strings, drawables and flags for task detail screens. setTaskData
 * stores the task and notifies every derived binding id; each getter then recomputes its value
 * from the current task when it is read. Every getter has a fallback for a missing task: "" for
 * text, false for flags, a fixed drawable for images, and INVISIBLE or GONE for visibilities.
 * Subclasses read the protected field directly and extend setTaskData with their own ids.
 */
package com.velvivan.hzm.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.ViewUtil;

public class TaskDetailBaseViewModel extends BaseObservable {
    /**
     * Null until setTaskData is called, and each getter here checks for that.
     */
    protected TaskData taskData;

    @Bindable
    public TaskData getTaskData() {
        return taskData;
    }

    /**
     * Each bindable getter in this class has its id in this list. A new getter needs its id added
     * here to refresh when the task changes.
     */
    public void setTaskData(TaskData taskData) {
        this.taskData = taskData;
        // refresh the generated binding ids of all task detail properties
        notifyPropertyChanged(BR.taskData);
        notifyPropertyChanged(BR.tbshopname);
        notifyPropertyChanged(BR.sname);
        notifyPropertyChanged(BR.searchPrice);
        notifyPropertyChanged(BR.taskTypePic);
        notifyPropertyChanged(BR.platPic);
        notifyPropertyChanged(BR.statusString);
        notifyPropertyChanged(BR.statusNoteString);
        notifyPropertyChanged(BR.remarkString);
        notifyPropertyChanged(BR.sellerIDString);
        notifyPropertyChanged(BR.doneTimeString);
        notifyPropertyChanged(BR.doneEarnString);
        notifyPropertyChanged(BR.confirmTimeString);
        notifyPropertyChanged(BR.actionIDString);
        notifyPropertyChanged(BR.actionTBPriceString);
        notifyPropertyChanged(BR.actionTBUserString);
        notifyPropertyChanged(BR.actionTimeString);
        notifyPropertyChanged(BR.action1Enabled);
        notifyPropertyChanged(BR.action2Enabled);
        notifyPropertyChanged(BR.action3Enabled);
        notifyPropertyChanged(BR.connectViewVisibility);
        notifyPropertyChanged(BR.taskInfoArrowVisibility);
        notifyPropertyChanged(BR.taskInfoLayoutClickable);
    }

    @Bindable
    public String getSearchPrice() {
        return taskData == null ? "" : taskData.getTbprice() + "元";
    }

    @Bindable
    public String getSellerIDString() {
        return taskData == null ? "" : "商家ID:" + taskData.getSelluserid();
    }

    @Bindable
    public Drawable getTaskTypePic() {
        // With no task, a fixed drawable resource is returned instead of null, so the image always
        // has content.
        return taskData == null
                ? ViewUtil.getDrawableResourceInteger(R.drawable.shoujirenwu)
                : TaskDataUtil.getTaskTypeDrawable(taskData.getTask_type());
    }

    @Bindable
    public Drawable getPlatPic() {
        return taskData == null
                ? ViewUtil.getDrawableResourceInteger(R.drawable.taobao)
                : TaskDataUtil.getPlatDrawable(taskData);
    }

    @Bindable
    public String getStatusString() {
        return taskData == null ? "" : String.format("任务状态:%s", taskData.getStatusString());
    }

    @Bindable
    public String getStatusNoteString() {
        return taskData == null ? "" : String.format("提示:%s", taskData.getStatusNote());
    }

    @Bindable
    public String getRemarkString() {
        // TextUtils.isEmpty is true for both null and "", so either one gives the fixed
        // no-extra-requirements text.
        return taskData == null ? "" : TextUtils.isEmpty((taskData.getRemark())) ? "商家要求：此商家没有额外要求" : "商家要求：" + taskData.getRemark();
    }

    @Bindable
    public String getDoneTimeString() {
        // Status below 5 gives a fixed not-done label. For example, status 4 gives the label and
        // status 5 gives endtime.
        return taskData == null
                ? ""
                : taskData.getStatus() < 5
                ? "未完成"
                : taskData.getEndtime();
    }

    @Bindable
    public String getDoneEarnString() {
        // The commission line uses the same threshold of 5, but shows nothing below it.
        return taskData == null
                ? ""
                : taskData.getStatus() < 5
                ? ""
                : String.format("获得佣金:%s金", String.valueOf(taskData.getUsergetcommission()));
    }

    @Bindable
    public String getConfirmTimeString() {
        // The threshold here is 4, not 5: status 4 already shows paytime.
        return taskData == null
                ? ""
                : taskData.getStatus() < 4
                ? "未完成"
                : taskData.getPaytime();
    }

    @Bindable
    public String getActionTimeString() {
        return taskData == null ? "" : taskData.getGettime();
    }

    @Bindable
    public String getActionIDString() {
        return taskData == null ? "" : String.valueOf(taskData.getId());
    }

    @Bindable
    public String getActionTBPriceString() {
        return taskData == null ? "" : String.valueOf(taskData.getTbprice()) + "元";
    }

    @Bindable
    public String getActionTBUserString() {
        return taskData == null ? "" : taskData.getTbuser();
    }

    @Bindable
    public boolean getAction1Enabled() {
        // Needs both taskstatus other than 4 and status 0. For example, status 0 with taskstatus 4
        // is disabled.
        return (this.taskData != null) &&
                (this.taskData.getTaskstatus() != 4) &&
                (this.taskData.getStatus() == 0);
    }

    @Bindable
    public boolean getAction2Enabled() {
        return (this.taskData != null) && (this.taskData.getIsappeal() == 0);
    }

    @Bindable
    public boolean getAction3Enabled() {
        return (this.taskData != null) && (this.taskData.getStatus() == 0);
    }

    @Bindable
    public int getConnectViewVisibility() {
        // INVISIBLE keeps the view's space, unlike GONE. Only status 5 hides it.
        return this.taskData != null && this.taskData.getStatus() != 5 ? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public int getTaskInfoArrowVisibility() {
        // The arrow and the clickable flag below share one condition, status other than 0.
        return this.taskData != null && this.taskData.getStatus() != 0 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public boolean getTaskInfoLayoutClickable() {
        return (this.taskData != null) && (this.taskData.getStatus() != 0);
    }
}
