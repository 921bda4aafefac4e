/*
 * Shows a web page or local page in a SimpleWebView, either as a screen of its own or embedded in
 * another screen. newInstance stores the path, proxy type and loading flag in the arguments, and
 * onCreate reads them back. onCreateView binds the views, makes the proxy with WebDaoFactory,
 * installs the clients and loads the page. Page script reaches the proxy through JSON sent with
 * prompt(). Title, menu, height and page-finished events are passed on only when the host activity
 * implements WebUIInterface. Activity results are turned into calls back into the page. The proxy
 * exists only after onCreateView, so onResume and back handling depend on it.
 */
package com.brivivo.app.cheok.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.model.WebNeedBrandModel;
import com.brivivo.app.cheok.routeblock.BlockFactory;
import com.brivivo.app.cheok.web.dao.WebUIInterface;
import com.brivivo.app.cheok.web.daoimpl.BaseWebImpl;
import com.brivivo.app.cheok.web.model.WebJsonModel;
import com.brivivo.app.cheok.web.model.WebMenu;
import com.brivivo.app.cheok.web.util.JsResumeUtil;
import com.brivivo.app.cheok.web.util.WebCommonUtil;
import com.brivivo.app.commonlib.util.BitmapUtil;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.brivivo.app.commonlib.web.SimpleWebView;
import com.brivivo.app.commonlib.web.WebBuildUtil;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.JsonSyntaxException;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: h5页面显示的通用fragment，该页面可单独作为app内页面，也可以嵌入到其他页面
 */

public class WebFragment extends BaseFragment implements WebUIInterface {
    @BindView(R.id.webview)
    SimpleWebView webview;
    @BindView(R.id.base_load_view)
    BaseLoadingView baseLoadingView;
    /**
     * Path loaded on init and by refreshWeb; setWebTitle also uses it to filter out titles.
     */
    private String mUrl;
    private int mProxyType;
    private BaseWebImpl mBaseWebProxy;
    private Unbinder unbinder;
    /**
     * True only for paths starting with "http"; only then does a finished load call handleSuccess
     * on the loading view.
     */
    private boolean isOrigin = false;
    /**
     * While true, the next 100% progress skips the finish handling and clears the flag instead.
     */
    private boolean isError = false;
    private boolean isNeedBaseloading = false;
    /**
     * Visibility requested before the view exists; onCreateView applies it.
     */
    private int visibleStatus = View.VISIBLE;
    //=没有被绑定之前不能显示
    private boolean isInit = false;
    public static final String EXTRA_WEB_URL="EXTRA_WEB_URL";
    public static final String EXTRA_PROXY_TYPE="EXTRA_PROXY_TYPE";
    public static final String EXTRA_BASELOADING="EXTRA_BASELOADING";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set by newInstance; a fragment created without them gets null here
        // and throws.
        mUrl = getArguments().getString(EXTRA_WEB_URL);
        mProxyType = getArguments().getInt(EXTRA_PROXY_TYPE);
        isNeedBaseloading = getArguments().getBoolean(EXTRA_BASELOADING);

