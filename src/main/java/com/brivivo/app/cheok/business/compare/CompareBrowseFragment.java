/*
 * Shows a pageable list of CarCollectModel rows whose check marks mirror the car ids held by the
 * hosting SelectCompareCarActivity. onCreateView binds the views, attaches an empty
 * CompareCarListAdapter and hands the type and carId arguments to a CompareBrowsePresenter. The
 * presenter then drives the fragment back through the CompareBrowseView methods: loading states,
 * load-more completion and new data. Each data refresh first has the activity re-init its ids,
 * then pushes the current ids into the adapter, and every method opens with a Robust PatchProxy
 * guard.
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
import com.brivivo.app.cheok.business.compare.presenter.CompareBrowsePresenter;
import com.brivivo.app.cheok.business.compare.view.CompareBrowseView;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreContainer;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreHandler;
import com.brivivo.app.cheok.common.view.loadmore.LoadMoreListViewContainer;
import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CompareBrowseFragment extends BaseFragment implements
        CompareBrowseView {
    /**
     * Static hook read by each PatchProxy.proxy guard in this class; while it stays null the
     * guards let the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    Unbinder unbinder;
    /**
    * 最近浏览页面列表
    */

    @BindView(R.id.listView)
    ListView mListView;
    /**
     * These bound views are null again after unbind, which is why loadMoreFinish checks the
     * container before using it.
     */
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreListViewContainer;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;

    /**
     * Created with no data in onCreateView; rows arrive later through notifyAdapterData.
     */
    private CompareCarListAdapter mAdapter;

    private CompareBrowsePresenter mPresenter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Robust guard: the arguments, their declared classes and the return type go to the patch,
        // and if it reports isSupported its result is returned and the rest of the method is
        // skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,container,savedInstanceState},this,changeQuickRedirect,false,308,new Class[]{LayoutInflater.class,ViewGroup.class,Bundle.class},View.class);
        if(proxyResult.isSupported)return (View) proxyResult.result;
        View view = inflater.inflate(R.layout.fragment_compare_browse, null);
        unbinder = ButterKnife.bind(this, view);
        mAdapter = new CompareCarListAdapter(null);
        mListView.setAdapter(mAdapter);
        mPresenter =new CompareBrowsePresenter(this);
        // Reads the values stored by newInstance, falling back to type 2 and carId 0 when a key is
        // absent; getArguments() itself must not be null, so build the fragment through
        // newInstance.
        mPresenter.loadDataInfo(getArguments().getInt("type",2),getArguments().getInt("carId",0));
        // Runs after mPresenter is assigned because the retry and load-more listeners it installs
        // call straight into the presenter.
        initView();
        return view;
    }

    private void initView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,309,new Class[0],void.class).isSupported){
            return;
        }
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,325,new Class[]{View.class},void.class).isSupported){
                    return;
                }
                mPresenter.loadRetryDataInfo();
            }
        });
        // Uses the container's default footer and sends each load-more request to the presenter.
        mLoadMoreListViewContainer.useDefaultFooter();
        mLoadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                if(PatchProxy.proxy(new Object[]{loadMoreContainer},this,changeQuickRedirect,false,326,new Class[]{LoadMoreContainer.class},void.class).isSupported){
                    return;
                }
                mPresenter.loadMore();
            }
        });

    }

    /**
     * Packs type and carId into the arguments Bundle that onCreateView reads; being static, its
     * guard passes null as the instance and true as the static flag.
     */
    public static CompareBrowseFragment newInstance(int type,int carId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type,carId},null,changeQuickRedirect,true,310,new Class[]{int.class,int.class},CompareBrowseFragment.class);
        if(proxyResult.isSupported)return (CompareBrowseFragment) proxyResult.result;
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("carId",carId);
        CompareBrowseFragment fragment = new CompareBrowseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<Integer> getCheckCarIds() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,311,new Class[0],List.class);
        if(proxyResult.isSupported)return (List<Integer>) proxyResult.result;
        // The selected ids live in the host activity, so this cast needs a
        // SelectCompareCarActivity host and throws ClassCastException under any other activity;
        // removeCarID and addCarID below forward the same way.
        return ((SelectCompareCarActivity) getActivity()).getSelectCarIds();
    }

    @Override
    public void removeCarID(Integer carId) {
        if(PatchProxy.proxy(new Object[]{carId},this,changeQuickRedirect,false,312,new Class[]{Integer.class},void.class).isSupported){
            return;
        }
        ((SelectCompareCarActivity) getActivity()).removeCarID(carId);
    }

    @Override
    public void addCarID(Integer carId) {
        if(PatchProxy.proxy(new Object[]{carId},this,changeQuickRedirect,false,313,new Class[]{Integer.class},void.class).isSupported){
            return;
        }
        ((SelectCompareCarActivity) getActivity()).addCarID(carId);
    }

    @Override
    public void notifyData() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,314,new Class[0],void.class).isSupported){
            return;
        }
        // getAdapter returns null until onCreateView has run, so an earlier call does nothing
        // here.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public CompareCarListAdapter getAdapter() {
        return mAdapter;
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(int position) {
        if(PatchProxy.proxy(new Object[]{new Integer(position)},this,changeQuickRedirect,false,315,new Class[]{int.class},void.class).isSupported){
            return;
        }
        // The ButterKnife binding calls this with the clicked row's position; the presenter
        // decides what the click does.
        mPresenter.onItemClick(position);
    }

    @Override
    public void onDestroyView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,316,new Class[0],void.class).isSupported){
            return;
        }
        super.onDestroyView();
        // Unbinds after the superclass tears down the view; this nulls the bound fields and
        // removes the item click listener.
        unbinder.unbind();
    }

    @Override
    public void showError(String msg) {
        if(PatchProxy.proxy(new Object[]{msg},this,changeQuickRedirect,false,317,new Class[]{String.class},void.class).isSupported){
            return;
        }
        T.showShort(getActivity(), msg);
    }

    @Override
    public void handleError() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,318,new Class[0],void.class).isSupported){
            return;
        }
        mBaseLoadView.handleNetworkFailed();
    }

    @Override
    public void handleSuccess() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,319,new Class[0],void.class).isSupported){
            return;
        }
        mBaseLoadView.handleSuccess();
    }

    @Override
    public void handleNoData() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,320,new Class[0],void.class).isSupported){
            return;
        }
        // The hint text and image are set before handleNoData so the empty state shows them.
        mBaseLoadView.setHintMessage("您还没有浏览过车辆信息哦～");
        mBaseLoadView.setHintImage(R.drawable.default_browse_record);
        mBaseLoadView.handleNoData();
    }

    @Override
    public void loadMoreFinish(boolean success, boolean hasMore) {
        // The booleans are boxed as Byte values for the guard, 1 for true and 0 for false:
        // success=true, hasMore=false gives Byte 1 and Byte 0, while the class array still names
        // boolean.
        if(PatchProxy.proxy(new Object[]{new Byte(success? (byte) 1: (byte) 0),new Byte(hasMore? (byte) 1: (byte) 0)},this,changeQuickRedirect,false,321,new Class[]{boolean.class,boolean.class},void.class).isSupported){
            return;
        }
        if (mLoadMoreListViewContainer != null) {
            mLoadMoreListViewContainer.loadMoreFinish(success, hasMore);
        }
    }

    @Override
    public void notifyAdapterData(List<CarCollectModel> dataList) {
        if(PatchProxy.proxy(new Object[]{dataList},this,changeQuickRedirect,false,322,new Class[]{List.class},void.class).isSupported){
            return;
        }
        // Inside this check, the activity re-inits its ids before the adapter takes the new list;
        // notifyListData then marks the rows using whatever ids the activity holds afterwards.
        if (mAdapter != null) {
            ((SelectCompareCarActivity) getActivity()).initCheckIDs();
            mAdapter.refreshData(dataList, false);
            notifyListData();
        }
    }

    public void notifyListData() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,323,new Class[0],void.class).isSupported){
            return;
        }
        if (mAdapter != null) {
            // Reads the ids from the host activity on every call, so the marks follow the
            // activity's current list rather than a copy kept here.
            mAdapter.notifyCheckData(getCheckCarIds());
        }
    }

    @Override
    public void onResume() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,324,new Class[0],void.class).isSupported){
            return;
        }
        super.onResume();
        if (mPresenter == null) {
            return;
        }
        if (mPresenter.needReloadData()) {
            // The reload flag is reset before reloading, so the next resume reloads only if the
            // presenter sets it again.
            mPresenter.initNeedReload();
            mPresenter.loadRetryDataInfo();
        }
    }
}
