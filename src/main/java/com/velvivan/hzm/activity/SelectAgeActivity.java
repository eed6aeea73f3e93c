/*
 * Lets the user pick a birth date in a year-month-day popup and returns it, with the age derived
 * from it, to the caller. onCreate picks the starting date, builds the picker and fills both text
 * views through onTimeChange. Every later picker change rewrites them, and onTimeSelect sends
 * their current text back as the activity result. Cancelling the popup leaves through
 * onBackPressed.
 */
package com.velvivan.hzm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePopupWindow;
import com.velvivan.hzm.R;
import com.velvivan.hzm.utils.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 实际上是选择生日
 */
public class SelectAgeActivity extends BaseActivity implements TimePopupWindow.OnTimeSelectListener, TimePopupWindow.OnCancelListener, TimePopupWindow.OnTimeChangeListener{

    TextView mAgeTextView;
    TextView mBirthTextView;
    TimePopupWindow mTimePicker;
    /**
     * Start date for the picker, set in onCreate and also passed each time the popup is shown.
     */
    Date date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_age);
        mBackButton = (ImageButton) findViewById(R.id.btn_back);
        mBackButton.setOnClickListener(this);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        mChatButton.setOnClickListener(this);
        mTitleButton = (Button) findViewById(R.id.tv_title);
        mTitleButton.setText("选择年龄");
        mBirthTextView = (TextView) findViewById(R.id.tv_birth);
        mAgeTextView = (TextView) findViewById(R.id.tv_now_age);

        String birth = getIntent().getStringExtra("birth");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Default start of 1990-01-01, used when no "birth" extra is given or it fails to
            // parse.
            date = df.parse("1990-01-01");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A "birth" extra in yyyy-MM-dd form, such as "1985-06-15", replaces the default; a parse
        // failure leaves 1990-01-01.
        if (!TextUtils.isEmpty(birth)) {
            try {
                date = df.parse(birth);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mTimePicker = getTimePickerInstance();
        mTimePicker.setTime(date);
        // Fills the birth and age views at once, so they hold values even if the user selects
        // without scrolling.
        onTimeChange(date);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        super.onWindowFocusChanged(hasFocus);
        // Runs on every window focus change, whether focus is gained or lost, showing the popup
        // anchored at the bottom with the start date.
        mTimePicker.showAtLocation(mAgeTextView, Gravity.BOTTOM, 0, 0, date);
    }

    private TimePopupWindow getTimePickerInstance() {
        mTimePicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        mTimePicker.setOnCancelListener(this);
        mTimePicker.setOnTimeSelectListener(this);
        mTimePicker.setOnTimeChangeListener(this);
        // Passes 1961 and 1998 as the picker's range.
        mTimePicker.setRange(1961, 1998);
        return mTimePicker;
    }

    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onCancel() {
        // Leaves through onBackPressed; no result is set in this class on that path.
        onBackPressed();
    }

    @Override
    public void onTimeSelect(Date date) {
        // Ignores the date argument and returns the text views' contents, which onTimeChange has
        // kept in step with the picker.
        String birth = mBirthTextView.getText().toString();
        String age = mAgeTextView.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("birth", birth);
        intent.putExtra("age", age);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTimeChange(Date date) {
        mBirthTextView.setText(getTime(date));
        // Age text is Util.getAge's value followed by "周岁", for example "30周岁"; it is returned as
        // the "age" extra.
        mAgeTextView.setText(Util.getAge(date) + "周岁");
    }
}
