/*
 * Lists the user's bargain records in pages of 20, with pull-to-refresh and load-more, and lets
 * the user check records in an edit mode and delete them. getBargainList is the single fetch path.
 * The load-more handler, pull-to-refresh, the retry button and onResume each set currentPage and
 * then call it. Its response either replaces the rows (page 0) or appends them, then updates the
 * empty view, the footer and the edit menu. loadedPage keeps the last page the server confirmed,
 * so a failed load rolls currentPage back. A successful delete triggers an automatic refresh,
 * which resets both the page and edit mode.
 */
package com.brivivo.app.cheok.mine.reduceprice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreContainer;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreHandler;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.constant.RouterPath;
import com.brivivo.app.cheok.model.teleleads.BargainModel;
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
 * 议价记录列表界面：分页加载、下拉刷新，编辑状态下多选删除，条目可打电话、查看车辆详情
 */
@Router("mine/bargain_record_list")
public class BargainRecordListActivity extends BaseActivity implements View.OnClickListener {

    private TitleBar mTitleBar;
    private ListView mListView;
    private LoadMoreListViewContainer mLoadMoreListViewContainer;
    private PtrCustomFrameLayout mPtrFrameLayout;
    private BaseLoadingView mBaseLoadView;
    private LinearLayout mLinDelete;
    private Button mBtnDelete;

