/*
 * Shows a paged, checkable list of CarCollectModel rows from which cars are picked for comparison,
 * inside a SelectCompareCarActivity that owns the selected-ID list. onCreateView binds the views,
 * installs an empty adapter and creates the presenter. The presenter then calls back through the
 * CompareCollectView methods to fill the adapter, switch the loading view between success, network
 * error, empty and login states, and end load-more requests. After each data refresh, check marks
 * are rebuilt by handing the activity's selected IDs to the adapter. Every method first asks
 * PatchProxy whether a patch replaces it, and skips its own body when one does.
 */
package com.brivivo.app.cheok.business.compare;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.business.compare.adapter.CompareCarListAdapter;
import com.brivivo.app.cheok.business.compare.presenter.CompareCollectPresenter;
import com.brivivo.app.cheok.business.compare.view.CompareCollectView;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreContainer;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreHandler;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CompareCollectFragment extends BaseFragment implements CompareCollectView {
    /**
     * Patch hook passed to each PatchProxy call in this class; the anonymous listeners below carry
     * their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.listView)
    ListView mListView;
    private CompareCarListAdapter mAdapter;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;
    /**
     * Created in onCreateView and null before it, which is why onResume checks it.
     */
    private CompareCollectPresenter mPresenter;

    /**
     * Holds the binding made in onCreateView; releasing it in onDestroyView nulls the three bound
     * view fields.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When a patch handles this call, its View is returned and none of the setup below runs.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 371, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        View view = inflater.inflate(R.layout.fragment_compare_collect, null);
        // The bound view fields stay null until this call, so it must come before any use of
        // mListView, mLoadMoreListViewContainer or mBaseLoadView.
        unbinder = ButterKnife.bind(this, view);
        // The adapter starts with no data; notifyAdapterData fills it once results arrive.
        mAdapter = new CompareCarListAdapter(null);
        mListView.setAdapter(mAdapter);
        mPresenter = new CompareCollectPresenter(this);
        // The first load is requested here, and onResume also reloads while logged in, so a
        // freshly created view may request twice.
        mPresenter.loadDataInfo();
        initView();
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After a network failure, the retry button reruns the same loadDataInfo request.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 390, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadDataInfo();
            }
        });
        mLoadMoreListViewContainer.useDefaultFooter();
        // Reaching the list footer asks the presenter for the next page; the end of that request
        // is reported through loadMoreFinish, which forwards to this container.
        mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if (PatchProxy.proxy(new Object[]{loadMoreContainer}, this, changeQuickRedirect, false, 391, new Class[]{LoadMoreContainer.class}, Void.TYPE).isSupported) {
                    return;
                }
                mPresenter.loadMore();
            }
        });
    }

    public static CompareCollectFragment newInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 373, new Class[0], CompareCollectFragment.class);
        if (patchProxyResult.isSupported) {
            return (CompareCollectFragment) patchProxyResult.result;
        }
        // The arguments bundle is empty, and nothing in this class reads it.
        Bundle args = new Bundle();
        CompareCollectFragment fragment = new CompareCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<Integer> getCheckCarIds() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 374, new Class[0], List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        // Selected IDs live in the host activity, so the fragment must be attached to a
        // SelectCompareCarActivity; any other host makes this cast fail.
        return ((SelectCompareCarActivity) getActivity()).getSelectCarIds();
    }

    @Override
    public void removeCarID(Integer carID) {
        // Selection changes are forwarded to the host activity and are not stored in the fragment.
        if (!PatchProxy.proxy(new Object[]{carID}, this, changeQuickRedirect, false, 375, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            ((SelectCompareCarActivity) getActivity()).removeCarID(carID);
        }
    }

    @Override
    public void addCarID(Integer carID) {
        if (!PatchProxy.proxy(new Object[]{carID}, this, changeQuickRedirect, false, 376, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            ((SelectCompareCarActivity) getActivity()).addCarID(carID);
        }
    }

    @Override
    public void notifyData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 377, new Class[0], Void.TYPE).isSupported) {
            // The adapter is null before onCreateView, so the refresh is skipped then.
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 378, new Class[]{String.class}, Void.TYPE).isSupported) {
            T.showShort(getActivity(), msg);
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void handleError() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 380, new Class[0], Void.TYPE).isSupported) {
            mBaseLoadView.handleNetworkFailed();
        }
    }

    @Override
    public void handleSuccess() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 381, new Class[0], Void.TYPE).isSupported) {
            mBaseLoadView.handleSuccess();
        }
    }

    @Override
    public void handleNoData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 382, new Class[0], Void.TYPE).isSupported) {
            // The hint text and image are set before handleNoData so that the empty state shows
            // them.
            mBaseLoadView.setHintMessage("您还没有收藏过车辆信息哦～");
            mBaseLoadView.setHintImage(R.drawable.default_browse_record);
            mBaseLoadView.handleNoData();
        }
    }

    @Override
    public void handleLogin() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 383, new Class[0], Void.TYPE).isSupported) {
            // The not-logged-in state replaces the default retry action with one that opens the
            // login route. Once the user logs in, getLoginStatus turns true and onResume reloads
            // the list.
            mBaseLoadView.setHintMessage("请先登录哦");
            mBaseLoadView.setClickText("登录");
            mBaseLoadView.setHintImage(R.drawable.default_contact_record);
            mBaseLoadView.setCustomRetryListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 392, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Routers.open(getActivity(), RouterPathBuilder.newInstance().setPath("app://router.example/login").build());
                }
            });
            mBaseLoadView.handleCustom();
        }
    }

    @Override
    public void loadMoreFinish(boolean isEmpty, boolean hasMore) {
        // The boolean arguments are boxed as Byte 1 or 0 for the patch lookup.
        if (PatchProxy.proxy(new Object[]{new Byte(isEmpty ? (byte) 1 : 0), new Byte(hasMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 384, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (mLoadMoreListViewContainer != null) {
            mLoadMoreListViewContainer.loadMoreFinish(isEmpty, hasMore);
        }
    }

    @Override
    public void notifyAdapterData(List<CarCollectModel> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 385, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        } else if (mAdapter != null) {
            // refreshData is called with false as its second flag. notifyListData then reapplies
            // check marks from the activity's selected IDs, so newly loaded rows show earlier
            // choices.
            mAdapter.refreshData(data, false);
            notifyListData();
        }
    }

    @Override
    public CompareCarListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public boolean getAdapterCheckBoxStatus(int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 386, new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        } else if (mAdapter != null) {
            // position must be a valid adapter index; getItem is called with it unchecked.
            return mAdapter.getItem(position).isChecked();
        } else {
            return false;
        }
    }

    @OnItemClick({R.id.listView})
    public void onItemClick(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 387, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            mPresenter.onItemClick(position);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 388, new Class[0], Void.TYPE).isSupported) {
            super.onResume();
            // The list reloads on every resume while logged in, so it is refreshed when returning
            // from the login screen or another page.
            if (mPresenter != null && mPresenter.getLoginStatus()) {
                mPresenter.loadDataInfo();
            }
        }
    }

    /**
     * Passes the activity's current selected IDs to the adapter so row check states follow the
     * activity. Each call reads the IDs fresh from the activity, so the result is never stale.
     */
    public void notifyListData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 389, new Class[0], Void.TYPE).isSupported && mAdapter != null) {
            mAdapter.notifyCheckData(getCheckCarIds());
        }
    }
}
