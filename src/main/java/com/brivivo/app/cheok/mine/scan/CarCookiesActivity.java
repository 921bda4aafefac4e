/*
 * Shows a list of viewed cars grouped under date header rows, with an edit mode for picking
 * entries and deleting them. Logged-in users load pages of 20 through the "getCarCookies" action
 * and delete through "cancelCookies". Both replies reach the one subscriber built in doResponse,
 * which tells them apart by action name. Logged-out users read and delete a local list held by
 * CarBrowseInfoManager, with no paging. Every load regroups the whole list, first stripping the
 * old header rows, while edit state lives in menuState and the adapter's checked rows.
 */
package com.brivivo.app.cheok.mine.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.CarBrowseInfoManager;
import com.brivivo.app.cheok.common.util.CommonGroupByUtils;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreContainer;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreHandler;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.mine.collect.IChooseCollect;
import com.brivivo.app.cheok.model.CarCollectModel;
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
import java.util.List;
import java.util.Map;

/**
 * Routed screen for the browse history; it acts both as the title menu's click listener and as the
 * IChooseCollect callback for row selection.
 */
@Router("mine/browser")
public class CarCookiesActivity extends BaseActivity implements View.OnClickListener, IChooseCollect {

    @BindView(R.id.view_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.ptrFrameLayout)
    PtrCustomFrameLayout ptrFrameLayout;
    @BindView(R.id.listView)
    PinnedSectionListView listView;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.base_load_view)
    BaseLoadingView baseLoadingView;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.lin_delete)
    LinearLayout linDelete;

    /**
     * One subscriber receives both the list replies and the delete replies, so onNext must branch
     * on the action name.
     */
    private SimpleSubScriber<HttpObject> mSimpleSubScriber;
    private View menuView;
    private ImageView mBtnCompare;
    private CarCookiesAdapter carAdapter;
    /**
     * Rows shown by the adapter: car rows plus date header rows (view type 1) added by
     * groupDataInfo. It stays null until the first load fills it.
     */
    private List<CarCollectModel> cookiesModels;
    private List<CarCollectModel> removeCar;
    /**
     * Car IDs of the checked rows, rebuilt from the adapter after each change and sent as the
     * carID parameter of a delete.
     */
    private List<Integer> removeCarId;
    private Boolean hasMore = true;
    private Boolean menuState = false;

    /**
     * currentPage is the page to request next; loadedPage is the last page that loaded, kept so a
     * failed request can roll currentPage back.
     */
    private int currentPage = 0;
    private int loadedPage = 0;

    private TextView tvMenu; //编辑or取消

    //为true时重试按钮跳转看车页面
    private boolean isLook = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // doResponse runs before initData because initData sends the first request, which
        // subscribes mSimpleSubScriber.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbar_pinned_listview_ptrfragment_loadmore);
        ButterKnife.bind(this);
        initTitle();
        doResponse();
        initPtr();
        baseLoadingView.setHintMessage("马上去收藏吧");
        initData();
    }

    private void initTitle() {
        // The compare button and the edit text share one inflated menu view; the edit text stays
        // hidden until the list has rows.
        menuView = LayoutInflater.from(this).inflate(R.layout.menu_compare_edit, null);
        mBtnCompare = menuView.findViewById(R.id.btn_compare_car);
        tvMenu = menuView.findViewById(R.id.tv_menu_edit);
        tvMenu.setTextColor(getResources().getColor(R.color.black));
        mTitleBar.setTitleText("浏览记录");
        mTitleBar.addMenuActionView(menuView, null);
        tvMenu.setVisibility(View.GONE);
        mTitleBar.setRightActionsVisible(true);
        tvMenu.setOnClickListener(this);
        mBtnCompare.setOnClickListener(this);
    }

    private void initData() {
        //adpter
        carAdapter = new CarCookiesAdapter(cookiesModels, this);
        listView.setAdapter(carAdapter);
        listView.setShadowVisible(false);
        baseLoadingView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLook is true only while the empty state shows no history, so the retry button
                // sends the user to browse cars instead of reloading.
                if (isLook) {
                    Routers.open(CarCookiesActivity.this, "btcust://www.brivivo.com/index/car");
                } else {
                    getCarCookiesList();
                }
            }
        });
        // Check boxes stay hidden until edit mode is turned on.
        carAdapter.showCheck(false);
        getCarCookiesList();
    }

    //跳转
    @OnItemClick(R.id.listView)
    public void ItemClick(int position) {
        // Rows whose car ID is null or 0, such as date headers, ignore taps. The position is read
        // from cookiesModels, the list last passed to the adapter.
        if (cookiesModels.get(position).getCarID() == null || cookiesModels.get(position).getCarID() == 0) {
            //如果选择日期不能点击
        } else {
            // In edit mode a tap toggles the row's check, then recounts the selection so the
            // delete button is enabled only while at least one row is checked.
            if (menuState) {
                boolean isChecked = carAdapter.getItem(position).isChecked();
                carAdapter.getItem(position).setIsChecked(!isChecked);
                carAdapter.notifyDataSetChanged();
                removeCar = carAdapter.getRemoveCar();
                removeCarId = new ArrayList<>();
                for (CarCollectModel model : removeCar) {
                    removeCarId.add(model.getCarID());
                }
                if (removeCarId.size() == 0) {
                    btnDelete.setEnabled(false);
                } else {
                    btnDelete.setEnabled(true);
                }
            } else {
                //跳转车辆详情
                if (cookiesModels.get(position).getSaleCheckStatus() != 0){
                    T.showShort(this, "您查看的信息不存在");
                }else {
                    Routers.open(this, RouterPathBuilder.newInstance()
                            .setPath("btcust://www.brivivo.com/car/detail")
                            .addParams("id", cookiesModels.get(position).getCarID())
                            .build());
                }
            }
        }
    }

    //删除车辆数据
    @OnClick(R.id.btn_delete)
    public void ClickListener(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                // The selection comes from the adapter, which tracks which rows are checked.
                removeCar = carAdapter.getRemoveCar();
                // Logged-in users need at least one checked row; only then is the server delete
                // sent.
                if (UserInfoManager.getInstance().isLogin()) {
                    removeCarId = new ArrayList<>();
                    for (CarCollectModel model : removeCar) {
                        removeCarId.add(model.getCarID());
                    }
                    if (removeCarId.size() == 0) {
                        T.showShort(CarCookiesActivity.this, "还未选择任何需要删除的记录");
                    } else {
                        postCollCance();
                    }
                } else {
                    // Logged-out users delete locally and at once, with no server call and no
                    // progress dialog. Edit mode is then closed and the local list is reloaded.
                    CarBrowseInfoManager.getInstance().deleteBrowseInfo(removeCar);
                    cookiesModels.removeAll(removeCar);
                    carAdapter.refreshData(cookiesModels, true);
                    carAdapter.clearRemoveList();   //清空删除车辆记录
                    linDelete.setVisibility(View.GONE);
                    btnDelete.setEnabled(false);
                    tvMenu.setText("编辑");
                    menuState = !menuState;
                    carAdapter.showCheck(menuState);
                    // Reloading reads the local list again and rebuilds the headers, because
                    // removeAll drops only the chosen cars and leaves their date rows in place.
                    getCarCookiesList();
                }
                break;
        }
    }

    //传递删除车辆的信息
    private void postCollCance() {
        // The dialog is dismissed in onNext when the cancelCookies reply arrives. All chosen IDs
        // go out in one request.
        DialogUtil.getInstance().showProgressDialog(CarCookiesActivity.this, "正在删除浏览记录...");
        RequestObject request = new RequestObject();
        request.setAction("cancelCookies");
        request.addParam("carID", removeCarId);
        RequestManager.getInstance().makeRequest(request).subscribe(mSimpleSubScriber);
    }

    private void initPtr() {
        //加载更多
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page number moves ahead before the request; onNext rolls it back if the
                // request fails.
                currentPage++;
                getCarCookiesList();
            }
        });

        //初始化ptr
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh asks for page 0 so the reply replaces the list, and it leaves edit
                // mode with nothing checked.
                currentPage = 0;
                linDelete.setVisibility(View.GONE);
                menuState = false;
                btnDelete.setEnabled(false);
                carAdapter.showCheck(menuState);
                getCarCookiesList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });
    }

    private void getCarCookiesList() {

        // Logged in: ask for page currentPage with a page size of 20; the reply is handled in
        // doResponse.
        if (UserInfoManager.getInstance().isLogin()) {
            //请求列表
            RequestObject request = new RequestObject();
            request.setAction("getCarCookies");
            request.addParam("pageSize", "20");
            request.addParam("currentPage", currentPage + "");
            RequestManager.getInstance().makeRequest(request).subscribe(mSimpleSubScriber);
        } else {
            // Logged out: everything runs at once. The refresh ends, edit mode is left, and the
            // whole local list is read again.
            ptrFrameLayout.refreshComplete();
            carAdapter.clearRemoveList();   //清空删除车辆记录
            linDelete.setVisibility(View.GONE);
            btnDelete.setEnabled(false);
            tvMenu.setText("编辑");
            menuState = false;
            carAdapter.showCheck(menuState);

            cookiesModels = CarBrowseInfoManager.getInstance().getCarBrowseDataList();

            //分组
            if (cookiesModels != null && !cookiesModels.isEmpty()) {
                tvMenu.setVisibility(View.VISIBLE);
                isLook = false;
                baseLoadingView.handleSuccess();
                cookiesModels = groupDataInfo(cookiesModels);
                carAdapter.refreshData(cookiesModels, false);
                // The local list has no further pages, so hasMore is always false here.
                loadMoreListViewContainer.loadMoreFinish(cookiesModels == null || cookiesModels.isEmpty(), false);
            } else {
                // No local history: isLook makes the retry button open the car browsing page, and
                // the empty-state hint asks the user to go look at cars.
                isLook = true;
                //无浏览车辆信息
                tvMenu.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                baseLoadingView.handleRequestFailed();
                baseLoadingView.setHintImage(R.drawable.default_browse_record);
                baseLoadingView.setClickText("立即去看车");
                baseLoadingView.setHintMessage("您还没有浏览过车辆哦，赶快去看车吧~");
            }
        }
    }

    private void doResponse() {
        mSimpleSubScriber = new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                // Delete replies are told apart from list replies by their action name.
                if ("cancelCookies".equals(httpObject.getAction())) {
                    DialogUtil.getInstance().dismiss();
                    if (httpObject.isSuccess()) {
                        // After a successful delete, a refresh runs 200 ms later and reloads from
                        // page 0 through onRefreshBegin. The edit state below is cleared at once,
                        // before that refresh starts.
                        ptrFrameLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ptrFrameLayout.autoRefresh();
                            }
                        }, 200);

                        carAdapter.clearRemoveList();   //清空删除车辆记录
                        linDelete.setVisibility(View.GONE);
                        btnDelete.setEnabled(false);
                        tvMenu.setText("编辑");
                        // Flips edit mode; the delete bar that led here shows only in edit mode,
                        // so this normally turns it off.
                        menuState = !menuState;
                        carAdapter.showCheck(menuState);

                    } else {
                        T.showShort(getApplicationContext(), httpObject.getMessage());
                    }
                } else {
                    Boolean hasError = false;
                    ptrFrameLayout.refreshComplete();
                    if (httpObject.isSuccess()) {

                        List<CarCollectModel> newModels = (List<CarCollectModel>) httpObject.getObject();
                        // A reply without page data falls back to a new Page, and its fields then
                        // drive currentPage and hasMore.
                        Page page = httpObject.getPage() == null ? new Page() : httpObject.getPage();
                        // The page number comes from the reply, not from the request, and it
                        // becomes the new rollback point.
                        currentPage = page.getCurrentPage();
                        loadedPage = currentPage;
                        hasMore = page.isHasNextPage();
                        // Page 0 replaces the list. Later pages are appended to rows that still
                        // hold headers; groupDataInfo strips and rebuilds them. Example: 20 cars
                        // over 2 days give 22 rows; page 1 adds 20 cars, making 42 rows, then 40
                        // cars after stripping, which are regrouped.
                        if (currentPage == 0) {
                            tvMenu.setText("编辑");
                            cookiesModels = newModels;
                        } else {
                            if (newModels != null) {
                                cookiesModels.addAll(newModels);
                            }
                        }

                        //分组
                        if (cookiesModels != null) {
                            cookiesModels = groupDataInfo(cookiesModels);
                        }

                        carAdapter.refreshData(cookiesModels, false);
                        ptrFrameLayout.refreshComplete();
                        // The first argument tells the footer whether the list is empty; hasMore
                        // tells it whether to offer another page.
                        loadMoreListViewContainer.loadMoreFinish(
                                cookiesModels == null || cookiesModels.isEmpty(), hasMore);
                    } else {
                        // This undoes the increment from onLoadMore or the reset of a refresh,
                        // going back to the last page loaded.
                        currentPage = loadedPage;
                        ptrFrameLayout.refreshComplete();
                        T.showShort(getApplicationContext(), httpObject.getMessage());
                        hasError = true;
                    }

                    // With no rows: a failed request shows the network or request error state,
                    // with isLook false so retry reloads. An empty success shows the no-history
                    // hint, with isLook true.
                    if (cookiesModels != null && !cookiesModels.isEmpty()) {
                        tvMenu.setVisibility(View.VISIBLE);
                        baseLoadingView.handleSuccess();
                    } else {
                        isLook = false;
                        tvMenu.setVisibility(View.GONE);
                        if (hasError) {
                            if (httpObject.isNetworkError()) {
                                baseLoadingView.handleNetworkFailed();
                            } else {
                                baseLoadingView.handleRequestFailed();
                            }
                        } else {
                            isLook = true;
                            //无浏览车辆信息
                            btnDelete.setVisibility(View.GONE);
                            baseLoadingView.handleRequestFailed();
                            baseLoadingView.setHintImage(R.drawable.default_browse_record);
                            baseLoadingView.setClickText("立即去看车");
                            baseLoadingView.setHintMessage("您还没有浏览过车辆哦，赶快去看车吧~");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

    //进行分组
    private List<CarCollectModel> groupDataInfo(List<CarCollectModel> cookiesModels) {
        // Old header rows are stripped first so that a list already grouped can be grouped again
        // without doubled headers.
        if (cookiesModels != null) {
            cookiesModels = deleteGroup(cookiesModels);
        }
        // Rows are grouped by the short year-month-day string of their view date, so all cars
        // viewed on the same day share one group.
        Map<String, List<CarCollectModel>> values = CommonGroupByUtils.group(cookiesModels, new CommonGroupByUtils.GroupBy<String>() {
            @Override
            public String groupBy(Object o) {
                return TimeUtil.getTimerShortYMDStr(((CarCollectModel) o).getViewDate());
            }
        });

        List<CarCollectModel> resultList = null;
        // Each group becomes one header row (view type 1) followed by its cars. Example: 3 cars on
        // one day and 2 on another give 7 rows. If the grouping returns null, so does this method.
        if (values != null) {
            resultList = new ArrayList<>();
            for (Map.Entry<String, List<CarCollectModel>> entry : values.entrySet()) {
                CarCollectModel date = new CarCollectModel();
                date.setViewType(1);
                // The header takes the view date of its group's first car, which formats to the
                // same day key.
                date.setViewDate(values.get(entry.getKey()).get(0).getViewDate());
                resultList.add(date);
                resultList.addAll(values.get(entry.getKey()));
            }
        }
        return resultList;
    }

    //删除分组
    private List<CarCollectModel> deleteGroup(List<CarCollectModel> cookiesModels) {
        // Works in place: header rows (view type 1) are removed from the list passed in, and that
        // same list is returned.
        List<CarCollectModel> dateList = new ArrayList<>();
        for (CarCollectModel carModel : cookiesModels) {
            if (carModel.getViewType() == 1) {
                dateList.add(carModel);
            }
        }
        cookiesModels.removeAll(dateList);
        return cookiesModels;
    }

    //车辆对比与编辑
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_compare_car:
                // The compare tap is reported for analytics before the car selection page opens
                // with type 2.
                ReportUtil.reportClick("c_browse_contrast");
                Routers.open(CarCookiesActivity.this, RouterPathBuilder.newInstance()
                        .setPath("btcust://www.brivivo.com/business/compare/car_select")
                        .addParams("type", 2)
                        .build());
                break;
            case R.id.tv_menu_edit:
                //编辑
                removeCar = carAdapter.getRemoveCar();
                removeCarId = new ArrayList<>();
                for (CarCollectModel model : removeCar) {
                    removeCarId.add(model.getCarID());
                }
                if (removeCarId.size() == 0) {
                    btnDelete.setEnabled(false);
                } else {
                    btnDelete.setEnabled(true);
                }
                menuState = !menuState;
                if (menuState) {
                    // Edit mode opens the delete bar only once a list has loaded; with a null list
                    // the text stays "编辑" while menuState is still true.
                    if (cookiesModels != null) {
                        tvMenu.setText("取消");
                        linDelete.setVisibility(View.VISIBLE);
                        btnDelete.setVisibility(View.VISIBLE);
                    } else {
                        tvMenu.setText("编辑");
                        linDelete.setVisibility(View.GONE);
                        btnDelete.setEnabled(false);
                    }
                } else {
                    tvMenu.setText("编辑");
                    btnDelete.setEnabled(false);
                    linDelete.setVisibility(View.GONE);
                }
                // The adapter's check boxes follow menuState in every branch.
                carAdapter.showCheck(menuState);
                break;
        }
    }

    //选中事件
    @Override
    public void onChooseCollectClick(int position) {
        // Interface callback with the same toggle-and-recount steps as the edit branch of
        // ItemClick, enabling the delete button only while some row is checked.
        boolean isChecked = carAdapter.getItem(position).isChecked();
        carAdapter.getItem(position).setIsChecked(!isChecked);
        carAdapter.notifyDataSetChanged();
        removeCar = carAdapter.getRemoveCar();
        removeCarId = new ArrayList<>();
        for (CarCollectModel model : removeCar) {
            removeCarId.add(model.getCarID());
        }
        if (removeCarId.size() == 0) {
            btnDelete.setEnabled(false);
        } else {
            btnDelete.setEnabled(true);
        }
    }
}
