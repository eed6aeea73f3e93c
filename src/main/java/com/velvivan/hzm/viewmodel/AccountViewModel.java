/*
 * Turns user, bank and buyer-account data into the strings, colours and visibilities that a
 * data-binding account layout shows. Each setter stores its object and then notifies every derived
 * property computed from it, so a new bindable getter must also be added to its setter's notify
 * list. setBuyerList first recomputes the cached buyerStatusDetailInteger, which the three generic
 * buyer getters read. The per-platform getters instead scan buyerList directly for types 2, 3 and
 * 4. When data is null, the getters fall back to empty text or the not-bound label.
 */
package com.velvivan.hzm.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BankData;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.data.UserData;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.utils.ViewUtil;

import java.util.List;

public class AccountViewModel extends BaseObservable {
    private UserData userData;
    private BankData bankData;
    private List<BuyerData> buyerList;

    // 0 under review, 1 refused, 2 pending completion, 3 complete, 4 not bound
    private int buyerStatusDetailInteger = 4;

    @Bindable
    public UserData getUserData() {
        return userData;
    }

    /**
     * The notify list covers every getter that reads userData, so all bound views refresh
     * together.
     */
    public void setUserData(UserData userData) {
        this.userData = userData;
        notifyPropertyChanged(BR.userData);
        notifyPropertyChanged(BR.userIDString);
        notifyPropertyChanged(BR.levelString);
        notifyPropertyChanged(BR.userNameString);
        notifyPropertyChanged(BR.iDCardDetailString);
        notifyPropertyChanged(BR.iDCardStatusDetailColor);
        notifyPropertyChanged(BR.iDCardTagString);
        notifyPropertyChanged(BR.qQDetailString);
        notifyPropertyChanged(BR.qQTagColor);
        notifyPropertyChanged(BR.qQTagString);
        notifyPropertyChanged(BR.qQDetailColor);
        notifyPropertyChanged(BR.rateString);
    }

    @Bindable
    public BankData getBankData() {
        return bankData;
    }

    public void setBankData(BankData bankData) {
        this.bankData = bankData;
        notifyPropertyChanged(BR.bankData);
        notifyPropertyChanged(BR.bankNameString);
        notifyPropertyChanged(BR.bankTagString);
        notifyPropertyChanged(BR.bankStatusDetailColor);
        notifyPropertyChanged(BR.bankDetailString);
        notifyPropertyChanged(BR.bankTextString);
        notifyPropertyChanged(BR.bankNameViewVisibility);
    }

    @Bindable
    public List<BuyerData> getBuyerList() {
        return buyerList;
    }

    public void setBuyerList(List<BuyerData> buyerList) {
        this.buyerList = buyerList;

        // This has to run before the notifications, because the bound getters read the cached code
        // rather than the list.
        setBuyerStatusDetailInteger();
        notifyPropertyChanged(BR.buyerList);
        notifyPropertyChanged(BR.buyerStatusDetailString);
        notifyPropertyChanged(BR.buyerTagString);
        notifyPropertyChanged(BR.buyerStatusDetailColor);
        notifyPropertyChanged(BR.mELISHUOBuyerStatusDetailColor);
        notifyPropertyChanged(BR.mELISHUOBuyerStatusDetailString);
        notifyPropertyChanged(BR.jDBuyerStatusDetailColor);
        notifyPropertyChanged(BR.jDBuyerStatusDetailString);
        notifyPropertyChanged(BR.mGJBuyerStatusDetailColor);
        notifyPropertyChanged(BR.mGJBuyerStatusDetailString);
    }

