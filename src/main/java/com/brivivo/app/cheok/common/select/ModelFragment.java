/*
 * Shows one brand's car models as a list grouped under pinned manufacturer headers and reports the
 * user's choice. onCreateView reads the arguments, looks up the brand and its models in
 * StaticDataHelper, and flattens the models into modelList, in which each manufacturer's first
 * model is stored twice. The adapter treats the first copy as a header row and the second as a
 * tappable row. A tap goes through modelClick, which either opens car-style selection or returns
 * the result by local broadcast and through the Intent given to AppManager. Tapping the brand bar
 * collapses the list without choosing anything.
 */
package com.brivivo.app.cheok.common.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseFragment;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.model.car.TBrand;
import com.brivivo.app.cheok.model.car.TCarModel;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车型Fragment
 * <p>
 * BrandFragment点选品牌后滑入，列出该品牌的车型（按厂商分组，可带"不限车型"）。
 * 选择结果（或收起）通过本地广播"ACTION_SEL_EVENT_MODEL"告知BrandFragment；
 * 在BrandSleActivity中同时把品牌、车型返回给它的调用方；选择深度为3时继续打开车款选择。
 * </p>
 */
public class ModelFragment extends BaseFragment {

    /**
     * Brand whose models are listed; also written into the style-selection bundle and the result
     * Intent.
     */
    private int brandId;
    /**
     * Only the value 1 adds the "不限车型" row, which has FID -1, at the top of the list.
     */
    private int showNotLimitModel;
    /**
     * With the default 3, picking a real model opens car-style selection instead of returning a
     * result.
     */
    private int brandDeep;
    /**
     * Brand type passed to both StaticDataHelper lookups and forwarded to style selection; it
     * defaults to 1.
     */
    private int typeId;
    //外部传入的选中车型、车款
    private int receiveModelId;
    /**
     * Never changed here; it is only forwarded to style selection so that screen can mark the
     * previous choice.
     */
    private int receiveStyleId;

    /**
     * Null when findBrandByID finds nothing; the brand bar then stays empty and the result carries
     * a null brand name.
     */
    private TBrand mBrand;
    //车型列表：每个厂商的第一个车型出现两次，第一次作为分组标题
    private List<TCarModel> modelList;
    //厂商 -> 分组标题所在位置
    private HashMap<String, Integer> firstFactoryMap;
    /**
     * Created in onCreateView, so the click handlers assume that onCreateView has already run.
     */
    private ModelPinnedSectionListAdapter mAdapter;

    /**
     * The keys written here must match the ones onCreateView reads; a missing key falls back to
     * the defaults given there.
     */
    public static ModelFragment newInstance(int brandId, int showNotLimitModel, int brandDeep, int brandType, int carModelId, int carStyleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_BRAND_ID", brandId);
        bundle.putInt("SHOW_NOT_LIMIT_MODEL", showNotLimitModel);
        bundle.putInt("BRAND_DEEP", brandDeep);
        bundle.putInt("EXTRA_BRAND_TYPE", brandType);
        bundle.putInt("EXTRA_CAR_MODEL_ID", carModelId);
        bundle.putInt("EXTRA_CAR_STYLE_ID", carStyleId);

        ModelFragment fragment = new ModelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_model, container, false);

        // Arguments are read in onCreateView rather than onCreate, so every recreated view reloads
        // the brand and the model list.
        brandId = getArguments().getInt("EXTRA_BRAND_ID", 0);
        showNotLimitModel = getArguments().getInt("SHOW_NOT_LIMIT_MODEL", 0);
        brandDeep = getArguments().getInt("BRAND_DEEP", 3);
        typeId = getArguments().getInt("EXTRA_BRAND_TYPE", 1);
        receiveModelId = getArguments().getInt("EXTRA_CAR_MODEL_ID", 0);
        receiveStyleId = getArguments().getInt("EXTRA_CAR_STYLE_ID", 0);

        StaticDataHelper staticDataMng = StaticDataHelper.getInstance();
        mBrand = staticDataMng.findBrandByID(brandId, typeId);

