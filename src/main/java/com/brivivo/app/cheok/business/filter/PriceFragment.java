/*
 * Lets the user choose a car price range, either from preset rows built from three resource arrays
 * or with a two-thumb seek bar, and sends the choice as a local ACTION_SEL_EVENT broadcast.
 * onCreateView binds the views, sets up the seek bar, builds the preset list and then calls
 * comparePrice; comparePrice must come after initSortData because it reads the preset arrays.
 * lowPrice and heightPrice are the shared state: the seek bar and setPrice write them, and
 * comparePrice pushes them back into the bar, the label and the checked row. No receiver is
 * registered here, so whatever acts on the broadcasts lives elsewhere.
 */
package com.brivivo.app.cheok.business.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.RangeSeekBarView;
import com.brivivo.app.cheok.common.view.SimpleGridView;
import com.brivivo.app.cheok.model.filter.PriceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件筛选-价格
 */
public class PriceFragment extends BaseFragment {
    @BindView(R.id.sort_list_view)
    SimpleGridView sortListView;
    @BindView(R.id.btn_price_ok)
    Button btnPriceOk;
    @BindView(R.id.et_price_min)
    EditText etPriceMin;
    @BindView(R.id.et_price_max)
    EditText etPriceMax;
    @BindView(R.id.layout_put_away)
    LinearLayout layoutPutAway;
    @BindView(R.id.price_layout)
            RelativeLayout priceLayout;
    @BindView(R.id.txt_car_price)
    TextView mTxtCarPrice;
    @BindView(R.id.seekbar_car_price)
    RangeSeekBarView mSeekbarCarPrice;
    /**
     * ButterKnife 绑定句柄，视图销毁时解绑
     */
    private Unbinder unbinder;
    /**
     * Current range on the 0 to 51 scale; 0 means no lower bound and 51 no upper bound, so the
     * defaults show the no-limit label.
     */
    private int lowPrice = 0, heightPrice = 51; //默认不限
    private List<PriceModel> mPriceModel;
    private SortAdapter mSortAdapter;
    /**
     * Index of the preset whose bounds equal the current range, or -1 when none does; getView
     * checks only this row.
     */
    private int selectPosition = -1;
    /**
     * Parallel arrays from resources: index i of each describes preset i, so minPrice and maxPrice
     * must be at least as long as name.
     */
    String[] name, minPrice, maxPrice;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent drops the root layout params declared in the XML.
        View view = inflater.inflate(R.layout.fragment_price_view, null);
        //Fragment结合Butterknife框架
        unbinder = ButterKnife.bind(this, view);
        // initSortData must run before comparePrice, which loops over minPrice and maxPrice.
        initSeekbar();
        initSortData();
        comparePrice();
        return view;
    }

    private void initSeekbar() {
        //刻度值
        mSeekbarCarPrice.setScales(new float[]{0, 10, 20, 30, 40, 51});
        mSeekbarCarPrice.setOnSeekBarChangeListener(new RangeSeekBarView.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(RangeSeekBarView seekBarView, int progressLow, int progressHigh) {
                // Only the range and label change while dragging; selectPosition and the checked
                // row stay as they were until comparePrice runs again.
                lowPrice = progressLow;
                heightPrice = progressHigh;
                setPriceText(lowPrice, heightPrice);
            }

            @Override
            public void onProgressBefore() {
            }

            @Override
            public void onProgressAfter() {
                ReportUtil.reportClick("c_list_sort_price");
            }
        });
    }

    private void setPriceText(int lowPrice, int heightPrice) {
        // Worked cases: (0, 51) gives the no-limit label, (0, 20) gives "20万以下", (10, 51) gives
        // "10万以上", (10, 30) gives "10-30万".
        if (lowPrice == 0 && heightPrice == 51) {
            mTxtCarPrice.setText("不限");
        } else if (lowPrice == 0) {
            mTxtCarPrice.setText(heightPrice + "万以下");
        } else if (heightPrice == 51) {
            mTxtCarPrice.setText(lowPrice + "万以上");
        } else {
            mTxtCarPrice.setText(lowPrice + "-" + heightPrice + "万");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //视图销毁时解绑
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-syncing on show makes a range passed to setPrice while hidden appear in the bar,
        // label and list.
        if (!hidden) {
            comparePrice();
        }
    }

    public void comparePrice() {
        // The loop has no break, so if two presets share the same bounds the last one wins; the
        // match is on exact text, so a resource entry "05" never matches lowPrice 5.
        selectPosition = -1;
        for (int i = 0; i < minPrice.length; i++) {
            if (minPrice[i].equals(String.valueOf(lowPrice)) && maxPrice[i].equals(String.valueOf(heightPrice))) {
                selectPosition = i;
            }
        }
        // Converts the range to percent of 51 for the bar, e.g. lowPrice 10 gives about 19.6 and
        // heightPrice 51 gives 100.
        mSeekbarCarPrice.setProgressLow(BigDecimalUtil.div(lowPrice, 51d) * 100);
        mSeekbarCarPrice.setProgressHigh(BigDecimalUtil.div(heightPrice, 51d) * 100);
        setPriceText(lowPrice, heightPrice);
        if (mSortAdapter != null) {
            // Redraws the rows so the checked box follows the new selectPosition.
            mSortAdapter.notifyDataSetChanged();
        }
    }

    private void initSortData() {
        mPriceModel = new ArrayList<>();
        name = getResources().getStringArray(R.array.screen_price_name);
        minPrice = getResources().getStringArray(R.array.screen_price_min);
        maxPrice = getResources().getStringArray(R.array.screen_price_max);
        //创建配置
        for (int i = 0; i < name.length; i++) {
            PriceModel model = new PriceModel();
            model.setPriceName(name[i]);
            // Integer.parseInt throws NumberFormatException if a resource entry is not a plain
            // integer.
            model.setMinPrice(Integer.parseInt(minPrice[i]));
            model.setMaxPrice(Integer.parseInt(maxPrice[i]));
            // The preset id is its index in the arrays.
            model.setPriceId(i);
            mPriceModel.add(model);
        }
        //初始化数据
        mSortAdapter = new SortAdapter();
        sortListView.setAdapter(mSortAdapter);
        mSortAdapter.notifyDataSetChanged();
        // Row clicks are handled by each row's check box listener in getView, so this listener
        // does nothing.
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        //车辆最低价格监听
        etPriceMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of either field re-evaluates whether btnPriceOk is enabled.
                checkPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //车辆最高价格监听
        etPriceMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only stores the range; the bar, label and checked row catch up on the next comparePrice,
     * which runs when the view is created or the fragment is shown again.
     */
    public void setPrice(int minPrice, int maxPrice) {
        lowPrice = minPrice;
        heightPrice = maxPrice;
    }

    private void checkPrice() {
        // Enabled only when both fields have text, min is not above max and they are not both 0:
        // (5, 3) and (0, 0) disable it, (0, 10) enables it. Integer.parseInt throws if a field
        // holds text that is not an integer.
        if (!TextUtils.isEmpty(etPriceMin.getText().toString()) && !TextUtils.isEmpty(etPriceMax.getText().toString())) {
            if (Integer.parseInt(etPriceMin.getText().toString()) > Integer.parseInt(etPriceMax.getText().toString())
                    || (Integer.parseInt(etPriceMin.getText().toString()) == 0 && Integer.parseInt(etPriceMax.getText().toString()) == 0)) {
                btnPriceOk.setEnabled(false);
            } else {
                btnPriceOk.setEnabled(true);
            }
        } else {
            btnPriceOk.setEnabled(false);
        }
    }

    /**
     * 收起
     */
    @OnClick(R.id.layout_put_away)
    public void OnClickListener(View view) {
        disMissInput();
        // Carries only the status extra, with no price extras, unlike the confirm and preset
        // broadcasts.
        Intent intent = new Intent("ACTION_SEL_EVENT");
        intent.putExtra("ACTION_SEL_EVENT_STATUS", true);
        LocalBroadcastManager.getInstance(getBaseCompatActivity()).sendBroadcast(intent);
    }

    private void disMissInput() {
        // peekDecorView returns null before the window's decor view exists; in that case the
        // keyboard is left alone.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            //强制隐藏键盘
            InputMethodManager inputmanger = (InputMethodManager) getActivity().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软键
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 确定按钮-价格范围
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        Intent intent = new Intent("ACTION_SEL_EVENT");
        // Sends the label text as displayed together with the current integer bounds.
        intent.putExtra("EXTRA_CAR_PRICE_NAME", mTxtCarPrice.getText().toString());
        intent.putExtra("EXTRA_CAR_MAX_PRICE", heightPrice);
        intent.putExtra("EXTRA_CAR_MIN_PRICE", lowPrice);
        LocalBroadcastManager.getInstance(getBaseCompatActivity()).sendBroadcast(intent);
    }

    /**
     * 内置适配器
     */
    public class SortAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports zero rows while mPriceModel is still null.
            return mPriceModel != null ? mPriceModel.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mPriceModel == null ? null : mPriceModel.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // New rows are inflated and get a holder stored as the tag; recycled rows reuse the
            // tag so the check box is looked up only once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_price, null);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            mViewHolder.mCheckBox.setText(mPriceModel.get(position).getPriceName());
            // Sets the checked state on every bind because recycled rows keep their old state.
            mViewHolder.mCheckBox.setChecked(position == selectPosition);
            // A new listener is attached on every bind, replacing the one on a recycled row, so
            // the captured position always matches the row now shown.
            mViewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    disMissInput();
                    ReportUtil.reportClick("c_list_sort_price");
                    Intent intent = new Intent("ACTION_SEL_EVENT");
                    // Sends the preset's own bounds; lowPrice, heightPrice and selectPosition are
                    // not changed here.
                    intent.putExtra("EXTRA_CAR_MAX_PRICE", mPriceModel.get(position).getMaxPrice());
                    intent.putExtra("EXTRA_CAR_MIN_PRICE", mPriceModel.get(position).getMinPrice());
                    intent.putExtra("EXTRA_CAR_PRICE_NAME", mPriceModel.get(position).getPriceName());
                    LocalBroadcastManager.getInstance(getBaseCompatActivity()).sendBroadcast(intent);
                    // A CheckBox toggles itself when clicked; redrawing resets it to whether
                    // position equals selectPosition.
                    mSortAdapter.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        //列表项 ViewHolder
        class ViewHolder {
            @BindView(R.id.txt_data)
            CheckBox mCheckBox;

            ViewHolder(View view) {
                // Fills mCheckBox through the ViewHolder binding; the returned Unbinder is not
                // kept, so row bindings are never unbound.
                ButterKnife.bind(this, view);
            }
        }
    }
}
