/*
 * Fills a buyer picker list where each data row shows a buyer with an icon chosen by buyer type
 * and text built from its status and its day, week and month counts. One extra row after the data
 * shows the requirement text for the adapter's task type. getCount adds that row, and getView
 * treats the last position as that row, inflating a separate layout that gets no ViewHolder tag.
 * getTaskTypeMessageString supplies the row's body.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.utils.TaskDataUtil;

public class PickBuyerAdapter extends XwcBaseAdapter<BuyerData> {
	/**
	 * Task type code fixed at construction; it decides how data rows show counts and which message
	 * the last row shows.
	 */
	int mTaskType;

	public PickBuyerAdapter(Context context, int tasktype) {
		super(context);
		mTaskType = tasktype;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Every position but the last is a data row. The message row's view carries no tag, so
		// when one is recycled it fails the tag check below and is replaced by a freshly inflated
		// item view.
		if (position != getCount() - 1) {
			ViewHolder holder;
			if (view == null || view.getTag() == null) {
				view = mLayoutInflater.inflate(
						R.layout.listview_item_pickbuyerlist, null);
				holder = new ViewHolder();
				holder.mBuyerDteailView = (TextView) view
						.findViewById(R.id.tv_buyer_detail);
				holder.mIconView = (ImageView) view.findViewById(R.id.iv_icon);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			BuyerData data = (BuyerData) getItem(position);
			if(data.getType()==1){
				holder.mIconView.setImageResource(R.drawable.rwgl_wangwang);
			} else {
				holder.mIconView.setImageResource(R.drawable.bdmh_meilishuologo);
			}

			// Position 0 still takes its icon from its data item but always shows the fixed
			// all-tasks label instead of buyer details.
			if (position != 0) {
				String buyerName = data.getTbuser();
				int status = data.getStatus();
				String statusString = data.getPickStatusString();
				int dayNum = data.getDaynum();
				int weekNum = data.getWeeknum();
				int monthNum = data.getMouthnum();
				if (status == 1) {

					if (TaskDataUtil.isFlowTask(mTaskType) ){		//流量任务

						holder.mBuyerDteailView.setTextColor(mContext
								.getResources().getColor(
										R.color.textcolor_button_normal));
						holder.mBuyerDteailView.setText(buyerName);
					} else {
						// Normal color only when all three counts are positive, gray otherwise;
						// for example day 2, week 0, month 5 turns gray.
						if (dayNum > 0 && weekNum > 0 && monthNum > 0)
							holder.mBuyerDteailView.setTextColor(mContext
									.getResources().getColor(
											R.color.textcolor_button_normal));
						else
							holder.mBuyerDteailView.setTextColor(mContext
									.getResources().getColor(
											R.color.textcolor_pickbuyer_gray));

						// Counts are passed month, week, day, the reverse of the order they were
						// read in.
						String detailNumString = TaskDataUtil
								.getDetailNumString(monthNum, weekNum, dayNum);
						holder.mBuyerDteailView.setText(String.format(
								"%s %s", buyerName, detailNumString));
					}

				} else {
					// Any status other than 1 shows the name with the status text in parentheses.
					holder.mBuyerDteailView.setText(String.format(
							"%s (%s)", buyerName, statusString));
				}
			} else {
				holder.mBuyerDteailView.setText("全部任务");
			}
			return view;
		}
		// The last row shows the requirements of the task type
		view = mLayoutInflater.inflate(
				R.layout.listview_item_pickbuyerlist_meaasge, null);
		TextView messageView = (TextView) view.findViewById(R.id.tv_message);
		messageView.setText(getTaskTypeMessageString(mTaskType));
		TextView messageTitleView = (TextView) view.findViewById(R.id.tv_message_title);
		messageTitleView.setText(TaskDataUtil.getTaskTypeString(mTaskType)+ "要求");
		return view;
	}

	@Override
	public int getCount() {
		// One more than the base count, which reserves the last position for the requirements row.
		return super.getCount() + 1;
	}

	private static class ViewHolder {
		private TextView mBuyerDteailView;
		private ImageView mIconView;
	}

	/**
	 * Maps a task type code to fixed requirement text with lines separated by newlines; a code
	 * with no case returns an empty string.
	 */
	public static String getTaskTypeMessageString(int type) {
		String message = "";
		switch (type) {
		case 1:
			message = "1、必须按照关键词搜索，不能搜索店铺名、其他关键词、卡价格地区等。"
					+ "\n2、浏览时间要求主宝贝头部与尾部的截图时间满3分钟，注意提交图片的顺序。"
					+ "\n3、填写实际付款价格务必准确，避免造成返款不能到账的问题。"
					+ "\n4、排序方式为综合直通车的任务，必须选择综合排序进行搜索，搜索列表展示的主图左上角有红色”hot“标志的为直通车商品。";
			break;
		case 2:
			message = "1、必须通过淘宝官方网址 www.taobao.com 进行搜索，否则容易造成淘宝客纠纷。"
					+ "\n2、注意电脑单需要在电脑上操作,手机拍照，不是手机上操作。"
					+ "\n3、排序方式为综合直通车的任务，必须选择综合排序进行搜索，搜索结果页面右侧与下方为直通车列表，具体位置请仔细查看商家备注";
			break;
		case 6:
			message = "1、必须下载“手机天猫”APP做任务。 \n2、其它操作要求与手机淘宝任务相同。";
			break;
		case 88:
			message = "1、账号必须绑定用户属性，例如：性别、年龄、信誉、地区等。"
					+ "\n2、专属浏览任务包括手机浏览任务、电脑浏览任务、特别浏览任务，务必留意操作要求。"
					+ "\n3、排序方式为综合直通车的任务，必须选择综合排序进行搜索，搜索列表展示的主图左上角有红色”hot“标志的为直通车商品。";
			break;
		case 99:
			message = "1、注意不能使用花呗付款。"
					+ "\n2、专属任务中包括了手机淘宝任务、电脑淘宝任务、手机天猫任务、特别任务。"
					+ "\n3、排序方式为综合直通车的任务，必须选择综合排序进行搜索，搜索列表展示的主图左上角有红色”hot“标志的为直通车商品。";
			break;
		default:
			message = "";
			break;
		}
		return message;

	}
}