        //品牌栏，点击收起
        ImageView imgBrand = (ImageView) view.findViewById(R.id.img_model_brand);
        TextView txtBrand = (TextView) view.findViewById(R.id.txt_model_brand);
        if (mBrand != null) {
            txtBrand.setText(mBrand.getFName());
            // An empty logo path shows the local placeholder; a failed network load falls back to
            // the same drawable.
            if (TextUtils.isEmpty(mBrand.getFUrl())) {
                ImageUtil.loadImage(getBaseCompatActivity(), R.drawable.ic_brand_logo, imgBrand);
            } else {
                // Paths that do not start with "http" are treated as relative and resolved through
                // UrlUtils.getFileNetUrl.
                String netUrl = mBrand.getFUrl().startsWith("http") ? mBrand.getFUrl() : UrlUtils.getFileNetUrl(mBrand.getFUrl());
                ImageUtil.loadImage(getBaseCompatActivity(), netUrl, imgBrand, R.drawable.ic_brand_logo, R.drawable.ic_brand_logo);
            }
        }
        view.findViewById(R.id.layout_model_brand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status false means "collapse only"; the -1 and null are not put into the
                // broadcast.
                sendModelBroadcast(false, -1, null);
            }
        });

        // The model list must be built before the adapter is set, because getCount reads modelList
        // directly.
        buildModelsForFactory(staticDataMng.finCarModelsAndSortByBrandID(brandId, typeId));

        PinnedSectionListView plvModel = (PinnedSectionListView) view.findViewById(R.id.plv_car_model);
        mAdapter = new ModelPinnedSectionListAdapter();
        plvModel.setAdapter(mAdapter);
        plvModel.setShadowVisible(false);
        plvModel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows hold a real model object but must not act as a selection, so taps on
                // them are ignored.
                if (mAdapter.getItemViewType(position) == ModelPinnedSectionListAdapter.TYPE_PINNED) {
                    return;
                }
                modelClick(mAdapter.getItem(position));
            }
        });
        return view;
    }

    /**
     * 将车型按厂商分组
     */
    private void buildModelsForFactory(List<TCarModel> models) {
        // Both collections are replaced on every call, so the header positions in firstFactoryMap
        // always match the current modelList.
        modelList = new ArrayList<>();
        firstFactoryMap = new HashMap<>();
        // The synthetic row has a null factory, which factoryOf maps to ""; its FID of -1 keeps it
        // from ever being treated as a header.
        if (showNotLimitModel == 1) {
            TCarModel bean = new TCarModel();
            bean.setFID(-1);
            bean.setFName("不限车型");
            modelList.add(bean);
        }
        if (models != null) {
            for (TCarModel bean : models) {
                // Example: with the "不限车型" row and models A(f1), B(f1), C(f2), the list becomes
                // [不限, A, A, B, C, C] and the map becomes f1→1, f2→4.
                if (firstFactoryMap.get(factoryOf(bean)) == null) {
                    //厂商分组开始
                    modelList.add(bean);
                    // The index recorded is that of the header copy; the following add puts the
                    // normal copy at the next position.
                    firstFactoryMap.put(factoryOf(bean), modelList.size() - 1);
                }
                modelList.add(bean);
            }
        }
    }

    /**
     * Null factories are grouped under "", so models without a manufacturer share one header with
     * empty text.
     */
    private String factoryOf(TCarModel bean) {
        return bean.getFFactory() == null ? "" : bean.getFFactory();
    }

    /**
     * 点选车型："不限车型"或只选到车型时直接返回；选到车款时打开车款选择
     */
    private void modelClick(TCarModel bean) {
        // The highlight moves to the tapped row at once, because getView compares each FID with
        // receiveModelId.
        receiveModelId = bean.getFID();
        mAdapter.notifyDataSetChanged();

        // Only a real model (FID > 0) at depth 3 goes on to style selection; "不限车型" always returns
        // straight away.
        if (bean.getFID() > 0 && brandDeep == 3) {
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_BRAND_ID", brandId);
            bundle.putInt("EXTRA_CAR_MODEL_ID", bean.getFID());
            bundle.putInt("EXTRA_BRAND_TYPE", typeId);
            bundle.putInt("EXTRA_CAR_STYLE_ID", receiveStyleId);
            // No broadcast is sent and BrandSleActivity is not finished on this path, so the
            // result has to come back from style selection.
            Routers.open(getBaseCompatActivity(), "btcust://www.brivivo.com/common/select/car-style-select", bundle);
            return;
        }

        //不限车型返回-1
        String modelName = bean.getFID() > 0 ? bean.getFName() : null;
        // The broadcast goes out before the activity is finished, so BrandFragment receives the
        // selection while the activity is still open.
        sendModelBroadcast(true, bean.getFID(), modelName);

        Intent intent = new Intent();
        intent.putExtra("EXTRA_BRAND_ID", brandId);
        intent.putExtra("EXTRA_BRAND_NAME", mBrand == null ? null : mBrand.getFName());
        intent.putExtra("EXTRA_CAR_MODEL_ID", bean.getFID());
        intent.putExtra("EXTRA_CAR_MODEL_NAME", modelName);
        // Passes BrandSleActivity and the result Intent with brand ID, brand name, model ID and
        // model name to AppManager.finishActivity.
        AppManager.getAppManager().finishActivity(BrandSleActivity.class, intent);
    }

    /**
     * 通知BrandFragment关闭车型列表；status为true时带上选中的车型
     */
    private void sendModelBroadcast(boolean status, int modelId, String modelName) {
        // status true always carries the ID and name extras, even when the name is null for
        // "不限车型".
        Intent intent = new Intent("ACTION_SEL_EVENT_MODEL");
        intent.putExtra("ACTION_SEL_EVENT_STATUS", status);
        if (status) {
            intent.putExtra("EXTRA_CAR_MODEL_ID", modelId);
            intent.putExtra("EXTRA_CAR_MODEL_NAME", modelName);
        }
        LocalBroadcastManager.getInstance(getBaseCompatActivity()).sendBroadcast(intent);
    }

    /**
     * Caches the views of item_brand_divider_style, a layout that is shared with brand lists; the
     * icon view is hidden for every model row.
     */
    static class ViewHolder {
        TextView alpha;
        ImageView sdvDataIcon;
        TextView tvDataShow;
        View flData;
        View layoutBrandAll;
        View layoutBrand;
        TextView tvDataShowAll;
        View splitLine;
        View footSplitLine;

        ViewHolder(View view) {
            alpha = (TextView) view.findViewById(R.id.alpha);
            sdvDataIcon = (ImageView) view.findViewById(R.id.sdv_data_icon);
            tvDataShow = (TextView) view.findViewById(R.id.tv_data_show);
            flData = view.findViewById(R.id.fl_data);
            layoutBrandAll = view.findViewById(R.id.layout_brand_all);
            layoutBrand = view.findViewById(R.id.layout_brand);
            tvDataShowAll = (TextView) view.findViewById(R.id.tv_data_show_all);
            splitLine = view.findViewById(R.id.split_line);
            footSplitLine = view.findViewById(R.id.foot_split_line);
        }
    }

    /**
     * Inner (non-static) class, because it reads modelList, firstFactoryMap and receiveModelId
     * from the fragment directly.
     */
    private class ModelPinnedSectionListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_PINNED = 1;

        @Override
        public int getItemViewType(int position) {
            TCarModel bean = getItem(position);
            Integer first = firstFactoryMap.get(factoryOf(bean));
            // A row is pinned only if it is a real model sitting at the position recorded for its
            // factory; the second copy at position+1 therefore stays normal.
            return bean.getFID() > 0 && first != null && first == position ? TYPE_PINNED : TYPE_NORMAL;
        }

        @Override
        public int getViewTypeCount() {
            // Two types, so header views and model views are recycled separately.
            return 2;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == TYPE_PINNED;
        }

        @Override
        public int getCount() {
            // Returns 0 while modelList is still null, before buildModelsForFactory has run.
            return modelList != null ? modelList.size() : 0;
        }

        @Override
        public TCarModel getItem(int position) {
            return modelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated with a null parent, so the list takes over layout of the row.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_divider_style, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TCarModel bean = getItem(position);
            // Recycled views keep the visibility they had last time, so each branch resets every
            // view it toggles.
            holder.sdvDataIcon.setVisibility(View.GONE);
            if (getItemViewType(position) == TYPE_PINNED) {//厂商分组
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(factoryOf(bean));
                holder.splitLine.setVisibility(View.VISIBLE);
                holder.flData.setVisibility(View.GONE);
                holder.footSplitLine.setVisibility(View.GONE);
            } else {//具体车型
                holder.alpha.setVisibility(View.GONE);
                holder.splitLine.setVisibility(View.GONE);
                holder.flData.setVisibility(View.VISIBLE);
                holder.footSplitLine.setVisibility(View.VISIBLE);
                // Normal views are shared by the "不限车型" row and model rows, so both layouts and
                // the text colour are set explicitly on every bind.
                if (bean.getFID() == -1) {
                    //不限车型
                    holder.layoutBrandAll.setVisibility(View.VISIBLE);
                    holder.layoutBrand.setVisibility(View.GONE);
                    holder.tvDataShowAll.setText(bean.getFName());
                } else {
                    holder.layoutBrandAll.setVisibility(View.GONE);
                    holder.layoutBrand.setVisibility(View.VISIBLE);
                    holder.tvDataShow.setText(bean.getFName());
                    //当前选中的车型标红
                    holder.tvDataShow.setTextColor(getResources().getColor(bean.getFID() == receiveModelId
                            ? R.color.red : R.color.deep_black));
                }
            }
            return convertView;
        }
    }
}
