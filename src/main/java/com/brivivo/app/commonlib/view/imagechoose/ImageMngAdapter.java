/*
 * Shows a caller-owned list of image paths in a grid and adds one extra "add" cell at position
 * mImageList.size(). Every cell is sized to 1.3 times itemHeight in width and itemHeight in
 * height. Photos load through Glide from a URL or a file. Each cell's tag holds its path, or null
 * for the add cell, and the click and long-click listeners pass that tag on. The remove button and
 * notifiData change the list in place, and getChooseImgList returns that same list.
 */
package com.brivivo.app.commonlib.view.imagechoose;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivivo.app.commonlib.R;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.List;

/**
 * RecyclerView adapter for picked images plus a trailing add button, which hides once the list
 * reaches the selection limit that the caller set in the shared ImagePicker.
 */
public class ImageMngAdapter extends RecyclerView.Adapter<ImageMngAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by reference with the caller. Removals and appends done here show up in the caller's
     * list.
     */
    private List<String> mImageList;
    // 是否可编辑
    private boolean editable = false;

    /**
     * Used as a pixel size in the layout params. The default of 100 gives cells of 130 by 100.
     */
    private float itemHeight = 100f;
    private Context mContext;
    /**
     * 0 means the add cell shows id_photo_upload.
     */
    private int resourceId = 0;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public ImageMngAdapter(List<String> imageList) {
        mImageList = imageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 4708, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        // Saved here and used by the Glide calls in onBindViewHolder.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_lib_rv_img_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Set once per holder when it is created. The data comes from the tag written during bind,
        // so it stays current when the holder is recycled.
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4714, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemClick(v, v.getTag());
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View v) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4715, new Class[]{View.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Consumes the long click only when a listener is set.
                if (onRecyclerViewItemClickListener != null) {
                    onRecyclerViewItemClickListener.onItemLongClick(v, v.getTag());
                    return true;
                }
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4709, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For example, itemHeight 100 gives 130 by 100, and 75.5 gives (int)98.15 = 98 by 75.
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams((int) (itemHeight * 1.3), (int) itemHeight);
        holder.itemView.setLayoutParams(layoutParams);

        // The position just past the list is the add cell, which is stretched with FIT_XY. Photos
        // are cropped to fill the cell.
        if (position == mImageList.size()) {
            holder.mItemImg.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            holder.mItemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        if (position == mImageList.size()) {
            if (resourceId == 0) {
                Glide.with(mContext)
                        .load(R.drawable.id_photo_upload)
                        .override((int) (itemHeight * 1.3), (int) itemHeight)
                        .into(holder.mItemImg);
            } else {
                Glide.with(mContext)
                        .load(resourceId)
                        .override((int) (itemHeight * 1.3), (int) itemHeight)
                        .into(holder.mItemImg);
            }

            holder.mItemRemoveImg.setVisibility(View.GONE);
            // A null tag tells the click listener that the add cell was tapped.
            holder.itemView.setTag(null);

        } else {
            holder.mItemRemoveImg.setVisibility(View.VISIBLE);
            final String imagePath = mImageList.get(position);
            holder.itemView.setTag(imagePath);
            if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                Glide.with(mContext)
                        .load(Uri.parse(imagePath))
                        .override((int) (itemHeight * 1.3), (int) itemHeight)
                        .into(holder.mItemImg);
            } else {
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(imagePath)))
                        .override((int) (itemHeight * 1.3), (int) itemHeight)
                        .into(holder.mItemImg);
            }

            holder.mItemRemoveImg.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4716, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Removes by value, so if the same path appears twice, only the first copy
                    // goes.
                    mImageList.remove(imagePath);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4710, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The add cell drops out only when the list size equals the ImagePicker limit exactly. For
        // example, with a limit of 9, nine images give 9 cells and three images give 4 cells.
        if (mImageList.size() == ImagePicker.getInstance().getSelectLimit()) {
            return ImagePicker.getInstance().getSelectLimit();
        } else {
            return mImageList != null ? mImageList.size() + 1 : 1;
        }
    }

    public void notifiData(List<String> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4711, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Appends without checking for duplicates.
        mImageList.addAll(data);
        notifyDataSetChanged();
    }

    public List<String> getChooseImgList() {
        return mImageList;
    }

    public void notifyItemWH(float itemH) {
        if (PatchProxy.proxy(new Object[]{new Float(itemH)}, this, changeQuickRedirect, false, 4712, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.itemHeight = itemH;
        // The new height applies to every cell as it is bound again.
        notifyDataSetChanged();
    }

    public void deeplyClear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4713, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears only the ImagePicker selection. mImageList and the grid stay as they are.
        ImagePicker.getInstance().clearSelectedImages();
    }

    public void notifyAddImg(int resourceId) {
        // Does not notify, so the new drawable shows only the next time the add cell is bound.
        this.resourceId = resourceId;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mItemLayout;
        ImageView mItemImg;
        ImageView mItemRemoveImg;

        public ViewHolder(View view) {
            super(view);
            mItemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
            mItemImg = (ImageView) view.findViewById(R.id.item_img);
            mItemRemoveImg = (ImageView) view.findViewById(R.id.item_remove);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        onRecyclerViewItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, Object data);

        void onItemLongClick(View view, Object data);

    }
}
