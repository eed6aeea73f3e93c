/*
 * Binds goods rows that show coupon, price, sales count, title and image, plus an optional corner
 * label chosen by the type given at construction. Type 3 labels each row with its rank, types 2
 * and 4 show a fixed featured label, and other types hide the label.
 */
package com.velvivan.hzm.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.TaoGoodsData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TaokeContentAdapter extends BaseQuickAdapter<TaoGoodsData, BaseViewHolder> {

    int type = 0;

    public TaokeContentAdapter(int type) {
        super(R.layout.listview_item_taokecontent, null);
        this.type = type;
    }

    public TaokeContentAdapter() {
        this(0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaoGoodsData tg) {
        String quan = String.valueOf(tg.getG_coupon());
        // A one-character coupon text gets a trailing space, so 5 shows as 券￥5 plus a space while
        // 20 stays 券￥20.
        baseViewHolder.setText(R.id.tv_quan, "券￥" + (quan.length() > 1 ? quan : (quan + " ")));
        baseViewHolder.setText(R.id.tv_price_quanhou, "￥" + Util.doubleTrans(tg.getG_price(), 0));
        baseViewHolder.setText(R.id.tv_buynum,String.valueOf(tg.getG_sales_num()));

        String title = tg.getG_name();
        // A missing name is shown as empty text.
        if (title == null) title = "";
        baseViewHolder.setText(R.id.tv_goods_title,title);


        if (type == 3){
            baseViewHolder.setVisible(R.id.tv_jinxuan,true);
            // Rank is the holder's adapter position plus one, so the first row reads TOP1.
            baseViewHolder.setText(R.id.tv_jinxuan,"TOP" + (baseViewHolder.getAdapterPosition() + 1));
        } else {
            baseViewHolder.setText(R.id.tv_jinxuan,"精选");
            if (type == 2 || type == 4) {
                baseViewHolder.setVisible(R.id.tv_jinxuan, true);
            } else {
                baseViewHolder.setVisible(R.id.tv_jinxuan, false);
            }
        }
        ImageLoader.getInstance().displayImage(tg.getG_img(),(ImageView)baseViewHolder.getView(R.id.iv_goods), ImageLoadOptions.LOADING_OPTIONS_TAOKE);
    }


}
