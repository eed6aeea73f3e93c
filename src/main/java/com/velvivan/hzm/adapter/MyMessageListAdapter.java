/*
 * Binds each conversation summary to a message-list row, showing the other party's id, the last
 * message and its time, an unread dot and an avatar. The current user's id from the application's
 * account data decides which side of the conversation is the other party. That choice then selects
 * which read-status field and which avatar value are used. Rows are recycled through a ViewHolder
 * kept as the view tag.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.ConnectedUserData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.network.OkHttpNetManager;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * “我的消息”页面的ListView适配器
 * 
 */
public class MyMessageListAdapter extends XwcBaseAdapter<ConnectedUserData> {
    public MyMessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ConnectedUserData data = (ConnectedUserData) getItem(position);
        View rootView;
        ViewHolder holder;

        if (convertView != null && (convertView.getTag() != null)) {
            rootView = convertView;
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            rootView = mLayoutInflater.inflate(R.layout.listview_item_mymessage, null);

            holder.mAvatarView = (ImageView) rootView.findViewById(R.id.iv_avatar);
            holder.mDateVIew = (TextView) rootView.findViewById(R.id.tv_date);
            holder.mUserIdView = (TextView) rootView.findViewById(R.id.tv_userid);
            holder.mMessageView = (TextView) rootView.findViewById(R.id.tv_message);
            holder.mPointView = (ImageView) rootView.findViewById(R.id.iv_ponit);

            rootView.setTag(holder);
        }

        holder.mDateVIew.setText(data.getLasttime());
        holder.mMessageView.setText(data.getLastcontent());
        // 我的USERID跟S_USERID相等时，显示R_USERID，否则，显示S_USERID
        int userId;
        // The sender id is turned into a string and compared with the stored account id. If they
        // match, the receiver is the other party; if the stored id is missing or differs, the
        // sender is shown.
        if (String.valueOf(data.getS_userid()).equals(
                HzmApplication.getInstance().getAccountData("key_userid"))) {
            userId = data.getR_userid();
        } else {
            userId = data.getS_userid();
        }
        // An id of 0 is labelled as the system administrator instead of being printed as a number.
        if (userId == 0) {
            holder.mUserIdView.setText("系统管理员");
        } else{
            holder.mUserIdView.setText(String.format("%d", userId));
        }
        // 显示红点

        if (userId == data.getS_userid()) {
            // When the sender is the party shown, the dot follows R_status, and 0 shows it. For
            // example, a message from user 42 to me with R_status 0 shows 42 with the dot visible.
            if (data.getR_status() == 0) {
                // 未读
                holder.mPointView.setVisibility(View.VISIBLE);
            } else {
                holder.mPointView.setVisibility(View.GONE);
            }
            // 设置头像
            if (!TextUtils.isEmpty(data.getS_avatar())
                    && !(data.getS_avatar().equals(OkHttpNetManager.getInstance().defaultAvatar))) {
                // The sender's avatar is loaded only when it is non-empty and differs from the
                // network manager's defaultAvatar value; otherwise defaultAvatarURL is loaded
                // instead.
                ImageLoader.getInstance().displayImage(
                        data.getS_avatar(),
                        holder.mAvatarView,
                        ImageLoadOptions.LOADING_OPTIONS);
            } else {
                ImageLoader.getInstance().displayImage(
                        OkHttpNetManager.getInstance().defaultAvatarURL, holder.mAvatarView,
                        ImageLoadOptions.LOADING_OPTIONS);
            }
        } else {
            // Mirrors the branch above for the receiver: the dot follows S_status, and the avatar
            // comes from R_avatar with the same default fallback.
            if (data.getS_status() == 0) {
                // 未读
                holder.mPointView.setVisibility(View.VISIBLE);
            } else {
                holder.mPointView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getR_avatar())
                    && !(data.getR_avatar().equals(OkHttpNetManager.getInstance().defaultAvatar))) {
                ImageLoader.getInstance().displayImage(
                        data.getR_avatar(),
                        holder.mAvatarView,
                        ImageLoadOptions.LOADING_OPTIONS);
            } else {
                ImageLoader.getInstance().displayImage(
                        OkHttpNetManager.getInstance().defaultAvatarURL, holder.mAvatarView,
                        ImageLoadOptions.LOADING_OPTIONS);
            }
        }
        return rootView;
    }

    public static class ViewHolder {
        ImageView mAvatarView, mPointView;
        TextView mDateVIew, mUserIdView, mMessageView;
    }
}
