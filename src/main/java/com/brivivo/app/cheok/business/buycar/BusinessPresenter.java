/*
 * Holds the filter state of a used-car listing screen and turns it into paged list requests and
 * into the row of removable filter labels shown above the list. Selections come in through
 * updateFromSel, filterCity, handleScreenData, filterH5Screen and setPopularCarLabel. Each one
 * updates the brand, model, price, city and keyword fields, rewrites the matching entries in
 * mSCreenLabelModels and pushes the labels to the view. doRefresh and loadMore call getListData,
 * which saves a browsing footprint and then builds the request from those fields plus
 * mScreenRequestModel. On the response it rebuilds or extends mCarModelList, adding marker rows,
 * before handing the list to the view.
 */
package com.brivivo.app.cheok.business.buycar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.CarBrowseInfoManager;
import com.brivivo.app.cheok.common.util.LocationManager;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.UserLocationHelper;
import com.brivivo.app.cheok.model.FootprintModel;
import com.brivivo.app.cheok.model.GodCarBannerModel;
import com.brivivo.app.cheok.model.ScreenLabelModel;
import com.brivivo.app.cheok.model.ScreenRequestModel;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.model.ad.ADInfoVo;
import com.brivivo.app.cheok.model.filter.ConditionRequestModel;
import com.brivivo.app.cheok.model.filter.RecommendLabelModel;
import com.brivivo.app.cheok.model.filter.ScreenFValueMethod;
import com.brivivo.app.cheok.model.filter.SpecialCarListModel;
import com.brivivo.app.cheok.service.syncEvent.ad.ADHelper;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.Page;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.router.RouterPathBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusinessPresenter {

  private BusinessView mView;
  private String brandName;
  private String ModelName;
  private String queryKey;
  private GodCarBannerModel mGodCarBannerModel;
  private List<SpecialCarListModel> mCarModelList;
  /**
   * Brand and model ids use -1 for no selection. getListData, doSaveFootprint, openCarIntentView
   * and initBrandModelLabelView also treat 0 as no selection, so neither value puts a brand or
   * model into a request.
   */
  private int mBrandID = -1;
  private int mModelID = -1;
  private int mProvinceID = -1;
  private int mCityID = -1;
  /**
   * Prices are whole units of 10,000, as the conversion in getListData shows. A minimum of 0 and a
   * maximum of 51 mean no bound, so the default 0..51 range sends no price parameter at all.
   */
  private int mMinPrice = 0;

  private int mMaxPrice = 51;
  private int mSortRule = -1;
  /**
   * initLocation overwrites this with the stored preference, which may be empty. For that reason
   * the title falls back to the "全国" text when it sets the title.
   */
  private String mCityName = "全国";
  /**
   * The object handed back by the full screen page. mScreenRequestModel is a separate copy of it,
   * so later edits to the filters leave this one untouched.
   */
  private ScreenRequestModel mScreenResult;
  private int mSearchSource = 1;//1:不是搜索  0:是搜索

  /**
   * Counts pages from 0, and page 0 replaces the list instead of appending to it. A successful
   * response overwrites this counter with the page number the server reports.
   */
  private int mCurrentPage = 0;

  /**
   * Taken from the last successful page. When it is false, the other-city recommendations are
   * appended and automatic loading of more pages is switched off.
   */
  private boolean mHasMore = true;

  private boolean mIsSearch;

  //包含各种条件的请求对象
  private ScreenRequestModel mScreenRequestModel = new ScreenRequestModel();
  /**
   * Mirrors the sort rule, prices, brand, model and keyword. Of these, getListData reads back only
   * the sort rule, and openActivity reads the sort rule and prices for reporting. initScreenMenu
   * sets it to null, so code that writes to it calls checkCondiModel first.
   */
  private ConditionRequestModel mCondiRequestModel = new ConditionRequestModel();

  /**
   * Stays -1 when the response map lacks the key. It is reported on a detail click only for rows
   * tagged as other-city recommendations.
   */
  private int mRecommendType = -1;

  /**
   * Screen types used here: 11 city, 10 keyword, 1 brand, 0 model, 2 price, 8 theme, 4 car type, 5
   * age, 6 mileage, 12 gearbox, 13 displacement, 7 emission, 9 color. sortCity and
   * initScreenLabelView replace this list object, so every change ends with a new setLabelData
   * call.
   */
  private List<ScreenLabelModel> mSCreenLabelModels = new ArrayList<>();
  /**
   * Replaced on each successful response. It is null when the map's recommendModelList is empty,
   * and setPopularCarLabel indexes into it.
   */
  List<RecommendLabelModel> mRecommendLabelModels;

  /**
   * 是否是下拉刷新
   */
  public boolean isPullRefresh = false;

  public BusinessPresenter(BusinessView view) {
    mView = view;
  }

  /**
   * Restores the saved city, province and city name from preferences and adds a city label only
   * when either id is positive. sortCity then moves that label to the front before the labels and
   * the title go to the view.
   */
  public void initLocation() {
    mCityID = PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).
        getIntegerPreference("PREF_CITY_ID", -1);

    mProvinceID = PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).
        getIntegerPreference("PREF_PROVINCE_ID", -1);
    mCityName = PreferenceUtil.getInstance(Context.MODE_PRIVATE, MyApplication.getInstance()).
        getStringPreference("PREF_CITY_NAME");

    //如果当前是全国时，就不需要进行添加至标签中去了
    if (mProvinceID > 0 || mCityID > 0) {
      // Dropping any earlier city label first keeps exactly one label of type 11, even when this
      // runs more than once.
      deleteOrUpdate(11);

      ScreenLabelModel screenLabelModel = new ScreenLabelModel();
      screenLabelModel.setScreenType(11);
      screenLabelModel.setScreenName(mCityName);
      screenLabelModel.setCityId(mCityID);
      screenLabelModel.setProvinceId(mProvinceID);
      mSCreenLabelModels.add(screenLabelModel);
    }

    // sortCity may swap in a new list object, so the view has to receive the list only after this
    // call.
    sortCity();
    mView.setLabelData(mSCreenLabelModels);
    mView.setTitleText(TextUtils.isEmpty(mCityName) ? "全国" : mCityName);
  }

  public void hideFragment() {
    mView.hideFragment();
  }

  public void setIsSearch(boolean isSearch) {
    mIsSearch = isSearch;
  }

  /**
   * Routes a selection result by the view's current selection tag, which onClick sets through
   * toggleCarType. Any other tag, the empty one included, is taken as a full-screen result that
   * rebuilds every label from scratch. The tag is cleared at the end so the next result is not
   * sent down the same branch.
   */
  public void updateFromSel(Intent intent) {
    hideFragment();
    if ("TAG_CAR_TYPE".equals(mView.getCurrentSelTag())) {//品牌车型
      checkCondiModel();
      mBrandID = intent.getIntExtra("EXTRA_BRAND_ID", -1);
      mModelID = intent.getIntExtra("EXTRA_CAR_MODEL_ID", -1);
      brandName = intent.getStringExtra("EXTRA_BRAND_NAME");
      ModelName = intent.getStringExtra("EXTRA_CAR_MODEL_NAME");
      this.initBrandModelLabelView();
    } else if ("TAG_CAR_PRICE".equals(mView.getCurrentSelTag())) {//选择报价
      checkCondiModel();
      mMinPrice = intent.getIntExtra("EXTRA_CAR_MIN_PRICE", 0);
      mMaxPrice = intent.getIntExtra("EXTRA_CAR_MAX_PRICE", 51);
      this.initPriceLabelView(intent.getStringExtra("EXTRA_CAR_PRICE_NAME"));
    } else if ("TAG_CAR_SORT".equals(mView.getCurrentSelTag())) {//选择"排序"
      checkCondiModel();
      mSortRule = intent.getIntExtra("EXTRA_CAR_SORT_ID", -1);
      mCondiRequestModel.setSortRule(mSortRule);

      // A sort rule of -1 is the default order, so the button falls back to the generic sort text
      // and not to a passed name.
      if (mSortRule == -1) {
        mView.setSortText(R.string.sort);
      } else {
        mView.setSortText(intent.getStringExtra("EXTRA_CAR_SORT_NAME"));
      }
    } else {//点击筛选
      checkCondiModel();
      // The full-screen branch starts from a fresh condition object and resets
      // mScreenRequestModel. Any advanced filters (age, mileage, color and so on) are therefore
      // dropped, and only brand, model, keyword and the current city carry over.
      mSCreenLabelModels.clear();
      mBrandID = intent.getIntExtra("EXTRA_BRAND_ID", -1);
      mModelID = intent.getIntExtra("EXTRA_CAR_MODEL_ID", -1);
      queryKey = intent.getStringExtra("EXTRA_SEARCH_CAR_VALUE");
      ModelName = intent.getStringExtra("EXTRA_CAR_MODEL_NAME");
      brandName = intent.getStringExtra("EXTRA_CAR_BRAND_NAME");

      mCondiRequestModel = new ConditionRequestModel();

      if (mScreenRequestModel != null) {
        mScreenRequestModel.resetData();
      } else {
        mScreenRequestModel = new ScreenRequestModel();
      }

      mCondiRequestModel.setProvinceID(mProvinceID);
      mCondiRequestModel.setCityID(mCityID);
      mCondiRequestModel.setBrandID(mBrandID);
      mCondiRequestModel.setModelID(mModelID);
      mCondiRequestModel.setKeyWord(queryKey);

      mView.setSortText(R.string.sort);

      //重置价格为不限
      mMinPrice = 0;
      mMaxPrice = 51;
      mView.setPriceText(R.string.release_car_price);

      // The city label is rebuilt from the kept ids, but the stored located city object is cleared
      // so that it no longer overrides the ids.
      if (mProvinceID > 0 || mCityID > 0) {
        //当清除了所有后，要去掉当前定位选择城市
        LocationManager.saveCityObject(null);

        //在点击筛选的时候需要删除城市的标签(总是保留最新的过滤选项)
        deleteOrUpdate(11);

        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenType(11);
        screenLabelModel.setScreenName(mCityName);
        screenLabelModel.setCityId(mCityID);
        screenLabelModel.setProvinceId(mProvinceID);
        mSCreenLabelModels.add(screenLabelModel);
      }

      mView.initScreenFragment();

      // With no brand or model, the keyword alone decides the search source: 0 when a keyword
      // label is added, 1 otherwise.
      if (mBrandID == -1 && mModelID == -1) {//没有品牌车型
        if (!TextUtils.isEmpty(queryKey)) {
          //在点击筛选的时候需要删除搜索的标签(总是保留最新的过滤选项)
          deleteOrUpdate(10);
          ScreenLabelModel screenLabelModel = new ScreenLabelModel();
          screenLabelModel.setScreenName(queryKey);
          screenLabelModel.setScreenType(10);
          mSCreenLabelModels.add(screenLabelModel);
          mView.setCarTypeText(R.string.release_car_type);
          mSearchSource = 0;
        } else {
          mView.setCarTypeText(R.string.release_car_type);
          mSearchSource = 1;
        }
      } else {//有品牌车型
        // Brand/model and keyword are exclusive here. getListData sends queryKey only when both
        // ids are -1, so the keyword and its label are removed.
        queryKey = null;
        mCondiRequestModel.setKeyWord(queryKey);

        //在点击筛选的时候需要删除品牌和车型的标签(总是保留最新的过滤选项)
        deleteOrUpdate(10);
        deleteOrUpdate(1);
        // A brand label needs both a non-empty name and an id other than -1. A model label is
        // handled the same way below.
        if (!TextUtils.isEmpty(brandName) && mBrandID != -1) {
          ScreenLabelModel screenLabelModel = new ScreenLabelModel();
          screenLabelModel.setId(mBrandID);
          screenLabelModel.setScreenName(brandName);
          screenLabelModel.setScreenType(1);
          mSCreenLabelModels.add(screenLabelModel);
        }
        deleteOrUpdate(0);
        if (!TextUtils.isEmpty(ModelName) && mModelID != -1) {
          ScreenLabelModel screenLabelModel = new ScreenLabelModel();
          screenLabelModel.setId(mModelID);
          screenLabelModel.setScreenName(ModelName);
          screenLabelModel.setScreenType(0);
          mSCreenLabelModels.add(screenLabelModel);
        }
        mSearchSource = 0;
      }
    }
    // Every branch ends by moving the city label first, publishing the labels and clearing the
    // selection tag.
    this.sortCity();
    mView.setLabelData(mSCreenLabelModels);
    mView.setCurrentSelTag("");
  }

  //重新排序城市
  private void sortCity() {
    if (mSCreenLabelModels == null || mSCreenLabelModels.isEmpty()) {
      return;
    }

    List<ScreenLabelModel> tmpSortList = new ArrayList<>();
    ScreenLabelModel tmpScreenLabel = null;
    for (int i = 0; i < mSCreenLabelModels.size(); i++) {
      if (mSCreenLabelModels.get(i).getScreenType() == 11) {
        tmpScreenLabel = mSCreenLabelModels.get(i);
      }
    }

    if (tmpScreenLabel != null) {
      mSCreenLabelModels.remove(tmpScreenLabel);
      tmpSortList.add(tmpScreenLabel);
      tmpSortList.addAll(mSCreenLabelModels);
      mSCreenLabelModels = tmpSortList;
    }
  }

  /**
   * Rebuilds every label from mScreenRequestModel in a fixed order: city, themes, car types,
   * brand, model, price, age, mileage, gearbox, displacement, emission, color. No keyword label
   * (type 10) is produced here. Each range filter gets a label only when it differs from its
   * no-limit bounds: age 0..9, mileage 0..21, displacement -1.
   */
  private void initScreenLabelView() {
    mSCreenLabelModels = new ArrayList<>();

    if (mScreenRequestModel != null) {
      //添加城市标签
      if (mScreenRequestModel.getProvinceID() > 0 || mScreenRequestModel.getCityID() > 0) {
        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenType(11);
        screenLabelModel.setProvinceId(mScreenRequestModel.getProvinceID());
        screenLabelModel.setCityId(mScreenRequestModel.getCityID());
        screenLabelModel.setScreenName(mScreenRequestModel.getCityName());
        mSCreenLabelModels.add(screenLabelModel);
      }

      //添加车辆主题标签
      if (mScreenRequestModel.getThemeName() != null && mScreenRequestModel.getThemeName().length > 0) {
        for (int i = 0; i < mScreenRequestModel.getThemeName().length; i++) {
          ScreenLabelModel screenLabelModel = new ScreenLabelModel();
          screenLabelModel.setScreenType(8);
          screenLabelModel.setScreenName(mScreenRequestModel.getThemeName()[i]);
          mSCreenLabelModels.add(screenLabelModel);
        }
      }

      //添加车型标签
      if (mScreenRequestModel.getCarType() != null && mScreenRequestModel.getCarType().length > 0) {
        for (int i = 0; i < mScreenRequestModel.getCarType().length; i++) {
          ScreenLabelModel screenLabelModel = new ScreenLabelModel();
          screenLabelModel.setScreenType(4);
          screenLabelModel.setId(mScreenRequestModel.getCarType()[i]);
          screenLabelModel.setScreenName(ScreenFValueMethod.getCarTypeNameByFValue(mScreenRequestModel.getCarType()[i]));
          mSCreenLabelModels.add(screenLabelModel);
        }
      }

      //添加品牌标签
      if (mScreenRequestModel.getBrandID() > 0) {
        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenType(1);
        screenLabelModel.setId(mScreenRequestModel.getBrandID());
        screenLabelModel.setScreenName(mScreenRequestModel.getBrandName());
        mSCreenLabelModels.add(screenLabelModel);
      }

      //添加车系标签
      if (mScreenRequestModel.getModelID() > 0) {
        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenType(0);
        screenLabelModel.setId(mScreenRequestModel.getModelID());
        screenLabelModel.setScreenName(mScreenRequestModel.getModelName());
        mSCreenLabelModels.add(screenLabelModel);
      }

      //添加价格标签
      int minPrice = mScreenRequestModel.getMinPrice();
      int maxPrice = mScreenRequestModel.getMaxPrice();
      // Price names are built from the bounds. For example, 0 and 10 give "10万以下", 5 and 51 give
      // "5万以上", and 5 and 10 give "5-10万".
      if (minPrice > 0 || maxPrice < 51) {
        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenType(2);
        screenLabelModel.setMinPrice(minPrice);
        screenLabelModel.setMaxPrice(maxPrice);

        if (minPrice == 0 && maxPrice == 51) {
          screenLabelModel.setScreenName("不限");
        } else if (minPrice == 0) {
          screenLabelModel.setScreenName(maxPrice + "万以下");
        } else if (maxPrice == 51) {
          screenLabelModel.setScreenName(minPrice + "万以上");
        } else {
          screenLabelModel.setScreenName(minPrice + "-" + maxPrice + "万");
        }
        mSCreenLabelModels.add(screenLabelModel);
      }

      //车龄
      if (mScreenRequestModel.getMinCarAge() > 0 || mScreenRequestModel.getMaxCarAge() < 9) {
        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenType(5);
        screenLabelModel.setMinAge(mScreenRequestModel.getMinCarAge());
        screenLabelModel.setMaxAge(mScreenRequestModel.getMaxCarAge());
        screenLabelModel.setScreenName(mScreenRequestModel.getAgeName());
        mSCreenLabelModels.add(screenLabelModel);
      }

      //行驶里程
      if (mScreenRequestModel.getMinKmNum() > 0 || mScreenRequestModel.getMaxKmNum() < 21) {
        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenType(6);
        screenLabelModel.setMinKm(mScreenRequestModel.getMinKmNum());
        screenLabelModel.setMaxKm(mScreenRequestModel.getMaxKmNum());
        screenLabelModel.setScreenName(mScreenRequestModel.getKmName());
        mSCreenLabelModels.add(screenLabelModel);
      }

      //添加变速箱标签
      if (mScreenRequestModel.getGearbox() > 0) {
        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenType(12);
        screenLabelModel.setId(mScreenRequestModel.getGearbox());
        screenLabelModel.setScreenName(mScreenRequestModel.getGearboxName());
        mSCreenLabelModels.add(screenLabelModel);
      }

      //排量
      if (mScreenRequestModel.getMinDisplacement() != -1 || mScreenRequestModel.getMaxDisplacement() != -1) {
        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenType(13);
        screenLabelModel.setMinDisplacement(mScreenRequestModel.getMinDisplacement());
        screenLabelModel.setMaxDisplacement(mScreenRequestModel.getMaxDisplacement());
        screenLabelModel.setScreenName(mScreenRequestModel.getDisplacementName());
        mSCreenLabelModels.add(screenLabelModel);
      }

      //添加排放标准标签
      if (mScreenRequestModel.getEmissionStandard() != -1) {
        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenType(7);
        screenLabelModel.setId(mScreenRequestModel.getEmissionStandard());
        screenLabelModel.setScreenName(mScreenRequestModel.getEmissionName());
        mSCreenLabelModels.add(screenLabelModel);
      }

      //颜色
      if (mScreenRequestModel.getCarColorId() != -1) {
        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenType(9);
        screenLabelModel.setId(mScreenRequestModel.getCarColorId());
        screenLabelModel.setScreenName(mScreenRequestModel.getColorName());
        mSCreenLabelModels.add(screenLabelModel);
      }
    }

    this.sortCity();
    mView.setLabelData(mSCreenLabelModels);
  }

  /**
   * Publishes the brand and model choice. A brand of 0 or -1 clears both labels, a model of 0 or
   * -1 leaves only a brand label, and otherwise both labels are added. In every case the keyword,
   * its label and the title search text are cleared, because getListData does not combine a
   * keyword with a brand or model. It does not call sortCity or setLabelData itself.
   */
  public void initBrandModelLabelView() {
    checkCondiModel();
    mCondiRequestModel.setBrandID(mBrandID);
    mCondiRequestModel.setModelID(mModelID);
    deleteOrUpdate(1);
    deleteOrUpdate(0);
    if (mBrandID == -1 || mBrandID == 0) {
      mView.setCarTypeText(R.string.release_car_type);
      deleteOrUpdate(1);
      deleteOrUpdate(0);
    } else if (mModelID == -1 || mModelID == 0) {
      ScreenLabelModel screenLabelModel = new ScreenLabelModel();
      deleteOrUpdate(1);
      screenLabelModel.setScreenName(brandName);
      screenLabelModel.setScreenType(1);
      screenLabelModel.setId(mBrandID);
      mSCreenLabelModels.add(screenLabelModel);
    } else {
      ScreenLabelModel screenLabelModel = new ScreenLabelModel();
      screenLabelModel.setScreenName(brandName);
      screenLabelModel.setScreenType(1);
      screenLabelModel.setId(mBrandID);
      mSCreenLabelModels.add(screenLabelModel);

      ScreenLabelModel screenLabelModel2 = new ScreenLabelModel();
      screenLabelModel2.setScreenName(ModelName);
      screenLabelModel2.setScreenType(0);
      screenLabelModel2.setId(mModelID);
      mSCreenLabelModels.add(screenLabelModel2);
    }
    mView.setTitleSearchText("");
    mCondiRequestModel.setKeyWord("");
    queryKey = "";
    deleteOrUpdate(10);

    mView.setBrandViewStatus();
  }

  /**
   * selText must be non-null unless the range is the default 0..51, because it is compared with
   * equals. Choosing the "不限" text removes the price label without resetting the price button
   * text.
   */
  private void initPriceLabelView(String selText) {
    checkCondiModel();
    mCondiRequestModel.setMinPrice(mMinPrice);
    mCondiRequestModel.setMaxPrice(mMaxPrice);

    ScreenLabelModel sLabelModel = new ScreenLabelModel();
    if (mMinPrice == 0 && mMaxPrice == 51) {
      mView.setPriceText(R.string.release_car_price);
      deleteOrUpdate(2);
    } else if (selText.equals("不限")) {
      deleteOrUpdate(2);
    } else {
      sLabelModel.setScreenName(selText);
      deleteOrUpdate(2);
      sLabelModel.setScreenType(2);
      sLabelModel.setMinPrice(mMinPrice);
      sLabelModel.setMaxPrice(mMaxPrice);
      mSCreenLabelModels.add(sLabelModel);
    }
  }

  /**
   * The request codes 18 (city), 49 (full screen) and 48 (search) tell the results of the opened
   * pages apart.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.car_title://切换城市
        ReportUtil.reportClick("c_list_changecity");
        mView.openForResult(
            RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/common/select/city")
                .addParams("back", false).build(), 18);
        mView.overridePendingTransition(R.anim.slide_bottom_in, R.anim.out_none_anim);
        break;
      case R.id.item_car_type:
        mView.toggleCarType("TAG_CAR_TYPE", view.findViewById(R.id.car_type));
        break;
      case R.id.item_car_price:
        mView.toggleCarType("TAG_CAR_PRICE", view.findViewById(R.id.car_price));
        break;
      case R.id.item_car_sort:
        mView.toggleCarType("TAG_CAR_SORT", view.findViewById(R.id.car_mileage));
        break;
      // The simple filters are copied into mScreenRequestModel before it is parcelled, so the
      // screen page opens with the current city, brand, model and price already set.
      case R.id.item_car_screen: //简单筛选
        hideFragment();
        getAllRequestModel();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SCREEN_OBJECT", mScreenRequestModel);
        mView.openForResult("btcust://www.brivivo.com/index/business/screen", 49, bundle);
        break;
      case R.id.layout_search:
        ReportUtil.reportClick("c_publice_search_touchbox");
        mView.openForResult(RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/car/search")
            .addParams("query", queryKey == null ? "" : queryKey).build(), 48);
        break;
      case R.id.layout_change_style:
        mView.resetCheckStatus();

        mView.initListGridView();
        break;
      case R.id.toolbar_menu:
        mView.initListGridView();
        break;
    }
  }

  /**
   * Copies the simple filter fields into mScreenRequestModel and creates the model if it is null.
   * Advanced fields already in it are left as they are.
   */
  private void getAllRequestModel() {
    if (mScreenRequestModel == null) {
      mScreenRequestModel = new ScreenRequestModel();
    }
    mScreenRequestModel.setProvinceID(mProvinceID);
    mScreenRequestModel.setCityID(mCityID);
    mScreenRequestModel.setCityName(mCityName);
    mScreenRequestModel.setBrandID(mBrandID);
    mScreenRequestModel.setModelID(mModelID);
    mScreenRequestModel.setBrandName(brandName);
    mScreenRequestModel.setModelName(ModelName);
    mScreenRequestModel.setMinPrice(mMinPrice);
    mScreenRequestModel.setMaxPrice(mMaxPrice);
  }

  public int getCityId() {
    return mCityID;
  }

  public int getProvinceId() {
    return mProvinceID;
  }

  public int getMinPrice() {
    return mMinPrice;
  }

  public int getMaxPrice() {
    return mMaxPrice;
  }

  public void loadMore() {
    // The page number is advanced before the request. A failed response or a network error steps
    // it back.
    ++mCurrentPage;
    getListData();
  }

  /**
   * Sets the page back to 0, so the response replaces the list and resets the layout instead of
   * appending.
   */
  public void doRefresh() {
    mCurrentPage = 0;
    getListData();
  }

  public List<SpecialCarListModel> getCarList() {
    return mCarModelList;
  }

  /**
   * Builds the list request from the current fields at 20 rows per page. Ids of 0 or -1 are
   * omitted, and prices are sent in units: mMinPrice 5 becomes "50000", while a mMaxPrice of 51 is
   * omitted. The footprint is saved first, so every page load, more pages included, records the
   * current brand and model.
   */
  private void getListData() {
    //先保存足迹
    doSaveFootprint();
    RequestObject request = new RequestObject();
    request.setAction("getBusinessCarList");
    request.addParam("searchSource", mSearchSource + "");
    request.addParam("pageSize", "20");
    request.addParam("currentPage", mCurrentPage + "");
    if (mBrandID != 0 && mBrandID != -1) {
      request.addParam("brandID", mBrandID + "");
    }
    if (mModelID != 0 && mModelID != -1) {
      request.addParam("modelID", mModelID + "");
    }
    // The keyword is sent only when both ids are exactly -1. A brand or model of 0 blocks it as
    // well.
    if (mBrandID == -1 && mModelID == -1 && !TextUtils.isEmpty(queryKey)) {
      request.addParam("queryKey", queryKey);
    }

    if (mProvinceID != 0 && mProvinceID != -1) {
      request.addParam("provinceID", mProvinceID + "");
    }
    if (mCityID != 0 && mCityID != -1) {
      request.addParam("cityID", mCityID + "");
    }
    if (mMinPrice > 0) {
      request.addParam("minPrice", (mMinPrice * 10000) + "");
    }
    if (mMaxPrice < 51) {
      request.addParam("maxPrice", (mMaxPrice * 10000) + "");
    }
    if (mCondiRequestModel != null && mCondiRequestModel.getSortRule() != -1) {
      request.addParam("sortRule", mCondiRequestModel.getSortRule() + "");
    }

    // Advanced filters come only from mScreenRequestModel. Each car type is added as a separate
    // carType parameter.
    if (mScreenRequestModel != null) {
      //车型
      if (mScreenRequestModel.getCarType() != null && mScreenRequestModel.getCarType().length > 0) {
        for (int i = 0; i < mScreenRequestModel.getCarType().length; i++) {
          request.addParam("carType", mScreenRequestModel.getCarType()[i] + "");
        }
      }

      //车龄
      if (mScreenRequestModel.getMinCarAge() > 0) {
        request.addParam("minCarAge", mScreenRequestModel.getMinCarAge() + "");
      }
      if (mScreenRequestModel.getMaxCarAge() < 9) {
        request.addParam("maxCarAge", mScreenRequestModel.getMaxCarAge() + "");
      }

      //请求万公里
      if (mScreenRequestModel.getMinKmNum() > 0) {
        request.addParam("minKmNum", mScreenRequestModel.getMinKmNum() * 10000 + "");
      }
      if (mScreenRequestModel.getMaxKmNum() < 21) {
        request.addParam("maxKmNum", mScreenRequestModel.getMaxKmNum() * 10000 + "");
      }

      //排量
      if (mScreenRequestModel.getMinDisplacement() != -1) {
        request.addParam("minDisplacement", mScreenRequestModel.getMinDisplacement() + "");
      }
      if (mScreenRequestModel.getMaxDisplacement() != -1) {
        request.addParam("maxDisplacement", mScreenRequestModel.getMaxDisplacement() + "");
      }

      //排放标准
      if (mScreenRequestModel.getEmissionStandard() != -1) {
        request.addParam("emissionStandard", mScreenRequestModel.getEmissionStandard() + "");
      }

      //颜色
      if (mScreenRequestModel.getCarColorId() != -1) {
        request.addParam("carColorId", mScreenRequestModel.getCarColorId() + "");
      }

      // Both 0 and -1 mean no gearbox filter, because removeLabel resets it to 0.
      if (mScreenRequestModel.getGearbox() != -1 && mScreenRequestModel.getGearbox() != 0) {
        request.addParam("gearbox", mScreenRequestModel.getGearbox() + "");
      }
    }

    RequestManager.getInstance().makeRequest(request).
        subscribe(new SimpleSubScriber<HttpObject>() {
          @Override
          public void onNext(HttpObject result) {
            // The refresh indicator is stopped before the result is checked, so it stops on
            // success and on failure alike.
            mView.refreshComplete();
            if (result.isSuccess()) {

              List<SpecialCarListModel> dataList = (List<SpecialCarListModel>) result.getObject();

              Page page;
              if (result.getPage() == null) {
                page = new Page();
              } else {
                page = result.getPage();
              }

              // The server's page number and next-page flag replace the local ones. An empty Page
              // object stands in when the response carries none.
              mCurrentPage = page.getCurrentPage();
              mHasMore = page.isHasNextPage();
              // The map values are expected as numeric strings. A non-numeric value throws
              // NumberFormatException inside onNext. A null map gives -1 for each of these values.
              int pattern = result.getMap() == null || result.getMap().get("pattern") == null ? -1 :
                  new Integer(result.getMap().get("pattern"));
              //热门推荐的类型
              mRecommendType = result.getMap() == null || result.getMap().get("recommendType") == null ? -1 :
                  new Integer(result.getMap().get("recommendType"));
              //是否是购车意向城市
              int isBuyIntentionCity = result.getMap() == null || result.getMap().get("isBuyIntentionCity") == null ? -1 :
                  new Integer(result.getMap().get("isBuyIntentionCity"));
              mView.setPattern(pattern);
              mView.setBuyIntentionCity(isBuyIntentionCity);
              mRecommendLabelModels = new ArrayList<>();
              //热门
              if (result.getMap() != null) {
                String s2 = result.getMap().get("recommendModelList");
                try {
                  if (!TextUtils.isEmpty(s2)) {
                    mRecommendLabelModels = GsonUtil.toList(s2, RecommendLabelModel.class);
                  } else {
                    mRecommendLabelModels = null;
                  }

                  mView.setPopularLabelData(mRecommendLabelModels);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
              // On the first page the list is replaced. A pattern of 1 shows the no-data state
              // even when rows came back, and a pull refresh skips the car-count text.
              if (mCurrentPage == 0) {
                mCarModelList = dataList;
                if (mCarModelList == null || mCarModelList.size() == 0 || 1 == pattern) {
                  if (mIsSearch) {
                    mView.loadHandleNoData(true);
                  } else {
                    mView.loadHandleNoData(true);
                  }
                } else {
                  mView.handleSuccess();
                  mView.loadHandleNoData(false);
                }

                if (!isPullRefresh) {
                  if (mCarModelList == null || mCarModelList.isEmpty()) {
                    mView.showCarNumber("暂无符合条件车辆");
                  } else {
                    mView.showCarNumber("已为你找到" + page.getTotalRecords() + "辆车");
                  }
                }
              } else {
                // Later pages append to the existing list. On page 1 with an intention city flag
                // of 1, a marker row with carId -3 goes in before the new rows.
                mView.handleSuccess();
                mView.loadHandleNoData(false);
                //购车意向
                if (dataList != null && mCurrentPage == 1 && isBuyIntentionCity == 1) {
                  SpecialCarListModel specialCarList = new SpecialCarListModel();
                  specialCarList.setCarId(-3);
                  mCarModelList.add(specialCarList);
                }
                if (dataList != null) {
                  mCarModelList.addAll(dataList);
                }
              }

              //列表中的广告展位数据
              if (mCarModelList != null && !mCarModelList.isEmpty()) {
                SpecialCarListModel specialCarListModel = new SpecialCarListModel();
                if (mCurrentPage == 0) {
                  List<ADInfoVo> getShowAdList = ADHelper.getInstance().getShowAdList("list_flowbanner");
                  if (getShowAdList != null && !getShowAdList.isEmpty() && 1 == getShowAdList.get(0).getSort()) {
                    mGodCarBannerModel = new GodCarBannerModel();
                    mGodCarBannerModel.setPhotoPath(getShowAdList.get(0).getPhotoUrl());
                    mGodCarBannerModel.setLinkUrl(getShowAdList.get(0).getVisitUrl());
                  } else {
                    mGodCarBannerModel = null;
                  }
                  if (mGodCarBannerModel != null) {
                    specialCarListModel.setCarId(-2);
                    specialCarListModel.setPhotoPath(mGodCarBannerModel.getPhotoPath());
                    specialCarListModel.setLinkUrl(mGodCarBannerModel.getLinkUrl());

                    if ((mCarModelList != null) && !mCarModelList.isEmpty()) {
                      if (mCarModelList.size() > 6) {
                        List<SpecialCarListModel> listData = new ArrayList<>();
                        listData.addAll(mCarModelList.subList(0, 6));
                        listData.add(specialCarListModel);
                        listData.addAll(mCarModelList.subList(6, mCarModelList.size()));
                        mCarModelList = listData;
                      } else {
                        mCarModelList.add(specialCarListModel);
                      }
                    } else {
                      mCarModelList = new ArrayList<>();
                      mCarModelList.add(specialCarListModel);
                    }
                  }
                }
              }
              //其他城市推荐车源
              if (!mHasMore) {
                List<SpecialCarListModel> otherCarList = new ArrayList<>();
                if (result.getMap() != null) {
                  String otherRecomCarsStr = result.getMap().get("recommendCarList");
                  if (!TextUtils.isEmpty(otherRecomCarsStr)) {
                    try {
                      otherCarList = GsonUtil.toList(otherRecomCarsStr, SpecialCarListModel.class);
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                }
                if (otherCarList != null && otherCarList.size() > 0) {
                  if (mCarModelList == null) {
                    mCarModelList = new ArrayList<>();
                  }
                  mView.handleSuccess();
                  mView.loadHandleNoData(false);
                  SpecialCarListModel specialCarList = new SpecialCarListModel();
                  specialCarList.setCarId(-1);
                  mCarModelList.add(specialCarList);
                  for (int i = 0; i < otherCarList.size(); i++) {
                    otherCarList.get(i).setCityLable(1);
                  }
                  mCarModelList.addAll(otherCarList);
                }
              }

              mView.setAdapterData(mCarModelList);
              mView.setRecommendType(mRecommendType);
              mView.setCityName();

              // Only the first page reconfigures the list or grid layout; later pages just report
              // whether more pages remain.
              if (mCurrentPage == 0) {
                mView.setHasFixedSize(true);
                mView.switchModel(mView.getCheckStatus());
                if (mView.getCheckStatus()) {
                  mView.setListViewManager();
                } else {
                  mView.setGridViewManager();
                }
              } else
                mView.notifyMoreFinish(mHasMore);
              mView.setAutoLoadMoreEnable(mHasMore);
              mView.notifyAdapterChanged();
            } else {
              // On failure the error state is shown only when nothing is on screen yet, and the
              // page counter steps back without going below 0.
              mView.setLoadingMore(false);

              if (mCarModelList == null || mCarModelList.isEmpty()) {
                if (result.isNetworkError()) {
                  mView.handleNetError();
                } else {
                  mView.handleReqError();
                }
              }
              mCurrentPage--;
              if (mCurrentPage < 0)
                mCurrentPage = 0;

              mView.showError(result.getMessage());
            }

            // Reset after every handled response, so one pull refresh hides the count text only
            // once.
            isPullRefresh = false;
          }

          @Override
          public void onError(Throwable e) {
            mView.refreshComplete();
            mView.handleNetError();
            mCurrentPage--;
            if (mCurrentPage < 0)
              mCurrentPage = 0;
            isPullRefresh = false;
          }
        });
  }

  /**
   * 保存用户足迹，方便首页展示
   */
  private void doSaveFootprint() {
    if ((0 == mBrandID || -1 == mBrandID) && (0 == mModelID || -1 == mModelID)) {
      mView.sendMsgToRefreshIndexFootprint();
      return;
    }

    List<FootprintModel> footprintList = new ArrayList<>();

    String footprintHtml =
        PreferenceUtil.getInstance(Context.MODE_PRIVATE, AppManager.getAppManager().currentActivity())
            .getStringPreference("HtmlCacheKeyForCarIndexHistory");

    if (!TextUtils.isEmpty(footprintHtml)) {
      footprintList = GsonUtil.toList(footprintHtml, FootprintModel.class);
    }
    if (footprintList == null) {
      footprintList = new ArrayList<>();
    }

    List<FootprintModel> submitFootprintList = new ArrayList<>();

    FootprintModel footprintModel = new FootprintModel();
    // Unset ids and names are stored as null, so entries compare equal no matter whether the field
    // held 0 or -1.
    footprintModel.setBrandId(0 == mBrandID || -1 == mBrandID ? null : mBrandID);
    footprintModel.setModelId(0 == mModelID || -1 == mModelID ? null : mModelID);
    footprintModel.setBrandName(0 == mBrandID || -1 == mBrandID ? null : brandName);
    footprintModel.setModelName(0 == mModelID || -1 == mModelID ? null : ModelName);

    //去重数据
    List<FootprintModel> footprintRepeatList = new ArrayList<>();
    for (FootprintModel footprintModel1 : footprintList) {
      if (footprintModel1.equals(footprintModel)) {
        footprintRepeatList.add(footprintModel1);
      }
    }
    footprintList.removeAll(footprintRepeatList);

    submitFootprintList.add(footprintModel);
    submitFootprintList.addAll(footprintList);

    // subList returns a view of the new list, which is serialized right away.
    if (submitFootprintList.size() > 10) {
      submitFootprintList = submitFootprintList.subList(0, 10);
    }

    PreferenceUtil.getInstance(Context.MODE_PRIVATE, AppManager
        .getAppManager().currentActivity())
        .setStringPreference("HtmlCacheKeyForCarIndexHistory", GsonUtil.Object2Json2(submitFootprintList));

    mView.sendMsgToRefreshIndexFootprint();
  }

  /**
   * Ignores positions past the end of the list and marker rows (carId 0, -1, -2, -3). For a real
   * car it reports the active filters, opens the detail page with id, name and price, and then
   * records the car as browsed.
   */
  public void openActivity(int position) {
    if ((null == mCarModelList) || mCarModelList.isEmpty() || position >= mCarModelList.size()) {
      return;
    }
    if (mCarModelList.get(position).getCarId() == 0
        || mCarModelList.get(position).getCarId() == -1
        || mCarModelList.get(position).getCarId() == -2
        || mCarModelList.get(position).getCarId() == -3) {
      return;
    }

    HashMap<String, String> reportMap = new HashMap<>();
    String sort[] = mView.getFragmentContext().getResources().getStringArray(R.array.screen_sort_name);
    reportMap.put("city", mCityName);
    if (mScreenRequestModel != null) {
      //城市
      if (mScreenRequestModel.getCityName() != null) {
        reportMap.put("city", mScreenRequestModel.getCityName());
      }
      //车龄
      if (mScreenRequestModel.getMinCarAge() > 0 && mScreenRequestModel.getMaxCarAge() < 9) {
        reportMap.put("age", mScreenRequestModel.getMinCarAge() +
            "-" + mScreenRequestModel.getMaxCarAge());
      }

      //公里
      if (mScreenRequestModel.getMinKmNum() > 0 &&
          mScreenRequestModel.getMaxKmNum() < 21) {
        reportMap.put("kmNum", mScreenRequestModel.getMinKmNum() +
            "-" + mScreenRequestModel.getMaxKmNum());
      }

      //车型
      if (mScreenRequestModel.getCarType() != null && mScreenRequestModel.getCarType().length > 0) {
        StringBuilder carType = new StringBuilder();
        for (int i = 0; i < mScreenRequestModel.getCarType().length; i++) {
          carType.append((i == 0 ? "" : ",") +
              ScreenFValueMethod.getCarTypeNameByFValue(mScreenRequestModel.getCarType()[i]));
        }
        reportMap.put("carType", carType.toString());
      }

      //特色
      if (mScreenRequestModel.getThemeName() != null && mScreenRequestModel.getThemeName().length > 0) {
        StringBuilder carFeature = new StringBuilder();
        for (int i = 0; i < mScreenRequestModel.getThemeName().length; i++) {
          carFeature.append((i == 0 ? "" : ",") + mScreenRequestModel.getThemeName()[i]);
        }
        reportMap.put("carFeature", carFeature.toString());
      }
    }

    if (null != mCondiRequestModel) {
      //排序
      if (mCondiRequestModel.getSortRule() != -1) {
        // The sort rule is used as an index into the screen_sort_name array, so every sort id must
        // lie within that array.
        reportMap.put("sort", sort[mCondiRequestModel.getSortRule()]);
      }
      //报价
      if (mCondiRequestModel.getMinPrice() > 0 && mCondiRequestModel.getMaxPrice() < 51) {
        reportMap.put("price", mCondiRequestModel.getMinPrice() * 10000 + "-" +
            mCondiRequestModel.getMaxPrice() * 10000);
      }
    }
    if (mBrandID == -1 && mModelID == -1 && !TextUtils.isEmpty(queryKey)) {
      reportMap.put("keyWord", queryKey);
    }
    if (!TextUtils.isEmpty(brandName) && mBrandID != -1) {
      reportMap.put("brandName", brandName);
    }
    reportMap.put("currentPage", mCurrentPage + "");

    if (mRecommendType != -1 && mCarModelList.get(position).getCityLable() == 1) {
      reportMap.put("recommendType", mRecommendType + "");
    }
    ReportUtil.reportClick("c_list_detail", reportMap);

    mView.open(RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/car/detail")
        .addParams("id", mCarModelList.get(position).getCarId())
        .addParams("name", mCarModelList.get(position).getFullName())
        .addParams("price", mCarModelList.get(position).getPrice()).build());
    CarBrowseInfoManager.getInstance().saveCarBrowseDataInfo(mCarModelList.get(position));
  }

  /**
   * Resets every simple filter, sets the condition object to null and resets the advanced filters.
   * With false, the current city is put back into mScreenRequestModel and no request is made. With
   * true, the location is cleared, the title goes back to "全国" and page 0 is requested. The label
   * list is not touched here.
   */
  public void initScreenMenu(boolean isClearCity) {
    mSearchSource = 1;
    mCondiRequestModel = null;
    mView.resetMenuViewText();
    mBrandID = -1;
    mModelID = -1;
    brandName = null;
    ModelName = null;
    mMinPrice = 0;
    mMaxPrice = 51;
    mSortRule = -1;
    queryKey = null;

    mView.initScreenFragment();
    if (mScreenRequestModel != null) {
      mScreenRequestModel.resetData();
      if (!isClearCity) {
        mScreenRequestModel.setCityName(mCityName);
        mScreenRequestModel.setCityID(mCityID);
        mScreenRequestModel.setProvinceID(mProvinceID);
      }
    }
    mCurrentPage = 0;
    if (isClearCity) {
      mView.resetIndexLocation();
      mProvinceID = -1;
      mCityID = -1;
      mView.setTitleText("全国");
      //清除已经保存的定位
      UserLocationHelper.clearUserLocation();
      getListData();
    }
  }

  /**
   * Positions past the end are ignored. Each type resets its own state: removing the brand also
   * removes the model and its label, and the advanced types are removed only when
   * mScreenRequestModel exists. When no labels remain, the search source goes back to 1.
   */
  public void removeLabel(int itemPosition) {
    if (mSCreenLabelModels != null && mSCreenLabelModels.size() > 0 && itemPosition < mSCreenLabelModels.size()) {
      checkCondiModel();
      switch (mSCreenLabelModels.get(itemPosition).getScreenType()) {
        case 1:
          mBrandID = -1;
          mModelID = -1;
          ModelName = null;
          brandName = null;
          mCondiRequestModel.setBrandID(-1);
          mCondiRequestModel.setModelID(-1);
          mSCreenLabelModels.remove(itemPosition);
          deleteOrUpdate(0);
          break;
        case 0:
          mModelID = -1;
          ModelName = null;
          mCondiRequestModel.setModelID(-1);
          mSCreenLabelModels.remove(itemPosition);
          break;
        case 11:
          mProvinceID = -1;
          mCityID = -1;
          mCityName = "全国";
          mView.resetIndexLocation();
          mSCreenLabelModels.remove(itemPosition);
          UserLocationHelper.clearUserLocation();
          break;
        case 10:
          queryKey = null;
          mSCreenLabelModels.remove(itemPosition);
          mCondiRequestModel.setKeyWord(queryKey);
          break;
        case 2:
          mMinPrice = 0;
          mMaxPrice = 51;
          mCondiRequestModel.setMinPrice(0);
          mCondiRequestModel.setMaxPrice(51);
          mSCreenLabelModels.remove(itemPosition);
          break;
        case 3:
          if (mScreenRequestModel != null) {
            mScreenRequestModel.setCarSource(0);
            mSCreenLabelModels.remove(itemPosition);
          }
          break;
        case 8:
          // Rebuilds the theme array without every entry whose name matches the label, assuming
          // exactly one match so that the new array fills up.
          if (mScreenRequestModel != null && null != mScreenRequestModel.getThemeName()) {
            String[] tmp = new String[mScreenRequestModel.getThemeName().length - 1];
            int tmpIndex = 0;
            for (int i = 0; i < mScreenRequestModel.getThemeName().length; i++) {
              if (mScreenRequestModel.getThemeName()[i].equals(mSCreenLabelModels.get(itemPosition).getScreenName())) {
              } else {
                tmp[tmpIndex] = mScreenRequestModel.getThemeName()[i];
                tmpIndex++;
              }
            }
            mScreenRequestModel.setThemeName(tmp);
            mSCreenLabelModels.remove(itemPosition);
          }
          break;
        case 4:
          // Rebuilds the car-type array without entries equal to the label id. The new array is
          // one shorter than the old one.
          if (mScreenRequestModel != null && null != mScreenRequestModel.getCarType()) {
            int tmp[] = new int[mScreenRequestModel.getCarType().length - 1];
            int tmpIndex = 0;
            for (int i = 0; i < mScreenRequestModel.getCarType().length; i++) {
              if (mScreenRequestModel.getCarType()[i] == mSCreenLabelModels.get(itemPosition).getId()) {
              } else {
                tmp[tmpIndex] = mScreenRequestModel.getCarType()[i];
                tmpIndex++;
              }
            }
            mScreenRequestModel.setCarType(tmp);
            mSCreenLabelModels.remove(itemPosition);
          }
          break;
        case 5:
          if (mScreenRequestModel != null) {
            mScreenRequestModel.setMaxCarAge(9);
            mScreenRequestModel.setMinCarAge(0);
            mScreenRequestModel.setAgeName("不限");
            mSCreenLabelModels.remove(itemPosition);
          }
          break;
        case 6:
          if (mScreenRequestModel != null) {
            mScreenRequestModel.setMaxKmNum(21);
            mScreenRequestModel.setMinKmNum(0);
            mScreenRequestModel.setKmName("不限");
            mSCreenLabelModels.remove(itemPosition);
          }
          break;
        case 12:
          if (mScreenRequestModel != null) {
            mScreenRequestModel.setGearbox(0);
            mScreenRequestModel.setGearboxName("不限");
            mSCreenLabelModels.remove(itemPosition);
          }
          break;
        case 13:
          if (mScreenRequestModel != null) {
            mScreenRequestModel.setMinDisplacement(-1);
            mScreenRequestModel.setMaxDisplacement(-1);
            mScreenRequestModel.setDisplacementName("不限");
            mSCreenLabelModels.remove(itemPosition);
          }
          break;
        case 7:
          if (mScreenRequestModel != null) {
            mScreenRequestModel.setEmissionStandard(-1);
            mScreenRequestModel.setEmissionName("不限");
            mSCreenLabelModels.remove(itemPosition);
          }
          break;
        case 9:
          if (mScreenRequestModel != null) {
            mScreenRequestModel.setCarColorId(-1);
            mScreenRequestModel.setColorName("不限");
            mSCreenLabelModels.remove(itemPosition);
          }
          break;
      }

      if (mSCreenLabelModels == null || mSCreenLabelModels.size() == 0) {
        mSearchSource = 1;
      }
      this.sortCity();
      mView.setLabelData(mSCreenLabelModels);
    }
  }

  private void checkCondiModel() {
    if (mCondiRequestModel == null) {
      mCondiRequestModel = new ConditionRequestModel();
    }
  }

  /**
   * Removes every label of the given type. Types outside the listed set remove nothing. Matches
   * are collected first and removed afterwards, because removing inside the for-each loop would
   * throw ConcurrentModificationException.
   */
  private void deleteOrUpdate(int type) {
    List<ScreenLabelModel> removeScreenList = new ArrayList<>();

    for (ScreenLabelModel screenLabelModel : mSCreenLabelModels) {
      switch (type) {
        case 0:
        case 1:
        case 11:
        case 3:
        case 4:
        case 5:
        case 6:
        case 9:
        case 2:
        case 13:
        case 10:
        case 7:
        case 12:
        case 8:
          if (screenLabelModel.getScreenType() == type) {
            removeScreenList.add(screenLabelModel);
          }
          break;
      }
    }

    mSCreenLabelModels.removeAll(removeScreenList);
  }

  /**
   * A null region changes nothing. A province clears the city id, a city takes its parent as the
   * province, and any other type means nationwide. Only a positive id produces a city label.
   */
  public void filterCity(TRegion emTRegion) {
    mIsSearch = true;
    if (null != emTRegion) {
      mCityName = emTRegion.getFName();
      // The last character, 市, is passed to String.replace, which removes every occurrence of it
      // in the name, not only the final one.
      if (!TextUtils.isEmpty(mCityName) && mCityName.endsWith("市")) {
        int lastIndex = mCityName.length() - 1;
        String str = "" + mCityName.charAt(lastIndex);
        mCityName = mCityName.replace(str, "");
      }
      mView.setTitleText(mCityName);

      if ("Province".equals(emTRegion.getFType())) {
        mProvinceID = emTRegion.getFServerID();
        mCityID = -1;
      } else if ("City".equals(emTRegion.getFType())) {
        mCityID = emTRegion.getFServerID();
        mProvinceID = emTRegion.getFParentServerID();
      } else {
        mCityID = -1;
        mProvinceID = -1;
      }

      //在切换城市的时候需要删除所有城市的标签(总是保留最新的过滤选项)
      deleteOrUpdate(11);

      if (mProvinceID > 0 || mCityID > 0) {
        ScreenLabelModel screenLabelModel = new ScreenLabelModel();
        screenLabelModel.setScreenName(mCityName);
        screenLabelModel.setScreenType(11);
        screenLabelModel.setProvinceId(mProvinceID);
        screenLabelModel.setCityId(mCityID);
        mSCreenLabelModels.add(screenLabelModel);
      }

      this.sortCity();
      mView.setLabelData(mSCreenLabelModels);
    }
  }

  /**
   * position must index the list set by the last successful response. Existing brand, model and
   * keyword labels are replaced by brand and model labels, which are added even when a name is
   * null. No request is made here.
   */
  public void setPopularCarLabel(int position) {
    deleteOrUpdate(1);
    deleteOrUpdate(0);
    deleteOrUpdate(10);

    queryKey = "";
    mBrandID = mRecommendLabelModels.get(position).getBrandId();
    brandName = mRecommendLabelModels.get(position).getBrandName();
    mModelID = mRecommendLabelModels.get(position).getModelId();
    ModelName = mRecommendLabelModels.get(position).getModelName();
    if (mCondiRequestModel != null) {
      mCondiRequestModel.setKeyWord(null);
      mCondiRequestModel.setBrandID(mBrandID);
      mCondiRequestModel.setModelID(mModelID);
    }

    ScreenLabelModel screenLabelModel = new ScreenLabelModel();
    screenLabelModel.setScreenName(brandName);
    screenLabelModel.setScreenType(1);
    screenLabelModel.setId(mBrandID);
    mSCreenLabelModels.add(screenLabelModel);

    ScreenLabelModel screenLabelModel2 = new ScreenLabelModel();
    screenLabelModel2.setScreenName(ModelName);
    screenLabelModel2.setScreenType(0);
    screenLabelModel2.setId(mModelID);
    mSCreenLabelModels.add(screenLabelModel2);

    mView.setLabelData(mSCreenLabelModels);
  }

  /**
   * Applies filters passed in as intent extras. Order matters: initScreenMenu(false) wipes the
   * fields first, setCityData copies the kept city back, and only then are the extras applied. The
   * labels are rebuilt from mScreenRequestModel at the end.
   */
  public void filterH5Screen(Intent intent) {
    hideFragment();

    intent.getIntExtra("more_filter", 0);

    if (mScreenRequestModel == null) {
      mScreenRequestModel = new ScreenRequestModel();
    }
    mView.loadHandleNoData(false);

    mView.setShowHeader(true);

    initScreenMenu(false);

    setCityData();

    if (intent.getIntExtra("car_type", -1) != -1) {
      int carType = intent.getIntExtra("car_type", -1);
      mScreenRequestModel.setCarType(new int[]{carType});
    }

    //价格
    if (intent.getIntExtra("min_price", -1) != -1 || intent.getIntExtra("max_price", -1) != -1) {
      // Intent prices arrive in yuan and are stored in units of 10,000 by integer division.
      // Example: 150000 becomes 15, and 155000 also becomes 15. An absent bound becomes the 0/51
      // "no limit" sentinel.
      int minPrice = intent.getIntExtra("min_price", -1) == -1 ? 0 : intent.getIntExtra("min_price", -1) / 10000;
      int maxPrice = intent.getIntExtra("max_price", -1) == -1 ? 51 : intent.getIntExtra("max_price", -1) / 10000;
      this.mMinPrice = minPrice;
      this.mMaxPrice = maxPrice;
      mScreenRequestModel.setMinPrice(minPrice);
      mScreenRequestModel.setMaxPrice(maxPrice);
    }

    // Both ids are taken when either extra is present, so a missing one becomes -1.
    if (intent.getIntExtra("brand_id", -1) != -1 || intent.getIntExtra("model_id", -1) != -1) {
      mBrandID = intent.getIntExtra("brand_id", -1);
      mModelID = intent.getIntExtra("model_id", -1);
      this.brandName = intent.getStringExtra("brand_name");
      this.ModelName = intent.getStringExtra("model_name");
      mScreenRequestModel.setBrandID(mBrandID);
      mScreenRequestModel.setModelID(mModelID);
      mScreenRequestModel.setBrandName(brandName);
      mScreenRequestModel.setModelName(ModelName);
    }

    //推荐车辆
    intent.getIntExtra("all_recommend", 0);

    // The ids arrive as strings and go through Integer.parseInt, so a non-numeric value throws
    // NumberFormatException.
    if (null != intent.getStringExtra("province_id") || null != intent.getStringExtra("city_id")) {
      this.mProvinceID = null == intent.getStringExtra("province_id") ? -1 : Integer.parseInt(intent.getStringExtra("province_id"));
      this.mCityID = null == intent.getStringExtra("city_id") ? -1 : Integer.parseInt(intent.getStringExtra("city_id"));
      this.mCityName = intent.getStringExtra("city_name");
      mScreenRequestModel.setProvinceID(mProvinceID);
      mScreenRequestModel.setCityID(mCityID);
      mScreenRequestModel.setCityName(mCityName);
    }

    initScreenLabelView();
  }

  private void setCityData() {
    mScreenRequestModel.setProvinceID(mProvinceID);
    mScreenRequestModel.setCityID(mCityID);
    mScreenRequestModel.setCityName(mCityName);
  }

  public void showSubscribeView() {
    mView.showSubscribeView(mSCreenLabelModels);
    ReportUtil.reportClick("c_list_subscribe");
  }

  public void setIsPullRefresh(boolean isPullRefresh) {
    this.isPullRefresh = isPullRefresh;
  }

  /**
   * Ids of 0 or -1 and empty names are passed as null to the intention page.
   */
  public void openCarIntentView() {
    mView.open(RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/mine/car_intention/intention")
        .addParams("brandID", mBrandID == 0 || mBrandID == -1 ? null : mBrandID)
        .addEncodeParams("brandName", TextUtils.isEmpty(brandName) ? null : brandName)
        .addParams("modelID", (mModelID == 0 || mModelID == -1) ? null : mModelID)
        .addEncodeParams("modelName", TextUtils.isEmpty(ModelName) ? null : ModelName)
        .build());
  }

  /**
   * Takes over the screen page's result: city, price, brand and model are copied into the fields,
   * and the city is saved as the user location. If the copy comes back null, the fields keep their
   * values and the rebuilt label list is empty.
   */
  public void handleScreenData(Object result) {
    mScreenResult = (ScreenRequestModel) result;
    // 通过序列化复制一份，避免直接修改传入的对象
    mScreenRequestModel = GsonUtil.json2T(GsonUtil.Object2Json2(mScreenResult), ScreenRequestModel.class);

    if (mScreenRequestModel != null) {
      mView.setTitleText(mScreenRequestModel.getCityName());
      mProvinceID = mScreenRequestModel.getProvinceID();
      mCityID = mScreenRequestModel.getCityID();
      mCityName = mScreenRequestModel.getCityName();
      UserLocationHelper.saveUserLocation(mCityID, mProvinceID, mCityName);

      mMinPrice = mScreenRequestModel.getMinPrice();
      mMaxPrice = mScreenRequestModel.getMaxPrice();

      mBrandID = mScreenRequestModel.getBrandID();
      mModelID = mScreenRequestModel.getModelID();
      brandName = mScreenRequestModel.getBrandName();
      ModelName = mScreenRequestModel.getModelName();
    }
    initScreenLabelView();
  }

  /**
   * The page counter times 20 plus 15. For example, page 2 gives 55.
   */
  public int getMaxLoadNumber() {
    return mCurrentPage * 20 + 15;
  }

  public boolean getHasMore() {
    return mHasMore;
  }
}
