/*
 * Shows the list of emission-standard entries for one emission type as a single screen fragment.
 * The type is passed to newInstance, kept in the fragment's arguments, and read back in initView,
 * which onCreateView calls after the views are bound. requestData sends a "limitSearchEmission"
 * request and sets the loading view to success, no-data or failed based on the reply. A non-empty
 * reply is stored in mEmissionModels and handed to a new EmissionProvinceAdapter. Every method
 * first asks PatchProxy whether a replacement is registered through changeQuickRedirect, and if so
 * returns that result instead of running its own body.
 */
package com.brivivo.app.cheok.serve.limit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.model.LimitSearchEmissionModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class LimitCheckCityFragment extends BaseFragment {
    /**
     * Robust hook shared by all instances; while it holds no replacement, each PatchProxy.proxy
     * call reports isSupported as false and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.fragment_base_load_view)
    BaseLoadingView mBaseLoadView;
    @BindView(R.id.listView)
    ListView mListView;
    /**
     * Replaced with a new adapter on each successful non-empty reply, not updated in place.
     */
    private EmissionProvinceAdapter mProvinceAdapter;
    /**
     * Holds the last successful reply; null until the first reply arrives.
     */
    private List<LimitSearchEmissionModel> mEmissionModels;
    /**
     * Emission type read from the "type" argument and sent as the request's emissionType.
     */
    private int mType;

    /**
     * Stores the type in a Bundle under "type", the key initView reads back, so the value is kept
     * when the framework re-creates the fragment from its arguments.
     */
    public static LimitCheckCityFragment newInstance(int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type)}, null, changeQuickRedirect, true, 3012, new Class[]{int.class}, LimitCheckCityFragment.class);
        if (result.isSupported) {
            return (LimitCheckCityFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        LimitCheckCityFragment fragment = new LimitCheckCityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3013, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflates without a parent, and binds the annotated fields to the new view before
        // initView touches mBaseLoadView or mListView.
        View view = inflater.inflate(R.layout.fragment_limit_check_city, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getArguments() is only set by newInstance, so the fragment must be created through it.
        mType = getArguments().getInt("type");
        mBaseLoadView.handleSuccess();
        // A retry tap on the loading view reruns the same request with the same mType.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3017, new Class[]{View.class}, Void.TYPE).isSupported) {
                    requestData();
                }
            }
        });
        requestData();
    }

    private void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("limitSearchEmission");
        // The int goes out as text, for example type 3 becomes "3".
        requestObject.addParam("emissionType", mType  + "");
        RequestManager.getInstance().makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNext(HttpObject httpObject) {
                        if (PatchProxy.proxy(new Object[]{httpObject}, this, changeQuickRedirect, false, 3018, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A reply that is not a success shows its message as a short toast, then
                        // switches to the failed state so the retry listener can be used.
                        if (httpObject.isSuccess()) {
                            // The object is cast without a check, so a reply whose payload is not
                            // this list type fails here.
                            mEmissionModels = (List<LimitSearchEmissionModel>) httpObject.getObject();
                            // An empty list is treated like null, so zero entries show the no-data
                            // state instead of an empty list.
                            if (mEmissionModels == null || mEmissionModels.size() <= 0) {
                                mBaseLoadView.handleNoData();
                            } else {
                                mBaseLoadView.handleSuccess();
                                setData();
                            }
                        } else {
                            T.showShort(getBaseCompatActivity(), httpObject.getMessage());
                            mBaseLoadView.handleRequestFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors skip the toast and only switch the loading view to the
                        // failed state.
                        if (!PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3019, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            mBaseLoadView.handleRequestFailed();
                        }
                    }
                });
    }

    private void setData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter gets the same list object that was stored from the reply.
        mProvinceAdapter = new EmissionProvinceAdapter(mEmissionModels);
        mListView.setAdapter(mProvinceAdapter);
    }
}
