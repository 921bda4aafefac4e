/*
 * Lists the user's price-drop alerts in pages of 20, with pull-to-refresh and load-more. It
 * supports multi-select deletion in an edit mode and starts a bargain flow for an alert.
 * ButterKnife binds the views in onCreate, so every @BindView field is null before that call.
 * getWarningList is the single fetch path: load-more, pull-to-refresh, retry and onResume set
 * currentPage and call it, and the response replaces rows on page 0 or appends them otherwise. The
 * adapter receives this activity as its IClickPosition callback, so check toggles and bargain taps
 * from rows come back to clickDelete and onBargainClick.
 */
package com.brivivo.app.cheok.mine.reduceprice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreContainer;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreHandler;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.constant.RouterParams;
import com.brivivo.app.cheok.constant.RouterPath;
import com.brivivo.app.cheok.model.teleleads.ReducePriceWarningModel;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.cheok.web.model.ReducePriceModel;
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

import java.util.List;

/**
 * 降价预警列表界面：分页加载、下拉刷新，编辑状态下多选删除，条目可打电话、砍价、查看车辆详情
 */
@Router("mine/reduce_price_warning_list")
public class ReducePriceWarningActivity extends BaseActivity implements ReducePriceWarningView, IClickPosition,
        View.OnClickListener {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;
    @BindView(R.id.ptrFrameLayout)
    PtrCustomFrameLayout mPtrFrameLayout;
    /**
     * The delete button. It is visible only in edit mode and enabled only while some row is
     * checked.
     */
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;

    /**
     * The title-bar edit/cancel menu. It stays hidden until a load returns rows.
     */
    private TextView tvMenu;
    /**
     * While true, item taps route to clickDelete instead of opening car details.
     */
    private boolean isEdit = false;
    // 从0开始的页码，加载更多前加一，失败时退回
    private int currentPage = 0;
    /**
     * The last page the server confirmed. showFailed restores currentPage from it after a failed
     * load.
     */
    private int loadedPage = 0;
    // 打开车辆详情或砍价页后返回时重新加载
    private boolean isRefresh = false;
    /**
     * Assigned only when page 0 arrives. Appended pages go straight to the adapter.
     */
    private List<ReducePriceWarningModel> mModels;
    private ReducePriceWarningAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reduce_price_warning);
        // Must run before the init calls below, since they use the bound views.
        ButterKnife.bind(this);
        initTitle();
        initList();
        initPtr();
        getWarningList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isRefresh is cleared before reloading, so only the first resume after the detail page or
        // bargain dialog reloads. That reload is from page 0.
        if (isRefresh) {
            isRefresh = false;
            // Starting from page 0 makes the response replace all rows rather than append.
            currentPage = 0;
            getWarningList();
        }
    }

    private void initTitle() {
        tvMenu = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_title_menu_edit, null);
        mViewTitleBar.setTitleText("降价预警");
        mViewTitleBar.addMenuActionView(tvMenu, this);
        tvMenu.setVisibility(View.GONE);
        mViewTitleBar.setRightActionsVisible(true);
    }

    private void initList() {
        mAdapter = new ReducePriceWarningAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 编辑状态下点击条目等同于点击选择框
                if (isEdit) {
                    // The same path as the row's own check control, so the delete button state
                    // stays consistent.
                    clickDelete(position);
                } else {
                    // Records the click event before navigating.
                    ReportUtil.reportClick("c_personal_cutprice_detail");
                    // Set before leaving so that returning reloads the list.
                    isRefresh = true;
                    Routers.open(ReducePriceWarningActivity.this, RouterPathBuilder.newInstance()
                            .setPath(RouterPath.CAR_DETAIL)
                            .addParams("id", mAdapter.getItem(position).getCarID())
                            .build());
                }
            }
        });
        mBaseLoadView.setHintImage(R.drawable.default_vehicle_collection);
        mBaseLoadView.setHintMessage("您还没有添加降价预警的车辆");
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 0;
                // Retry always starts again from the first page.
                getWarningList();
            }
        });
    }

    private void initPtr() {
        mLoadMoreListViewContainer.useDefaultFooter();
        mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer container) {
                // Incremented before the request. If it fails, showFailed rolls it back to
                // loadedPage, so the same page is requested on the next attempt.
                currentPage++;
                getWarningList();
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 刷新从第0页开始并退出编辑状态
                currentPage = 0;
                setEditStatus(false);
                getWarningList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }
        });
    }

    private void getWarningList() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getReducePriceWarningList");
        requestObject.addParam("pageSize", "20");
        requestObject.addParam("currentPage", "" + currentPage);
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                // Ends the refresh header on any response.
                mPtrFrameLayout.refreshComplete();
                if (httpObject.isSuccess()) {
                    List<ReducePriceWarningModel> models = (List<ReducePriceWarningModel>) httpObject.getObject();
                    // Uses a new Page when the response carries none, so the getters below have an
                    // object.
                    Page page = httpObject.getPage() == null ? new Page() : httpObject.getPage();
                    // The server's page number decides replace versus append below.
                    currentPage = page.getCurrentPage();
                    loadedPage = currentPage;
                    if (currentPage == 0) {
                        mModels = models;
                        mAdapter.replaceData(mModels);
                    } else if (models != null) {
                        mAdapter.loadMoreData(models);
                    }
                    showListState(page.isHasNextPage());
                } else {
                    T.showShort(getApplicationContext(), httpObject.getMessage());
                    showFailed(httpObject.isNetworkError());
                }
            }

            @Override
            public void onError(Throwable t) {
                mPtrFrameLayout.refreshComplete();
                showFailed(true);
            }
        });
    }

    private void showListState(boolean hasMore) {
        boolean empty = mAdapter.getCount() == 0;
        // Tells the footer whether the list is empty and whether another page exists.
        mLoadMoreListViewContainer.loadMoreFinish(empty, hasMore);
        if (empty) {
            tvMenu.setVisibility(View.GONE);
            mBaseLoadView.handleNoData();
        } else {
            tvMenu.setVisibility(View.VISIBLE);
            mBaseLoadView.handleSuccess();
        }
    }

    private void showFailed(boolean networkError) {
        // 退回到上次成功加载的页码
        currentPage = loadedPage;
        // hasMore is passed as true so the user can trigger load-more again after a failure.
        mLoadMoreListViewContainer.loadMoreFinish(mAdapter.getCount() == 0, true);
        // Loaded rows stay on screen. The error view replaces the list only when it is empty.
        if (mAdapter.getCount() == 0) {
            tvMenu.setVisibility(View.GONE);
            if (networkError) {
                mBaseLoadView.handleNetworkFailed();
            } else {
                mBaseLoadView.handleRequestFailed();
            }
        }
    }

    /**
     * 标题栏“编辑/取消”
     */
    @Override
    public void onClick(View v) {
        setEditStatus(!isEdit);
    }

    private void setEditStatus(boolean edit) {
        // Clears all checks only when leaving edit mode and rows exist.
        if (!edit && mAdapter.getCount() > 0) {
            // 退出编辑时清除已选
            mAdapter.refreshStyle();
        }
        isEdit = edit;
        tvMenu.setText(edit ? "取消" : "编辑");
        mBtnConfirm.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Disabled on each mode change until a row is checked.
        mBtnConfirm.setEnabled(false);
        mAdapter.editStatus(edit);
    }

    @Override
    public void clickDelete(int position) {
        // Flips the row's checked flag in place and redraws. The button is enabled only while some
        // row is checked. For example, unchecking the only checked row disables it.
        ReducePriceWarningModel model = mAdapter.getItem(position);
        model.setIsChecked(!model.isChecked());
        mAdapter.notifyDataSetChanged();
        mBtnConfirm.setEnabled(!mAdapter.showSelectedData().isEmpty());
    }

    /**
     * 先检查车辆能否砍价，可以则打开砍价弹窗
     */
    @Override
    public void onBargainClick(final ReducePriceWarningModel model) {
        // Records the click event before the server check.
        ReportUtil.reportClick("c_personal_cutprice_bargain");
        // A progress dialog with an empty message stays up until the check answers or fails.
        DialogUtil.getInstance().showProgressDialog(this, "");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("bargainCheck");
        requestObject.addParam("carID", String.valueOf(model.getCarID()));
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                DialogUtil.getInstance().dismiss();
                if (httpObject.isSuccess()) {
                    // A null payload is replaced by a default ReducePriceModel, so the getters
                    // used in the URL below can be called.
                    ReducePriceModel reducePriceModel = httpObject.getObject() == null ? new ReducePriceModel()
                            : (ReducePriceModel) httpObject.getObject();
                    // Returning from the bargain dialog reloads page 0.
                    isRefresh = true;
                    // Builds the dialog URL from the base address plus query parameters. Car id
                    // and bargain status come from the list row. The success and call flags come
                    // from the check response.
                    Routers.open(ReducePriceWarningActivity.this, RouterPathBuilder.newInstance()
                            .setPath(RouterPath.COMM_WEB_DIALOG)
                            .addEncodeParams("url", WebConstants.CAR_POP_BARFAIN
                                    + "?" + RouterParams.CAR_ID + "=" + model.getCarID()
                                    + "&" + RouterParams.BARGAIN_STATUS + "=" + model.getBargainStatus()
                                    + "&" + RouterParams.BARGAIN_SUCCESS + "=" + reducePriceModel.getBargainSuccess()
                                    + "&" + RouterParams.BARGAIN_CALL + "=" + reducePriceModel.getBargainCall())
                            .build());
                } else {
                    // When the check fails, the message is shown, nothing opens, and isRefresh
                    // stays unchanged.
                    T.showShort(getApplicationContext(), httpObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // On an error only the progress dialog is closed, with no message shown.
                DialogUtil.getInstance().dismiss();
            }
        });
    }

    /**
     * 删除选中的降价预警
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Read once before the dialog opens. The confirm handler deletes this same list.
        final List<Integer> ids = mAdapter.showSelectedData();
        if (ids.isEmpty()) {
            T.showShort(this, "还未选择任何需要删除的记录");
            return;
        }
        AikaHintUtil.getInstance().showAS1(this, "确定删除选中的数据吗？", "取消", "确定",
                new AikaDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(AikaDialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, new AikaDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(AikaDialogInterface dialog) {
                        dialog.dismiss();
                        deleteWarnings(ids);
                    }
                });
    }

    private void deleteWarnings(List<Integer> ids) {
        DialogUtil.getInstance().showProgressDialog(this, "正在删除...");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getReducePriceDelete");
        // All selected alert ids are sent in one parameter.
        requestObject.addParam("depreciateID", ids);
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                DialogUtil.getInstance().dismiss();
                // On success, autoRefresh starts a pull-to-refresh. That resets to page 0 and
                // leaves edit mode through onRefreshBegin.
                if (httpObject.isSuccess()) {
                    // autoRefresh 会走 onRefreshBegin：回到第0页并退出编辑状态
                    mPtrFrameLayout.autoRefresh();
                } else {
                    // On failure only the message is shown. Edit mode and the checked rows remain.
                    T.showShort(getApplicationContext(), httpObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // On an error the progress dialog is closed. No message is shown, and the
                // selection remains.
                DialogUtil.getInstance().dismiss();
            }
        });
    }
}
