package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.ImageData;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.UpTokenHelper;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.MyCustomUploadImageWithTitleView.MyCustomUploadImageView;
import com.velvivan.hzm.widgets.MyCustomUploadImageWithTitleView.MyCustomUploadImageWithTitleView;
import com.velvivan.hzm.widgets.loggerutil.L;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 绑定账号详情、查询状态画面
 *
 */

//图片逻辑
//根据审核状态判断是否可以修改
//  status=0 代表正在审核中的信息，详情页不允许更改，包括图片和文字信息
public class BindBuyerDetailActivity extends BaseActivity {

    private EditText mBuyeridText;//账号
    private EditText mPersonText;//收货人name
    private EditText mMobileText;//收货人tel
    private EditText mAddressText;//地址，详细地址
    private EditText mCityText;//地址，省市
    private EditText mSexyText;//性别
    private EditText mCreditText;//账号等级 信誉等级
    private EditText mAgeText;//年龄
    private EditText mTaoJinQiText;//淘气值 京享值
    private EditText mCategoryText;//淘宝 购物类目
    private EditText mTbIdText;//淘宝 订单编号

    private Button mSaveButton;

    FlexboxLayout flexboxLayout;

    UpTokenHelper upTokenHelper;

    /**
     * False for an existing record. It decides whether the fields are filled from the extras,
     * whether the slots can be locked, and whether the unchanged-edit check runs on submit.
     */
    private boolean mIsfromnew = false;//是否新增
    /**
     * Record id read from the extras for an existing record, or from saved state. For a new record
     * it keeps the int default 0. It is sent by both the update request and the cancel request.
     */
    private int mOldid;

    /**
     * Review status from the extras. Value 0 on an existing record disables every input, makes the
     * upload slots unchangeable, and routes the save button to askCancelBindBuyer instead of
     * requestBindBuyer.
     */
    private int mStatus;
    /**
     * Platform code read from the extras in onCreate. Values 1 and 3 get attribute fields, four
     * screenshot slots and their own validation. Any other value shows only the account fields and
     * a single slot.
     */
    private int mPlat = 1;

    private LinearLayout mAttrLayout;//属性区域
    private TextView accountAttibute; //账号属性
    private TextView mNoteView; //注意事项

    private RelativeLayout mLayoutTbid, mLayoutCategory;

    private String mOldBuyerid;
    private String mOldPerson;
    private String mOldMobile;
    private String mOldAddress;
    /**
     * processExtraData in onCreate always replaces all three of these defaults with the intent
     * extras, which are null when absent. onReceive and restoreFromSave can replace them again,
     * and a null part blocks submission.
     */
    private String province="浙江省";//地址，省
    private String city= "杭州市";
    private String county="西湖区";

    /**
     * URL of the last screenshot slot on plat 1 and 3. It starts from the extras, is reassigned
     * from the slots in requestBindBuyer, and is sent as its own parameter rather than inside
     * imgAllUrl.
     */
    private String imgTaojinQiUrl;
    private Button mExpButton;

    private RelativeLayout mLayoutAddress;

    /**
     * Concatenation of the starting values, built only for an existing record. requestBindBuyer
     * builds mNewSb in the same field order, so an untouched form produces an equal string.
     */
    StringBuilder mOldSb;
    StringBuilder mNewSb;
    /**
     * On plat 1 and 3 this list leaves out the last slot, whose URL goes to imgTaojinQiUrl
     * instead.
     */
    private String imgAllUrl;//拼接好的图片地址，用","分隔开



    /**
     * Coded values sent to the server, kept apart from the field texts. sexy is 1 or 2, credit is
     * a 1-based index into the credit array, and 0 means unset for both; birth comes from the age
     * picker or the extras.
     */
    private int age;
    private String birth;
    private int sexy;
    private int credit;
    private String tbid;
    private String category;

    private String taojinqi;


    /**
     * One entry per upload slot, in the order of the platform's titles. The order matters:
     * onCreate maps split URLs to slots by index, and requestBindBuyer treats the last slot
     * separately on plat 1 and 3.
     */
    ArrayList<MyCustomUploadImageView> myCustomUploadImageViews=new ArrayList<>();




    /**
     * The length of the chosen array sets the slot count: 4 on plat 1, 4 on plat 3 and 1
     * otherwise. On the first two, the last title is the screenshot sent separately as
     * imgTaojinQiUrl.
     */
    private String[] UploadTitleTB = new String[]{"信誉等级", "花呗", "实名认证", "淘气值截图"};
    private String[] UploadTitleJD = new String[]{"账号截图", "京东白条", "实名认证", "京享值截图"};
    private String[] UploadTitleOther = new String[]{"账号截图"};



