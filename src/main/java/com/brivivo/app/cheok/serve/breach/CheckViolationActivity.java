/*
 * Collects a vehicle's plate, frame number and engine number for a traffic violation query, acting
 * as the CarBreachView of CarBreachPresenter. The presenter drives the screen back through the
 * setters: the province abbreviations for the popup grid, the digit counts and visibility of the
 * frame and engine rows, the city, and the query string. Digit rules are requested once at
 * creation with the default abbreviation, and again whenever the first character of the plate text
 * changes. Submitting asks the presenter to validate, build the query string and check support.
 * gotoRequestH5 then opens the result page with mUrlString.
 */
package com.brivivo.app.cheok.serve.breach;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.RegionModels;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.commonlib.hint.T;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章查询：车牌（省份简称 + 后六位）、按本地违章规则要求的车架号/发动机号位数，
 * 服务端确认支持后打开 H5 查询结果页
 */
@Router("service/peccancy")
public class CheckViolationActivity extends BaseActivity implements CarBreachView {

    /**
     * Request code that onActivityResult matches to recognise the city picker's answer.
     */
    private static final int REQUEST_SELECT_CITY = 0x31;

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.breach_city_txt)
    TextView breachCityTxt;
    @BindView(R.id.layout_breach_city)
    LinearLayout layoutBreachCity;
    @BindView(R.id.btn_car_plate)
    TextView btnCarPlate;
    @BindView(R.id.car_plate_txt)
    ClearEditText carPlateTxt;
    @BindView(R.id.layout_car_plate)
    LinearLayout layoutCarPlate;
    @BindView(R.id.car_frame_txt)
    ClearEditText carFrameTxt;
    @BindView(R.id.layout_car_frame)
    LinearLayout layoutCarFrame;
    @BindView(R.id.car_engine_txt)
    ClearEditText carEngineTxt;
    @BindView(R.id.layout_car_engine)
    LinearLayout layoutCarEngine;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;

    private CarBreachPresenter mPresenter;
    /**
     * 车牌省份简称选择
     */
    private PopupWindow mRegionPop;
    /**
     * 车架号、发动机号需要的位数：0 不需要，99 需要完整号码
     */
    private int mFrameNo;
    /**
     * Same convention as mFrameNo, for the engine number; getCarEngNo reports it only while the
     * engine row is visible.
     */
    private int mEngineNo;
    /**
     * 车牌后部分的首字符，变化时重新查询位数要求
     */
    private String mPlateFirst = "";
    /**
     * Query string that setUrlString stores; gotoRequestH5 encodes it and appends it as params to
     * the rules page address.
     */
    private String mUrlString;
    /**
     * City server ID kept as text; setCityCode fills it, either from the picker result or from the
     * presenter.
     */
    private String mCityCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_violation);
        ButterKnife.bind(this);
        initTitle();
        mPresenter = new CarBreachPresenter(this);
        // 先按默认的省份简称给出位数要求，定位结果回来后再按所在省份刷新
        mPresenter.getCodEngLen(getProFix());
        mPresenter.startLocal();
        carPlateTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 规则按"省份简称 + 发牌机关字母"查，所以只在首字符变化时重新查
                String first = s.length() > 0 ? s.toString().substring(0, 1).toUpperCase() : "";
                // Edits after the first character are ignored. For example, typing A, then AB1,
                // queries only once, for A. Clearing the field resets mPlateFirst to empty without
                // a query, so the next letter typed queries again.
                if (!first.equals(mPlateFirst)) {
                    mPlateFirst = first;
                    if (!TextUtils.isEmpty(first)) {
                        mPresenter.changeQueryEditText(first);
                    }
                }
            }
        });
    }

    private void initTitle() {
        mViewTitleBar.setTitleText("违章查询");
        TextView tvMenu = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_title_menu_edit, null);
        tvMenu.setText("查询记录");
        mViewTitleBar.addMenuActionView(tvMenu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The query history is only reachable when logged in; otherwise the login route
                // opens instead.
                if (UserInfoManager.getInstance().isLogin()) {
                    Routers.open(CheckViolationActivity.this, "btcust://www.brivivo.com/service/peccancy/list");
                } else {
                    Routers.open(CheckViolationActivity.this, "btcust://www.brivivo.com/login");
                }
            }
        });
        mViewTitleBar.setRightActionsVisible(true);
    }

    /**
     * Dispatches by view id; ids other than the three listed are ignored.
     */
    public void OnClickListener(View view) {
        switch (view.getId()) {
            case R.id.layout_breach_city:
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_HIDE_LOCATION", 1);
                bundle.putInt("EXTRA_HIDE_RECENT", 1);
                bundle.putInt("EXTRA_HIDE_HOT", 1);
                bundle.putInt("EXTRA_HIDE_ALL_PROVINCE", 1);
                bundle.putInt("EXTRA_HIDE_ALL_CITY", 1);
                bundle.putBoolean("back", true);
                // The chosen city comes back to onActivityResult under REQUEST_SELECT_CITY.
                Routers.openForResult(this, "btcust://www.brivivo.com/common/select/city", REQUEST_SELECT_CITY, bundle);
                break;
            case R.id.btn_car_plate:
                mPresenter.loadRegionData();
                break;
            case R.id.submit_btn:
                if (mPresenter.checkSubmitData()) {
                    // The query string is built before the support check, because gotoRequestH5
                    // reads mUrlString, which only setUrlString fills.
                    mPresenter.jsonStringToUrl(getCarRegion(), getCarPlate(), getCarFrame(), getCarEngine());
                    mPresenter.checkIsSupport();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result leaves the current city and code unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_CITY && data != null) {
            TRegion city = data.getParcelableExtra("city");
            if (city != null) {
                setQueryAddress(city.getFName());
                setCityCode(String.valueOf(city.getFServerID()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
        // Any open abbreviation popup is dismissed so it does not outlive the window.
        setRegionSelectHelpeDismiss();
    }

    /**
     * Rebuilds the popup from scratch on every call: the names fill an eight-column grid, any open
     * popup is dismissed first, and the new one is focusable and closes on an outside touch. A tap
     * passes only the position, so the presenter must index its data in the same order as
     * regionModels.
     */
    @Override
    public void setRegAdapter(List<RegionModels> regionModels) {
        List<String> names = new ArrayList<>();
        for (RegionModels model : regionModels) {
            names.add(model.getRegName());
        }
        GridView gridView = new GridView(this);
        gridView.setNumColumns(8);
        gridView.setBackgroundColor(Color.WHITE);
        gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.refreshRegData(position);
            }
        });
        setRegionSelectHelpeDismiss();
        mRegionPop = new PopupWindow(gridView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRegionPop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mRegionPop.setOutsideTouchable(true);
        // Shown at the bottom of the window that holds parentLayout.
        mRegionPop.showAtLocation(parentLayout, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setRegionSelectHelpeDismiss() {
        if (mRegionPop != null && mRegionPop.isShowing()) {
            mRegionPop.dismiss();
        }
    }

    @Override
    public void setEngineNo(int engineNo) {
        mEngineNo = engineNo;
        // The count and the hint always change together, so the hint matches what getCarEngNo
        // reports.
        setEngineStatus(engineNo);
    }

    @Override
    public void setFrameStatus(int text) {
        // 99 selects the full-number hint; any other value n asks for the last n characters. For
        // example, 6 asks for the last 6 of the frame number.
        carFrameTxt.setHint(text == 99 ? "请输入完整的车架号" : "请输入车架号后" + text + "位");
    }

    @Override
    public void setEngineStatus(int text) {
        carEngineTxt.setHint(text == 99 ? "请输入完整的发动机号" : "请输入发动机号后" + text + "位");
    }

    @Override
    public void setFrameNo(int frameNo) {
        mFrameNo = frameNo;
        setFrameStatus(frameNo);
    }

    @Override
    public void showFrameInput() {
        layoutCarFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void disFrameInput() {
        layoutCarFrame.setVisibility(View.GONE);
    }

    @Override
    public void disEngineInput() {
        layoutCarEngine.setVisibility(View.GONE);
    }

    @Override
    public void showEngineInput() {
        layoutCarEngine.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearEditInput() {
        carFrameTxt.setText("");
        carEngineTxt.setText("");
    }

    @Override
    public void setQueryAddress(String queryAddress) {
        breachCityTxt.setText(queryAddress);
    }

    @Override
    public void setCityCode(String codeCity) {
        mCityCode = codeCity;
    }

    @Override
    public void setCarPlate(String regionName) {
        btnCarPlate.setText(regionName);
    }

    @Override
    public void setUrlString(String getUrlString) {
        mUrlString = getUrlString;
    }

    @Override
    public void setCarPlateNumber(String carPlateNumber) {
        carPlateTxt.setText(carPlateNumber);
    }

    @Override
    public void setCarFrameNumber(String carFrameNumber) {
        carFrameTxt.setText(carFrameNumber);
    }

    @Override
    public void setCarEngineNumber(String carEngineNumber) {
        carEngineTxt.setText(carEngineNumber);
    }

    @Override
    public String getCarRegion() {
        return btnCarPlate.getText().toString();
    }

    @Override
    public String getProFix() {
        // Both getCarRegion and getProFix read the plate button text, which is the only place the
        // selected abbreviation is kept.
        return btnCarPlate.getText().toString();
    }

    @Override
    public String getCarPlate() {
        // Trimmed and upper-cased so that lowercase typing matches plate letters; the frame and
        // engine getters do the same.
        return carPlateTxt.getText().toString().trim().toUpperCase();
    }

    @Override
    public String getQueryCity() {
        return breachCityTxt.getText().toString();
    }

    @Override
    public int getCarFrameNo() {
        // A hidden row reports 0, so a count left over from an earlier rule is not used once the
        // row is hidden.
        return layoutCarFrame.getVisibility() == View.VISIBLE ? mFrameNo : 0;
    }

    @Override
    public int getCarEngNo() {
        return layoutCarEngine.getVisibility() == View.VISIBLE ? mEngineNo : 0;
    }

    @Override
    public String getCarFrame() {
        return carFrameTxt.getText().toString().trim().toUpperCase();
    }

    @Override
    public String getCarEngine() {
        return carEngineTxt.getText().toString().trim().toUpperCase();
    }

    @Override
    public void showHint(String hintMsg) {
        T.showShort(this, hintMsg);
    }

    @Override
    public void showCheckMsg(String msg) {
        T.showShort(this, msg);
    }

    @Override
    public void gotoRequestH5() {
        Routers.open(this, RouterPathBuilder.newInstance()
                .setPath("btcust://www.brivivo.com/common/web")
                .addEncodeParams("url", WebConstants.CAR_RULES_QUERY + "?params=" + Uri.encode(mUrlString))
                .addParams("title", "违章查询结果")
                .build());
    }

    @Override
    public void showCheckState(String msg) {
        // Uses the shared DialogUtil instance; dismissCheckState closes it through the same
        // instance.
        DialogUtil.getInstance().showProgressDialog(this, msg);
    }

    @Override
    public void dismissCheckState() {
        DialogUtil.getInstance().dismiss();
    }
}
