/*
 * Extends the base task bindings with a step-two title for flow tasks and refreshes it along with
 * the inherited properties whenever the task changes.
 */
package com.velvivan.hzm.viewmodel;

import android.databinding.Bindable;
import android.text.TextUtils;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.data.TaskData;

public class TaskTaoFlowViewModel extends TaskTaoBaseViewModel {
    @Override
    public void setTaskData(TaskData taskData) {
        super.setTaskData(taskData);
        // data binding id of step2TitleString
        notifyPropertyChanged(BR.step2TitleString);
    }

    /**
     * For type 4 tasks the title is built from the favourite flags: all three at 0 gives
     * "收藏+购物车任务", a goods or shop flag of 1 adds 收藏 and a cart flag of 1 adds 购物车, so goods 1 with
     * cart 1 gives "收藏+购物车任务"; other types get the value-added title.
     */
    @Bindable
    public String getStep2TitleString(){
        if(taskData == null){
            return "";
        }else{
            if(taskData.getType() == 4){
                String string = "";
                if(taskData.getIs_fav_goods() == 0 && taskData.getIs_fav_cart() == 0 && taskData.getIs_fav_shop() == 0){
                    string = "收藏+购物车";
                }else{
                    if(taskData.getIs_fav_goods() == 1 || taskData.getIs_fav_shop() == 1)
                        string = "收藏";
                    if(taskData.getIs_fav_cart() == 1){
                        if(TextUtils.isEmpty(string)){
                            string = "购物车";
                        }else{
                            string += "+购物车";
                        }
                    }
                }
                string += "任务";
                return string;
            }
            return "增值任务";
        }
    }
}
