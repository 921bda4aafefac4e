/*
 * Provides a loading and empty-state panel that inflates one layout holding a progress bar, a hint
 * block (image, message and retry button) and a scroll view for a caller-supplied loading view.
 * The two-argument constructor reads XML attributes into fields for colors, texts and drawables,
 * which the handle methods read later. handleProgress, handleSuccess, the failure and no-data
 * handlers and handleCustomLoadView each decide which of these parts is visible. initView must run
 * before any setter, because the setters write straight to the inflated child views.
 */
package com.brivivo.app.commonlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivo.app.commonlib.R;
import com.brivivo.app.commonlib.view.baseloading.IBaseLoading;
import com.brivivo.app.commonlib.view.baseloading.SizeChangeLinearLayout;

/**
 * 基础的Loading View，可根据各个界面设置不同的样式
 */
public class BaseLoadingView extends LinearLayout implements IBaseLoading {
    // 提示显示的_图标
    private ImageView mIvHintImg;
    /**
     * Hint block with the image, message and retry button; only handleNoData passes true to
     * setNeedRelayout.
     */
    private SizeChangeLinearLayout mLLNoDataHint;
    /**
     * -1 means no resource id was set, so the handlers fall back to a string or a library
     * resource.
     */
    private int hintNoDataMsgId = -1;
    private int hintNoDataImgId = -1;
    // 判断是否开始_动画
    private boolean isAnimStart = true;

    // View事件
    private View.OnClickListener mRetryListener;
    /**
     * Replaced only by a non-empty retry string from the attributes.
     */
    private String btnText = "重新加载";
    private TextView mTvNoData;
    private TextView mTvRetry;
    /**
     * These three defaults are replaced in the constructor only by non-empty attribute strings.
     */
    private String hintNetWorkError = "网络出错啦，点击重新加载";
    private String hintRequestError = "加载失败，点击重新加载";
    private String hintNoData = "暂时还没有内容哦";
    /**
     * Used by the handlers only while hintNoDataMsgId is still -1.
     */
    private String hintNoDataMsg;
    private String mLoadingText;
    private ProgressBar mTvLoadingHint;
    /**
     * A null drawable here makes the handlers fall back to a library icon or background.
     */
    private Drawable mNoDataDrawable;
    private Drawable mReqDrawable;
    private Drawable mNetDrawable;
    private Drawable mRetryDrawable;
    private FrameLayout mParentLayout;
    private ScrollView mScrollView;
    private FrameLayout mCustView;

    /**
     * Inflates the children but reads no attributes, so every text and image keeps its default.
     */
    public BaseLoadingView(Context context) {
        super(context);
        initView();
    }

