/*
 * Screen that collects a car's model, first registration date, city and mileage and submits them
 * for a valuation. It acts as the CarAssessView for a CarAssessPresenter: taps are passed to the
 * presenter or open other screens for a result, and those results come back through
 * onActivityResult to the presenter, which writes the form back through this class's setters and
 * reads it through its getters. Mileage edits pass through a debounced Rx chain that asks the
 * presenter to check the mileage. The count of past valuations is requested on creation and on
 * pull-to-refresh and is shown in a scrolling number. Each method, including those of the
 * anonymous listeners, first asks PatchProxy whether a loaded patch handles the call and returns
 * early if it does.
 */
package com.brivivo.app.cheok.serve.assess;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AddressPopHelper;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.EditTextDecimalUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.scrollnumber.MultiScrollNumber;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

/**
 * 车辆估值
 */
@Router("service/evaluate")
public class CarAssessActivity extends BaseActivity implements CarAssessView, AddressPopHelper.OnFinishSelectRegion {

    /**
     * Robust reads this redirect when PatchProxy.proxy is called; the guard at the top of each
     * method returns early when the proxy reports the call as handled.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.submit_btn)
    Button submitBtn;

    @BindView(R.id.car_info_txt)
    TextView carInfoTxt;

    @BindView(R.id.car_regdate_txt)
    TextView carRegdateTxt;

    @BindView(R.id.car_address_txt)
    TextView carAddressTxt;

    @BindView(R.id.car_km_edit)
    ClearEditText carKmEdit;

    @BindView(R.id.layout_car_style)
    LinearLayout layoutCarStyle;

    @BindView(R.id.layout_car_regdate)
    LinearLayout layoutCarRegdate;

    @BindView(R.id.layout_car_address)
    LinearLayout layoutCarAddress;

    @BindView(R.id.layout_car_km)
    LinearLayout layoutCarKm;

    @BindView(R.id.view_title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.ptr_custom_frame_layout)
    PtrCustomFrameLayout mPtrCustomFrameLayout;

    @BindView(R.id.layout_parent)
    LinearLayout mLayoutParent;

    @BindView(R.id.txt_evaluate_number)
    MultiScrollNumber mTxtEvaluateNumber;

    @BindView(R.id.txt_number_unit)
    TextView mTxtNumberUnit;

    @BindView(R.id.ll_km_warning)
    LinearLayout mLlKmWarning;

    @BindView(R.id.view_km)
    View mViewKm;

    private AddressPopHelper mAddressPopHelper;

    private CarAssessPresenter mCarAssessPresenter;

    /**
     * Request codes 20, 21 and 22 tell onActivityResult which screen returned. The public ones can
     * also be used from outside this class to start those screens with a matching code.
     */
    public static final int CAR_BRAND_STYLE_MODEL = 20;

    /**
     * Used by gotoSelectTimeActivity, so a registration date result lands in the
     * SELECT_FIRST_REGDATE case.
     */
    private static final int SELECT_FIRST_REGDATE = 21;

    public static final int REQUEST_SELECT_CITY = 22;

