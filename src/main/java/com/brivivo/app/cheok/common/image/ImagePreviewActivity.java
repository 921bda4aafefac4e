/*
 * Shows a swipeable, full-screen pager of images whose URLs, start page and options come from the
 * intent, with an optional web page docked below and an optional save-to-gallery button. onCreate
 * runs in a fixed order: bind views, read extras (which may add the web fragment), build one
 * ImageView per non-empty URL, create animations, then style the title bar. The pager adapter
 * loads each page with Glide and records the outcome per position in isLoadSuccess, which gates
 * saving. Only a successfully loaded page gets a tap handler, which toggles the title bar and web
 * panel. Orientation changes decide whether the web panel may show.
 */
package com.brivivo.app.cheok.common.image;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.SimpleViewPager;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.cheok.web.WebFragment;
import com.brivivo.app.cheok.web.util.WebCommonUtil;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.BitmapUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.mzule.activityrouter.annotation.Router;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Opened through the router path "common/image_preview"; callers pass the image list and options
 * as the intent extras read in getIntentData.
 */
@Router("common/image_preview")
public class ImagePreviewActivity extends BaseActivity {

    @BindView(R.id.vp_image)
    SimpleViewPager vpImage;
    @BindView(R.id.view_title_bar)
    TitleBar viewTitleBar;
    @BindView(R.id.web_container)
    FrameLayout mWebContainer;

    private ViewPageAdapter mVpAdapter;
    /**
     * Holds one ImageView per non-empty URL, at the same index as mUrls once initData has pruned
     * it; the adapter reuses these views instead of creating pages.
     */
    private List<ImageView> imageList;

    private int position;//预览的图片位置
    private List<String> mUrls;

    private boolean isResource;//是否来自资源图片

    private boolean canSave = false;
    /**
     * Starts equal to position but follows the page on every swipe; the save action reads it to
     * pick the URL.
     */
    private int imgPosition = 0;
    private String webPath; //web文件路径
    private int coverPosition;  //封面图片位置
    /**
     * Flipped by each image tap and read by initViewStatus, so a rotation keeps the panel hidden
     * if the user hid it.
     */
    private boolean mViewShowing = true; //标题栏和底部网页是否展示
    private Animation mTitleHiddenAnimation;
    private Animation mTitleShowAnimation;
    private Animation mWebHiddenAnimation;
    private Animation mWebShowAnimation;