    /**
     * The title-bar edit/cancel menu. It is hidden while the list is empty and shown by
     * showListState once rows exist.
     */
    private TextView tvMenu;
    /**
     * While true, item taps toggle a row's check instead of opening car details.
     */
    private boolean isEdit = false;
    // 从0开始的页码，加载更多前加一，失败时退回
    private int currentPage = 0;
    /**
     * The last page number the server returned. showFailed restores currentPage from it.
     */
    private int loadedPage = 0;
    // 打开车辆详情后返回时重新加载
    private boolean isRefresh = false;
    private BargainAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below.
        setContentView(R.layout.toolbar_listview_ptrfragment_loadmore);
        mTitleBar = findViewById(R.id.view_title_bar);
        mListView = findViewById(R.id.listView);
        mLoadMoreListViewContainer = findViewById(R.id.load_more_list_view_container);
        mPtrFrameLayout = findViewById(R.id.ptrFrameLayout);
        mBaseLoadView = findViewById(R.id.base_load_view);
        mLinDelete = findViewById(R.id.lin_delete);
        mBtnDelete = findViewById(R.id.btn_delete);
        initTitle();
        initList();
        initPtr();
        // Initial load with currentPage still 0, so the response replaces the adapter data.
        getBargainList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isRefresh starts false, so the first resume after onCreate does not repeat the initial
        // load. It is cleared before reloading, so later resumes that didn't go through the detail
        // page do nothing.
        if (isRefresh) {
            isRefresh = false;
            // Back to the first page, so replaceData drops any pages appended earlier.
            currentPage = 0;
            getBargainList();
        }
    }

    private void initTitle() {
        tvMenu = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_title_menu_edit, null);
        mTitleBar.setTitleText("议价记录");
        mTitleBar.addMenuActionView(tvMenu, this);
        tvMenu.setVisibility(View.GONE);
        mTitleBar.setRightActionsVisible(true);
    }

    private void initList() {
        mAdapter = new BargainAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BargainModel model = mAdapter.getItem(position);
                // 编辑状态下点击条目切换选中
                if (isEdit) {
                    model.setChecked(!model.isChecked());
                    mAdapter.notifyDataSetChanged();
                    // The delete button is enabled only while at least one row is checked.
                    mBtnDelete.setEnabled(!mAdapter.showSelectedData().isEmpty());
                } else {
                    // Set before leaving so that onResume reloads page 0 on return.
                    isRefresh = true;
                    Routers.open(BargainRecordListActivity.this, RouterPathBuilder.newInstance()
                            .setPath(RouterPath.CAR_DETAIL)
                            .addParams("id", model.getCarId())
                            .build());
                }
            }
        });
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        mBaseLoadView.setHintImage(R.drawable.default_vehicle_collection);
        mBaseLoadView.setHintMessage("您还没有议价记录");
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts from the first page.
                currentPage = 0;
                getBargainList();
            }
        });
    }

    private void initPtr() {
        mLoadMoreListViewContainer.useDefaultFooter();
        mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer container) {
                // Incremented before the request. On failure, showFailed resets it. Example:
                // loadedPage 2, load-more asks for 3, the request fails, currentPage goes back to
                // 2, and the next load-more asks for 3 again.
                currentPage++;
                getBargainList();
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 刷新从第0页开始并退出编辑状态
                currentPage = 0;
                setEditStatus(false);
                getBargainList();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }
        });
    }

    private void getBargainList() {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getBargainList");
        // Fixed page size. Both paging values are sent as strings.
        requestObject.addParam("pageSize", "20");
        requestObject.addParam("currentPage", "" + currentPage);
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                // Ends the refresh header on every response, whether or not a pull started the
                // request.
                mPtrFrameLayout.refreshComplete();
                if (httpObject.isSuccess()) {
                    List<BargainModel> models = (List<BargainModel>) httpObject.getObject();
                    // Falls back to a new Page when the response carries none, so the getters
                    // below always have an object.
                    Page page = httpObject.getPage() == null ? new Page() : httpObject.getPage();
                    // Uses the server's page number, not the requested one. It also picks replace
                    // versus append below.
                    currentPage = page.getCurrentPage();
                    loadedPage = currentPage;
                    // Page 0 (from refresh, retry or resume) replaces every row. Later pages
                    // append.
                    if (currentPage == 0) {
                        mAdapter.replaceData(models);
                    } else {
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
        // Counted after merging, so an empty later page still counts as non-empty if earlier rows
        // exist.
        boolean empty = mAdapter.getCount() == 0;
        // Tells the footer whether the list is empty and whether more pages exist.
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
        // hasMore is passed as true so the footer still allows another load-more attempt after a
        // failure.
        mLoadMoreListViewContainer.loadMoreFinish(mAdapter.getCount() == 0, true);
        // Rows already loaded stay visible. The full-page error view appears only when nothing is
        // loaded, with a network or request variant.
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
        // Each tap on the menu flips between edit and normal mode.
        setEditStatus(!isEdit);
    }

    private void setEditStatus(boolean edit) {
        // Checks are cleared only when leaving edit mode with rows present.
        if (!edit && mAdapter.getCount() > 0) {
            // 退出编辑时清除已选
            mAdapter.refreshStyle();
        }
        isEdit = edit;
        tvMenu.setText(edit ? "取消" : "编辑");
        mLinDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        // Disabled on every mode change. Item taps enable it again once something is checked.
        mBtnDelete.setEnabled(false);
        mAdapter.editStatus(edit);
    }

    private void showDeleteDialog() {
        // Read once before the dialog opens. The confirm handler sends this same list.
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
                        deleteBargains(ids);
                    }
                });
    }

    private void deleteBargains(List<Integer> ids) {
        DialogUtil.getInstance().showProgressDialog(this, "正在删除...");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getBargainDeleteList");
        // All selected ids are sent as one parameter.
        requestObject.addParam("bargainID", ids);
        RequestManager.getInstance().makeRequest(requestObject).subscribe(new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                DialogUtil.getInstance().dismiss();
                if (httpObject.isSuccess()) {
                    // autoRefresh 会走 onRefreshBegin：回到第0页并退出编辑状态
                    mPtrFrameLayout.autoRefresh();
                } else {
                    // On failure only the message is shown. Edit mode and the checked rows stay as
                    // they were.
                    T.showShort(getApplicationContext(), httpObject.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                // On an error the progress dialog is closed. No message is shown, and edit state
                // stays unchanged.
                DialogUtil.getInstance().dismiss();
            }
        });
    }
}