    public BaseLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run first, because every setter below dereferences an inflated child view.
        initView();
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.common_lib_baseloading, 0, 0);
        try {
            mLoadingText = array.getString(R.styleable.common_lib_baseloading_common_lib_loadingText);
            setBaseLoadingText(mLoadingText);

            // Runs before setClickDrawable, so the tint lands on the layout's own retry background
            // and not on a custom retry drawable.
            setBgColor(array.getColor(R.styleable.common_lib_baseloading_common_lib_background, getResources().getColor(R.color.common_lib_light_white)));

            setClickDrawable(array.getDrawable(R.styleable.common_lib_baseloading_common_lib_retry_drawable));
            setClickbtnTextColor(array.getColor(R.styleable.common_lib_baseloading_common_lib_retry_text_color,
                    getResources().getColor(R.color.common_lib_color_333333)));
            setClickBtnText(array.getString(R.styleable.common_lib_baseloading_common_lib_retry_string));
            setNoDataTextColor(array.getColor(R.styleable.common_lib_baseloading_common_lib_no_data_text_color,
                    getResources().getColor(R.color.common_lib_gray)));

            // The attribute is read twice; a missing or empty value keeps the built-in default
            // text.
            if (!TextUtils.isEmpty(array.getString(R.styleable.common_lib_baseloading_common_lib_hint_request_error))){
                hintRequestError = array.getString(R.styleable.common_lib_baseloading_common_lib_hint_request_error);
            }
            if (!TextUtils.isEmpty(array.getString(R.styleable.common_lib_baseloading_common_lib_hint_network_error))){
                hintNetWorkError = array.getString(R.styleable.common_lib_baseloading_common_lib_hint_network_error);
            }
            if (!TextUtils.isEmpty(array.getString(R.styleable.common_lib_baseloading_common_lib_hint_no_data))){
                hintNoData = array.getString(R.styleable.common_lib_baseloading_common_lib_hint_no_data);
            }

            // Missing attributes store null, which selects the library icons in the handlers.
            setNetWorkErrorImg(array.getDrawable(R.styleable.common_lib_baseloading_common_lib_hint_network_error_img));
            setRequestErrorImg(array.getDrawable(R.styleable.common_lib_baseloading_common_lib_hint_request_error_img));
            setNoDataImg(array.getDrawable(R.styleable.common_lib_baseloading_common_lib_hint_no_data_img));
            // A null drawable is ignored, so the layout's own indeterminate drawable stays in
            // place.
            setProgressImage(array.getDrawable(R.styleable.common_lib_baseloading_common_lib_progress_img));

        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            array.recycle();
        }
    }

    private void setNoDataTextColor(@ColorInt int color) {
        mTvNoData.setTextColor(color);
    }


    private void setNoDataImg(Drawable drawable) {
        mNoDataDrawable = drawable;
    }

    private void setRequestErrorImg(Drawable drawable) {
        mReqDrawable = drawable;
    }

    private void setNetWorkErrorImg(Drawable drawable) {
        mNetDrawable = drawable;
    }

    @Override
    public void setBaseLoadingText(String baseLoadingText) {
    }

    private void setClickBtnText(String retryStr) {
        // Null or empty input keeps the current button text.
        if (TextUtils.isEmpty(retryStr)) {
            return;
        }

        btnText = retryStr;
        mTvRetry.setText(btnText);
    }

    private void setClickbtnTextColor(@ColorInt int color) {
        mTvRetry.setTextColor(color);
    }

    /**
     * 设置图片
     */
    private void setClickDrawable(Drawable drawable) {
        // Kept so the failure handlers can apply it again, since they otherwise reset the retry
        // background to the library one.
        mRetryDrawable = drawable;
        if (mRetryDrawable != null) {
            mTvRetry.setBackgroundDrawable(mRetryDrawable);
        }

    }

    /**
     * 设置背景颜色
     */
    private void setBgColor(@ColorInt int color) {
        mParentLayout.setBackgroundColor(color);
        // Fills the retry background shape with the panel color; a null background is skipped.
        GradientDrawable myGrad = (GradientDrawable) mTvRetry.getBackground();
        if (null != myGrad) {
            myGrad.setColor(color);
        }
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and can
        // be found by id below.
        inflater.inflate(R.layout.common_lib_baseloading, this, true);
        mLLNoDataHint = (SizeChangeLinearLayout) findViewById(R.id.ll_no_data_hint);
        mTvLoadingHint = (ProgressBar) findViewById(R.id.progress_bar);
        mTvNoData = (TextView) findViewById(R.id.text_nodate);
        mTvRetry = (TextView) findViewById(R.id.text_retry);
        mIvHintImg = (ImageView) findViewById(R.id.img_nodate);
        mParentLayout = (FrameLayout) findViewById(R.id.parent_layout);
        mScrollView = (ScrollView) findViewById(R.id.comm_scroll_view);
        mCustView = (FrameLayout) findViewById(R.id.load_skeleton_screen);
    }


    /**
     * 加载进度条的显示
     */
    private void showProgress(boolean flag) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space.
        mTvLoadingHint.setVisibility(flag ? VISIBLE : GONE);
    }

    @Override
    public void setProgressImage(@DrawableRes int resId) {
        mTvLoadingHint.setIndeterminateDrawable(getResources().getDrawable(resId));
    }

    @Override
    public void setProgressImage(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        mTvLoadingHint.setIndeterminateDrawable(drawable);
    }

    @Override
    public void setHintImage(int drawable) {
        // Stored so handleNoData and handleCustom apply this image again, and shown at once as
        // well.
        this.hintNoDataImgId = drawable;
        mIvHintImg.setImageResource(hintNoDataImgId);
    }

    @Override
    public void setHintMessage(String hintMsg) {
        // Shown now, but the handlers prefer hintNoDataMsgId once it is set, and that id is never
        // cleared.
        hintNoDataMsg = hintMsg;
        mTvNoData.setText(hintNoDataMsg);
    }

    @Override
    public void setHintMessage(@StringRes int hintMsgId) {
        hintNoDataMsgId = hintMsgId;
        mTvNoData.setText(hintNoDataMsgId);
    }

    @Override
    public void setRetryListener(final View.OnClickListener retryListener) {
        // Each call replaces any listener from setCustomRetryListener and the other way round;
        // null keeps the current listener.
        mRetryListener = retryListener;
        if (mRetryListener != null) {
            mTvRetry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRetryListener.onClick(view);
                    // After the caller's handler runs, the panel returns to the loading look by
                    // itself: progress shown, hint hidden.
                    showProgress(true);
                    mLLNoDataHint.setVisibility(GONE);
                }
            });
        }

    }

    @Override
    public void setCustomRetryListener(final View.OnClickListener retryListener) {
        if (retryListener != null) {
            mTvRetry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only forwards the click; the panel stays as it is until the caller invokes a
                    // handle method.
                    retryListener.onClick(view);
                }
            });
        }

    }

    @Override
    public void handleSuccess() {
        // Hides the whole panel together with its progress bar.
        setVisibility(View.GONE);
        showProgress(false);
    }


    @Override
    public void handleRequestFailed() {

        mLLNoDataHint.setNeedRelayout(false);
        // Hides any view added by handleCustomLoadView.
        mScrollView.setVisibility(GONE);
        setVisibility(View.VISIBLE);
        // With no request-error image from the attributes, the library no-content icon is used.
        if (mReqDrawable == null) {
            mIvHintImg.setImageResource(R.drawable.icon_no_content);
        } else {
            mIvHintImg.setImageDrawable(mReqDrawable);
        }
        mLLNoDataHint.setVisibility(View.VISIBLE);
        showProgress(false);
        mTvNoData.setText(hintRequestError);
        mTvRetry.setVisibility(View.VISIBLE);
        mTvRetry.setEnabled(true);
        // Set again in every failure state, so a background from setClickRoundBackGround lasts
        // only until the next failure.
        if (mRetryDrawable != null) {
            mTvRetry.setBackgroundDrawable(mRetryDrawable);
        } else {
            mTvRetry.setBackgroundResource(R.drawable.common_lib_btn_retry_bg);
        }
        // Laid out again because the image, text and visibility all changed.
        mLLNoDataHint.requestLayout();
    }

    @Override
    public void handleNetworkFailed() {
        // Same steps as handleRequestFailed, but with the network icon and network message.
        mLLNoDataHint.setNeedRelayout(false);
        mScrollView.setVisibility(GONE);
        setVisibility(View.VISIBLE);
        if (mNetDrawable == null) {
            mIvHintImg.setImageResource(R.drawable.icon_no_wifi);
        } else {
            mIvHintImg.setImageDrawable(mNetDrawable);
        }
        mLLNoDataHint.setVisibility(View.VISIBLE);
        showProgress(false);
        mTvNoData.setText(hintNetWorkError);
        mTvRetry.setVisibility(View.VISIBLE);
        mTvRetry.setEnabled(true);
        if (mRetryDrawable != null) {
            mTvRetry.setBackgroundDrawable(mRetryDrawable);
        } else {
            mTvRetry.setBackgroundResource(R.drawable.common_lib_btn_retry_bg);
        }
        mLLNoDataHint.requestLayout();
    }

    @Override
    public void handleNoData() {
        // The only state that passes true here.
        mLLNoDataHint.setNeedRelayout(true);
        mScrollView.setVisibility(GONE);
        setVisibility(View.VISIBLE);
        mLLNoDataHint.setVisibility(View.VISIBLE);
        showProgress(false);
        // The no-data state offers no retry.
        mTvRetry.setVisibility(View.GONE);

        // An image from setHintImage is applied again. Otherwise a drawable from the attribute wins
        // over the library icon.
        if (hintNoDataImgId == -1) {
            if (mNoDataDrawable == null) {
                mIvHintImg.setImageResource(R.drawable.icon_no_content);
            } else {
                mIvHintImg.setImageDrawable(mNoDataDrawable);
            }
        } else {
            mIvHintImg.setImageResource(hintNoDataImgId);
        }

        // Precedence is resource id, then string, then default: after setHintMessage("a") and then
        // setHintMessage(R.string.b), this shows b.
        if (TextUtils.isEmpty(hintNoDataMsg) && hintNoDataMsgId == -1) {
            mTvNoData.setText(hintNoData);
        } else if (hintNoDataMsgId != -1) {
            mTvNoData.setText(hintNoDataMsgId);
        } else {
            mTvNoData.setText(hintNoDataMsg);
        }
        mLLNoDataHint.requestLayout();
    }

    @Override
    public void handleCustom() {
        // Unlike handleNoData, this ignores the no-data drawable attribute and leaves the retry
        // background as it is.
        mLLNoDataHint.setNeedRelayout(false);
        mScrollView.setVisibility(GONE);
        setVisibility(View.VISIBLE);
        if (hintNoDataImgId == -1) {
            mIvHintImg.setImageResource(R.drawable.icon_no_content);
        } else {
            mIvHintImg.setImageResource(hintNoDataImgId);
        }
        mLLNoDataHint.setVisibility(View.VISIBLE);
        showProgress(false);
        if (TextUtils.isEmpty(hintNoDataMsg) && hintNoDataMsgId == -1) {
            // With no message set, the fallback is the network-error text, not the no-data text.
            mTvNoData.setText(hintNetWorkError);
        } else if (hintNoDataMsgId != -1) {
            mTvNoData.setText(hintNoDataMsgId);
        } else {
            mTvNoData.setText(hintNoDataMsg);
        }
        mTvRetry.setVisibility(View.VISIBLE);
        mTvRetry.setEnabled(true);
        mLLNoDataHint.requestLayout();
    }


    @Override
    public void handleProgress() {
        // Changes only the children; the panel's own visibility is left as it was.
        showProgress(true);
        mLLNoDataHint.setVisibility(View.GONE);
        mScrollView.setVisibility(GONE);
    }

    @Override
    public void setClickText(String text) {
        mTvRetry.setText(text);
    }

    @Override
    public void setClickText(@StringRes int resId) {
        mTvRetry.setText(resId);
    }

    @Override
    public void setClickTextColor(@ColorRes int colorRes) {
        // Takes a color resource and resolves it here, unlike setClickbtnTextColor, which takes a
        // resolved color int.
        mTvRetry.setTextColor(getContext().getResources().getColor(colorRes));

    }

    @Override
    public void setClickRoundBackGround(int resId) {
        // Lasts until a failure handler sets the retry background again.
        mTvRetry.setBackgroundDrawable(getContext().getResources().getDrawable(resId));
    }

    public void handleCustomLoadView(View view){
        // Null is ignored; otherwise the old custom view is removed first, so the holder keeps a
        // single child.
        if (view != null) {
            // Shows the custom view in place of the hint block and progress bar; the panel's own
            // visibility is not changed.
            mScrollView.setVisibility(VISIBLE);
            mLLNoDataHint.setVisibility(GONE);
            mTvLoadingHint.setVisibility(GONE);
            mCustView.removeAllViews();
            mCustView.addView(view);
        }
    }
}
