/*
 * Turns one TakeAccountsResult into bindable state for a dispatch screen. setTakeAccountsResult
 * copies four counters and routes each list entry by its plat code into one of four data slots;
 * each slot's setter notifies the binding ids that depend on it and derives a checked flag from
 * the entry's status. For every slot, three visibilities are derived so that exactly one is
 * VISIBLE at a time: the set layout when the slot is null, the no layout when the account status
 * rules the entry out, and the get layout otherwise. The text and check getters return "" or false
 * unless their own layout is the visible one. Checked flags are mirrored into HzmApplication
 * account data under per-platform keys. isTaskDispatching, changed only through
 * setTaskDispatching, alters the user strings, hides the switch and disables the layouts.
 */
package com.velvivan.hzm.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.data.TakeAccountsData;
import com.velvivan.hzm.data.TakeAccountsResult;
import com.velvivan.hzm.utils.TaskDataUtil;

import java.util.List;

public class DispatchTaskViewModelNew extends BaseObservable {

    /**
     * Last result handed to setTakeAccountsResult; getRateString yields "" while it is still null.
     */
    private TakeAccountsResult takeAccountsResult;
    private List<TakeAccountsData> takeAccountList;
    /**
     * Slot for the entry with plat 1. A null slot is what makes the set layout visible, and a
     * later entry with the same plat replaces an earlier one.
     */
    private TakeAccountsData tbData;
    private TakeAccountsData jdData;
    private TakeAccountsData mlsData;
    private TakeAccountsData mgjData;

    public TakeAccountsData getTbData() {
        return tbData;
    }

    public TakeAccountsData getJdData() {
        return jdData;
    }

    public TakeAccountsData getMlsData() {
        return mlsData;
    }

    public TakeAccountsData getMgjData() {
        return mgjData;
    }

    private int tbplatnum, jdplatnum, mgjplatnum, mlsplatnum;



    public int getTbplatnum() {
        return tbplatnum;
    }

    public int getJdplatnum() {
        return jdplatnum;
    }

    public int getMgjplatnum() {
        return mgjplatnum;
    }

    public int getMlsplatnum() {
        return mlsplatnum;
    }

    /**
     * The argument must be non-null, because its status is read at the end. The notifications are
     * sent before setTbChecked, so the isTbChecked id is refreshed last.
     */
    public void setTbData(TakeAccountsData tbData) {
        this.tbData = tbData;
        // refresh the generated binding ids of the Taobao properties
        notifyPropertyChanged(BR.tbFlSetVisibility);
        notifyPropertyChanged(BR.tbFlSetNoVisibility);
        notifyPropertyChanged(BR.tbFlSetGetVisibility);
        notifyPropertyChanged(BR.tbModeString);
        notifyPropertyChanged(BR.tbNumString);
        notifyPropertyChanged(BR.tbUserGetString);
        notifyPropertyChanged(BR.tbFlSetNoVisibility);
        notifyPropertyChanged(BR.tbCheckStatus);
        notifyPropertyChanged(BR.tbUserNoString);
        // Status 0 turns the tb switch on and any other status turns it off. Because setTbChecked
        // also writes the stored flag, each incoming entry overwrites a choice the user toggled
        // earlier.
        setTbChecked(tbData.getStatus() == 0);
    }

    /**
     * Same steps as setTbData for the jd slot: store, notify, then derive the checked flag and
     * stored flag from status 0.
     */
    public void setJdData(TakeAccountsData jdData) {
        this.jdData = jdData;
        // refresh the generated binding ids of the JD properties
        notifyPropertyChanged(BR.jdFlSetVisibility);
        notifyPropertyChanged(BR.jdFlSetNoVisibility);
        notifyPropertyChanged(BR.jdFlSetGetVisibility);
        notifyPropertyChanged(BR.jdModeString);
        notifyPropertyChanged(BR.jdNumString);
        notifyPropertyChanged(BR.jdUserGetString);
        notifyPropertyChanged(BR.jdFlSetNoVisibility);
        notifyPropertyChanged(BR.jdCheckStatus);
        notifyPropertyChanged(BR.jdUserNoString);
        setJdChecked(jdData.getStatus() == 0);
    }