    /**
     * Order matters in onCreate. Platform and status are read before initFlewLayout because it
     * sizes and locks the slots from them, upTokenHelper is created before the slots that share
     * it, and mOldSb is filled only after each field's text is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_buyer_detail_new);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);

        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);

        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("绑定账号");

        mExpButton = (Button) findViewById(R.id.btn_exp);
        mExpButton.setOnClickListener(this);

        accountAttibute = (TextView) findViewById(R.id.account_attribute);
        mNoteView = (TextView) findViewById(R.id.tv_total_note);
        mNoteView.setText(Html.fromHtml("账号审核时间<font color=red>周一至周五9:00-17:00</font>，账号提交后5个工作日内完成审核，如遇周末或节假日顺延，审核工作人工进行，用户请耐心等待，新手务必查看下方<font color=red>审核要求</font>！"));
        mAttrLayout = (LinearLayout) findViewById(R.id.lin_attribute);

        mLayoutTbid = (RelativeLayout) findViewById(R.id.layout_tbid);
        mLayoutCategory = (RelativeLayout) findViewById(R.id.layout_category);

        flexboxLayout = (FlexboxLayout) findViewById(R.id.flexlayout);


        mLayoutAddress = (RelativeLayout) findViewById(R.id.layout_select_address);
        mLayoutAddress.setOnClickListener(this);

        mBuyeridText = (EditText) findViewById(R.id.et_buyerid);
        mPersonText = (EditText) findViewById(R.id.et_person);
        mMobileText = (EditText) findViewById(R.id.et_mobile);
        mAddressText = (EditText) findViewById(R.id.et_detail_address);
        mCityText = (EditText) findViewById(R.id.et_city);
        // TYPE_NULL keeps the soft keyboard away, so this field acts like a button that opens the
        // region selector when clicked or focused; the other picker fields below follow the same
        // pattern.
        mCityText.setInputType(InputType.TYPE_NULL);
        mCityText.setOnClickListener(this);
        mSaveButton = (Button) findViewById(R.id.btn_save);
        mSaveButton.setOnClickListener(this);

        // Focus also opens the picker, so the first tap, which only moves focus to the field,
        // still launches it.
        mCityText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectCity();
                }
            }
        });

        mSexyText = (EditText) findViewById(R.id.et_sexy);
        mSexyText.setInputType(InputType.TYPE_NULL);
        mSexyText.setOnClickListener(this);
        mSexyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectSexy(v.getId());
                }
            }
        });

        mAgeText = (EditText) findViewById(R.id.et_age);
        mAgeText.setInputType(InputType.TYPE_NULL);
        mAgeText.setOnClickListener(this);
        mAgeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    startSelectAgeActivity(v.getId());
                }
            }
        });

        mCreditText = (EditText) findViewById(R.id.et_credit);
        mCreditText.setInputType(InputType.TYPE_NULL);
        mCreditText.setOnClickListener(this);
        mCreditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectCredit(v.getId());
                }
            }
        });


        mTaoJinQiText = (EditText) findViewById(R.id.et_taojinqi);
        mTbIdText = (EditText) findViewById(R.id.et_tbid);
        mTbIdText.setInputType(InputType.TYPE_NULL);
        mTbIdText.setOnClickListener(this);
        mTbIdText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    startSelectTbidActivity(v.getId());
                }
            }
        });

        mCategoryText = (EditText) findViewById(R.id.et_category);
        mCategoryText.setInputType(InputType.TYPE_NULL);
        mCategoryText.setOnClickListener(this);
        mCategoryText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    startSelectCategoryActivity(v.getId());
                }
            }
        });

        // The extras bundle must be present; plat, audit_img and status are read from it without a
        // null check.
        mPlat = getIntent().getExtras().getInt("plat");//拿到平台
        String url = getIntent().getExtras().getString("audit_img");
        imgTaojinQiUrl=getIntent().getExtras().getString("imgTaojinQiUrl", "");
        // The extra screenshot URL is appended last so that the list lines up with the slots. For
        // example, three audit URLs plus this one give four parts for the four slots of plat 1.
        if(!TextUtils.isEmpty(imgTaojinQiUrl))
        url=url+","+imgTaojinQiUrl;
        mTitleButton.setText(String.format("绑定%s账号", TaskDataUtil.getPlatString(mPlat)));

        mBuyeridText.setHint(String.format("请输入%s账号", TaskDataUtil.getPlatString(mPlat)));
        // Plat 1 keeps the order-id and category rows. Plat 3 relabels the credit and value fields
        // and hides those two rows. Any other plat hides the whole attribute area.
        if (mPlat == 1) {
            mAttrLayout.setVisibility(View.VISIBLE);
            mTaoJinQiText.setHint("淘气值");
        }
        else if (mPlat == 3) {
            mCreditText.setHint("等级");
            mTaoJinQiText.setHint("京享值");
            accountAttibute.setText("账号属性(与京东账号实名认证的身份证信息一致):");
            mAttrLayout.setVisibility(View.VISIBLE);
            mLayoutTbid.setVisibility(View.GONE);
            mLayoutCategory.setVisibility(View.GONE);
        }
        else {
            mAttrLayout.setVisibility(View.GONE);
        }

        mStatus = getIntent().getExtras().getInt("status");//0 正在审核
        mIsfromnew = getIntent().getExtras().getBoolean("isfromnew");//是否新创建过来

        upTokenHelper = new UpTokenHelper(this, 0);

        //先让注意事项获得焦点
        mNoteView.setFocusable(true);
        // Giving the note view focus first keeps any picker field, whose focus listener launches
        // an activity, from taking the initial focus and opening a picker as the screen appears.
        mNoteView.setFocusableInTouchMode(true);
        mNoteView.requestFocus();

        if(!mIsfromnew){//非新创建记录
            // An existing record uses the detail placeholder image; a new one uses the upload
            // placeholder in the else branch.
            initFlewLayout(R.drawable.rwxq_tupian);
            //展示图片
            if(!TextUtils.isEmpty(url)){
                String [] urls=url.split(",");
                // Images are shown only when the URL count matches the slot count exactly. On any
                // mismatch every slot stays empty instead of being partly filled.
                if(urls.length==myCustomUploadImageViews.size()){
                    for(int i=0;i<myCustomUploadImageViews.size();i++){
                        myCustomUploadImageViews.get(i).setImageUrl(urls[i]);
                    }
                }
            }

            mOldid = getIntent().getExtras().getInt("id");

            mOldBuyerid = getIntent().getExtras().getString("buyerid");
            mOldPerson = getIntent().getExtras().getString("person");
            mOldMobile = getIntent().getExtras().getString("mobile");
            province = getIntent().getExtras().getString("province");
            city = getIntent().getExtras().getString("city");
            county = getIntent().getExtras().getString("county");
            mOldAddress = getIntent().getExtras().getString("address");
            //以下是绑定逻辑需要的信息
            tbid = getIntent().getExtras().getString("tbhisorderid"); // 淘宝 订单编号
            category = getIntent().getExtras().getString("category"); // 淘宝 购物类目
            taojinqi = getIntent().getExtras().getString("taojinqi");  //淘气值、京享值


            mOldSb = new StringBuilder();
            //拿到初次保存的数据，存到一个stringbuilder中，用来判断用户是否有改变内容
            mOldSb.append(mOldBuyerid).append(mOldPerson).append(province).append(city).append(county).append(mOldAddress).append(mOldMobile).append(url);
            //判断平台

            if (mPlat == 1) {//淘宝


                age = getIntent().getExtras().getInt("age", 0);
                sexy = getIntent().getExtras().getInt("sexy", 0);
                credit = getIntent().getExtras().getInt("credit", 0);
                birth = getIntent().getExtras().getString("birth");

                // Zero means unset for age, sexy and credit. Such a field stays empty and adds
                // nothing to mOldSb, just as an empty field text adds nothing to mNewSb.
                if(age!=0){//年龄
                    // The text appended is exactly what the field shows. Age 25 gives 25 followed
                    // by the age suffix, so an untouched field compares equal on submit.
                    mAgeText.setText(age+"周岁");
                    mOldSb.append(mAgeText.getText().toString());
                }

                if(sexy!=0){//性别

                    String sexy_str="";
                    // Code 1 shows the first label, and any other nonzero code shows the second.
                    // This matches onActivityResult, which stores the picker position plus one.
                    if(sexy==1){
                        sexy_str="男";
                    }else{
                        sexy_str="女";
                    }
                    mSexyText.setText(sexy_str);
                    mOldSb.append(mSexyText.getText().toString());
                }

                if(credit!=0){//淘宝信誉等级

                    String[] credits = getResources().getStringArray(R.array.buyer_credit);
                    // credit is 1-based and must lie between 1 and the array length. Credit 3
                    // shows credits[2].
                    mCreditText.setText(credits[credit-1]);
                    mOldSb.append(mCreditText.getText().toString());
                }

                if (!TextUtils.isEmpty(tbid)){//淘宝订单编号
                    mTbIdText.setText(tbid);
                    mOldSb.append(tbid);
                }

                if (!TextUtils.isEmpty(category)){
                    // The stored codes are turned into names for display, and those names are what
                    // mOldSb records, matching the category field's text on submit.
                    String type=getSelectCategoryString(category);
                    mCategoryText.setText(type);
                    mOldSb.append(type);
                }


                if (!TextUtils.isEmpty(taojinqi)) {//淘气值
                    mTaoJinQiText.setText(taojinqi);
                    mOldSb.append(taojinqi);
                }


            }
            else if (mPlat == 3){//京东
                age = getIntent().getExtras().getInt("age", 0);
                sexy = getIntent().getExtras().getInt("sexy", 0);
                credit = getIntent().getExtras().getInt("credit", 0);
                birth = getIntent().getExtras().getString("birth");

                if(age!=0){//年龄
                    mAgeText.setText(age+"周岁");
                    mOldSb.append(mAgeText.getText().toString());
                }

                if(sexy!=0){//性别

                    String sexy_str=sexy==1?"男":"女";
                    mSexyText.setText(sexy_str);
                    mOldSb.append(mSexyText.getText().toString());
                }

                if(credit!=0){//京东等级

                    // Plat 3 uses its own credit array with the same 1-based indexing.
                    String[] credits = getResources().getStringArray(R.array.jd_buyer_credit);
                    mCreditText.setText(credits[credit-1]);
                    mOldSb.append(mCreditText.getText().toString());
                }


                if (!TextUtils.isEmpty(taojinqi)) {//京享值
                    mTaoJinQiText.setText(taojinqi);
                    mOldSb.append(taojinqi);
                }

            }
            mBuyeridText.setText(mOldBuyerid);
            mPersonText.setText(mOldPerson);
            mMobileText.setText(mOldMobile);
            mAddressText.setText(mOldAddress);
            // Under review, every input including the region row is disabled, and the save
            // button's click leads to askCancelBindBuyer in onClick.
            if (mStatus == 0) {
                mSaveButton.setText("取消审核");
                mBuyeridText.setEnabled(false);
                mPersonText.setEnabled(false);
                mMobileText.setEnabled(false);
                mAddressText.setEnabled(false);
                mCityText.setEnabled(false);

                mCreditText.setEnabled(false);
                mSexyText.setEnabled(false);
                mAgeText.setEnabled(false);
                mTbIdText.setEnabled(false);
                mCategoryText.setEnabled(false);
                mLayoutAddress.setEnabled(false);//地址
                mTaoJinQiText.setEnabled(false);

            } else {
                // Any other status reopens all fields for editing and resubmission.
                mSaveButton.setText("提交审核");

                //全部可点击
                mCreditText.setEnabled(true);
                mSexyText.setEnabled(true);
                mAgeText.setEnabled(true);
                mTbIdText.setEnabled(true);
                mCategoryText.setEnabled(true);
                mBuyeridText.setEnabled(true);
                mPersonText.setEnabled(true);
                mMobileText.setEnabled(true);
                mAddressText.setEnabled(true);
                mCityText.setEnabled(true);
                mLayoutAddress.setEnabled(true);//地址
                mTaoJinQiText.setEnabled(true);
            }



        }else {//新增过来
            // A new record gets editable slots. mOldSb stays null, and requestBindBuyer skips the
            // unchanged-edit check.
            initFlewLayout(R.drawable.zcrw_shangchuantupian);
            mSaveButton.setText("提交审核");

            mBuyeridText.setEnabled(true);
            mBuyeridText.setCursorVisible(true);
            mBuyeridText.setFocusable(true);
            mBuyeridText.setFocusableInTouchMode(true);
        }
        // This runs after the fields are filled, so the region text comes from the intent.
        // restoreFromSave then overrides the fields when a saved state exists.
        processExtraData();
        restoreFromSave(savedInstanceState);
    }



    /**
     * Builds one upload slot per platform title with the given placeholder and shares
     * upTokenHelper with each slot, so upTokenHelper must already exist. Each slot is added both
     * to the flexbox and to myCustomUploadImageViews. Slots are unchangeable only for an existing
     * record under review. initFlewLayout passes 1000 plus the index to each slot's constructor,
     * and onReceive and uploadImg look slots up in the flexbox by view id.
     */
    private void initFlewLayout(int holderPic) {
        int platId = mPlat;
        String[] UploadTitles = getUploadTitles(platId);
        for (int i = 0; i < UploadTitles.length; i++) {
            MyCustomUploadImageWithTitleView myCustomUploadImageWithTitleView = new MyCustomUploadImageWithTitleView(this,UploadTitles[i], 1000 + i,holderPic);
            myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setUpTokenHelper(upTokenHelper);
            if(mStatus==0&&!mIsfromnew)
                myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setCanChangeImg(false);
            else
                myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setCanChangeImg(true);


            flexboxLayout.addView(myCustomUploadImageWithTitleView);

            myCustomUploadImageViews.add(myCustomUploadImageWithTitleView.getMyCustomUploadImageView());
        }
    }

