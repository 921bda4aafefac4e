/*
 * Activity base that hosts a WebFragment inside the web_container frame and lets the page drive
 * the native title bar. A subclass must call initWhenNeeded first. It looks up the views, adds the
 * fragment if none is there yet, and sets isInit. Until then, the height, title and fragment
 * accessors throw IllegalStateException through checkInit. Both the title bar's left action and
 * the hardware back key ask the fragment first, and the activity closes only when the fragment
 * returns true. renderRightMenu rebuilds the title bar's menus from WebMenu entries, and each
 * click calls the entry's JS callback in the page's WebView.
 */
package com.brivivo.app.cheok.web.daoimpl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.web.WebFragment;
import com.brivivo.app.cheok.web.dao.WebUIInterface;
import com.brivivo.app.cheok.web.model.WebMenu;
import com.brivivo.app.cheok.web.util.WebCommonUtil;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.List;

/**
 * description:原生控制Web相关UI基类
 */
public abstract class BaseWebViewActivity extends BaseActivity implements WebUIInterface {

    private WebFragment mWebFragment;

    private TitleBar mTitleBar;

    private FrameLayout mWebContainer;

    private String mLink;

    /**
     * Set only at the end of initWhenNeeded, after the views are found and the fragment is
     * requested, so checkInit can tell whether those fields are usable.
     */
    private boolean isInit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化Web界面
     *
     * @param version  网站版本
     * @param link
     */
    public void initWhenNeeded(int version, String link) {
        mWebContainer = (FrameLayout) findViewById(R.id.web_container);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        mTitleBar.setRightActionsVisible(true);
        // Called after the views are found. It adds a fragment only when the container is empty,
        // so a repeated call does not stack a second WebFragment.
        initWebFragment(version, link);
        isInit = true;
    }

    @Override
    public void onClickLeftAction(View view) {
        doBackPressed();
    }

    @Override
    public void onBackPressed() {
        doBackPressed();
    }

    /**
     * 按钮后退处理
     */
    private void doBackPressed() {
        // A false return from the fragment keeps the activity open. Only true lets finish() run.
        if (!getWebFragment().onBackPressed()) return;
        finish();
    }

    /**
     * 设置WebView高度
     *
     * @param height
     */
    public void setWebViewHeight(int height) {
        checkInit();
        ViewGroup.LayoutParams params = mWebContainer.getLayoutParams();
        // The int is passed through DensityUtils.dp2px before it becomes the container's height,
        // so callers give the value in dp, not raw pixels.
        params.height = DensityUtils.dp2px(this, height);
        mWebContainer.setLayoutParams(params);
    }

    /**
     * 负责处理web页面加载完成回调事件,自定义一些逻辑
     */
    @Override
    public void doWebPageFinishLoad() {

    }


    public WebFragment getWebFragment() {
        checkInit();
        if (null == mWebFragment) {
            // The fragment is found by container id, because initWebFragment does not keep a
            // reference to it. A null result is not cached, so the next call looks it up again.
            mWebFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.web_container);
        }
        return mWebFragment;
    }

    /**
     * 刷新WebView
     */
    public void refreshWeb() {
        getWebFragment().refreshWeb();
    }


    public void setWebTitle(String title) {
        checkInit();
        mTitleBar.setTitleText(title);
    }

    public String getWebTitle() {
        checkInit();
        return mTitleBar.getTitleText();
    }

    @Override
    public void renderRightMenu(final List<WebMenu> menus) {
        // No views are built and no Glide loads start once the activity is finishing.
        if (isFinishing()) return;
        // Old menus are cleared first, so each call replaces the whole set instead of appending to
        // it.
        mTitleBar.removeMenus();

        for (int i = 0; i < menus.size(); i++) {
            final WebMenu webMenu = menus.get(i);

            if (TextUtils.isEmpty(webMenu.getText())) {//纯Icon菜单
                final ImageView imageMenu = getMenuImageView();
                // Extra right padding is set only when there are several menus. With three menus,
                // the first two get 10 dp and the last gets 15 dp. A single menu keeps the padding
                // from its layout.
                if (menus.size() > 1) {
                    if (i != menus.size() - 1) {
                        imageMenu.setPadding(0, 0, DensityUtils.dp2px(this, 10), 0);
                    } else {
                        imageMenu.setPadding(0, 0, DensityUtils.dp2px(this, 15), 0);
                    }
                }
                // The icon value is appended to the web cache directory to form the load path. The
                // bitmap is set only when Glide reports it ready, so until then, or if the load
                // fails, the ImageView shows whatever its layout gives it.
                Glide.with(this).load(WebCommonUtil.getWebCacheDir() + webMenu.getIcon()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageMenu.setImageBitmap(resource);
                    }
                });
                mTitleBar.addMenuActionView(imageMenu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The WebView is fetched at click time, and the menu's callback name is
                        // sent to the page with an empty string as data.
                        WebCommonUtil.doCallback(getWebFragment().getWebView(),
                                webMenu.getCallback(), "");
                    }
                });
            } else {//带文字菜单
                final TextView menuTextView = getMenuTextView();
                if (menus.size() > 1) {
                    if (i != menus.size() - 1) {
                        menuTextView.setPadding(0, 0, DensityUtils.dp2px(this, 10), 0);
                    } else {
                        menuTextView.setPadding(0, 0, DensityUtils.dp2px(this, 15), 0);
                    }
                }
                if (!TextUtils.isEmpty(webMenu.getColor())) {//字体颜色可能会传过来,不传颜色时保留默认颜色
                    try {
                        menuTextView.setTextColor(Color.parseColor(webMenu.getColor()));
                    } catch (IllegalArgumentException e) {
                        // 无法解析的颜色保留默认颜色
                    }
                }
                menuTextView.setText(webMenu.getText());
                mTitleBar.addMenuActionView(menuTextView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebCommonUtil.doCallback(getWebFragment().getWebView(),
                                webMenu.getCallback(), "");
                    }
                });
            }
        }
    }

    /**
     * 得到菜单文字按钮
     *
     * @return
     */
    private TextView getMenuTextView() {
        // The view is inflated without a parent, so each call returns a new, unattached view.
        // Layout attributes on the XML root are not applied at this point.
        return (TextView) LayoutInflater.from(this).inflate(R.layout.menu_textview, null);
    }

    /**
     * 得到菜单图标按钮
     *
     * @return
     */
    private ImageView getMenuImageView() {
        return (ImageView) LayoutInflater.from(this).inflate(R.layout.menu_imgview, null);
    }


    /**
     * 初始化WebFragment
     *
     * @param version  网站版本号
     * @param link h5地址
     */
    private void initWebFragment(int version, String link) {
        mLink = link;
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.web_container) == null) {
            // The fragment receives the link after WebCommonUtil.getExactlyUrl has processed it,
            // while mLink keeps the link as passed in.
            WebFragment webFragment = WebFragment.newInstance(version, WebCommonUtil.getExactlyUrl(mLink));
            fragmentManager.beginTransaction()
                    .add(R.id.web_container, webFragment)
                    .commit();
        }
    }

    /**
     * 判断是否初始化
     */
    private void checkInit() {
        if (!isInit) {
            // Thrown when a UI method runs before initWhenNeeded.
            throw new IllegalStateException("web ui not init properly.");
        }
    }
}
