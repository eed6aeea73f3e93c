/*
 * Builds each grid cell for a list of upload-image entries. The layout comes from getItemViewType,
 * and the image comes from the entry's status code. Statuses 2, 3 and 5 load the entry URL through
 * the shared ImageLoader with one of two option sets. Statuses 0, 1 and 4 show fixed drawables,
 * and status 3 falls back to a drawable when the URL is null.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.UpLoadImgData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UpLoadImgListAdapter extends XwcBaseAdapter<UpLoadImgData> {
	Context mContext;
	public UpLoadImgListAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Items come from the base adapter's data, and the cast assumes every element is an
		// UpLoadImgData.
		UpLoadImgData data = (UpLoadImgData) getItem(position);
		View view = null;
		// Type 1 entries use the detail layout and get no title. Every other type fills
		// tv_imgtitle from the entry title.
		if(getItemViewType(position)==1){
			view = mLayoutInflater.inflate(
					R.layout.gridview_item_uploadimgdetail, null);
		}else{
			view = mLayoutInflater.inflate(R.layout.gridview_item_uploadimg, null);
			TextView textView = (TextView) view.findViewById(R.id.tv_imgtitle);
			textView.setText(data.getTitle());
		}
		
		ImageView ib = (ImageView) view.findViewById(R.id.ib_upload);
		String imgurl = data.getUrl();
		// A status outside 0 to 5 sets no image, so the cell keeps whatever the inflated layout
		// defines.
		if(data.getStatus()==0){
			ib.setImageResource(R.drawable.zcrw_shangchuantupian);
		}else if(data.getStatus()==4){
			ib.setImageResource(R.drawable.rwxq_tupian);
		}else if(data.getStatus()==5){
			ImageLoader.getInstance().displayImage(imgurl, ib, ImageLoadOptions.LOADING_OPTIONS);
		}else if(data.getStatus()==1){
			ib.setImageResource(R.drawable.zcrw_tupianshangchuangzhong);
		}else if(data.getStatus()==2){
			ImageLoader.getInstance().displayImage(imgurl, ib, ImageLoadOptions.UPLOADOVER_LOADING_OPTIONS);
		}else if(data.getStatus()==3){
			if (imgurl != null) {
				ImageLoader.getInstance().displayImage(imgurl, ib, ImageLoadOptions.LOADING_OPTIONS);
			} else {
				ib.setImageResource(R.drawable.zcrw_shangchuantupian);
			}
		}
		
		
		return view;
	}

	/**
	 * Only entry type 1 maps to view type 1. Any other value, for example 0 or 2, maps to 0.
	 */
	@Override
	public int getItemViewType(int position) {
		UpLoadImgData data = (UpLoadImgData) getItem(position);
		int type = data.getType();
		switch (type) {
		case 1:
			return 1;
		default:
			return 0;
		}
	}
}