    /**
     * Plat 1 and 3 have their own title sets; every other code shares the single-title set.
     */
    private String[] getUploadTitles(int platId) {

        switch (platId) {
            case 1://淘宝
                return UploadTitleTB;
            case 3://京东
                return UploadTitleJD;
            default://其他平台
                return UploadTitleOther;
        }
    }
    /**
     * The current category codes are passed only when set. The result comes back in
     * onActivityResult under this field's view id.
     */
    private void startSelectCategoryActivity(int viewId) {
        Intent intent = new Intent(getApplicationContext(), ChooseTbAccountCategoryActivity.class);
        if (!TextUtils.isEmpty(category)) {
            intent.putExtra("category", category);
        }
        startActivityForResult(intent, viewId);
    }

    /**
     * The chosen order id returns in onActivityResult under the tbid field's view id and sets both
     * the text and tbid.
     */
    private void startSelectTbidActivity(int id) {
        Intent intent = new Intent(getApplicationContext(), ChooseTbAccountIDActivity.class);
        startActivityForResult(intent, id);
    }

    /**
     * The picker returns the chosen position, and onActivityResult stores that position plus one,
     * so the first label is code 1 and the second is code 2.
     */
    private void selectSexy(int id) {
        String[] sexy=new String[]{"男","女"};
        Intent myintent = new Intent(getApplicationContext(), ChooseItemActivity.class);
        myintent.putExtra("list", sexy);
        myintent.putExtra("title", "选择性别");
        startActivityForResult(myintent, id);
    }

