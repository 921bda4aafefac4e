/*
 * Lists the user's subscriptions as a passive view for MySubscribePresenter. The activity builds
 * the RecyclerView, header and loading view, then passes item clicks, retries and pull-to-refresh
 * to the presenter. The presenter calls back through the MySubscribeView methods here to fill the
 * adapter, switch the loading view, end the refresh, show toasts and progress, and open routes.
 * Deleting goes through showDeleteSubDialog, whose confirm button gives the subscription id back
 * to the presenter's cancelSubscribe.
 */
package com.brivivo.app.cheok.mine.subscribe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.mine.subscribe.adapter.MySubscribeListAdapter;
import com.brivivo.app.cheok.model.subscribe.SortSubscribeListModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * 我的订阅列表：每个订阅显示条件和更新数量、部分车辆及删除入口
 */
@Router("mine/subscription/list")
public class MySubscribeListActivity extends BaseActivity implements MySubscribeView {

    private TitleBar mTitleBar;
    private RecyclerView mRecyclerView;
    private PtrCustomFrameLayout mPtrFrameLayout;
    private BaseLoadingView mBaseLoadView;

    private MySubscribeListAdapter mAdapter;
    /**
     * Created with this activity as its view. Every load, refresh and item click goes through it.
     */
    private MySubscribePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscribe);
        mTitleBar = findViewById(R.id.view_title_bar);
        mRecyclerView = findViewById(R.id.recycler_view);
        mPtrFrameLayout = findViewById(R.id.ptrFrameLayout);
        mBaseLoadView = findViewById(R.id.base_load_view);
        mTitleBar.setTitleText("我的订阅");
        // Must exist before the click, retry and refresh listeners below can fire, because all of
        // them call into it.
        mPresenter = new MySubscribePresenter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MySubscribeListAdapter();
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_subscribe_list, mRecyclerView, false);
        ((TextView) headerView.findViewById(R.id.txt_header_msg)).setText("有符合订阅条件的新车源时，我们会及时通知您");
        // The header's note text is set once here, before the adapter takes the view.
        mAdapter.setHeaderView(headerView);
        mAdapter.setOnItemClickListener(new MySubscribeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int viewType) {
                // Position and view type are passed on unchanged; the presenter decides what the
                // click does.
                mPresenter.onItemClick(position, viewType);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Empty-state image and text, shown when handNoData is called.
        mBaseLoadView.setHintImage(R.drawable.ic_bg_subscribe);
        mBaseLoadView.setHintMessage("您还没有订阅车源");
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry and pull-to-refresh both restart the load through the presenter's start().
                mPresenter.start();
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.start();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }
        });
        // Starts the first load when the screen opens.
        mPresenter.start();
    }

    @Override
    public void dismiss() {
        // Closes the progress dialog opened through the same DialogUtil instance in showProgress.
        DialogUtil.getInstance().dismiss();
    }

    @Override
    public void handNoData() {
        // Clears the adapter too, so rows from an earlier load do not stay behind the empty state.
        mAdapter.notifyDataInfo(null);
        mBaseLoadView.handleNoData();
    }

    @Override
    public void handleError() {
        // Failures reported here always show the request-failed page, never the network one.
        mBaseLoadView.handleRequestFailed();
    }

    @Override
    public void handleSuccess() {
        mBaseLoadView.handleSuccess();
    }

    @Override
    public void notifyData(List<SortSubscribeListModel> list) {
        // Only updates the adapter. The loading view's state is changed by separate calls.
        mAdapter.notifyDataInfo(list);
    }

    @Override
    public void openTagActivity(String str) {
        // Opens str as a router path exactly as given.
        Routers.open(this, str);
    }

    @Override
    public void refreshComplete() {
        mPtrFrameLayout.refreshComplete();
    }

    @Override
    public void showDeleteSubDialog(String str, final int subscriptionId) {
        // Cancel only closes the dialog. Confirm closes it and then asks the presenter to cancel
        // the subscription with the id captured here.
        AikaHintUtil.getInstance().showAS1(this, str, "取消", "确定",
                new AikaDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(AikaDialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, new AikaDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(AikaDialogInterface dialog) {
                        dialog.dismiss();
                        mPresenter.cancelSubscribe(subscriptionId);
                    }
                });
    }

    @Override
    public void showProgress(String str) {
        DialogUtil.getInstance().showProgressDialog(this, str);
    }

    @Override
    public void showError(String msg) {
        // Errors from the presenter appear as a short toast.
        T.showShort(this, msg);
    }
}