    /**
     * Same steps as setTbData for the mls slot, which is fed by plat 2.
     */
    public void setMlsData(TakeAccountsData mlsData) {
        this.mlsData = mlsData;
        // refresh the generated binding ids of the Meilishuo properties
        notifyPropertyChanged(BR.mlsFlSetVisibility);
        notifyPropertyChanged(BR.mlsFlSetNoVisibility);
        notifyPropertyChanged(BR.mlsFlSetGetVisibility);
        notifyPropertyChanged(BR.mlsModeString);
        notifyPropertyChanged(BR.mlsNumString);
        notifyPropertyChanged(BR.mlsUserGetString);
        notifyPropertyChanged(BR.mlsFlSetNoVisibility);
        notifyPropertyChanged(BR.mlsCheckStatus);
        notifyPropertyChanged(BR.mlsUserNoString);
        setMlsChecked(mlsData.getStatus() == 0);
    }

    /**
     * Same steps as setTbData for the mgj slot, which is fed by plat 4.
     */
    public void setMgjData(TakeAccountsData mgjData) {
        this.mgjData = mgjData;
        // refresh the generated binding ids of the Mogujie properties
        notifyPropertyChanged(BR.mgjFlSetVisibility);
        notifyPropertyChanged(BR.mgjFlSetNoVisibility);
        notifyPropertyChanged(BR.mgjFlSetGetVisibility);
        notifyPropertyChanged(BR.mgjModeString);
        notifyPropertyChanged(BR.mgjNumString);
        notifyPropertyChanged(BR.mgjUserGetString);
        notifyPropertyChanged(BR.mgjFlSetNoVisibility);
        notifyPropertyChanged(BR.mgjCheckStatus);
        notifyPropertyChanged(BR.mgjUserNoString);
        setMgjChecked(mgjData.getStatus() == 0);
    }

    public void setTakeAccountsResult(TakeAccountsResult takeAccountsResult) {
        this.takeAccountsResult = takeAccountsResult;

        // The result must be non-null. The counters are copied before the list is walked.
        tbplatnum = takeAccountsResult.getTbplatnum();
        jdplatnum = takeAccountsResult.getJdplatnum();
        mlsplatnum = takeAccountsResult.getMlsplatnum();
        mgjplatnum = takeAccountsResult.getMgjplatnum();
        takeAccountList = takeAccountsResult.getList();

        // A null or empty list leaves all four slots as they were, because slots are never cleared
        // here. For example, if a second result lacks plat 3, jdData keeps the entry from the
        // first result.
        if (takeAccountList != null && takeAccountList.size() > 0) {
            for (TakeAccountsData data : takeAccountList) {
                int plat = data.getPlat();
                // Codes 1, 2, 3 and 4 go to tb, mls, jd and mgj in that order, and any other code
                // is skipped. When a code repeats, each setter runs again, so the last entry wins.
                switch (plat) {
                    case 1:
                        setTbData(data);
                        break;
                    case 2:
                        setMlsData(data);
                        break;
                    case 3:
                        setJdData(data);
                        break;
                    case 4:
                        setMgjData(data);
                        break;
                }
            }
        }
        // Rate and user id are notified once, after all slots are filled.
        notifyPropertyChanged(BR.rateString);
        notifyPropertyChanged(BR.userIdString);
    }

    @Bindable
    public String getRateString() {
        // Puts the rate value between a fixed label and a percent sign; an unset result gives "".
        return takeAccountsResult == null ? "" : "完成率:" + takeAccountsResult.getRate() + "%";
    }

    @Bindable
    public String getUserIdString() {
        // Reads the stored user id on every call and does not cache it.
        return "ID:" + HzmApplication.getInstance().getAccountData("key_userid");
    }

