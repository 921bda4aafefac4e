/*
 * Searches car listings. On open, it shows stored search history and hot searches as tappable
 * tags, and typing fetches suggestions through the searchCar request. Any chosen entry is saved to
 * history and returned to the caller as an activity result. Taps and responses go to
 * SearchCarShopPresenter, which calls back through the SearchCarShopView methods here to fill the
 * suggestion list, the tag rows or the empty state. initTitle must run before initView, because
 * initView attaches its listeners to mEtSearch, which initTitle creates.
 */
package com.brivivo.app.cheok.business.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.adapter.SearchCarAdapter;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.SearchCarManager;
import com.brivivo.app.cheok.common.util.UserLocationHelper;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.SearchCarHistoryInfo;
import com.brivivo.app.cheok.model.SearchCarHotInfo;
import com.brivivo.app.cheok.model.SearchResultInfo;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 车源搜索：历史记录、热门搜索、输入联想；选中一项后把品牌/车型/关键字返回给调用方
 * （首页经MainActivity、买车页经BusinessFragment交给BusinessPresenter.updateFromSel）
 */
@Router(value = "car/search", stringParams = "query", booleanParams = {"go_back", "index_search"})
public class SearchCarActivity extends BaseActivity implements SearchCarShopView {

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.search_list)
    ListView mSearchList;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;
    @BindView(R.id.img_delete_history)
    ImageView mImgDeleteHistory;
    @BindView(R.id.ll_history_title)
    LinearLayout mLlHistoryTitle;
    @BindView(R.id.flow_history)
    FlowLayout mFlowHistory;
    @BindView(R.id.txt_hot_title)
    TextView mTxtHotTitle;
    @BindView(R.id.flow_hot)
    FlowLayout mFlowHot;
    @BindView(R.id.ll_hint)
    LinearLayout mLlHint;

    // Search box inflated into the title bar by initTitle; it stays null until then.
    private ClearEditText mEtSearch;
    private SearchCarShopPresenter mPresenter;
    // Created on the first showSearchCar call and reused for every later result list.
    private SearchCarAdapter mSearchCarAdapter;
    // The newest suggestion request; responses from any older request compare unequal to it and
    // are ignored.
    private Flowable<HttpObject> mLatestSearchRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car);
        ButterKnife.bind(this);
        // The presenter is created before the views are wired, because the listeners and the
        // history and hot loads below all call it.
        mPresenter = new SearchCarShopPresenter(this);
        initTitle();
        initView();
        mPresenter.initHistoryData();
        mPresenter.initHotSearchData();
    }

    /**
     * 标题栏换成搜索框 + 取消；买车页带入当前关键字
     */
    private void initTitle() {
        View titleView = LayoutInflater.from(this).inflate(R.layout.view_search_car_title, null);
        mEtSearch = (ClearEditText) titleView.findViewById(R.id.et_search_car);
        mViewTitleBar.setLeftActionVisible(false);
        mViewTitleBar.setTitleVisible(false);
        mViewTitleBar.setCustomView(titleView);
        titleView.findViewById(R.id.txt_search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The query is put in before initView subscribes. RxTextView.textChanges emits the current
        // text on subscription, so a non-empty query starts a suggestion request about 500 ms
        // after opening.
        String query = getIntent().getStringExtra("query");
        if (!TextUtils.isEmpty(query)) {
            mEtSearch.setText(query);
            // Puts the cursor after the prefilled text.
            mEtSearch.setSelection(query.length());
        }
    }

    private void initView() {
        // 输入防抖500ms后请求联想结果
        RxTextView.textChanges(mEtSearch)
                .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(@NonNull CharSequence charSequence) throws Exception {
                        // Blank or whitespace-only input sends no request; the TextWatcher below
                        // handles the cleared box.
                        return !TextUtils.isEmpty(charSequence.toString().trim());
                    }
                })
                .map(new Function<CharSequence, Flowable<HttpObject>>() {
                    @Override
                    public Flowable<HttpObject> apply(@NonNull CharSequence charSequence) throws Exception {
                        RequestObject rObject = new RequestObject();
                        rObject.setAction("searchCar");
                        rObject.addParam("keyWord", charSequence.toString().trim());
                        // A province id of -1 means no known location, so the request then carries
                        // only the keyword.
                        if (UserLocationHelper.getUserProvinceId() != -1) {
                            rObject.addParam("provinceID", UserLocationHelper.getUserProvinceId() + "");
                            rObject.addParam("cityID", UserLocationHelper.getUserCityId() + "");
                        }
                        return RequestManager.getInstance().makeRequest(rObject);
                    }
                })
                .subscribe(new Consumer<Flowable<HttpObject>>() {
                    @Override
                    public void accept(@NonNull final Flowable<HttpObject> httpObjectFlowable) throws Exception {
                        // Recorded before subscribing, so a response arriving for an older request
                        // fails the identity check in onNext.
                        mLatestSearchRequest = httpObjectFlowable;
                        httpObjectFlowable.subscribe(new SimpleSubScriber<HttpObject>() {
                            @Override
                            public void onNext(HttpObject httpObject) {
                                // 输入框已清空或已有更新的请求时不再切到联想列表
                                if (httpObjectFlowable == mLatestSearchRequest
                                        && !TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                                    mPresenter.doResponse(httpObject);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Failures are only logged, so the screen keeps whatever it
                                // already shows.
                                L.e(t.toString());
                            }
                        });
                    }
                });
        // This watcher runs on every edit with no debounce, so clearing the box switches back to
        // history at once; a response still in flight is then dropped by the emptiness check in
        // onNext.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //清空输入时回到历史/热门
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mPresenter.initHistoryData();
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //按关键字搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = mEtSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(key)) {
                        // A typed search has resultId 0, type 0 and no brand or model, so the
                        // result carries -1 for both ids and only the text.
                        gotoSearchCarActivity(key, 0, 0, null, null, null, null);
                    }
                    // The search action is consumed even when the box is empty, so an empty search
                    // does nothing.
                    return true;
                }
                // Other editor actions return false, so their default handling still runs.
                return false;
            }
        });
        mImgDeleteHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clearHistoryData();
                // Reloading after clearing lets showSearchCarHistory receive an empty list and
                // hide the history title and tags.
                mPresenter.initHistoryData();
            }
        });
    }

    @OnItemClick(R.id.search_list)
    public void OnSearchItemClickListener(int position) {
        // The position indexes the presenter's current suggestion list.
        mPresenter.searchItemClick(position);
    }

    @Override
    public void gotoSearchCarActivity(String search, int resultId, int type, String brandName, String modelName, Integer brandId, Integer modelId) {
        // The entry is saved before returning, so it appears in history the next time the page
        // opens.
        SearchCarManager.getInstance().saveOrUpdateSearchCar(search, resultId, type, brandName, modelName, brandId, modelId);
        // -1表示没有品牌/车型，此时按关键字搜索
        Intent data = new Intent();
        data.putExtra("EXTRA_BRAND_ID", brandId == null ? -1 : brandId);
        data.putExtra("EXTRA_CAR_MODEL_ID", modelId == null ? -1 : modelId);
        data.putExtra("EXTRA_CAR_BRAND_NAME", brandName);
        data.putExtra("EXTRA_CAR_MODEL_NAME", modelName);
        data.putExtra("EXTRA_SEARCH_CAR_VALUE", search);
        // The result is set before finish so that the caller's onActivityResult receives it.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setSearchEditText(String value) {
        // setText passes through textChanges and the TextWatcher. A non-empty value starts a new
        // suggestion request after the debounce, and an empty one reloads history.
        mEtSearch.setText(value);
        // setSelection needs a length, so a null value only clears the text.
        if (value != null) {
            mEtSearch.setSelection(value.length());
        }
    }

    @Override
    public void showSearchCar(List<SearchResultInfo> searchCarInfos) {
        if (mSearchCarAdapter == null) {
            mSearchCarAdapter = new SearchCarAdapter(searchCarInfos);
            mSearchList.setAdapter(mSearchCarAdapter);
        } else {
            mSearchCarAdapter.notifyData(searchCarInfos);
        }
        // A null or empty result shows the no-data image and message. Otherwise the loading view
        // is hidden so the list shows through.
        if (searchCarInfos == null || searchCarInfos.isEmpty()) {
            mBaseLoadView.setVisibility(View.VISIBLE);
            mBaseLoadView.setHintImage(R.drawable.ic_search_car_nodata);
            mBaseLoadView.setHintMessage("没有找到相关车源");
            mBaseLoadView.handleNoData();
        } else {
            mBaseLoadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchCarHistory(final List<SearchCarHistoryInfo> cars) {
        boolean hasHistory = cars != null && !cars.isEmpty();
        mLlHistoryTitle.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        mFlowHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
        // Old tags are removed on every call, so repeated loads do not stack duplicates, and an
        // empty list leaves the section empty and hidden.
        mFlowHistory.removeAllViews();
        if (!hasHistory) {
            return;
        }
        for (int i = 0; i < cars.size(); i++) {
            // Each listener captures its own copy of the index, so a tag reports its own position
            // to the presenter.
            final int position = i;
            addFlowItem(mFlowHistory, cars.get(i).getSearchValue(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.historyItemClick(position);
                }
            });
        }
    }

    @Override
    public void showHotData(List<SearchCarHotInfo> cars) {
        boolean hasHot = cars != null && !cars.isEmpty();
        mTxtHotTitle.setVisibility(hasHot ? View.VISIBLE : View.GONE);
        mFlowHot.setVisibility(hasHot ? View.VISIBLE : View.GONE);
        mFlowHot.removeAllViews();
        if (!hasHot) {
            return;
        }
        for (int i = 0; i < cars.size(); i++) {
            final int position = i;
            // Hot tags show getResult, while history tags show getSearchValue.
            addFlowItem(mFlowHot, cars.get(i).getResult(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.hotItemClick(position);
                }
            });
        }
    }

    /**
     * 流式布局中的一个标签
     */
    private void addFlowItem(FlowLayout flowLayout, String text, View.OnClickListener listener) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.deep_black));
        textView.setBackgroundResource(R.drawable.bg_gray_round);
        // Padding is given in dp and converted to pixels, so tags keep the same size on every
        // screen density.
        int padH = DensityUtils.dp2px(this, 12);
        int padV = DensityUtils.dp2px(this, 5);
        textView.setPadding(padH, padV, padH, padV);
        textView.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 5 dp margin on every side leaves 10 dp between neighbouring tags.
        int margin = DensityUtils.dp2px(this, 5);
        params.setMargins(margin, margin, margin, margin);
        flowLayout.addView(textView, params);
    }

    @Override
    public void clearSearchData() {
        // The adapter exists only after the first showSearchCar call, so it is emptied only if
        // present.
        if (mSearchCarAdapter != null) {
            mSearchCarAdapter.notifyData(null);
        }
        mSearchList.setVisibility(View.GONE);
        mBaseLoadView.setVisibility(View.GONE);
        // The history and hot hint area takes the place of the hidden suggestion list;
        // changeListStatus below reverses this.
        mLlHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeListStatus() {
        mLlHint.setVisibility(View.GONE);
        mSearchList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String msg) {
        T.showShort(this, msg);
    }
}
