/*
 * Binds each task record to a reused list row and picks one of two styles by task type through
 * TaskDataUtil. Order-style tasks show a price range, a level limit and a return-mode icon, while
 * flow-style tasks show a service description instead. Every visual property set in one branch is
 * reset in the other, because rows are recycled and would otherwise keep an earlier task's state.
 * Tasks that have a next publish time get a dimmed background and a visible notice. A constructor
 * flag controls whether the task-type label is shown.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TaskData;
import com.velvivan.hzm.utils.TaskDataUtil;
import com.velvivan.hzm.utils.Util;

public class ChooseTaskListAdapter extends XwcBaseAdapter<TaskData> {

	/**
	 * When true, getView shows the task-type label, using the special-type text for special tasks
	 * and the ordinary type text for the rest; when false the label is hidden.
	 */
	boolean isShowTaskType;
	boolean isShowSpecialType;
	
	public ChooseTaskListAdapter(Context context) {
		super(context);
	}
	
	public ChooseTaskListAdapter(Context context, boolean showTasktype) {
		super(context);
		this.isShowTaskType = showTasktype;
	}

	public ChooseTaskListAdapter(Context context, boolean showTasktype, boolean isShowSpecialType) {
		super(context);
		this.isShowTaskType = showTasktype;
		this.isShowSpecialType = isShowSpecialType;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		View view = convertView;
		
		TaskData task = (TaskData) getItem(position);
		/*-----------------初始化ViewHolder-----------------*/
		if(view == null || view.getTag() == null) {
			// A missing tag means the row cannot be reused through a holder, so a fresh row is
			// inflated and its child views are looked up once and cached in the tag.
			view = mLayoutInflater.inflate(R.layout.listview_item_choosetask_new, null);
			holder = new ViewHolder();
			holder.detailView = (TextView) view.findViewById(R.id.tv_detail);
			holder.earnView = (TextView) view.findViewById(R.id.tv_earn);
			holder.buylevelView = (TextView) view.findViewById(R.id.tv_buylevel);
			holder.comShopView = (TextView) view.findViewById(R.id.tv_comshoptip);
			holder.mStatusView = (ImageView) view.findViewById(R.id.iv_status);
			holder.mTopMsgView = (TextView) view.findViewById(R.id.tv_topmsg);
			holder.detailLayout = (LinearLayout) view.findViewById(R.id.lin_detail);
			holder.allLayout = (LinearLayout) view.findViewById(R.id.rl_taskall);
			holder.willPostLayout = (RelativeLayout) view.findViewById(R.id.rl_willpost);
			holder.willPostView = (TextView) view.findViewById(R.id.tv_willpost);
			holder.sellerIdView = (TextView) view.findViewById(R.id.tv_sellerid);
			holder.isgetInfoView = (TextView) view.findViewById(R.id.tv_isgetinfo);
			holder.tasktypeView = (TextView) view.findViewById(R.id.tv_tasktype);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		int tasktype = task.getTask_type();
		/*-----------------显示各个数据-----------------*/
		/*********显示任务类型********/
		if (isShowTaskType) {
			holder.tasktypeView.setVisibility(View.VISIBLE);
			// Special tasks are labelled by their flash type rather than by the task type itself.
			if (TaskDataUtil.isSpecialTask(tasktype)) {
				holder.tasktypeView.setText(TaskDataUtil.getSpecialTypeString(task.getFlash_type()));
			} else {
				holder.tasktypeView.setText(TaskDataUtil.getTaskTypeString(task.getTask_type()));
			}
		} else {
			holder.tasktypeView.setVisibility(View.GONE);
		}
		
		holder.earnView.setText(Util.doubleTrans(task.getUsergetcommission()));
		
		/*********显示商家id********/
		holder.sellerIdView.setText("ID:" + task.getUserid());
		
		// Cleared explicitly so a recycled row does not keep the previous task's text.
		if (!TextUtils.isEmpty(task.getIsgetstr())) {
			holder.isgetInfoView.setText(task.getIsgetstr());
		} else {
			holder.isgetInfoView.setText("");
		}
		/*********订单&流量任务相同的数据********/
		if (TaskDataUtil.isFlowTask(tasktype)) {
			// Flow tasks hide the whole order detail block and put the service description in the
			// shop-tip view instead.
			holder.detailLayout.setVisibility(View.GONE);
			holder.comShopView.setText(TaskDataUtil.getFlowTasServiceString(task));
		} else {
			holder.detailLayout.setVisibility(View.VISIBLE);
			// Only back-money mode 1 shows the status icon.
			if (task.getBackmoneymode() == 1) {
				holder.mStatusView.setVisibility(View.VISIBLE);
			} else {
				holder.mStatusView.setVisibility(View.GONE);
			}
			/*********订单任务数据********/
			holder.detailView.setText(getPriceRange(task.getAllprice()));
			
			// A limit of 0 or less means no level requirement, so the label is hidden.
			if (task.getBuylevellimit() > 0) {
				holder.buylevelView.setVisibility(View.VISIBLE);
				holder.buylevelView.setText("级别要求Lv" + task.getBuylevellimit());
			} else {
				holder.buylevelView.setVisibility(View.GONE);
			}
			
			holder.comShopView.setText(task.getIsmorecommodityString());
		}
		
		/*********订单&流量任务置顶********/
		if (task.getTopmsg() != null) {
			holder.mTopMsgView.setText(task.getTopmsg());
		} else {
			holder.mTopMsgView.setText("");
		}
		
		/*********即将发布的任务********/
		if (task.getNexttime() != null) {
			// A non-null next time marks a task that is not yet published: the background gets the
			// black color at alpha 30 out of 255, so it looks heavily dimmed, and the other branch
			// restores alpha 255 for recycled rows.
			holder.willPostLayout.setVisibility(View.VISIBLE);
			holder.willPostView.setText(task.getNexttime());
			holder.allLayout.setBackgroundColor(mContext.getResources().getColor(R.color.my_black));
			holder.allLayout.getBackground().setAlpha(30);
		} else {
			holder.willPostLayout.setVisibility(View.GONE);
			holder.allLayout.setBackgroundColor(mContext.getResources().getColor(R.color.bgarea_item_bindbuyer));
			holder.allLayout.getBackground().setAlpha(255);
		}
		
		return view;
	}
	
	//根据输入的任务金额，得到一个在任务金额范围内的字符串
	private static String getPriceRange(double price) {
		// Rounds the amount up to a whole number and returns the 10-wide band that contains it,
		// with exact multiples of 10 taken as the band's upper end. Example: 23.4 becomes 24,
		// giving "20 - 30元"; 30 also gives "20 - 30元"; 30.1 becomes 31, giving "30 - 40元"; 0 gives
		// "-10 - 0元".
		int allPrice = (int) Math.ceil(price);
		int lowPrice = 0, highPrice = 0;
		if(allPrice%10==0){
			lowPrice = ((allPrice / 10)-1) * 10;
			highPrice = (allPrice / 10) * 10;
		}else{
			lowPrice = (allPrice / 10) * 10;
			highPrice = ((allPrice / 10)+1) * 10;
		}
		return String.format("%d - %d元", lowPrice,highPrice);
	}
	
	/**
	 * Caches the row's child views so findViewById runs only when a row is inflated.
	 */
	private static class ViewHolder {
		LinearLayout allLayout;
		TextView detailView;
		TextView earnView;
		TextView buylevelView;
		TextView comShopView;
		ImageView mStatusView;
		TextView mTopMsgView;
		//订单任务的数据layout
		LinearLayout detailLayout;
		//即将发布的框
		RelativeLayout willPostLayout;
		//即将发布的内容
		TextView willPostView;
		TextView sellerIdView;
		TextView isgetInfoView;
		TextView tasktypeView;
	}
}
