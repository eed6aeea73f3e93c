/*
 * Holds the state for one special-task screen and exposes it to data binding. The three favourite
 * flags and the type feed two derived properties: a visibility flag and the step-2 title. Each
 * setter notifies its own property and any derived property that reads it, so bound views refresh
 * without extra calls.
 */
package com.velvivan.hzm.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;
import com.velvivan.hzm.BR;

public class TaskTaoSpecialViewModel extends BaseObservable {

    private int is_fav_goods;
    private int is_fav_cart;
    private int is_fav_shop;
    private int takType;
    private long taskID;
    private int type;

    @Bindable
    public int getIs_fav_goods() {
        return is_fav_goods;
    }

    public void setIs_fav_goods(int is_fav_goods) {
        this.is_fav_goods = is_fav_goods;
        notifyPropertyChanged(BR.is_fav_goods);
        // The step-2 title is built from all three flags, so each flag setter must also invalidate
        // it.
        notifyPropertyChanged(BR.step2TitleString);
    }

    @Bindable
    public int getIs_fav_cart() {
        return is_fav_cart;
    }

    public void setIs_fav_cart(int is_fav_cart) {
        this.is_fav_cart = is_fav_cart;
        notifyPropertyChanged(BR.is_fav_cart);
        notifyPropertyChanged(BR.step2TitleString);
    }

    @Bindable
    public int getIs_fav_shop() {
        return is_fav_shop;
    }

    public void setIs_fav_shop(int is_fav_shop) {
        this.is_fav_shop = is_fav_shop;
        notifyPropertyChanged(BR.is_fav_shop);
        notifyPropertyChanged(BR.step2TitleString);
    }

    @Bindable
    public int getTakType() {
        return takType;
    }

    public void setTakType(int takType) {
        this.takType = takType;
        notifyPropertyChanged(BR.takType);
    }

    @Bindable
    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
        notifyPropertyChanged(BR.taskID);
    }

    @Bindable
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        notifyPropertyChanged(BR.type);
        // Both derived getters branch on type, so changing it must refresh them too.
        notifyPropertyChanged(BR.attachTaskVisibility);
        notifyPropertyChanged(BR.step2TitleString);
    }

    @Bindable
    public int getAttachTaskVisibility() {
        // Only type 4 shows the attached-task section. Every other value hides it without
        // reserving space.
        return type == 4 ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getStep2TitleString() {
        String title = "";

        if (type == 4) {
            // All three flags at 0 yields "收藏+购物车任务".
            if (is_fav_goods == 0 && is_fav_cart == 0 && is_fav_shop == 0) {
                title += "收藏+购物车";
            } else {
                // A flag set to anything other than 0 or 1 adds no word. For example, goods=2,
                // cart=0 and shop=0 leaves just "任务".
                if (is_fav_goods == 1 || is_fav_shop == 1) {
                    title += "收藏";
                }
                if (is_fav_cart == 1) {
                    // With goods=0, cart=1 and shop=0 this yields "购物车任务". With goods=1 and cart=1
                    // it yields "收藏+购物车任务".
                    if (TextUtils.isEmpty(title)) {
                        title += "购物车";
                    } else {
                        title += "+购物车";
                    }
                }
            }
            title += "任务";
        } else {
            title = "增值任务";
        }
        return title;
    }
}
