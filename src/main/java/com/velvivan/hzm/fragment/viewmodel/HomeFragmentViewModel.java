/*
 * Exposes bindable display values for a home screen from three optional inputs: a notice, a
 * message summary and a count result. Each setter stores its input and fires change notifications
 * for every bindable getter derived from it, so the bound layout reads those getters again. The
 * visibility getters also write "GONE" or "VISIBILE" into account data under a per-section key
 * each time they run, so reading them has a side effect. When an input is null, its text getters
 * return an empty string and its section is hidden.
 */
package com.velvivan.hzm.fragment.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.CountResult;
import com.velvivan.hzm.data.MessageHomeData;
import com.velvivan.hzm.data.NoticeData;
import com.velvivan.hzm.utils.Util;

public class HomeFragmentViewModel extends BaseObservable {

    /**
     * Null until setNoticeData is called; a null notice hides the notice section and blanks its
     * text.
     */
    private NoticeData noticeData;
    private MessageHomeData messageData;
    private CountResult countResult;

    /**
     * Notifies the three notice-derived properties: visibility, title text and text color.
     */
    public void setNoticeData(NoticeData noticeData) {
        this.noticeData = noticeData;
        notifyPropertyChanged(BR.layoutNoticeVisibility);
        notifyPropertyChanged(BR.noticeString);
        notifyPropertyChanged(BR.noticeTextColor);
    }

    /**
     * Status is not checked here; getLayoutMsgVisibility reads it when the layout asks for
     * visibility again.
     */
    public void setMessageData(MessageHomeData messageData) {
        this.messageData = messageData;
        notifyPropertyChanged(BR.layoutMsgVisibility);
        notifyPropertyChanged(BR.noticeMsgString);
    }

    /**
     * One count result feeds seven bindable properties, so all seven are notified together.
     */
    public void setCountResult(CountResult countResult) {
        this.countResult = countResult;
        notifyPropertyChanged(BR.getMoneyString);
        notifyPropertyChanged(BR.reMoneyString);
        notifyPropertyChanged(BR.layoutNewHandVisibility);
        notifyPropertyChanged(BR.newHandCountString);
        notifyPropertyChanged(BR.layoutTeachVisibility);
        notifyPropertyChanged(BR.moneyTodayString);
        notifyPropertyChanged(BR.moneyPromoteString);
    }

    @Bindable
    public int getLayoutNoticeVisibility() {
        if (noticeData == null) {
            HzmApplication.getInstance().setAccountData("notice_visibility", "GONE");
            return View.GONE;
        }
        HzmApplication.getInstance().setAccountData("notice_visibility", "VISIBILE");
        return View.VISIBLE;
    }

    @Bindable
    public String getNoticeString() {
        return noticeData == null ? "" : noticeData.getTitle();
    }

    @Bindable
    public int getNoticeTextColor() {
        // With no notice the normal gray color is used, the same color as a title without the
        // marker.
        if(noticeData==null){
            return HzmApplication.getInstance().getResources()
                    .getColor(R.color.textcolor_main_forthgray);
        } else if(noticeData.getTitle().contains("【重要】")) {
            return HzmApplication.getInstance().getResources()
                    .getColor(R.color.red_400);
        } else {
            return HzmApplication.getInstance().getResources()
                    .getColor(R.color.textcolor_main_forthgray);
        }
    }

    @Bindable
    public String getNoticeMsgString() {
        return messageData == null ? "" : messageData.getLastcontent();
    }

    @Bindable
    public int getLayoutMsgVisibility() {
        if (messageData == null) {
            HzmApplication.getInstance().setAccountData("mymessageview_visibility", "GONE");
            return View.GONE;
        } else if (messageData.getStatus() == 1) {
            HzmApplication.getInstance().setAccountData("mymessageview_visibility", "GONE");
            return View.GONE;
        } else {
            HzmApplication.getInstance().setAccountData("mymessageview_visibility", "VISIBILE");
            return View.VISIBLE;
        }
    }

    @Bindable
    public String getGetMoneyString() {
        return countResult == null ? "" : Util.doubleTrans(countResult.getGold());
    }

    @Bindable
    public String getReMoneyString() {
        return countResult == null ? "" : Util.doubleTrans(countResult.getMoney());
    }

    @Bindable
    public String getNewHandCountString() {
        // Wraps the task count in parentheses, for example 3 becomes "(3)".
        return countResult == null ? "" : "(" + String.valueOf(countResult.getUsertaskcount()) + ")";
    }

    @Bindable
    public int getLayoutNewHandVisibility() {
        if (countResult == null) {
            HzmApplication.getInstance().setAccountData("newhand_visibility", "GONE");
            return View.GONE;
        } else {

            // Shown only when the task count is positive; a count of 0 or below hides the section,
            // as a null result does.
            if (countResult.getUsertaskcount() > 0) {
                HzmApplication.getInstance().setAccountData("newhand_visibility", "VISIBILE");
                return View.VISIBLE;
            } else {
                HzmApplication.getInstance().setAccountData("newhand_visibility", "GONE");
                return View.GONE;
            }
        }
    }

    @Bindable
    public int getLayoutTeachVisibility() {
        if (countResult == null) {
            HzmApplication.getInstance().setAccountData("newhandteachview_visibility", "GONE");
            return View.GONE;
        } else if (Integer.valueOf(HzmApplication.getInstance().getAccountData("key_level")) <= 1) {
            HzmApplication.getInstance().setAccountData("newhandteachview_visibility", "VISIBILE");
            return View.VISIBLE;
        } else {
            HzmApplication.getInstance().setAccountData("newhandteachview_visibility", "GONE");
            return View.GONE;
        }
    }

    @Bindable
    public String getMoneyTodayString() {
        // The amount is formatted by Util.doubleTrans and placed between a fixed label and a fixed
        // suffix.
        return countResult == null ? "" : "任务收入 " + Util.doubleTrans(countResult.getTodaymoney()) + "金";
    }

    @Bindable
    public String getMoneyPromoteString() {
        return countResult == null ? "" : "推广奖励 " + Util.doubleTrans(countResult.getTeachermoney()) + "金";
    }
}
