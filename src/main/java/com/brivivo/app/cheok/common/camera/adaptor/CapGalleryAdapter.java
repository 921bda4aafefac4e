/*
 * Feeds a Gallery with thumbnails of image files given by path. Each cell is an 80 dp wide frame
 * holding a centre-cropped image and a delete icon at the top end. refreshData and the delete icon
 * both change the list and then go through notifyDataChanged, which redraws the gallery and then
 * calls the OnRefreshGallery listener if one is set.
 */
package com.brivivo.app.cheok.common.camera.adaptor;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.brivivo.app.commonlib.util.DensityUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 拍照页面底部的照片画廊：显示已拍照片的缩略图，右上角的删除按钮从列表中移除该照片。
 * 列表变化（刷新或删除）后回调OnRefreshGallery，由页面更新照片计数。
 */
public class CapGalleryAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so a delete also removes the path from the
     * caller's list.
     */
    private List<String> mImageList;
    private OnRefreshGallery mOnRefreshGallery;

    public CapGalleryAdapter(Context context, List<String> imageList) {
        mContext = context;
        mImageList = imageList;
    }

    public void setOnRefreshListener(OnRefreshGallery onRefreshGallery) {
        mOnRefreshGallery = onRefreshGallery;
    }

    public void refreshData(List<String> imageList) {
        mImageList = imageList;
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        notifyDataSetChanged();
        if (mOnRefreshGallery != null) {
            // The listener runs after notifyDataSetChanged, so by then getCount already reflects
            // the change.
            mOnRefreshGallery.onRefreshGallery();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mImageList == null ? 0 : mImageList.size();
    }

    @Override
    public String getItem(int position) {
        return mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when an earlier photo is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is built only when there is no recycled view; its ViewHolder is stored as the
        // tag so later calls can reuse its image views.
        if (convertView == null) {
            FrameLayout item = new FrameLayout(mContext);
            // Gallery.LayoutParams are used because the parent is a Gallery; each cell is 80 dp
            // wide and fills the gallery's height.
            item.setLayoutParams(new Gallery.LayoutParams(DensityUtils.dp2px(mContext, 80), ViewGroup.LayoutParams.MATCH_PARENT));
            int padding = DensityUtils.dp2px(mContext, 4);
            item.setPadding(padding, padding, padding, padding);
            holder = new ViewHolder();
            holder.image = new ImageView(mContext);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(holder.image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.delete = new ImageView(mContext);
            holder.delete.setImageResource(android.R.drawable.ic_delete);
            int deleteSize = DensityUtils.dp2px(mContext, 20);
            item.addView(holder.delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
            item.setTag(holder);
            convertView = item;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The thumbnail is loaded from the file path on every call, because a recycled cell may
        // have shown a different photo.
        Glide.with(mContext).load(new File(mImageList.get(position))).centerCrop().into(holder.image);
        // The listener is replaced on every call, because a recycled cell now stands for this
        // position.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing by index shifts every later photo down one place, and notifyDataChanged
                // then redraws the cells with their new positions.
                mImageList.remove(position);
                notifyDataChanged();
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView image;
        ImageView delete;
    }

    public interface OnRefreshGallery {
        void onRefreshGallery();
    }
}
