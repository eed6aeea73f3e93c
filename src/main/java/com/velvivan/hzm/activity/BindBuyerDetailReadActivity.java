/*
 * Shows a read-only detail screen for one bound buyer account, built from a JSON record in the
 * "data" intent extra and a platform code in the "plat" extra. onCreate parses the record into
 * BuyerData and copies two status codes into fields, then initView fills the screen. initView
 * first builds a row of locked image slots whose titles depend on plat, fills them from
 * comma-separated screenshot URLs, then branches on plat: 1 and 3 each show their own attribute
 * rows, and any other value hides them. Fields common to all platforms come last. Clicks on status
 * rows open follow-up screens keyed by the record id, and the address button's label and flow
 * depend on addressStatus.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexboxLayout;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;
import com.velvivan.hzm.widgets.MyCustomUploadImageWithTitleView.MyCustomUploadImageView;
import com.velvivan.hzm.widgets.MyCustomUploadImageWithTitleView.MyCustomUploadImageWithTitleView;

import java.util.ArrayList;

/**
 * Fills its state once in onCreate; initView and onClick then only read the parsed record and the
 * two copied status codes.
 */
public class BindBuyerDetailReadActivity extends BaseActivity {

    private TextView mSexyText, mAgeText, mBuyerNameText, mStatusText, mPersonText;
    private TextView mCreditText, mTvCreditTitle, mTvStatusJdStatus, mMobileText, mAdressText, mTaojinqiTitleView, mTaojinqiView;
    private Button mChangeAddressButton;
    private RelativeLayout mHbLayout, mTbIdLayout, mCategoryLayout, mJdBlankNoteLayout;
    FlexboxLayout flexboxLayout;

    private LinearLayout mPickNumLayout;

    /**
     * Defaults to 1 here and in getIntExtra, so a missing extra is treated like platform 1. It
     * picks the title set, the slot count and the initView branch.
     */
    private int plat = 1;

    private ImageView mIconView, mArrowView, mJdArrowView, mTbIdArrowView, mCategoryArrowView;

    /**
     * Set only by a successful parse in onCreate; on failure onCreate returns before initView, so
     * initView never sees it unset.
     */
    private BuyerData data;
    private TextView mHbStatusView, mTbIdView, mCategoryView;

    /**
     * Copied from the record at parse time. Its codes mean different things per platform: initView
     * checks 1, 2 and 3 for plat 1, and 33, 4, 2, 3 and 1 for plat 3.
     */
    private int hbStatus;
    /**
     * Zero selects the change label, the green background and a confirmation dialog. Any other
     * value selects the undo label, the orange background and opens the address screen directly.
     */
    private int addressStatus;

    private LinearLayout mAttrLayout;

    /**
     * Filled by initFlewLayout in title order, so slot i pairs with the i-th screenshot URL.
     */
    ArrayList<MyCustomUploadImageView> myCustomUploadImageViews = new ArrayList<>();

    /**
     * Array lengths (4, 4 and 1) set how many image slots are built for each platform, and the URL
     * count must match that length exactly.
     */
    private String UploadTitleTB[] = new String[]{"信誉等级", "花呗", "实名认证", "淘气值截图"};
    private String UploadTitleJD[] = new String[]{"账号截图", "京东白条", "实名认证", "京享值截图"};
    private String UploadTitleOther[] = new String[]{"账号截图"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_buyer_detail_read);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("账号详情");

        mSexyText = (TextView) findViewById(R.id.tv_sexy);
        mAgeText = (TextView) findViewById(R.id.tv_age);
        mCreditText = (TextView) findViewById(R.id.tv_credit);
        mBuyerNameText = (TextView) findViewById(R.id.tv_buyer_name);
        mStatusText = (TextView) findViewById(R.id.tv_buyer_status);
        mPersonText = (TextView) findViewById(R.id.tv_person);
        mMobileText = (TextView) findViewById(R.id.tv_mobile);
        mAdressText = (TextView) findViewById(R.id.tv_address);
        mTvCreditTitle = (TextView) findViewById(R.id.tv_credit_title);
        mTvStatusJdStatus = (TextView) findViewById(R.id.tv_status_jd_status);