    /**
     * These match the istatus values that the ID-card getters compare against as plain literals.
     */
    public static final int IDCARD_UNCOMMIT = 0;
    public static final int IDCARD_UNAUDITED = 1;
    public static final int IDCARD_UNAPPROVED = 2;
    public static final int IDCARD_APPROVED = 3;
    /**
     * Derives one summary code from the type-1 entries only. A complete entry returns 3 at once. A
     * refused entry (status 2) sets 1 and then blocks later incomplete entries. An incomplete
     * entry sets 2 and stops later status-0 entries from setting 0. For example, [status 2, status
     * 1 with level 1] gives 1, [status 1 with hb 1, status 0] gives 2, and a list with no type-1
     * entry gives 4.
     */
    public void setBuyerStatusDetailInteger() {
        if(buyerList == null || buyerList.size() == 0){
            buyerStatusDetailInteger = 4;
            return;
        }
        BuyerData buyerTaoBao;
        boolean unapproved = false, unaudited = false;
        buyerStatusDetailInteger = 4;
        for(int i = 0; i < buyerList.size(); i++){
            buyerTaoBao = buyerList.get(i);
            // Entries of other types are covered by the per-platform getters below.
            if(buyerTaoBao.getType() != 1) continue;
            // Status 1 counts as complete only when level_status and hb_status are both 2. It wins
            // regardless of any earlier or later entries.
            if(buyerTaoBao.getStatus() == 1 && buyerTaoBao.getLevel_status() == 2 && buyerTaoBao.getHb_status() == 2){
                buyerStatusDetailInteger = 3;
                return;
            }
            else if(buyerTaoBao.getStatus() == 2) {
                buyerStatusDetailInteger = 1;
                unapproved = true;
            }
            else if(buyerTaoBao.getStatus() == 1 && (buyerTaoBao.getLevel_status() != 2 || buyerTaoBao.getHb_status() != 2)) {
                // An earlier refusal takes precedence over an incomplete entry, so code 1 stays.
                if(unapproved) continue;
                buyerStatusDetailInteger = 2;
                unaudited = true;
            }
            // This check is not part of the else chain, so it runs after the branches above for
            // every type-1 entry.
            if(buyerTaoBao.getStatus() == 0 && !unaudited){
                buyerStatusDetailInteger = 0;
            }
        }
    }