    /**
     * Only plat 1 and 3 have a credit list. On any other plat a click or focus here does nothing.
     */
    private void selectCredit(int id) {
        if(mPlat == 1){//淘宝
            String[] credits = getResources().getStringArray(R.array.buyer_credit);
            Intent myintent = new Intent(getApplicationContext(), ChooseItemActivity.class);
            myintent.putExtra("list", credits);
            myintent.putExtra("title", "信誉等级");
            startActivityForResult(myintent, id);
        } else if (mPlat == 3){//京东
            String[] credits = getResources().getStringArray(R.array.jd_buyer_credit);
            Intent myintent = new Intent(getApplicationContext(), ChooseItemActivity.class);
            myintent.putExtra("list", credits);
            myintent.putExtra("title", "信誉等级");
            startActivityForResult(myintent, id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction().equals("com.velvivan.hzm.place_received")) {
            province = intent.getStringExtra("province");
            city = intent.getStringExtra("city");
            county = intent.getStringExtra("county");
            if (province != null && city != null && county != null) {
                mCityText.setText(String.format("%s%s%s", province, city, county));
            }
        }else if(intent.getAction().equals("com.velvivan.hzm.event_taskimg_change")) {
            int viewid=intent.getExtras().getInt("viewid");
            if (!TextUtils.isEmpty(upTokenHelper.getUpToken()))
            {
                MyCustomUploadImageView iv = (MyCustomUploadImageView) flexboxLayout.findViewById(viewid);
                iv.pickOnePhoto();
            }
        }
    }

    /**
     * Restores what onSaveInstanceState wrote. The display texts are under age, sexy, credit and
     * taojinqi, and the codes are under sexyValue and creditValue, so text and code survive
     * together. An empty saved text is not written back and leaves whatever onCreate set.
     */
    private void restoreFromSave(Bundle save) {
        if (save != null) {
            mOldid = save.getInt("id");
            mBuyeridText.setText(save.getString("buyerid"));
            mPersonText.setText(save.getString("person"));
            mMobileText.setText(save.getString("mobile"));
            mAddressText.setText(save.getString("address"));
            province = save.getString("province");
            city = save.getString("city");
            county = save.getString("county");
            this.sexy = save.getInt("sexyValue");
            this.credit = save.getInt("creditValue");
            birth = save.getString("birth");
            tbid = save.getString("tbid");
            category = save.getString("category");
            String age=save.getString("age");
            String sexy=save.getString("sexy");
            String credit=save.getString("credit");
            String tjq=save.getString("taojinqi");//淘气值

            if(!TextUtils.isEmpty(age))
                mAgeText.setText(age);
            if(!TextUtils.isEmpty(sexy))
                mSexyText.setText(sexy);
            if(!TextUtils.isEmpty(credit))
                mCreditText.setText(credit);//信誉等级
            if(!TextUtils.isEmpty(tjq))
                mTaoJinQiText.setText(tjq);//淘气值
            // The region text is rebuilt only when all three parts were saved non-null.
            if (province != null && city != null && county != null) {
                mCityText.setText(String.format("%s%s%s", province, city, county));
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle save) {
        // Restores before the superclass call; onCreate has already applied the same bundle
        // through restoreFromSave.
        restoreFromSave(save);
        super.onRestoreInstanceState(save);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys must match those read in restoreFromSave. Each field's text is saved alongside
        // its code, because the code cannot be rebuilt from the text here.
        outState.putInt("id", mOldid);
        outState.putString("buyerid", mBuyeridText.getText().toString());
        outState.putString("person", mPersonText.getText().toString());
        outState.putString("mobile", mMobileText.getText().toString());
        outState.putString("address", mAddressText.getText().toString());
        outState.putString("province", province);
        outState.putString("city", city);
        outState.putString("county", county);
        outState.putString("age", mAgeText.getText().toString());
        outState.putString("sexy", mSexyText.getText().toString());
        outState.putString("credit", mCreditText.getText().toString());
        outState.putString("taojinqi", mTaoJinQiText.getText().toString());//淘气值
        outState.putInt("sexyValue", sexy);
        outState.putInt("creditValue", credit);
        outState.putString("birth", birth);
        outState.putString("tbid", tbid);
        outState.putString("category", category);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the intent so that later getIntent calls read the new extras.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Reads the region parts from the current intent and shows them only when all three are
     * present; otherwise the city field keeps its previous text.
     */
    private void processExtraData() {
        Intent intent = getIntent();

        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        county = intent.getStringExtra("county");
        if (province != null && city != null && county != null) {
            mCityText.setText(String.format("%s%s%s", province, city, county));
        }
    }


    /**
     * Starts the region picker without requesting a result. The region fields change only in
     * onReceive, processExtraData and restoreFromSave.
     */
    private void selectCity() {
        Intent intent = new Intent(getApplicationContext(), SelectPlaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * Confirmation dialog for cancelling review. Only the enter button calls cancelBindBuyer, and
     * both buttons dismiss the dialog.
     */
    private void askCancelBindBuyer() {
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.alert_picklistconfirm, null);

        TextView msg = (TextView) root.findViewById(R.id.msg);
        msg.setText("确定要取消账号审核吗？如取消审核必须修改提交的信息后再重新提交。");

        TextView text = (TextView) root.findViewById(R.id.text);
        text.setText("");

        final AlertDialog alert = new AlertDialog.Builder(this).create();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    cancelBindBuyer();
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };

        Button enter = (Button) root.findViewById(R.id.btn_enter);
        enter.setText("是");
        enter.setOnClickListener(listener);

        Button cancel = (Button) root.findViewById(R.id.btn_cancel);
        cancel.setText("否");
        cancel.setOnClickListener(listener);

        alert.setView(root, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * Sends mOldid to the cancel request while a progress dialog is shown. On success it
     * broadcasts event_binding_change, shows a toast and leaves the screen. A failed result goes
     * to onHttpError, and a transport error goes to onHeepException.
     */
    private void cancelBindBuyer() {
        showDialog("操作中", "请耐心等待...");
        OkHttpNetManager.getInstance().requestCancelBindBuyer(mOldid, new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                if (result.isSuccess()) {
                    sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                    Util.displayToastShort(getApplicationContext(), "审核已取消");
                    onBackPressed();
                } else {
                    onHttpError(result);
                }
            }
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }
        });
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: account, emoji,
     * phone, contact, region, address, then the per-platform fields, then the screenshots. It then
     * builds the image URLs, refuses an unchanged edit and hands off to a submit method. mView is
     * the save button, which the submit methods disable while a request is in flight.
     */
    private void requestBindBuyer(final View mView) {

        String user = mBuyeridText.getText().toString().trim();
        String tbuser = user;
        final String cname = mPersonText.getText().toString().trim();
        final String tel = mMobileText.getText().toString().trim();
        final String fprovince = province;
        final String fcity = city;
        final String fcounty = county;
        final String address = mAddressText.getText().toString().trim();
        if (tbuser == null || tbuser.length() == 0) {
            Util.displayToastShort(getBaseContext(), "账号不能为空");

        } else if (Util.isContainEmoji(tbuser)) {//账号中不能有Emoji
            Util.displayToastShort(getBaseContext(), "请填写正确的淘宝账号");
        } else if (tel == null || tel.length() == 0) {
            Util.displayToastShort(getBaseContext(), "收货人手机不能为空");
        } else if (!tel.matches("^[1]([0-9][0-9])[0-9]{8}$")) {
            Util.displayToastShort(getBaseContext(), "请填写正确的手机号码");
        } else if (cname == null || cname.length() == 0) {
            Util.displayToastShort(getBaseContext(), "联系人不能为空");
        }
        else if (fprovince == null || fcity == null || fcounty == null) {
            Util.displayToastShort(getBaseContext(), "地区不能为空");
        } else if (address == null || address.length() == 0) {
            Util.displayToastShort(getBaseContext(), "详细地址不能为空");
        } else {
            String sexyStr="";
            String  creditStr="";
            String ageStr="";
            String categoryStr="";
            String tbidStr="";
            String taojinqi=mTaoJinQiText.getText().toString();

            //根据平台做不同的判断
            if(mPlat==1){//淘宝
                // The account may not look like a phone number or an email, where an email means
                // word characters, an at sign, and a domain with at least one dot-separated part.
                if(tbuser.matches("^[1]([0-9][0-9])[0-9]{8}$")||tbuser.matches("^[\\w_-]+@[\\w_-]+(\\.[\\w_-]+)+")){//淘宝号不能为手机号或者邮箱
                    Util.displayToastShort(getBaseContext(),"请输入正确的淘宝用户名（非手机号码、非邮箱地址）");
                    return;
                }
                //判断 age sexy credit tbid category taojinqi
                sexyStr=mSexyText.getText().toString();
                creditStr=mCreditText.getText().toString();
                ageStr=mAgeText.getText().toString();
                categoryStr=mCategoryText.getText().toString();
                tbidStr=mTbIdText.getText().toString();

                // Both the text and the code are required, because either can be set without the
                // other, for example text restored from saved state with code 0.
                if(TextUtils.isEmpty(sexyStr)||sexy==0){
                    Util.displayToastShort(getBaseContext(),"请填写性别");
                    return;
                }
                // birth must be set as well; it comes from the extras, the age picker or saved
                // state.
                if(TextUtils.isEmpty(ageStr)||TextUtils.isEmpty(birth)){
                    Util.displayToastShort(getBaseContext(),"请填写年龄");
                    return;
                }
                if(TextUtils.isEmpty(creditStr)){
                    Util.displayToastShort(getBaseContext(),"请填写信誉等级");
                    return;
                }
                // Both the shown order id and the tbid code are needed, because Commit sends the
                // code, not the text.
                if(TextUtils.isEmpty(tbidStr)||TextUtils.isEmpty(tbid)){
                    Util.displayToastShort(getBaseContext(),"请填写订单编号");
                    return;
                }
                if(TextUtils.isEmpty(categoryStr)||TextUtils.isEmpty(category)){
                    Util.displayToastShort(getBaseContext(),"请选择购物类目");
                    return;
                }
                if(TextUtils.isEmpty(taojinqi)){
                    Util.displayToastShort(getBaseContext(),"请填写淘气值");
                    return;
                }

            }

            if(mPlat==3){//京东

                // Plat 3 applies the same account-format rule, then checks only age, sex, credit
                // and value; it has no order-id or category rows.
                if(tbuser.matches("^[1]([0-9][0-9])[0-9]{8}$")||tbuser.matches("^[\\w_-]+@[\\w_-]+(\\.[\\w_-]+)+")){//账号不能为手机号或者邮箱
                    Util.displayToastShort(getBaseContext(),"请输入正确的淘宝用户名（非手机号码、非邮箱地址）");
                    return;
                }
                //判断 年龄，性别，京东等级，京享值
                sexyStr=mSexyText.getText().toString();
                creditStr=mCreditText.getText().toString();
                ageStr=mAgeText.getText().toString();


                if(TextUtils.isEmpty(sexyStr)||sexy==0){
                    Util.displayToastShort(getBaseContext(),"请填写性别");
                    return;
                }
                if(TextUtils.isEmpty(ageStr)||TextUtils.isEmpty(birth)){
                    Util.displayToastShort(getBaseContext(),"请填写年龄");
                    return;
                }
                if(TextUtils.isEmpty(creditStr)){
                    Util.displayToastShort(getBaseContext(),"请填写账号等级");
                    return;
                }
                if(TextUtils.isEmpty(taojinqi)){
                    Util.displayToastShort(getBaseContext(),"请填写京享值");
                    return;
                }

            }

            StringBuilder imgAllUrlSb=new StringBuilder();
            // An empty URL in any slot stops submission, so every slot must have finished an
            // upload or been filled from the extras.
            if (myCustomUploadImageViews.size() > 0) { // 检查是否已经全部上传图片了
                for (int i = 0; i < myCustomUploadImageViews.size(); i++) {
                    String url = myCustomUploadImageViews.get(i).getImageUrl();
                    if (TextUtils.isEmpty(url)) {
                        Util.displayToastShort(getApplicationContext(), "请先上传截图");
                        return;
                    }
                }
                //所有截图全部上传完了之后拼接路径
                if(mPlat!=1&&mPlat!=3)
                {
                    // Other plats send all slot URLs joined with commas; with a single slot that
                    // is just its URL.
                    for (int i = 0; i < myCustomUploadImageViews.size(); i++) {
                        String url = myCustomUploadImageViews.get(i).getImageUrl();
                        if (i != myCustomUploadImageViews.size() - 1) {
                            imgAllUrlSb.append(url).append(",");
                        } else {
                            imgAllUrlSb.append(url);
                        }
                    }
                }
                else
                {//如果平台是淘宝,或京东则只有最后一张截图保存作为淘气值或者京享值的截图
                    // On plat 1 and 3 the last slot goes to imgTaojinQiUrl and the rest are joined
                    // with commas. Slots a, b, c and d give imgAllUrl a,b,c and imgTaojinQiUrl d.
                    for (int i = 0; i < myCustomUploadImageViews.size(); i++) {
                        String url = myCustomUploadImageViews.get(i).getImageUrl();
                        if (i == myCustomUploadImageViews.size() - 1) {
                            imgTaojinQiUrl=url;
                        } else {
                            if(i == (myCustomUploadImageViews.size() - 2))
                            {
                                imgAllUrlSb.append(url);
                            }else
                            {
                                imgAllUrlSb.append(url).append(",");

                            }
                        }
                    }

                }

            }


            imgAllUrl=imgAllUrlSb.toString();

            L.d("hzm-----",imgAllUrl);
            L.d("hzm-----",imgTaojinQiUrl);

            //如果从编辑过来的，检查是否有改变
            if(!mIsfromnew){
                //保存现在填写的数据
                mNewSb=new StringBuilder();
                // mNewSb mirrors mOldSb field by field. With no edits, the same account, region,
                // address, phone, images and attributes produce equal strings, and submission is
                // refused.
                mNewSb.append(tbuser).append(cname).append(fprovince).append(fcity).append(fcounty).append(address).append(tel).append(imgAllUrl);
                // The comma is added only when the extra URL is non-empty, the same condition
                // onCreate used when building url.
                if (!TextUtils.isEmpty(imgTaojinQiUrl)) {
                    mNewSb.append(",");
                    mNewSb.append(imgTaojinQiUrl);
                }
                if(mPlat==1){
                    mNewSb.append(ageStr).append(sexyStr).append(creditStr).append(tbidStr).append(categoryStr).append(taojinqi);
                }
                if(mPlat==3){
                    mNewSb.append(ageStr).append(sexyStr).append(creditStr).append(taojinqi);
                }
                if(mNewSb.toString().equals(mOldSb.toString())){//如果和以前保持的值一致
                    Util.displayToastShort(getApplicationContext(), "请勿重复提交");
                    return;
                }
            }

            // Plat 1 submits only after the user confirms this dialog. tbid, category and
            // imgTaojinQiUrl are fields, read when the button is clicked.
            if(mPlat==1)
            {
                    LayoutInflater inflater = getLayoutInflater();
                    View root = inflater.inflate(R.layout.alert_picklistconfirm, null);
                    TextView msg = (TextView) root.findViewById(R.id.msg);
                    msg.setText("请确定你需要绑定的淘宝账号不是卖家号，否则淘点金一律不予通过。");
                    TextView text = (TextView) root.findViewById(R.id.text);
                    text.setText("");
                    final AlertDialog alert = new AlertDialog.Builder(this).create();
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btn_enter) {
                                alert.dismiss();
                                Commit(mView, tbuser, cname, fprovince, fcity, fcounty, address, tel, tbid, category, taojinqi ,imgTaojinQiUrl);
                            } else {
                                alert.dismiss();
                            }
                        }
                    };
                    Button enter = (Button) root.findViewById(R.id.btn_enter);
                    enter.setText("确定");
                    enter.setOnClickListener(listener);
                    Button cancel = (Button) root.findViewById(R.id.btn_cancel);
                    cancel.setText("取消");
                    cancel.setOnClickListener(listener);
                    alert.setView(root, 0, 0, 0, 0);
                    alert.show();

            }
            else if (mPlat == 3) {
                // Plat 3 submits straight away, without a confirmation dialog.
                CommitToJD(mView, tbuser, cname, fprovince, fcity, fcounty, address, tel, taojinqi, imgTaojinQiUrl);

            } else {
                // Other plats send empty strings for the value and its screenshot; tbid and
                // category are whatever the fields hold.
                Commit(mView, tbuser, cname, fprovince, fcity, fcounty, address, tel, tbid, category, "",  "");
            }





        }

    }


    /**
     * Sends one update request with mOldid, the platform, the form values and the coded
     * attributes. imgAllUrl, sexy, birth and credit are read from fields, so requestBindBuyer must
     * run first; unset sexy and credit are sent as 0. The button stays disabled until a failure
     * re-enables it. On success the broadcast goes out and the screen closes.
     */
    private void Commit(final View mView, String tbuser, String cname, String fprovince, String fcity, String fcounty, String address, String tel, String tbid, String category, String taojinqi, String taojinqiImgIrl) {



        showDialog("操作中", "请耐心等待...");
        mView.setEnabled(false);

        OkHttpNetManager.getInstance().requestBuyerupdate(mOldid, mPlat, tbuser, cname,
                fprovince, fcity, fcounty, address, tel, imgAllUrl, String.valueOf(sexy), birth, String.valueOf(credit),
                tbid,
                category,
                taojinqi,
                taojinqiImgIrl,
                new StringCallback() {

                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);
                        if (result.isSuccess()) {
                            sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                            Util.displayToastShort(getApplicationContext(), "提交成功");

                            onBackPressed();
                        } else {
                            mView.setEnabled(true);
                            onHttpError(result);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        mView.setEnabled(true);
                        onHeepException(e);
                    }
                });
         }

