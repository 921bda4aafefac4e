/*
 * Shows the purchase plans the user has submitted, fetched with the "shoppingPlanning" action.
 * onCreate sets up the views, the adapter and the loading view, then makes the first request.
 * Pull-to-refresh and the retry button both call getPlanningList, so every load replaces the whole
 * list instead of adding to it. Each response first ends the refresh animation. It then either
 * gives the new list to PlanningAdapter and chooses the empty or success state, or reports the
 * failure through showFailed. Each row's budget line is built by formatPrice.
 */
package com.brivivo.app.cheok.mine.shoppingplanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.model.ShoppingPlanningModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 购车规划列表：展示用户提交过的求购意向（我的页面在提交过求购时才显示入口）
 */
@Router("mine/shopping_planning_list")
public class ShoppingPlanningListActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private ListView mListView;
    private PtrCustomFrameLayout mPtrFrameLayout;
    private BaseLoadingView mBaseLoadView;

    /**
     * Created once in onCreate and kept for the activity's life. Its item count decides between
     * the empty, success and failure states.
     */
    private PlanningAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbar_listview_ptrfragment_loadmore);
        mTitleBar = findViewById(R.id.view_title_bar);
        mListView = findViewById(R.id.listView);
        mPtrFrameLayout = findViewById(R.id.ptrFrameLayout);
        mBaseLoadView = findViewById(R.id.base_load_view);
        mTitleBar.setTitleText("购车规划");

        mAdapter = new PlanningAdapter();
        mListView.setAdapter(mAdapter);
        // Text shown when a successful response has no plans and handleNoData is called.
        mBaseLoadView.setHintMessage("您还没有提交过购车规划");
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the full load, the same as pull-to-refresh.
                getPlanningList();
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getPlanningList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the list is scrolled to its top. The library
                // helper checks mListView, not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }
        });
        // Loads the list when the screen opens. Refresh and retry use this same method.
        getPlanningList();
    }

    /**
     * Requests the whole list with no paging parameters. On success, the adapter's data is
     * replaced as a whole.
     */
    private void getPlanningList() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("shoppingPlanning");
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                // Stops the pull-down indicator before anything else, so a failed refresh does not
                // leave the header spinning.
                mPtrFrameLayout.refreshComplete();
                if (httpObject.isSuccess()) {
                    // The body is cast straight to a list. A null body makes getCount return 0, so
                    // the empty state is shown.
                    mAdapter.replaceData((List<ShoppingPlanningModel>) httpObject.getObject());
                    if (mAdapter.getCount() == 0) {
                        mBaseLoadView.handleNoData();
                    } else {
                        mBaseLoadView.handleSuccess();
                    }
                } else {
                    T.showShort(getApplicationContext(), httpObject.getMessage());
                    // Shows the server message as a toast first. The failure page appears only if
                    // nothing is listed yet.
                    showFailed(httpObject.isNetworkError());
                }
            }

            @Override
            public void onError(Throwable t) {
                mPtrFrameLayout.refreshComplete();
                // Any thrown error, such as a timeout, is treated as a network failure.
                showFailed(true);
            }
        });
    }

    /**
     * Keeps rows that are already shown visible after a failed refresh. When the adapter has
     * items, this returns without touching the loading view. Only an empty list switches to the
     * network-failure or request-failure page.
     */
    private void showFailed(boolean networkError) {
        if (mAdapter.getCount() > 0) {
            return;
        }
        if (networkError) {
            mBaseLoadView.handleNetworkFailed();
        } else {
            mBaseLoadView.handleRequestFailed();
        }
    }

    /**
     * 价格区间，单位万元；只有一端时显示“以上/以下”，两端都没有时为“不限”
     */
    private static String formatPrice(Double minPrice, Double maxPrice) {
        // Prices are divided by 10000 for display in 万. When both bounds are null, there is no
        // budget limit.
        if (minPrice == null && maxPrice == null) {
            return "预算：不限";
        }
        // Only a minimum is set. For example, minPrice 100000 divides to 10, is formatted by
        // Number2, and is followed by 万以上.
        if (maxPrice == null) {
            return "预算：" + BigDecimalUtil.Number2(BigDecimalUtil.div(minPrice, 10000.0)) + "万以上";
        }
        // Only a maximum is set. For example, maxPrice 50000 divides to 5 and becomes the 万以下
        // form.
        if (minPrice == null) {
            return "预算：" + BigDecimalUtil.Number2(BigDecimalUtil.div(maxPrice, 10000.0)) + "万以下";
        }
        // Both bounds are present. Each is divided by 10000 on its own and the two are joined with
        // a hyphen. For example, 80000 and 150000 give 8 and 15 before formatting. There is no
        // check that min is below max.
        return "预算：" + BigDecimalUtil.Number2(BigDecimalUtil.div(minPrice, 10000.0)) + "-"
                + BigDecimalUtil.Number2(BigDecimalUtil.div(maxPrice, 10000.0)) + "万";
    }

    /**
     * 购车规划列表适配器
     */
    static class PlanningAdapter extends BaseAdapter {
        /**
         * Holds the list reference passed to replaceData. It is null until the first successful
         * response, and getCount treats null as zero rows.
         */
        private List<ShoppingPlanningModel> mModels;

        /**
         * Stores the given list as-is, without copying, and redraws. Passing null clears the rows.
         */
        void replaceData(List<ShoppingPlanningModel> models) {
            mModels = models;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mModels != null ? mModels.size() : 0;
        }

        @Override
        public ShoppingPlanningModel getItem(int position) {
            return mModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is inflated only when the ListView has none to reuse. Every text
            // field is rewritten below, so no text from the previous row remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_planning, parent, false);
            }
            // The submit time is formatted to year-month-day by TimeUtil and followed by 提交. The
            // price text comes from formatPrice.
            ShoppingPlanningModel model = mModels.get(position);
            ((TextView) convertView.findViewById(R.id.txt_submit_time)).setText(TimeUtil.getTimerYMD(model.getSubmitTime()) + "提交");
            ((TextView) convertView.findViewById(R.id.txt_desc)).setText(model.getDesc());
            ((TextView) convertView.findViewById(R.id.txt_intention_car_info)).setText(model.getIntentionCarInfo());
            ((TextView) convertView.findViewById(R.id.txt_price)).setText(formatPrice(model.getMinPrice(), model.getMaxPrice()));
            return convertView;
        }
    }
}
