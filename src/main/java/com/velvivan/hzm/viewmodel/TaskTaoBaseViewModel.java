/*
 * Exposes task, keyword, image-text, SKU and add-on item data to Android data binding layouts as
 * display strings, Drawables and View visibility constants. Each setter stores its object and
 * fires notifyPropertyChanged for the bindable getters that read it, so bound views pull fresh
 * values. The getters compute on every call and cache nothing. Most return an empty string or GONE
 * while their source object is null. Several text getters first call the matching visibility
 * getter and rely on it to guard later list indexing or field access, and the step notes come from
 * rule messages looked up through HzmApplication.
 */
package com.velvivan.hzm.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.AddData;
import com.velvivan.hzm.data.KeywordData;
import com.velvivan.hzm.data.RulemsgResult;
import com.velvivan.hzm.data.SkuData;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.data.TuwenData;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.utils.ViewUtil;

import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class TaskTaoBaseViewModel extends BaseObservable {
    /**
     * Main task record that almost every getter branches on; a null value yields empty text or
     * GONE.
     */
    protected TaskData taskData;
    protected KeywordData keywordData;
    /**
     * SKU attribute rows, shown only for plat 3 tasks with a non-empty list.
     */
    protected List<SkuData> skuDatas;
    /**
     * Add-on items: index 0 feeds the first extra-item block and index 1 the second.
     */
    protected List<AddData> mAddDatas;
    protected TuwenData tuwenData;
    /**
     * Only the two JD SKU properties are refreshed here, because they are the getters that read
     * skuDatas.
     */
    public void setSkuDatas(List<SkuData> skuDatas){
        this.skuDatas = skuDatas;
        notifyPropertyChanged(BR.jDSkuLayoutVisibility);
        notifyPropertyChanged(BR.jDSkuString);
    }

    @Bindable
    public TaskData getTaskData() {
        return taskData;
    }

    /**
     * Stores the task and invalidates every task-derived property so the binding re-reads each
     * one; a new getter that reads taskData needs its id added to this list, or its view keeps a
     * stale value.
     */
    public void setTaskData(TaskData taskData) {
        this.taskData = taskData;
        // generated data binding ids of the properties derived from the task
        notifyPropertyChanged(BR.taskData);
        notifyPropertyChanged(BR.searchPrice);
        notifyPropertyChanged(BR.tbshopname);
        notifyPropertyChanged(BR.sname);
        notifyPropertyChanged(BR.priceRange);
        notifyPropertyChanged(BR.taoKeyPic);
        notifyPropertyChanged(BR.taoKeyVisibility);
        notifyPropertyChanged(BR.city);
        notifyPropertyChanged(BR.spec1);
        notifyPropertyChanged(BR.taskTypeStringDetailString);
        notifyPropertyChanged(BR.actionExampleVisibility);
        notifyPropertyChanged(BR.ownTaskRequireVisibility);
        notifyPropertyChanged(BR.limitAgeVisibility);
        notifyPropertyChanged(BR.limitAgeString);
        notifyPropertyChanged(BR.limitCollectionVisibility);
        notifyPropertyChanged(BR.limitCollectionString);
        notifyPropertyChanged(BR.limitHBVisibility);
        notifyPropertyChanged(BR.limitHBString);
        notifyPropertyChanged(BR.limitHBTitleString);
        notifyPropertyChanged(BR.limitHBTitleNoteString);
        notifyPropertyChanged(BR.limitLevelVisibility);
        notifyPropertyChanged(BR.limitLevelString);
        notifyPropertyChanged(BR.limitPlaceVisibility);
        notifyPropertyChanged(BR.limitPlaceString);
        notifyPropertyChanged(BR.limitSexVisibility);
        notifyPropertyChanged(BR.limitSexString);
        notifyPropertyChanged(BR.limitBackVisibility);
        notifyPropertyChanged(BR.limitBackString);
        notifyPropertyChanged(BR.remarkString);
        notifyPropertyChanged(BR.noteString);
        notifyPropertyChanged(BR.step1NoteString);
        notifyPropertyChanged(BR.step2NoteString);
        notifyPropertyChanged(BR.attachTaskVisibility);
        notifyPropertyChanged(BR.dealPrice);
        notifyPropertyChanged(BR.buyNumString);
        notifyPropertyChanged(BR.buyNumSpec1String);
        notifyPropertyChanged(BR.message1String);
        notifyPropertyChanged(BR.typeString);
        notifyPropertyChanged(BR.step3NoteString);
        notifyPropertyChanged(BR.allPayMoneyString);
        notifyPropertyChanged(BR.checkLayoutVisibility);
        notifyPropertyChanged(BR.sellerWangWangString);
        notifyPropertyChanged(BR.pasteButtonVisibility);
    }

    @Bindable
    public KeywordData getKeywordData() {
        return keywordData;
    }

    /**
     * Refreshes the keyword-derived properties; getPersonNumberString also reads taskData, so it
     * shows text only after both setters have been given non-null values.
     */
    public void setKeywordData(KeywordData keywordData) {
        this.keywordData = keywordData;
        notifyPropertyChanged(BR.keywordData);
        notifyPropertyChanged(BR.positionString);
        notifyPropertyChanged(BR.personNumberString);
        notifyPropertyChanged(BR.keyword);
    }

    @Bindable
    public TuwenData getTuwenData() {
        return tuwenData;
    }

    public void setTuwenData(TuwenData tuwenData) {
        this.tuwenData = tuwenData;
        notifyPropertyChanged(BR.tuwenData);
        notifyPropertyChanged(BR.tuwenSpec1String);
    }

    @Bindable
    public List<AddData> getmAddDatas() {
        return mAddDatas;
    }

    /**
     * Refreshes the add-on item properties, which all read mAddDatas through the two visibility
     * getters.
     */
    public void setmAddDatas(List<AddData> mAddDatas) {
        this.mAddDatas = mAddDatas;
        notifyPropertyChanged(BR.mAddDatas);
        notifyPropertyChanged(BR.comShop1Visibility);
        notifyPropertyChanged(BR.comShop2Visibility);
        notifyPropertyChanged(BR.comShop1BuyNum);
        notifyPropertyChanged(BR.comShop2BuyNum);
        notifyPropertyChanged(BR.comShop1Price);
        notifyPropertyChanged(BR.comShop2Price);
        notifyPropertyChanged(BR.comNoteVisibility);
        notifyPropertyChanged(BR.pickOrderIdHintString);
        notifyPropertyChanged(BR.pickOrderIdNoteString);
    }

    /**
     * Appends the 元 unit to the search price, so a tbprice of 88 gives "88元".
     */
    @Bindable
    public String getSearchPrice() {
        return taskData == null ? "" : taskData.getTbprice() + "元";
    }
    @Bindable
    public String getDealPrice() {
        return taskData == null ? "" : taskData.getPrice() + "元";
    }
    @Bindable
    public String getBuyNumString() {
        return taskData == null ? "" : taskData.getBuynum() + "件";
    }
    @Bindable
    public String getBuyNumSpec1String() {
        // Builds the quantity line from the task's buynum plus the add-on quantity strings, which
        // already end in 件; e.g. buynum 2 with one add-on of quantity 1 gives "目标商品2件,附加商品一1件",
        // and the second add-on segment appears only when the list has exactly two entries.
        return taskData == null ? "" : String.format("目标商品%s件%s%s", String.valueOf(taskData.getBuynum()), TextUtils.isEmpty(getComShop1BuyNum()) ? "" : ",附加商品一"+getComShop1BuyNum(), TextUtils.isEmpty(getComShop2BuyNum()) ? "" : ",附加商品二"+getComShop2BuyNum());
    }
    @Bindable
    public String getTuwenSpec1String() {
        return tuwenData == null ? "" : TextUtils.isEmpty(tuwenData.getSpec1()) ? "" : tuwenData.getSpec1();
    }
    @Bindable
    public String getMessage1String() {
        return taskData == null ? "" : taskData.getMessage1() == null ? "" : taskData.getMessage1();
    }
    @Bindable
    public String getTypeString() {
        // Refund type 1 hides the type text entirely; otherwise a null type string becomes empty.
        return taskData == null ? "" : taskData.getIs_refundtype() == 1 ? "" : taskData.getTypeString() == null ? "" : taskData.getTypeString();
    }

    @Bindable
    public String getAllPayMoneyString() {
        return taskData == null ? "" : String.format("应垫付金额参考：%s元 (请按实际垫付金额填写)", String.valueOf(taskData.getAllprice()));
    }

    @Bindable
    public String getPriceRange() {
        // Shows the no-price-filter text when the range is open (min at or below 0 and max at or
        // above 99999) or when max is 0; e.g. min 0, max 99999 and min 10, max 0 both take that
        // branch, while min 10, max 50 gives the two values formatted by Util.doubleTrans and
        // joined with "~".
        return taskData == null ? "" : (taskData.getMinprice() <= 0 && taskData.getMaxprice() >= 99999) || taskData.getMaxprice() == 0 ? "无需筛选价格" : Util.doubleTrans(taskData.getMinprice()) + "~" + Util.doubleTrans(taskData.getMaxprice());
    }

    @Bindable
    public String getTaskTypeStringDetailString() {
        return taskData == null ? "" : TaskDataUtil.getTaskTypeString2(taskData);
    }

    @Bindable
    public String getPositionString() {
        return keywordData == null ? "" : keywordData.getSortmsg();
    }

    @Bindable
    public String getPersonNumberString() {
        // Requires both keyword and task data, even though only keywordData's position is read.
        return keywordData == null ? "" : taskData == null ? "" : keywordData.getPosition();
    }

    @Bindable
    public Drawable getTaoKeyPic(){
        // Picks the open-link icon by platform: the TMall check wins first, then plat 2, 3 and 4
        // each map to their own drawable, and a null task or any other plat falls back to the
        // copy-link icon.
        return taskData == null ? ViewUtil.getDrawableResourceInteger(R.drawable.zcrw_fuzhilianjie) : TaskDataUtil.isTMallTask(taskData) ? ViewUtil.getDrawableResourceInteger(R.drawable.kaitianmao) :
                taskData.getPlat() == 2 ? ViewUtil.getDrawableResourceInteger(R.drawable.zcrw_fzlj_meilishuo) : taskData.getPlat() == 3 ? ViewUtil.getDrawableResourceInteger(R.drawable.dakaijd) :
                        taskData.getPlat() == 4 ? ViewUtil.getDrawableResourceInteger(R.drawable.dakaimogu) : ViewUtil.getDrawableResourceInteger(R.drawable.zcrw_fuzhilianjie);
    }

    @Bindable
    public int getTaoKeyVisibility(){
        // Hidden for a null task and for task types that TaskDataUtil.isPCTask accepts.
        return taskData == null ? GONE : TaskDataUtil.isPCTask(taskData.getTask_type()) ? GONE : VISIBLE;
    }

    @Bindable
    public int getJDSkuLayoutVisibility(){
        // Visible only when a task is set, its plat is 3, and skuDatas is non-null and non-empty.
        return taskData == null ? GONE : !(taskData.getPlat() == 3) ? GONE : skuDatas == null || skuDatas.size()==0 ? GONE : VISIBLE;
    }

    @Bindable
    public String getJDSkuString(){
        // The visibility check ensures skuDatas is non-null and non-empty before the loop indexes
        // it.
        if(getJDSkuLayoutVisibility() == GONE){
            return "";
        }else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < skuDatas.size(); i++) {
                SkuData data = skuDatas.get(i);
                String key = data.getAttr_name();
                String value = data.getAttr_value();
                // Each attribute becomes a bracketed key/value pair, newline-separated with no
                // trailing newline; e.g. rows color/red and size/L give "【color：red】\n【size：L】".
                if(i != skuDatas.size()-1){
                    sb.append(String.format("【%s：%s】\n", key, value));
                }else{
                    sb.append(String.format("【%s：%s】", key, value));
                }
            }
            return sb.toString();
        }
    }

    @Bindable
    public int getOwnTaskRequireVisibility(){
        // is_add acts as the master switch for the buyer-limit blocks: when it is 0, every limit
        // visibility below is GONE whatever its own flag says.
        return taskData == null ? GONE : taskData.getIs_add() == 0 ? GONE : VISIBLE;
    }

    @Bindable
    public int getLimitPlaceVisibility(){
        // Visible only when is_add and is_limit_province are both non-zero.
        return taskData == null ? GONE : taskData.getIs_add() == 0 ? GONE : taskData.getIs_limit_province() == 0 ? GONE : VISIBLE;
    }

    @Bindable
    public String getLimitPlaceString(){
        String string = "";
        if (taskData != null) {
            if (taskData.getIs_add() != 0) {
                if (getLimitPlaceVisibility() == GONE) {
                    string = "";
                } else {
                    // Wraps the task's province text, so a province value X yields "除X外可接单".
                    string = "除"+taskData.getLimit_province()+"外可接单";
                }
            }
        }
        return string;
    }

    @Bindable
    public int getLimitAgeVisibility(){
        return taskData == null ? GONE : taskData.getIs_add() == 0 ? GONE : taskData.getIs_limit_age() == 0 ? GONE : VISIBLE;
    }

    @Bindable
    public String getLimitAgeString(){
        String string = "";
        if (taskData != null && taskData.getIs_add() != 0) {
            if (getLimitAgeVisibility() == GONE) {
                string = "";
            } else {
                String age = "";
                // Age codes 1, 2 and 3 map to the three age bands.
                if (taskData.getIs_limit_age() == 1) {
                    age = "18-25岁";
                } else if (taskData.getIs_limit_age() == 2) {
                    age = "26-35岁";
                } else if (taskData.getIs_limit_age() == 3) {
                    age = "35岁以上";
                }
                string = "限"+age+"可接单";
            }
        }
        return string;
    }

    @Bindable
    public int getLimitSexVisibility(){
        return taskData == null ? GONE : taskData.getIs_add() == 0 ? GONE : taskData.getIs_limit_sex() == 0 ? GONE : VISIBLE;
    }

    @Bindable
    public String getLimitSexString(){
        String string = "";
        if (taskData != null && taskData.getIs_add() != 0) {
            if (getLimitSexVisibility() == GONE) {
                string = "";
            } else {
                // Sex code 1 gives the male text; any other non-zero code gives the female text.
                string = taskData.getIs_limit_sex() == 1 ? "限男性可接单" : "限女性可接单";
            }
        }
        return string;
    }

    @Bindable
    public int getLimitHBVisibility(){
        return taskData == null ? GONE : taskData.getIs_add() == 0 ? GONE : taskData.getIs_limit_hb() == 0 ? GONE : VISIBLE;
    }

    @Bindable
    public String getLimitHBString(){
        String string = "";
        if (taskData != null && taskData.getIs_add() != 0) {
            if (getLimitHBVisibility() == GONE) {
                string = "";
            } else {
                // Plat 3 uses the 白条 wording and every other plat the 花呗 wording; the title and
                // note getters below apply the same split.
                string = taskData.getPlat() == 3 ? "限白条用户可接单" : "限花呗用户可接单";
            }
        }
        return string;
    }
    @Bindable
    public String getLimitHBTitleString(){
        String string = "";
        if (taskData != null && taskData.getIs_add() != 0) {
            if (getLimitHBVisibility() == GONE) {
                string = "";
            } else {
                string = taskData.getPlat() == 3 ? "白条限制" : "花呗限制";
            }
        }
        return string;
    }
    @Bindable
    public String getLimitHBTitleNoteString(){
        String string = "";
        if (taskData != null && taskData.getIs_add() != 0) {
            if (getLimitHBVisibility() == GONE) {
                string = "";
            } else {
                string = taskData.getPlat() == 3 ? "(不可使用白条付款)" : "(不可使用花呗付款)";
            }
        }
        return string;
    }

    @Bindable
    public int getLimitLevelVisibility(){
        return taskData == null ? GONE : taskData.getIs_add() == 0 ? GONE : taskData.getIs_limit_tblevel() == 0 ? GONE : VISIBLE;
    }

    @Bindable
    public String getLimitLevelString(){
        String string = "";
        if (taskData != null && taskData.getIs_add() != 0) {
            if (getLimitLevelVisibility() == GONE) {
                string = "";
            } else {
                // Task type 1 shows the diamond-account text whatever the level code; other task
                // types map levels 1 to 5 to the five membership tiers.
                if(taskData.getTask_type() == 1){
                    string = "限钻号接单";
                }else{
                    switch (taskData.getIs_limit_tblevel()){
                        case 1:
                            string = "限注册会员接单";
                            break;
                        case 2:
                            string = "限铜牌会员接单";
                            break;
                        case 3:
                            string = "限银牌会员接单";
                            break;
                        case 4:
                            string = "限金牌会员接单";
                            break;
                        case 5:
                            string = "限钻石会员接单";
                            break;
                    }
                }
            }
        }
        return string;
    }
    @Bindable
    public int getLimitCollectionVisibility(){
        return taskData == null ? GONE : taskData.getIs_add() == 0 ? GONE : taskData.getIs_limit_fav() == 0 ? GONE : VISIBLE;
    }

    @Bindable
    public String getLimitCollectionString(){
        String string = "";
        if (taskData != null && taskData.getIs_add() != 0) {
            if (getLimitCollectionVisibility() == GONE) {
                string = "";
            } else {
                string = "限收藏或加购过该商品的账号接单";
            }
        }
        return string;
    }

    @Bindable
    public String getRemarkString(){
        // A null or empty remark shows the default no-extra-requirements text.
        return taskData == null ? "" : taskData.getRemark()!=null && taskData.getRemark().length()>0 ? taskData.getRemark() : "此商家没有额外要求";
    }

    @Bindable
    public int getLimitBackVisibility(){
        return taskData == null ? GONE : taskData.getIs_add() == 0 ? GONE : taskData.getIs_limit_back() == 0 ? GONE : VISIBLE;
    }

    @Bindable
    public String getLimitBackString(){
        String string = "";
        if (taskData != null && taskData.getIs_add() != 0) {
            if (getLimitBackVisibility() == GONE) {
                string = "";
            } else {
                // Inserts limit_backdays into the text, so 30 gives "距上次购买该商品30天后的用户可以接手".
                string = String.format("距上次购买该商品%s天后的用户可以接手", taskData.getLimit_backdays());
            }
        }
        return string;
    }
    @Bindable
    public int getActionExampleVisibility(){
        // Shown for any non-null task.
        return taskData == null ? GONE : VISIBLE;
    }

    @Bindable
    public String getNoteString() {
        String string = "";
        // The general note and the three step-note getters share one lookup: when is_add and
        // is_limit_back are both non-zero they use the rule message under key 99, otherwise the
        // one keyed by task_type.
        if(taskData != null) {
            RulemsgResult data;
            if(taskData.getIs_add() != 0 && taskData.getIs_limit_back() != 0)
                data = HzmApplication.getInstance().getRuleResult(99);
            else
                data = HzmApplication.getInstance().getRuleResult(taskData.getTask_type());
            if(data != null && data.getMsg1() != null) {
                string = data.getMsg1();
                // For TMall-flow tasks (istmallflow 1), every 淘宝 in the message becomes 天猫; the
                // step getters do the same.
                if(taskData.getIstmallflow() == 1){
                    if(string.contains("淘宝"))
                        string = string.replaceAll("淘宝", "天猫");
                }
            }
        }
        return string;
    }

    @Bindable
    public Spanned getStep1NoteString() {
        // Starts from an empty Spanned so a missing task or message still returns a non-null
        // value.
        Spanned string = Html.fromHtml("");
        if(taskData != null){
            RulemsgResult data;
            if(taskData.getIs_add() != 0 && taskData.getIs_limit_back() != 0)
                data = HzmApplication.getInstance().getRuleResult(99);
            else
                data = HzmApplication.getInstance().getRuleResult(taskData.getTask_type());
            if(data != null && data.getMsg2()!= null){
                String text = data.getMsg2();
                // Substitutes the task's tbuser for the #buyerid# placeholder inside a colored
                // font tag, which Html.fromHtml then renders; the plain-text step getters
                // substitute it without markup.
                if(text.contains("#buyerid#")) {
                    text = text.replaceAll("#buyerid#", "<font color='#ff5722'>"+taskData.getTbuser()+"</font>");
                }
                if(taskData.getIstmallflow() == 1){
                    if(text.contains("淘宝"))
                        text = text.replaceAll("淘宝", "天猫");
                }
                string = Html.fromHtml(text);
            }
        }
        return string;
    }

    @Bindable
    public String getStep2NoteString() {
        String string = "";
        if(taskData != null){
            RulemsgResult data;
            if(taskData.getIs_add() != 0 && taskData.getIs_limit_back() != 0)
                data = HzmApplication.getInstance().getRuleResult(99);
            else
                data = HzmApplication.getInstance().getRuleResult(taskData.getTask_type());
            // Uses msg3, while step 1 uses msg2, step 3 uses msg4 and the general note msg1.
            if(data != null && data.getMsg3()!= null){
                string = data.getMsg3();
                if(string.contains("#buyerid#")) {
                    string = string.replaceAll("#buyerid#", taskData.getTbuser());
                }
                if(taskData.getIstmallflow() == 1){
                    if(string.contains("淘宝"))
                        string = string.replaceAll("淘宝", "天猫");
                }
            }
        }
        return string;
    }

    @Bindable
    public String getStep3NoteString() {
        String string = "";
        if(taskData != null){
            RulemsgResult data;
            if(taskData.getIs_add() != 0 && taskData.getIs_limit_back() != 0)
                data = HzmApplication.getInstance().getRuleResult(99);
            else
                data = HzmApplication.getInstance().getRuleResult(taskData.getTask_type());
            if(data != null && data.getMsg4() != null){
                string = data.getMsg4();
                if(string.contains("#buyerid#")) {
                    string = string.replaceAll("#buyerid#", taskData.getTbuser());
                }
                if(taskData.getIstmallflow() == 1){
                    if(string.contains("淘宝"))
                        string = string.replaceAll("淘宝", "天猫");
                }
            }
        }
        return string;
    }

    @Bindable
    public int getAttachTaskVisibility(){
        // Visible only for task type 4.
        return taskData == null ? GONE : taskData.getType() == 4 ? VISIBLE : GONE;
    }

    @Bindable
    public int getComShop1Visibility(){
        // The first add-on block appears when the list has at least one item.
        return mAddDatas == null ? GONE : mAddDatas.size() == 0 ? GONE : VISIBLE;
    }
    @Bindable
    public String getComShop1Price(){
        // Indexing 0 is guarded by the visibility check, which requires a non-empty list.
        return getComShop1Visibility() == GONE ? "" : mAddDatas.get(0).getPrice() + "元";
    }
    @Bindable
    public String getComShop1BuyNum(){
        return getComShop1Visibility() == GONE ? "" : mAddDatas.get(0).getBuynum() + "件";
    }

    @Bindable
    public int getComShop2Visibility(){
        // The second block requires exactly two items, so a list of one, three or more hides it.
        return mAddDatas == null ? GONE : mAddDatas.size() != 2 ? GONE : VISIBLE;
    }
    @Bindable
    public String getComShop2Price(){
        return getComShop2Visibility() == GONE ? "" : mAddDatas.get(1).getPrice() + "元";
    }
    @Bindable
    public String getComShop2BuyNum(){
        return getComShop2Visibility() == GONE ? "" : mAddDatas.get(1).getBuynum() + "件";
    }

    @Bindable
    public int getComNoteVisibility(){
        // The add-on note follows the first add-on block's visibility.
        return getComShop1Visibility();
    }

    @Bindable
    public int getCheckLayoutVisibility(){
        // Visibility follows TaskDataUtil.isCheckLinkUrl for the task type;
        // getSellerWangWangString reuses this getter as its null guard.
        return taskData == null ? GONE : TaskDataUtil.isCheckLinkUrl(taskData.getTask_type()) ? VISIBLE : GONE;
    }

    @Bindable
    public String getSellerWangWangString() {
        String string = "";
        // Also covers a null task, since getCheckLayoutVisibility returns GONE then; plat 3 shows
        // the shop-name label, and other plats show the seller account label, or a pointer to step
        // two when that name is empty.
        if(getCheckLayoutVisibility() == GONE){
            string = "";
        }else if(taskData.getPlat() == 3){
            string = "商家店铺名称:" + taskData.getSelltbuser();
        }else{
            if(!TextUtils.isEmpty(taskData.getSelltbuser()))
                string = "商家旺旺名:" + taskData.getSelltbuser();
            else
                string = "请看第二步";
        }

        return string;
    }

    @Bindable
    public String getPickOrderIdHintString(){
        return taskData == null ? "" : String.format("请粘贴%s订单编号", TaskDataUtil.getPlatString(taskData.getPlat()));
    }

    @Bindable
    public String getPickOrderIdNoteString(){
        // Plats 1 and 3 say the order number can be copied from the order detail, and other plats
        // say it can be viewed there; the platform name comes from TaskDataUtil.getPlatString.
        return taskData == null ? "" : taskData.getPlat() == 1 || taskData.getPlat() == 3 ? String.format("订单编号可在%s订单详情中复制", TaskDataUtil.getPlatString(taskData.getPlat())) :
                String.format("订单编号可在%s订单详情中查看", TaskDataUtil.getPlatString(taskData.getPlat()));
    }

    @Bindable
    public int getPasteButtonVisibility(){
        int o = GONE;
        if(taskData == null){
            o = GONE;
        }else{
            int plat = taskData.getPlat();
            // Plats 1 to 4 show the paste button; any other plat, or a null task, leaves it GONE.
            if(plat == 1 || plat == 3 || plat == 2 || plat == 4){
                o = VISIBLE;
            }
        }
        return o;
    }
}
