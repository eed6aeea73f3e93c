/*
 * Adds a once-per-second countdown and step flags to the task detail model. The constructor posts
 * a runnable that notifies the getTime id and reposts itself every 1000 ms, so getGetTime
 * recomputes the time left against the clock on each tick. stopTimer removes every pending post;
 * until it is called, the loop keeps reposting itself.
 */
package com.velvivan.hzm.viewmodel;

import android.databinding.Bindable;
import android.os.Handler;
import android.view.View;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.utils.Util;

import java.util.Date;

public class TaskDetailFlowViewModel extends TaskDetailBaseViewModel {
    /**
     * The no-argument Handler binds to the looper of the thread that creates this model, so
     * construction needs a thread with a looper, such as the main thread.
     */
    Handler handler = new Handler();
    // refreshes the countdown once per second
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setGetTime();
            handler.postDelayed(this, 1000);
        }
    };

    public TaskDetailFlowViewModel() {
        super();
        handler.post(runnable);
    }

    public void stopTimer() {
        // A null token removes every pending callback and message on this handler, which ends the
        // repost loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Bindable
    public String getGetTime() {
        if (taskData == null) {
            return "";
        }
        // A countdown is shown only for status 0.
        if (taskData.getStatus() != 0) {
            return "";
        }

        String result = "";
        // A parse failure or any other exception gives "".
        try {
            Date endTime;
            endTime = Util.parseDate(taskData.getExpirestime());
            long diff = endTime.getTime() - System.currentTimeMillis();
            // A deadline already in the past gives "" rather than a negative countdown.
            if (diff < 0) {
                result = "";
            } else {
                result = "提交倒计时:" + Util.getTimeCountdown(diff);
            }

        } catch (Exception e) {
            result = "";
        }

        return result;
    }

    public void setGetTime() {
        notifyPropertyChanged(BR.getTime);
    }

    @Override
    public void setTaskData(TaskData taskData) {
        super.setTaskData(taskData);
        // Called after super.setTaskData so these flow-only ids refresh as well.
        notifyPropertyChanged(BR.step1Enabled);
        notifyPropertyChanged(BR.step2Enabled);
        notifyPropertyChanged(BR.step3Enabled);
        notifyPropertyChanged(BR.attachLayoutVisibility);
        notifyPropertyChanged(BR.getTime);
    }

    @Bindable
    public boolean getStep1Enabled() {
        // Thresholds of 0, 4 and 5 light up the steps in order. For example, status 4 enables
        // steps 1 and 2 but not step 3.
        return this.taskData != null && this.taskData.getStatus() >= 0;
    }

    @Bindable
    public boolean getStep2Enabled() {
        return this.taskData != null && this.taskData.getStatus() >= 4;
    }

    @Bindable
    public boolean getStep3Enabled() {
        return this.taskData != null && this.taskData.getStatus() >= 5;
    }

    @Bindable
    public int getAttachLayoutVisibility() {
        // Type 3 hides the attach layout, and so does a missing task.
        return this.taskData != null && this.taskData.getType() != 3 ? View.VISIBLE : View.GONE;
    }
}