        if (mUrl != null) {
            if (mUrl.startsWith("http")) {//是web地址
                isOrigin = true;
            } else {
                isOrigin = false;
            }

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, null);
        unbinder = ButterKnife.bind(this, view);
        // Without its own loading background, both views are made transparent so the container
        // shows through.
        if (!isNeedBaseloading) {
            //背景透明，显示父容器的背景
            getBaseLoadingView().getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
            getWebView().setBackgroundColor(Color.TRANSPARENT);
        }
        // Must follow the bind because it uses webview; it also creates mBaseWebProxy, which
        // onResume and back handling need.
        initWebConfig();
        getBaseLoadingView().setVisibility(visibleStatus);
        // From here on setBaseLoadVisibility changes the view directly.
        isInit = true;

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        webview.onResume();
        // Lets the proxy decide on every resume whether the page must reload.
        mBaseWebProxy.checkRefresh();
    }

    @Override
    public void onPause() {
        webview.onPause();
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first so setBaseLoadVisibility stops touching a view that is about to be
        // unbound.
        isInit = false;
        // Destroyed before unbind, because unbind sets the webview field to null.
        webview.destroy();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses WebFragment itself with no loading background.
     */
    public static WebFragment newInstance(int mProxyType,String path){
        return newInstance(false,mProxyType,path);
    }
    public static WebFragment newInstance(Class mClass,int mProxyType,String path){
        return newInstance(mClass,false,mProxyType,path);
    }
    public static WebFragment newInstance(boolean isNeedBaseloading,int mProxyType,String path){
        return newInstance(WebFragment.class,isNeedBaseloading,mProxyType,path);
    }
    /**
     * mClass needs an accessible no-arg constructor; if creation fails, fragment stays null and
     * setArguments throws a NullPointerException. currentWebPath is set when the fragment is
     * created, not when it is shown, so the latest instance sets it.
     */
    public static WebFragment newInstance(Class mClass,boolean isNeedBaseloading,int mProxyType,String path) {
        WebFragment fragment = null;
        WebCommonUtil.currentWebPath=path;
        try {
            fragment = (WebFragment) mClass.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        Bundle args = new Bundle();
        args.putString(EXTRA_WEB_URL, path);
        args.putInt(EXTRA_PROXY_TYPE, mProxyType);
        args.putBoolean(EXTRA_BASELOADING, isNeedBaseloading);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Returns true when the page can no longer go back and the host may close.
     */
    public boolean onBackPressed() {
        return onWebViewBackPress();
    }

    /**
     * web页面内回退
     *
     * @return web已无法再回退时返回true
     */
    private boolean onWebViewBackPress() {
        // The proxy's left-action callback gets the first chance, then the WebView history; true
        // only when neither one handles the press.
        if (mBaseWebProxy.doLeftActionCallback()) {
            return false;
        } else {
            if (webview.canGoBack()) {

                webview.goBack();
                return false;
            } else {

                return true;
            }
        }
    }

    /**
     * Reloads the first path, not the page the user navigated to.
     */
    public void refreshWeb() {
        webview.loadUrl(mUrl);
    }

    private void initWebConfig() {
        // The proxy type chooses which bridge implementation the page talks to.
        mBaseWebProxy = WebDaoFactory.createWebProxy(this, mProxyType);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                WebJsonModel webJsonModel;
                try {
                    webJsonModel = GsonUtil.json2T(message, WebJsonModel.class);
                } catch (JsonSyntaxException e) {
                    webJsonModel = null;
                }
                if (webJsonModel == null) {
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }
                WebBuildUtil.invokeMethod(mBaseWebProxy, webJsonModel.getFunc(),
                        webJsonModel.getArg() == null || webJsonModel.getArg().length == 0 ? null : webJsonModel.getArg()[0]);
                result.confirm("");
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles are forwarded only when the host activity can take them.
                if (getBaseCompatActivity() instanceof WebUIInterface) {
                    setWebTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {


                //表示网页已加载完成
                if (newProgress == 100 && webview != null) {
                    if (!isError) {
                        if (webview != null) {
                            // The success state is shown only for http pages.
                            if (isOrigin) {
                                getBaseLoadingView().handleSuccess();
                            }
                            doWebPageFinishLoad();
                        }
                    } else {
                        isError = false;
                    }
                }

            }

        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webview != null && webview.getSettings() != null && webview.getSettings().getLoadsImagesAutomatically()) {
                    webview.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new load clears any earlier error state.
                isError = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Phone links open a call dialog with the text after "tel:", e.g. "tel:123" gives
                // "123".
                if (url.startsWith("tel:")) {
                    DialogUtil.getInstance().showCallDialog(getContext(), url.substring(4));
                    return true;
                } else if (url.startsWith("btcust")) {
                    // Links with this prefix are opened as in-app routes.
                    Routers.open(getContext(), RouterPathBuilder.newInstance().setPath(url).build());
                    return true;
                } else {
                    if (!url.startsWith("http")) {
                        // Other non-http schemes go to block 0, and its result decides whether the
                        // WebView skips the URL; http and https load normally.
                        return BlockFactory.getBlock(0).block(getContext(), Uri.parse(url));
                    }
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load.
                handler.cancel();
            }
        });
        // Registered before loadUrl so the page's script can find the proxy from the start.
        webview.addJsInterface(mBaseWebProxy);

        webview.loadUrl(mUrl);
    }


    public WebView getWebView() {
        return webview;
    }

    public BaseLoadingView getBaseLoadingView() {
        return baseLoadingView;
    }


    @Override
    public void setWebTitle(String title) {
        if (!mBaseWebProxy.isTitleSetted()) {
            if (!mUrl.contains(title)) {
                if (getBaseCompatActivity() instanceof WebUIInterface) {
                    ((WebUIInterface) getBaseCompatActivity()).setWebTitle(title);
                }

            }

        }
    }

    @Override
    public String getWebTitle() {
        if (getBaseCompatActivity() instanceof WebUIInterface) {
            return ((WebUIInterface) getBaseCompatActivity()).getWebTitle();
        }
        // Null when the host activity does not implement WebUIInterface.
        return null;
    }

    @Override
    public void doWebPageFinishLoad() {
        if (getBaseCompatActivity() instanceof WebUIInterface) {
            ((WebUIInterface) getBaseCompatActivity()).doWebPageFinishLoad();
        }
    }

    @Override
    public void renderRightMenu(List<WebMenu> menus) {
        if (getBaseCompatActivity() instanceof WebUIInterface) {
            ((WebUIInterface) getBaseCompatActivity()).renderRightMenu(menus);
        }
    }

    @Override
    public void setWebViewHeight(int height) {
        if (getBaseCompatActivity() instanceof WebUIInterface) {
            ((WebUIInterface) getBaseCompatActivity()).setWebViewHeight(height);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Image picker result: each picked image becomes a thumbnail path, the list goes to
            // the page, and the selection is cleared so the next pick starts empty.
            case 0:
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            String path = BitmapUtil.getThumbImgPathFromFile(MyApplication.getInstance(), images.get(i).path);
                            list.add(path);
                        }
                        mBaseWebProxy.uploadImageToWeb(list);
                        ImagePicker.getInstance().clearSelectedImages();
                    }

                }
                break;
            case 4:
                // Prefers a list of image paths; without one, a single recognised URL is sent as a
                // one-item list. Assumes data is non-null on RESULT_OK.
                if (resultCode == Activity.RESULT_OK) {
                    List<String> pathList = (List<String>) data.getSerializableExtra("EXTRA_IMAGE_LIST");
                    if (pathList != null) {
                        mBaseWebProxy.uploadImageToWeb(pathList);
                    } else {
                        String recoginzeUrl = data.getStringExtra("EXTRA_RECOGNIZE_TYPE");
                        if (!TextUtils.isEmpty(recoginzeUrl)) {
                            List<String> list = new ArrayList<>();
                            list.add(recoginzeUrl);
                            mBaseWebProxy.uploadImageToWeb(list);
                        }
                    }
                }
                break;
            case 2457:
                if (resultCode == Activity.RESULT_OK) {
                    WebNeedBrandModel webNeedBrandModel = new WebNeedBrandModel();
                    // A missing extra reads as 0. Both 0 and -1 mean nothing was chosen and leave
                    // the field unset: brandId 12 with modelId -1 sets only the brand.
                    int brandId = data.getIntExtra("EXTRA_BRAND_ID", 0);
                    int modelId = data.getIntExtra("EXTRA_CAR_MODEL_ID", 0);
                    int styleId = data.getIntExtra("EXTRA_CAR_STYLE_ID", 0);
                    String brandName = data.getStringExtra("EXTRA_BRAND_NAME");
                    String modelName = data.getStringExtra("EXTRA_CAR_MODEL_NAME");
                    String styleName = data.getStringExtra("EXTRA_CAR_STYLE_NAME");
                    // The logo comes from the static brand data and is null for an unknown brand.
                    String imgUrl = StaticDataHelper.getInstance().findBrand(brandId) == null ? null : StaticDataHelper.getInstance().findBrand(brandId).getFUrl();
                    if (brandId != 0 && brandId != -1) {
                        webNeedBrandModel.setBrandId(brandId);
                    }
                    if (modelId != 0 && modelId != -1) {
                        webNeedBrandModel.setModelId(modelId);
                    }
                    if (styleId != 0 && styleId != -1) {
                        webNeedBrandModel.setStyleId(styleId);
                    }
                    if (!TextUtils.isEmpty(brandName)) {
                        webNeedBrandModel.setBrandName(brandName);
                    }
                    if (!TextUtils.isEmpty(modelName)) {
                        webNeedBrandModel.setModelName(modelName);
                    }
                    if (!TextUtils.isEmpty(styleName)) {
                        webNeedBrandModel.setStyleName(styleName);
                    }
                    if (!TextUtils.isEmpty(imgUrl)) {
                        webNeedBrandModel.setBrandLogo(imgUrl);
                    }
                    String brandJsonStr = GsonUtil.Object2Json2(webNeedBrandModel);
                    // The chosen brand goes to the page as JSON through JsResumeUtil.
                    JsResumeUtil.doSelectBrandCallBack(webview, brandJsonStr);
                }
                break;
        }
    }

    public void refresh(String func, String arg) {
        // Calls the page function func with arg on this fragment's WebView.
        WebCommonUtil.doCallback(getWebView(), func, arg);
    }

    public void setBaseLoadVisibility(int visibility) {
        visibleStatus = visibility;
        // Before onCreateView the value is only stored, and is applied once the view is created.
        if (isInit) {
            getBaseLoadingView().setVisibility(visibleStatus);
        }
    }
}
