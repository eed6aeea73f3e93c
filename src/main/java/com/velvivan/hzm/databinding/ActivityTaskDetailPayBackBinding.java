/*
 * Binds the views of the activity_task_detail_pay_back layout to a TaskDetailPayViewModel and to
 * the TaskData it returns, pushing text, visibility, enabled state and images into those views.
 * The constructor walks the inflated tree once and caches 113 slots, exposing most of them as
 * public final fields. setViewModel and the observer callbacks set bits in the shared long
 * mDirtyFlags, one bit per property. executeBindings takes and clears those bits under the lock,
 * calls only the getters whose bits are set, and writes only the matching views. The included
 * header binding is invalidated, checked and executed alongside.
 */
package com.velvivan.hzm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvivan.hzm.BR;
import com.velvivan.hzm.AppComponent;
import com.velvivan.hzm.R;

/**
 * Instances come from the static inflate and bind methods at the end of the class; each holds one
 * inflated tree of this layout and keeps its views for as long as that tree is in use.
 */
public class ActivityTaskDetailPayBackBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the single include: slot 0, the root LinearLayout, holds the layout_header
     * include, whose binding object lands in slot 52 of the bindings array and becomes the layout
     * field.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 53 through 112 for views that have an id but no binding
     * expression, so mapBindings finds them by id rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 113 is the total slot count and must match the size passed to mapBindings in the
        // constructor: slots 0 to 51 are tagged bound views, 52 is the header include, and 53 to
        // 112 come from sViewsWithIds.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(113);
        // The three arrays run in parallel, pairing the include's tag name, its slot and its
        // layout resource, so they must stay the same length, with one entry per include under
        // slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"layout_header"},
            new int[] {52},
            new int[] {com.velvivan.hzm.R.layout.layout_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a view id with a fixed slot, and the constructor later reads
        // bindings[slot] with a cast. Renumbering a slot here without changing the matching
        // constructor line would hand the wrong view to a field.
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_shopname, 53);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line, 54);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_top, 55);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_mbsp, 56);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_productinfo, 57);
        sViewsWithIds.put(com.velvivan.hzm.R.id.iv_product, 58);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_spjgti, 59);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_jshgg, 60);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_fjsp1ti, 61);
        sViewsWithIds.put(com.velvivan.hzm.R.id.iv_com1product, 62);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_com1spjgti, 63);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_com1jshgg, 64);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_fjsp2ti, 65);
        sViewsWithIds.put(com.velvivan.hzm.R.id.iv_com2product, 66);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_com2spjgti, 67);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_com2jshgg, 68);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_status, 69);
        sViewsWithIds.put(com.velvivan.hzm.R.id.lin_btn, 70);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_jsrwti, 71);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_jsrwti, 72);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_jsrw, 73);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_rwbhti, 74);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line1, 75);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_title_step1buyer, 76);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line2, 77);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_zfjeti, 78);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line3, 79);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_ddfkti, 80);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_dfkti, 81);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_ddfk, 82);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_step2, 83);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_lldpti, 84);
        sViewsWithIds.put(com.velvivan.hzm.R.id.gridLayout_step1, 85);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line5, 86);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_step3, 87);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_ltxdti, 88);
        sViewsWithIds.put(com.velvivan.hzm.R.id.gridLayout_step2, 89);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_sjtkti, 90);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_sjtkti, 91);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_sjtk, 92);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_ddbhti, 93);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line99, 94);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_tkfsti, 95);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line7, 96);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_tkzhti, 97);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line8, 98);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_tkje, 99);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line11, 100);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_shhpti, 101);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_shhpti, 102);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_shhp, 103);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_pjjtti, 104);
        sViewsWithIds.put(com.velvivan.hzm.R.id.iv_step5img_express, 105);
        sViewsWithIds.put(com.velvivan.hzm.R.id.iv_step5msg, 106);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line12, 107);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_rwwcti, 108);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_rwwcti, 109);
        sViewsWithIds.put(com.velvivan.hzm.R.id.rl_rwwc, 110);
        sViewsWithIds.put(com.velvivan.hzm.R.id.tv_hdyjti, 111);
        sViewsWithIds.put(com.velvivan.hzm.R.id.line13, 112);
    }
    // views
    public final android.widget.TextView btnConnect;
    /**
     * Its enabled state follows viewModel.hurryMoneyButtonEnabled. This class sets no click
     * listener on it or on the other buttons.
     */
    public final android.widget.Button btnHurrymoney;
    public final android.widget.Button btnStep5;
    public final android.widget.Button btnTaskAction1;
    public final android.widget.Button btnTaskAction2;
    public final android.widget.Button btnTaskAction3;
    /**
     * Found only by id and never written in executeBindings, so its content is left to the code
     * that owns this binding. The same holds for gridLayoutStep2.
     */
    public final android.widget.GridLayout gridLayoutStep1;
    public final android.widget.GridLayout gridLayoutStep2;
    public final android.widget.ImageView ibTaskinfo;
    public final android.widget.ImageView ivCom1product;
    public final android.widget.ImageView ivCom2product;
    public final android.widget.ImageView ivDdfkiconDd;
    public final android.widget.ImageView ivJsrwiconDd;
    public final android.widget.ImageView ivProduct;
    public final android.widget.ImageView ivRwwciconDd;
    public final android.widget.ImageView ivShhpiconDd;
    public final android.widget.ImageView ivSjtkiconDd;
    public final android.widget.ImageView ivStep5imgExpress;
    public final android.widget.ImageView ivStep5msg;
    public final android.widget.ImageView ivTaskplat;
    public final android.widget.ImageView ivTasktype;
    /**
     * Binding of the included layout_header, registered as observable local field 0 through
     * setContainedBinding. Its own dirty state is checked in hasPendingBindings and flushed at the
     * end of each executeBindings.
     */
    public final com.velvivan.hzm.databinding.LayoutHeaderBinding layout;
    public final android.widget.LinearLayout linBtn;
    public final android.widget.TextView line;
    public final android.widget.TextView line1;
    public final android.widget.TextView line11;
    public final android.widget.TextView line12;
    public final android.widget.TextView line13;
    public final android.widget.TextView line2;
    public final android.widget.TextView line3;
    public final android.widget.TextView line5;
    public final android.widget.TextView line7;
    public final android.widget.TextView line8;
    public final android.widget.TextView line99;
    /**
     * Root LinearLayout at slot 0. It is kept private and used here only to clear its tag in the
     * constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private text view at slot 1. It is written only from viewModel.sellerIDString, when bit 0x8,
     * bit 0x2 or the invalidate bit is set.
     */
    private final android.widget.TextView mboundView1;
    public final android.widget.RelativeLayout rlComshop1;
    public final android.widget.RelativeLayout rlComshop2;
    public final android.widget.RelativeLayout rlDdfk;
    public final android.widget.RelativeLayout rlDdfkti;
    public final android.widget.RelativeLayout rlJsrw;
    public final android.widget.RelativeLayout rlJsrwti;
    public final android.widget.RelativeLayout rlRwwc;
    public final android.widget.RelativeLayout rlRwwcti;
    public final android.widget.RelativeLayout rlShhp;
    public final android.widget.RelativeLayout rlShhpti;
    public final android.widget.RelativeLayout rlShopname;
    public final android.widget.RelativeLayout rlSjtk;
    public final android.widget.RelativeLayout rlSjtkti;
    public final android.widget.RelativeLayout rlStatus;
    public final android.widget.RelativeLayout rlStep2;
    public final android.widget.RelativeLayout rlStep3;
    public final android.widget.RelativeLayout rlTaskinfo;
    public final android.widget.RelativeLayout rlTop;
    public final android.widget.TextView tvCom1jshgg;
    public final android.widget.TextView tvCom1num;
    public final android.widget.TextView tvCom1price;
    public final android.widget.TextView tvCom1spjgti;
    public final android.widget.TextView tvCom2jshgg;
    public final android.widget.TextView tvCom2num;
    public final android.widget.TextView tvCom2price;
    public final android.widget.TextView tvCom2spjgti;
    public final android.widget.TextView tvConnecttext;
    /**
     * Shows viewModel.getTime under bit 0x80000. The text is refreshed only when the view model
     * reports that property, so a value that changes over time needs a property change
     * notification for each new value.
     */
    public final android.widget.TextView tvCountDown;
    public final android.widget.TextView tvDdbhti;
    public final android.widget.TextView tvDfkti;
    public final android.widget.TextView tvFjsp1ti;
    public final android.widget.TextView tvFjsp2ti;
    public final android.widget.TextView tvHdyjti;
    public final android.widget.TextView tvJshgg;
    public final android.widget.TextView tvJsrwti;
    public final android.widget.TextView tvLineLeft1;
    public final android.widget.TextView tvLineLeft2;
    public final android.widget.TextView tvLineLeft3;
    public final android.widget.TextView tvLineLeft4;
    public final android.widget.TextView tvLldpti;
    public final android.widget.TextView tvLtxdti;
    public final android.widget.TextView tvMbsp;
    public final android.widget.TextView tvPjjtti;
    public final android.widget.TextView tvPlatmoney;
    public final android.widget.TextView tvPrice;
    public final android.widget.Button tvProductinfo;
    public final android.widget.TextView tvProductname;
    public final android.widget.TextView tvProductnum;
    public final android.widget.TextView tvRwbhti;
    public final android.widget.TextView tvRwwcti;
    public final android.widget.TextView tvShhpti;
    public final android.widget.TextView tvSjtkti;
    public final android.widget.TextView tvSpjgti;
    public final android.widget.TextView tvStep5msg;
    public final android.widget.TextView tvTaskMessage;
    public final android.widget.TextView tvTaskNote;
    public final android.widget.TextView tvTaskRemark;
    public final android.widget.TextView tvTaskStatus;
    public final android.widget.TextView tvTaskStep1buyer;
    public final android.widget.TextView tvTaskStep1id;
    public final android.widget.TextView tvTaskStep1price;
    public final android.widget.TextView tvTaskStep1time;
    public final android.widget.TextView tvTaskStep2time;
    public final android.widget.TextView tvTaskStep3account;
    public final android.widget.TextView tvTaskStep3bank;
    public final android.widget.TextView tvTaskStep3money;
    public final android.widget.TextView tvTaskStep3orderid;
    public final android.widget.TextView tvTaskStep3time;
    public final android.widget.TextView tvTaskStep5time;
    public final android.widget.TextView tvTaskStep6earn;
    public final android.widget.TextView tvTaskStep6time;
    public final android.widget.TextView tvTbshopname;
    public final android.widget.TextView tvTitleStep1buyer;
    public final android.widget.TextView tvTkfsti;
    public final android.widget.TextView tvTkje;
    public final android.widget.TextView tvTkzhti;
    public final android.widget.TextView tvZfjeti;
    // variables
    private com.velvivan.hzm.viewmodel.TaskDetailPayViewModel mViewModel;

    /**
     * The steps run in a fixed order: slots are mapped, the image adapter is checked, every field
     * is assigned, and only then do setRootTag and invalidateAll run, so the first executeBindings
     * finds every field set.
     */
    public ActivityTaskDetailPayBackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, matching the ids 0 (header), 1 (view
        // model) and 2 (task data) that onFieldChange handles.
        super(bindingComponent, root, 3);
        // Walks the tree once and returns 113 slots laid out as sIncludes and sViewsWithIds
        // describe: tagged views go to 0 to 51 and the header binding to 52.
        final Object[] bindings = mapBindings(bindingComponent, root, 113, sIncludes, sViewsWithIds);
        // executeBindings calls mBindingComponent.getImageAdapter for ivTaskplat and ivTasktype,
        // so the binding component must provide an ImageAdapter. This check makes a missing
        // component fail at construction rather than during the first bind.
        ensureBindingComponentIsNotNull(AppComponent.ImageAdapter.class);
        // Each field is a cast of its slot. A layout edit that changes a view's class would show
        // up here as a ClassCastException.
        this.btnConnect = (android.widget.TextView) bindings[2];
        // The tag served only to place the view during mapBindings, so it is cleared for other
        // use. Every view in slots 0 to 51 is handled the same way, while views found by id keep
        // their tags.
        this.btnConnect.setTag(null);
        this.btnHurrymoney = (android.widget.Button) bindings[37];
        this.btnHurrymoney.setTag(null);
        this.btnStep5 = (android.widget.Button) bindings[39];
        this.btnStep5.setTag(null);
        this.btnTaskAction1 = (android.widget.Button) bindings[24];
        this.btnTaskAction1.setTag(null);
        this.btnTaskAction2 = (android.widget.Button) bindings[25];
        this.btnTaskAction2.setTag(null);
        this.btnTaskAction3 = (android.widget.Button) bindings[26];
        this.btnTaskAction3.setTag(null);
        // Slot 85 comes from sViewsWithIds, so this view has no binding expression and no tag to
        // clear.
        this.gridLayoutStep1 = (android.widget.GridLayout) bindings[85];
        this.gridLayoutStep2 = (android.widget.GridLayout) bindings[89];
        this.ibTaskinfo = (android.widget.ImageView) bindings[11];
        this.ibTaskinfo.setTag(null);
        this.ivCom1product = (android.widget.ImageView) bindings[62];
        this.ivCom2product = (android.widget.ImageView) bindings[66];
        this.ivDdfkiconDd = (android.widget.ImageView) bindings[44];
        this.ivDdfkiconDd.setTag(null);
        this.ivJsrwiconDd = (android.widget.ImageView) bindings[43];
        this.ivJsrwiconDd.setTag(null);
        this.ivProduct = (android.widget.ImageView) bindings[58];
        this.ivRwwciconDd = (android.widget.ImageView) bindings[47];
        this.ivRwwciconDd.setTag(null);
        this.ivShhpiconDd = (android.widget.ImageView) bindings[46];
        this.ivShhpiconDd.setTag(null);
        this.ivSjtkiconDd = (android.widget.ImageView) bindings[45];
        this.ivSjtkiconDd.setTag(null);
        this.ivStep5imgExpress = (android.widget.ImageView) bindings[105];
        this.ivStep5msg = (android.widget.ImageView) bindings[106];
        this.ivTaskplat = (android.widget.ImageView) bindings[18];
        this.ivTaskplat.setTag(null);
        this.ivTasktype = (android.widget.ImageView) bindings[5];
        this.ivTasktype.setTag(null);
        // Slot 52 holds the header include's own binding object rather than a View, as declared in
        // sIncludes.
        this.layout = (com.velvivan.hzm.databinding.LayoutHeaderBinding) bindings[52];
        // Registers the header as local field 0, so its changes reach onChangeLayout, which sets
        // bit 0x1.
        setContainedBinding(this.layout);
        this.linBtn = (android.widget.LinearLayout) bindings[70];
        this.line = (android.widget.TextView) bindings[54];
        this.line1 = (android.widget.TextView) bindings[75];
        this.line11 = (android.widget.TextView) bindings[100];
        this.line12 = (android.widget.TextView) bindings[107];
        this.line13 = (android.widget.TextView) bindings[112];
        this.line2 = (android.widget.TextView) bindings[77];
        this.line3 = (android.widget.TextView) bindings[79];
        this.line5 = (android.widget.TextView) bindings[86];
        this.line7 = (android.widget.TextView) bindings[96];
        this.line8 = (android.widget.TextView) bindings[98];
        this.line99 = (android.widget.TextView) bindings[94];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlComshop1 = (android.widget.RelativeLayout) bindings[12];
        this.rlComshop1.setTag(null);
        this.rlComshop2 = (android.widget.RelativeLayout) bindings[15];
        this.rlComshop2.setTag(null);
        this.rlDdfk = (android.widget.RelativeLayout) bindings[82];
        this.rlDdfkti = (android.widget.RelativeLayout) bindings[80];
        this.rlJsrw = (android.widget.RelativeLayout) bindings[73];
        this.rlJsrwti = (android.widget.RelativeLayout) bindings[71];
        this.rlRwwc = (android.widget.RelativeLayout) bindings[110];
        this.rlRwwcti = (android.widget.RelativeLayout) bindings[108];
        this.rlShhp = (android.widget.RelativeLayout) bindings[103];
        this.rlShhpti = (android.widget.RelativeLayout) bindings[101];
        this.rlShopname = (android.widget.RelativeLayout) bindings[53];
        this.rlSjtk = (android.widget.RelativeLayout) bindings[92];
        this.rlSjtkti = (android.widget.RelativeLayout) bindings[90];
        this.rlStatus = (android.widget.RelativeLayout) bindings[69];
        this.rlStep2 = (android.widget.RelativeLayout) bindings[83];
        this.rlStep3 = (android.widget.RelativeLayout) bindings[87];
        this.rlTaskinfo = (android.widget.RelativeLayout) bindings[7];
        this.rlTaskinfo.setTag(null);
        this.rlTop = (android.widget.RelativeLayout) bindings[55];
        this.tvCom1jshgg = (android.widget.TextView) bindings[64];
        this.tvCom1num = (android.widget.TextView) bindings[14];
        this.tvCom1num.setTag(null);
        this.tvCom1price = (android.widget.TextView) bindings[13];
        this.tvCom1price.setTag(null);
        this.tvCom1spjgti = (android.widget.TextView) bindings[63];
        this.tvCom2jshgg = (android.widget.TextView) bindings[68];
        this.tvCom2num = (android.widget.TextView) bindings[17];
        this.tvCom2num.setTag(null);
        this.tvCom2price = (android.widget.TextView) bindings[16];
        this.tvCom2price.setTag(null);
        this.tvCom2spjgti = (android.widget.TextView) bindings[67];
        this.tvConnecttext = (android.widget.TextView) bindings[3];
        this.tvConnecttext.setTag(null);
        this.tvCountDown = (android.widget.TextView) bindings[20];
        this.tvCountDown.setTag(null);
        this.tvDdbhti = (android.widget.TextView) bindings[93];
        this.tvDfkti = (android.widget.TextView) bindings[81];
        this.tvFjsp1ti = (android.widget.TextView) bindings[61];
        this.tvFjsp2ti = (android.widget.TextView) bindings[65];
        this.tvHdyjti = (android.widget.TextView) bindings[111];
        this.tvJshgg = (android.widget.TextView) bindings[60];
        this.tvJsrwti = (android.widget.TextView) bindings[72];
        this.tvLineLeft1 = (android.widget.TextView) bindings[48];
        this.tvLineLeft1.setTag(null);
        this.tvLineLeft2 = (android.widget.TextView) bindings[49];
        this.tvLineLeft2.setTag(null);
        this.tvLineLeft3 = (android.widget.TextView) bindings[50];
        this.tvLineLeft3.setTag(null);
        this.tvLineLeft4 = (android.widget.TextView) bindings[51];
        this.tvLineLeft4.setTag(null);
        this.tvLldpti = (android.widget.TextView) bindings[84];
        this.tvLtxdti = (android.widget.TextView) bindings[88];
        this.tvMbsp = (android.widget.TextView) bindings[56];
        this.tvPjjtti = (android.widget.TextView) bindings[104];
        this.tvPlatmoney = (android.widget.TextView) bindings[6];
        this.tvPlatmoney.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[9];
        this.tvPrice.setTag(null);
        this.tvProductinfo = (android.widget.Button) bindings[57];
        this.tvProductname = (android.widget.TextView) bindings[8];
        this.tvProductname.setTag(null);
        this.tvProductnum = (android.widget.TextView) bindings[10];
        this.tvProductnum.setTag(null);
        this.tvRwbhti = (android.widget.TextView) bindings[74];
        this.tvRwwcti = (android.widget.TextView) bindings[109];
        this.tvShhpti = (android.widget.TextView) bindings[102];
        this.tvSjtkti = (android.widget.TextView) bindings[91];
        this.tvSpjgti = (android.widget.TextView) bindings[59];
        this.tvStep5msg = (android.widget.TextView) bindings[40];
        this.tvStep5msg.setTag(null);
        this.tvTaskMessage = (android.widget.TextView) bindings[23];
        this.tvTaskMessage.setTag(null);
        this.tvTaskNote = (android.widget.TextView) bindings[21];
        this.tvTaskNote.setTag(null);
        this.tvTaskRemark = (android.widget.TextView) bindings[22];
        this.tvTaskRemark.setTag(null);
        this.tvTaskStatus = (android.widget.TextView) bindings[19];
        this.tvTaskStatus.setTag(null);
        this.tvTaskStep1buyer = (android.widget.TextView) bindings[29];
        this.tvTaskStep1buyer.setTag(null);
        this.tvTaskStep1id = (android.widget.TextView) bindings[28];
        this.tvTaskStep1id.setTag(null);
        this.tvTaskStep1price = (android.widget.TextView) bindings[30];
        this.tvTaskStep1price.setTag(null);
        this.tvTaskStep1time = (android.widget.TextView) bindings[27];
        this.tvTaskStep1time.setTag(null);
        this.tvTaskStep2time = (android.widget.TextView) bindings[31];
        this.tvTaskStep2time.setTag(null);
        this.tvTaskStep3account = (android.widget.TextView) bindings[35];
        this.tvTaskStep3account.setTag(null);
        this.tvTaskStep3bank = (android.widget.TextView) bindings[34];
        this.tvTaskStep3bank.setTag(null);
        this.tvTaskStep3money = (android.widget.TextView) bindings[36];
        this.tvTaskStep3money.setTag(null);
        this.tvTaskStep3orderid = (android.widget.TextView) bindings[33];
        this.tvTaskStep3orderid.setTag(null);
        this.tvTaskStep3time = (android.widget.TextView) bindings[32];
        this.tvTaskStep3time.setTag(null);
        this.tvTaskStep5time = (android.widget.TextView) bindings[38];
        this.tvTaskStep5time.setTag(null);
        this.tvTaskStep6earn = (android.widget.TextView) bindings[42];
        this.tvTaskStep6earn.setTag(null);
        this.tvTaskStep6time = (android.widget.TextView) bindings[41];
        this.tvTaskStep6time.setTag(null);
        this.tvTbshopname = (android.widget.TextView) bindings[4];
        this.tvTbshopname.setTag(null);
        this.tvTitleStep1buyer = (android.widget.TextView) bindings[76];
        this.tvTkfsti = (android.widget.TextView) bindings[95];
        this.tvTkje = (android.widget.TextView) bindings[99];
        this.tvTkzhti = (android.widget.TextView) bindings[97];
        this.tvZfjeti = (android.widget.TextView) bindings[78];
        // Attaches this binding to the root view, so a later lookup of the binding from that root
        // returns this instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only the invalidate bit and
        // schedules the first pass, which then refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4000000000000 appears in every read and write mask in executeBindings, so
                // setting it alone forces every getter to be called and every view to be written.
                // The assignment overwrites instead of ORing. The finer bits it drops are all
                // covered by this bit, and the header's bit 0x1 is handled by the call below.
                mDirtyFlags = 0x4000000000000L;
        }
        // The header binding keeps its own dirty flags, so it has to be invalidated separately.
        layout.invalidateAll();
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only this binding's flags. The header is asked separately after the lock
        // is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the literal id 200 is accepted and routed to setViewModel; a value of another
            // type fails there with a ClassCastException. Any other id leaves the binding
            // untouched.
            if (200 == variableId) {
                setViewModel((com.velvivan.hzm.viewmodel.TaskDetailPayViewModel) variable);
            }
            else {
                // Returning false tells the caller this layout has no variable with that id.
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(com.velvivan.hzm.viewmodel.TaskDetailPayViewModel ViewModel) {
        // Moves the observer from the previous view model to this one under local field id 1, so
        // later property changes arrive in onChangeViewModel. Passing null only drops the old
        // registration.
        updateRegistration(1, ViewModel);
        // executeBindings reads this field once into a local at the start of each pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask in executeBindings, so a new view model re-reads every
            // getter and rewrites every view. With null, every read is skipped and the views get
            // the defaults: null text, enabled false, visibility 0 (View.VISIBLE) and null
            // drawables.
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding itself that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the pass that applies bit 0x2; no view is written during this call.
        super.requestRebind();
    }
    /**
     * Returns whatever was last given to setViewModel, which may be null.
     */
    public com.velvivan.hzm.viewmodel.TaskDetailPayViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the local field id its source was registered under: 0 by
        // setContainedBinding, 1 by setViewModel, and 2 by executeBindings for the task data.
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((com.velvivan.hzm.databinding.LayoutHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.velvivan.hzm.viewmodel.TaskDetailPayViewModel) object, fieldId);
            // Id 2 is registered only inside executeBindings, so it tracks whichever TaskData the
            // view model returned on the last pass that reached that block.
            case 2 :
                return onChangeViewModelTaskData((com.velvivan.hzm.data.TaskData) object, fieldId);
        }
        // An unknown id returns false, so no rebind is scheduled for it.
        return false;
    }
    private boolean onChangeLayout(com.velvivan.hzm.databinding.LayoutHeaderBinding Layout, int fieldId) {
        switch (fieldId) {
            // Any header change sets bit 0x1. That bit lies outside the 0x7fffffffffffe range, so
            // executeBindings writes none of this layout's views for it and only passes execution
            // on to the header.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // maps each changed property id to the dirty flag bit that executeBindings checks
    private boolean onChangeViewModel(com.velvivan.hzm.viewmodel.TaskDetailPayViewModel ViewModel, int fieldId) {
        // Each listed property id sets exactly one bit and returns true, which schedules a rebind.
        // Ids not listed fall through to false and trigger nothing.
        switch (fieldId) {
            // BR._all means the whole object may have changed, so it gets the same bit 0x2 as a
            // newly set view model, and everything is re-read.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.action1Enabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                }
                return true;
            }
            // Worked example: a change to action2Enabled sets bit 0x1000000. In executeBindings,
            // 0x1000000 & 0x7fffffffffffe is non-zero. The read under mask 0x4000001000002 calls
            // getAction2Enabled, and the write under the same mask calls
            // btnTaskAction2.setEnabled. Every other block's mask misses that bit and is skipped.
            case BR.action2Enabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
            case BR.action3Enabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
            case BR.actionIDString: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
            case BR.actionTBPriceString: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
            case BR.actionTBUserString: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
            case BR.actionTimeString: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
            // Bits do not follow the order of the cases: backMoneyModeString takes 0x40, while
            // sellerIDString, further down, takes 0x8. A new property needs a free bit chosen
            // here, and that same bit must appear in its read and write masks.
            case BR.backMoneyModeString: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.buyCountString: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case BR.buyMessageString: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                }
                return true;
            }
            case BR.buyPriceString: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case BR.comShop1BuyNum: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case BR.comShop1Price: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case BR.comShop1Visibility: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case BR.comShop2BuyNum: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case BR.comShop2Price: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case BR.comShop2Visibility: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            // This case and the three after it cover btnStep5's enabled state and text,
            // tvTaskStep5time and tvStep5msg, each on its own bit (0x4000000000, 0x8000000000,
            // 0x2000000000, 0x10000000000) so they refresh independently.
            case BR.commentButtonEnabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000000000L;
                }
                return true;
            }
            case BR.commentButtonTextString: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000000000L;
                }
                return true;
            }
            case BR.commentTimeString: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000000000L;
                }
                return true;
            }
            case BR.commentTypeString: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000000000L;
                }
                return true;
            }
            case BR.connectViewVisibility: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.doneEarnString: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000000000L;
                }
                return true;
            }
            case BR.doneTimeString: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000000000L;
                }
                return true;
            }
            case BR.getTime: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            case BR.hurryMoneyButtonEnabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000000000L;
                }
                return true;
            }
            case BR.payTimeString: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
            case BR.platPic: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case BR.refundMoneyAccountString: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000000L;
                }
                return true;
            }
            case BR.refundMoneyBankString: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
            case BR.refundMoneyString: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000000L;
                }
                return true;
            }
            case BR.refundOrderIdString: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
            case BR.refundTimeString: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
            case BR.remarkString: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                }
                return true;
            }
            case BR.sellerIDString: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.statusNoteString: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            case BR.statusString: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            // Five step bits follow, from 0x80000000000 for step 1 doubling up to 0x800000000000
            // for step 5, each with its own read block and write block.
            case BR.step1Enabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000000000L;
                }
                return true;
            }
            case BR.step2Enabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000000000L;
                }
                return true;
            }
            case BR.step3Enabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000000000L;
                }
                return true;
            }
            case BR.step4Enabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000000000L;
                }
                return true;
            }
            case BR.step5Enabled: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000000000L;
                }
                return true;
            }
            // A replaced taskData sets 0x4, the same bit a whole-TaskData change uses.
            // executeBindings then calls getTaskData again, re-registers the result under id 2,
            // and rewrites both tvProductname and tvTbshopname.
            case BR.taskData: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.taskInfoArrowVisibility: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case BR.taskInfoLayoutClickable: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case BR.taskTypePic: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTaskData(com.velvivan.hzm.data.TaskData ViewModelTaskData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // TaskData notifications arrive here through the registration made in
                        // executeBindings. BR._all reuses bit 0x4, so both sname and tbshopname
                        // are refreshed.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.sname: {
                synchronized(this) {
                        // Worked example: only sname changed, giving bit 0x2000000000000. The
                        // taskData block's mask 0x7000000000006 matches, so getTaskData is called
                        // again. The inner mask 0x6000000000006 matches and getSname is called,
                        // while 0x5000000000006 misses, so tvTbshopname keeps its text.
                        mDirtyFlags |= 0x2000000000000L;
                }
                return true;
            }
            case BR.tbshopname: {
                synchronized(this) {
                        // Only the masks 0x7000000000006 and 0x5000000000006 contain
                        // 0x1000000000000, so only tvTbshopname is rewritten.
                        mDirtyFlags |= 0x1000000000000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied, then cleared, under the lock. A change that arrives while views
        // are being written sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0 and keep those values when their bit is not set or the
        // view model is null. Each write block uses the same mask as its read, so a default is
        // written only when its read was also attempted.
        int viewModelConnectViewVisibility = 0;
        boolean viewModelStep3Enabled = false;
        java.lang.String viewModelComShop2Price = null;
        java.lang.String viewModelActionTBPriceString = null;
        boolean viewModelCommentButtonEnabled = false;
        boolean viewModelStep5Enabled = false;
        java.lang.String viewModelBuyCountString = null;
        java.lang.String viewModelActionTimeString = null;
        int viewModelTaskInfoArrowVisibility = 0;
        int viewModelComShop1Visibility = 0;
        boolean viewModelAction1Enabled = false;
        java.lang.String viewModelComShop1BuyNum = null;
        java.lang.String viewModelStatusString = null;
        java.lang.String viewModelSellerIDString = null;
        java.lang.String viewModelActionTBUserString = null;
        java.lang.String viewModelDoneEarnString = null;
        // Read once, so the whole pass works on one view model even if mViewModel is replaced
        // while it runs.
        com.velvivan.hzm.viewmodel.TaskDetailPayViewModel viewModel = mViewModel;
        java.lang.String viewModelRefundMoneyBankString = null;
        java.lang.String viewModelTaskDataSname = null;
        boolean viewModelStep1Enabled = false;
        java.lang.String viewModelGetTime = null;
        boolean viewModelStep4Enabled = false;
        java.lang.String viewModelRefundMoneyAccountString = null;
        java.lang.String viewModelCommentTimeString = null;
        java.lang.String viewModelCommentTypeString = null;
        java.lang.String viewModelBuyPriceString = null;
        boolean viewModelStep2Enabled = false;
        com.velvivan.hzm.data.TaskData viewModelTaskData = null;
        boolean viewModelTaskInfoLayoutClickable = false;
        boolean viewModelAction2Enabled = false;
        java.lang.String viewModelRefundOrderIdString = null;
        java.lang.String viewModelComShop1Price = null;
        java.lang.String viewModelRefundMoneyString = null;
        java.lang.String viewModelStatusNoteString = null;
        java.lang.String viewModelActionIDString = null;
        android.graphics.drawable.Drawable viewModelTaskTypePic = null;
        int viewModelComShop2Visibility = 0;
        java.lang.String viewModelBuyMessageString = null;
        java.lang.String viewModelDoneTimeString = null;
        java.lang.String viewModelTaskDataTbshopname = null;
        boolean viewModelHurryMoneyButtonEnabled = false;
        java.lang.String viewModelRemarkString = null;
        android.graphics.drawable.Drawable viewModelPlatPic = null;
        java.lang.String viewModelPayTimeString = null;
        java.lang.String viewModelBackMoneyModeString = null;
        java.lang.String viewModelCommentButtonTextString = null;
        java.lang.String viewModelComShop2BuyNum = null;
        boolean viewModelAction3Enabled = false;
        java.lang.String viewModelRefundTimeString = null;

        // 0x7fffffffffffe covers every bit from 0x2 up to 0x4000000000000 but not the header's
        // 0x1, so a header-only change calls no getter.
        if ((dirtyFlags & 0x7fffffffffffeL) != 0) {


                // Each mask combines the invalidate bit 0x4000000000000, the view-model bit 0x2
                // and one property bit. Here the property bit is 0x200000000000 for step3Enabled,
                // so 0x4200000000002 fires on invalidateAll, on a new view model or on a
                // step3Enabled change.
                if ((dirtyFlags & 0x4200000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step3Enabled
                            viewModelStep3Enabled = viewModel.getStep3Enabled();
                        }
                }
                // 0x10 is connectViewVisibility. The single value read here drives both btnConnect
                // and tvConnecttext below.
                if ((dirtyFlags & 0x4000000000012L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.connectViewVisibility
                            viewModelConnectViewVisibility = viewModel.getConnectViewVisibility();
                        }
                }
                if ((dirtyFlags & 0x4000000008002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop2Price
                            viewModelComShop2Price = viewModel.getComShop2Price();
                        }
                }
                if ((dirtyFlags & 0x4000020000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionTBPriceString
                            viewModelActionTBPriceString = viewModel.getActionTBPriceString();
                        }
                }
                if ((dirtyFlags & 0x4004000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentButtonEnabled
                            viewModelCommentButtonEnabled = viewModel.getCommentButtonEnabled();
                        }
                }
                if ((dirtyFlags & 0x4800000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step5Enabled
                            viewModelStep5Enabled = viewModel.getStep5Enabled();
                        }
                }
                if ((dirtyFlags & 0x4000000000202L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyCountString
                            viewModelBuyCountString = viewModel.getBuyCountString();
                        }
                }
                if ((dirtyFlags & 0x4000004000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionTimeString
                            viewModelActionTimeString = viewModel.getActionTimeString();
                        }
                }
                if ((dirtyFlags & 0x4000000000402L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskInfoArrowVisibility
                            viewModelTaskInfoArrowVisibility = viewModel.getTaskInfoArrowVisibility();
                        }
                }
                if ((dirtyFlags & 0x4000000000802L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop1Visibility
                            viewModelComShop1Visibility = viewModel.getComShop1Visibility();
                        }
                }
                if ((dirtyFlags & 0x4000000800002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.action1Enabled
                            viewModelAction1Enabled = viewModel.getAction1Enabled();
                        }
                }
                if ((dirtyFlags & 0x4000000002002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop1BuyNum
                            viewModelComShop1BuyNum = viewModel.getComShop1BuyNum();
                        }
                }
                if ((dirtyFlags & 0x4000000040002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.statusString
                            viewModelStatusString = viewModel.getStatusString();
                        }
                }
                // In 0x400000000000a, the trailing a is 0x8 | 0x2: the sellerIDString bit plus the
                // view-model bit, together with the invalidate bit.
                if ((dirtyFlags & 0x400000000000aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.sellerIDString
                            viewModelSellerIDString = viewModel.getSellerIDString();
                        }
                }
                if ((dirtyFlags & 0x4000010000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionTBUserString
                            viewModelActionTBUserString = viewModel.getActionTBUserString();
                        }
                }
                if ((dirtyFlags & 0x4040000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.doneEarnString
                            viewModelDoneEarnString = viewModel.getDoneEarnString();
                        }
                }
                if ((dirtyFlags & 0x4000200000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refundMoneyBankString
                            viewModelRefundMoneyBankString = viewModel.getRefundMoneyBankString();
                        }
                }
                if ((dirtyFlags & 0x4080000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step1Enabled
                            viewModelStep1Enabled = viewModel.getStep1Enabled();
                        }
                }
                // getGetTime is the getter behind the property reported as BR.getTime, which maps
                // to bit 0x80000 and is shown in tvCountDown.
                if ((dirtyFlags & 0x4000000080002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getTime
                            viewModelGetTime = viewModel.getGetTime();
                        }
                }
                if ((dirtyFlags & 0x4400000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step4Enabled
                            viewModelStep4Enabled = viewModel.getStep4Enabled();
                        }
                }
                if ((dirtyFlags & 0x4000400000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refundMoneyAccountString
                            viewModelRefundMoneyAccountString = viewModel.getRefundMoneyAccountString();
                        }
                }
                if ((dirtyFlags & 0x4002000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentTimeString
                            viewModelCommentTimeString = viewModel.getCommentTimeString();
                        }
                }
                if ((dirtyFlags & 0x4010000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentTypeString
                            viewModelCommentTypeString = viewModel.getCommentTypeString();
                        }
                }
                if ((dirtyFlags & 0x4000000000102L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyPriceString
                            viewModelBuyPriceString = viewModel.getBuyPriceString();
                        }
                }
                if ((dirtyFlags & 0x4100000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.step2Enabled
                            viewModelStep2Enabled = viewModel.getStep2Enabled();
                        }
                }
                if ((dirtyFlags & 0x4000000000082L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskInfoLayoutClickable
                            viewModelTaskInfoLayoutClickable = viewModel.getTaskInfoLayoutClickable();
                        }
                }
                if ((dirtyFlags & 0x4000001000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.action2Enabled
                            viewModelAction2Enabled = viewModel.getAction2Enabled();
                        }
                }
                if ((dirtyFlags & 0x4000100000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refundOrderIdString
                            viewModelRefundOrderIdString = viewModel.getRefundOrderIdString();
                        }
                }
                if ((dirtyFlags & 0x4000000001002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop1Price
                            viewModelComShop1Price = viewModel.getComShop1Price();
                        }
                }
                if ((dirtyFlags & 0x4000800000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refundMoneyString
                            viewModelRefundMoneyString = viewModel.getRefundMoneyString();
                        }
                }
                if ((dirtyFlags & 0x4000000100002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.statusNoteString
                            viewModelStatusNoteString = viewModel.getStatusNoteString();
                        }
                }
                if ((dirtyFlags & 0x4000008000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.actionIDString
                            viewModelActionIDString = viewModel.getActionIDString();
                        }
                }
                // The taskTypePic and platPic drawables are read here and later handed to the
                // image adapter, rather than set on the views directly.
                if ((dirtyFlags & 0x4000000000022L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskTypePic
                            viewModelTaskTypePic = viewModel.getTaskTypePic();
                        }
                }
                if ((dirtyFlags & 0x4000000004002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop2Visibility
                            viewModelComShop2Visibility = viewModel.getComShop2Visibility();
                        }
                }
                if ((dirtyFlags & 0x4000000400002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.buyMessageString
                            viewModelBuyMessageString = viewModel.getBuyMessageString();
                        }
                }
                if ((dirtyFlags & 0x4020000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.doneTimeString
                            viewModelDoneTimeString = viewModel.getDoneTimeString();
                        }
                }

                // This mask also includes 0x2000000000000 and 0x1000000000000, so a change to
                // either TaskData property fetches taskData again before reading from it.
                if ((dirtyFlags & 0x7000000000006L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.taskData
                            viewModelTaskData = viewModel.getTaskData();
                        }
                        // Runs on every pass that reaches this block, keeping the observer on the
                        // current TaskData. When getTaskData returns a different object, the old
                        // one stops reporting into onChangeViewModelTaskData, and a null result
                        // just removes the registration.
                        updateRegistration(2, viewModelTaskData);


                        // The inner masks narrow the TaskData reads, 0x6000000000006 for sname and
                        // 0x5000000000006 for tbshopname, so a change to one does not re-read the
                        // other.
                        if ((dirtyFlags & 0x6000000000006L) != 0) {
                                if (viewModelTaskData != null) {
                                    // read viewModel.taskData.sname
                                    viewModelTaskDataSname = viewModelTaskData.getSname();
                                }
                        }
                        if ((dirtyFlags & 0x5000000000006L) != 0) {
                                if (viewModelTaskData != null) {
                                    // read viewModel.taskData.tbshopname
                                    viewModelTaskDataTbshopname = viewModelTaskData.getTbshopname();
                                }
                        }
                }
                // hurryMoneyButtonEnabled, bit 0x1000000000, is read only to set btnHurrymoney's
                // enabled state.
                if ((dirtyFlags & 0x4001000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.hurryMoneyButtonEnabled
                            viewModelHurryMoneyButtonEnabled = viewModel.getHurryMoneyButtonEnabled();
                        }
                }
                if ((dirtyFlags & 0x4000000200002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.remarkString
                            viewModelRemarkString = viewModel.getRemarkString();
                        }
                }
                if ((dirtyFlags & 0x4000000020002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.platPic
                            viewModelPlatPic = viewModel.getPlatPic();
                        }
                }
                if ((dirtyFlags & 0x4000040000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.payTimeString
                            viewModelPayTimeString = viewModel.getPayTimeString();
                        }
                }
                if ((dirtyFlags & 0x4000000000042L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.backMoneyModeString
                            viewModelBackMoneyModeString = viewModel.getBackMoneyModeString();
                        }
                }
                if ((dirtyFlags & 0x4008000000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.commentButtonTextString
                            viewModelCommentButtonTextString = viewModel.getCommentButtonTextString();
                        }
                }
                if ((dirtyFlags & 0x4000000010002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.comShop2BuyNum
                            viewModelComShop2BuyNum = viewModel.getComShop2BuyNum();
                        }
                }
                if ((dirtyFlags & 0x4000002000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.action3Enabled
                            viewModelAction3Enabled = viewModel.getAction3Enabled();
                        }
                }
                if ((dirtyFlags & 0x4000080000002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.refundTimeString
                            viewModelRefundTimeString = viewModel.getRefundTimeString();
                        }
                }
        }
        // From here on, each view is written under the same mask as its read above, so a view is
        // touched only when one of its source bits is set.
        if ((dirtyFlags & 0x4000000000012L) != 0) {

            // Both connect views take one visibility value, so they always show or hide together.
            this.btnConnect.setVisibility(viewModelConnectViewVisibility);
            this.tvConnecttext.setVisibility(viewModelConnectViewVisibility);
        }
        if ((dirtyFlags & 0x4001000000002L) != 0) {

            this.btnHurrymoney.setEnabled(viewModelHurryMoneyButtonEnabled);
        }
        if ((dirtyFlags & 0x4004000000002L) != 0) {

            this.btnStep5.setEnabled(viewModelCommentButtonEnabled);
        }
        if ((dirtyFlags & 0x4008000000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnStep5, viewModelCommentButtonTextString);
        }
        if ((dirtyFlags & 0x4000000800002L) != 0) {

            this.btnTaskAction1.setEnabled(viewModelAction1Enabled);
        }
        if ((dirtyFlags & 0x4000001000002L) != 0) {

            this.btnTaskAction2.setEnabled(viewModelAction2Enabled);
        }
        if ((dirtyFlags & 0x4000002000002L) != 0) {

            this.btnTaskAction3.setEnabled(viewModelAction3Enabled);
        }
        if ((dirtyFlags & 0x4000000000402L) != 0) {

            this.ibTaskinfo.setVisibility(viewModelTaskInfoArrowVisibility);
        }
        // Step 2 enables ivDdfkiconDd and tvLineLeft2 together. Steps 1, 3 and 4 pair an icon with
        // a tvLineLeft view the same way, while step 5 sets only ivRwwciconDd.
        if ((dirtyFlags & 0x4100000000002L) != 0) {

            this.ivDdfkiconDd.setEnabled(viewModelStep2Enabled);
            this.tvLineLeft2.setEnabled(viewModelStep2Enabled);
        }
        if ((dirtyFlags & 0x4080000000002L) != 0) {

            this.ivJsrwiconDd.setEnabled(viewModelStep1Enabled);
            this.tvLineLeft1.setEnabled(viewModelStep1Enabled);
        }
        if ((dirtyFlags & 0x4800000000002L) != 0) {

            this.ivRwwciconDd.setEnabled(viewModelStep5Enabled);
        }
        if ((dirtyFlags & 0x4400000000002L) != 0) {

            this.ivShhpiconDd.setEnabled(viewModelStep4Enabled);
            this.tvLineLeft4.setEnabled(viewModelStep4Enabled);
        }
        if ((dirtyFlags & 0x4200000000002L) != 0) {

            this.ivSjtkiconDd.setEnabled(viewModelStep3Enabled);
            this.tvLineLeft3.setEnabled(viewModelStep3Enabled);
        }
        if ((dirtyFlags & 0x4000000020002L) != 0) {

            // Both image views go through the ImageAdapter from the binding component checked in
            // the constructor. setImageUrl receives a Drawable here, which is null when the view
            // model is null.
            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTaskplat, viewModelPlatPic);
        }
        if ((dirtyFlags & 0x4000000000022L) != 0) {

            this.mBindingComponent.getImageAdapter().setImageUrl(this.ivTasktype, viewModelTaskTypePic);
        }
        // sellerIDString reaches the private slot 1 view only through this write.
        if ((dirtyFlags & 0x400000000000aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSellerIDString);
        }
        // Visibility 0 is View.VISIBLE, so with a null view model both comshop panels are shown
        // rather than hidden.
        if ((dirtyFlags & 0x4000000000802L) != 0) {

            this.rlComshop1.setVisibility(viewModelComShop1Visibility);
        }
        if ((dirtyFlags & 0x4000000004002L) != 0) {

            this.rlComshop2.setVisibility(viewModelComShop2Visibility);
        }
        // Only clickability comes from the view model; this class sets no listener on rlTaskinfo.
        if ((dirtyFlags & 0x4000000000082L) != 0) {

            this.rlTaskinfo.setClickable(viewModelTaskInfoLayoutClickable);
        }
        if ((dirtyFlags & 0x4000000002002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom1num, viewModelComShop1BuyNum);
        }
        if ((dirtyFlags & 0x4000000001002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom1price, viewModelComShop1Price);
        }
        if ((dirtyFlags & 0x4000000010002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom2num, viewModelComShop2BuyNum);
        }
        if ((dirtyFlags & 0x4000000008002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCom2price, viewModelComShop2Price);
        }
        if ((dirtyFlags & 0x4000000080002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, viewModelGetTime);
        }
        if ((dirtyFlags & 0x4000000000042L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlatmoney, viewModelBackMoneyModeString);
        }
        if ((dirtyFlags & 0x4000000000102L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelBuyPriceString);
        }
        // tvProductname shows TaskData.sname and is rewritten on a view-model swap, a TaskData
        // change, invalidateAll or an sname change.
        if ((dirtyFlags & 0x6000000000006L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductname, viewModelTaskDataSname);
        }
        if ((dirtyFlags & 0x4000000000202L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductnum, viewModelBuyCountString);
        }
        if ((dirtyFlags & 0x4010000000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStep5msg, viewModelCommentTypeString);
        }
        if ((dirtyFlags & 0x4000000400002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskMessage, viewModelBuyMessageString);
        }
        if ((dirtyFlags & 0x4000000100002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskNote, viewModelStatusNoteString);
        }
        if ((dirtyFlags & 0x4000000200002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskRemark, viewModelRemarkString);
        }
        if ((dirtyFlags & 0x4000000040002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStatus, viewModelStatusString);
        }
        if ((dirtyFlags & 0x4000010000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1buyer, viewModelActionTBUserString);
        }
        if ((dirtyFlags & 0x4000008000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1id, viewModelActionIDString);
        }
        if ((dirtyFlags & 0x4000020000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1price, viewModelActionTBPriceString);
        }
        if ((dirtyFlags & 0x4000004000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep1time, viewModelActionTimeString);
        }
        if ((dirtyFlags & 0x4000040000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep2time, viewModelPayTimeString);
        }
        if ((dirtyFlags & 0x4000400000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep3account, viewModelRefundMoneyAccountString);
        }
        if ((dirtyFlags & 0x4000200000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep3bank, viewModelRefundMoneyBankString);
        }
        if ((dirtyFlags & 0x4000800000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep3money, viewModelRefundMoneyString);
        }
        if ((dirtyFlags & 0x4000100000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep3orderid, viewModelRefundOrderIdString);
        }
        if ((dirtyFlags & 0x4000080000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep3time, viewModelRefundTimeString);
        }
        if ((dirtyFlags & 0x4002000000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep5time, viewModelCommentTimeString);
        }
        if ((dirtyFlags & 0x4040000000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep6earn, viewModelDoneEarnString);
        }
        if ((dirtyFlags & 0x4020000000002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaskStep6time, viewModelDoneTimeString);
        }
        // tvTbshopname shows TaskData.tbshopname under the same rules, with 0x1000000000000 in
        // place of the sname bit.
        if ((dirtyFlags & 0x5000000000006L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTbshopname, viewModelTaskDataTbshopname);
        }
        // Runs last on every pass, even when none of this binding's own views were written, so
        // header changes flagged by bit 0x1 are applied here.
        executeBindingsOn(layout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default component set through DataBindingUtil. That default must supply an
     * ImageAdapter, or the check in the constructor fails.
     */
    public static ActivityTaskDetailPayBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through DataBindingUtil with this layout's resource, so the returned binding is cast to
     * this class. The root supplies the layout params even when attachToRoot is false.
     */
    public static ActivityTaskDetailPayBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaskDetailPayBackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_task_detail_pay_back, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and does not attach, leaving the caller to add the root view.
     */
    public static ActivityTaskDetailPayBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent, the root view gets no layout params from a container. bind then checks
     * the root's tag before constructing.
     */
    public static ActivityTaskDetailPayBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_task_detail_pay_back, null, false), bindingComponent);
    }

    /**
     * Wraps an already inflated view using the default component.
     */
    public static ActivityTaskDetailPayBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTaskDetailPayBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag. A null tag is rejected too,
        // because equals is called on the literal.
        if (!"layout/activity_task_detail_pay_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a fresh instance that walks the tree again with mapBindings.
        return new ActivityTaskDetailPayBackBinding(bindingComponent, view);
    }
}
