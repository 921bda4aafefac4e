/*
 * Shows a two-column grid of ID-card image slots backed by an IdCardChooseAdapter, which holds
 * each slot's URL, default label and default image. The slot count comes from the max-count styled
 * attribute or from setMaxCount. A tap on a slot's upload or edit button stores its index in
 * mPosition and passes it to OnAddImageClick; the host then picks an image and calls
 * setImageUrl(url), which fills that stored slot. A tap on a filled slot goes to
 * OnPreviewImageClick or, if none is set, opens the built-in preview. onMeasure recomputes the
 * item width for the adapter, and detaching clears both listeners.
 */
package com.brivivo.app.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import com.brivivo.app.commonlib.R;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.CompactViewUtil;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.view.idcardChoose.IdCardChooseAdapter;
import com.brivivo.app.commonlib.view.idcardChoose.TextStyleModel;
import com.brivivo.app.commonlib.view.imagechoose.SimpleGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IdCardChooseView extends SimpleGridView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Owns the slot data; most setters below write through it and then call notifyDataSetChanged
     * so the grid redraws.
     */
    private IdCardChooseAdapter mAdapter;
    /**
     * Slot count, 4 unless the XML attribute or setMaxCount changes it; the default-text and
     * default-image setters reject arrays of any other length.
     */
    private int maxCount = 4;
    private GridView mGridView;
    /**
     * Starting width only; each onMeasure pass replaces it with half of the space left after
     * padding and the column gap.
     */
    private int mItemWidth = 160;
    private int mHorizontalSpacing = DensityUtils.dp2px(getContext(), 25);
    private OnAddImageClick mAddImageClick;
    /**
     * Index of the slot whose upload or edit button was tapped last; setImageUrl(String) writes
     * there, so it stays 0 until a tap.
     */
    private int mPosition;
    private OnPreviewImageClick mPreviewImageClick;
    private boolean isPreview = false;

    public IdCardChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run at this point, so maxCount holds 4 and serves as the
        // fallback when the attribute is absent.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.common_lib_IdCardChooseView, defStyleAttr, 0);
        maxCount = ta.getInt(R.styleable.common_lib_IdCardChooseView_common_lib_id_card_max_count, maxCount);

        ta.recycle();
        // Runs after the attribute is read so the adapter is built with the final slot count.
        init();
    }

    public IdCardChooseView(Context context) {
        this(context, null);
    }

    public IdCardChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // When the Robust patch proxy reports the call as handled, the body is skipped; the same
        // guard opens the methods below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4548, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mGridView = this;
        mAdapter = new IdCardChooseAdapter(maxCount);
        // Two columns with one horizontal gap; onMeasure relies on exactly this layout when it
        // halves the remaining width.
        mGridView.setNumColumns(2);
        mGridView.setHorizontalSpacing(mHorizontalSpacing);
        mGridView.setVerticalSpacing(DensityUtils.dp2px(getContext(), 11));
        mGridView.setAdapter(mAdapter);
        setPadding(DensityUtils.dp2px(getContext(), 15),
                DensityUtils.dp2px(getContext(), 0),
                DensityUtils.dp2px(getContext(), 15),
                DensityUtils.dp2px(getContext(), 15));

        mAdapter.setItemClick(new IdCardChooseAdapter.IdCardChooseItemClick() {
            @Override
            public void onUploadClick(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 4563, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Stored so that a later setImageUrl(String) fills this slot.
                mPosition = position;
                if (mAddImageClick != null) {
                    mAddImageClick.onClick(position);
                }
            }

            @Override
            public void onEditClick(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 4564, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Edit takes the same path as upload, so the host gets the same callback for
                // replacing an image as for adding one.
                mPosition = position;
                if (mAddImageClick != null) {
                    mAddImageClick.onClick(position);
                }
            }

            @Override
            public void onImagePreview(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 4565, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                String[] urls = mAdapter.getImageUrl();
                // An empty slot has no URL, so tapping it opens no preview.
                if (urls[position] == null) {
                    return;
                }
                if (mPreviewImageClick != null) {
                    mPreviewImageClick.onPreview(position);
                } else {
                    // With no preview listener, only the tapped image is shown, so the preview
                    // starts at index 0 of that single-item list.
                    List<String> images = new ArrayList<>();
                    images.add(mAdapter.getImageUrl()[position]);
                    CompactViewUtil.gotoImagePreView(getContext(), 0, images);
                }

            }
        });
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 4549, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example at density 3: width 1080, a 75 px gap and 45 px padding on each side give (1080
        // - 75 - 45 - 45) / 2 = 457 px per item.
        mItemWidth = (getMeasuredWidth() - mHorizontalSpacing - getPaddingLeft() - getPaddingRight()) / 2;
        mAdapter.setItemWidth(mItemWidth);
    }


    /**
     * Call this before setDefaultText or setDefaultImage, because they check the array length
     * against this value.
     */
    public void setMaxCount(int maxCount) {
        if (PatchProxy.proxy(new Object[]{maxCount}, this, changeQuickRedirect, false, 4550, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        this.maxCount = maxCount;
        if (mAdapter != null) {
            mAdapter.setMaxCount(maxCount);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setDefaultText(String[] defaultText) {
        if (PatchProxy.proxy(new Object[]{defaultText}, this, changeQuickRedirect, false, 4551, new Class[]{String[].class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or wrongly sized array only shows a short toast and leaves the adapter's labels
        // unchanged; for example, three labels with maxCount 4 are rejected.
        if (defaultText == null || defaultText.length != maxCount) {
            T.showShort(getContext(), "默认文字数量必须和最大显示数量一致");
            return;
        }
        mAdapter.setDefalutText(defaultText);
        mAdapter.notifyDataSetChanged();
    }

    public void setDefaultText(List<TextStyleModel> defaultText) {
        if (PatchProxy.proxy(new Object[]{defaultText}, this, changeQuickRedirect, false, 4552, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same length rule as the array form, applied to labels that carry color and size.
        if (defaultText == null || defaultText.size() != maxCount) {
            T.showShort(getContext(), "默认文字数量必须和最大显示数量一致");
            return;
        }
        mAdapter.setDefalutText(defaultText);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a label model for the list form of setDefaultText; the values are stored as given,
     * with no check here.
     */
    public TextStyleModel obtainTextStyle(String text, int textColor, int colorStart, int colorEnd, int textSize) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text, textColor, colorStart, colorEnd, textSize}, this, changeQuickRedirect, false, 4553, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, TextStyleModel.class);
        if (proxyResult.isSupported) {
            return (TextStyleModel) proxyResult.result;
        }
        TextStyleModel item = new TextStyleModel();
        item.setLabel(text);
        item.setColor(textColor);
        item.setColorStart(colorStart);
        item.setColorEnd(colorEnd);
        item.setTextSize(textSize);
        return item;
    }

    /**
     * Sets only the label and leaves color, gradient and size at the model's own defaults.
     */
    public TextStyleModel obtainTextStyle(String text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 4554, new Class[]{String.class}, TextStyleModel.class);
        if (proxyResult.isSupported) {
            return (TextStyleModel) proxyResult.result;
        }
        TextStyleModel item = new TextStyleModel();
        item.setLabel(text);
        return item;
    }

    public void setDefaultImage(int[] id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 4555, new Class[]{int[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule as setDefaultText: one image resource per slot, or nothing is applied.
        if (id == null || id.length != maxCount) {
            T.showShort(getContext(), "默认图片数量必须和最大显示数量一致");
            return;

        }
        mAdapter.setDefaultImage(id);
    }

    /**
     * Copies the adapter's URL array into a new list, one entry per slot in slot order, with null
     * for slots without an image; returns an empty list if there is no adapter.
     */
    public List<String> getImageUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4556, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<String> imageList = new ArrayList<>();
        if (mAdapter != null) {
            Collections.addAll(imageList, mAdapter.getImageUrl());
        }
        return imageList;
    }

    public void setAddImageClick(OnAddImageClick addImageClick) {
        this.mAddImageClick = addImageClick;
    }

    public void setPreviewImageClick(OnPreviewImageClick previewImageClick) {
        this.mPreviewImageClick = previewImageClick;
    }

    /**
     * Fills the slot stored from the last upload or edit tap, so call it after OnAddImageClick has
     * fired.
     */
    public void setImageUrl(String imageUrl) {
        if (PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 4557, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the upper end is checked: an mPosition past the last slot is ignored.
        if (mAdapter != null && mAdapter.getImageUrl().length - 1 >= mPosition) {
            mAdapter.getImageUrl()[mPosition] = imageUrl;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param imageUrl 图片地址
     * @param position 修改的下标
     */
    public void setImageUrl(String imageUrl, int position) {
        if (PatchProxy.proxy(new Object[]{imageUrl, position}, this, changeQuickRedirect, false, 4558, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the one-argument form, this does not depend on mPosition; indices past the last
        // slot are ignored.
        if (mAdapter != null && mAdapter.getImageUrl().length - 1 >= position) {
            mAdapter.getImageUrl()[position] = imageUrl;
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setImageUrls(List<String> imageUrls) {
        if (PatchProxy.proxy(new Object[]{imageUrls}, this, changeQuickRedirect, false, 4559, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list is ignored, so this call never empties the slots.
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }

        // The list becomes a new array handed to the adapter, which takes its URLs in list order.
        mAdapter.setImageUrl(imageUrls.toArray(new String[0]));

        mAdapter.notifyDataSetChanged();
    }

    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4560, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.clearData();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Notifies the adapter and drops both listeners, so a view that is attached again needs
        // setAddImageClick and setPreviewImageClick called again.
        if (mAdapter != null) {
            mAdapter.onDetached();
        }
        if (mAddImageClick != null) {
            mAddImageClick = null;
        }
        if (mPreviewImageClick != null) {
            mPreviewImageClick = null;
        }
    }

    public void setIsPreview(boolean isPreview) {
        // The boolean is boxed as a Byte for the proxy's argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(isPreview ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4562, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.isPreview = isPreview;
        if (mAdapter != null) {
            mAdapter.setIsPreview(isPreview);
        }
    }

    /**
     * Receives the slot index for both upload and edit taps.
     */
    public interface OnAddImageClick {
        void onClick(int position);
    }

    /**
     * When set, it replaces the built-in single-image preview; it is called only for slots that
     * hold a URL.
     */
    public interface OnPreviewImageClick {
        void onPreview(int position);
    }


}
