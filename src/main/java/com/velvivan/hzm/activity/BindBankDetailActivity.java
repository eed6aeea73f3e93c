/*
 * Form screen for adding a bound bank card or editing an existing one. The isfromnew extra picks
 * the mode: when it is false, the fields are prefilled from a serialized BankData and its id is
 * kept, so saving sends a change request for that record. The bank name comes from
 * ChooseItemActivity through onActivityResult, and the province and city come from
 * SelectPlaceActivity through a place_received broadcast read in onReceive. The account field is
 * regrouped into blocks of four as the user types. Saving validates the fields in a fixed order,
 * shows a progress dialog and sends either the bind or the change request; on success it
 * broadcasts event_binding_change and goes back.
 */
package com.velvivan.hzm.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BankData;
import com.velvivan.hzm.data.BaseResult;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.velvivan.hzm.utils.Util;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BindBankDetailActivity extends BaseActivity {
    private EditText mAccountText;
    private EditText mPersonText;
    private EditText mBankText;
    private EditText mCityText;
    private EditText mBankchText;
    private Button mSaveButton;
    private RelativeLayout mLayoutBank;
    private RelativeLayout mLayoutCity;
    private TextView mtvinfo;
    /**
     * Picker results are held here apart from the text fields, and save validation reads these
     * values rather than the bank and city EditTexts.
     */
    private String province = null;
    private String city = null;
    private String bankname = null;
    private boolean isFromNew;
    /**
     * Id of the record being edited; it stays 0 in new-bind mode but is still sent with the
     * request.
     */
    private int oldID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_detail_new);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("绑定银行卡");

        mLayoutBank = (RelativeLayout) findViewById(R.id.layout_select_bank);
        mLayoutBank.setOnClickListener(this);
        mBankText = (EditText) findViewById(R.id.et_bank);
        // TYPE_NULL keeps the soft keyboard closed, so this field is filled only by the bank
        // picker that its click opens.
        mBankText.setInputType(InputType.TYPE_NULL);
        mBankText.setOnClickListener(this);
        mBankchText = (EditText) findViewById(R.id.et_branchbank);
        mLayoutCity = (RelativeLayout) findViewById(R.id.layout_select_city);
        mLayoutCity.setOnClickListener(this);
        mCityText = (EditText) findViewById(R.id.et_city);
        // Both a click and gaining focus open the city picker, so reaching the field by focus
        // alone also starts it.
        mCityText.setInputType(InputType.TYPE_NULL);
        mCityText.setOnClickListener(this);
        mCityText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectCity();
                }
            }
        });
        mPersonText = (EditText) findViewById(R.id.et_person);
        mAccountText = (EditText) findViewById(R.id.et_account);
        addSpaceEach4Chars(mAccountText);


        mSaveButton = (Button) findViewById(R.id.btn_save);
        mSaveButton.setOnClickListener(this);
        mtvinfo = (TextView) findViewById(R.id.tv_noteinfo);
        // Defaults to true, so an intent without this extra opens in new-bind mode.
        isFromNew = getIntent().getBooleanExtra("isfromnew", true);

        if (!isFromNew) {
            BankData bankData = (BankData) getIntent().getSerializableExtra("bankdata");
            if (bankData != null) {
                mPersonText.setText(bankData.getCname());
                city = bankData.getCity();
                province = bankData.getProvince();
                // Province and city are joined with no separator, the same way onReceive shows a
                // new choice.
                mCityText.setText(province + city);
                mAccountText.setText(bankData.getBindaccount());
                bankname = bankData.getBankname();
                mBankText.setText(bankname);
                if (bankData.getBranchname() != null) {
                    mBankchText.setText(bankData.getBranchname());
                }
                oldID = bankData.getId();
            }
            mSaveButton.setText("修改");
        } else {
            mSaveButton.setText("提交");
        }
    }


    /**
     * 银行卡卡号每四位数空一格处理
     *
     * @param mEditText
     */
    private void addSpaceEach4Chars(final EditText mEditText) {
        mEditText.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            // True from the moment onTextChanged decides to reformat until afterTextChanged ends.
            // It also makes the nested watcher pass caused by mEditText.setText return early.
            boolean isChanged = false;
            int location = 0;// 记录光标的位置
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            // Spaces present before the edit, compared afterwards with the spaces inserted, to
            // decide how far the cursor moves.
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The buffer is reset on every edit, so after onTextChanged it holds only the text
                // as it stands after this edit.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // A same-length replacement or text of at most three characters needs no spaces.
                // In the nested pass from setText, isChanged is already true, so this branch
                // resets it and the nested afterTextChanged does nothing.
                if (onTextLength == beforeTextLength || onTextLength <= 3
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    // Removes every existing space so the grouping starts again from the bare
                    // characters.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        // These indices are where spaces fall once the earlier ones are in place,
                        // giving groups of four: 1234567890123456789 becomes 1234 5678 9012 3456
                        // 789.
                        if (index == 4 || index == 9 || index == 14 || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }

                        index++;
                    }

                    // Example: typing a fifth digit turns 1234 into 12345 with the cursor at 5.
                    // One space is inserted where none existed, so the cursor moves to 6, just
                    // after 1234 5. Deleting characters never moves the cursor back here.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamps the cursor into the new text so setSelection stays in range.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText runs this watcher again; the isChanged guard in onTextChanged stops
                    // that pass from reformatting.
                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The city picker's choice arrives as this broadcast. Both values are stored even when
        // null, but the field text changes only when both are present.
        if (intent.getAction().equals("com.velvivan.hzm.place_received")) {
            province = intent.getStringExtra("province");
            city = intent.getStringExtra("city");
            if (province != null && city != null) {
                mCityText.setText(String.format("%s%s", province, city));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest extras; the mode
        // setup in onCreate does not run again.
        setIntent(intent);
    }

    private void selectBankNew() {
        // This fixed list of names goes to ChooseItemActivity as the list extra, and the chosen
        // string comes back as itemString.
        String items[] = new String[]{"中国工商银行", "中国农业银行", "中国建设银行", "中国银行", "交通银行", "招商银行", "平安银行",
                "中信银行", "兴业银行", "中国民生银行", "中国光大银行"};
        Intent myintent = new Intent(getApplicationContext(),
                ChooseItemActivity.class);
        myintent.putExtra("list", items);
        myintent.putExtra("title", "选择银行");
        startActivityForResult(myintent, 14);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not the request code. The bank picker is the only activity
        // this screen starts for a result, so any RESULT_OK is read as the chosen bank name.
        switch (resultCode) {

            case Activity.RESULT_OK:
                bankname = data.getStringExtra("itemString");
                mBankText.setText(bankname);
                break;
            default:
                break;
        }
    }

    private void selectCity() {
        Intent intent = new Intent(getApplicationContext(),
                SelectPlaceActivity.class);
        // Started as a plain activity rather than for a result; the choice comes back through
        // onReceive.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 0);
        intent.putExtra("endtype", 1);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.layout_select_city) {
            selectCity();
        } else if (v.getId() == R.id.layout_select_bank || v.getId() == R.id.et_bank) {
            selectBankNew();
        } else if (v.getId() == R.id.btn_save) {
            String bankcodename = mPersonText.getText().toString().trim();
            String bankcode = mAccountText.getText().toString().trim();
            String branchbank=mBankchText.getText().toString().trim();
            // Spaces added by the formatting watcher are stripped before the length check, so 1234
            // 5678 9012 3456 counts as 16 characters.
            if (bankcode != null) {
                bankcode = bankcode.replaceAll(" ", "");
            }
            // The first failing check shows a toast and returns before any request is built.
            if (bankname == null || bankname.length() == 0) {
                Util.displayToastShort(getBaseContext(), "请选择银行");
                return;
            }

            if (province == null || province.length() == 0) {
                Util.displayToastShort(getBaseContext(), "请选择开户行所在城市");
                return;
            }
            if (bankcodename == null || bankcodename.length() == 0) {
                Util.displayToastShort(getApplicationContext(), "开户名不能为空");
                return;
            }
			/* 判断姓名合法性 */
            if (bankcodename.matches("^[[0-9][a-z]]+$")) {
                Util.displayToastShort(getApplicationContext(), "请填写真实开户名");
                return;
            }
            if (bankcode == null || bankcode.length() == 0) {
				Util.displayToastShort(getBaseContext(),"银行账号不能为空");
				return;
			}
            // Accepts 16 to 20 characters once the spaces are removed.
            if (bankcode.length() < 16 || bankcode.length() > 20) { // 判断银行卡号位数
                Util.displayToastShort(getBaseContext(),"请输入合法的银行账号");
                return;
            }
            if(Util.isEmptyOrNull(branchbank)){
                Util.displayToastShort(getBaseContext(),"请输入正确的开户支行信息");
                return;
            }

            BankData bankdata = new BankData();
            bankdata.setBankname(bankname);
            bankdata.setProvince(province);
            bankdata.setCity(city);
            bankdata.setCname(bankcodename);
            bankdata.setBindaccount(bankcode);
            bankdata.setType(3);
            bankdata.setBranchname(branchbank);

            // In new-bind mode oldID is still 0 and is sent unchanged.
            bankdata.setId(oldID);
            // Dismissed in both the error and the response callback of the request started below.
            showDialog("操作中", "请耐心等候...");
            if (isFromNew) {
                requestBankNewBind(bankdata);
            } else {
                requestBankChange(bankdata);
            }
        }
    }

    /**
     * Sends a new binding. On success it broadcasts event_binding_change for listening screens and
     * leaves through onBackPressed; otherwise it passes the result to onHttpError and the form
     * stays open.
     */
    public void requestBankNewBind(BankData bankData) {
        OkHttpNetManager.getInstance().requestBankbind(bankData, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                // The progress dialog is dismissed before parsing, so it is gone whatever the
                // response body holds.
                BaseResult mParser = JSON.parseObject(response, BaseResult.class);
                if (mParser.isSuccess()) {
                    Util.displayToastShort(getApplicationContext(), "绑定成功");
                    sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                    BindBankDetailActivity.this.onBackPressed();
                } else {
                    onHttpError(mParser);
                }
            }
        });
    }

    /**
     * Follows the same flow as requestBankNewBind, but calls the change endpoint with the id taken
     * from oldID and shows a different success message.
     */
    public void requestBankChange(BankData bankData) { //修改
        OkHttpNetManager.getInstance().requestBankChange(bankData, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                onHeepException(e);
            }

            @Override
            public void onResponse(String response) {
                dismissDialog();
                BaseResult mParser = JSON.parseObject(response, BaseResult.class);
                if (mParser.isSuccess()) {
                    Util.displayToastShort(getApplicationContext(), "修改成功");
                    sendBroadcast(new Intent("com.velvivan.hzm.event_binding_change"));
                    BindBankDetailActivity.this.onBackPressed();
                } else {
                    onHttpError(mParser);
                }
            }
        });
    }
}