    private boolean isOrientation = true; //true 竖屏；false 横屏
    /**
     * Keyed by pager position: absent until Glide reports, true once the image is ready, false on
     * failure.
     */
    private HashMap<Integer, Boolean> isLoadSuccess = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pre);
        // Binding must come first because getIntentData already changes mWebContainer's
        // visibility.
        ButterKnife.bind(this);
        getIntentData();
        initData();
        initAnimation();
        initView();

        // If the orientation is neither landscape nor portrait, isOrientation stays true and
        // initViewStatus is skipped.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isOrientation = false;
            initViewStatus();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isOrientation = true;
            initViewStatus();
        }
    }

    private void initAnimation() {
        // Offsets are fractions of the view's own height: the title slides from 0 to -1 (one full
        // height up) to hide, and the web panel from 0 to +1 (down); each takes 200 ms.
        mTitleHiddenAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        mTitleHiddenAnimation.setDuration(200);

        mTitleShowAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mTitleShowAnimation.setDuration(200);

        mWebHiddenAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);
        mWebHiddenAnimation.setDuration(200);

        mWebShowAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mWebShowAnimation.setDuration(200);
    }

    private void getIntentData() {
        // If this extra is missing, mUrls is null and initData leaves the pager empty.
        mUrls = getIntent().getStringArrayListExtra("EXTRA_IMAGE_URLS");
        position = getIntent().getIntExtra("EXTRA_IMAGE_URLS_POSITION", 0);
        imgPosition = getIntent().getIntExtra("EXTRA_IMAGE_URLS_POSITION", 0);
        coverPosition = getIntent().getIntExtra("EXTRA_IMAGE_COVER_POSITION", -1);
        isResource = getIntent().getBooleanExtra("EXTRA_IMAGE_TYPE", false);
        canSave = getIntent().getBooleanExtra("EXTRA_CAN_SAVE", false);
        webPath = getIntent().getStringExtra("EXTRA_BOTTOM_PATH");
        if(!TextUtils.isEmpty(webPath)){
            mWebContainer.setVisibility(View.VISIBLE);
            // A relative path such as "detail.html" becomes WEB_PREFIX + "detail.html"; a path
            // starting with "http" or the prefix is kept as is.
            if(!webPath.startsWith("http") && !webPath.startsWith(WebConstants.WEB_PREFIX)){
                webPath = WebConstants.WEB_PREFIX + webPath;
            }
            initWebFragment();
        }else{
            mWebContainer.setVisibility(View.GONE);
        }
    }
    /**
     * 展示条目对应的网页
     */
    private void initWebFragment() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.web_container);
        // After the activity is recreated, the FragmentManager already holds a fragment in this
        // container, so a second one is not added.
        if(fragment == null){
            fragment =  WebFragment.newInstance(0, WebCommonUtil.getLocalWebFilePath(webPath));
            manager.beginTransaction().add(R.id.web_container, fragment).commit();
            ((WebFragment)fragment).setBaseLoadVisibility(View.GONE);
        }
    }

    private void initData() {
        if (mUrls != null && mUrls.size() > 0) {
            imageList = new ArrayList<>();

            mVpAdapter = new ViewPageAdapter();

            // Empty URLs are removed through the iterator so that mUrls and imageList stay
            // index-aligned; for example ["a", "", "b"] becomes ["a", "b"] with two views.
            Iterator<String> iterator = mUrls.iterator();
            while (iterator.hasNext()) {
                String url = iterator.next();
                if (!TextUtils.isEmpty(url)) {
                    ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageList.add(imageView);
                } else {
                    iterator.remove();
                }
            }
            vpImage.setAdapter(mVpAdapter);
            vpImage.setCurrentItem(position);
            // With zero or one image the "n / total" title would carry no information, so it is
            // hidden.
            if (imageList.size() <= 1) {
                viewTitleBar.setTitleVisible(false);
            }
            vpImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The title shows a 1-based index; selecting page 2 of 5 shows "3 / 5".
                    viewTitleBar.setTitleText((position + 1) + " / " + imageList.size());
                    imgPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // onPageSelected does not fire for the initial page, so the title is set here once.
            viewTitleBar.setTitleText((position + 1) + " / " + imageList.size());
        }
    }

    private void initView() {
        viewTitleBar.setTitleColor(getResources().getColor(R.color.white));
        viewTitleBar.setBackgroundResource(R.color.cube_transparency_60);
        Drawable leftActionDrawable = ContextCompat.getDrawable(this, R.drawable.ic_back_white);
        leftActionDrawable.setBounds(0, 0, leftActionDrawable.getMinimumWidth(), leftActionDrawable.getMinimumHeight());
        viewTitleBar.setLeftActionDrawable(leftActionDrawable);
        viewTitleBar.setLeftActionTextColor(ContextCompat.getColor(this, R.color.white));
        viewTitleBar.setLeftActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The save button is added only when the caller allowed saving.
        if (canSave) {
            //添加右上角按钮
            viewTitleBar.setRightActionsVisible(true);
            ImageView ivRight = (ImageView) LayoutInflater.from(this).inflate(R.layout.view_titlebar_img_right, null);
            viewTitleBar.addMenuActionView(ivRight, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doRightClick();
                }
            });
        } else {
            viewTitleBar.setRightActionsVisible(false);
        }
    }

    @Override
    public void onBackPressed() {
        // Going straight to finish makes the back key use the same fade-out transition as the
        // title bar's back action.
        finish();
    }

    /**
     * 保存图片到相册
     */
    private void doRightClick() {
        // get returns null for a page that has never reported, and unboxing null would throw, so
        // the null check comes before the boolean test; for a page not yet loaded or failed, the
        // tap does nothing.
        if(isLoadSuccess != null && isLoadSuccess.get(imgPosition) != null && isLoadSuccess.get(imgPosition)){
            DialogUtil.getInstance().showProgressDialog(this, "保存中...");
            // The bitmap is fetched again from the current URL rather than taken from the
            // ImageView; both the success and error paths dismiss the progress dialog before
            // showing a toast.
            BitmapUtil.getBitmapFromURL(mUrls.get(imgPosition))
                    .subscribe(new SimpleSubScriber<Bitmap>() {
                        @Override
                        public void onNext(Bitmap bitmap) {
                            BitmapUtil.saveImageToGallery(ImagePreviewActivity.this, bitmap, R.string.app_name);
                            DialogUtil.getInstance().dismiss();
                            T.showImg(ImagePreviewActivity.this, R.drawable.ic_toast_success, "已保存到相册");
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.getInstance().dismiss();
                            T.showImg(ImagePreviewActivity.this, R.drawable.ic_toast_fail, "保存到相册失败");
                        }
                    });
        }
    }

    private void attachViewTapListener(ImageView imageView) {
        // The attacher adds zoom handling to the view and delivers taps, which toggle the title
        // bar and web panel.
        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float v, float v1) {
                // Hiding always hides the web panel, but showing restores it only in portrait and
                // only when a web path exists.
                if (mViewShowing) {
                    viewTitleBar.setVisibility(View.GONE);
                    viewTitleBar.startAnimation(mTitleHiddenAnimation);
                    mWebContainer.setVisibility(View.GONE);
                    mWebContainer.startAnimation(mWebHiddenAnimation);
                    ReportUtil.reportClick("c_picture_hideinfor");
                } else {
                    viewTitleBar.setVisibility(View.VISIBLE);
                    viewTitleBar.startAnimation(mTitleShowAnimation);
                    if(isOrientation && !TextUtils.isEmpty(webPath)){
                        mWebContainer.setVisibility(View.VISIBLE);
                        mWebContainer.startAnimation(mWebShowAnimation);
                    }
                }
                // The flag flips after the views change, so it always describes the state now on
                // screen.
                mViewShowing = !mViewShowing;
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the closing transition is a fade-out with no enter
        // animation.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The constant is read through an instance but is the static
        // Configuration.ORIENTATION_PORTRAIT.
        if (newConfig.orientation == getResources().getConfiguration().ORIENTATION_PORTRAIT) {
            isOrientation = true;
            initViewStatus();
        } else if (newConfig.orientation == getResources().getConfiguration().ORIENTATION_LANDSCAPE) {
            isOrientation = false;
            initViewStatus();
        }
    }

    /**
     * Sets only the web panel, never the title bar: it is visible in portrait when the info is
     * showing and a web path exists, and hidden otherwise. It reports "s_detail_picture_normal" in
     * the first case and "s_detail_picture_across" in every other case.
     */
    private void initViewStatus() {
        if (isOrientation) {
            if (mViewShowing) {
                if (!TextUtils.isEmpty(webPath)) {
                    mWebContainer.setVisibility(View.VISIBLE);
                }
                ReportUtil.reportClick("s_detail_picture_normal");
            } else {
                mWebContainer.setVisibility(View.GONE);
                ReportUtil.reportClick("s_detail_picture_across");
            }
        } else {
            mWebContainer.setVisibility(View.GONE);
            ReportUtil.reportClick("s_detail_picture_across");
        }
    }

    /**
     * Serves the prebuilt ImageViews as pages; each page's own view also serves as its key object.
     */
    private class ViewPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            L.i("instantiateItem");
            // Returning this same view makes the identity check in isViewFromObject match.
            final ImageView imageView = imageList.get(position);
            container.addView(imageView);
            Uri imageUri;
            // "http…" and "file…" strings are parsed as URIs; anything else is treated as a local
            // path, so "/sdcard/a.jpg" becomes a file URI.
            if (mUrls.get(position).startsWith("http") || mUrls.get(position).startsWith("file")) {
                imageUri = Uri.parse(mUrls.get(position));
            } else {
                imageUri = Uri.fromFile(new File(mUrls.get(position)));
            }
            // For resource images the URL string must be a numeric resource id; Integer.valueOf
            // throws NumberFormatException otherwise.
            if (isResource) {
                // Returning false from both callbacks lets Glide still place the drawable or
                // handle the error on the target as usual.
                Glide.with(ImagePreviewActivity.this).load(Integer.valueOf(mUrls.get(position))).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<Integer, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        isLoadSuccess.put(position, false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        isLoadSuccess.put(position, true);
                        attachViewTapListener(imageView);
                        return false;
                    }
                }).into(imageView);
            } else {
                Glide.with(ImagePreviewActivity.this).load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<Uri, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                        isLoadSuccess.put(position, false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        attachViewTapListener(imageView);
                        isLoadSuccess.put(position, true);
                        return false;
                    }
                }).into(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in imageList, so the page is re-added and reloaded if the pager
            // instantiates it again.
            container.removeView(imageList.get(position));
        }
    }
}
