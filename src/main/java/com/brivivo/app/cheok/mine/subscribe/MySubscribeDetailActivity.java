/*
 * Shows one subscription in detail: condition tags in a header above the matching cars. Cars are
 * loaded twenty at a time with the "subscribeDetails" action. Paging state is kept in currentPage,
 * loadedPage, hasMore and isLoading. The scroll listener raises currentPage when the last item is
 * visible; pull-to-refresh and retry reset it to 0. getSubscribeDetail sends whatever currentPage
 * holds. On success the server's page number is used: page 0 rebuilds mCarList and the header, and
 * later pages add to the list. On failure, showFailed rolls currentPage back to the last page that
 * loaded.
 */
package com.brivivo.app.cheok.mine.subscribe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.constant.RouterPath;
import com.brivivo.app.cheok.mine.subscribe.adapter.MySubscribeDetailAdapter;
import com.brivivo.app.cheok.model.subscribe.MySubscribeDetailModel;
import com.brivivo.app.cheok.model.subscribe.SubscribeCarListInfo;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.Page;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订阅详情：头部显示订阅条件标签，下面按分组列出符合条件的车辆，滑到底部加载下一页
 */
@Router(value = "mine/subscription/detail", intParams = "id")
public class MySubscribeDetailActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private PtrCustomFrameLayout mPtrFrameLayout;
    private BaseLoadingView mBaseLoadView;

    private MySubscribeDetailAdapter mAdapter;
    /**
     * Read from the "id" intent extra declared in the router. It is 0 when the extra is missing.
     */
    private int mSubscriptionID;
    // 从0开始的页码，加载更多前加一，失败时退回
    private int currentPage = 0;
    /**
     * Page number of the last successful response. showFailed copies it back into currentPage, so
     * a failed load-more can be tried again from the same page.
     */
    private int loadedPage = 0;
    /**
     * Taken from the server's Page on each response. It is false until the first page arrives, so
     * no load-more can start before that.
     */
    private boolean hasMore = false;
    /**
     * Set before every request and cleared in both callbacks. While true, the scroll listener will
     * not start a second load-more.
     */
    private boolean isLoading = false;
    /**
     * Cars collected across pages. It is null until the first success, which lets showFailed tell
     * an empty screen from one that already shows data.
     */
    private List<SubscribeCarListInfo> mCarList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscribe);
        mTitleBar = findViewById(R.id.view_title_bar);
        mRecyclerView = findViewById(R.id.recycler_view);
        mPtrFrameLayout = findViewById(R.id.ptrFrameLayout);
        mBaseLoadView = findViewById(R.id.base_load_view);
        mTitleBar.setTitleText("订阅详情");
        mSubscriptionID = getIntent().getIntExtra("id", 0);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MySubscribeDetailAdapter();
        // The header is inflated with the RecyclerView as parent but not attached to it. The
        // adapter places it, and its tags are filled later through setHeaderViewData.
        mAdapter.setHeaderView(LayoutInflater.from(this).inflate(R.layout.header_subscribe_detail, mRecyclerView, false));
        mAdapter.setOnItemClickListener(new MySubscribeDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int childPosition, int type) {
                // 只有车辆条目可点，打开车辆详情
                if (type == MySubscribeDetailAdapter.TYPE_VIEW_CONTENT) {
                    // childPosition is used directly as an index into mCarList to get the car id
                    // for the detail route.
                    Routers.open(MySubscribeDetailActivity.this, RouterPathBuilder.newInstance()
                            .setPath(RouterPath.CAR_DETAIL)
                            .addParams("id", mCarList.get(childPosition).getCarId())
                            .build());
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 最后一条可见时加载下一页
                if (dy > 0 && hasMore && !isLoading
                        && layoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    // currentPage is raised before the request so it asks for the next page.
                    // showFailed undoes this if the load fails.
                    currentPage++;
                    getSubscribeDetail();
                }
            }
        });

        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always starts again from page 0, which rebuilds the list on success.
                currentPage = 0;
                getSubscribeDetail();
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh also resets to page 0, so the list and header are rebuilt rather than
                // added to.
                currentPage = 0;
                getSubscribeDetail();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }
        });
        getSubscribeDetail();
    }

    private void getSubscribeDetail() {
        // Set before sending, so scrolling during the request cannot start a duplicate load of the
        // same page.
        isLoading = true;
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("subscribeDetails");
        requestObject.addParam("subscriptionID", String.valueOf(mSubscriptionID));
        // The page size is fixed at 20. currentPage is sent as a decimal string.
        requestObject.addParam("pageSize", "20");
        requestObject.addParam("currentPage", "" + currentPage);
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                isLoading = false;
                mPtrFrameLayout.refreshComplete();
                if (httpObject.isSuccess()) {
                    // A missing body or page is replaced by empty objects, so the code below needs
                    // no null checks. The page number and hasMore then come from a default Page.
                    MySubscribeDetailModel model = httpObject.getObject() == null ? new MySubscribeDetailModel()
                            : (MySubscribeDetailModel) httpObject.getObject();
                    Page page = httpObject.getPage() == null ? new Page() : httpObject.getPage();
                    // The server's page number replaces the requested one, and loadedPage records
                    // it as the last page that loaded.
                    currentPage = page.getCurrentPage();
                    loadedPage = currentPage;
                    hasMore = page.isHasNextPage();
                    // Page 0 (the first load or a refresh), or having no list yet, starts a fresh
                    // list and resets the header. Any other page only adds to the list.
                    if (currentPage == 0 || mCarList == null) {
                        mCarList = new ArrayList<>();
                        // 订阅条件以逗号分隔，每项一个标签
                        mAdapter.setHeaderViewData(TextUtils.isEmpty(model.getConditions()) ? null
                                : Arrays.asList(model.getConditions().split(",")));
                    }
                    // A null car list adds nothing, but the adapter is still notified and the
                    // success state is still shown.
                    if (model.getCarList() != null) {
                        mCarList.addAll(model.getCarList());
                    }
                    mAdapter.notifyDataList(mCarList);
                    mBaseLoadView.handleSuccess();
                } else {
                    T.showShort(getApplicationContext(), httpObject.getMessage());
                    showFailed(httpObject.isNetworkError());
                }
            }

            @Override
            public void onError(Throwable t) {
                isLoading = false;
                mPtrFrameLayout.refreshComplete();
                // Thrown errors are treated as network failures.
                showFailed(true);
            }
        });
    }

    /**
     * Whatever failed, the page counter is restored first. The failure page appears only when
     * nothing has loaded yet; otherwise the cars already shown stay visible.
     */
    private void showFailed(boolean networkError) {
        // 退回到上次成功加载的页码
        currentPage = loadedPage;
        if (mCarList != null) {
            return;
        }
        if (networkError) {
            mBaseLoadView.handleNetworkFailed();
        } else {
            mBaseLoadView.handleRequestFailed();
        }
    }
}
