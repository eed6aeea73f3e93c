/*
 * Full-screen, portrait-locked pager over the image URLs in the "urls" extra, with a circle page
 * indicator. The start page is found by matching "currentPositionId" against the view IDs in the
 * "imgdatas" map, or is read from "currentposition" when that ID is -1. Page changes update the
 * title and the tracked view ID and position. When "canchangeimg" is true, a button broadcasts
 * those values as a change request and closes the viewer.
 */
package com.velvivan.hzm.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.adapter.PhotoDetailAdapter;
import com.velvivan.hzm.data.ImgData;
import com.velvivan.hzm.widgets.CirclePageIndicator;
import com.velvivan.hzm.widgets.PhotoViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ViewPagerActivity extends Activity implements View.OnClickListener {
    private CirclePageIndicator indicator;
    PhotoViewPager mPhotoViewPager;
    Button mButton;
    RelativeLayout mLayout;
    TextView mTitleView;
    int mCurrentPosition;
    int mCurrentId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_view_pager);
        String[] urls = (String[]) getIntent().getExtras().get("urls");
        // Maps page index to ImgData; it can hold fewer entries than there are URLs, as the
        // payment activity sends one entry at key 0.
        HashMap<Integer,ImgData> imgDatas = (HashMap<Integer, ImgData>) getIntent().getSerializableExtra("imgdatas");

        // Required: the value is unboxed directly, so a missing extra fails here.
        mCurrentId= (Integer)getIntent().getExtras().get("currentPositionId");
        boolean isCanChangeImg = (boolean)getIntent().getExtras().getBoolean("canchangeimg",false);

        mPhotoViewPager = (PhotoViewPager) findViewById(R.id.viewer);
        mTitleView = (TextView) findViewById(R.id.tv_title);

        mButton = (Button) findViewById(R.id.btn_changeimg);
        if(isCanChangeImg){
            mButton.setOnClickListener(this);
            mButton.setVisibility(View.VISIBLE);
        }
        mLayout = (RelativeLayout) findViewById(R.id.rl_title);
        // An alpha of 120 out of 255 makes the title bar's background semi-transparent.
        mLayout.getBackground().setAlpha(120);
        // Linear search over the map entries; if no entry matches, mCurrentPosition keeps its
        // default of 0. The map must be non-null on this path.
        if(mCurrentId !=-1){
            Iterator<Map.Entry<Integer, ImgData>> iter =  imgDatas.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, ImgData> entry = iter.next();
                ImgData val = entry.getValue();
                if(val.getmPositionId()==mCurrentId){
                    mCurrentPosition = entry.getKey();
                    break;
                }
            }
        }else {
            mCurrentPosition = (Integer)getIntent().getExtras().get("currentposition");
        }

        List<String> imageList = new ArrayList<>();
        Collections.addAll(imageList,urls);
        PhotoDetailAdapter photoDetailAdapter = new PhotoDetailAdapter(imageList, this);
        photoDetailAdapter.setOnItemChangeListener(new PhotoDetailAdapter.OnItemChangeListener() {
            @Override
            public void onItemChange(int currentPosition) {
                // Pages with no map entry leave the title and the tracked ID and position
                // unchanged.
                if(imgDatas == null) return;
                ImgData imgdata = imgDatas.get(currentPosition);
                if(imgdata!=null){
                    mTitleView.setText(imgdata.getmTitle()+":"+imgdata.getmName());
                    mCurrentId=imgdata.getmPositionId();
                    mCurrentPosition=currentPosition;
                }

            }
        });
        mPhotoViewPager.setOffscreenPageLimit(0);
        mPhotoViewPager.setAdapter(photoDetailAdapter);
        indicator = (CirclePageIndicator)findViewById(R.id.circle);
        indicator.setViewPager(mPhotoViewPager);
        indicator.setSnap(true);
        indicator.setRadius(6);
        indicator.setStrokeColor(getResources().getColor(R.color.color_transparent));
        indicator.setPageColor(getResources().getColor(R.color.indicator_background_color));
        indicator.setFillColor(getResources().getColor(R.color.fill_color));
        // Set after the adapter and indicator are attached, so the pager and indicator both open
        // on the start page.
        mPhotoViewPager.setCurrentItem(mCurrentPosition);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.btn_changeimg){
            Intent intent = new Intent("com.velvivan.hzm.event_taskimg_change");
            // Receivers get the view ID and page index of the image that was showing when the
            // button was tapped.
            intent.putExtra("viewid",mCurrentId);
            intent.putExtra("currentoosition",mCurrentPosition);
            sendBroadcast(intent);
            finish();
        }
    }
}