    /**
     * Created in onCreate and created again on demand in showNoResultDialog if it is null.
     */
    private CarAssessNoDataView mAssessNoDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If the proxy reports the call as handled, none of the setup below runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2586, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_assess);
        // Binding must come after setContentView, because the layout has to be inflated first. It
        // must also come before initView and initPtr, which use the bound views.
        ButterKnife.bind(this);
        // The presenter must exist before initView, which requests the count and builds the
        // mileage chain that calls the presenter.
        mCarAssessPresenter = new CarAssessPresenter(this);
        mAssessNoDataView = new CarAssessNoDataView();
        initView();
        initPtr();
    }

    private void initPtr() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pull-to-refresh only reloads the valuation count. The presenter is expected to end the
        // refresh animation through refreshComplete.
        mPtrCustomFrameLayout.setPtrHandler(new PtrHandler() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 2614, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // The scroll check uses mLayoutParent rather than the content view passed in, so a
                // pull starts only when that layout is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLayoutParent, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 2615, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCarAssessPresenter.getEvaluateCount();
            }
        });
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The menu view is inflated with no parent, then given its text and colour after it is
        // attached to the title bar.
        TextView historyView = (TextView) LayoutInflater.from(CarAssessActivity.this).inflate(R.layout.tv_title_menu_edit, null);
        mTitleBar.setTitleText(R.string.car_assess_title);
        mTitleBar.addMenuActionView(historyView, new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2616, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Opens the shared web screen through the router. The history URL is added with
                // addEncodeParams so it survives as a single query value.
                Routers.open(CarAssessActivity.this, RouterPathBuilder
                        .newInstance()
                        .setPath("btcust://www.app.example/common/web")
                        .addEncodeParams("url", WebConstants.CAR_ASSESS_HISTORY)
                        .addParams("title", "估价历史")
                        .build());

            }
        });
        historyView.setText(R.string.car_assess_history);
        historyView.setTextColor(getResources().getColor(R.color.red));
        // The back arrow goes through onBackPressed, so it saves the form the same way the system
        // back key does.
        mTitleBar.setLeftActionListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2617, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                CarAssessActivity.this.onBackPressed();
            }
        });
        // 给滚动控件设置颜色
        mTxtEvaluateNumber.setTextColors(new int[]{R.color.cube_ff6d13});
        // 设置字体的大小
        mTxtEvaluateNumber.setTextSize(30);
        mTxtEvaluateNumber.setSemicolonColor(R.color.cube_ff6d13);
        mTxtEvaluateNumber.setSemicolonSize(20);
        // 请求估值数量
        mCarAssessPresenter.getEvaluateCount();
        mTxtEvaluateNumber.setInterpolator(new DecelerateInterpolator());
        EditTextDecimalUtil.setPricePoint(carKmEdit);
        mAddressPopHelper = AddressPopHelper.newInstance();
        addCarKmChange();
    }

    /**
     * 添加车辆公里数监听
     */
    private void addCarKmChange() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // textChanges emits the current text at once and then on each edit. Debouncing by 800 ms
        // on the main thread means typing "1", "12", "120" quickly yields only "120", after 800 ms
        // with no further change. The filter and map steps therefore run on the main thread and
        // can read the views.
        RxTextView.textChanges(carKmEdit)
                .debounce(800L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean test(@NonNull CharSequence charSequence) throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 2622, new Class[]{CharSequence.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return (Boolean) result.result;
                        }
                        // The click is reported for every debounced emission, including empty
                        // text, before the filter decides.
                        ReportUtil.reportClick("c_value_mileage");
                        // The check runs only when both the mileage and the registration date are
                        // non-empty. After a new model is chosen the date is cleared, so no
                        // mileage check runs until a date is picked again.
                        return !TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(carRegdateTxt.getText().toString());
                    }
                })
                .map(new Function<CharSequence, Flowable<HttpObject>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Flowable<HttpObject> apply(@NonNull CharSequence charSequence) throws Exception {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 2621, new Class[]{CharSequence.class}, Flowable.class);
                        if (result.isSupported) {
                            return (Flowable) result.result;
                        } else {
                            // The map step only builds the request. It is subscribed in the
                            // consumer below, so each value that passes the filter starts its own
                            // request.
                            return mCarAssessPresenter.doCheckMileage();
                        }
                    }
                })
                .subscribe(new Consumer<Flowable<HttpObject>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NonNull Flowable<HttpObject> httpObjectFlowable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{httpObjectFlowable}, this, changeQuickRedirect, false, 2618, new Class[]{Flowable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Subscribing here, and not through flatMap, keeps request errors inside
                        // this subscriber. A failed check is logged and the outer text-change
                        // chain keeps listening.
                        httpObjectFlowable.subscribe(new SimpleSubScriber<HttpObject>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onNext(HttpObject httpObject) {
                                if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 2619, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                mCarAssessPresenter.onMileageNext(httpObject);
                            }

                            @Override
                            public void onError(Throwable t) {
                                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2620, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                L.e(t.toString());
                            }
                        });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2590, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The form is saved before the screen closes.
        mCarAssessPresenter.saveOrUpdateAssess();
        finish();
    }

    @OnClick({R.id.submit_btn, R.id.layout_car_style, R.id.layout_car_regdate, R.id.layout_car_address})
    public void OnClickListener(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2591, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            // 提交
            case R.id.submit_btn:
                ReportUtil.reportClick("c_value_submit");
                // Submits only when the presenter's checkData accepts the form. Otherwise
                // checkData is expected to report the problem, for example through showHint.
                if (mCarAssessPresenter.checkData()) {
                    mCarAssessPresenter.submit();
                }
                break;
            // 品牌车系
            case R.id.layout_car_style:
                ReportUtil.reportClick("c_value_car");
                mCarAssessPresenter.gotoBrandSle();
                break;
            // 上牌时间
            case R.id.layout_car_regdate:
                ReportUtil.reportClick("c_value_license");
                if (mCarAssessPresenter.checkStyle()) {
                    mCarAssessPresenter.openSelectFirstRegDate();
                }
                break;
            // 地址
            case R.id.layout_car_address:
                ReportUtil.reportClick("c_value_procity");
                Bundle b = new Bundle();
                // These extras are read by the city selection screen. The "back" flag is passed as
                // true.
                b.putInt("EXTRA_HIDE_ALL_PROVINCE", 1);
                b.putInt("EXTRA_HIDE_ALL_CITY", 1);
                b.putBoolean("back", true);
                // The chosen city returns in onActivityResult under REQUEST_SELECT_CITY, in the
                // "city" extra.
                Routers.openForResult(CarAssessActivity.this, "btcust://www.app.example/common/select/city", REQUEST_SELECT_CITY, b);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 2592, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, so the cases below only see results reported as
        // RESULT_OK.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            // 选择城市
            case REQUEST_SELECT_CITY:
                // The city screen returns a single TRegion. The presenter's one-argument
                // loadAddress handles it, unlike the three-level overload used by
                // onFinishSelRegion.
                TRegion pRegion = (TRegion) data.getParcelableExtra("city");
                mCarAssessPresenter.loadAddress(pRegion);
                break;
            case CAR_BRAND_STYLE_MODEL:
                // A new model makes any earlier registration date stale, so the date is cleared
                // before the presenter loads the model.
                carRegdateTxt.setText("");
                mCarAssessPresenter.loadCarModel(data);
                break;
            case SELECT_FIRST_REGDATE:
                mCarAssessPresenter.loadCarRegDate(data);
                break;
        }
    }

    @Override
    public void refreshComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Guards against the call coming after the layout is gone, since the presenter calls back
        // without knowing the view state.
        if (mPtrCustomFrameLayout != null)
            mPtrCustomFrameLayout.refreshComplete();
    }

    @Override
    public void setQueryCount(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 2594, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The unit label stays hidden until the first count arrives, so it never appears next to
        // an empty number.
        mTxtEvaluateNumber.setNumber(count);
        mTxtNumberUnit.setVisibility(View.VISIBLE);
    }

    @Override
    public void gotoSelectTimeActivity(String r) {
        if (PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 2595, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The route string comes from the presenter. The result returns under SELECT_FIRST_REGDATE
        // and is passed to loadCarRegDate.
        Routers.openForResult(this, r, SELECT_FIRST_REGDATE);
    }

    @Override
    public void showErrorKm(boolean isShow) {
        // The boolean is passed to the proxy as a byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{isShow ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 2596, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The warning row and the plain divider swap visibility, so only one of them shows at a
        // time.
        mLlKmWarning.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mViewKm.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMileage(String mileage) {
        if (PatchProxy.proxy(new Object[]{mileage}, this, changeQuickRedirect, false, 2597, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Setting the text fires textChanges, so a mileage set by the presenter also runs through
        // the debounce and may start a check.
        carKmEdit.setText(mileage);
    }

    @Override
    public void showNoResultDialog(String subTitle) {
        if (PatchProxy.proxy(new Object[]{subTitle}, this, changeQuickRedirect, false, 2598, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog view is kept and reused, and only its subtitle changes between calls.
        if (mAssessNoDataView == null) {
            mAssessNoDataView = new CarAssessNoDataView();
        }
        mAssessNoDataView.setSubtitleText(subTitle);
        mAssessNoDataView.show(this);
    }

    @Override
    public String getAddress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2599, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // The presenter reads form values from what the views show, so the text on screen is
            // the only copy of the form state here.
            return carAddressTxt.getText().toString();
        }
    }

    @Override
    public String getBrand() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2600, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return carInfoTxt.getText().toString();
        }
    }

    @Override
    public void openActivityForResult(String r, int requestCode, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{r, requestCode, bundle}, this, changeQuickRedirect, false, 2601, new Class[]{String.class, Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Lets the presenter start the brand or model picker with its own request code and extras,
        // for example CAR_BRAND_STYLE_MODEL.
        Routers.openForResult(this, r, requestCode, bundle);
    }

    @Override
    public void setCarInfo(String info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 2602, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        carInfoTxt.setText(info);
    }

    @Override
    public String getCarRegDateStr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2603, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return carRegdateTxt.getText().toString();
        }
    }

    @Override
    public void setCarRegDateStr(String date) {
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 2604, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike a mileage edit, setting the date does not start a mileage check, because only
        // changes to the mileage field feed the Rx chain.
        carRegdateTxt.setText(date);
    }

    @Override
    public String getCarKmStr() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2605, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return carKmEdit.getText().toString();
        }
    }

    @Override
    public void setAddress(String address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 2606, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        carAddressTxt.setText(address);
    }

    @Override
    public void showHint(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 2607, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        T.showShort(this, hint);
    }

    @Override
    public void setResponseId(int id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 2608, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Despite its name, this method opens the valuation detail screen for the returned id
        // instead of storing the id.
        Routers.open(this,
                RouterPathBuilder
                        .newInstance()
                        .setPath("btcust://www.app.example/service/evaluate/detail")
                        .addParams("id", Integer.valueOf(id))
                        .build()
        );
    }

    @Override
    public void showLoading(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2609, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog belongs to the DialogUtil singleton, so dismissLoading closes whichever
        // dialog it is showing.
        DialogUtil.getInstance().showProgressDialog(this, message);
    }

    @Override
    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DialogUtil.getInstance().dismiss();
    }

    @Override
    public void onFinishSelRegion(TRegion pRegion, TRegion cRegion, TRegion dRegion) {
        if (PatchProxy.proxy(new Object[]{pRegion, cRegion, dRegion}, this, changeQuickRedirect, false, 2611, new Class[]{TRegion.class, TRegion.class, TRegion.class}, Void.TYPE).isSupported) {
            return;
        }
        // Callback for a province, city and district pick, which is passed to the presenter's
        // three-argument loadAddress.
        mCarAssessPresenter.loadAddress(pRegion, cRegion, dRegion);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The presenter is told to drop its view after super.onDestroy, so it stops calling back
        // into a destroyed screen.
        mCarAssessPresenter.unbindUIView();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The history menu is shown only to logged-in users. It is checked on every resume, so
        // logging in on another screen takes effect when the user returns.
        if (UserInfoManager.getInstance().isLogin()) {
            mTitleBar.setRightActionsVisible(true);
        } else {
            mTitleBar.setRightActionsVisible(false);
        }
        // Both page events are reported each time the screen resumes, not only when it is first
        // created.
        ReportUtil.reportClick("s_service_value");
        ReportUtil.reportClick("s_value");
    }
}
