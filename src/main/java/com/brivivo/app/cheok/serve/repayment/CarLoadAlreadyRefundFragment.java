/*
 * Shows a paged, pull-to-refresh list of already repaid bills and acts as the view for
 * CarLoadAlreadyRefundPresenter. onCreateView binds the views, creates the presenter and fetches
 * page 0, then hooks pull-down to a fresh start and reaching the list's end to loadMore. The
 * presenter calls back with the merged list, an empty, error or success state for the loading
 * view, and the end of refresh and load-more. The loading view's retry action restarts from page
 * 0, while the empty state's action opens a web page for adding a bill.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.adapter.CarLoadAlreadyRefundAdapter;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreContainer;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreHandler;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.common.view.ptr.PtrCustomFrameLayout;
import com.brivivo.app.cheok.model.CarLoadRefundModel;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * Class name: CarLoadAlreadyRefundFragment <br/>
 * Class description :
 * 首借线上已还款列表
 */
public class CarLoadAlreadyRefundFragment extends BaseFragment implements CarLoadAlreadyRefundView {
    /**
     * Patch redirect consulted by every method and listener below; a supported call returns early,
     * with the proxy's result where the method returns one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;
    @BindView(R.id.my_bill_list_view)
    ListView mMyBillListView;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;
    @BindView(R.id.bill_inventory_ptr)
    PtrCustomFrameLayout mBillInventoryPtr;


    /**
     * Created on the first notifyListData and reused after that, so the list view gets its adapter
     * only once.
     */
    private CarLoadAlreadyRefundAdapter mCarLoadAlreadyRefundAdapter;
    private CarLoadAlreadyRefundPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3197, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated without a parent, so the layout root's layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_car_load_refund, null);
        // Binding must come before init and initPtr, which read the bound views; init also starts
        // the first request, so page 0 is requested before the refresh and load-more handlers are
        // attached.
        ButterKnife.bind(this, view);
        init();
        initPtr();
        return view;
    }

    private void initPtr() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3198, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Reaching the end of the list asks the presenter for the next page; the presenter rolls
        // its page number back if that request fails.
        mLoadMoreListViewContainer.useDefaultFooter();
        mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (PatchProxy.proxy(new Object[]{loadMoreContainer}, this, changeQuickRedirect, false, 3209, new Class[]{LoadMoreContainer.class}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadMore();
            }
        });
        mBillInventoryPtr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 3210, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Checks the bill list rather than the passed content view, so a pull-down only
                // starts a refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mMyBillListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 3211, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A refresh reloads from page 0, which the presenter treats as replacing the whole
                // list.
                mPresenter.start();
            }
        });
    }


    private void init() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3199, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter = new CarLoadAlreadyRefundPresenter(this);
        mPresenter.start();
        // Retry restarts from page 0; errorHandle later replaces this listener with one that does
        // the same.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3212, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.start();
            }
        });
    }


    @Override
    public void handleSuccess() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3200, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        mBaseLoadView.handleSuccess();

    }

    @Override
    public void handNoData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3201, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Switches the loading view to its custom empty state; the click set below opens the
        // add-bill web page instead of reloading.
        mBaseLoadView.setHintImage(R.drawable.ic_bill_nodata);
        mBaseLoadView.setHintMessage("您还没有已还款账单");
        mBaseLoadView.setClickText("添加新账单");
        mBaseLoadView.handleCustom();
        mBaseLoadView.setCustomRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3213, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The add-bill address is passed encoded, since it travels as a parameter of the
                // router path, together with a fixed page title.
                Routers.open(getBaseCompatActivity(),
                        RouterPathBuilder.newInstance().setPath("btcust://www.company.example/common/web")
                                .addEncodeParams("url", WebConstants.ADD_BILL_URL)
                                .addParams("title", "账单查询").build());
            }
        });
    }


    @Override
    public void handleNetWorkError() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3202, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Network and request failures look the same here; only the presenter tells them apart.
        errorHandle();
    }

    @Override
    public void handleRequestError() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3203, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        errorHandle();
    }

    private void errorHandle() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3204, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the failure state with a tap-to-refresh prompt; retrying reloads from page 0.
        mBaseLoadView.handleNetworkFailed();
        mBaseLoadView.setClickText("点击刷新");
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3214, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.start();
            }
        });
    }

    @Override
    public void refreshComplete() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3205, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Ends the pull-down animation; the presenter calls this first for every response, whether
        // it succeeded or not.
        mBillInventoryPtr.refreshComplete();
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(emptyResult ? (byte) 1 : (byte) 0), new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3206, new Class[]{boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // emptyResult is true when the presenter's merged list is null or empty; hasMore is the
        // has-next-page flag from the last successful response.
        mLoadMoreListViewContainer.loadMoreFinish(emptyResult, hasMore);
    }

    @Override
    public void notifyListData(List<CarLoadRefundModel> mModelList) {
        if (PatchProxy.proxy(new Object[]{mModelList}, this, changeQuickRedirect, false, 3207, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first call creates and attaches the adapter with the list as given, even if null;
        // later calls hand the adapter the presenter's merged list.
        if (mCarLoadAlreadyRefundAdapter == null) {
            mCarLoadAlreadyRefundAdapter = new CarLoadAlreadyRefundAdapter(mModelList);
            mMyBillListView.setAdapter(mCarLoadAlreadyRefundAdapter);
        } else {
            mCarLoadAlreadyRefundAdapter.notifyData(mModelList);
        }
    }

    @Override
    public void showError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 3208, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called by the presenter with the message of an unsuccessful response, before the error
        // state is shown.
        T.showShort(getBaseCompatActivity(), message);
    }
}
