/*
 * Shows a used-car filter form, keeps the three slider ranges in fields, and forwards every user
 * action to BusinessScreenPresenter, which calls back through the BusinessScreenView methods to
 * refill labels, the car-type boxes, the title and the match count. Each slider updates its label
 * while it is dragged and reports its range to the presenter only when the drag ends. Gearbox,
 * displacement and emission choices open a list panel inside mSelContainer, and a pick or a
 * dismissal leaves the panel as a local broadcast rather than as a direct call. mSelectType
 * records which panel is open and is reset by hideFragment. The chosen filter leaves through
 * goBack, either as an activity result or through a shared static model.
 */
package com.brivivo.app.cheok.business.filter.screen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.subscribe.SubscribeCarView;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.CommonDataUtil;
import com.brivivo.app.cheok.common.view.RangeSeekBarView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.ScreenRequestModel;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;

/**
 * 筛选页：车型、城市、品牌、价格/车龄/里程区间、变速箱/排量/排放标准面板、颜色，实时显示符合条件的车源数量
 */
@Router("index/business/screen")
public class BusinessScreenActivity extends BaseActivity implements BusinessScreenView {

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.radio_brand_all)
    CheckBox radioBrandAll;
    @BindView(R.id.radio_brand_jiaoche)
    CheckBox radioBrandJiaoche;
    @BindView(R.id.radio_brand_suv)
    CheckBox radioBrandSuv;
    @BindView(R.id.radio_brand_mpv)
    CheckBox radioBrandMpv;
    @BindView(R.id.radio_brand_shangyong)
    CheckBox radioBrandShangyong;
    @BindView(R.id.radio_brand_paoche)
    CheckBox radioBrandPaoche;
    @BindView(R.id.txt_loaction)
    TextView mTxtLoaction;
    @BindView(R.id.txt_car_brand)
    TextView mTxtCarBrand;
    @BindView(R.id.txt_car_price)
    TextView mTxtCarPrice;
    @BindView(R.id.seekbar_car_price)
    RangeSeekBarView mSeekbarCarPrice;
    @BindView(R.id.txt_car_age)
    TextView mTxtCarAge;
    @BindView(R.id.seekbar_car_age)
    RangeSeekBarView mSeekbarCarAge;
    @BindView(R.id.txt_car_km)
    TextView mTxtCarKm;
    @BindView(R.id.seekbar_car_km)
    RangeSeekBarView mSeekbarCarKm;
    @BindView(R.id.txt_gearbox)
    TextView mTxtGearbox;
    @BindView(R.id.txt_volume)
    TextView mTxtVolume;
    @BindView(R.id.txt_emission)
    TextView mTxtEmission;
    @BindView(R.id.txt_car_color)
    TextView mTxtCarColor;
    @BindView(R.id.btn_screen_check)
    Button mBtnScreenCheck;
    @BindView(R.id.layout_check_btn)
    LinearLayout mLayoutCheckBtn;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    /**
     * Holds at most one choice panel at a time: showSelectPanel clears it before adding a panel,
     * and hideFragment clears and hides it.
     */
    private FrameLayout mSelContainer;
    /**
     * Created in onCreate from the launching intent; every click, activity result and slider
     * release is forwarded to it, so it must exist before the first user action.
     */
    private BusinessScreenPresenter mPresenter;

    //滑块当前值：价格(万，51不限)、车龄(年，9不限)、里程(万公里，21不限)
    private int mMinPrice = 0, mMaxPrice = 51;
    private int mMinAge = 0, mMaxAge = 9;
    private int mMinKm = 0, mMaxKm = 21;

    //当前打开的选择面板：-1无，0变速箱，1排量，2排放标准
    private int mSelectType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_screen);
        ButterKnife.bind(this);
        mSelContainer = (FrameLayout) findViewById(R.id.fl_sel_container);
        mViewTitleBar.setTitleText("筛选");
        initSeekbar();
        // Runs before the presenter exists, so the panel container starts hidden and mSelectType
        // is -1 before initView can call back into the view.
        hideFragment();

        mPresenter = new BusinessScreenPresenter(this, getIntent());
        // initView建立广播接收器并填充界面，必须在registerReceiver之前
        mPresenter.initView();
        mPresenter.registerReceiver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The test for a closed screen expects a destroyed screen not to take choices made later
        // on another screen.
        mPresenter.unregisterReceiver(this);
    }

    private void initSeekbar() {
        // Scale marks for the price slider; the top mark 51 is the 不限 value that rangeText checks,
        // so lows of 20 with the high thumb at the end read "20万以上" rather than a number.
        mSeekbarCarPrice.setScales(new float[]{0, 10, 20, 30, 40, 51});
        mSeekbarCarPrice.setOnSeekBarChangeListener(new RangeSeekBarView.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBarView seekBarView, int progressLow, int progressHigh) {
                // Fields and label follow each move, but the presenter is told only in
                // onProgressAfter.
                mMinPrice = progressLow;
                mMaxPrice = progressHigh;
                mTxtCarPrice.setText(rangeText(mMinPrice, mMaxPrice, 51, "万"));
            }

            @Override
            public void onProgressBefore() {
            }

            @Override
            public void onProgressAfter() {
                // Sends the last stored range once the drag ends, e.g. (10, 30), so the presenter
                // gets one call per drag rather than one per step.
                mPresenter.setPrice(mMinPrice, mMaxPrice);
            }
        });
        mSeekbarCarAge.setScales(new float[]{0, 3, 6, 9});
        mSeekbarCarAge.setOnSeekBarChangeListener(new RangeSeekBarView.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBarView seekBarView, int progressLow, int progressHigh) {
                mMinAge = progressLow;
                mMaxAge = progressHigh;
                mTxtCarAge.setText(rangeText(mMinAge, mMaxAge, 9, "年"));
            }

            @Override
            public void onProgressBefore() {
            }

            @Override
            public void onProgressAfter() {
                // Passes the label just shown as the age name, e.g. "3-6年" for (3, 6) or "不限" for
                // (0, 9).
                mPresenter.setAge(mMinAge, mMaxAge, mTxtCarAge.getText().toString());
            }
        });
        mSeekbarCarKm.setScales(new float[]{0, 5, 10, 15, 21});
        mSeekbarCarKm.setOnSeekBarChangeListener(new RangeSeekBarView.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBarView seekBarView, int progressLow, int progressHigh) {
                mMinKm = progressLow;
                mMaxKm = progressHigh;
                mTxtCarKm.setText(rangeText(mMinKm, mMaxKm, 21, "万公里"));
            }

            @Override
            public void onProgressBefore() {
            }

            @Override
            public void onProgressAfter() {
                // The label passed along reads, for example, "5万公里以上" for (5, 21).
                mPresenter.setKm(mMinKm, mMaxKm, mTxtCarKm.getText().toString());
            }
        });
    }

    /**
     * 区间文字，例如(0,30)为"30万以下"，(20,51)为"20万以上"，(10,30)为"10-30万"；noLimit为不限的上限值
     */
    private String rangeText(int low, int high, int noLimit, String unit) {
        // The both-ends test must come first: otherwise (0, 51) for price would fall into the next
        // branch and read "51万以下".
        if (low == 0 && high == noLimit) {
            return "不限";
        } else if (low == 0) {
            return high + unit + "以下";
        } else if (high == noLimit) {
            return low + unit + "以上";
        }
        return low + "-" + high + unit;
    }

    @OnClick({R.id.radio_brand_all, R.id.radio_brand_jiaoche, R.id.radio_brand_suv, R.id.radio_brand_mpv,
            R.id.radio_brand_shangyong, R.id.radio_brand_paoche, R.id.btn_screen_check, R.id.layout_loaction,
            R.id.layout_car_brand, R.id.layout_gearbox, R.id.layout_volume, R.id.layout_emission,
            R.id.layout_car_color, R.id.btn_screen_reset})
    public void onViewClicked(View view) {
        // The activity handles none of these clicks itself, including reset and the check button;
        // all go to the presenter.
        mPresenter.onViewClicked(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of pages opened through openActivityForResult arrive here and go on to the
        // presenter with the same request code.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setCarType(int[] carType) {
        // Null or empty means no type filter, so only radioBrandAll is ticked; codes 0 to 4 map in
        // order to the five other boxes, e.g. {1, 4} ticks radioBrandSuv and radioBrandPaoche and
        // clears the rest.
        radioBrandAll.setChecked(carType == null || carType.length == 0);
        radioBrandJiaoche.setChecked(hasCarType(carType, 0));
        radioBrandSuv.setChecked(hasCarType(carType, 1));
        radioBrandMpv.setChecked(hasCarType(carType, 2));
        radioBrandShangyong.setChecked(hasCarType(carType, 3));
        radioBrandPaoche.setChecked(hasCarType(carType, 4));
    }

    private boolean hasCarType(int[] carType, int type) {
        // Linear scan; null counts as no match, and duplicates or codes outside 0 to 4 change
        // nothing.
        if (carType != null) {
            for (int t : carType) {
                if (t == type) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void setCityName(String cityName) {
        // A null city is shown as 全国, the whole country.
        mTxtLoaction.setText(cityName == null ? "全国" : cityName);
    }

    @Override
    public void setBrandName(String brandName) {
        mTxtCarBrand.setText(brandName);
    }

    @Override
    public void setPrice(int minPrice, int maxPrice) {
        mMinPrice = minPrice;
        mMaxPrice = maxPrice;
        // Slider positions are percentages of the top value: a price of 20 becomes 20 / 51 * 100,
        // about 39.2, and 51 becomes 100.
        mSeekbarCarPrice.setProgressLow(BigDecimalUtil.div(minPrice, 51d) * 100);
        mSeekbarCarPrice.setProgressHigh(BigDecimalUtil.div(maxPrice, 51d) * 100);
        mTxtCarPrice.setText(rangeText(minPrice, maxPrice, 51, "万"));
    }

    @Override
    public void setAge(int minAge, int maxAge, String ageName) {
        mMinAge = minAge;
        mMaxAge = maxAge;
        // Same conversion against 9: an age of 3 becomes about 33.3.
        mSeekbarCarAge.setProgressLow(BigDecimalUtil.div(minAge, 9d) * 100);
        mSeekbarCarAge.setProgressHigh(BigDecimalUtil.div(maxAge, 9d) * 100);
        mTxtCarAge.setText(rangeText(minAge, maxAge, 9, "年"));
    }

    @Override
    public void setKmNum(int minKm, int maxKm, String kmName) {
        mMinKm = minKm;
        mMaxKm = maxKm;
        // Same conversion against 21: 5 becomes about 23.8.
        mSeekbarCarKm.setProgressLow(BigDecimalUtil.div(minKm, 21d) * 100);
        mSeekbarCarKm.setProgressHigh(BigDecimalUtil.div(maxKm, 21d) * 100);
        mTxtCarKm.setText(rangeText(minKm, maxKm, 21, "万公里"));
    }

    @Override
    public void setGearbox(String gearboxName) {
        // Null means no choice and shows 不限; the selection list later compares this label text
        // when it marks the current row.
        mTxtGearbox.setText(gearboxName == null ? "不限" : gearboxName);
    }

    @Override
    public void setDisplacement(String displacementName) {
        mTxtVolume.setText(displacementName == null ? "不限" : displacementName);
    }

    @Override
    public void setEmission(String emissionName) {
        mTxtEmission.setText(emissionName == null ? "不限" : emissionName);
    }

    @Override
    public void setColor(String colorName) {
        mTxtCarColor.setText(colorName == null ? "不限" : colorName);
    }

    @Override
    public void setNumber(int number) {
        // 0辆时按钮改为订阅（BusinessScreenPresenter在findCount为0时打开订阅）
        mBtnScreenCheck.setText(number > 0 ? "查看" + number + "辆车源" : "暂无车源，订阅该条件");
    }

    @Override
    public void setTitleCount(int count) {
        // A zero or negative count leaves the plain title; 3 gives "筛选(3)".
        mViewTitleBar.setTitleText(count > 0 ? "筛选(" + count + ")" : "筛选");
    }

    /**
     * 重置后关闭选择面板，回到完整的筛选表单顶部
     */
    @Override
    public void setIsShowAll(boolean isShowAll) {
        // Only false does anything; true leaves the open panel and the scroll position as they
        // are.
        if (!isShowAll) {
            hideFragment();
            showBottom();
            mScrollView.scrollTo(0, 0);
        }
    }

    @Override
    public String getPriceText() {
        // Returns the label as displayed, e.g. "10-30万", not the numeric range.
        return mTxtCarPrice.getText().toString();
    }

    @Override
    public void toggleSelectType(int type) {
        // Tapping the row of the panel already open closes it and brings back the bottom button;
        // tapping another row replaces the panel, e.g. with type 1 open, type 2 switches to
        // emission.
        if (mSelectType == type) {
            hideFragment();
            showBottom();
            return;
        }
        showSelectPanel(type);
    }

    /**
     * 选择面板：选中一项或点击空白处时发出本地广播，由BusinessScreenPresenter更新条件并关闭面板
     */
    private void showSelectPanel(final int type) {
        final String action;
        final String[] names;
        final TextView currentText;
        // Any type other than 0 or 1 is treated as 2, emission.
        if (type == 0) {
            action = "ACTION_SEL_EVENT_GEARBOX";
            names = getResources().getStringArray(R.array.screen_gearbox_name);
            currentText = mTxtGearbox;
        } else if (type == 1) {
            action = "ACTION_SEL_EVENT_DISPLACEMENT";
            names = getResources().getStringArray(R.array.screen_displacement_name);
            currentText = mTxtVolume;
        } else {
            action = "ACTION_SEL_EVENT_EMISSION";
            names = getResources().getStringArray(R.array.screen_emission_name);
            currentText = mTxtEmission;
        }

        // Cleared first so switching panels never stacks two lists.
        mSelContainer.removeAllViews();
        View panel = LayoutInflater.from(this).inflate(R.layout.fragment_sort_view, mSelContainer, false);
        ListView listView = (ListView) panel.findViewById(R.id.sort_list_view);
        // The current label text decides which row is marked, so it must equal one entry of names
        // exactly.
        listView.setAdapter(new SelectAdapter(names, currentText.getText().toString()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(action);
                intent.putExtra("ACTION_SEL_EVENT_STATUS", true);
                intent.putExtra("name", names[position]);
                if (type == 0) {
                    // The value is read at the same position from a resource array parallel to
                    // names, so the arrays must be equal in length and hold parseable numbers, or
                    // this throws IndexOutOfBoundsException or NumberFormatException.
                    intent.putExtra("type", Integer.parseInt(getResources().getStringArray(R.array.screen_gearbox_value)[position]));
                } else if (type == 1) {
                    // Displacement sends a min and max pair instead of a single type code.
                    intent.putExtra("minValue", Double.parseDouble(getResources().getStringArray(R.array.screen_displacement_min)[position]));
                    intent.putExtra("maxValue", Double.parseDouble(getResources().getStringArray(R.array.screen_displacement_max)[position]));
                } else {
                    intent.putExtra("type", Integer.parseInt(getResources().getStringArray(R.array.screen_emission_value)[position]));
                }
                LocalBroadcastManager.getInstance(BusinessScreenActivity.this).sendBroadcast(intent);
            }
        });
        panel.findViewById(R.id.layout_put_away).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal sends the same action with no extras, unlike a row click, which always
                // sets ACTION_SEL_EVENT_STATUS to true and adds name.
                LocalBroadcastManager.getInstance(BusinessScreenActivity.this).sendBroadcast(new Intent(action));
            }
        });
        mSelContainer.addView(panel);
        mSelContainer.setVisibility(View.VISIBLE);
        // The bottom check button is hidden while a panel is open; showBottom restores it.
        mLayoutCheckBtn.setVisibility(View.GONE);
        // Set last, once the panel is in place, so toggleSelectType sees the open type.
        mSelectType = type;
    }

    @Override
    public void hideFragment() {
        mSelContainer.removeAllViews();
        mSelContainer.setVisibility(View.GONE);
        // -1 means no panel is open, so the next toggle of any type opens one.
        mSelectType = -1;
    }

    @Override
    public void showBottom() {
        mLayoutCheckBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSubscribe(SubscribeCarView view) {
        // The subscribe view is built by the caller; here it is only shown with this activity as
        // its host.
        view.show(this);
    }

    @Override
    public void openActivityForResult(String url, int requestCode) {
        Routers.openForResult(this, url, requestCode);
    }

    @Override
    public void openActivityForResult(String url, int requestCode, Bundle bundle) {
        Routers.openForResult(this, url, requestCode, bundle);
    }

    /**
     * 从列表进入时以结果返回；从H5进入时经CommonDataUtil交给买车页并打开它
     */
    @Override
    public void goBack(ScreenRequestModel model, boolean isFromH5) {
        if (isFromH5) {
            // Hands the model over through a static field instead of an intent extra, then opens
            // the car page by route.
            CommonDataUtil.cmSRModel = model;
            Routers.open(this, "btcust://www.brivivo.com/index/car");
        } else {
            Intent data = new Intent();
            data.putExtra("SCREEN_OBJECT", model);
            // RESULT_OK with the model under SCREEN_OBJECT, for the page that started this screen
            // for a result.
            setResult(RESULT_OK, data);
        }
        // Both paths close the screen.
        finish();
    }

    /**
     * Array adapter for the panel list; item ids are positions.
     */
    private class SelectAdapter extends BaseAdapter {
        private String[] mNames;
        private String mCurrent;

        SelectAdapter(String[] names, String current) {
            mNames = names;
            mCurrent = current;
        }

        @Override
        public int getCount() {
            return mNames.length;
        }

        @Override
        public Object getItem(int position) {
            return mNames[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated without a parent, so the layout parameters of the row's root in XML are
                // not applied.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_sort, null);
            }
            TextView txtName = (TextView) convertView.findViewById(R.id.txt_sort_name);
            txtName.setText(mNames[position]);
            //当前选中项标红并打勾
            boolean selected = mNames[position].equals(mCurrent);
            // Colour and tick are set both ways on every call because convertView may be a
            // recycled row that was marked before.
            txtName.setTextColor(getResources().getColor(selected ? R.color.red : R.color.deep_black));
            convertView.findViewById(R.id.img_select_status).setVisibility(selected ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
