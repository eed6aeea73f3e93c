/*
 * Binds rows that show a red packet range, a new marker and a watcher count, from a list given at
 * construction. The red packet and watcher texts are blank when their part of the data is null.
 * clear empties the backing list and redraws.
 */
package com.velvivan.hzm.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivan.hzm.R;
import com.velvivan.hzm.data.JuHuaSuanData;

import java.util.List;

public class TaokeJuHuaSuanAdapter extends BaseQuickAdapter<JuHuaSuanData, BaseViewHolder> {

    public TaokeJuHuaSuanAdapter(List<JuHuaSuanData> list) {
        super(R.layout.listview_item_taoke_juhuasuan,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JuHuaSuanData juHuaSuanData) {
        JuHuaSuanData.ExtendData edata = juHuaSuanData.getExtend();
        if (edata != null){
            // Red packet range is given as "min_max" in cents
            String text = edata.getFlsHb();
            try{
                String s[] = text.split("_");
                // Both values are divided by 100, so 500_1000 shows as 5.0-10.0.
                double d1 = Double.valueOf(s[0]) / 100;
                double d2 = Double.valueOf(s[1]) / 100;
                baseViewHolder.setText(R.id.tv_hongbao,d1 + "-" + d2);
            } catch (Exception e){
                // Any failure, such as a null value, a missing underscore or non-numeric parts,
                // falls back to the raw text; a null value shows as the word null.
                baseViewHolder.setText(R.id.tv_hongbao,"" + text);
            }
        } else
            baseViewHolder.setText(R.id.tv_hongbao,"");

        baseViewHolder.setVisible(R.id.iv_new,juHuaSuanData.isNew());

        JuHuaSuanData.RemindData rmData = juHuaSuanData.getRemind();
        if (rmData != null){
            baseViewHolder.setText(R.id.tv_hongbao_weiguan,"围观" + rmData.getRemindNum() + "人");
        } else
            baseViewHolder.setText(R.id.tv_hongbao_weiguan,"");
    }

    public void clear() {
        this.getData().clear();
        notifyDataSetChanged();
    }
}
