/*
 * Shows a full-screen pager of images, with an optional embedded web page and an optional grid of
 * photo groups. onCreate reads the intent extras and builds one ImageView per non-empty URL, then
 * wires up the pager, group grid, title bar and orientation state. Glide loads each page's image
 * lazily as the pager creates that page. A successful load records the page in isLoadSuccess and
 * attaches a tap handler that hides or restores the title bar and bottom panels. The current page
 * index imgPosition is shared by the pager listener, the group grid and the save action.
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.adapter.ImageGroupAdapter;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.SimpleViewPager;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.cheok.web.WebFragment;
import com.brivivo.app.cheok.web.model.GroupPhotoModel;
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

@Router("common/image_preview_web")
public class ImagePreviewWebActivity extends BaseActivity {
    @BindView(R.id.view_title_bar)
    TitleBar viewTitleBar;
    @BindView(R.id.vp_image)
    SimpleViewPager vpImage;
    @BindView(R.id.web_container)
    FrameLayout mWebContainer;
    @BindView(R.id.grid_group)
    GridView mGridGroup;
    @BindView(R.id.txt_image_name)
    TextView mTxtImageName;
    /**
     * Image sources, one per page after initData removes empty entries; when isResource is true
     * each entry is a numeric drawable resource id written as a string.
     */
    private List<String> mUrls;
    private String imageName;
    /**
     * Page views in the same order as mUrls, so a page index addresses both lists.
     */
    private List<ImageView> imageList;
    private ViewPageAdapter mVpAdapter;
    private List<GroupPhotoModel> groupPhoto;
    private ImageGroupAdapter mGroupAdapter;
    private boolean isResource;
    private boolean canSave = false;
    /**
     * Index of the page currently on screen, updated by page swipes and group clicks; the save
     * action and group highlighting read it.
     */
    private int imgPosition = 0;
    /**
     * Start page from the intent; it seeds the first title text and group selection and is not
     * updated afterwards.
     */
    private int position;
    private int coverPosition;
    private Animation mWebHiddenAnimation, mWebShowAnimation; //web动画
    private Animation mTitleHiddenAnimation, mTitleShowAnimation; //标题动画
    /**
     * True while the title bar and panels are shown; each tap on a loaded image flips it.
     */
    private boolean mViewShowing = true;

    /**
     * True in portrait, false in landscape; the bottom panels are only restored in portrait.
     */
    private boolean isOrientation = true;
    /**
     * Page index mapped to its last Glide result; a missing key means the load has not finished,
     * so saving is refused until it has.
     */
    private HashMap<Integer, Boolean> isLoadSuccess = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pre_web);
        // Views must be bound before getIntentData, because that method already toggles
        // mWebContainer.
        ButterKnife.bind(this);
        getIntentData();
        initData();
        initAnimation();
        initView();
        // Orientations other than portrait and landscape leave isOrientation at its default of
        // true and skip initViewStatus.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isOrientation = false;
            initViewStatus();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isOrientation = true;
            initViewStatus();
        }
    }

    private void initAnimation() {
        // 标题
        mTitleHiddenAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f
        );
        mTitleHiddenAnimation.setDuration(200);
        mTitleShowAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        mTitleShowAnimation.setDuration(200);
        // web
        mWebHiddenAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        );
        mWebHiddenAnimation.setDuration(200);
        // show to visible
        mWebShowAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        mWebShowAnimation.setDuration(200);
    }


    private void getIntentData() {
        mUrls = getIntent().getStringArrayListExtra("EXTRA_IMAGE_URLS");
        position = getIntent().getIntExtra("EXTRA_IMAGE_URLS_POSITION", 0);
        // Reads the same extra as position, so the current page starts on the requested page.
        imgPosition = getIntent().getIntExtra("EXTRA_IMAGE_URLS_POSITION", 0);
        coverPosition = getIntent().getIntExtra("EXTRA_IMAGE_COVER_POSITION", -1);
        isResource = getIntent().getBooleanExtra("EXTRA_IMAGE_TYPE", false);
        canSave = getIntent().getBooleanExtra("EXTRA_CAN_SAVE", false);
        webPath = getIntent().getStringExtra("EXTRA_BOTTOM_PATH");
        imageName = getIntent().getStringExtra("EXTRA_IMAGE_NAME");
        groupPhoto = getIntent().getParcelableArrayListExtra("EXTRA_GROUP_LIST");
        if (!TextUtils.isEmpty(webPath)) {
            mWebContainer.setVisibility(View.VISIBLE);
            // A path with neither prefix is treated as relative and gets WEB_PREFIX prepended, for
            // example "detail/a" becomes WEB_PREFIX + "detail/a".
            if (!(webPath.startsWith("http") || webPath.startsWith(WebConstants.WEB_PREFIX))) {
                webPath = WebConstants.WEB_PREFIX + webPath;
            }
            initWebFragment();
        } else {
            mWebContainer.setVisibility(View.GONE);
        }
    }

    private String webPath;

    private void initWebFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment already attached to the container, as after a recreation, so a second
        // WebFragment is not stacked on it.
        Fragment fragment = fragmentManager.findFragmentById(R.id.web_container);
        if (fragment == null) {
            fragment = WebFragment.newInstance(0, WebCommonUtil.getLocalWebFilePath(webPath));
            // commit() is asynchronous, so the fragment is attached later, but the instance
            // already exists and setBaseLoadVisibility is called on it directly.
            fragmentManager.beginTransaction().add(R.id.web_container, fragment).commit();
            ((WebFragment) fragment).setBaseLoadVisibility(View.GONE);
        }
    }

    private void initData() {
        if (null != mUrls && mUrls.size() > 0) {
            imageList = new ArrayList<>();
            mVpAdapter = new ViewPageAdapter();
            // Removes empty URLs through the iterator while creating views for the others, which
            // keeps mUrls and imageList aligned by index; ["a", "", "b"] gives two URLs and two
            // views.
            for (Iterator<String> it = mUrls.iterator(); it.hasNext(); ) {
                String url = it.next();
                if (TextUtils.isEmpty(url)) {
                    it.remove();
                } else {
                    ImageView iv = new ImageView(this);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    iv.setLayoutParams(params);
                    iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageList.add(iv);
                }
            }
            vpImage.setAdapter(mVpAdapter);
            vpImage.setCurrentItem(position);

            // With a single image the "1 / 1" counter is hidden.
            if (imageList.size() <= 1) {
                viewTitleBar.setTitleVisible(false);
            }
            vpImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The title shows a 1-based page number against the total, for example page
                    // index 2 of 5 gives "3 / 5".
                    viewTitleBar.setTitleText((position + 1) + " / " + imageList.size());
                    imgPosition = position;
                    if (groupPhoto != null && groupPhoto.size() > 0) {
                        handleSelectGroup(imgPosition);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            viewTitleBar.setTitleText((position + 1) + " / " + imageList.size());
        }
        if (!TextUtils.isEmpty(imageName)) {
            mTxtImageName.setVisibility(View.VISIBLE);
            mTxtImageName.setText(imageName);
        }
        if (groupPhoto != null && groupPhoto.size() > 0) {
            mGridGroup.setVisibility(View.VISIBLE);
            mGridGroup.setNumColumns(groupPhoto.size());
            mGroupAdapter = new ImageGroupAdapter();
            mGridGroup.setAdapter(mGroupAdapter);
            mGridGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // index sums getGroupNum of every group before the clicked one, giving that
                    // group's first page; with group sizes 3, 2, 4, clicking group 2 gives index
                    // 5, titled "6 / 9".
                    int index = 0;
                    for (int i = 0; i < groupPhoto.size(); i++) {
                        if (i == position) {
                            viewTitleBar.setTitleText((index + 1) + " / " + imageList.size());
                            imgPosition = index;
                            vpImage.setCurrentItem(imgPosition);
                        } else {
                            index += groupPhoto.get(i).getGroupNum();
                        }
                    }
                }
            });
            // Highlights the group that contains the start page; the adapter already exists at
            // this point, so the grid is refreshed at once.
            handleSelectGroup(position);
        } else {
            mGridGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Marks exactly one group as selected: the first one whose running page total exceeds
     * position. With sizes 3, 2, 4, position 4 gives totals 3 then 5, so group 1 is selected. A
     * position past the last total leaves every group unselected.
     */
    private void handleSelectGroup(int position) {
        for (int i = 0; i < groupPhoto.size(); i++) {
            // Clears every selection flag first, so the previously highlighted group does not
            // remain selected.
            groupPhoto.get(i).setIsSelect(0);
        }
        int num = 0;
        for (int i = 0; i < groupPhoto.size(); i++) {
            num += groupPhoto.get(i).getGroupNum();
            if (position < num) {
                groupPhoto.get(i).setIsSelect(1);
                break;
            }
        }
        // The adapter is null when no group list was passed, so it is only refreshed if it exists.
        if (mGroupAdapter != null) {
            mGroupAdapter.notifyData(groupPhoto);
        }
    }

    private void initView() {
        viewTitleBar.setTitleColor(getResources().getColor(R.color.white));
        viewTitleBar.setBackgroundResource(R.color.cube_transparency_60);
        //noinspection deprecation
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_back_white);
        // Gives the drawable explicit bounds from its minimum size before handing it to the title
        // bar.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewTitleBar.setLeftActionDrawable(drawable);
        viewTitleBar.setLeftActionTextColor(ContextCompat.getColor(this, R.color.white));
        viewTitleBar.setLeftActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The save button is only added when the caller passes EXTRA_CAN_SAVE; otherwise the right
        // actions are hidden.
        if (canSave) {
            viewTitleBar.setRightActionsVisible(true);
            ImageView actionView = (ImageView) LayoutInflater.from(this).inflate(R.layout.view_titlebar_img_right, null);
            viewTitleBar.addMenuActionView(actionView, new View.OnClickListener() {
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
        finish();
    }

    /**
     * Does nothing unless the current page's image has loaded successfully. It then downloads the
     * bitmap again from that page's URL, rather than reading the ImageView, and writes it to the
     * gallery. The progress dialog is dismissed on both success and error.
     */
    private void doRightClick() {
        // Checks for null before unboxing, because a page that has not finished loading has no
        // entry in the map.
        if (isLoadSuccess != null && isLoadSuccess.get(imgPosition) != null && isLoadSuccess.get(imgPosition)) {
            DialogUtil.getInstance().showProgressDialog(this, "保存中...");
            BitmapUtil.getBitmapFromURL(mUrls.get(imgPosition)).subscribe(new SimpleSubScriber<Bitmap>() {
                @Override
                public void onNext(Bitmap bitmap) {
                    BitmapUtil.saveImageToGallery(ImagePreviewWebActivity.this, bitmap, R.string.app_name);
                    DialogUtil.getInstance().dismiss();
                    T.showImg(ImagePreviewWebActivity.this, R.drawable.ic_toast_success, "已保存到相册");
                }

                @Override
                public void onError(Throwable e) {
                    DialogUtil.getInstance().dismiss();
                    T.showImg(ImagePreviewWebActivity.this, R.drawable.ic_toast_fail, "保存到相册失败");
                }
            });
        }
    }

    /**
     * Called from each successful Glide load, so taps are only handled on images that actually
     * displayed.
     */
    private void attachViewTapListener(ImageView view) {
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(view);
        mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Hiding clears every panel regardless of orientation, and the visibility changes
                // before the slide-out animation starts.
                if (mViewShowing) {
                    // 隐藏
                    viewTitleBar.setVisibility(View.GONE);
                    viewTitleBar.startAnimation(mTitleHiddenAnimation);
                    mWebContainer.setVisibility(View.GONE);
                    mWebContainer.startAnimation(mWebHiddenAnimation);
                    mTxtImageName.setVisibility(View.GONE);
                    mGridGroup.setVisibility(View.GONE);
                    ReportUtil.reportClick("c_picture_hideinfor");
                } else {
                    viewTitleBar.setVisibility(View.VISIBLE);
                    viewTitleBar.startAnimation(mTitleShowAnimation);
                    // Restoring always brings back the title bar, but the name, web and group
                    // panels only return in portrait; the web container only returns when a web
                    // path was given.
                    if (isOrientation) {
                        mTxtImageName.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(webPath)) {
                            mWebContainer.setVisibility(View.VISIBLE);
                        }
                        mGridGroup.setVisibility(View.VISIBLE);
                        mWebContainer.startAnimation(mWebShowAnimation);
                    }
                }
                mViewShowing = !mViewShowing;
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with a fade-out and no enter animation for the
        // screen underneath.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
            isOrientation = true;
            initViewStatus();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
            isOrientation = false;
            initViewStatus();
        }
    }

    /**
     * Shows the web, name and group panels only in portrait while the chrome is showing; any other
     * combination hides them. The title bar is left untouched, and each call reports a portrait or
     * landscape view event.
     */
    private void initViewStatus() {
        if (isOrientation && mViewShowing) {
            if (!TextUtils.isEmpty(webPath)) {
                mWebContainer.setVisibility(View.VISIBLE);
            }
            mTxtImageName.setVisibility(View.VISIBLE);
            mGridGroup.setVisibility(View.VISIBLE);
            ReportUtil.reportClick("s_detail_picture_normal");
        } else {
            mWebContainer.setVisibility(View.GONE);
            mTxtImageName.setVisibility(View.GONE);
            mGridGroup.setVisibility(View.GONE);
            ReportUtil.reportClick("s_detail_picture_across");
        }
    }

    /**
     * Hands out the prebuilt views from imageList instead of inflating new ones; each view is
     * added to the container when its page is created and removed when it is destroyed.
     */
    private class ViewPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Works because instantiateItem returns the page view itself as its key object.
            return arg0 == arg1;
        }

        /**
         * 划到不展示的item时,自动执行 删除对应的view
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached from the pager; it stays in imageList and is added back if
            // the page is created again.
            container.removeView(imageList.get(position));
        }

        /**
         * 将指定位置的view填充完全
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            L.i("instantiateItem");
            final ImageView imageView = imageList.get(position);
            container.addView(imageView);

            Uri uri;
            // A source with neither an "http" nor a "file" prefix is treated as a plain filesystem
            // path and wrapped with Uri.fromFile; the others are parsed as URIs.
            if (!mUrls.get(position).startsWith("http") && !mUrls.get(position).startsWith("file")) {
                uri = Uri.fromFile(new File(mUrls.get(position)));
            } else {
                uri = Uri.parse(mUrls.get(position));
            }
            // In resource mode the string is parsed with Integer.valueOf, so it must be a decimal
            // integer, or a NumberFormatException is thrown here.
            if (isResource) {
                Glide.with(ImagePreviewWebActivity.this).
                        load(Integer.valueOf(mUrls.get(position))).
                        diskCacheStrategy(DiskCacheStrategy.NONE).
                        listener(new RequestListener<Integer, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                                isLoadSuccess.put(position, false);
                                // Returning false lets Glide continue its default handling, so the
                                // error state or drawable is still applied to the view.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // The success flag is keyed by page position, which is the index
                                // doRightClick looks up through imgPosition.
                                isLoadSuccess.put(position, true);
                                attachViewTapListener(imageView);
                                return false;
                            }
                        }).
                        into(imageView);
            } else {
                Glide.with(ImagePreviewWebActivity.this).
                        load(uri).
                        diskCacheStrategy(DiskCacheStrategy.NONE).
                        listener(new RequestListener<Uri, GlideDrawable>() {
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
                        }).
                        into(imageView);
            }
            // Returned as the page key that isViewFromObject compares against.
            return imageView;
        }

    }
}
