/*
 * Shows the launch screen and hands startup to a SplashPresent, which works off the main thread
 * and sends SHOW_AD or SHOW_AD_DEF through a Handler whose callback is this activity's
 * handleMessage. With an ad, the image loads and fades in over three seconds with a skip control.
 * Without one, or if the load fails, a one-second fade is shown and the countdown is set to zero
 * so the next timer tick leaves. Leaving by skip, ad tap or timer goes through showMainUI, which
 * opens the first-run guide or the main route, and then finishUI. The presenter's second counter
 * is state the view resets through setSecond.
 */
package com.brivivo.app.cheok.splash;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.model.ad.ADInfoVo;
import com.brivivo.app.cheok.service.syncEvent.ad.ADHelper;
import com.brivivo.app.commonlib.report.ReportManager;
import com.brivivo.app.commonlib.util.AppManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.gyf.immersionbar.ImmersionBar;

@Router("boot")
public class SplashActivity extends BaseActivity implements SplashContract.View {
    @BindView(R.id.img_splash)
    ImageView imgSplash;
    @BindView(R.id.time_label)
    TextView timeLabel;
    @BindView(R.id.layout_skip)
    LinearLayout layoutSkip;

    private SplashPresent mSplashPresent;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base activity's
        // onCreate runs.
        mIsSetStatusBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContext = this;

        // Binding must come before initView and before any presenter message reaches imgSplash,
        // timeLabel or layoutSkip, or those fields are still null.
        ButterKnife.bind(this);
        ImmersionBar.with(this).navigationBarColor(R.color.style_color_primary).init();

        initView();

        // init creates the Handler on this main thread with this activity as its callback, then
        // starts the background startup thread that posts through it.
        mSplashPresent = new SplashPresent(this);
        mSplashPresent.init();

        ReportManager.getInstance().reportAll();
    }

    private void initView() {
        // A skip tap leaves right away, without waiting for the countdown to reach zero.
        layoutSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMainUI();
                finishUI();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the looper the presenter's Handler was created on; returning true marks each
        // message as handled, unknown codes included.
        switch (msg.what) {
            case SplashPresent.SHOW_AD: {
                ADInfoVo adInfoVo = (ADInfoVo) msg.obj;
                showAD(adInfoVo);
                break;
            }
            case SplashPresent.SHOW_AD_DEF: {
                showDefStatus();
                showDefAD();
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Fallback state: the skip control is hidden, the fade lasts one second and second is set to
     * 0. With no ad, SHOW_AD_DEF is queued before the first tick, which is delayed by one second,
     * so that tick sees 0 and the splash leaves after about one second.
     */
    private void showDefStatus() {
        setSkipLabelVisibility(false);
        startSplashAnim(SplashPresent.DEFAULT_DURATION_LIMIT);
        if (mSplashPresent != null) {
            mSplashPresent.setSecond(0);
        }
    }

    @Override
    public void updateTime(int time) {
        // Shows the seconds left, e.g. 3 is shown as "3s".
        timeLabel.setText(time+"s");
    }

    @Override
    public void showMainUI() {
        // isFirstInit is set on the startup thread only after a version update, so it is read here
        // when the screen leaves rather than at creation; the guide branch finishes this activity
        // itself.
        if (mSplashPresent.getIsFirstInit()) {
            //进入首次启动引导页
            showGuideUI();
        } else {
            Routers.open(mContext, "btcust://www.brivivo.com/index/main");
        }
    }

    public void showGuideUI() {
        Routers.open(this, RouterPathBuilder.newInstance()
                .setPath("btcust://www.brivivo.com/launcher/guide").build());
        finish();
    }

    @Override
    public void finishUI() {
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.fade_out);
    }

    @Override
    public boolean isUIFinish() {
        return isFinishing();
    }

    @Override
    public void startSplashAnim(int second) {
        // Fades the splash image from transparent to opaque over second * 1000 ms, e.g. 3 gives
        // 3000 ms, with the presenter attached as listener.
        ObjectAnimator animator = ObjectAnimator.ofFloat(imgSplash, "alpha", 0f, 1f);
        animator.setDuration(second * 1000L);
        animator.addListener(mSplashPresent);
        animator.start();
    }

    @Override
    public void setSkipLabelVisibility(boolean isVisible) {
        if (isVisible) layoutSkip.setVisibility(View.VISIBLE);
        else layoutSkip.setVisibility(View.GONE);
    }

    @Override
    public void showAD(final ADInfoVo advertInfo) {
        // The message may arrive after a skip tap, so nothing is recorded or loaded once the
        // activity is finishing.
        if (isUIFinish()) return;

        // The display stats and the saved ad index are written before the image loads, so they are
        // kept even if the load fails.
        ADHelper.getInstance().saveUmengADStatic(AppManager.getAppManager().currentActivity(),
                "AD_PRESENT", advertInfo.getId());//新增统计-展示

        //新增统计-广告
        ReportUtil.reportClick("s_publice_startpage");

        //保存广告索引
        ADHelper.getInstance().saveLaunchADIndex();

        // UrlUtils turns the photo path into a full URL; both callbacks return false, which leaves
        // Glide's normal handling of the target in place.
        Glide.with(this)
                .load(Uri.parse(UrlUtils.getFileNetUrl(advertInfo.getPhotoUrl())))
                .listener(new RequestListener<Uri, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // A failed load falls back to the one-second default state.
                        showDefStatus();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // On success the countdown is reset to 3 however many ticks have passed,
                        // so an ad that loads late still gets about three more ticks before the
                        // screen leaves.
                        setSkipLabelVisibility(true);
                        startSplashAnim(SplashPresent.SPLASH_DURATION_LIMIT);
                        if (mSplashPresent != null) {
                            mSplashPresent.setSecond(SplashPresent.SPLASH_DURATION_LIMIT);
                        }
                        // The image becomes clickable only when the ad has a target URL.
                        if (!TextUtils.isEmpty(advertInfo.getVisitUrl())) {
                            imgSplash.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ADHelper.getInstance().saveUmengADStatic(AppManager.getAppManager().currentActivity(),
                                            "AD_LOOK_UP", advertInfo.getId());//新增统计-点击

                                    //新增统计-跳转+广告
                                    ReportUtil.reportClick("c_publice_startpage");
                                    ReportUtil.reportClick("publice_startpage");

                                    // The main screen is opened before the ad's URL, and the ad
                                    // route is opened with the application context.
                                    showMainUI();
                                    Routers.open(MyApplication.getInstance(), advertInfo.getVisitUrl());
                                    finishUI();
                                }
                            });
                        }
                        return false;
                    }
                })
                .into(imgSplash);
    }

    @Override
    public void showDefAD() {
        if (isFinishing()) return;
    }
}
