/*
 * Shows a ranked list of users with their amounts, numbering rows from 1 and giving the first
 * three medal backgrounds and green amount text. Each row's default badge background and amount
 * colors are captured when its view is inflated. They are restored on every bind before the
 * top-three styling, so a recycled view leaves no medal or green on lower ranks.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TopTenData;

public class TopTenAdapter extends XwcBaseAdapter<TopTenData> {

	public TopTenAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View mView = convertView;
		if(convertView==null){
			viewHolder = new ViewHolder();
			mView = mLayoutInflater.inflate(R.layout.listview_item_topten,null);
			viewHolder.mTopNumView=(TextView)mView.findViewById(R.id.tv_topnum);
			viewHolder.mMoneyView=(TextView)mView.findViewById(R.id.tv_moneycount);
			viewHolder.mUserNameView=(TextView)mView.findViewById(R.id.tv_username);
			viewHolder.mTopNumBackground=viewHolder.mTopNumView.getBackground();
			// These saved defaults let a view reused from a top-three row go back to the plain
			// style.
			viewHolder.mMoneyColors=viewHolder.mMoneyView.getTextColors();
			mView.setTag(viewHolder);
		} else {
			viewHolder=(ViewHolder)mView.getTag();
		}
		TopTenData data = (TopTenData)getItem(position);
		viewHolder.mTopNumView.setText(String.valueOf(position+1));
		viewHolder.mTopNumView.setBackgroundDrawable(viewHolder.mTopNumBackground);
		viewHolder.mMoneyView.setTextColor(viewHolder.mMoneyColors);
		// Position 0 is rank 1: its number text is cleared and replaced by the first medal
		// drawable, and ranks 2 and 3 follow the same pattern below.
		if(position+1==1){
			viewHolder.mTopNumView.setText("");
			viewHolder.mTopNumView.setBackgroundResource(R.drawable.qiandao_1);
			viewHolder.mMoneyView.setTextColor(parent.getResources().getColor(R.color.textcolor_topten_green));

		}
		if(position+1==2){
			viewHolder.mTopNumView.setText("");
			viewHolder.mTopNumView.setBackgroundResource(R.drawable.qiandao_2);
			viewHolder.mMoneyView.setTextColor(parent.getResources().getColor(R.color.textcolor_topten_green));


		}
		if(position+1==3){
			viewHolder.mTopNumView.setText("");
			viewHolder.mTopNumView.setBackgroundResource(R.drawable.qiandao_3);
			viewHolder.mMoneyView.setTextColor(parent.getResources().getColor(R.color.textcolor_topten_green));



		}
		// The amount gets the 金 suffix, for example 120 shows as 120金.
		viewHolder.mMoneyView.setText(String.valueOf(data.getMoney())+"金");
		viewHolder.mUserNameView.setText(data.getUsername());

		return mView;
	}

	private static class ViewHolder {
		TextView mTopNumView;
		TextView mMoneyView;
		TextView mUserNameView;
		Drawable mTopNumBackground;
		ColorStateList mMoneyColors;

	}
}
