/*
 * Lets the user pick a car style for a brand and model passed in the intent, showing styles in a
 * pinned-section list with gear and emission filters on top. onCreate sets the title and calls
 * getData, which reads the intent, lets initGears decide which gear choices exist, builds the
 * emission choices for the current gear, and loads the styles with a section header inserted per
 * getFYear value. The adapter reads shared fields: mCarStyles, firstModelTypeMap, the two filter
 * strings and their choice lists. Its first four rows are the filter sections, and style rows
 * start at position 4. Picking a filter chip reloads the styles and refreshes the list, while
 * picking a style puts brand, model and style into an intent, finishes this screen and hands the
 * intent to AppManager with BrandSleActivity.
 */
package com.brivivo.app.cheok.common.select;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.adapter.CarStyleItemAdapter;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.StaticDataHelper;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.common.view.SimpleGridView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.car.TBrand;
import com.brivivo.app.cheok.model.car.TCarModel;
import com.brivivo.app.cheok.model.car.TCarStyle;
import com.brivivo.app.commonlib.util.AppManager;
import com.github.mzule.activityrouter.annotation.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车型
 */
@Router("common/select/car-style-select")
public class CarStyleSelectActivity extends BaseActivity {
    public static final int SELECT_CAR_BMS_NEW = 0x02;
    /**
     * Handed to each PatchProxy.proxy call in this activity's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int currentBrandID;
    private int currentModelID;
    /**
     * -1 means no style picked yet; the list click sets it to the tapped style's FID or back to
     * -1.
     */
    private int currentStyleID = -1;//要选择的车型
    private int style = 0;
    /**
     * Read from EXTRA_BRAND_TYPE with default 1 and passed to every StaticDataHelper lookup here.
     */
    private int type;
    /**
     * Style id from EXTRA_CAR_STYLE_ID (default 0); rows with this FID get a tinted background.
     */
    private int receiveStyleId;
    //创建静态数据帮助者
    private StaticDataHelper mStaticDataHelper;
    private View mHeaderView;
    @BindView(R.id.plv_car_style)
    PinnedSectionListView mPlvCarStyle;
	@BindView(R.id.view_title_bar)
	TitleBar mViewTitleBar;
    /**
     * Looked up once in getData; its name goes into the result intent.
     */
    private TCarModel mCarModel;
    private TBrand mTBrand;
    //车型数据的适配器
    private CarStyleItemAdapter mGearsAdapter;
    /**
     * Recreated each time list row 3 is bound, like mGearsAdapter for row 1.
     */
    private CarStyleItemAdapter mVolumeAdapter;
    /**
     * Current gear filter, passed unchanged as the last argument of the StaticDataHelper style and
     * emission lookups.
     */
    private String mGearsStr = "全部";
    /**
     * Current emission filter; "全部" makes getStyleInfoData look up by model and gear only.
     */
    private String mVolumeStr = "全部";
    /**
     * 是否存在手动车
     */
    private boolean hasLxiMt = true;
    /**
     *
     * 是否存在自动车
     */
    private boolean hasScxAt = true;
    /**
     * Emission choices: always "全部" first, then one entry per emission row found for the current
     * gear.
     */
    private List<String> mVolumeString;
    /**
     * Gear choices built by initGears; left unset when neither gear has styles.
     */
    private List<String> mGrarsString;
    /**
     * After a build holds the styles with each section's first style stored twice, the first copy
     * acting as the section header.
     */
    private List<TCarStyle> mCarStyles;
    private List<TCarStyle> mTCarEmission;
    //适配器
    private CarStylePinnedSectionListAdapter mCarStylePinnedSectionListAdapter;
    /**
     * Maps a section key to the index of its header: the filter keys to list positions 0 and 2,
     * each getFYear value to the index of its header copy in mCarStyles.
     */
    private HashMap<String, Integer> firstModelTypeMap;