    /**
     * Same request and callbacks as Commit, except that tbid and category are always sent as empty
     * strings.
     */
    private void CommitToJD(final View mView, String tbuser, String cname, String fprovince, String fcity, String fcounty,
                            String address, String tel, String taojinqi, String taojinqiImgIrl) {

        showDialog("操作中", "请耐心等待...");
        mView.setEnabled(false);

        OkHttpNetManager.getInstance().requestBuyerupdate(mOldid, mPlat, tbuser, cname,
                fprovince, fcity, fcounty, address, tel, imgAllUrl, String.valueOf(sexy), birth, String.valueOf(credit),
                "",
                "",
                taojinqi,
                taojinqiImgIrl,
                new StringCallback() {

                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);
                        if (result.isSuccess()) {
                            sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                            Util.displayToastShort(getApplicationContext(), "提交成功");

                            onBackPressed();
                        } else {
                            mView.setEnabled(true);
                            onHttpError(result);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        mView.setEnabled(true);
                        onHeepException(e);
                    }
                });
    }
    /**
     * Request codes are the view ids of the picker fields, and any other code is treated as an
     * upload slot's view id. Results other than RESULT_OK are ignored, so a cancelled picker
     * leaves the field and its code unchanged.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,final Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case R.id.et_sexy:
                    String sexy_str = data.getStringExtra("itemString");
                    int position = data.getIntExtra("position",0);
                    if(!TextUtils.isEmpty(sexy_str))
                    {
                        mSexyText.setText(sexy_str);
                        // Position 0 stores 1 and position 1 stores 2, the codes onCreate maps
                        // back to labels.
                        sexy=position+1;//1男2女
                    }
                    break;
                case R.id.et_age:
                    // The age picker returns the display age and the birth value; only the display
                    // age is checked before both are stored.
                    String age_str = data.getStringExtra("birth");
                    String age = data.getStringExtra("age");
                    if(!TextUtils.isEmpty(age))
                    {
                        mAgeText.setText(age);
                        birth=age_str;
                    }
                    break;
                case R.id.et_credit:
                    String credit_str = data.getStringExtra("itemString");
                    int position1 = data.getIntExtra("position",0);
                    if(!TextUtils.isEmpty(credit_str))
                    {
                        mCreditText.setText(credit_str);
                        // Choosing the third entry, position 2, stores 3, which onCreate later
                        // shows as credits[credit - 1].
                        credit=position1+1;//api传参从1开始
                    }
                    break;
                case R.id.et_tbid :
                    String tbid_str=data.getStringExtra("tbid");
                    if(!TextUtils.isEmpty(tbid_str))
                    {
                        mTbIdText.setText(tbid_str);
                        tbid=tbid_str;
                    }
                    break;
                case R.id.et_category:
                    String tbcategory_str =data.getStringExtra("categoryString");
                    String category_str =data.getStringExtra("category");
                    if(!TextUtils.isEmpty(tbcategory_str))
                    {
                        mCategoryText.setText(tbcategory_str);
                        // The field shows the readable names while category keeps the codes sent
                        // to the server, which getSelectCategoryString can turn back into names.
                        category=category_str;
                    }
                    break;

                default://截图的判断
                    int postion=requestCode;
                    // The temp file is named after the request code, so each slot has its own file
                    // and uploadImg can rebuild the same path from the view id.
                    String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/taodianjin/%d.jpg", requestCode);

                    Uri selectedImageUri = data.getData();
                    // A null URI does nothing. If an exception occurs during path lookup, resizing
                    // or writing, a toast asks the user to pick again, and the slot is left as it
                    // was.
                    if (null != selectedImageUri) {
                        try {
                            String path = Util.getFilePathByUri(getContentResolver(),
                                    selectedImageUri);
                            Bitmap bitMap = Util.resizeBitmap(path, 1000, 1000);

                            Util.bitmapToFile(bitMap, temppath, 90);
                            uploadImg(postion,temppath, null);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Util.displayToastShort(getApplicationContext(), "图片处理失败，请重新选择");
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Uploads the temp file for the slot with this viewid, rebuilding its path from viewid so that
     * the file written in onActivityResult is the one sent. The storage key is the user id, a
     * dash, the current millisecond time and .jpg. On success the slot's URL becomes the helper's
     * visit prefix plus that key, which requestBindBuyer later reads; on failure the slot is
     * marked failed.
     */
    public void uploadImg( int viewid,final String path, final ArrayList<ImageData> selImgs) {

        String temppath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/taodianjin/%d.jpg", viewid);
        final String xwcId = HzmApplication.getInstance().getAccountData("key_userid");
        String timeStamp = String.valueOf(System.currentTimeMillis());
        final String root = String.format("%s-%s", xwcId, timeStamp) + ".jpg";

        String uptoken = upTokenHelper.getUpToken();
        final MyCustomUploadImageView iv=(MyCustomUploadImageView)flexboxLayout.findViewById(viewid);

        // The slot is marked as uploading before the put so that it shows that state until
        // complete runs.
        iv.setUploading();

        UploadManager uploadManager = new UploadManager();
        uploadManager.put(temppath, root, uptoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    String uploadPath = upTokenHelper.getVisite() + root;
                    iv.setImageUrl(uploadPath);
                } else {
                    iv.setUploadFailed();
                }
            }
        }, null);
    }


    @Override
    public void onClick(View v) {
        // Lets the base class handle shared views such as back and chat, then dispatches on the
        // view id. Each picker field opens the same picker here as it does on focus.
        super.onClick(v);
        if (v.getId() == R.id.et_city) {
            selectCity();
        } else if (v.getId() == R.id.et_sexy) {
            selectSexy(v.getId());
        } else if (v.getId() == R.id.et_age) {
            startSelectAgeActivity(v.getId());
        } else if (v.getId() == R.id.et_credit) {
            selectCredit(v.getId());
        }else if(v.getId() == R.id.et_tbid){
            startSelectTbidActivity(v.getId());

        }else if(v.getId() == R.id.et_category){
            startSelectCategoryActivity(v.getId());
        }else if (v.getId() == R.id.tv_total_note) {
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The rules page URL carries the login parameters plus type set to the platform code.
            HashMap<String, String> params = OkHttpNetManager.getInstance().getLoginParams();
            params.put("type", String.valueOf(mPlat));
            String url = OkHttpNetManager.getInstance().logrequest("http://203.0.113.10/inspage!buyerBindBuyAccountRule.htm", params);
            intent.putExtra("url", url);
            intent.putExtra("title", "注意事项");
            startActivity(intent);

        } else if (v.getId() == R.id.btn_exp) {
            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String url = getBindExample(mPlat);
            intent.putExtra("url", url);
            intent.putExtra("title", "绑定账号示例");
            startActivity(intent);

        } else if (v.getId() == R.id.btn_save) {
            // Mirrors the lock in onCreate: an existing record under review can only have its
            // review cancelled.
            if (!mIsfromnew && mStatus == 0) {//编辑过来且正在审核中，询问是否取消审核
                askCancelBindBuyer();
            } else {
                requestBindBuyer(v);

            }
        }
    }

    /**
     * Maps plat 1 to 4 each to its own example page keyword; any other code falls back to plat 1's
     * page.
     */
    private String getBindExample(int plat) {
        String url;
        switch (plat) {
            case 1:
                url = "http://203.0.113.10/inspage!apptips.htm?keyword=yq_tb";
                break;
            case 2:
                url = "http://203.0.113.10/inspage!apptips.htm?keyword=yq_mls";
                break;
            case 3:
                url = "http://203.0.113.10/inspage!apptips.htm?keyword=yq_jd";
                break;
            case 4:
                url = "http://203.0.113.10/inspage!apptips.htm?keyword=yq_mgj";
                break;
            default:
                url = "http://203.0.113.10/inspage!apptips.htm?keyword=yq_tb";
        }
        return url;
    }


    private void startSelectAgeActivity(int viewId) {
        Intent intent = new Intent(getApplicationContext(), SelectAgeActivity.class);
        // The known birth value is passed to the age picker, which returns the new value in
        // onActivityResult.
        if(birth != null){
            intent.putExtra("birth", birth);
        }
        startActivityForResult(intent, viewId);
    }

    /**
     * Turns comma-separated category codes into names joined by slashes. Code n maps to entry n -
     * 1, and code 100 maps to the last entry. With a five-entry array, the codes 2,100 give entry
     * 1 and entry 4. A non-numeric or out-of-range code ends the loop, and the names built so far
     * are returned, possibly ending with a slash.
     */
    public String getSelectCategoryString(String category) {
        if(TextUtils.isEmpty(category)){
            return "";
        }
        String categoryArrays[]=getResources().getStringArray(R.array.arrays_tb_category);
        String[] userCategoryArrays=category.split(",");

        StringBuilder stringBuilder=new StringBuilder();
        try {
            for (int i = 0; i < userCategoryArrays.length; i++) {
                int userCategory=Integer.valueOf(userCategoryArrays[i]);
                int index;
                if (userCategory != 100) {
                    index = userCategory - 1;
                } else {
                    index = categoryArrays.length - 1;
                }
                if(i!=userCategoryArrays.length-1){
                    stringBuilder.append(categoryArrays[index]).append("/");
                }else {
                    stringBuilder.append(categoryArrays[index]);
                }
            }
        }catch (Exception e){
            //解析失败或越界时忽略
        }
        return stringBuilder.toString();
    }
}
