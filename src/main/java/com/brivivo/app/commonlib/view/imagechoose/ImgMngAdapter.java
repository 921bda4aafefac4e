/*
 * Backs a grid of chosen images, held as a list of strings that are either http URLs or local file
 * paths, with an optional trailing "add" cell. getCount decides whether that extra cell exists,
 * and getView treats the cell whose position equals the list size as the add button and every
 * other cell as an image with a remove icon. A remove tap either goes to a registered listener or
 * edits the list itself, then writes maxCount back to the picker's selection limit. The adapter
 * keeps the caller's list rather than a copy, so changes made through it are visible to whoever
 * passed it in.
 */
package com.brivivo.app.commonlib.view.imagechoose;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivivo.app.commonlib.R;
import com.brivivo.app.commonlib.view.ChooseImgView;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;

import java.io.File;
import java.util.List;

public class ImgMngAdapter extends BaseAdapter{

    /**
     * Cell height in pixels; every image load requests a width 1.3 times this, so the default 120
     * requests 156 by 120.
     */
    private float itemHeight = 120f;
    private Context mContext;
    private List<String> mImageList;
    /**
     * Drawable shown in the add cell; 0 means the built-in upload drawable is used.
     */
    private int resourceId = 0;
    private String CHOOSE_TAG = "CHOOSE_TAG";
    /**
     * When false, no add cell is counted and all remove icons are hidden.
     */
    private boolean mEnabled = true;
    /**
     * Selection limit written back to the ImagePicker when an image is removed without a remove
     * listener.
     */
    private int maxCount = 16;

    public ImgMngAdapter(List<String> data){
        mImageList = data;
    }

    @Override
    public int getCount() {
        if(mEnabled){
            // when enabled, one extra cell is reserved for the "add image" button unless the limit is reached
            if(mImageList.size() == ImagePicker.getInstance().getSelectLimit()){
                // With the list full, for example a limit of 9 and 9 images, exactly 9 cells show
                // and none of them is the add cell.
                return ImagePicker.getInstance().getSelectLimit();
            }else{
                return mImageList != null?mImageList.size()+1:1;
            }
        }else{
            return mImageList != null?mImageList.size():0;
        }
    }

    @Override
    public Object getItem(int position) {
        return mImageList == null ? null:mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // The context used by Glide is taken only when a new row is inflated; recycled rows
            // keep the one already stored.
            mContext = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.common_lib_rv_img_item,parent,false);
            holder = new ViewHolder(convertView);
            // The holder is stored in the tag so recycled rows skip the view lookups.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Height is reapplied on each bind so a change made through notifyItemWH also reaches
        // recycled rows.
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) itemHeight));
        // The position equal to the list size is the add cell, stretched to fill; image cells are
        // cropped.
        if(position == mImageList.size()){
            holder.mItemImg.setScaleType(ImageView.ScaleType.FIT_XY);
        }else{
            holder.mItemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if(position == mImageList.size()){
            if(resourceId == 0) {
                Glide.with(mContext)
                        .load(R.drawable.id_photo_upload)
                        .override((int)(itemHeight*1.3), (int) itemHeight)
                        .into(holder.mItemImg);
            }else{
                Glide.with(mContext)
                        .load(resourceId)
                        .override((int)(itemHeight*1.3), (int) itemHeight)
                        .into(holder.mItemImg);
            }
            holder.mItemRemoveImg.setVisibility(View.GONE);
        }else{
            if(mEnabled){
                holder.mItemRemoveImg.setVisibility(View.VISIBLE);

            }else{
                holder.mItemRemoveImg.setVisibility(View.GONE);
            }
            String item = mImageList.get(position);
            // Strings starting with "http" load as network URIs; anything else is treated as a
            // local file path.
            if(item.startsWith("http")){
                Glide.with(mContext)
                        .load(Uri.parse(item))
                        .override((int)(itemHeight*1.3), (int) itemHeight)
                        .centerCrop()
                        .placeholder(R.drawable.id_photo_default)
                        .error(R.drawable.id_photo_default)
                        .into(holder.mItemImg);

            }else{
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(item)))
                        .override((int)(itemHeight*1.3), (int) itemHeight)
                        .centerCrop()
                        .placeholder(R.drawable.id_photo_default)
                        .error(R.drawable.id_photo_default)
                        .into(holder.mItemImg);

            }

        }
        // Both listeners are replaced on every bind so they capture this row's current position.
        holder.mItemRemoveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemRemoveClickListener != null){
                    onItemRemoveClickListener.onItemRemoveClick(position);
                }else{
                    ImagePicker.getInstance().setSelectLimit(maxCount);
                    // Removes the first string equal to the one at this position, so with
                    // duplicate paths the earliest copy goes.
                    mImageList.remove(mImageList.get(position));
                    notifyDataSetChanged();
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.OnItemClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Appends to the existing list rather than replacing it.
     */
    public void notifiData(List<String> data){
        mImageList.addAll(data);
        notifyDataSetChanged();
    }

    public List<String> getChooseImgList(){
        return mImageList;
    }

    public void notifyItemWH(float wh){
        itemHeight = wh;
        notifyDataSetChanged();
    }
    /**
     * Clears the picker's shared selection only; this adapter's list is left as it is.
     */
    public void deeplyClear(){
        ImagePicker.getInstance().clearSelectedImages();
    }

    public void notifyAddImg(int resourceId){
        // Stored without a refresh, so the add cell changes on the next redraw.
        this.resourceId = resourceId;
    }
    public void notifyEnabled(boolean enabled){
        mEnabled = enabled;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener{
        public void OnItemClick(int position);
    }

    public void notifyImageLimit(int limit){
        // Read only by the fallback remove path in getView.
        this.maxCount = limit;
    }
    private ChooseImgView.OnItemRemoveClickListener onItemRemoveClickListener;
    public void setOnItemRemoveOnClickListener(ChooseImgView.OnItemRemoveClickListener onItemRemoveClickListener){
        this.onItemRemoveClickListener = onItemRemoveClickListener;
    }

    private OnItemClickListener mOnItemClickListener;
    public class ViewHolder{
        RelativeLayout mItemLayout;
        ImageView mItemImg,mItemRemoveImg;

        ViewHolder(View view){
            mItemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
            mItemImg = (ImageView) view.findViewById(R.id.item_img);
            mItemRemoveImg = (ImageView) view.findViewById(R.id.item_remove);
        }
    }

    public void clearListData(){
        if(mImageList != null) {
            mImageList.clear();
        }
        notifyDataSetChanged();
    }
}