    @Override
    public void onCreate(Bundle savedInstanceState) {
		// If PatchProxy reports the call as supported, onCreate returns at once, skipping layout
		// and data setup.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 946, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
        super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_select_car_style);
	    ButterKnife.bind(this);
	    // The EXTRA_SELECT_BRAND_USE_DJB flag only changes the title text.
	    if (getIntent().getBooleanExtra("EXTRA_SELECT_BRAND_USE_DJB", false)) {
		    mViewTitleBar.setTitleText("选择预订车型");
	    } else {
		    mViewTitleBar.setTitleText("选择车型");
	    }
	    // Runs after ButterKnife.bind because getData uses mPlvCarStyle.
	    getData();
    }
    /**
     * 获取数据
     */
    private void getData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 947, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        mStaticDataHelper = StaticDataHelper.getInstance();
        // Intent defaults: brand, model and style id 0, type 1.
        currentBrandID = getIntent().getIntExtra("EXTRA_BRAND_ID", 0);
        currentModelID = getIntent().getIntExtra("EXTRA_CAR_MODEL_ID", 0);
        style = getIntent().getIntExtra("EXTRA_SELECT_BRAND", 0);
        type = getIntent().getIntExtra("EXTRA_BRAND_TYPE", 1);
        receiveStyleId = getIntent().getIntExtra("EXTRA_CAR_STYLE_ID", 0);
        mCarModel = mStaticDataHelper.findCarModelByID(currentModelID, type);
        mTBrand = mStaticDataHelper.findBrandByID(currentBrandID, type);
        //初始化档位
	    initGears();
        // When the model has neither manual nor automatic styles, the list gets no adapter and no
        // click listener, so it stays empty.
        if (hasLxiMt || hasScxAt) {
            mCarStylePinnedSectionListAdapter = new CarStylePinnedSectionListAdapter();
            mPlvCarStyle.setAdapter(mCarStylePinnedSectionListAdapter);
            //获取排量
            buildEmissionData();
            //重新建立模式
            buildModelMap();
            mPlvCarStyle.setShadowVisible(false);
            //列表点击事件
            mPlvCarStyle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    public static ChangeQuickRedirect changeQuickRedirect;

                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
														if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 953, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
															return;
														}
                                                        // Type 1 is a section header; it carries a copy of
                                                        // the next style, so it is not treated as a pick.
                                                        int itemViewType = mCarStylePinnedSectionListAdapter.getItemViewType(position);
                                                        // 前四行为筛选区，不对应车型
                                                        if (itemViewType != 1 && position >= 4) {
                                                            TCarStyle carStyle = mCarStylePinnedSectionListAdapter.
                                                                    getItem(position - 4);
                                                            // Tapping a different style returns it; tapping the
                                                            // style already held in currentStyleID only clears
                                                            // the choice.
                                                            if (currentStyleID != carStyle.getFID()) {
                                                                currentStyleID = carStyle.getFID();
                                                                Intent intent = new Intent();
                                                                intent.putExtra("EXTRA_BRAND_ID", currentBrandID);
                                                                intent.putExtra("EXTRA_CAR_MODEL_ID", currentModelID);
                                                                intent.putExtra("EXTRA_CAR_STYLE_ID", currentStyleID);
                                                                intent.putExtra("EXTRA_BRAND_NAME", mTBrand.getFName());
                                                                intent.putExtra("EXTRA_CAR_MODEL_NAME", mCarModel.getFName());
                                                                intent.putExtra("EXTRA_CAR_STYLE_NAME", carStyle.getFName());
                                                                // Joins the three names with single spaces, as
                                                                // "brand model style".
                                                                intent.putExtra("EXTRA_CAR_INFO", mTBrand.getFName() + " " + mCarModel.getFName() + " " + carStyle.getFName());
                                                                // The screen finishes first, then the intent goes to
                                                                // AppManager along with BrandSleActivity.class.
                                                                CarStyleSelectActivity.this.finish();
                                                                AppManager.getAppManager().finishActivity(BrandSleActivity.class, intent);
                                                            } else {
                                                                //取消选中
                                                                currentStyleID = -1;
                                                            }
                                                            // Redraws the list after currentStyleID changes.
                                                            mCarStylePinnedSectionListAdapter.notifyDataSetChanged();
                                                        }

                                                    }
                                                }
            );
        }
    }

    /**
     * 初始化档位
     */
    private void initGears() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 948, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // Two lookups, one per gear name, only to learn which gears have styles for this model.
        List<TCarStyle> tCarStylesLxiMt = mStaticDataHelper.findCarStylesByModelID(currentModelID, type, "手动");
        List<TCarStyle> tCarStylesScxAt = mStaticDataHelper.findCarStylesByModelID(currentModelID, type, "自动");
        hasLxiMt = tCarStylesLxiMt != null && !tCarStylesLxiMt.isEmpty();
        hasScxAt = tCarStylesScxAt != null && !tCarStylesScxAt.isEmpty();
        //假设两个都有
        if (hasLxiMt && hasScxAt){
            mGrarsString =  new ArrayList<String>(){
              {
                add("全部");add("自动");add("手动");
              }
            };
        }
        //只有其中一个
        else{
            // One gear present gives "全部" plus that gear; if neither is present, mGrarsString
            // keeps its earlier value.
            if(hasLxiMt){
                mGrarsString = new ArrayList<String>(){
                    {
                      add("全部");add("手动");
                    }
                };
            }
            if(hasScxAt){
                mGrarsString = new ArrayList<String>(){
                    {
                        add("全部");add("自动");
                    }
                };
            }
        }
    }

    /**
     * 获取排量
     *
     */
    private void buildEmissionData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 949, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // Resets the emission filter to "全部" so that, after a gear change, it never keeps a value
        // missing from the new emission list.
        mVolumeStr = "全部";
        mVolumeString = new ArrayList<String>() {
            {
                add("全部");
            }
        };
        // Emissions are fetched for the current gear filter, so the choices narrow as the gear
        // changes.
        mTCarEmission = mStaticDataHelper.findCarEmissionByModelID(currentModelID, type, mGearsStr);
        if (mTCarEmission != null && !mTCarEmission.isEmpty()) {
            for (TCarStyle style : mTCarEmission) {
                // One chip per returned row, labelled with getFEmission().toString(); repeated
                // values are not merged here.
                mVolumeString.add(style.getFEmission().toString());
            }
        }
    }
    /**
     * 重新建立模式
     */
    private void rebuildModelMap() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 950, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // Built from scratch on each call so no header index from an earlier style list survives.
        this.firstModelTypeMap = new HashMap<>();
        // Filter sections: "手自动" heads list position 0 and "排量" heads position 2.
        firstModelTypeMap.put("手自动", 0);
        firstModelTypeMap.put("排量", 2);
        // With no styles only the filter keys remain; mCarStyles keeps its value, and getCount
        // then shows just the four filter rows.
        if (mCarStyles == null || mCarStyles.size() <= 0) {
            return;
        }
        List<TCarStyle> newCarStyles = new ArrayList<>();
        // Example: styles A(2019), B(2019), C(2020) become A, A, B, C, C with 2019 mapped to 0 and
        // 2020 to 3.
        for (int i = 0; i < mCarStyles.size(); i++) {
            TCarStyle tCarStyle = mCarStyles.get(i);
            if (firstModelTypeMap.get(tCarStyle.getFYear()) == null) {
                newCarStyles.add(tCarStyle);
                // The index of the copy just added, which is where getItemViewType expects that
                // section's header.
                firstModelTypeMap.put(tCarStyle.getFYear(), newCarStyles.size() - 1);
            }
            newCarStyles.add(tCarStyle);
        }
        mCarStyles = newCarStyles;

    }
    /**
     * 重新建立模式
     */
    private void buildModelMap() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 951, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        this.firstModelTypeMap = new HashMap<>();
        // Initial load with the current gear filter and every emission, the same lookup
        // getStyleInfoData makes when mVolumeStr is "全部".
        mCarStyles = mStaticDataHelper.findCarStylesByModelID(currentModelID, type, mGearsStr);
        // An empty list keeps the adapter's getItem and size calls from failing when the lookup
        // returns null.
        if (mCarStyles == null) {
            mCarStyles = new ArrayList<>();
        }
        firstModelTypeMap.put("手自动", 0);
        firstModelTypeMap.put("排量", 2);
        if (mCarStyles == null) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_BRAND_ID", currentBrandID);
            intent.putExtra("EXTRA_CAR_MODEL_ID", currentModelID);
            intent.putExtra("EXTRA_CAR_STYLE_ID", currentStyleID);
            intent.putExtra("EXTRA_BRAND_NAME", mTBrand.getFName());
            intent.putExtra("EXTRA_CAR_MODEL_NAME", mCarModel.getFName());
            intent.putExtra("EXTRA_CAR_STYLE_NAME", "");
            intent.putExtra("EXTRA_CAR_INFO", mTBrand.getFName() + " " + mCarModel.getFName());
            CarStyleSelectActivity.this.finish();
            AppManager.getAppManager().finishActivity(BrandSleActivity.class, intent);
            return;
        }
        // Same header insertion as rebuildModelMap: the first style of each getFYear value is
        // added twice, the first copy becoming the header.
        List<TCarStyle> newCarStyles = new ArrayList<>();
        for (int i = 0; i < mCarStyles.size(); i++) {
            TCarStyle tCarStyle = mCarStyles.get(i);
            if (firstModelTypeMap.get(tCarStyle.getFYear()) == null) {
                newCarStyles.add(tCarStyle);
                firstModelTypeMap.put(tCarStyle.getFYear(), newCarStyles.size() - 1);
            }
            newCarStyles.add(tCarStyle);
        }
        mCarStyles = newCarStyles;
    }
    /**
     * 获取车型数据
     */
    private void getStyleInfoData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 952, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // "全部" queries by model and gear alone; any other value also filters by that emission
        // string.
        if ("全部".equals(mVolumeStr)) {
            mCarStyles = mStaticDataHelper.findCarStylesByModelID(currentModelID, type, mGearsStr);
        } else {
            mCarStyles = mStaticDataHelper.findCarStylesByEmission(currentModelID, mVolumeStr, type, mGearsStr);
        }
        // Rebuilds the header copies and index map for the new list, which getItemViewType and
        // getView depend on.
        rebuildModelMap();

    }

    /**
     * Serves four fixed filter rows followed by mCarStyles; a row is pinned when firstModelTypeMap
     * points its section key at that row's own index.
     */
    public class CarStylePinnedSectionListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        /**
         * 悬浮布局
         */
        public static final int TYPE_PINNED = 1;
        /**
         * 正常布局
         */
        public static final int TYPE_NORMAL = 0;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getItemViewType(int position) {
	        // If PatchProxy reports the call as supported, its result is returned instead of the
	        // computed type.
	        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 954, new Class[]{int.class}, Integer.TYPE);
	        if (result.isSupported) {
		        return (Integer) result.result;
	        }
            int type = TYPE_NORMAL;
            String modelType;
            // Rows 0 and 1 belong to the gear section and rows 2 and 3 to the emission section;
            // the rest use the style's getFYear value as key.
            if (position < 2) {
                modelType = "手自动";
            } else if (position < 4) {
                modelType = "排量";
            } else {
                modelType = getItem(position - 4).getFYear();
            }
            if (firstModelTypeMap.get(modelType) == null) {
                type = TYPE_NORMAL;
            } else if (firstModelTypeMap.get(modelType) == (position >= 4 ? position - 4 : position)) {
                type = TYPE_PINNED;
            } else {
                type = TYPE_NORMAL;
            }
            return type;
        }

        @Override
        public int getViewTypeCount() {
            // Two layouts, matching TYPE_NORMAL and TYPE_PINNED, so recycled views are only reused
            // within the same type.
            return 2;
        }

        @Override
        public int getCount() {
	        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 955, new Class[0], Integer.TYPE);
	        if (result.isSupported) {
		        return (Integer) result.result;
	        }
            // Four filter rows always come first, even with no styles.
            return mCarStyles != null ? 4 + mCarStyles.size() : 4;
        }

        @Override
        public TCarStyle getItem(int index) {
	        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 956, new Class[]{int.class}, TCarStyle.class);
	        if (result.isSupported) {
		        return (TCarStyle) result.result;
	        }
            // Index into mCarStyles, not a list position; callers subtract the four filter rows.
            return mCarStyles.get(index);
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // 1 is TYPE_PINNED, so only header rows stick to the top.
            return viewType == 1;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
	        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 957, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
	        if (result.isSupported) {
		        return (View) result.result;
	        }
            ViewHolder viewHolder;
            if (view != null) {
                // Recycled rows carry their holder in the tag set when first inflated.
                viewHolder = (ViewHolder) view.getTag();
            } else {
                // Inflated without a parent; the holder is stored in the tag for reuse.
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lv_item_car_style_sel, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }
            // Headers show only the alpha label and other rows only the data frame, reset on every
            // bind because rows are recycled.
            if (getItemViewType(position) == TYPE_PINNED) {
                viewHolder.alpha.setVisibility(View.VISIBLE);
                viewHolder.flData.setVisibility(View.GONE);
            } else {
                viewHolder.alpha.setVisibility(View.GONE);
                viewHolder.flData.setVisibility(View.VISIBLE);
            }
            //按位置渲染item
            if (position == 0) {
                viewHolder.alpha.setText("手自动");
            } else if (position == 1) {
                viewHolder.alpha.setText("手自动");
                // A new grid adapter on each bind, built from the current gear choices and given
                // the current gear string.
                mGearsAdapter = new CarStyleItemAdapter(mGrarsString);
                viewHolder.mSimpleGridView.setAdapter(mGearsAdapter);
                mGearsAdapter.notifyDataChange(mGearsStr);
                viewHolder.mLinearLayout.setVisibility(View.GONE);
                viewHolder.mSimpleGridView.setVisibility(View.VISIBLE);
                //响应点击
                viewHolder.mSimpleGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
	                    if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 958, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
		                    return;
	                    }
                        // Stores the tapped choice's text as the new gear filter.
                        mGearsStr = mGrarsString.get(i).toString();

                        mGearsAdapter.notifyDataChange(mGearsStr);
                        //恢复排量
                        buildEmissionData();
                        getStyleInfoData();
                        // Refreshing the whole list rebinds row 3, which rebuilds the emission
                        // grid from the new choices.
                        CarStylePinnedSectionListAdapter.this.notifyDataSetChanged();
                    }
                });
            } else if (position == 2) {
                viewHolder.alpha.setText("排量");
            } else if (position == 3) {
                viewHolder.alpha.setText("排量");
                // Built from mVolumeString, which only buildEmissionData rewrites, so picking an
                // emission keeps the same choices.
                mVolumeAdapter = new CarStyleItemAdapter(mVolumeString);
                viewHolder.mSimpleGridView.setAdapter(mVolumeAdapter);
                mVolumeAdapter.notifyDataChange(mVolumeStr);
                viewHolder.mLinearLayout.setVisibility(View.GONE);
                viewHolder.mSimpleGridView.setVisibility(View.VISIBLE);
                //点击后响应
                viewHolder.mSimpleGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
	                    if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 959, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
		                    return;
	                    }
                        // Only the emission filter changes; the gear filter and the emission
                        // choices stay as they were.
                        mVolumeStr = mVolumeString.get(i).toString();
                        mVolumeAdapter.notifyDataChange(mVolumeStr);
                        getStyleInfoData();
                        CarStylePinnedSectionListAdapter.this.notifyDataSetChanged();
                    }
                });
            } else {

                // Style rows and section headers both draw a style, shifted by the four filter
                // rows.
                TCarStyle entity = getItem(position - 4);
                viewHolder.tvDataShow.setText(entity.getFName() + " ");
                String newPrice ="";
                // The price shows only when non-empty, numeric by BigDecimalUtil.isNumber and
                // non-zero: "12.5" gives "新车 12.5万", while "0" or "" gives an empty label.
                if (!TextUtils.isEmpty(entity.getFNewCarPrice()) && BigDecimalUtil.isNumber(entity.getFNewCarPrice()) &&
                        (Double.parseDouble(entity.getFNewCarPrice()) != 0)){
                    newPrice = "新车 "+entity.getFNewCarPrice()+"万";
                }
                viewHolder.mTextViewPrice.setText(newPrice);
                // The alpha label is the section key, so a header's copy shows its getFYear value.
                viewHolder.alpha.setText(entity.getFYear());
                viewHolder.mLinearLayout.setVisibility(View.VISIBLE);
                viewHolder.mSimpleGridView.setVisibility(View.GONE);
                //高亮显示传入的车型
                if (entity.getFID() == receiveStyleId) {
                    viewHolder.mLinearLayout.setBackgroundColor(Color.parseColor("#FFF2F2"));
                } else {
                    viewHolder.mLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }

            }
            return view;
        }

        /**
         * Its fields are filled by the generated ViewBinding when ButterKnife.bind runs in the
         * constructor.
         */
        class ViewHolder {
            @BindView(R.id.alpha)
            TextView alpha;
            @BindView(R.id.tv_data_show)
            TextView tvDataShow;
            @BindView(R.id.fl_data)
            FrameLayout flData;
            @BindView(R.id.grid_style)
            SimpleGridView mSimpleGridView;
            @BindView(R.id.layout_txt_content)
            LinearLayout mLinearLayout;
            @BindView(R.id.tv_data_price)
            TextView mTextViewPrice ;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
