/*
 * Renders sliding-menu entries, highlighting the row whose index equals mSelectedPosition and
 * drawing the others with transparent backgrounds and unselected colors. One entry, matched by its
 * title text, gets a yellow icon and title in either state until the account holds the
 * "newhandteach_first_click" flag. An entry with a positive unread count shows a dot.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.MenuData;

public class MenuListAdapter extends XwcBaseAdapter<MenuData> {

	public MenuListAdapter(Context context) {
		super(context);
	}

	/**
	 * Index of the highlighted row, compared with each position in getView; it starts at 0, so the
	 * first entry is highlighted until a caller changes it, and rows show a new value only once
	 * they are redrawn.
	 */
	public int mSelectedPosition;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		View view = convertView;

		/*-----------------初始化ViewHolder-----------------*/
		if (view == null || view.getTag() == null) {
			view = mLayoutInflater.inflate(R.layout.listview_item_slidingmenu_new, null);
			holder = new ViewHolder();
			holder.img_selected = (ImageView) view.findViewById(R.id.img_selected);
			holder.iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
			holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
			holder.img_icon = (ImageView) view.findViewById(R.id.img_icon);
			holder.line = (ImageView) view.findViewById(R.id.line);
			holder.layout_item=(RelativeLayout) view.findViewById(R.id.layout_item);
			holder.point=(ImageView) view.findViewById(R.id.iv_point);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		MenuData menuData = (MenuData) getItem(position);

		// The extra icon is hidden for every entry.
		holder.img_icon.setVisibility(View.INVISIBLE);
		holder.tv_title.setText(menuData.getMenuName());

		// Both branches set the same visual properties, so a recycled row cannot keep the other
		// state's colors or icons.
		if (position == mSelectedPosition) {
			holder.img_selected.setBackgroundResource(R.color.textcolor_selected_menuframe);
			holder.layout_item.setBackgroundResource(R.color.bgarea_selected_menuframe);
			holder.line.setBackgroundResource(R.color.menu_line_color);
			// 左侧菜单栏，新手教学黄色显示提示
			if (!HzmApplication.getInstance().hasAccountData(
					"newhandteach_first_click")
					&& menuData.getMenuName().equals("新手教学")) {
				// The yellow hint overrides the selected colors while the account lacks the
				// first-click flag; once the flag exists, this entry is drawn like any other.
				holder.iv_icon.setImageResource(R.drawable.xinshoujiaoxue);
				holder.tv_title.setTextColor(parent.getResources().getColor(
						R.color.textcolor_menuframe_yellow));
			} else {
				holder.tv_title.setTextColor(parent.getResources().getColor(
						R.color.textcolor_selected_menuframe));
				holder.iv_icon.setImageResource(menuData.getIconSelectedResid());
			}
		} else {
			holder.img_selected.setBackgroundResource(R.color.color_transparent);
			holder.line.setBackgroundResource(R.drawable.menu_line);
			holder.layout_item.setBackgroundResource(R.color.color_transparent);
			if (!HzmApplication.getInstance().hasAccountData(
					"newhandteach_first_click")
					&& menuData.getMenuName().equals("新手教学")) {
				holder.iv_icon.setImageResource(R.drawable.xinshoujiaoxue);
				holder.tv_title.setTextColor(parent.getResources().getColor(
						R.color.textcolor_menuframe_yellow));
			} else {
				holder.iv_icon.setImageResource(menuData.getIconResid());
				holder.tv_title.setTextColor(parent.getResources().getColor(
						R.color.textcolor_unselect_menuframe));
			}
		}
		
		// Any count above 0 shows the dot; INVISIBLE rather than GONE keeps the dot's space in the
		// layout, so the row does not shift.
		if(menuData.getUnreadCount()>0){
			holder.point.setVisibility(View.VISIBLE);
		}else{
			holder.point.setVisibility(View.INVISIBLE);
		}

		return view;
	}

	private static class ViewHolder {

		private ImageView iv_icon;
		private TextView tv_title;
		private ImageView img_icon;
		private ImageView img_selected;
		private ImageView line;
		private ImageView line_bottom;
		private RelativeLayout layout_item;
		private ImageView point;
	}
}
