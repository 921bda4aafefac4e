/*
 * Grid adapter for a fixed number of ID-card photo slots, where getCount is mMaxCount. Each slot
 * shows a label from mDefaultTextStyleModels. It also shows either the photo from mImageUrl, which
 * is a remote URL if it starts with "http" and a local file path otherwise, or a default drawable
 * from mDefaultImage. The upload and edit buttons show according to whether the slot has a photo
 * and whether preview mode is on. Clicks come back to this adapter, which reads the slot index
 * from view tags and passes it to IdCardChooseItemClick. Call setItemWidth before the grid lays
 * out, because a width of 0 gives the image zero size.
 */
package com.brivivo.app.commonlib.view.idcardChoose;

import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivo.app.commonlib.R;
import com.brivivo.app.commonlib.util.image.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IdCardChooseAdapter extends BaseAdapter implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The default of 4 is always overwritten, because the only constructor assigns maxCount.
     */
    private int mMaxCount = 4;
    /**
     * Holds one path per slot, and a null entry means the slot is empty. An array passed to
     * setImageUrl can differ in length from mMaxCount, so getView checks the index before reading.
     */
    private String[] mImageUrl;
    private List<TextStyleModel> mDefaultTextStyleModels;
    /**
     * Slots past the end of this array use id_photo_default as the placeholder when a photo is
     * loading. When the slot is empty, no default image is loaded.
     */
    private int[] mDefaultImage = {R.drawable.ic_default_id_card_positive, R.drawable.ic_default_id_card_opposite, R.drawable.ic_default_handheld_positive, R.drawable.ic_default_handheld_opposite};
    private IdCardChooseItemClick mItemClick;
    private int mItemWidth;
    /**
     * In preview mode both the upload and edit buttons are hidden.
     */
    private boolean isPreview = false;

    public IdCardChooseAdapter(int maxCount) {
        mMaxCount = maxCount;
        mImageUrl = new String[maxCount];
        mDefaultTextStyleModels = new ArrayList<>();
        // Always installs four labels, whatever maxCount is. With maxCount 6, slots 4 and 5 show
        // the fallback label text.
        setDefalutText(new String[]{"身份证正面照", "身份证反面照", "手持身份证正面", "手持身份证反面"});
    }

    @Override
    public int getCount() {
        return mMaxCount;
    }

    @Override
    public String getItem(int position) {
        // Always returns null, because getView reads the arrays directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4702, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // Inflates a new view only when there is no view to recycle. Otherwise it reuses the
        // ViewHolder stored in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_lib_id_card_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams params = holder.mImageView.getLayoutParams();
        params.width = mItemWidth;
        // Keeps an 8:5 frame using integer maths. For example, a width of 320 gives a height of
        // 200.
        params.height = mItemWidth * 5 / 8;
        holder.mImageView.setLayoutParams(params);
        // True when there is no label for this position. For example, with 4 labels, position 4
        // gives 3 < 4.
        if (mDefaultTextStyleModels.size() - 1 < position) {
            holder.mTextLabl.setText("请设置默认文字");
        } else {
            TextStyleModel textStyleModel = mDefaultTextStyleModels.get(position);
            if (textStyleModel.isColorful()) {
                SpannableString ss = new SpannableString(textStyleModel.getLabel());
                // Colour and size (in dip, because of the true flag) are applied only to the range
                // from colorStart to colorEnd. The rest of the label keeps the TextView's own
                // style.
                ss.setSpan(new ForegroundColorSpan(textStyleModel.getColor()), textStyleModel.getColorStart(), textStyleModel.getColorEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new AbsoluteSizeSpan(textStyleModel.getTextSize(), true), textStyleModel.getColorStart(), textStyleModel.getColorEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTextLabl.setText(ss);
            } else {
                holder.mTextLabl.setText(textStyleModel.getLabel());
            }
        }

        // Checks the array length as well as the entry, so a short array from setImageUrl never
        // throws here.
        if (mImageUrl != null && mImageUrl.length - 1 >= position && mImageUrl[position] != null) {
            holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Rounded corners come from GlideRoundTransform with 5.0F. The slot's default drawable
            // serves as both the placeholder and the error image.
            Glide.with(parent.getContext())
                    .load(mImageUrl[position].startsWith("http") ? Uri.parse(mImageUrl[position]) : Uri.fromFile(new File(mImageUrl[position])))
                    .transform(new GlideRoundTransform(parent.getContext(), 5.0F))
                    .placeholder(mDefaultImage.length - 1 < position ? R.drawable.id_photo_default : mDefaultImage[position])
                    .error(mDefaultImage.length - 1 < position ? R.drawable.id_photo_default : mDefaultImage[position])
                    .into(holder.mImageView);
            if (!isPreview) {
                holder.mUpload.setVisibility(View.GONE);
                holder.mEdit.setVisibility(View.VISIBLE);
            } else {
                holder.mUpload.setVisibility(View.GONE);
                holder.mEdit.setVisibility(View.GONE);
            }
        } else {
            holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Skips the load when the slot has no default entry or the entry is 0.
            if (mDefaultImage.length - 1 >= position && mDefaultImage[position] != 0) {
                Glide.with(parent.getContext())
                        .load(mDefaultImage[position])
                        .transform(new GlideRoundTransform(parent.getContext(), 5.0F))
                        .placeholder(mDefaultImage[position])
                        .error(mDefaultImage[position])
                        .into(holder.mImageView);
            }
            // An empty slot shows upload outside preview mode. A filled slot shows edit instead.
            if (!isPreview) {
                holder.mUpload.setVisibility(View.VISIBLE);
                holder.mEdit.setVisibility(View.GONE);
            } else {
                holder.mUpload.setVisibility(View.GONE);
                holder.mEdit.setVisibility(View.GONE);
            }
        }

        // The image view uses a keyed tag, while upload and edit use the plain tag. onClick reads
        // each one back the same way. Listeners are set again on every bind, so a recycled view
        // always reports its current position.
        holder.mImageView.setTag(R.id.common_lib_id_card_choose_tag, position);
        holder.mUpload.setTag(position);
        holder.mEdit.setTag(position);
        holder.mUpload.setOnClickListener(this);
        holder.mEdit.setOnClickListener(this);
        holder.mImageView.setOnClickListener(this);
        return convertView;
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4703, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Routes by view id. If no listener is set, the click is dropped.
        int id = v.getId();
        if (id == R.id.item_image) {
            if (mItemClick != null) {
                mItemClick.onImagePreview((Integer) v.getTag(R.id.common_lib_id_card_choose_tag));
            }
        } else if (id == R.id.item_upload) {
            if (mItemClick != null) {
                mItemClick.onUploadClick((Integer) v.getTag());
            }
        } else if (id == R.id.item_edit) {
            if (mItemClick != null) {
                mItemClick.onEditClick((Integer) v.getTag());
            }
        }
    }

    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4704, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Discards every path, including an array given through setImageUrl, and leaves all
        // mMaxCount slots empty.
        mImageUrl = new String[mMaxCount];
        notifyDataSetChanged();
    }

    public void setItemClick(IdCardChooseItemClick itemClick) {
        mItemClick = itemClick;
    }

    /**
     * 默认文字
     *
     * @param strings
     */
    public void setDefalutText(String[] strings) {
        if (PatchProxy.proxy(new Object[]{strings}, this, changeQuickRedirect, false, 4705, new Class[]{String[].class}, Void.TYPE).isSupported) {
            return;
        }
        // A null array is ignored, and the previous labels stay in place.
        if (strings != null) {
            if (mDefaultTextStyleModels != null) {
                mDefaultTextStyleModels.clear();
            }
            for (String text : strings) {
                TextStyleModel textStyleModel = new TextStyleModel();
                textStyleModel.setLabel(text);
                mDefaultTextStyleModels.add(textStyleModel);
            }
        }
    }

    public void setDefalutText(List<TextStyleModel> textStyleModels) {
        // Keeps the caller's list itself, so later changes the caller makes show up at the next
        // bind.
        mDefaultTextStyleModels = textStyleModels;
    }

    /**
     * 默认背景图片
     *
     * @param resId
     */
    public void setDefaultImage(int[] resId) {
        mDefaultImage = resId;
    }

    public void setImageUrl(String[] strings) {
        // Does not refresh the grid, so the caller must call notifyDataSetChanged.
        mImageUrl = strings;
    }

    public void setMaxCount(int maxCount) {
        // Clears every existing path and does not notify. The grid changes size only after
        // notifyDataSetChanged.
        mMaxCount = maxCount;
        mImageUrl = new String[maxCount];
    }

    public void setItemWidth(int itemWidth) {
        mItemWidth = itemWidth;
    }

    public String[] getImageUrl() {
        // Returns the internal array, so writing into it changes what the next bind shows.
        return mImageUrl;
    }

    public int[] getDefaultImage() {
        return mDefaultImage;
    }

    private static class ViewHolder {
        // 响应区
        ImageView mImageView;
        TextView mUpload;
        TextView mEdit;
        TextView mTextLabl;
        RelativeLayout mItemImageLayout;

        public ViewHolder(View groupView) {
            mImageView = (ImageView) groupView.findViewById(R.id.item_image);
            mUpload = (TextView) groupView.findViewById(R.id.item_upload);
            mEdit = (TextView) groupView.findViewById(R.id.item_edit);
            mTextLabl = (TextView) groupView.findViewById(R.id.item_text_label);
            mItemImageLayout = (RelativeLayout) groupView.findViewById(R.id.item_image_layout);
        }
    }

    public void onDetached() {
        // Drops the listener, so any later clicks do nothing.
        if (mItemClick != null) {
            mItemClick = null;
        }
    }

    public void setIsPreview(boolean preview) {
        isPreview = preview;
    }

    public interface IdCardChooseItemClick {
        void onImagePreview(int index);

        void onUploadClick(int index);

        void onEditClick(int index);
    }
}