        mIconView = (ImageView) findViewById(R.id.iv_icon);
        mHbStatusView = (TextView) findViewById(R.id.tv_status_hb);
        mHbLayout = (RelativeLayout) findViewById(R.id.rl_hb);
        mArrowView = (ImageView) findViewById(R.id.ib_arrow);
        mJdArrowView = (ImageView) findViewById(R.id.ib_arrow_jd_status);
        mHbLayout.setOnClickListener(this);
        mTbIdLayout = (RelativeLayout) findViewById(R.id.rl_tbid);
        mTbIdLayout.setOnClickListener(this);
        mCategoryLayout = (RelativeLayout) findViewById(R.id.rl_category);
        mCategoryLayout.setOnClickListener(this);
        mJdBlankNoteLayout = (RelativeLayout) findViewById(R.id.jd_status);
        mJdBlankNoteLayout.setOnClickListener(this);
        flexboxLayout = findViewById(R.id.flexlayout);
        mPickNumLayout = (LinearLayout) findViewById(R.id.lin_picknum);

        mChangeAddressButton = (Button) findViewById(R.id.btn_change_address);
        mChangeAddressButton.setOnClickListener(this);

        mAttrLayout = (LinearLayout) findViewById(R.id.rl_attr);
        mTbIdView = (TextView) findViewById(R.id.tv_status_tbid);
        mCategoryView = (TextView) findViewById(R.id.tv_status_category);
        mTbIdArrowView = (ImageView) findViewById(R.id.ib_arrow_tbid);
        mCategoryArrowView = (ImageView) findViewById(R.id.ib_arrow_category);

        mTaojinqiTitleView = (TextView) findViewById(R.id.tv_tapjinqi_title);
        mTaojinqiView = (TextView) findViewById(R.id.tv_tapjinqi);

