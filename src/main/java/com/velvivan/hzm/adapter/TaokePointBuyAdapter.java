/*
 * Binds goods rows with coupon, price, sales count, title and a large image, and switches each row
 * between a not-yet-started look and a selling look by its isstart flag.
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

public class TaokePointBuyAdapter extends BaseQuickAdapter<TaoGoodsData, BaseViewHolder> {
    public TaokePointBuyAdapter() {
        super(R.layout.listview_item_taoke_point_buy,null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaoGoodsData tg) {
        String quan = String.valueOf(tg.getG_coupon());
        // A one-character coupon text gets a trailing space, for example 5 becomes ￥5 followed by
        // a space.
        baseViewHolder.setText(R.id.tv_quan, "￥" + (quan.length() > 1 ? quan : (quan + " ")));
        baseViewHolder.setText(R.id.tv_price_quanhou, "￥" + Util.doubleTrans(tg.getG_price(), 0));
        baseViewHolder.setText(R.id.tv_buynum,String.valueOf(tg.getG_sales_num()));

        String title = tg.getG_name();
        if (title == null) title = "";
        baseViewHolder.setText(R.id.tv_goods_title,title);
        // isstart 0 shows the upcoming icon and hides the sales count and its caption; 1 does the
        // reverse; any other value hides all three.
        baseViewHolder.setVisible(R.id.iv_next_sell,tg.getIsstart() == 0);
        baseViewHolder.setVisible(R.id.tv_buynum,tg.getIsstart() == 1);
        baseViewHolder.setVisible(R.id.tv_buynum_title,tg.getIsstart() == 1);
        ImageLoader.getInstance().displayImage(tg.getG_img(),(ImageView)baseViewHolder.getView(R.id.iv_goods), ImageLoadOptions.LOADING_OPTIONS_TAOKE_BIG);
    }
}