    @Bindable
    public String getBuyerStatusDetailString(){
        // Code 3 (complete) shows no text, and unknown codes also show nothing.
        switch(buyerStatusDetailInteger){
            case 4: return "未绑定";
            case 3: return "";
            case 2: return "待完善";
            case 1: return "未通过";
            case 0: return "审核中";
            default: return "";
        }
    }
    @Bindable
    public String getBuyerTagString(){
        // The required tag appears only in the not-bound state.
        switch(buyerStatusDetailInteger){
            case 4: return "必填";
            default: return "";
        }
    }
    @Bindable
    public int getBuyerStatusDetailColor(){
        switch(buyerStatusDetailInteger){
            case 4: return ViewUtil.getColorResourceInteger(R.color.text_red_light);
            case 3: return ViewUtil.getColorResourceInteger(R.color.transparent);
            case 2: return ViewUtil.getColorResourceInteger(R.color.red);
            case 1: return ViewUtil.getColorResourceInteger(R.color.red);
            case 0: return ViewUtil.getColorResourceInteger(R.color.text_grey);
            default: return ViewUtil.getColorResourceInteger(R.color.transparent);
        }
    }
    @Bindable
    public String getMELISHUOBuyerStatusDetailString(){
        // Uses the first type-2 entry. An empty list or a missing entry shows the not-bound label,
        // and status 1 shows no text.
        if(buyerList==null||buyerList.size()==0)return "未绑定";
        BuyerData buyerLiShuo = null;
        for (BuyerData buyer: buyerList) {
            if(buyer.getType()==2) {
                buyerLiShuo = buyer;
                break;
            }
        }
        if(buyerLiShuo==null)return "未绑定";
        switch(buyerLiShuo.getStatus()){
            case 2: return "未通过";
            case 1: return "";
            case 0: return "审核中";
            default: return "";
        }
    }
    @Bindable
    public int getMELISHUOBuyerStatusDetailColor(){
        // The colours follow the same cases as the string getter: red-light for not bound, red for
        // refused, transparent for approved, grey for under review.
        if(buyerList==null||buyerList.size()==0)return ViewUtil.getColorResourceInteger(R.color.text_red_light);
        BuyerData buyerLiShuo = null;
        for (BuyerData buyer: buyerList) {
            if(buyer.getType()==2) {
                buyerLiShuo = buyer;
                break;
            }
        }
        if(buyerLiShuo==null)return ViewUtil.getColorResourceInteger(R.color.text_red_light);
        switch(buyerLiShuo.getStatus()){
            case 2: return ViewUtil.getColorResourceInteger(R.color.red);
            case 1: return ViewUtil.getColorResourceInteger(R.color.transparent);
            case 0: return ViewUtil.getColorResourceInteger(R.color.text_grey);
            default: return ViewUtil.getColorResourceInteger(R.color.transparent);
        }
    }
    @Bindable
    public String getJDBuyerStatusDetailString(){
        // Looks for type 3. Every status gives an empty string, so only a missing entry shows any
        // text.
        if(buyerList==null||buyerList.size()==0)return "未绑定";
        BuyerData buyerJD = null;
        for (BuyerData buyer: buyerList) {
            if(buyer.getType()==3) {
                buyerJD = buyer;
                break;
            }
        }
        if(buyerJD==null)return "未绑定";
        switch(buyerJD.getStatus()){
            case 2: return "";
            case 1: return "";
            case 0: return "";
            default: return "";
        }
    }
    @Bindable
    public int getJDBuyerStatusDetailColor(){
        // Same colour mapping as the type-2 getter, applied to the first type-3 entry.
        if(buyerList==null||buyerList.size()==0)return ViewUtil.getColorResourceInteger(R.color.text_red_light);
        BuyerData buyerJD = null;
        for (BuyerData buyer: buyerList) {
            if(buyer.getType()==3) {
                buyerJD = buyer;
                break;
            }
        }
        if(buyerJD==null)return ViewUtil.getColorResourceInteger(R.color.text_red_light);
        switch(buyerJD.getStatus()){
            case 2: return ViewUtil.getColorResourceInteger(R.color.red);
            case 1: return ViewUtil.getColorResourceInteger(R.color.transparent);
            case 0: return ViewUtil.getColorResourceInteger(R.color.text_grey);
            default: return ViewUtil.getColorResourceInteger(R.color.transparent);
        }
    }
    @Bindable
    public String getMGJBuyerStatusDetailString(){
        // Same mapping as the type-2 getter, applied to the first type-4 entry.
        if(buyerList==null||buyerList.size()==0)return "未绑定";
        BuyerData buyerMGJ = null;
        for (BuyerData buyer: buyerList) {
            if(buyer.getType()==4) {
                buyerMGJ = buyer;
                break;
            }
        }
        if(buyerMGJ==null)return "未绑定";
        switch(buyerMGJ.getStatus()){
            case 2: return "未通过";
            case 1: return "";
            case 0: return "审核中";
            default: return "";
        }
    }
    @Bindable
    public int getMGJBuyerStatusDetailColor(){
        if(buyerList==null||buyerList.size()==0)return ViewUtil.getColorResourceInteger(R.color.text_red_light);
        BuyerData buyerMGJ = null;
        for (BuyerData buyer: buyerList) {
            if(buyer.getType()==4) {
                buyerMGJ = buyer;
                break;
            }
        }
        if(buyerMGJ==null)return ViewUtil.getColorResourceInteger(R.color.text_red_light);
        switch(buyerMGJ.getStatus()){
            case 2: return ViewUtil.getColorResourceInteger(R.color.red);
            case 1: return ViewUtil.getColorResourceInteger(R.color.transparent);
            case 0: return ViewUtil.getColorResourceInteger(R.color.text_grey);
            default: return ViewUtil.getColorResourceInteger(R.color.transparent);
        }
    }

    @Bindable
    public int getBankNameViewVisibility(){
        // GONE hides the bank-name row entirely when no bank is bound.
        return bankData == null?View.GONE:View.VISIBLE;
    }
    @Bindable
    public int getBankStatusDetailColor(){
        // Red-light when no bank is bound or its branch name is empty, otherwise grey.
        return bankData == null? ViewUtil.getColorResourceInteger(R.color.text_red_light):TextUtils.isEmpty(bankData.getBranchname())? ViewUtil.getColorResourceInteger(R.color.text_red_light): ViewUtil.getColorResourceInteger(R.color.text_grey);
    }
    @Bindable
    public String getBankNameString(){
        return bankData == null?"":bankData.getBankname();
    }
    @Bindable
    public String getBankDetailString(){
        // Three states: no bank, bank without a branch name (pending completion), and complete
        // (offers editing).
        return bankData == null? "未绑定":TextUtils.isEmpty(bankData.getBranchname())? "待完善" : "修改";
    }
    @Bindable
    public String getBankTagString(){
        return bankData == null? "必填":"";
    }
    @Bindable
    public String getBankTextString( ){
        // The cardholder name is prefixed to the account number, separated by one space.
        if(bankData == null) return "";
        String accNum = bankData.getBindaccount();
        String name = bankData.getCname();
        StringBuffer tempNum = new StringBuffer();
        // Group the account number with spaces at output positions 4, 9, 14 and 19
        for(int i = 0, j = 0; i < accNum.length(); j++){
            // j counts output positions and advances even when a space is written, while i
            // advances only when a digit is copied. For example, "1234567890123456" becomes "1234
            // 5678 9012 3456". Digits after output position 19 get no further spaces.
            if(j== 4 || j == 9 || j == 14|| j == 19){
                tempNum.append(" ");
            }
            else{
                tempNum.append(accNum.substring(i, i+1));
                i++;
            }
        }
        return name + " " + tempNum;
    }