    @Bindable
    public int getTbFlSetVisibility() {
        // The set layout is shown exactly when no entry has arrived for this platform.
        return tbData != null ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getTbFlSetNoVisibility() {
        // The tb rule hides the no layout for accstatus 0 or 1 and shows it for any other value.
        // For example, accstatus 2 gives VISIBLE, which in turn hides the get layout.
        if (getTbFlSetVisibility() == View.VISIBLE) {
            return View.GONE;
        } else {
            int status = tbData.getAccstatus();
            if (status == 0 || status == 1) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        }

    }

    @Bindable
    public int getTbFlSetGetVisibility() {
        // Visible only when neither of the other two is visible. This closes the case split, so
        // one of the three tb layouts is always the visible one.
        if (getTbFlSetVisibility() != View.VISIBLE && getTbFlSetNoVisibility() != View.VISIBLE) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    private boolean isTbChecked;

    @Bindable
    public boolean getIsTbChecked() {
        return isTbChecked;
    }

    /**
     * Writes the literal "true" or "false" under the tb key; getTbCheckStatus reads that stored
     * value back. Only the isTbChecked id is notified here.
     */
    public void setTbChecked(boolean checked) {
        isTbChecked = checked;
        if (isTbChecked) {
            HzmApplication.getInstance().setAccountData("tb_dispatch_task_enabled", "true");
        } else {
            HzmApplication.getInstance().setAccountData("tb_dispatch_task_enabled", "false");
        }
        notifyPropertyChanged(BR.isTbChecked);
    }

    @Bindable
    public String getTbModeString() {
        // Returns "" unless the get layout shows. Otherwise the label is followed by
        // TaskDataUtil's text for the tb entry's dispatch mode.
        return (getTbFlSetGetVisibility() == View.GONE) ? "" : "淘宝任务模式:" + TaskDataUtil.getDispatchModeString(tbData);
    }

    @Bindable
    public String getTbNumString() {
        // This branch is reached only with accstatus 0 or 1. Accstatus 0 shows only the flow pair
        // daynum_flow/limit_day_flow. Accstatus 1 adds the paid pair; for example, daynum 3,
        // limit_day 5, flow 2 and limit 10 give 3/5 and 2/10.
        return (getTbFlSetGetVisibility() == View.GONE) ?
                "" :
                (tbData.getAccstatus() == 0) ?
                        String.format("今日已接浏览%d/%d单", tbData.getDaynum_flow(), tbData.getLimit_day_flow()) :
                        String.format("今日已接垫付%d/%d单,浏览%d/%d单", tbData.getDaynum(), tbData.getLimit_day(), tbData.getDaynum_flow(), tbData.getLimit_day_flow());
    }

    @Bindable
    public String getTbUserGetString() {
        // Checked while dispatching gives the name with an in-progress suffix. Otherwise accstatus
        // 1 gives the bare name, and the remaining reachable case, accstatus 0, appends the
        // buyer-status text.
        return (getTbFlSetGetVisibility() == View.GONE) ?
                "" :
                (isTbChecked && isTaskDispatching) ? tbData.getTbuser() + "(接单中)" :
                        (tbData.getAccstatus() == 1) ?
                                tbData.getTbuser() :
                                tbData.getTbuser() + "(" + TaskDataUtil.getBuyerStatusString(tbData.getAccstatus()) + ")";
    }

    @Bindable
    public boolean getTbCheckStatus() {
        // Reads the stored flag instead of isTbChecked. Only an exact "true" counts, so a missing
        // value yields false.
        return (getTbFlSetGetVisibility() == View.GONE) ? false : "true".equals(HzmApplication.getInstance().getAccountData("tb_dispatch_task_enabled"));
    }

    @Bindable
    public String getTbUserNoString() {
        // Non-empty only while the no layout shows, which means tbData is non-null and accstatus
        // is outside 0 and 1.
        return (getTbFlSetNoVisibility() == View.GONE) ?
                "" :
                tbData.getTbuser() + "(" + TaskDataUtil.getBuyerStatusString(tbData.getAccstatus()) + ")";
    }

    @Bindable
    public int getJdFlSetVisibility() {
        return jdData != null ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getJdFlSetNoVisibility() {
        // Unlike tb, only accstatus 1 hides the jd no layout. Accstatus 0 therefore shows the no
        // layout here rather than the get layout.
        return (getJdFlSetVisibility() == View.VISIBLE || jdData.getAccstatus() == 1) ?
                View.GONE :
                View.VISIBLE;
    }

    @Bindable
    public int getJdFlSetGetVisibility() {
        // Same exactly-one rule as the tb get layout, which for jd means the slot is non-null and
        // accstatus is 1.
        return (getJdFlSetVisibility() != View.VISIBLE && getJdFlSetNoVisibility() != View.VISIBLE) ?
                View.VISIBLE :
                View.GONE;
    }

    private boolean isJdChecked;

    @Bindable
    public boolean getIsJdChecked() {
        return isJdChecked;
    }

    /**
     * Mirrors the switch into the jd key that getJdCheckStatus reads.
     */
    public void setJdChecked(boolean checked) {
        isJdChecked = checked;
        if (isJdChecked) {
            HzmApplication.getInstance().setAccountData("jd_dispatch_task_enabled", "true");
        } else {
            HzmApplication.getInstance().setAccountData("jd_dispatch_task_enabled", "false");
        }
        notifyPropertyChanged(BR.isJdChecked);
    }

    @Bindable
    public String getJdModeString() {
        return (getJdFlSetGetVisibility() == View.GONE) ? "" : "京东任务模式:" + TaskDataUtil.getDispatchModeString(jdData);
    }

    @Bindable
    public String getJdNumString() {
        // Shows only the paid-order pair daynum/limit_day; there are no flow counts for this
        // platform.
        return (getJdFlSetGetVisibility() == View.GONE) ? "" : String.format("今日已接垫付%d/%d单", jdData.getDaynum(), jdData.getLimit_day());
    }

    @Bindable
    public String getJdUserGetString() {
        // Has only two outcomes: in-progress suffix when checked and dispatching, otherwise the
        // bare name.
        return (getJdFlSetGetVisibility() == View.GONE) ? "" :
                (isJdChecked && isTaskDispatching) ? jdData.getTbuser() + "(接单中)" :
                        jdData.getTbuser();
    }

    @Bindable
    public boolean getJdCheckStatus() {
        return (getJdFlSetGetVisibility() == View.GONE) ? false : "true".equals(HzmApplication.getInstance().getAccountData("jd_dispatch_task_enabled"));
    }

    @Bindable
    public String getJdUserNoString() {
        // Reached only for a non-null slot whose accstatus is not 1, and appends the buyer-status
        // text for it.
        return (getJdFlSetNoVisibility() == View.GONE) ? "" : jdData.getTbuser() + "(" + TaskDataUtil.getBuyerStatusString(jdData.getAccstatus()) + ")";
    }

    @Bindable
    public int getMgjFlSetVisibility() {
        return mgjData != null ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getMgjFlSetNoVisibility() {
        // Follows the jd rule: only accstatus 1 keeps the mgj no layout hidden.
        return (getMgjFlSetVisibility() == View.VISIBLE || mgjData.getAccstatus() == 1) ?
                View.GONE :
                View.VISIBLE;
    }

    @Bindable
    public int getMgjFlSetGetVisibility() {
        return (getMgjFlSetVisibility() != View.VISIBLE && getMgjFlSetNoVisibility() != View.VISIBLE) ?
                View.VISIBLE :
                View.GONE;
    }

    private boolean isMgjChecked;

    @Bindable
    public boolean getIsMgjChecked() {
        return isMgjChecked;
    }

    /**
     * Mirrors the switch into the mgj key that getMgjCheckStatus reads.
     */
    public void setMgjChecked(boolean checked) {
        isMgjChecked = checked;
        if (isMgjChecked) {
            HzmApplication.getInstance().setAccountData("mgj_dispatch_task_enabled", "true");
        } else {
            HzmApplication.getInstance().setAccountData("mgj_dispatch_task_enabled", "false");
        }
        notifyPropertyChanged(BR.isMgjChecked);
    }


    @Bindable
    public String getMgjModeString() {
        return (getMgjFlSetGetVisibility() == View.GONE) ? "" : "蘑菇街任务模式:" + TaskDataUtil.getDispatchModeString(mgjData);
    }


    @Bindable
    public String getMgjNumString() {
        return (getMgjFlSetGetVisibility() == View.GONE) ?
                "" :
                String.format("今日已接垫付%d/%d单", mgjData.getDaynum(), mgjData.getLimit_day()
                );
    }

    @Bindable
    public String getMgjUserGetString() {
        return (getMgjFlSetGetVisibility() == View.GONE) ? "" :
                (isMgjChecked && isTaskDispatching) ?
                        mgjData.getTbuser() + "(接单中)" :
                        mgjData.getTbuser();
    }

    @Bindable
    public boolean getMgjCheckStatus() {
        // Like the tb check, this reads the stored mgj flag, and a missing value gives false.
        return (getMgjFlSetGetVisibility() == View.GONE) ? false : "true".equals(HzmApplication.getInstance().getAccountData("mgj_dispatch_task_enabled"));
    }

    @Bindable
    public String getMgjUserNoString() {
        return (getMgjFlSetNoVisibility() == View.GONE) ?
                "" :
                mgjData.getTbuser() + "(" + TaskDataUtil.getBuyerStatusString(mgjData.getAccstatus()) + ")";
    }

    @Bindable
    public int getMlsFlSetVisibility() {
        return mlsData != null ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getMlsFlSetNoVisibility() {
        // Follows the jd rule: only accstatus 1 keeps the mls no layout hidden.
        return (getMlsFlSetVisibility() == View.VISIBLE || mlsData.getAccstatus() == 1) ?
                View.GONE :
                View.VISIBLE;
    }

    @Bindable
    public int getMlsFlSetGetVisibility() {
        return (getMlsFlSetVisibility() != View.VISIBLE && getMlsFlSetNoVisibility() != View.VISIBLE) ?
                View.VISIBLE :
                View.GONE;
    }

    private boolean isMlsChecked;

    @Bindable
    public boolean getIsMlsChecked() {
        return isMlsChecked;
    }

    /**
     * Mirrors the switch into the mls key that getMlsCheckStatus reads.
     */
    public void setMlsChecked(boolean checked) {
        isMlsChecked = checked;
        if (isMlsChecked) {
            HzmApplication.getInstance().setAccountData("mls_dispatch_task_enabled", "true");
        } else {
            HzmApplication.getInstance().setAccountData("mls_dispatch_task_enabled", "false");
        }
        notifyPropertyChanged(BR.isMlsChecked);
    }

    @Bindable
    public String getMlsModeString() {
        return (getMlsFlSetGetVisibility() == View.GONE) ? "" : "美丽说任务模式:" + TaskDataUtil.getDispatchModeString(mlsData);
    }

    @Bindable
    public String getMlsNumString() {
        // Shows only the paid-order pair, in the same form as jd and mgj.
        return (getMlsFlSetGetVisibility() == View.GONE) ? "" : String.format("今日已接垫付%d/%d单", mlsData.getDaynum(), mlsData.getLimit_day());
    }

    @Bindable
    public String getMlsUserGetString() {
        return (getMlsFlSetGetVisibility() == View.GONE) ? "" :
                (isMlsChecked && isTaskDispatching) ?
                        mlsData.getTbuser() + "(接单中)" :
                        mlsData.getTbuser();
    }

    @Bindable
    public boolean getMlsCheckStatus() {
        return (getMlsFlSetGetVisibility() == View.GONE) ? false : "true".equals(HzmApplication.getInstance().getAccountData("mls_dispatch_task_enabled"));
    }

    @Bindable
    public String getMlsUserNoString() {
        return (getMlsFlSetNoVisibility() == View.GONE) ? "" : mlsData.getTbuser() + "(" + TaskDataUtil.getBuyerStatusString(mlsData.getAccstatus()) + ")";
    }

    /**
     * Shared by the four user strings, the switch visibility and the four enabled getters.
     */
    private boolean isTaskDispatching;

    @Bindable
    public boolean getIsTaskDispatching() {
        return isTaskDispatching;
    }

    /**
     * Notifies every id whose getter reads isTaskDispatching. A new getter that depends on it must
     * be added here to refresh.
     */
    public void setTaskDispatching(boolean taskDispatching) {
        isTaskDispatching = taskDispatching;
        notifyPropertyChanged(BR.isTaskDispatching);
        notifyPropertyChanged(BR.switchVisibility);

        // user strings of every platform
        notifyPropertyChanged(BR.tbUserGetString);
        notifyPropertyChanged(BR.jdUserGetString);
        notifyPropertyChanged(BR.mlsUserGetString);
        notifyPropertyChanged(BR.mgjUserGetString);

        // enabled state of every platform
        notifyPropertyChanged(BR.tbFlSetEnabled);
        notifyPropertyChanged(BR.jdFlSetEnabled);
        notifyPropertyChanged(BR.mlsFlSetEnabled);
        notifyPropertyChanged(BR.mgjFlSetEnabled);
    }

    @Bindable
    public int getSwitchVisibility() {
        // The switch is hidden while dispatching and shown otherwise.
        return isTaskDispatching ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public boolean getTbFlSetEnabled() {
        // All four enabled getters return the same value, so each layout is disabled exactly while
        // dispatching.
        return !isTaskDispatching;
    }

    @Bindable
    public boolean getJdFlSetEnabled() {
        return !isTaskDispatching;
    }

    @Bindable
    public boolean getMlsFlSetEnabled() {
        return !isTaskDispatching;
    }

    @Bindable
    public boolean getMgjFlSetEnabled() {
        return !isTaskDispatching;
    }
}
