/*
 * Shows the chosen images in a grid with an extra add cell, using a GridView inflated from a
 * layout. Each setter, and every measure pass, stores its value in a field and then calls
 * notifyAdapter. That method builds a fresh ImgMngAdapter from all current fields and installs it,
 * so the last value set is the one used. Clicking the add cell opens an image-choose dialog from
 * the hosting Activity, and clicking an image opens a preview. Detaching from the window clears
 * the adapter and drops the add and chooser callbacks.
 */
package com.brivivo.app.commonlib.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brivivo.app.commonlib.R;
import com.brivivo.app.commonlib.gallery.LocalImageHelper;
import com.brivivo.app.commonlib.util.CompactViewUtil;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.util.ImageChooseDialogUtil;
import com.brivivo.app.commonlib.view.imagechoose.ImgMngAdapter;
import com.lzy.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

public class ChooseImgView extends LinearLayout implements ImgMngAdapter.OnItemClickListener {
    private GridView mRecyclerView;
    private ImgMngAdapter mImageMngAdapter;
    private int spanCount = 3;
    private int resourceId = 0;
    private List<String> imgList = new ArrayList<>();
    /**
     * Static, so this limit is shared by every ChooseImgView: setting it on one view changes it
     * for all of them.
     */
    private static int maxCount = 16;
    /**
     * Item height in pixels; it stays 240 until onMeasure derives it from the measured width.
     */
    private float itemHeight = 240;
    /**
     * Both spacings are held in pixels: XML values come from getDimension, and the setters convert
     * from dp.
     */
    private float verticalSpacing = DensityUtils.dp2px(getContext(), 10);
    private float horizontalSpacing = DensityUtils.dp2px(getContext(), 10);
    private boolean mEnabled = true;

    /**
     * This constructor inflates the grid through initView() but reads no XML attributes.
     */
    public ChooseImgView(Context context) {
        super(context);
        initView();
    }