    @Bindable
    public String getIDCardDetailString(){
        if(userData == null) return "";
        int istatus = userData.getIstatus();
        // 3 maps to bound, 1 to under review, 0 to not bound, and every other value, including 2,
        // to the rejected label.
        return istatus == 3? "已绑定": istatus==1?"审核中":istatus ==0? "未绑定":"审核不通过";
    }
    @Bindable
    public String getIDCardTagString(){
        if(userData == null) return "";
        int istatus = userData.getIstatus();
        // Only the uncommitted state (0) shows the required tag.
        switch(istatus){
            case 0:
                return "必填";

            default:
                return "";
        }
    }

    @Bindable
    public int getIDCardStatusDetailColor(){
        if(userData == null) return ViewUtil.getColorResourceInteger(R.color.text_red_light);
        int istatus = userData.getIstatus();
        // 1 and 2 are red, while 3 and any unknown value are grey.
        switch(istatus){
            case 0: return ViewUtil.getColorResourceInteger(R.color.text_red_light);
            case 1:return ViewUtil.getColorResourceInteger(R.color.red);
            case 2:return ViewUtil.getColorResourceInteger(R.color.red);
            case 3: return ViewUtil.getColorResourceInteger(R.color.text_grey);
            default: return ViewUtil.getColorResourceInteger(R.color.text_grey);
        }
    }

    @Bindable
    public String getQQDetailString(){
        if(userData == null) return "";
        String qqDetail = userData.getQq();
        // An empty or null QQ shows the not-bound label; otherwise it offers editing.
        return TextUtils.isEmpty(qqDetail)? "未绑定":"修改";
    }

    @Bindable
    public String getQQTagString(){
        if(userData == null) return "";
        String qqDetail = userData.getQq();
        if(TextUtils.isEmpty(qqDetail))return "必填";
        // When present, the QQ number itself is shown in the tag slot.
        return qqDetail;
    }

    @Bindable
    public int getQQTagColor(){
        // With no user loaded both QQ colour getters return transparent, unlike the ID-card
        // colour, which falls back to red-light.
        if(userData == null) return ViewUtil.getColorResourceInteger(R.color.transparent);
        String tag = userData.getQq();
        return TextUtils.isEmpty(tag)? ViewUtil.getColorResourceInteger(R.color.red): ViewUtil.getColorResourceInteger(R.color.text_grey);
    }

    @Bindable
    public int getQQDetailColor(){
        if(userData == null) return ViewUtil.getColorResourceInteger(R.color.transparent);
        String qq = userData.getQq();
        return TextUtils.isEmpty(qq)? ViewUtil.getColorResourceInteger(R.color.text_red_light): ViewUtil.getColorResourceInteger(R.color.text_grey);
    }

    @Bindable
    public String getUserIDString(){
        // For example, userid 1024 gives "ID:1024".
        return userData == null? "":"ID:"+String.valueOf(userData.getUserid());
    }
    @Bindable
    public String getUserNameString(){
        // The username is passed through Util.getMobileSecretString before display.
        return userData == null? "": Util.getMobileSecretString(userData.getUsername());
    }
    @Bindable
    public String getLevelString(){
        // For example, ulevel 2 gives "L2" followed by the member suffix.
        return userData == null? "":"L"+userData.getUlevel()+"会员";
    }
    @Bindable
    public String getRateString(){
        // For example, rate 95 gives "95%".
        return userData == null? "":userData.getRate()+"%";
    }

}
