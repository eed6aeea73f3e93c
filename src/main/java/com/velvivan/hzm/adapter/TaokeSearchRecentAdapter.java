/*
 * Lists recent search strings, each with a delete button that removes its row and then reports the
 * removed position to an optional listener. clear empties the list at once.
 */
package com.velvivan.hzm.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvivan.hzm.R;

import java.util.List;

public class TaokeSearchRecentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ItemRemoveListener itemRemoveListener;

    public void setItemRemoveListener(ItemRemoveListener itemRemoveListener) {
        this.itemRemoveListener = itemRemoveListener;
    }

    public TaokeSearchRecentAdapter(List<String> list) {
        super(R.layout.listview_item_taoke_search_recent, list);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_search_content, s);
        baseViewHolder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because earlier removals shift rows. A
                // negative value means the holder is no longer bound, so the click is ignored.
                int position = baseViewHolder.getAdapterPosition();
                if (position < 0) return;
                remove(position);
                // Runs after the removal, so the listener sees a list that is already one item
                // shorter.
                if (null != itemRemoveListener) itemRemoveListener.itemRemove(position);
            }
        });
    }

    public interface ItemRemoveListener {
        /**
         * 根据position删除对应的item，通知删除的接口回调
         * @param position 删除的item的位置
         */
        void itemRemove(int position);
    }

    public void clear() {
        this.getData().clear();
        notifyDataSetChanged();
    }
}
