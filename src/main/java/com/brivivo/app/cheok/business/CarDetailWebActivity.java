/*
 * Shows a car's detail page in a web view and overlays a custom title bar that fades in as the
 * page scrolls. onCreate reads the id, name and price extras, builds the page URL, sets up the
 * title views and asks the server whether the car is collected. That answer, and later collect or
 * cancel responses, set mIsCollect, which initIcon turns into icons. Once the page has loaded,
 * scroll events reach onScrollChanged, which derives a 0..1 colour rate from headerHeight and
 * minHeaderHeight. Callers of the CarDetailUiInterface methods can replace headerHeight, the share
 * data and the title.
 */
package com.brivivo.app.cheok.business;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.cheok.web.dao.CarDetailUiInterface;
import com.brivivo.app.cheok.web.daoimpl.BaseWebViewActivity;
import com.brivivo.app.cheok.web.model.WebShareModel;
import com.brivivo.app.cheok.web.util.WebCommonUtil;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.share.ShareHelper;
import com.brivivo.app.commonlib.share.ShareModel;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.brivivo.app.commonlib.web.SimpleWebView;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The router declares id as an int, name as a string and price as a double; onCreate reads these
 * back as intent extras.
 */
@Router(value = "car/detail", intParams = "id", stringParams = "name", doubleParams = "price")
public class CarDetailWebActivity extends BaseWebViewActivity implements View.OnClickListener, SimpleWebView.WebViewChangeListener, CarDetailUiInterface {

    /**
     * Read by PatchProxy.proxy at the start of most methods here; when the returned result reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.web_container)
    FrameLayout mWebContainer;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Selects the dark icon set (true) or the white set (false); onScrollChanged sets it to true
     * once colorRate is above 0.5.
     */
    private boolean IconFill = false;

    /**
     * Whether the car is in the user's collection, as last reported by checkCarCollect or by a
     * successful collect or cancel request; it picks the collect drawable and which request
     * collectCar sends.
     */
    private boolean mIsCollect = false;

    /**
     * Custom layout that replaces the TitleBar's own left, right and title parts.
     */
    private View titleView;

    private int mCarId;
    private String name;
    private double price;
    /**
     * Starts from a dimension resource in initView and can be replaced by setImgHeight; the fade
     * spans headerHeight - minHeaderHeight pixels of scroll.
     */
    private float headerHeight;  //web头部信息的高度
    private float minHeaderHeight;  //标题栏的高度

    private LinearLayout mBackLayout;
    private ImageView toolbarMenuShare;
    private ImageView toolbarMenuCollect;
    private ImageView toolbarMenuCompare;
    private ImageView btnBackImg;
    private TextView ivTitle;
    /**
     * Raw share data as received; shareModel is the copy built from it for ShareHelper, and the
     * share button does nothing while shareModel is null.
     */
    private WebShareModel webShareModel;
    private ShareModel shareModel;

