/*
 * Shows a conversation as chat bubbles: messages whose sender id equals the stored "key_userid"
 * use the right-hand layout, and all others use the left-hand one. getItemViewType and
 * getViewTypeCount make the list recycle rows only within the same type, which is what lets
 * getView cast a reused tag without checking its layout. Each row shows a time header when it is
 * the first row or comes more than 45 seconds after the previous message. It also shows the
 * message text with the order id rewritten as HTML, and the sender's avatar, loading the default
 * avatar URL when the avatar equals the default marker.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.MessageDetailData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * left 不是本人
 * right 是本人
 */
public class MessageDetailAdapter extends XwcBaseAdapter<MessageDetailData> {
	public MessageDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is the current account's own message and type 1 is anyone else's; the stored user
		// id is compared with the message's user id converted to a string.
		MessageDetailData data = (MessageDetailData) getItem(position);
		String myuserid = HzmApplication.getInstance().getAccountData(
				"key_userid");
		return myuserid.equals(String.valueOf(data.getUserid())) ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns (0 and 1), or the list
		// could hand back a row with the wrong layout.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only one of the two holders is set per call, chosen by type; the other stays null.
		ViewHolder myholder = null;
		ViewHolder otherholder = null;
		View view = convertView;
		int type = getItemViewType(position);
		MessageDetailData data = (MessageDetailData) getItem(position);

		// Unlike the other adapters, a reused view is trusted to carry a holder tag, since it
		// comes from this adapter's pool for the same type.
		if (view == null) {
			// 不同的队象，不同的布局

			if (type == 0) {
				view = mLayoutInflater.inflate(
						R.layout.listview_item_messagedetail_right, null);
				myholder = new ViewHolder();
				myholder.mDateVIew = (TextView) view
						.findViewById(R.id.tv_messagetime);
				myholder.mContentView = (TextView) view
						.findViewById(R.id.tv_messagecontent);
				myholder.mAvatarView = (ImageView) view
						.findViewById(R.id.iv_avatar);
				view.setTag(myholder);
			} else {
				view = mLayoutInflater.inflate(
						R.layout.listview_item_messagedetail_left, null);
				otherholder = new ViewHolder();
				otherholder.mDateVIew = (TextView) view
						.findViewById(R.id.tv_messagetime);
				otherholder.mContentView = (TextView) view
						.findViewById(R.id.tv_messagecontent);
				otherholder.mAvatarView = (ImageView) view
						.findViewById(R.id.iv_avatar);
				view.setTag(otherholder);
			}

		} else {
			// 从缓存队列中取出tag
			if (type == 0) {
				myholder = (ViewHolder) view.getTag();
			} else {
				otherholder = (ViewHolder) view.getTag();
			}
		}

