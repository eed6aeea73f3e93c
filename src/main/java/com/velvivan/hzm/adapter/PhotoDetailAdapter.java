/*
 * Pages through a list of image URLs. For each page the ViewPager asks for, it builds a fresh
 * full-size ImageView that the shared ImageLoader fills using the original-size options. It
 * removes that view when the pager drops the page. setPrimaryItem tracks the current page and
 * tells the optional listener once per change.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velvivan.hzm.image.ImageLoadOptions;

import java.util.List;

/**
 * Full-screen photo pages, one image URL per page. The listener hears the page shown each time it
 * changes.
 */
public class PhotoDetailAdapter extends PagerAdapter {

    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }

    private List<String> mImageList;
    private Context mContext;
    private OnItemChangeListener mOnItemChangeListener;
    /**
     * Starts at -1, a value no page has, so the first setPrimaryItem call, for page 0, still
     * counts as a change and reaches the listener.
     */
    private int mCurrentPosition = -1;

    public PhotoDetailAdapter(List<String> imageList, Context context) {
        mImageList = imageList;
        mContext = context;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        mOnItemChangeListener = listener;
    }

    @Override
    public int getCount() {
        return mImageList == null ? 0 : mImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // displayImage returns at once and loads in the background, so the view is already in the
        // container before its picture arrives.
        ImageLoader.getInstance().displayImage(mImageList.get(position), imageView, ImageLoadOptions.LOADING_ORIGIN_OPTIONS);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls setPrimaryItem on many layout passes for the same page; comparing with
        // the last position limits the listener to one call per actual change.
        if (mCurrentPosition != position) {
            mCurrentPosition = position;
            if (mOnItemChangeListener != null) {
                mOnItemChangeListener.onItemChange(position);
            }
        }
    }
}