    //web是否是第一次加载
    private boolean isFirstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 263, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);
        ButterKnife.bind(this);
        // Defaults to -1 when the extra is missing, and that value is still put into the URL and
        // the server requests.
        mCarId = getIntent().getIntExtra("id", -1);
        name = getIntent().getStringExtra("name");
        price = getIntent().getDoubleExtra("price", 0);
        // The name is URI-encoded so characters such as spaces or & cannot break the query; price
        // goes in as Java's double text, e.g. 12.5 becomes price=12.5.
        initWhenNeeded(2, WebConstants.CAR_DETAILS + "?id=" + mCarId + "&name=" + Uri.encode(name) + "&price=" + price);
        // The title views must exist before initIcon runs, and initIcon is called when the collect
        // check answers.
        initTitleView();
        // Loads the two heights that onScrollChanged divides by.
        initView();
        checkCarCollect();
    }

    /**
     * Asks the server whether mCarId is collected and refreshes the icons; an unsuccessful
     * response or a network error leaves mIsCollect and the icons unchanged.
     */
    private void checkCarCollect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("checkCarCollect");
        requestObject.addParam("carId", "" + mCarId);
        RequestManager.getInstance().makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(HttpObject httpObject) {
                        if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 277, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only a successful response updates the collect state.
                        if (httpObject.isSuccess()) {
                            // The payload is parsed from its toString form. A null or non-numeric
                            // payload keeps 0, which counts as not collected: "1" means collected,
                            // while "true" is logged and treated as not collected.
                            int checkCarResult = 0;
                            if (httpObject.getObject() != null) {
                                try {
                                    checkCarResult = Integer.parseInt(httpObject.getObject().toString());
                                } catch (Exception e) {
                                    L.w("BusinessCarDetails:" + e.toString());
                                }
                            }
                            if (checkCarResult == 1) {
                                mIsCollect = true;
                            } else {
                                mIsCollect = false;
                            }
                            initIcon();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * Reports a view event on every resume. From the second resume onward it also calls
     * refreshCarDetail in the page with no argument.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        ReportUtil.reportClick("s_detail");
        // Skipped on the first resume because onCreate has just started loading the page.
        if (!isFirstLoad) {
            WebCommonUtil.doCallback(getWebFragment().getWebView(), "refreshCarDetail", null);
        }
        isFirstLoad = false;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Closes any share panel that is open when the screen leaves the foreground.
        ShareHelper.getInstance().dissmiss();
    }

    /**
     * Inflates the custom title layout, hides the TitleBar's built-in parts and sends clicks on
     * back, share, collect and compare to onClick.
     */
    private void initTitleView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent; setCustomView attaches it below.
        titleView = LayoutInflater.from(this).inflate(R.layout.title_car_details, null);

        btnBackImg = (ImageView) titleView.findViewById(R.id.btn_back_img);
        mBackLayout = (LinearLayout) titleView.findViewById(R.id.btn_back_layout);
        toolbarMenuShare = (ImageView) titleView.findViewById(R.id.toolbar_menu_share);
        toolbarMenuCollect = (ImageView) titleView.findViewById(R.id.toolbar_menu_collect);
        toolbarMenuCompare = (ImageView) titleView.findViewById(R.id.toolbar_menu_compare);
        ivTitle = (TextView) titleView.findViewById(R.id.ivTitle);
        mTitleBar.setRightActionsVisible(false);
        mTitleBar.setLeftActionVisible(false);
        mTitleBar.setTitleVisible(false);

        // The title text starts in the cube_transparency colour; the first scroll event replaces
        // that with black whose alpha follows colorRate.
        ivTitle.setTextColor(ContextCompat.getColor(this, R.color.cube_transparency));

        mTitleBar.setCustomView(titleView);

        mBackLayout.setOnClickListener(this);
        toolbarMenuShare.setOnClickListener(this);
        toolbarMenuCollect.setOnClickListener(this);
        toolbarMenuCompare.setOnClickListener(this);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setSupportActionBar(mTitleBar);
        headerHeight = getResources().getDimension(R.dimen.CAR_DETAILS_HEADER_HEIGHT);
        // The title bar height is the material action bar default height.
        minHeaderHeight = getResources().getDimension(R.dimen.abc_action_bar_default_height_material);
    }

    /**
     * Latest icon alpha (0..255) computed by onScrollChanged. initIcon reapplies it only while
     * IconFill is true, and it stays 0 until the first scroll event.
     */
    private int imgAlpha = 0;
    /**
     * Cross-fades the title bar as the page scrolls. A colorRate of 0 shows white icons on a
     * transparent bar, and 1 shows dark icons and a title on an opaque light-grey bar.
     */
    @Override
    public void onScrollChanged(SimpleWebView webView, int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{webView, new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 269, new Class[]{SimpleWebView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        float colorRate;
        // colorRate runs from 0 at the top to 1 once t reaches headerHeight - minHeaderHeight, and
        // the clamp keeps it at 1 beyond that. Example with headerHeight 300 and minHeaderHeight
        // 100 (range 200): t=0 gives 1-1=0, t=50 gives 1-0.75=0.25, and t=200 or t=400 gives 1.
        colorRate = 1 - Math.max((headerHeight - minHeaderHeight - t) / (headerHeight - minHeaderHeight), 0);

        // The icon set switches to the filled one only above the midpoint, at the moment the icons
        // are fully transparent.
        if (colorRate <= 0.5) {
            IconFill = false;
        } else {
            IconFill = true;
        }
        initIcon();

        // The title text and the bar background both take alpha 255*colorRate; the background is
        // light grey.
        ivTitle.setTextColor(Color.argb((int) (255 * colorRate), 0, 0, 0));
        mTitleBar.setBackgroundColor(Color.argb((int) (255 * colorRate), 244, 244, 244));

        // Below the midpoint, the icons and their backgrounds fade out from 255 to 0. For example,
        // rate 0.25 gives 255 - (int)(255*0.5) = 255-127 = 128.
        if (colorRate <= 0.5) {
            imgAlpha = 255 - (int) (255 * (2 * colorRate));
            toolbarMenuCollect.getBackground().setAlpha(imgAlpha);
            toolbarMenuShare.getBackground().setAlpha(imgAlpha);
            toolbarMenuCompare.getBackground().setAlpha(imgAlpha);
            btnBackImg.getBackground().setAlpha(imgAlpha);
            // ImageView.setImageAlpha exists from API 16; older devices use the deprecated
            // setAlpha(int), which has the same effect on the image.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN /** API 16 */) {
                toolbarMenuCollect.setImageAlpha(imgAlpha);
                toolbarMenuShare.setImageAlpha(imgAlpha);
                toolbarMenuCompare.setImageAlpha(imgAlpha);
                btnBackImg.setImageAlpha(imgAlpha);
            } else {
                toolbarMenuCollect.setAlpha(imgAlpha);
                toolbarMenuShare.setAlpha(imgAlpha);
                toolbarMenuCompare.setAlpha(imgAlpha);
                btnBackImg.setAlpha(imgAlpha);
                // 兼容低版本代码
            }
        } else {
            toolbarMenuCollect.getBackground().setAlpha(0);
            toolbarMenuShare.getBackground().setAlpha(0);
            toolbarMenuCompare.getBackground().setAlpha(0);
            btnBackImg.getBackground().setAlpha(0);
            imgAlpha = (int) (255 * (2 * (colorRate - 0.5)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN /** API 16 */) {
                toolbarMenuCollect.setImageAlpha(imgAlpha);
                toolbarMenuShare.setImageAlpha(imgAlpha);
                toolbarMenuCompare.setImageAlpha(imgAlpha);
                btnBackImg.setImageAlpha(imgAlpha);
            } else {
                toolbarMenuCollect.setAlpha(imgAlpha);
                toolbarMenuShare.setAlpha(imgAlpha);
                toolbarMenuCompare.setAlpha(imgAlpha);
                btnBackImg.setAlpha(imgAlpha);
                // 兼容低版本代码
            }
        }
    }

    /**
     * Applies the icon set chosen by IconFill and the collect drawable chosen by the pair
     * (IconFill, mIsCollect), which gives four collect variants. It runs on every scroll event and
     * after every change to the collect state.
     */
    private void initIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 270, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // In the filled set, the current imgAlpha is reapplied before the images are swapped; the
        // white set leaves alpha as onScrollChanged last set it.
        if (IconFill) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN /** API 16 */) {
                toolbarMenuCollect.setImageAlpha(imgAlpha);
                toolbarMenuShare.setImageAlpha(imgAlpha);
                toolbarMenuCompare.setImageAlpha(imgAlpha);
                btnBackImg.setImageAlpha(imgAlpha);
            } else {
                toolbarMenuCollect.setAlpha(imgAlpha);
                toolbarMenuShare.setAlpha(imgAlpha);
                toolbarMenuCompare.setAlpha(imgAlpha);
                btnBackImg.setAlpha(imgAlpha);
                // 兼容低版本代码
            }
            btnBackImg.setImageResource(R.drawable.ic_back);
            if (mIsCollect) {
                // The collect icon is loaded through ImageUtil, while the other icons use
                // setImageResource directly.
                ImageUtil.loadImage(this, R.drawable.ic_collect_car_press, toolbarMenuCollect);
            } else {
                ImageUtil.loadImage(this, R.drawable.ic_car_collect_press, toolbarMenuCollect);
            }
            toolbarMenuShare.setImageResource(R.drawable.ic_car_share_press);
            toolbarMenuCompare.setImageResource(R.drawable.ic_compare_car_normal);
        } else {
            btnBackImg.setImageResource(R.drawable.ic_back_white);
            if (mIsCollect) {
                ImageUtil.loadImage(this, R.drawable.ic_car_collect, toolbarMenuCollect);
            } else {
                ImageUtil.loadImage(this, R.drawable.ic_collect_car_normal, toolbarMenuCollect);
            }
            toolbarMenuShare.setImageResource(R.drawable.ic_car_share);
            toolbarMenuCompare.setImageResource(R.drawable.ic_compare_car_normal);
        }
    }

    /**
     * Attaches the scroll listener only after the page has finished loading, so the title bar
     * stays in its initial state until then. The cast requires the fragment's web view to be a
     * SimpleWebView.
     */
    @Override
    public void doWebPageFinishLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 271, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.doWebPageFinishLoad();
        ((SimpleWebView) getWebFragment().getWebView()).setScrollChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 272, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back_layout:
                onBackPressed();
                break;
            case R.id.toolbar_menu_share:
                // Share does nothing until setShareData has supplied a non-null model.
                if (shareModel == null) return;
                ReportUtil.reportClick("c_detail_share");
                // Only onStart acts: it reports a click event for WeChat, WeChat Moments, QQ or
                // Qzone, and other platforms report nothing.
                ShareHelper.getInstance().oneKeyShare(this, shareModel, new UMShareListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if (PatchProxy.proxy(new Object[]{share_media}, this, changeQuickRedirect, false, 278, new Class[]{SHARE_MEDIA.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            ReportUtil.reportClick("c_detail_share_wechat");
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            ReportUtil.reportClick("c_detail_share_wechatmoments");
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            ReportUtil.reportClick("c_detail_share_qq");
                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            ReportUtil.reportClick("c_detail_share_qqspace");
                        }
                    }
                });
                break;
            case R.id.toolbar_menu_collect:
                // A user who is not logged in is sent to the login route, and the collect state is
                // left as it is.
                if (!UserInfoManager.getInstance().isLogin()) {
                    Routers.open(this, RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/login").build());
                } else {
                    // Passes the current state, so a tap toggles it: a collected car is cancelled
                    // and an uncollected one is collected.
                    collectCar(mIsCollect);
                }
                break;
            case R.id.toolbar_menu_compare:
                ReportUtil.reportClick("c_detail_contrast");
                // Opens the comparison car picker with this car's id and type 1.
                Routers.open(this, RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/business/compare/car_select")
                        .addParams("id", mCarId).addParams("type", 1).build());
                break;
        }
    }

    /**
     * Sends collectCarCancel when isCollect is true and collectCarCollect otherwise, behind a
     * progress dialog. The response is handled by its action name rather than by isCollect.
     */
    private void collectCar(final boolean isCollect) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isCollect ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 273, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // onNext dismisses this dialog for both known actions, and onError dismisses it on a
        // network failure.
        DialogUtil.getInstance().showProgressDialog(this, null);
        RequestObject requestObject = new RequestObject();
        if (isCollect) {
            requestObject.setAction("collectCarCancel");
        } else {
            requestObject.setAction("collectCarCollect");
        }
        requestObject.addParam("carID", "" + mCarId);
        RequestManager.getInstance().makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(HttpObject httpObject) {
                        if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 279, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        switch (httpObject.getAction()) {
                            case "collectCarCollect":
                                resetUUID();
                                DialogUtil.getInstance().dismiss();
                                // On success, the state and icons are updated, a toast is shown
                                // and a click event is reported. On failure, the server's message
                                // is shown and mIsCollect is unchanged.
                                if (httpObject.isSuccess()) {
                                    mIsCollect = true;
                                    initIcon();
                                    T.showImg(getBaseContext(), R.drawable.ic_toast_success, "收藏成功");
                                    ReportUtil.reportClick("c_detail_collect");
                                } else {
                                    T.showShort(getBaseContext(), httpObject.getMessage());
                                }
                                break;
                            case "collectCarCancel":
                                DialogUtil.getInstance().dismiss();
                                // A successful cancel clears the state and redraws the icons, and
                                // no event is reported.
                                if (httpObject.isSuccess()) {
                                    mIsCollect = false;
                                    initIcon();
                                    T.showImg(getBaseContext(), R.drawable.ic_toast_fail, "收藏取消");
                                } else {
                                    T.showShort(getBaseContext(), httpObject.getMessage());
                                }
                                break;
                        }
                    }

                    // A network failure dismisses the progress dialog and shows a short message.
                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.getInstance().dismiss();
                        T.showShort(getBaseContext(), "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Takes a header height in dp, converts it to px and uses it as headerHeight only when it is
     * at least minHeaderHeight, so the fade range never goes negative. If the converted value is
     * 150 px and minHeaderHeight is 168 px, the call is ignored.
     */
    @Override
    public void setImgHeight(int height) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(height)}, this, changeQuickRedirect, false, 274, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (DensityUtils.dp2px(this, height) >= minHeaderHeight) {
            headerHeight = DensityUtils.dp2px(this, height);
        }
    }

    /**
     * Keeps the raw model and builds the ShareModel used by the share button, with the photo and
     * target URLs passed through UrlUtils.getFileNetUrl. A null model sets webShareModel to null
     * but keeps any earlier shareModel.
     */
    @Override
    public void setShareData(WebShareModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 275, new Class[]{WebShareModel.class}, Void.TYPE).isSupported) {
            return;
        }
        webShareModel = model;
        if (webShareModel != null) {
            shareModel = new ShareModel();
            shareModel.setTitle(model.getShareTitle());
            shareModel.setLogUrl(UrlUtils.getFileNetUrl(model.getSharePhotos()));
            shareModel.setDesc(model.getShareDesc());
            shareModel.setTargetUrl(UrlUtils.getFileNetUrl(model.getShareUrl()));
        }
    }

    /**
     * Also copies the title into the custom title text, whose visibility follows the scroll-driven
     * alpha.
     */
    @Override
    public void setWebTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 276, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setWebTitle(title);
        ivTitle.setText(title);
    }
}