		// 判断是否是自己发的
		if (type == 0) {
			// 自己发的
			if (position > 0) {
				// The header is hidden when this message is within 45 seconds of the one above it,
				// so a burst of messages shares one time label.
				MessageDetailData predata = (MessageDetailData) getItem(position - 1);
				if (!compareDate(data.getItime(), predata.getItime())) {
					// 时间差距为45S
					myholder.mDateVIew.setVisibility(View.GONE);
				}else{
					myholder.mDateVIew.setVisibility(View.VISIBLE);
					myholder.mDateVIew.setText(showDateString(data.getItime()+""));
				}
			} else {
				// The first row has no predecessor, so its time is always shown.
				myholder.mDateVIew.setVisibility(View.VISIBLE);
				myholder.mDateVIew.setText(showDateString(data.getItime()+""));
			}
			// The rewritten content is parsed as HTML, so the underline and color tags added for
			// received order ids take effect.
			myholder.mContentView.setText(Html.fromHtml(getMsgShowContent(data)));

			// The default-avatar marker is swapped for the default avatar URL before loading.
			if (!data.getAvatar().equals(
					OkHttpNetManager.getInstance().defaultAvatar)) {
				ImageLoader.getInstance().displayImage(data.getAvatar(),
						myholder.mAvatarView,
						ImageLoadOptions.LOADING_OPTIONS);
			} else {
				ImageLoader.getInstance()
						.displayImage(
								OkHttpNetManager.getInstance().defaultAvatarURL,
								myholder.mAvatarView,
								ImageLoadOptions.LOADING_OPTIONS);
			}
		} else {
			// 对方发的
			if (position > 0) {
				MessageDetailData predata = (MessageDetailData) getItem(position - 1);
				if (!compareDate(data.getItime(), predata.getItime())) {
					// 时间差距为45S
					otherholder.mDateVIew.setVisibility(View.GONE);
				}else{
					otherholder.mDateVIew.setVisibility(View.VISIBLE);
					otherholder.mDateVIew.setText(showDateString(data.getItime()+""));
				}
			} else {
				otherholder.mDateVIew.setVisibility(View.VISIBLE);
				otherholder.mDateVIew.setText(showDateString(data.getItime()+""));
			}
			otherholder.mContentView.setText(Html.fromHtml(getMsgShowContent(data)));

			if (!data.getAvatar().equals(
					OkHttpNetManager.getInstance().defaultAvatar)) {
				ImageLoader.getInstance().displayImage(data.getAvatar(),
						otherholder.mAvatarView,
						ImageLoadOptions.LOADING_OPTIONS);
			} else {
				ImageLoader.getInstance()
						.displayImage(
								OkHttpNetManager.getInstance().defaultAvatarURL,
								otherholder.mAvatarView,
								ImageLoadOptions.LOADING_OPTIONS);
			}
		}

		return view;
	}
	
	//获取消息提示的内容
	private String getMsgShowContent(MessageDetailData data){
		
		// With a nonzero order id such as 123, "#123#" becomes "<u><font
		// color='#4078c0'>123</font></u>"; only when that marker is absent does "$123$" become
		// plain "123". An order id of 0 leaves the text untouched.
		int oid = data.getOid();
		String content = data.getContent();
		
		String regMatchStringReceive = "#"+oid+"#";
		String regReplacedStringReceive = "<u><font color='#4078c0'>"+oid+"</font></u>";
		String regMatchStringSend = "$"+oid+"$";
		if(oid!=0){
			// A null content makes contains throw; the exception is logged and null is returned.
			try{
				if (content.contains(regMatchStringReceive)) {
					content=content.replace(regMatchStringReceive, regReplacedStringReceive);
				}else if (content.contains(regMatchStringSend)) {
					content=content.replace(regMatchStringSend, String.valueOf(oid));
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
		return content;
		
	}

	public boolean compareDate(String time, String pretime) {

		// Returns whether a time header is needed: both times are parsed to seconds and the gap in
		// whole seconds is compared with 45. Example: 40 seconds apart gives false and 46 gives
		// true, and a message timed earlier than its predecessor also gives false. If either
		// string fails to parse, the default true is kept.
		boolean show = true;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dt1;
		try {

			dt1 = df.parse(time);
			Date dt2 = df.parse(pretime);
			long diff = (dt1.getTime() - dt2.getTime()) / 1000;// 单位为秒
			if (diff <= 45) {
				show = false;
			} else {
				show = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return show;
	}

	public String showDateString(String time) {
		// A message from today's date shows only "HH:mm", and any other date shows "yyyy-MM-dd
		// HH:mm" without seconds; if parsing fails, the input string comes back unchanged.
		String show = time;// 默认显示的时间
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
		DateFormat df3 = new SimpleDateFormat("HH:mm");

		try {

			Date dt1 = df.parse(time);
			// 拿到时间天数
			String dateString = df2.format(dt1);
			Date dt2 = new Date();// 得到当前天数时间
			String nowDateString = df2.format(dt2);
			if (dateString.equals(nowDateString)) {
				// 显示时分
				show = df3.format(dt1);
			} else {
				// 显示年月日时分
				show = df1.format(dt1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return show;
	}

	/**
	 * Shared by both layouts, so each of them must provide the same three view ids.
	 */
	public class ViewHolder {
		TextView mDateVIew;
		TextView mContentView;
		ImageView mAvatarView;
	}

}
