/*
 * Shows a buyer's delivery details and either submits edited details for review or withdraws a
 * review already pending. onCreate parses the BuyerData JSON passed in the "data" extra and keeps
 * the original values for change detection. It unlocks the fields only when the record's address
 * status is 0 or 2. The city field opens SelectPlaceActivity, whose choice comes back as a
 * broadcast that onReceive uses to update the stored province, city and county. The confirm button
 * leads through a confirmation dialog to requestChangeAddress when editing, or to
 * requestCancelChangeAddress otherwise; success pops one or two activities from the application.
 */
package com.velvivan.hzm.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.databinding.ActivityChangeAddressBinding;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangeAddressActivity extends BaseActivity {

    private ActivityChangeAddressBinding mBinding;

    /**
     * Values as first shown, which commitClick joins to detect whether anything was edited.
     */
    private String oldMobile;
    private String oldPerson;
    private String oldCity;
    private String oldDetailAddress;
    /**
     * Province, city and county sent with a submission; they start from the record and are
     * replaced by each place broadcast, never parsed from the city text.
     */
    private String mProvince;
    private String mCity;
    private String mCounty;

    private BuyerData data;
    /**
     * Review status of the address taken from the record; 0 or 2 allows editing and submitting,
     * and any other value locks the form so it can only withdraw.
     */
    private int addressStatus;
    /**
     * Record id sent with both the submit and the withdraw request.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_address);
        View view = mBinding.getRoot();
        // Binds the @OnClick methods below to their views, and it runs after setContentView so
        // those views exist.
        ViewUtils.inject(this);
        mBackButton = (ImageButton) view.findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mTitleButton = (Button) view.findViewById(R.id.tv_title);
        mTitleButton.setText("账号信息修改");

        // A local that shadows the BuyerData field; this.data below refers to the parsed record.
        String data = getIntent().getStringExtra("data");

        // Without the extra, or if parsing fails below, the screen shows a retry toast and closes
        // before filling any field.
        if (TextUtils.isEmpty(data)) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
            return;
        }

        try {
            this.data = JSON.parseObject(data, BuyerData.class);
            addressStatus = this.data.getRecaddr_status();
            id = this.data.getId();
        } catch (Exception e) {
            Util.displayToastShort(getApplicationContext(), "请重试");
            finish();
            return;
        }

        mProvince = this.data.getProvince();
        mCity = this.data.getCity();
        mCounty = this.data.getCounty();

        // The receiver name falls back to the record's cname when it is empty.
        oldPerson = TextUtils.isEmpty(this.data.getReceivename()) ? this.data.getCname() : this.data.getReceivename();
        mBinding.etPerson.setText(oldPerson);
        oldMobile = this.data.getTel();
        mBinding.etMobile.setText(oldMobile);

        // Province, city and county are joined without a separator, in the same form onReceive
        // writes after a new pick.
        oldCity = String.format("%s%s%s", this.data.getProvince(), this.data.getCity(), this.data.getCounty());


        mBinding.etCity.setText(oldCity);


        oldDetailAddress = this.data.getAddress();
        mBinding.etDetailAddress.setText(oldDetailAddress);

        if (addressStatus == 0 || addressStatus == 2) {
            // TYPE_NULL keeps the soft keyboard from opening, so focusing or clicking the field
            // opens the place picker instead.
            mBinding.etCity.setInputType(InputType.TYPE_NULL);
            mBinding.etCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        selectCity();
                }
            });


            mBinding.etPerson.setEnabled(true);
            mBinding.etMobile.setEnabled(true);
            mBinding.etCity.setEnabled(true);
            mBinding.etDetailAddress.setEnabled(true);

            mBinding.btnConfirm.setText("提交审核");


        } else {
            // Locked fields can neither take focus nor receive clicks, so the city field's
            // @OnClick picker does not fire on them.
            mBinding.etPerson.setFocusable(false);
            mBinding.etMobile.setFocusable(false);
            mBinding.etCity.setFocusable(false);
            mBinding.etDetailAddress.setFocusable(false);

            mBinding.etPerson.setEnabled(false);
            mBinding.etMobile.setEnabled(false);
            mBinding.etCity.setEnabled(false);
            mBinding.etDetailAddress.setEnabled(false);
            mBinding.btnConfirm.setText("撤销修改审核");

        }

    }

    @OnClick(R.id.et_city)
    public void selectCityClick(View view) {
        selectCity();
    }

    @OnClick(R.id.btn_confirm)
    public void commitClick(View view) {
        if (addressStatus == 0 || addressStatus == 2) {//提交审核
            String person = mBinding.etPerson.getText().toString().trim();
            String mobile = mBinding.etMobile.getText().toString().trim();
            String city = mBinding.etCity.getText().toString().trim();
            String detailAddress = mBinding.etDetailAddress.getText().toString().trim();

            if (TextUtils.isEmpty(person)) {
                Util.displayToastShort(getApplicationContext(), "请填写收货人");
            } else if (TextUtils.isEmpty(mobile)) {
                Util.displayToastShort(getApplicationContext(), "请填写手机号码");
            } else if (TextUtils.isEmpty(city)) {
                Util.displayToastShort(getApplicationContext(), "请选择城市");
            } else if (TextUtils.isEmpty(detailAddress)) {
                Util.displayToastShort(getApplicationContext(), "请填写详细地址");
            } else {
                // Joining all four values and comparing catches an edit to any single field, such
                // as changing only the detail address; re-entering exactly the old values gives an
                // equal string and shows a toast instead.
                StringBuilder sbOld = new StringBuilder();
                sbOld.append(oldPerson).append(oldMobile).append(oldCity).append(oldDetailAddress);

                StringBuilder sbNew = new StringBuilder();
                sbNew.append(person).append(mobile).append(city).append(detailAddress);

                String oldString = sbOld.toString();
                String newString = sbNew.toString();
                if (oldString.equals(newString)) {
                    Util.displayToastShort(getApplicationContext(), "请修改后再提交");
                } else {
                    // The city text is only checked for emptiness; the request carries the stored
                    // mProvince, mCity and mCounty instead.
                    showDialogCommitData(person, mobile, detailAddress);
                }
            }


        } else {
            showDialogCancelRequestCancelChangeAddress();
        }
    }


    /**
     * Confirmation dialog built from the shared alert_picklistconfirm layout, where btn_enter
     * submits and the cancel button only dismisses.
     */
    private void showDialogCommitData(final String person, final String mobile, final String detailAddress) {

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_picklistconfirm, null);

        TextView msg = (TextView) view.findViewById(R.id.msg);

        msg.setText("若修改信息成功提交，工作人员会在工作时间（9:00-17:00）进行审核，如信息填写错误可以点击撤销，修改后重新提交，审核期间该账号只能接浏览任务。");

        TextView text = (TextView) view.findViewById(R.id.text);

        text.setText("");

        final AlertDialog alert = new AlertDialog.Builder(this).create();

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    // Arguments follow commitData's order (person, detail address, mobile), which
                    // differs from the order of this method's own parameters.
                    ChangeAddressActivity.this.commitData(person, detailAddress, mobile);

                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };

        Button enterButton = (Button) view.findViewById(R.id.btn_enter);
        enterButton.setOnClickListener(listener);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(listener);

        // Zero spacing lets the custom view fill the dialog.
        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    /**
     * Sends the record id, the new person, mobile and address, and the stored place parts; the
     * progress dialog opened here is dismissed in both callbacks.
     */
    private void commitData(String person, String detailAddress, String mobile) {
        showDialog();
        OkHttpNetManager.getInstance().requestChangeAddress(id, person, mProvince, mCity, mCounty,
                detailAddress, mobile, new StringCallback() {
                    @Override
                    public void onResponse(String s) {
                        dismissDialog();
                        BaseResult result = JSON.parseObject(s, BaseResult.class);
                        if(result.isSuccess()){
                            Util.displayToastShort(ChangeAddressActivity.this.getApplicationContext(),"提交审核成功");
                            // After a successful submission from status 0 two activities are
                            // popped, while from status 2 only one is popped.
                            if(addressStatus == 0){
                                ChangeAddressActivity.this.mApplication.popActivity();
                                ChangeAddressActivity.this.mApplication.popActivity();
                            }else{
                                ChangeAddressActivity.this.mApplication.popActivity();
                            }
                        }else{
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
     * Uses the same dialog layout as the submit confirmation, with a message about withdrawing the
     * pending change; only btn_enter sends the withdrawal.
     */
    private void showDialogCancelRequestCancelChangeAddress() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.alert_picklistconfirm, null);

        TextView msg = (TextView) view.findViewById(R.id.msg);

        msg.setText("如收货信息有误可点击确认撤销修改申请，使用原有收货信息继续做任务，如果修改的收货信息正确请点击取消，等待人工审核。");

        TextView text = (TextView) view.findViewById(R.id.text);

        text.setText("");

        final AlertDialog alert = new AlertDialog.Builder(this).create();

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_enter) {
                    ChangeAddressActivity.this.cancelRequestCancelChangeAddress();
                    alert.dismiss();
                } else {
                    alert.dismiss();
                }
            }
        };

        Button enterButton = (Button) view.findViewById(R.id.btn_enter);
        enterButton.setOnClickListener(listener);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(listener);

        alert.setView(view, 0, 0, 0, 0);
        alert.show();
    }

    private void cancelRequestCancelChangeAddress() {
        showDialog();
        OkHttpNetManager.getInstance().requestCancelChangeAddress(id, new StringCallback() {
            @Override
            public void onResponse(String s) {
                dismissDialog();
                BaseResult result = JSON.parseObject(s, BaseResult.class);
                // A successful withdrawal always pops two activities.
                if(result.isSuccess()){
                    Util.displayToastShort(getApplicationContext(),"取消审核成功");
                    ChangeAddressActivity.this.mApplication.popActivity();
                    ChangeAddressActivity.this.mApplication.popActivity();
                }else{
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
     * type 0 is passed to the picker as given, and FLAG_ACTIVITY_NEW_TASK is required because the
     * start uses the application context.
     */
    private void selectCity() {
        Intent intent = new Intent(ChangeAddressActivity.this.getApplicationContext(), SelectPlaceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * super.onReceive runs first for every action, and only the place-received action is handled
     * here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action.equals("com.velvivan.hzm.place_received")) {
            mProvince = intent.getStringExtra("province");
            mCity = intent.getStringExtra("city");
            mCounty = intent.getStringExtra("county");
            // The field text changes only when all three parts arrived, and it is written in the
            // same joined form as onCreate.
            if (mProvince != null && mCity != null && mCounty != null) {
                mBinding.etCity.setText(String.format("%s%s%s", mProvince, mCity, mCounty));
            }
        }
    }
}
