/*
 * Binds a list of BuyerData records to rows that show the account handle, platform icon, address,
 * contact, phone and a review-status line. Each row's child views are looked up once and kept in a
 * ViewHolder stored as the view tag. The holder also keeps the status colors, edit-icon visibility
 * and background the layout had when it was inflated. Every bind first resets the row to those
 * defaults, then walks a decision tree on getStatus(), getType() and getLevel_status(), plus the
 * address and hb sub-statuses, which overrides the status text and color, the reason line and the
 * edit icon. The reset must stay ahead of the tree, or recycled rows would keep the previous
 * item's overrides.
 */
package com.velvivan.hzm.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.BuyerData;
import com.velvivan.hzm.utils.TaskDataUtil;

public class BindBuyerAdapter extends  XwcBaseAdapter<BuyerData> {
    /**
     * Platform type given by the caller at construction; getView decides per item from
     * buyerData.getType() rather than from this field.
     */
    int mType;
    public BindBuyerAdapter(Context context, int type) {
        super(context);
        mType=type;
    }

    /**
     * Builds or recycles one row and fills it for the item at position; the result depends only on
     * that item, because the reset undoes whatever an earlier bind left on a recycled view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View myView = convertView;
        ViewHolder item;
        // A view with no tag is treated as unusable and re-inflated, so the cast in the else
        // branch always gets a holder built here.
        if (myView == null || myView.getTag() == null) {
            myView = mLayoutInflater.inflate(R.layout.listview_item_bindbuyer_new, null);
            item = new ViewHolder();
            item.mBuyerid = (TextView) myView.findViewById(R.id.tv_buyer);
            item.mStatus = (TextView) myView.findViewById(R.id.tv_status);
            item.mType=(ImageView)myView.findViewById(R.id.iv_type);
            item.mAddress=(TextView)myView.findViewById(R.id.tv_address);
            item.mTel=(TextView)myView.findViewById(R.id.tv_tel);
            item.mPerson=(TextView)myView.findViewById(R.id.tv_ctperson);
            item.mReason=(TextView)myView.findViewById(R.id.tv_reason);
            item.mEditIcon=(ImageView)myView.findViewById(R.id.iv_edit_icon);

            item.mLayout = (RelativeLayout)myView.findViewById(R.id.layout_content);
            item.mFreezeView=(ImageView)myView.findViewById(R.id.iv_freeze);
            // Defaults are read right after inflation, before any bind has changed them, so the
            // per-bind reset always returns the row to its layout-defined look.
            item.mDefaultStatusColors = item.mStatus.getTextColors();
            item.mDefaultEditVisibility = item.mEditIcon.getVisibility();
            Drawable bg = item.mLayout.getBackground();
            // Only the ConstantState is kept so that each bind can build a fresh drawable from it.
            // The frozen branch replaces the background and changes its alpha, and a new copy
            // undoes that without touching the saved state. A layout with no background stores
            // null and is reset to none.
            item.mDefaultBackground = bg == null ? null : bg.getConstantState();

            myView.setTag(item);
        } else {
            item = (ViewHolder) myView.getTag();
        }
        BuyerData buyerData = (BuyerData) getItem(position);

        // The address line joins province, city, county and street with no separators between
        // them.
        item.mAddress.setText(String.format("收货地址:%s%s%s%s", buyerData.getProvince(), buyerData.getCity(), buyerData.getCounty(), buyerData.getAddress()));
        // The contact falls back to getCname() when getReceivename() is null or empty.
        item.mPerson.setText(String.format("联系人:%s", TextUtils.isEmpty(buyerData.getReceivename()) ? buyerData.getCname() : buyerData.getReceivename()));
        item.mTel.setText(String.format("手机:%s", buyerData.getTel()));
        item.mBuyerid.setText(buyerData.getTbuser());
        // The server-supplied status string is the default text; only branches below that set text
        // replace it, so status 0 and any unmatched combination keep it.
        item.mStatus.setText(buyerData.getStatusString());
        item.mType.setImageDrawable(TaskDataUtil.getPlatDrawableBindBuyer(buyerData.getType()));
        // Reset block: status color, edit icon, reason line, background and freeze overlay all
        // return to defaults before the status tree runs.
        item.mStatus.setTextColor(item.mDefaultStatusColors);
        item.mEditIcon.setVisibility(item.mDefaultEditVisibility);
        item.mReason.setVisibility(View.GONE);
        item.mLayout.setBackgroundDrawable(item.mDefaultBackground == null ? null : item.mDefaultBackground.newDrawable());
        item.mFreezeView.setVisibility(View.GONE);



        // Status 1 branches on platform type (1, 3, or anything else) and then on
        // getLevel_status(). A combination that no branch matches keeps the reset defaults and the
        // getStatusString() text.
        if (buyerData.getStatus() == 1) {
            if(buyerData.getType()==1){
            if (buyerData.getLevel_status() == 0) {
                item.mStatus.setText("账号通过,资料待完善");
                item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                item.mEditIcon.setVisibility(View.VISIBLE);
            } else if (buyerData.getLevel_status() == 1) {
                item.mStatus.setText("账号通过,完善资料审核中");
                item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                item.mEditIcon.setVisibility(View.VISIBLE);
            } else if (buyerData.getLevel_status() == 2) {
                // Both the historical order id and the category must be non-empty; if either is
                // missing, the row shows the attributes-incomplete text instead of checking
                // address or hb status.
                if(!TextUtils.isEmpty(buyerData.getTbhisorderid())&&(!TextUtils.isEmpty(buyerData.getTbcategory()))){
                    // Address status is checked before hb status, so a pending or rejected address
                    // hides the hb state. For example, recaddr 1 with hb 2 shows the
                    // address-review text, not approval.
                    if(buyerData.getRecaddr_status()==1) {
                        item.mStatus.setText("账号通过,收货信息审核中");
                        item.mReason.setVisibility(View.GONE);
                        item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
                        item.mEditIcon.setVisibility(View.VISIBLE);
                    }else if(buyerData.getRecaddr_status()==2){
                        item.mStatus.setText("账号通过,收货信息审核未通过");
                        item.mReason.setVisibility(View.VISIBLE);
                        item.mReason.setText("收货信息审核未通过原因："+buyerData.getRecaddr_reason());
                        item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
                        item.mEditIcon.setVisibility(View.VISIBLE);
                    }else   if (buyerData.getHb_status() == 1) {
                        item.mStatus.setText("账号通过,花呗图片审核中");
                        item.mReason.setVisibility(View.GONE);

                        item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
                        item.mEditIcon.setVisibility(View.VISIBLE);
                    } else if (buyerData.getHb_status() == 2) {
                        // For type 1, only this path reaches full approval: level 2, both fields
                        // filled, address status neither 1 nor 2, and hb status 2. It is also the
                        // only type-1 path that hides the edit icon, apart from level 5.
                        item.mStatus.setText("审核通过");
                        item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_item_bindbuyer));
                        item.mEditIcon.setVisibility(View.GONE);
                    } else if (buyerData.getHb_status() == 3) {
                        item.mStatus.setText("账号通过,花呗图片未通过");
                        item.mReason.setVisibility(View.VISIBLE);
                        item.mReason.setText("花呗图片未通过原因："+buyerData.getReason());
                        item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
                        item.mEditIcon.setVisibility(View.VISIBLE);
                    }}else{
                    item.mStatus.setText("账号通过，买号属性未完善");
                    item.mReason.setVisibility(View.GONE);
                    item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
                    item.mEditIcon.setVisibility(View.VISIBLE);
                }
            } else if (buyerData.getLevel_status() == 3) {
                // For type 1, level 3 means the submitted profile was rejected; in the fallback
                // type branch, level 3 means approved instead.
                item.mStatus.setText("账号通过,完善资料不符");
                item.mReason.setText("完善资料审核未通过原因："+buyerData.getReason());
                item.mReason.setVisibility(View.VISIBLE);
                item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                item.mEditIcon.setVisibility(View.VISIBLE);
            }  else if (buyerData.getLevel_status() == 4) {
                item.mStatus.setText("账号通过,淘气值过期");
                item.mReason.setVisibility(View.VISIBLE);
                // Here the reason is shown on its own, without a label prefix.
                item.mReason.setText(""+buyerData.getReason());
                item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                item.mEditIcon.setVisibility(View.VISIBLE);
            }else if (buyerData.getLevel_status() == 5) {
            item.mStatus.setText("账号通过,淘气值审核中");
            item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
            item.mEditIcon.setVisibility(View.GONE);
        }
            } else if(buyerData.getType()==3){
                if (buyerData.getLevel_status() == 0) {
                    item.mStatus.setText("账号通过,资料待完善");
                    item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                    item.mEditIcon.setVisibility(View.VISIBLE);
                } else if (buyerData.getLevel_status() == 1) {
                    item.mStatus.setText("账号通过,完善资料审核中");
                    item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                    item.mEditIcon.setVisibility(View.VISIBLE);
                } else if (buyerData.getLevel_status() == 2) {
                    int status = buyerData.getHb_status();//实名或白条状态
                    // Recognised values are 0 to 4 and 33. Any other value leaves the reset
                    // defaults and the server status text in place.
                    if (status == 0) {
                        item.mStatus.setText("账号通过，实名/白条信息未提交");

                        item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
                        item.mEditIcon.setVisibility(View.VISIBLE);
                        item.mReason.setVisibility(View.VISIBLE);
                        item.mReason.setText("未通过原因："+buyerData.getReason());
                    } else if (status == 1) {
                        item.mStatus.setText("账号通过，实名/白条信息审核中");
                        item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
                        item.mEditIcon.setVisibility(View.VISIBLE );
                        item.mReason.setVisibility(View.VISIBLE);
                        item.mReason.setText("未通过原因："+buyerData.getReason());
                    } else if (status == 2) {
                        item.mStatus.setText("账号通过，实名未认证,白条未开通");
                        item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
                        item.mEditIcon.setVisibility(View.VISIBLE);
                        item.mReason.setVisibility(View.VISIBLE);
                        item.mReason.setText("未通过原因："+buyerData.getReason());
                    } else if (status == 3) {//账号通过
                        item.mStatus.setText("账号通过，白条未开通");
                        item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
                        item.mEditIcon.setVisibility(View.VISIBLE);
                        item.mReason.setVisibility(View.VISIBLE);
                        item.mReason.setText("未通过原因："+buyerData.getReason());
                    } else if (status == 4) {//审核通过
                        item.mStatus.setText("审核通过");
                        item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_item_bindbuyer));
                        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for
                        // approval in the other branches.
                        item.mEditIcon.setVisibility(View.INVISIBLE);
                    }else if (status == 33) {
                        item.mStatus.setText("账号通过，白条审核中");
                        item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
                        item.mEditIcon.setVisibility(View.VISIBLE);
                        item.mReason.setVisibility(View.VISIBLE);
                        item.mReason.setText("未通过原因："+buyerData.getReason());
                    }
                }else if (buyerData.getLevel_status() == 4) {
                    item.mStatus.setText("账号通过,京享值过期");
                    item.mReason.setVisibility(View.VISIBLE);
                    item.mReason.setText("" + buyerData.getReason());
                    item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                    item.mEditIcon.setVisibility(View.VISIBLE);
                }else if (buyerData.getLevel_status() == 5) {
                    item.mStatus.setText("账号通过,京享值审核中");
                    item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_orange_item_bindbuyer));
                    item.mEditIcon.setVisibility(View.GONE);
                } else {
                    item.mStatus.setText("账号通过，完善资料不符");
                    item.mReason.setVisibility(View.VISIBLE);
                    item.mReason.setText("完善资料审核未通过原因："+buyerData.getReason());
                    item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                    item.mEditIcon.setVisibility(View.VISIBLE);
                }
            }else{
                // For platform types other than 1 and 3, only levels 3 and 4 change the row; other
                // levels keep the defaults.
                if(buyerData.getLevel_status() ==3){
                    item.mStatus.setText("审核通过");
                    item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifed_item_bindbuyer));
                    item.mEditIcon.setVisibility(View.GONE);
                }else if (buyerData.getLevel_status() == 4) {
                    item.mStatus.setText("账号通过,京享值过期");
                    item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
                    item.mEditIcon.setVisibility(View.VISIBLE);
                }
            }
        } else if (buyerData.getStatus() == 0) {
            item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
            item.mReason.setText(buyerData.getSort());
            item.mReason.setVisibility(View.VISIBLE);
            item.mEditIcon.setVisibility(View.VISIBLE);

        } else if (buyerData.getStatus() == 2) {
            item.mStatus.setText("账号未通过");
            item.mStatus.setTextColor(parent.getResources().getColor(R.color.textcolor_verifing_item_bindbuyer));
            item.mReason.setText("审核未通过原因："+buyerData.getReason());
            // A keyed tag is stored apart from the untagged holder slot, so the holder lookup on
            // later binds is unaffected.
            myView.setTag(myView.getId(), "审核未通过");

            item.mReason.setVisibility(View.VISIBLE);
            item.mEditIcon.setVisibility(View.VISIBLE);

        }else if (buyerData.getStatus() == 3) {
            // Frozen rows get a black background drawn at reduced opacity, a freeze overlay, and
            // no edit icon.
            item.mLayout.setBackgroundColor(parent.getResources().getColor(R.color.my_black));
            // Alpha 55 out of 255 is about 22% opacity. The next bind of this view restores the
            // saved background through the reset.
            item.mLayout.getBackground().setAlpha(55);
            item.mFreezeView.setVisibility(View.VISIBLE);
            item.mEditIcon.setVisibility(View.GONE);
        }

        return myView;
    }

    /**
     * Per-row cache of child views plus the layout defaults needed to undo status-specific changes
     * when the view is recycled.
     */
    private static class ViewHolder {
        RelativeLayout mLayout;
        TextView mBuyerid;
        TextView mStatus;
        ImageView mType;
        TextView mAddress;
        TextView mTel;
        TextView mPerson;
        TextView mReason;
        ImageView mEditIcon;
        ImageView mFreezeView;
        /**
         * Captured once at inflation and never modified afterwards; each bind copies from these.
         */
        ColorStateList mDefaultStatusColors;
        int mDefaultEditVisibility;
        Drawable.ConstantState mDefaultBackground;


    }

}