        // Read before the record, so the platform is known even when parsing later fails.
        plat = getIntent().getIntExtra("plat", 1);
        String dataString = getIntent().getStringExtra("data");
        // A missing or empty extra shows a retry toast and closes the screen. The return keeps
        // initView from running with no record.
        if (TextUtils.isEmpty(dataString)) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
            return;
        }
        // Malformed JSON lands in the catch. A parse that yields null also lands there, because
        // the getter call that follows throws.
        try {
            data = JSON.parseObject(dataString, BuyerData.class);
            hbStatus = data.getHb_status();
            addressStatus = data.getRecaddr_status();
        } catch (Exception e) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        mIconView.setImageDrawable(TaskDataUtil.getPlatDrawableBindBuyer(plat));
        // Screenshot URLs are joined in order: audit images first, then score images. For example,
        // "a,b,c" plus "d" gives "a,b,c,d", four URLs for plat 1's four slots.
        String imgUrls = data.getAudit_img();
        String imgTaojinqiUrls = data.getTaojinqi_img();
        if (!TextUtils.isEmpty(imgTaojinqiUrls)) {
            imgUrls += "," + imgTaojinqiUrls;
        }
        int holderImgId = R.drawable.rwxq_tupian;
        // Slots must exist before the URL count is compared with their number.
        initFlewLayout(holderImgId);
        if (!TextUtils.isEmpty(imgUrls)) {
            // String.split drops trailing empty parts, so "a,b,," yields two URLs, not four.
            String urls[] = imgUrls.split(",");
            // On any count mismatch no URL is set, and every slot keeps the placeholder image. For
            // example, three URLs against plat 1's four slots leaves all four empty.
            if (urls.length == myCustomUploadImageViews.size()) {
                for (int i = 0; i < myCustomUploadImageViews.size(); i++) {
                    myCustomUploadImageViews.get(i).setImageUrl(urls[i]);
                }
            }
        }
        if (plat == 1) {
            mPickNumLayout.setVisibility(View.VISIBLE);
            TextView dayView = (TextView) findViewById(R.id.tv_daynum);
            dayView.setText(String.valueOf(data.getDaynum()));
            TextView weekView = (TextView) findViewById(R.id.tv_weeknum);
            weekView.setText(String.valueOf(data.getWeeknum()));
            TextView monthView = (TextView) findViewById(R.id.tv_monthnum);
            monthView.setText(String.valueOf(data.getMouthnum()));

            mAttrLayout.setVisibility(View.VISIBLE);
            String sexy;
            // Only 1 gives the male label; any other value, 0 included, gives the female label.
            if (data.getSex() == 1) {
                sexy = "男";
            } else {
                sexy = "女";
            }
            mSexyText.setText(sexy);
            mAgeText.setText(String.valueOf(data.getAge()));
            String items[] = getResources().getStringArray(R.array.buyer_credit);
            // tblevel is 1-based here: level 1 reads items[0]. A level of 0 is treated as 1; one
            // above the array length throws.
            mCreditText.setText(items[(data.getTblevel() == 0 ? 1 : data.getTblevel()) - 1]);
            // Codes 1 and 3 show the arrow and keep the row clickable for the follow-up screen,
            // and 2 hides the arrow and locks the row. Any other code leaves the row as the layout
            // set it.
            if (hbStatus == 1) {
                mHbStatusView.setText("审核中");
                mHbStatusView.setTextColor(getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                mArrowView.setVisibility(View.VISIBLE);
                mHbLayout.setClickable(true);
            } else if (hbStatus == 2) {
                mHbStatusView.setText("审核通过");
                mArrowView.setVisibility(View.GONE);
                mHbStatusView.setTextColor(getResources().getColor(R.color.textcolor_verifed_item_bindbuyer));
                mHbLayout.setClickable(false);
            } else if (hbStatus == 3) {
                mHbStatusView.setText("未通过");
                mArrowView.setVisibility(View.VISIBLE);
                mHbStatusView.setTextColor(getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                mHbLayout.setClickable(true);
            }

            String historyId = data.getTbhisorderid();
            // Only an empty history id leaves the row open for entry; once set, it is shown and
            // locked.
            if (TextUtils.isEmpty(historyId)) {
                mTbIdView.setText("未填写");
                mTbIdArrowView.setVisibility(View.VISIBLE);
                mTbIdLayout.setClickable(true);
            } else {
                mTbIdView.setText(historyId);
                mTbIdArrowView.setVisibility(View.GONE);
                mTbIdLayout.setClickable(false);
            }
            String category = data.getTbcategory();

            if (TextUtils.isEmpty(category)) {
                mCategoryView.setText("未选择");
                mCategoryArrowView.setVisibility(View.VISIBLE);
                mCategoryLayout.setClickable(true);
            } else {
                // Each code n maps to categoryArrays[n-1], and the code 100 maps to the last
                // entry. For example, "2,100" shows the second entry, a slash, then the last
                // entry.
                String categoryArrays[] = getResources().getStringArray(R.array.arrays_tb_category);
                String userCategoryArrays[] = category.split(",");
                StringBuilder stringBuilder = new StringBuilder();
                // A non-numeric code or an out-of-range index stops the loop, and the text built
                // so far is still shown. For example, "2,x" shows the second entry followed by a
                // trailing slash.
                try {
                    for (int i = 0; i < userCategoryArrays.length; i++) {
                        int userCategory = Integer.valueOf(userCategoryArrays[i]);
                        int index;
                        if (userCategory != 100) {
                            index = userCategory - 1;
                        } else {
                            index = categoryArrays.length - 1;
                        }
                        if (i != userCategoryArrays.length - 1) {
                            stringBuilder.append(categoryArrays[index]).append("/");
                        } else {
                            stringBuilder.append(categoryArrays[index]);
                        }
                    }
                } catch (Exception e) {

                }
                mCategoryView.setText(stringBuilder.toString());
                mCategoryArrowView.setVisibility(View.GONE);
                mCategoryLayout.setClickable(false);
            }
            // The same score view carries both platforms' scores; only its title changes. Its
            // value is left as the layout set it when empty.
            mTaojinqiTitleView.setText("淘气值");
            String taojinqi = data.getTaojinqi_val();
            if (!TextUtils.isEmpty(taojinqi)) {
                mTaojinqiView.setText(taojinqi);
            }
        } else if (plat == 3) {//京东
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            mChangeAddressButton.setVisibility(View.INVISIBLE);
            mPickNumLayout.setVisibility(View.GONE);
            mAttrLayout.setVisibility(View.VISIBLE);
            mJdBlankNoteLayout.setVisibility(View.VISIBLE);
            mHbLayout.setVisibility(View.GONE);
            mTbIdLayout.setVisibility(View.GONE);
            mCategoryLayout.setVisibility(View.GONE);
            mTvCreditTitle.setText("等级");
            String status = data.getStatusString();
            mStatusText.setText(status);
            String s;
            if (data.getSex() == 1) {
                s = "男";
            } else {
                s = "女";
            }
            mSexyText.setText(s == null ? "男" : s);
            // An age of 0 is shown as 18.
            mAgeText.setText(String.valueOf(data.getAge() == 0 ? 18 : data.getAge()));
            String items[] = getResources().getStringArray(R.array.jd_buyer_credit);
            // Uses the same 1-based level mapping as plat 1, but against the JD credit array.
            mCreditText.setText(items[(data.getTblevel() == 0 ? 1 : data.getTblevel()) - 1]);
            String statusString = data.getJdBTStatusString();

            mTvStatusJdStatus.setText(statusString);

            mTaojinqiTitleView.setText("京享值");
            String taojinqi = data.getTaojinqi_val();
            if (!TextUtils.isEmpty(taojinqi)) {
                mTaojinqiView.setText(taojinqi);
            }
            // Codes 33, 2 and 1 show the arrow in the in-review color and keep the row clickable.
            // Code 4 locks it in gray, and code 3 is clickable, gray, with part of the text in
            // red.
            if (hbStatus == 33) {
                mTvStatusJdStatus.setTextColor(getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                mJdArrowView.setVisibility(View.VISIBLE);
                mJdBlankNoteLayout.setClickable(true);
            } else if (hbStatus == 4) {
                mJdArrowView.setVisibility(View.GONE);
                mTvStatusJdStatus.setTextColor(getResources().getColor(R.color.popwindow_gray_textcolor));
                mJdBlankNoteLayout.setClickable(false);
            } else if (hbStatus == 2) {
                mJdArrowView.setVisibility(View.VISIBLE);
                mTvStatusJdStatus.setTextColor(getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                mJdBlankNoteLayout.setClickable(true);
            } else if (hbStatus == 3) {
                mTvStatusJdStatus.setTextColor(getResources().getColor(R.color.popwindow_gray_textcolor));
                // setSpan with end 11 needs the status text to hold at least 11 characters, or it
                // throws IndexOutOfBoundsException.
                SpannableStringBuilder ssb = new SpannableStringBuilder(statusString);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                // 将第7到第11个字符标为红色
                ssb.setSpan(redSpan, 6, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                mTvStatusJdStatus.setText(ssb);
                mJdArrowView.setVisibility(View.VISIBLE);
                mJdBlankNoteLayout.setClickable(true);
            } else if (hbStatus == 1) {
                mJdArrowView.setVisibility(View.VISIBLE);
                mTvStatusJdStatus.setTextColor(getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                mJdBlankNoteLayout.setClickable(true);
            }
        } else {
            // Platforms other than 1 and 3 get only the image slots and the shared fields below.
            mPickNumLayout.setVisibility(View.GONE);
            mAttrLayout.setVisibility(View.GONE);
        }

        // Runs for every platform after its branch.
        String buyerName = data.getTbuser();
        mBuyerNameText.setText(buyerName);
        String status = data.getStatusString();
        mStatusText.setText(status);

        // The receiver name wins; the account name is used only when the receiver name is null or
        // empty.
        String s = TextUtils.isEmpty(data.getReceivename()) ? data.getCname() : data.getReceivename();

        mPersonText.setText(s);
        String mobile = data.getTel();
        mMobileText.setText(mobile);
        // The four address parts are joined with no separators.
        String address = String.format("%s%s%s%s", data.getProvince(), data.getCity(), data.getCounty(), data.getAddress());
        mAdressText.setText(address);
        setAddressButton();
    }

    /**
     * Each title gets one titled image view with id 1000+i and changes locked. The view is added
     * to the flexbox, and its inner image view is added to the list, so list order matches title
     * order.
     */
    private void initFlewLayout(int holderPic) {
        String[] titles = getUploadTitles(plat);
        for (int i = 0; i < titles.length; i++) {
            MyCustomUploadImageWithTitleView myCustomUploadImageWithTitleView = new MyCustomUploadImageWithTitleView(BindBuyerDetailReadActivity.this, titles[i], i + 1000, holderPic);
            myCustomUploadImageWithTitleView.getMyCustomUploadImageView().setCanChangeImg(false);
            flexboxLayout.addView(myCustomUploadImageWithTitleView);
            myCustomUploadImageViews.add(myCustomUploadImageWithTitleView.getMyCustomUploadImageView());
        }
    }

    /**
     * Only 1 and 3 have their own titles; every other code gets the single-slot set.
     */
    private String[] getUploadTitles(int p) {
        String[] title;
        switch (p) {
            case 1: {
                title = UploadTitleTB;
                break;
            }
            case 3: {
                title = UploadTitleJD;
                break;
            }
            default: {
                title = UploadTitleOther;
            }
        }
        return title;
    }

    private void setAddressButton() {
        if (addressStatus == 0) {
            mChangeAddressButton.setText("更换收货信息");
            mChangeAddressButton.setBackgroundResource(R.drawable.shape_green_corner);
        } else {
            mChangeAddressButton.setText("撤销信息修改");
            mChangeAddressButton.setBackgroundResource(R.drawable.shape_orange_corner);
        }
    }

    /**
     * BaseActivity handles the click first, then the branches below match only this screen's own
     * ids.
     */
    @Override
    public void onClick(View v) {

        super.onClick(v);

        // Both status rows open the same screen with the same extras, and the id rows differ only
        // in extra order.
        if (v.getId() == R.id.rl_hb) {
            Intent intent = new Intent(getApplicationContext(), BindBuyerDetailHBActivity.class);
            intent.putExtra("imgurl", data.getAudit_img());
            intent.putExtra("hb_status", data.getHb_status());
            intent.putExtra("id", data.getId());
            intent.putExtra("plat", data.getType());
            startActivity(intent);
        } else if (v.getId() == R.id.jd_status) {
            Intent intent = new Intent(getApplicationContext(), BindBuyerDetailHBActivity.class);
            intent.putExtra("hb_status", data.getHb_status());
            intent.putExtra("id", data.getId());
            intent.putExtra("imgurl", data.getAudit_img());
            intent.putExtra("plat", data.getType());
            startActivity(intent);
        } else if (v.getId() == R.id.rl_tbid) {
            Intent intent = new Intent(getApplicationContext(), ChooseTbAccountIDReadActivity.class);
            intent.putExtra("id", data.getId());
            startActivity(intent);
        } else if (v.getId() == R.id.rl_category) {
            Intent intent = new Intent(getApplicationContext(), ChooseTbAccountCategoryReadActivity.class);
            intent.putExtra("id", data.getId());
            intent.putExtra("buyer", data.getTbuser());
            startActivity(intent);
        } else if (v.getId() == R.id.btn_change_address) {
            if (addressStatus == 0) {
                showDialogGoChangeAddressActivity();
            } else {
                goChangeAddressActivity();
            }
        }

    }

    /**
     * Builds a two-button confirmation from a custom layout and clears the secondary text view.
     */
    private void showDialogGoChangeAddressActivity() {
        View dialogView = getLayoutInflater().inflate(R.layout.alert_picklistconfirm, null);
        TextView msgView = (TextView) dialogView.findViewById(R.id.msg);
        msgView.setText("修改收货信息需要进行人工审核，审核期间只能接浏览任务，如需紧急处理可在工作时间联系在线客服。");
        TextView textView = (TextView) dialogView.findViewById(R.id.text);
        textView.setText("");
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is created before the listener so the final reference can be captured and
        // dismissed from inside it.
        final AlertDialog alert = builder.create();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens the address screen, then closes the dialog. Cancel, or any other
                // wired view, only closes it.
                if (v.getId() == R.id.btn_enter) {
                    goChangeAddressActivity();
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };
        Button enterBtn = (Button) dialogView.findViewById(R.id.btn_enter);
        enterBtn.setOnClickListener(listener);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(listener);
        // Sets the custom view with zero padding on every side.
        alert.setView(dialogView, 0, 0, 0, 0);
        alert.show();
    }

    private void goChangeAddressActivity() {
        // The whole record is serialized back to JSON under the same "data" key this screen reads.
        Intent intent = new Intent(getApplicationContext(), ChangeAddressActivity.class);
        intent.putExtra("data", JSON.toJSONString(data));
        startActivity(intent);
    }
}
