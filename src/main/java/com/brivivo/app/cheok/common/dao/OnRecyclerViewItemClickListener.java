package com.brivivo.app.cheok.common.dao;

import android.view.View;

/**
 * RecyclerView列表项点击、长按回调
 */
public interface OnRecyclerViewItemClickListener {

    /**
     * @param itemView 被点击的列表项
     * @param data     列表项携带的数据（适配器放在itemView的tag里）
     */
    void onItemClick(View itemView, Object data);

    /**
     * 列表项长按，参数同onItemClick
     */
    void onItemLongClick(View itemView, Object data);
}
