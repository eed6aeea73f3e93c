/*
 * Binds hot goods rows with only a price, a title and an image, using the layout given to the
 * single-argument parent constructor.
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

public class TaokeHotAdapter extends BaseQuickAdapter<TaoGoodsData, BaseViewHolder> {
    public TaokeHotAdapter() {
        super(R.layout.listview_item_taoke_hot);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TaoGoodsData tg) {
        baseViewHolder.setText(R.id.tv_price_quanhou,"￥" + Util.doubleTrans(tg.getG_price(),0));
        String title = tg.getG_name();
        // A missing name is shown as empty text rather than passed on as null.
        if (title == null) title = "";
        baseViewHolder.setText(R.id.tv_goods_title,title);
        ImageLoader.getInstance().displayImage(tg.getG_img(),(ImageView)baseViewHolder.getView(R.id.iv_goods),ImageLoadOptions.LOADING_OPTIONS_TAOKE);
    }
}