    public ChooseImgView(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
        //这里的侧嫩个参数是依照xml中命名同意添加前缀名common_lib_
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attr, R.styleable.common_lib_choose_img, 0, 0);
        try {
            // The attribute defaults are 16 images and 3 columns; setMaxCount also pushes the
            // limit to the ImagePicker singleton.
            maxCount = typedArray.getInt(R.styleable.common_lib_choose_img_common_lib_max_count, 16);
            setMaxCount(maxCount);

            spanCount = typedArray.getInt(R.styleable.common_lib_choose_img_common_lib_span_count, 3);
            setSpanCount(spanCount);

            verticalSpacing = typedArray.getDimension(R.styleable.common_lib_choose_img_common_lib_item_verticalSpacing, DensityUtils.dp2px(getContext(), 10));
            horizontalSpacing = typedArray.getDimension(R.styleable.common_lib_choose_img_common_lib_item_horizontalSpacing, DensityUtils.dp2px(getContext(), 10));
            // The spacings are read after the two setters have already rebuilt the adapter, so it
            // is rebuilt once more to apply them.
            notifyAdapter();
        } finally {
            typedArray.recycle();
        }
    }

    public ChooseImgView(Context context, AttributeSet attr, int defStyleRes) {
        super(context, attr, defStyleRes);
        initView();
    }

    /*** 设置图片选择项的背景图片
     * @param resourceId
     */

    public void setAddHintImg(int resourceId) {
        this.resourceId = resourceId;
        notifyAdapter();
    }

    /*** 设置图片选择项的点击事件
     * @param onAddItemClickListener
     */
    public void setOnAddItemClickListener(OnAddItemClickListener onAddItemClickListener) {
        this.mOnAddItemClickListener = onAddItemClickListener;
    }

    /*** 设置图片选择项删除事件
     * @param onItemRemoveClickListener
     */
    public void setOnItemRemoveClickListener(OnItemRemoveClickListener onItemRemoveClickListener) {
        mOnItemRemoveClickListener = onItemRemoveClickListener;
    }

    /***
     * 设置图片竖直方向间隔
     * dp
     *
     * @param verticalSpacing
     */


    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = DensityUtils.dp2px(getContext(), verticalSpacing);
        notifyAdapter();
    }

    /***
     * 设置图片水平方向间隔 dp
     *
     * @param horizontalSpacing
     */


    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = DensityUtils.dp2px(getContext(), horizontalSpacing);
        notifyAdapter();
    }

    /***
     * 是否能编辑
     *
     * @param isEnabled
     */
    public void setEditEnabled(boolean isEnabled) {
        this.mEnabled = isEnabled;
        notifyAdapter();
    }

    //初始化GridView布局文件
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_lib_recyclerview, this, true);
        mRecyclerView = findViewById(R.id.recycler_view);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width left after spanCount - 1 gaps of the vertical spacing is split evenly across
        // the columns, and the height keeps a 1.3 ratio. For example, width 1080, 3 columns and 30
        // px spacing give (1080 - 60) / 3 = 340, and 340 / 1.3 gives a height of 261.
        double itemWidth = (getMeasuredWidth() - (spanCount - 1) * verticalSpacing) / spanCount;
        itemHeight = (int) (itemWidth / 1.3);
        // This rebuilds the adapter on every measure pass, so the new item height reaches the
        // cells.
        notifyAdapter();
    }

    /***
     * 设置图片显示列数
     *
     * @param spanCount
     */

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        notifyAdapter();
    }

    /**
     * A new adapter built from imgList replaces the previous one on every call. Its listeners,
     * size, add image, enabled state and limit are all taken from the current fields.
     */
    private void notifyAdapter() {
        int dp = DensityUtils.dp2px(getContext(), 10);
        mImageMngAdapter = new ImgMngAdapter(imgList);
        mImageMngAdapter.setOnItemRemoveOnClickListener(mOnItemRemoveClickListener);
        mImageMngAdapter.setOnItemClickListener(this);
        mImageMngAdapter.notifyItemWH(itemHeight);
        mImageMngAdapter.notifyAddImg(resourceId);
        mImageMngAdapter.notifyEnabled(mEnabled);
        mImageMngAdapter.notifyImageLimit(maxCount);
        mRecyclerView.setNumColumns(spanCount);
        // The GridView gets each spacing less 10dp, so the default of 10dp gives the GridView a
        // gap of 0.
        mRecyclerView.setVerticalSpacing((int) verticalSpacing - dp);
        mRecyclerView.setHorizontalSpacing((int) horizontalSpacing - dp);
        mRecyclerView.setAdapter(mImageMngAdapter);
        // Records the current image count with LocalImageHelper, keyed by this view; an empty list
        // gives 0.
        LocalImageHelper.getInstance().setCurrentSize(this, imgList != null ? imgList.size() : 0);
        mImageMngAdapter.notifyDataSetChanged();
    }

    /*** 设置图片选择最大值
     * @param maxCount
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        ImagePicker.getInstance().setSelectLimit(maxCount);
        notifyAdapter();
    }

    /*** 设置图片集合
     * @param imgList
     */
    public void setImgDataList(List<String> imgList) {
        // This needs an adapter, which exists only after a setter or onMeasure has run.
        mImageMngAdapter.notifiData(imgList);
    }

    /*** 获取图片集合
     * @return
     */

    public List<String> getChooseImgList() {
        // Returns null only before any adapter has been built.
        if (mImageMngAdapter != null) {
            return mImageMngAdapter.getChooseImgList();
        }
        return null;
    }

    public void clearListData() {
        mImageMngAdapter.clearListData();
    }

    private ImageChooseDialogUtil.DoChooseImage chooseImg;
    private OnAddItemClickListener mOnAddItemClickListener;
    private OnItemRemoveClickListener mOnItemRemoveClickListener;

    public void setDoChooseImg(ImageChooseDialogUtil.DoChooseImage doChooseImage) {
        this.chooseImg = doChooseImage;
    }

    @Override
    public void OnItemClick(int position) {
        LocalImageHelper.getInstance().setCurrentSize(this, imgList != null ? imgList.size() : 0);
        // A position equal to the count of chosen images is the add cell. With two images at
        // positions 0 and 1, position 2 is the add cell.
        if (position == mImageMngAdapter.getChooseImgList().size()) {
            if (mOnAddItemClickListener != null) {
                mOnAddItemClickListener.onAddItemClick();
            }
            // The dialog needs an Activity. With any other context, only the add listener runs.
            if (getContext() instanceof Activity) {
                //有外部业务回调使用外部的选择图片功能，否则使用内部的选择图片功能
                if (chooseImg != null) {
                    ImageChooseDialogUtil.getInstance().showDialog((Activity) getContext(), maxCount, chooseImg);
                } else {
                    ImageChooseDialogUtil.getInstance().showDialog((Activity) getContext(), maxCount, new ImageChooseDialogUtil.DoChooseImage() {
                        @Override
                        public void goCamera(Activity context) {
                            ImageChooseDialogUtil.getInstance().goSystemCamera(context);
                        }

                        @Override
                        public void goImageAlbum(Activity context) {
                            ImageChooseDialogUtil.getInstance().goSystemAlbum(context);
                        }
                    });
                }
            }
        } else {
            // Any other position opens the preview at that index over the adapter's current list.
            CompactViewUtil.gotoImagePreView(getContext(), position, mImageMngAdapter.getChooseImgList());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, the add listener and the custom chooser are null. A later add click
        // then falls back to the system camera and album unless setDoChooseImg is called again.
        if (mImageMngAdapter != null) {
            mImageMngAdapter.deeplyClear();
        }
        if (mOnAddItemClickListener != null) {
            mOnAddItemClickListener = null;
        }
        if (chooseImg != null) {
            chooseImg = null;
        }
    }

    public interface OnAddItemClickListener {
        void onAddItemClick();
    }

    public interface OnItemRemoveClickListener {
        void onItemRemoveClick(int position);
    }

    public GridView getGrdiView() {
        return mRecyclerView;
    }


}
