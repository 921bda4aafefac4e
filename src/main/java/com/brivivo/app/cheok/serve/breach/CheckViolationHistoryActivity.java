/*
 * Shows the saved violation queries as a paged, pull-to-refresh list, acting as the
 * BreachHistoryView of BreachHistoryPresenter. Every load goes through loadHistoryData(page). Page
 * 0 is loaded on start, on retry, on pull-down and from refreshData. mCurrentPage + 1 is loaded
 * when the list scrolls to its end. The presenter reports back the current page, the records, the
 * load state and whether more pages exist. The title menu toggles an edit mode that shows
 * checkboxes and the delete bar. Rows tapped in that mode toggle their checks, and the delete
 * button confirms before passing the checked records to the presenter.
 */
package com.brivivo.app.cheok.serve.breach;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreContainer;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreHandler;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.model.CarBreachHistoryModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 违章查询记录：分页列表，编辑模式下多选删除
 */
@Router("service/peccancy/list")
public class CheckViolationHistoryActivity extends BaseActivity implements BreachHistoryView {

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.ptrFrameLayout)
    PtrCustomFrameLayout ptrFrameLayout;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.base_load_view)
    BaseLoadingView baseLoadingView;
    @BindView(R.id.lin_delete)
    LinearLayout mLinDelete;

    /**
     * Title menu toggle; hidden until setEditShow, so edit mode cannot be entered before the
     * presenter shows it.
     */
    private TextView tvMenu;
    /**
     * Changed only through setEditMode, which keeps the menu text, delete bar and adapter
     * checkboxes in step.
     */
    private boolean isEdit = false;
    /**
     * Last page index reported by the presenter through setCurrentPage; load-more asks for the one
     * after it.
     */
    private int mCurrentPage = 0;
    private CheckViolationHistoryAdapter mAdapter;
    private BreachHistoryPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_violation_history);
        ButterKnife.bind(this);
        initTitle();
        mPresenter = new BreachHistoryPresenter(this);
        mAdapter = new CheckViolationHistoryAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps do nothing outside edit mode; the bound check skips any row index at or
                // beyond the adapter's data.
                if (isEdit && position < mAdapter.getCount()) {
                    mAdapter.toggleCheck(position);
                }
            }
        });
        initPtr();
        baseLoadingView.setHintMessage("暂无查询记录");
        baseLoadingView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts from page 0 with the progress state showing.
                baseLoadingView.handleProgress();
                mPresenter.loadHistoryData(0);
            }
        });
        // The progress state shows until the presenter reports success, failure, a network error
        // or no data.
        baseLoadingView.handleProgress();
        mPresenter.loadHistoryData(0);
    }

    private void initTitle() {
        mViewTitleBar.setTitleText("查询记录");
        tvMenu = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_title_menu_edit, null);
        mViewTitleBar.addMenuActionView(tvMenu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditMode(!isEdit);
            }
        });
        tvMenu.setVisibility(View.GONE);
        mViewTitleBar.setRightActionsVisible(true);
    }

    private void initPtr() {
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                mPresenter.loadHistoryData(mCurrentPage + 1);
            }
        });
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull-down starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Edit mode is left first, clearing all checks, because the list is about to be
                // replaced by page 0.
                setEditMode(false);
                mPresenter.loadHistoryData(0);
            }
        });
    }

    /**
     * Every mode change goes through showCheck, which also clears all checks, so both entering and
     * leaving edit mode start with nothing selected.
     */
    private void setEditMode(boolean edit) {
        isEdit = edit;
        tvMenu.setText(edit ? "取消" : "编辑");
        mLinDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        mAdapter.showCheck(edit);
    }

    public void OnClickListener(View view) {
        if (view.getId() == R.id.btn_delete) {
            // The checked records are captured before the dialog opens; the confirm button deletes
            // exactly this list.
            final List<CarBreachHistoryModel> deleteItems = getDeleteItem();
            // When checkDelete returns false, no dialog appears.
            if (mPresenter.checkDelete(deleteItems)) {
                AikaHintUtil.getInstance().showAS1(this, "确定删除选中的记录吗？", "取消", "确定",
                        new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface dialog) {
                                dialog.dismiss();
                            }
                        }, new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface dialog) {
                                dialog.dismiss();
                                mPresenter.deleteData(deleteItems);
                            }
                        });
            }
        }
    }

    @Override
    public void handDataLoadSuccess() {
        baseLoadingView.handleSuccess();
    }

    @Override
    public void handDtatLoadFailed() {
        baseLoadingView.handleRequestFailed();
    }

    @Override
    public void handNetworkFailed() {
        baseLoadingView.handleNetworkFailed();
    }

    @Override
    public void handDataLoadNoData() {
        baseLoadingView.handleNoData();
    }

    @Override
    public void loadFinish() {
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void setEditDismiss() {
        setEditMode(false);
        // setEditMode runs before the menu is hidden, so a hidden menu never leaves the list in
        // edit mode with the delete bar showing.
        tvMenu.setVisibility(View.GONE);
    }

    @Override
    public void setEditShow() {
        tvMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    @Override
    public void showMsg(String message) {
        // Blank messages produce no toast.
        if (!TextUtils.isEmpty(message)) {
            T.showShort(this, message);
        }
    }

    @Override
    public void refreshAdapter(List<CarBreachHistoryModel> mCarBreachHistoryModels) {
        mAdapter.refreshData(mCarBreachHistoryModels);
    }

    @Override
    public void refreshData() {
        mPresenter.loadHistoryData(0);
    }

    @Override
    public void rfreshEditStatus() {
        setEditMode(false);
    }

    @Override
    public List<CarBreachHistoryModel> getDeleteItem() {
        return mAdapter.getCheckedItems();
    }

    @Override
    public void loadMoreFinish(Boolean isDataEmpty, Boolean isHasMore) {
        // The empty and has-more flags are passed unchanged to the load-more footer.
        loadMoreListViewContainer.loadMoreFinish(isDataEmpty, isHasMore);
    }
}
