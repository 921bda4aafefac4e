/*
 * Reads and writes the app's static reference data through an xUtils DbManager that DBHelper
 * supplies: regions, car brands, factories, models and styles, key/value configuration,
 * advertising rows and vehicle-violation city rows. Query methods catch DbException, and most also
 * catch NullPointerException; they print the trace and return null, a fixed fallback, or whatever
 * was built so far, so callers must handle missing results. Car lookups that take a carCategory
 * filter on IsSaleBiz = 1 for 1 and on IsEvalBiz = 1 for 2, and other values match no case. Region
 * lists are cached in fields, and loadRegion must fill the provinces before the city and county
 * tables are built, because both walk that cached list. The saveOrUpdateStatic… methods take
 * server-side models, delete entries flagged isDelete == 1, and map or pass the rest to local
 * table entities before writing them.
 */
package com.brivivo.app.cheok.common.util;

import android.database.Cursor;
import android.text.TextUtils;

import com.brivivo.app.cheok.model.ProCityCodeModel;
import com.brivivo.app.cheok.model.StaticAdvertisementPictureVo;
import com.brivivo.app.cheok.model.StaticBrandModel;
import com.brivivo.app.cheok.model.StaticCarModel;
import com.brivivo.app.cheok.model.StaticCarStyleModel;
import com.brivivo.app.cheok.model.StaticConfigEntity;
import com.brivivo.app.cheok.model.StaticConfigModel;
import com.brivivo.app.cheok.model.StaticRegionModel;
import com.brivivo.app.cheok.model.TPathConfig;
import com.brivivo.app.cheok.model.TRegion;
import com.brivivo.app.cheok.model.VehicleViolationCityModel;
import com.brivivo.app.cheok.model.ad.ADInfoVo;
import com.brivivo.app.cheok.model.ad.ADPlaceholderVo;
import com.brivivo.app.cheok.model.car.TBrand;
import com.brivivo.app.cheok.model.car.TBrandFactory;
import com.brivivo.app.cheok.model.car.TCarModel;
import com.brivivo.app.cheok.model.car.TCarStyle;
import com.brivivo.app.cheok.model.filter.CarSpecialThemeInfo;
import com.brivivo.app.commonlib.share.ShareModel;
import com.brivivo.app.commonlib.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;

/**
 * Process-wide instance reached only through getInstance. The cached region fields live as long as
 * the instance, so the cached lists survive later region writes and are rebuilt only while they
 * are still null.
 */
public class StaticDataHelper {
    /**
     * Handle to the static-data database. getInstance reassigns it on every call, so every method
     * uses whatever handle DBHelper returned most recently.
     */
    private DbManager dbUtils;
    private static StaticDataHelper sStaticDataHelper;
    /**
     * Provinces cached by getProvinces. This stays null until a load succeeds, and
     * isLoadRegionAlready reports on this field alone.
     */
    private ArrayList<TRegion> mProvinces;
    /**
     * Cities per province, aligned by index with mProvinces: entry i lists the City rows whose
     * FParentServerID equals province i's FServerID, or a single placeholder.
     */
    private ArrayList<ArrayList<TRegion>> mPro2City;
    /**
     * Three-level table aligned with mProvinces and with the city lists: [province][city] gives
     * that city's counties, or a single placeholder county.
     */
    private ArrayList<ArrayList<ArrayList<TRegion>>> mPro2City2County;
    private ArrayList<ProCityCodeModel> mProvincesCode;
    /**
     * Last result of getProvincePreFix. It is rebuilt on each call and returned even when that
     * call fails partway.
     */
    private List<VehicleViolationCityModel> violationCityModels;

    /**
     * Private, so the class can only be created through getInstance; it takes its first database
     * handle from DBHelper.
     */
    private StaticDataHelper() {
        dbUtils = DBHelper.getInstance().getDbStaticUtil();
    }

    /**
     * Re-reads the handle so that a database DBHelper has swapped in is picked up without
     * rebuilding the instance.
     */
    private void resetDbUtils() {
        dbUtils = DBHelper.getInstance().getDbStaticUtil();
    }

    /**
     * Creates the instance lazily on the first call, then refreshes its database handle before
     * every return. A caller therefore always queries DBHelper's current static database, while
     * mProvinces and the other caches keep whatever they were loaded from earlier.
     */
    public static StaticDataHelper getInstance() {
        if (sStaticDataHelper == null) {
            sStaticDataHelper = new StaticDataHelper();
        }
        sStaticDataHelper.resetDbUtils();
        return sStaticDataHelper;
    }

    /**
     * Finds the first live config row whose FKey equals the enum constant's name; for example,
     * AppShareTitle matches FKey "AppShareTitle". It returns null when no row matches or when a
     * DbException or NullPointerException is caught.
     */
    public StaticConfigModel getStaticConfig(StaticConfigType type) {
        try {
            return dbUtils.selector(StaticConfigModel.class).where("FKey", "=", type.toString()).and("FIsDelete", "=", 0).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the share payload from four config rows, one per StaticConfigType constant. Each row
     * is looked up separately, and a missing row becomes an empty string for its field, so the
     * returned ShareModel is never null.
     */
    public ShareModel getAppShareModel() {
        StaticConfigModel shareImgConfig = getStaticConfig(StaticConfigType.AppSharePhoto);
        StaticConfigModel shareTitleConfig = getStaticConfig(StaticConfigType.AppShareTitle);
        StaticConfigModel shareDescConfig = getStaticConfig(StaticConfigType.AppShareDesc);
        StaticConfigModel shareUrlConfig = getStaticConfig(StaticConfigType.AppShareUrl);
        ShareModel shareModel = new ShareModel();
        // Only the image value is passed through UrlUtils.getFileNetUrl; the title, description
        // and target URL are used exactly as stored.
        shareModel.setLogUrl(shareImgConfig == null ? "" : UrlUtils.getFileNetUrl(shareImgConfig.getFValue()));
        shareModel.setTitle(shareTitleConfig == null ? "" : shareTitleConfig.getFValue());
        shareModel.setDesc(shareDescConfig == null ? "" : shareDescConfig.getFValue());
        shareModel.setTargetUrl(shareUrlConfig == null ? "" : shareUrlConfig.getFValue());
        return shareModel;
    }

    /**
     * Matches on the server id, not the local FID, and only among City rows. FIsDelete is not
     * filtered, so a row marked deleted can still be returned. Only DbException is caught here.
     */
    public TRegion getCityByCityId(int fServerId) {
        try {
            return dbUtils.selector(TRegion.class).where("FServerID", "=", fServerId)
                    .and("FType", "=", "City").findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as getCityByCityId, but restricted to Province rows. Deleted rows are not
     * filtered out.
     */
    public TRegion getProvinceByProvinceId(int fServerId) {
        try {
            return dbUtils.selector(TRegion.class).where("FServerID", "=", fServerId)
                    .and("FType", "=", "Province").findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Records a local file path on an existing placeholder row that matches the photo URL, the
     * location code and status 100. If no such row exists nothing is written, so this method only
     * updates placeholders and never creates them.
     */
    public void setADPlaceHolder(String photoUrl, String locationCode, String bitmapPath) {
        try {
            ADPlaceholderVo placeholderVo = dbUtils.selector(ADPlaceholderVo.class).where("photoUrl", "=", photoUrl).and("locationCode", "=", locationCode).and("status", "=", 100).findFirst();
            if (placeholderVo != null) {
                placeholderVo.setDrawablePath(bitmapPath);
                // Writes the modified row back whole, carrying the new drawable path along with
                // the unchanged fields read just above.
                dbUtils.replace(placeholderVo);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the given styles unchanged; saveOrUpdate inserts rows whose id is new and updates
     * existing ones. Only DbException is caught.
     */
    public void updateCarStylesNew(List<TCarStyle> carStyleList) {
        try {
            dbUtils.saveOrUpdate(carStyleList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the models unchanged, the same way updateCarStylesNew does. No isDelete handling
     * happens here, unlike saveOrUpdateStaticCarModels.
     */
    public void saveOrUpdateModelNew(List<TCarModel> tCarModelList) {
        try {
            dbUtils.saveOrUpdate(tCarModelList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads live provinces once and caches them, ordered by SortKey with FCode breaking ties. If
     * the query fails the field stays null and the next call tries again. Later region writes do
     * not clear this cache, so new provinces appear only after the cache is dropped with the
     * instance.
     */
    public ArrayList<TRegion> getProvinces() {
        try {
            if (mProvinces == null)
                mProvinces = (ArrayList<TRegion>) dbUtils.selector(TRegion.class).where("FType", "=", "Province").and("FIsDelete", "=", 0).orderBy("SortKey").orderBy("FCode").findAll();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Callers receive the cached list itself, so changes they make to it show up in every
        // later call and shift the index alignment that getPro2City and getPro2City2County rely
        // on.
        return mProvinces;
    }

    /**
     * The parent id is compared as text built by concatenation. Unlike getProvinces, this does not
     * filter FIsDelete and sorts by FCode alone.
     */
    public List<TRegion> getCitiesFromfparentserverid(int fParentserverid) {
        try {
            return dbUtils.selector(TRegion.class).where("FParentServerID", "=", "" + fParentserverid).and("FType", "=", "City").orderBy("FCode").findAll();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up by the local primary key across every region type, deleted rows included, so the
     * result may be a province, a city or a county.
     */
    public TRegion getCityByFID(int fId) {
        try {
            return dbUtils.selector(TRegion.class).where("FID", "=", fId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Maps the BaiduCode column to a live region of any type and returns the first match in
     * database order.
     */
    public TRegion getCityCode(String baiduCode) {
        try {
            return dbUtils.selector(TRegion.class).where("BaiduCode", "=", baiduCode).and("FIsDelete", "=", 0).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns every City row, deleted ones included, ordered by SortKey and then by FCode.
     */
    public List<TRegion> getCities() {
        try {
            return dbUtils.selector(TRegion.class).where("FType", "=", "City").orderBy("SortKey").orderBy("FCode").findAll();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same rows as getCities, but ordered by SortKey only, so the order among equal SortKey values
     * is left to the database.
     */
    public List<TRegion> getCitiesNoFCode() {
        try {
            return dbUtils.selector(TRegion.class).where("FType", "=", "City").orderBy("SortKey").findAll();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns at most six live hot cities, in SortKey order.
     */
    public List<TRegion> getHotCities() {
        try {
            return dbUtils.selector(TRegion.class).where("FType", "=", "City").and("IsHot", "=", 1).and("FIsDelete", "=", 0).limit(6).orderBy("SortKey").findAll();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Category 1 picks hot, live brands flagged for the sale business; category 2 picks those
     * flagged for the evaluation business. Both return at most eight, ordered by
     * FHotBrandOrderIndex. Any other category, or a caught exception, gives null.
     */
    public List<TBrand> getHotBrands(int carCategory) {

        switch (carCategory) {
            case 1:
                try {
                    return dbUtils.selector(TBrand.class)
                            .where("FIsDelete", "=", 0)
                            .and("IsHot", "=", 1)
                            .and("IsSaleBiz", "=", 1)
                            .limit(8)
                            .orderBy("FHotBrandOrderIndex")
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    return dbUtils.selector(TBrand.class)
                            .where("FIsDelete", "=", 0)
                            .and("IsHot", "=", 1)
                            .and("IsEvalBiz", "=", 1)
                            .limit(8)
                            .orderBy("FHotBrandOrderIndex")
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    /**
     * Uses raw SQL so that it can sort on the first character of FCode: brands are grouped by
     * initial and, within one initial, ordered by FOrderIndex. For example, codes "Bx" (index 1),
     * "Ay" (index 9) and "Az" (index 2) come out as Az, Ay, Bx.
     */
    public List<TBrand> getBrands(int carCategory) {
        try {
            List<TBrand> brands = new ArrayList<TBrand>();

            String query = null;
            switch (carCategory) {
                case 1:
                    query = "select * " +
                            "FROM t_Brand " +
                            "WHERE FIsDelete = 0 " +
                            "AND IsSaleBiz =1 " +
                            " ORDER BY substr(FCode,1,1) ,FOrderIndex ";
                    break;
                case 2:
                    query = "select * " +
                            "FROM t_Brand " +
                            "WHERE FIsDelete = 0 " +
                            "AND IsEvalBiz =1" +
                            " ORDER BY substr(FCode,1,1) ,FOrderIndex ";
                    break;
            }
            // Runs the category-specific statement and returns a cursor over every matching
            // t_Brand column.
            Cursor cursor = dbUtils.execQuery(query);

            while (cursor.moveToNext()) {
                // Columns are read by position from select *, so the t_Brand column order must
                // match the order of this constructor's arguments. The text at position 2 is
                // upper-cased, so mixed-case stored values come back in capitals.
                TBrand b = new TBrand(cursor.getInt(0), cursor.getString(1), cursor.getString(2).toUpperCase(), cursor.getInt(3), cursor.getLong(4), cursor.getString(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8));
                brands.add(b);
            }

            cursor.close();
            // An empty match gives an empty list, not null. Null is returned only when an
            // exception is caught.
            return brands;
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one brand's model list factory by factory: factories come in orderIndex order, and
     * each adds its models in FOrderIndex order. Models are therefore grouped by factory rather
     * than sorted across the whole brand. The method returns null when the brand has no matching
     * factory.
     */
    public List<TCarModel> finCarModelsAndSortByBrandID(int brandID, int carCategory) {
        List<TBrandFactory> carFactories = getBrandFactoryByBrandID(brandID, carCategory);
        if (carFactories != null && carFactories.size() > 0) {
            List<TCarModel> models = new ArrayList<TCarModel>();

            for (int i = 0; i < carFactories.size(); i++) {
                // Both lookups use the same carCategory, so a model appears only when both its
                // factory and the model itself carry the matching business flag and are live.
                List<TCarModel> factoryModels = getCarModelByFactoryId(carFactories.get(i).getId(), carCategory);

                models.addAll(factoryModels);
            }

            return models;
        } else
            return null;
    }

    /**
     * Returns a brand's live factories for the category's business, in orderIndex order. Only
     * DbException is caught, and null comes back on error or for a category other than 1 or 2.
     */
    private List<TBrandFactory> getBrandFactoryByBrandID(int brandid, int carCategory) {
        switch (carCategory) {
            case 1:
                try {
                    return dbUtils.selector(TBrandFactory.class).where("brandId", "=", brandid)
                            .and("isDelete", "=", 0)
                            .and("IsSaleBiz", "=", 1)
                            .orderBy("orderIndex")
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    return dbUtils.selector(TBrandFactory.class).where("brandId", "=", brandid)
                            .and("isDelete", "=", 0)
                            .and("IsEvalBiz", "=", 1)
                            .orderBy("orderIndex")
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    /**
     * Returns the live models of one factory for the category's business, in FOrderIndex order.
     * Null comes back on DbException or for an unknown category.
     */
    private List<TCarModel> getCarModelByFactoryId(int factoryID, int carCategory) {
        switch (carCategory) {
            case 1:
                try {
                    return dbUtils.selector(TCarModel.class).where("FFactoryID", "=", factoryID)
                            .and("FIsDelete", "=", 0)
                            .and("IsSaleBiz", "=", 1)
                            .orderBy("FOrderIndex")
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    return dbUtils.selector(TCarModel.class).where("FFactoryID", "=", factoryID)
                            .and("FIsDelete", "=", 0)
                            .and("IsEvalBiz", "=", 1)
                            .orderBy("FOrderIndex")
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }


    /**
     * Returns the brand only when it is live and enabled for the category's business. findBrand is
     * the unfiltered lookup by FID.
     */
    public TBrand findBrandByID(int brandID, int carCategory) {
        switch (carCategory) {
            case 1:
                try {
                    return dbUtils.selector(TBrand.class).where("FID", "=", brandID)
                            .and("FIsDelete", "=", 0)
                            .and("IsSaleBiz", "=", 1)
                            .findFirst();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    return dbUtils.selector(TBrand.class).where("FID", "=", brandID)
                            .and("FIsDelete", "=", 0)
                            .and("IsEvalBiz", "=", 1)
                            .findFirst();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    /**
     * Returns the model only when it is live and enabled for the category's business. findCarModel
     * is the unfiltered lookup by FID.
     */
    public TCarModel findCarModelByID(int modelID, int carCategory) {
        switch (carCategory) {
            case 1:
                try {
                    return dbUtils.selector(TCarModel.class).where("FID", "=", modelID)
                            .and("FIsDelete", "=", 0)
                            .and("IsSaleBiz", "=", 1)
                            .findFirst();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    return dbUtils.selector(TCarModel.class).where("FID", "=", modelID)
                            .and("FIsDelete", "=", 0)
                            .and("IsEvalBiz", "=", 1)
                            .findFirst();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    /**
     * Returns one TCarStyle per distinct FEmission of the model, and each carries only the
     * emission text. Grouping by FEmission makes findAll return DbModel rows instead of entities.
     * The query conditions leave out null and "-" emissions.
     */
    public List<TCarStyle> findCarEmissionByModelID(int modelID, int carCategory) {
        try {
            List<DbModel> carEmissionList = null;

            switch (carCategory) {
                case 1:
                    carEmissionList = dbUtils.selector(TCarStyle.class).where("FModelsID", "=", modelID)
                            .and("FIsDelete", "=", 0)
                            .and("FEmission", "!=", null)
                            .and("FEmission", "!=", "-")
                            .and("IsSaleBiz", "=", 1)
                            .groupBy("FEmission")
                            .orderBy("FEmission")
                            .findAll();
                    break;
                case 2:
                    carEmissionList = dbUtils.selector(TCarStyle.class).where("FModelsID", "=", modelID)
                            .and("FIsDelete", "=", 0)
                            .and("FEmission", "!=", null)
                            .and("FEmission", "!=", "-")
                            .and("IsEvalBiz", "=", 1)
                            .groupBy("FEmission")
                            .orderBy("FEmission")
                            .findAll();
                    break;
            }

            List<TCarStyle> tCarStyles = new ArrayList<TCarStyle>();
            // If carCategory matched no case, carEmissionList is still null here; the resulting
            // NullPointerException is caught and the method returns null.
            for (DbModel dbModel : carEmissionList) {
                TCarStyle tCarStyle = new TCarStyle();
                // Text that BigDecimalUtil.isNumber accepts is normalized through a double: "2"
                // becomes "2.0" and "1.60" becomes "1.6". Text the check rejects is copied
                // unchanged.
                if (BigDecimalUtil.isNumber(dbModel.getString("FEmission"))) {
                    tCarStyle.setFEmission(String.valueOf(dbModel.getDouble("FEmission")));
                } else {
                    tCarStyle.setFEmission(dbModel.getString("FEmission"));
                }

                tCarStyles.add(tCarStyle);
            }

            return tCarStyles;
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like the two-argument version, with an extra gearbox filter, dropping of very short values,
     * and removal of values that become identical after normalization.
     */
    public List<TCarStyle> findCarEmissionByModelID(int modelID, int carCategory, String gearBoxType) {

        try {
            List<DbModel> carEmissionList = null;

            // The first literal keeps both IsGearBox values 0 and 1, the second keeps only 0, and
            // any other value, null included, keeps only 1.
            WhereBuilder whereBuilder = WhereBuilder.b("IsGearBox", "=", 0).or("IsGearBox", "=", 1);

            if ("全部".equals(gearBoxType)) {
                whereBuilder = WhereBuilder.b("IsGearBox", "=", 0).or("IsGearBox", "=", 1);
            } else if ("手动".equals(gearBoxType)) {
                whereBuilder = WhereBuilder.b("IsGearBox", "=", 0);
            } else {
                whereBuilder = WhereBuilder.b("IsGearBox", "=", 1);
            }

            switch (carCategory) {
                case 1:
                    carEmissionList = dbUtils.selector(TCarStyle.class).where("FModelsID", "=", modelID)
                            .and("FIsDelete", "=", 0)
                            .and("FEmission", "!=", null)
                            .and("FEmission", "!=", "-")
                            .and("IsSaleBiz", "=", 1)
                            .and(whereBuilder)
                            .groupBy("FEmission")
                            .orderBy("FEmission")
                            .findAll();
                    break;
                case 2:
                    carEmissionList = dbUtils.selector(TCarStyle.class).where("FModelsID", "=", modelID)
                            .and("FIsDelete", "=", 0)
                            .and("FEmission", "!=", null)
                            .and("FEmission", "!=", "-")
                            .and("IsEvalBiz", "=", 1)
                            .and(whereBuilder)
                            .groupBy("FEmission")
                            .orderBy("FEmission")
                            .findAll();
                    break;

            }

            // flag records every emission string already added, so values that differ in the
            // database but normalize to the same text, such as "1.6" and "1.60", produce only one
            // entry.
            List<TCarStyle> tCarStyles = new ArrayList<TCarStyle>();
            HashMap<String, String> flag = new HashMap<>();
            for (DbModel dbModel : carEmissionList) {
                // Values of one character or fewer are skipped entirely, for example "0" or a
                // single letter.
                if (dbModel.getString("FEmission").length() > 1) {
                    TCarStyle tCarStyle = new TCarStyle();
                    if (BigDecimalUtil.isNumber(dbModel.getString("FEmission"))) {
                        if (flag.get(String.valueOf(dbModel.getDouble("FEmission"))) == null) {
                            tCarStyle.setFEmission(String.valueOf(dbModel.getDouble("FEmission")));
                            flag.put(String.valueOf(dbModel.getDouble("FEmission")), String.valueOf(dbModel.getDouble("FEmission")));
                        }
                    } else {
                        if (flag.get(dbModel.getString("FEmission")) == null) {
                            tCarStyle.setFEmission(dbModel.getString("FEmission"));
                            flag.put(dbModel.getString("FEmission"), dbModel.getString("FEmission"));
                        }
                    }
                    // For a repeated value the new style's emission is never set, so this check is
                    // what keeps repeats out of the result.
                    if (!TextUtils.isEmpty(tCarStyle.getFEmission())) {
                        tCarStyles.add(tCarStyle);
                    }

                }
            }
            return tCarStyles;
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns the live styles of a model for the category's business. Passing true as orderBy's
     * second argument requests descending order, so the newest FYear comes first.
     */
    public List<TCarStyle> findCarStylesByModelID(int modelID, int carCategory) {
        switch (carCategory) {
            case 1:
                try {
                    return dbUtils.selector(TCarStyle.class).where("FModelsID", "=", modelID)
                            .and("FIsDelete", "=", 0)
                            .and("IsSaleBiz", "=", 1)
                            .orderBy("FYear", true)
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    return dbUtils.selector(TCarStyle.class).where("FModelsID", "=", modelID)
                            .and("FIsDelete", "=", 0)
                            .and("IsEvalBiz", "=", 1)
                            .orderBy("FYear", true)
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;

    }

    /**
     * Same result as the two-argument version, narrowed by the gearbox rule. An unknown category
     * returns null without throwing, because carStyleList is returned as it was initialized.
     */
    public List<TCarStyle> findCarStylesByModelID(int modelID, int carCategory, String gearBoxType) {

        try {
            List<TCarStyle> carStyleList = null;
            WhereBuilder whereBuilder = WhereBuilder.b("IsGearBox", "=", 0).or("IsGearBox", "=", 1);
            if ("全部".equals(gearBoxType)) {
                whereBuilder = WhereBuilder.b("IsGearBox", "=", 0).or("IsGearBox", "=", 1);
            } else if ("手动".equals(gearBoxType)) {
                whereBuilder = WhereBuilder.b("IsGearBox", "=", 0);
            } else {
                whereBuilder = WhereBuilder.b("IsGearBox", "=", 1);
            }

            switch (carCategory) {
                case 1:
                    carStyleList = dbUtils.selector(TCarStyle.class)
                            .where("FModelsID", "=", modelID)
                            .and("FIsDelete", "=", 0)
                            .and("IsSaleBiz", "=", 1)
                            .and(whereBuilder)
                            .orderBy("FYear", true)
                            .findAll();
                    break;
                case 2:
                    carStyleList = dbUtils.selector(TCarStyle.class)
                            .where("FModelsID", "=", modelID)
                            .and("FIsDelete", "=", 0)
                            .and("IsEvalBiz", "=", 1)
                            .and(whereBuilder)
                            .orderBy("FYear", true)
                            .findAll();
                    break;
            }

            return carStyleList;
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Exact match on the emission text for one model, restricted to live styles of the category's
     * business, newest year first.
     */
    public List<TCarStyle> findCarStylesByEmission(int modelId, String emission, int carCategory) {
        switch (carCategory) {
            case 1:
                try {
                    return dbUtils.selector(TCarStyle.class).where("FEmission", "=", emission)
                            .and("FModelsID", "=", modelId)
                            .and("IsSaleBiz", "=", 1)
                            .and("FIsDelete", "=", 0)
                            .orderBy("FYear", true)
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    return dbUtils.selector(TCarStyle.class).where("FEmission", "=", emission)
                            .and("FModelsID", "=", modelId)
                            .and("IsEvalBiz", "=", 1)
                            .and("FIsDelete", "=", 0)
                            .orderBy("FYear", true)
                            .findAll();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    /**
     * Adds the same gearbox rule as the other gearBoxType overloads. An unknown category returns
     * null without throwing.
     */
    public List<TCarStyle> findCarStylesByEmission(int modelId, String emission, int carCategory, String gearBoxType) {

        try {
            List<TCarStyle> carStyleList = null;

            WhereBuilder whereBuilder = WhereBuilder.b("IsGearBox", "=", 0).or("IsGearBox", "=", 1);

            if ("全部".equals(gearBoxType)) {
                whereBuilder = WhereBuilder.b("IsGearBox", "=", 0).or("IsGearBox", "=", 1);
            } else if ("手动".equals(gearBoxType)) {
                whereBuilder = WhereBuilder.b("IsGearBox", "=", 0);
            } else {
                whereBuilder = WhereBuilder.b("IsGearBox", "=", 1);
            }

            switch (carCategory) {
                case 1:
                    carStyleList = dbUtils.selector(TCarStyle.class).where("FEmission", "=", emission).and("FModelsID", "=", modelId).and("IsSaleBiz", "=", 1).and("FIsDelete", "=", 0).and(whereBuilder).orderBy("FYear", true).findAll();
                    break;
                case 2:
                    carStyleList = dbUtils.selector(TCarStyle.class).where("FEmission", "=", emission).and("FModelsID", "=", modelId).and("IsEvalBiz", "=", 1).and("FIsDelete", "=", 0).and(whereBuilder).orderBy("FYear", true).findAll();
                    break;
            }

            return carStyleList;
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses a JSON array from the CarSpecialTheme config row with GsonUtil. When the row is
     * missing or its value is empty, the built-in four-entry array is parsed instead, so a missing
     * row still yields four themes. Null is returned only when an exception is caught.
     */
    public List<CarSpecialThemeInfo> getCarSpecialTheme() {
        try {
            StaticConfigModel specialThemeConfig = dbUtils.selector(StaticConfigModel.class).where("FKey", "=", "CarSpecialTheme").and("FIsDelete", "=", 0).findFirst();
            if (specialThemeConfig != null && !TextUtils.isEmpty(specialThemeConfig.getFValue())) {
                return GsonUtil.toList(specialThemeConfig.getFValue(), CarSpecialThemeInfo.class);
            } else {
                return GsonUtil.toList("[{ \"name\": \"一手好车\"}," +
                        "{ \"name\": \"准新车\"}," +
                        "{\"name\": \"里程少\"}, " +
                        "{ \"name\": \"新上车源\"}]", CarSpecialThemeInfo.class);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns just the first City row under the parent, in database order, with no FIsDelete
     * filter.
     */
    public TRegion getCitiesByfparentserverid(int fParentserverid) {
        try {
            return dbUtils.selector(TRegion.class).where("FParentServerID", "=", "" + fParentserverid).and("FType", "=", "City").findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Requires mProvinces to be loaded first. If it is null, the NullPointerException is caught
     * and null is returned, and mPro2City stays unset so a later call can build it.
     */
    public ArrayList<ArrayList<TRegion>> getPro2City() {
        try {
            if (mPro2City == null) {
                ArrayList<ArrayList<TRegion>> pro2City = new ArrayList<ArrayList<TRegion>>();

                for (int i = 0; i < mProvinces.size(); i++) {
                    TRegion pro = mProvinces.get(i);

                    List<TRegion> cities = dbUtils.selector(TRegion.class).where("FType", "=", "City").and("FParentServerID", "=", pro.getFServerID()).findAll();
                    // A province with no cities gets one placeholder region with every id set to
                    // -1 and an empty name. Every province index therefore has a non-empty list,
                    // and index i here always corresponds to province i.
                    if (cities == null || cities.size() == 0) {
                        cities = new ArrayList<TRegion>();
                        TRegion r = new TRegion();
                        r.setFID(-1);
                        r.setFParentServerID(-1);
                        r.setFServerID(-1);
                        r.setFName("");
                        cities.add(r);
                    }
                    // The cast relies on findAll returning an ArrayList; the placeholder branch
                    // builds one directly.
                    pro2City.add((ArrayList<TRegion>) cities);
                }
                // The cache is assigned only after every province has been processed, so a failure
                // midway leaves it null rather than half-filled.
                mPro2City = pro2City;
            }

        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return mPro2City;
    }

    /**
     * Repeats the city query for each province instead of reusing mPro2City, then expands each
     * city list into county lists with getCity2County. The province placeholder keeps all three
     * levels aligned with mProvinces, and like getPro2City this needs mProvinces loaded first.
     */
    public ArrayList<ArrayList<ArrayList<TRegion>>> getPro2City2County() {
        try {
            if (mPro2City2County == null) {
                ArrayList<ArrayList<ArrayList<TRegion>>> pro2City2County = new ArrayList<ArrayList<ArrayList<TRegion>>>();

                for (int i = 0; i < mProvinces.size(); i++) {
                    TRegion pro = mProvinces.get(i);

                    List<TRegion> cities = dbUtils.selector(TRegion.class).where("FType", "=", "City").and("FParentServerID", "=", pro.getFServerID()).findAll();

                    if (cities == null || cities.size() == 0) {
                        cities = new ArrayList<TRegion>();
                        TRegion r = new TRegion();
                        r.setFID(-1);
                        r.setFParentServerID(-1);
                        r.setFServerID(-1);
                        r.setFName("");
                        cities.add(r);
                    }
                    // A placeholder city has FServerID -1, so its county query looks for parent -1
                    // and, unless a county row has that parent, receives a county placeholder in
                    // turn.
                    pro2City2County.add(getCity2County(cities));
                }
                mPro2City2County = pro2City2County;
            }

        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return mPro2City2County;
    }

    /**
     * Returns one county list per input city, in the same order. The county placeholder sets only
     * FID -1 and an empty name, unlike the city placeholder, which also sets the server and parent
     * ids. A null cities list, or a failed query, gives null.
     */
    public ArrayList<ArrayList<TRegion>> getCity2County(List<TRegion> cities) {
        try {
            ArrayList<ArrayList<TRegion>> city2County = new ArrayList<ArrayList<TRegion>>();

            for (int i = 0; i < cities.size(); i++) {
                TRegion city = cities.get(i);

                List<TRegion> county = dbUtils.selector(TRegion.class).where("FType", "=", "County").and("FParentServerID", "=", city.getFServerID()).findAll();

                if (county == null || county.size() == 0) {
                    county = new ArrayList<TRegion>();
                    TRegion r = new TRegion();
                    r.setFID(-1);
                    r.setFName("");
                    county.add(r);
                }

                city2County.add((ArrayList<TRegion>) county);
            }

            return city2County;


        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * True once provinces are cached. It does not check whether the city and county tables were
     * also built.
     */
    public boolean isLoadRegionAlready() {
        return mProvinces == null ? false : true;
    }

    /**
     * The order matters: getProvinces fills mProvinces, and both later calls walk that list.
     * Called without it, they would hit a null list, catch the exception and leave their caches
     * null.
     */
    public void loadRegion() {
        mProvinces = getProvinces();
        getPro2City();
        getPro2City2County();
    }

    /**
     * Removes the row by primary key directly, whatever its category flags or FIsDelete value.
     */
    public void delCarStyleByID(int fid) {
        try {
            dbUtils.deleteById(TCarStyle.class, fid);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the style only when it is live and enabled for the category's business. findCarStyle
     * is the unfiltered lookup.
     */
    public TCarStyle findCarStyleByID(int fID, int carCategory) {
        switch (carCategory) {
            case 1:
                try {
                    return dbUtils.selector(TCarStyle.class).where("FID", "=", fID)
                            .and("IsSaleBiz", "=", 1)
                            .and("FIsDelete", "=", 0)
                            .findFirst();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    return dbUtils.selector(TCarStyle.class).where("FID", "=", fID)
                            .and("IsEvalBiz", "=", 1)
                            .and("FIsDelete", "=", 0)
                            .findFirst();
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
        return null;
    }

    /**
     * Unfiltered lookup by FID. saveOrUpdateStaticCarStyles uses it to decide between updating an
     * existing row and creating a new one.
     */
    public TCarStyle findCarStyle(int fID) {
        try {
            return dbUtils.selector(TCarStyle.class).where("FID", "=", fID).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Groups live violation-city rows by provincePrefix to get one model per prefix, filling only
     * that field, ordered by id. The field is replaced just before the loop, so a DbException from
     * the query returns the previous list (null on first use), while a failure inside the loop
     * returns the entries built so far.
     */
    public List<VehicleViolationCityModel> getProvincePreFix() {
        try {
            List<DbModel> dataByProvincePrefix = dbUtils.selector(VehicleViolationCityModel.class)
                    .where("isDelete", "=", 0)
                    .groupBy("provincePrefix")
                    .orderBy("id")
                    .findAll();
            violationCityModels = new ArrayList<>();
            for (DbModel newValue : dataByProvincePrefix) {
                VehicleViolationCityModel model = new VehicleViolationCityModel();
                model.setProvincePrefix(newValue.getString("provincePrefix"));
                violationCityModels.add(model);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return violationCityModels;
    }

    /**
     * Returns the first live row whose carNumberPrefix equals the argument, or null.
     */
    public VehicleViolationCityModel getCodEngLen(String cityId) {
        try {
            return dbUtils.selector(VehicleViolationCityModel.class).where("carNumberPrefix", "=", cityId).and("isDelete", "=", 0).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns every live row that shares the provincePrefix, in database order.
     */
    public List<VehicleViolationCityModel> getCodEngLenList(String provincePrefix) {
        try {
            return dbUtils.selector(VehicleViolationCityModel.class).where("provincePrefix", "=", provincePrefix).and("isDelete", "=", 0).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefix match: a % is appended to the argument, so "AB" matches every name that begins with
     * AB. A % or _ inside the argument also acts as a LIKE wildcard.
     */
    public List<VehicleViolationCityModel> getProvinceList(String provinceName) {
        try {
            return dbUtils.selector(VehicleViolationCityModel.class).where("provinceName", "like", provinceName + "%").and("isDelete", "=", 0).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes the brand row by primary key.
     */
    public void delTBrandByID(int fid) {
        try {
            dbUtils.deleteById(TBrand.class, fid);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unfiltered brand lookup by FID, used by saveOrUpdateStaticCarBrands to decide between
     * updating an existing row and inserting a new one.
     */
    public TBrand findBrand(int fId) {
        try {
            return dbUtils.selector(TBrand.class).where("FID", "=", fId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Deletes the model row by primary key.
     */
    public void delCarModelByID(int fid) {
        try {
            dbUtils.deleteById(TCarModel.class, fid);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unfiltered model lookup by FID, deleted or disabled rows included.
     */
    public TCarModel findCarModel(int fId) {
        try {
            return dbUtils.selector(TCarModel.class).where("FID", "=", fId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes the config key string to deleteById as the row id.
     */
    public void delStaticConfigById(String fkey) {
        try {
            dbUtils.deleteById(StaticConfigModel.class, fkey);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the configs in one saveOrUpdate call; saveOrUpdateStaticConfigs feeds it the
     * non-deleted entries.
     */
    public void updateOrSaveStaticConfig(List<StaticConfigModel> staticConfigs) {
        try {
            dbUtils.saveOrUpdate(staticConfigs);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns live rows for the location named by the enum constant whose appType is 0 or 2,
     * ordered by sort.
     */
    public List<StaticAdvertisementPictureVo> getStaticAdvertisementList(AdvertisementType advertisementType) {
        try {
            return dbUtils.selector(StaticAdvertisementPictureVo.class)
                    .where("location", "=", advertisementType.toString())
                    .and("isDelete", "=", 0)
                    .and(WhereBuilder.b("appType", "=", 0).or("appType", "=", 2))
                    .orderBy("sort")
                    .limit(100000)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the advertisement rows unchanged; deletion flags are not acted on here.
     */
    public void saveOrUpdateStaticAdvertisementList(List<StaticAdvertisementPictureVo> pictureVoList) {
        try {
            dbUtils.saveOrUpdate(pictureVoList);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first status-100 placeholder for the location, in database order, or null when
     * none exists.
     */
    public ADPlaceholderVo getADPlaceholderVo(String advertisementCode) {
        try {
            List<ADPlaceholderVo> placeholderVos = dbUtils.selector(ADPlaceholderVo.class).where("locationCode", "=", advertisementCode).and("status", "=", 100).findAll();
            if (placeholderVos != null && placeholderVos.size() > 0) {
                return placeholderVos.get(0);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes the placeholders unchanged, inserting new ids and updating existing ones.
     */
    public void saveOrUpdateADPlaceholder(List<ADPlaceholderVo> adPlaceholderVos) {
        try {
            dbUtils.saveOrUpdate(adPlaceholderVos);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses save rather than saveOrUpdate, so the rows are inserted and never merged with existing
     * ones.
     */
    public void saveADInfoData(List<ADInfoVo> placeholderVoList) {
        try {
            dbUtils.save(placeholderVoList);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every ADInfoVo row, whatever its location.
     */
    public void deleteADInfoData() {
        try {
            dbUtils.delete(ADInfoVo.class);
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the rows whose locationCode equals the argument; other locations are untouched.
     */
    public void deleteADInfoData(String locationCode) {
        try {
            dbUtils.delete(ADInfoVo.class, WhereBuilder.b("locationCode", "=", locationCode));
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public List<ADInfoVo> getADInfoVoList(String advertisementCode) {
        List<ADInfoVo> adInfoVos = new ArrayList<>();
        try {
            List<ADInfoVo> tmpList = dbUtils.selector(ADInfoVo.class).where("locationCode", "=", advertisementCode).and("status", "=", 100).orderBy("sort").findAll();
            if (tmpList != null && !tmpList.isEmpty()) {
                // keep only the first entry for each sort position (list is ordered by sort)
                int sort = 1;
                // For example, sorts 1, 1, 2, 4 keep the first 1, skip the second, then keep 2 and
                // 4. A sort of 0 or less is never kept, because the threshold starts at 1.
                for (int i = 0; i < tmpList.size(); i++) {
                    if (tmpList.get(i).getSort() >= sort) {
                        adInfoVos.add(tmpList.get(i));
                        sort = tmpList.get(i).getSort() + 1;
                    }
                }
                return adInfoVos;
            }
        } catch (DbException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Null, rather than an empty list, when no row matches or an exception is caught.
        return null;
    }

    /**
     * Syncs server brands into t_Brand. An entry flagged isDelete == 1 removes the local row. Any
     * other entry updates the local brand found by id, or creates a new one with that id, copying
     * code, name, modify time, flags, logo and both order indexes. A null list does nothing.
     */
    public void saveOrUpdateStaticCarBrands(List<StaticBrandModel> tBrands) {
        if (tBrands != null) {
            List<TBrand> tBrandList = new ArrayList<TBrand>();
            for (StaticBrandModel tBrand : tBrands) {
                TBrand staticBrand;
                if (tBrand.getIsDelete() == 1)
                {
                    delTBrandByID(tBrand.getId());
                } else {
                    // findBrand is unfiltered, so a row stored earlier as deleted or disabled is
                    // still found and updated in place rather than inserted a second time.
                    staticBrand = findBrand(tBrand.getId());
                    if (staticBrand != null)
                    {
                        staticBrand.setFCode(tBrand.getCode());
                        staticBrand.setFName(tBrand.getName());
                        staticBrand.setFLastModifyTime(tBrand.getUpdateTime());
                        staticBrand.setIsHot(tBrand.getIsHot());
                        staticBrand.setFIsDelete(tBrand.getIsDelete());
                        staticBrand.setIsSaleBiz(tBrand.getIsSaleBiz());
                        staticBrand.setIsEvalBiz(tBrand.getIsEvalBiz());
                        staticBrand.setFUrl(tBrand.getLogo());
                        staticBrand.setFHotBrandOrderIndex(tBrand.getHotBrandOrderIndex());
                        staticBrand.setFOrderIndex(tBrand.getOrderIndex());
                    } else {

                        staticBrand = new TBrand();
                        staticBrand.setFID(tBrand.getId());
                        staticBrand.setFCode(tBrand.getCode());
                        staticBrand.setFName(tBrand.getName());
                        staticBrand.setFLastModifyTime(tBrand.getUpdateTime());
                        staticBrand.setIsHot(tBrand.getIsHot());
                        staticBrand.setFIsDelete(tBrand.getIsDelete());
                        staticBrand.setIsSaleBiz(tBrand.getIsSaleBiz());
                        staticBrand.setIsEvalBiz(tBrand.getIsEvalBiz());
                        staticBrand.setFUrl(tBrand.getLogo());
                        staticBrand.setFHotBrandOrderIndex(tBrand.getHotBrandOrderIndex());
                        staticBrand.setFOrderIndex(tBrand.getOrderIndex());
                    }
                    tBrandList.add(staticBrand);
                }
                try {
                    dbUtils.saveOrUpdate(tBrandList);
                } catch (DbException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Syncs server models into the model table. Deletions run immediately, one by one, while
     * updates and inserts are collected and written in a single saveOrUpdate at the end. An empty
     * or fully deleted input still calls saveOrUpdate with an empty list.
     */
    public void saveOrUpdateStaticCarModels(List<StaticCarModel> tCarModels) {
        if (tCarModels != null) {
            List<TCarModel> modelList = new ArrayList<TCarModel>();
            for (StaticCarModel tCarModel : tCarModels) {
                TCarModel model;
                if (tCarModel.getIsDelete() == 1) {
                    delCarModelByID(tCarModel.getId());
                } else {
                    // findCarModel is unfiltered, so a row stored earlier as deleted or disabled
                    // is updated in place; the isDelete check above means FIsDelete copied here is
                    // never 1.
                    model = findCarModel(tCarModel.getId());
                    if (model != null) {
                        model.setFName(tCarModel.getName());
                        model.setFFactory(tCarModel.getFactory());
                        model.setFLastModifyTime(tCarModel.getUpdateTime());
                        model.setFBrandID(tCarModel.getBrandID());
                        model.setFIsDelete(tCarModel.getIsDelete());
                        model.setFOrderIndex(tCarModel.getOrderIndex());
                        model.setFFactoryID(tCarModel.getFactoryId());
                        model.setIsSaleBiz(tCarModel.getIsSaleBiz());
                        model.setIsEvalBiz(tCarModel.getIsEvalBiz());
                    } else {
                        model = new TCarModel();
                        model.setFID(tCarModel.getId());
                        model.setFName(tCarModel.getName());
                        model.setFFactory(tCarModel.getFactory());
                        model.setFLastModifyTime(tCarModel.getUpdateTime());
                        model.setFBrandID(tCarModel.getBrandID());
                        model.setFIsDelete(tCarModel.getIsDelete());
                        model.setFOrderIndex(tCarModel.getOrderIndex());
                        model.setFFactoryID(tCarModel.getFactoryId());
                        model.setIsSaleBiz(tCarModel.getIsSaleBiz());
                        model.setIsEvalBiz(tCarModel.getIsEvalBiz());
                    }
                    modelList.add(model);
                }
            }
            try {
                dbUtils.saveOrUpdate(modelList);
            } catch (DbException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Syncs server styles the same way models are synced: deletions are immediate and the rest are
     * written in one batch. Besides name and ids it copies emission, gearbox text and flag, year,
     * both business flags, sale period and new-car price.
     */
    public void saveOrUpdateStaticCarStyles(List<StaticCarStyleModel> tCarStyles) {
        if (tCarStyles != null) {
            List<TCarStyle> styleList = new ArrayList<TCarStyle>();
            for (StaticCarStyleModel tCarStyle : tCarStyles) {
                TCarStyle carStyle;
                if (tCarStyle.getIsDelete() == 1) {
                    delCarStyleByID(tCarStyle.getId());
                } else {
                    // findCarStyle is unfiltered, so an existing row is reused whatever its flags,
                    // and its FID stays the same.
                    carStyle = findCarStyle(tCarStyle.getId());
                    if (carStyle != null) {
                        carStyle.setFName(tCarStyle.getName());
                        carStyle.setFLastModifyTime(tCarStyle.getUpdateTime());
                        carStyle.setFEmission(tCarStyle.getEmission());
                        carStyle.setFGearBox(tCarStyle.getGearBox());
                        carStyle.setFModelsID(tCarStyle.getModelID());
                        carStyle.setFYear(tCarStyle.getYear());
                        carStyle.setFIsDelete(tCarStyle.getIsDelete());
                        carStyle.setIsSaleBiz(tCarStyle.getIsSaleBiz());
                        carStyle.setIsEvalBiz(tCarStyle.getIsEvalBiz());
                        carStyle.setFSellBegin(tCarStyle.getSellBegin());
                        carStyle.setFSellEnd(tCarStyle.getSellEnd());
                        carStyle.setIsGearBox(tCarStyle.getIsGearBox());
                        carStyle.setFNewCarPrice(tCarStyle.getCarNewPrice());
                    } else {
                        carStyle = new TCarStyle();
                        carStyle.setFID(tCarStyle.getId());
                        carStyle.setFName(tCarStyle.getName());
                        carStyle.setFLastModifyTime(tCarStyle.getUpdateTime());
                        carStyle.setFEmission(tCarStyle.getEmission());
                        carStyle.setFGearBox(tCarStyle.getGearBox());
                        carStyle.setFModelsID(tCarStyle.getModelID());
                        carStyle.setFYear(tCarStyle.getYear());
                        carStyle.setFIsDelete(tCarStyle.getIsDelete());
                        carStyle.setIsSaleBiz(tCarStyle.getIsSaleBiz());
                        carStyle.setIsEvalBiz(tCarStyle.getIsEvalBiz());
                        carStyle.setFSellBegin(tCarStyle.getSellBegin());
                        carStyle.setFSellEnd(tCarStyle.getSellEnd());
                        carStyle.setIsGearBox(tCarStyle.getIsGearBox());
                        carStyle.setFNewCarPrice(tCarStyle.getCarNewPrice());
                    }
                    styleList.add(carStyle);
                }
            }
            try {
                dbUtils.saveOrUpdate(styleList);
            } catch (DbException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the factories exactly as received, with no deletion step. Only DbException is caught.
     */
    public void saveOrUpdateStaticCarFactories(List<TBrandFactory> tBrandFactoryList) {
        try {
            dbUtils.saveOrUpdate(tBrandFactoryList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the violation-city rows exactly as received; a null list is skipped.
     */
    public void saveOrUpdateStaticProCity(List<VehicleViolationCityModel> staticProvinceModelList) {
        if (staticProvinceModelList != null) {
            try {
                dbUtils.saveOrUpdate(staticProvinceModelList);
            } catch (DbException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes flagged keys, maps the remaining entries into new StaticConfigModel objects, and
     * writes them in one call. lastUpdateTime is stored as its string form through concatenation.
     */
    public void saveOrUpdateStaticConfigs(List<StaticConfigEntity> configs) {
        if (configs != null) {
            ArrayList<StaticConfigModel> models = new ArrayList<>();
            for (StaticConfigEntity config : configs) {
                if (config.getIsDelete() == 1) {
                    delStaticConfigById(config.getKey());
                } else {
                    StaticConfigModel model = new StaticConfigModel();
                    model.setFID(config.getId());
                    model.setFKey(config.getKey());
                    model.setFLastModifyDate(config.getLastUpdateTime() + "");
                    model.setFValue(config.getValue());
                    model.setFName(config.getName());
                    models.add(model);
                }
            }
            updateOrSaveStaticConfig(models);
        }
    }

    /**
     * Maps each server region to a TRegion and writes them all in one saveOrUpdate. Regions
     * flagged as deleted are written too, keeping their FIsDelete value, so readers that filter
     * FIsDelete = 0 hide them. The cached province and city lists are not refreshed.
     */
    public void saveOrUpdateStaticRegions(List<StaticRegionModel> regions) {
        if (regions != null) {
            try {
                ArrayList<TRegion> tRegions = new ArrayList<>();
                for (StaticRegionModel region : regions) {
                    TRegion tRegion = new TRegion();
                    tRegion.setFCode(region.getCode());
                    tRegion.setFIsDelete(region.getIsDelete());
                    tRegion.setFLastModifyTime(region.getLastModifyTime());
                    tRegion.setFName(region.getName());
                    tRegion.setFType(region.getType());
                    tRegion.setFServerID(region.getServerID());
                    tRegion.setSortKey(region.getSortKey());
                    tRegion.setBaiduCode(region.getBaiduCode());
                    tRegion.setIsHot(region.getIsHot());
                    // A missing parent server id is stored as 0.
                    tRegion.setFParentServerID(region.getParentServerID() == null ? 0 : region.getParentServerID());

                    TRegion temp = dbUtils.selector(TRegion.class)
                            .where("FServerID", "=", region.getServerID())
                            .and("FType", "=", region.getType())
                            .findFirst();
                    // Reusing the local FID makes saveOrUpdate update the existing row instead of
                    // adding a duplicate. A region not yet stored takes its server id as FID:
                    // server 120 becomes FID 120, while server 110 already stored under FID 57
                    // keeps 57.
                    if (temp != null) {
                        tRegion.setFID(temp.getFID());
                    } else {
                        tRegion.setFID(region.getServerID());
                    }
                    tRegions.add(tRegion);
                }
                dbUtils.saveOrUpdate(tRegions);
            } catch (DbException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveOrUpdateStaticPathConfigs(List<TPathConfig> tPathConfigs) {
        if (tPathConfigs != null) {
            try {
                dbUtils.saveOrUpdate(tPathConfigs);
            } catch (DbException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the matching config value. When no row matches, or a DbException is caught, it
     * returns the fixed fallback string instead.
     */
    public String getCustomerServiceTelephone() {
        try {
            StaticConfigModel staticConfigModel = dbUtils.selector(StaticConfigModel.class)
                    .where("FKey", "=", "")
                    .and("FIsDelete", "=", 0)
                    .findFirst();
            // A found row whose value is null returns null, not the fallback.
            return staticConfigModel == null ? "400-000-0000" : staticConfigModel.getFValue();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return "400-000-0000";
    }

    /**
     * Reads the CustomPhone_Hhd config row; a missing row or a caught DbException gives the fixed
     * fallback string.
     */
    public String getGoodLoanCustomerServiceTelePhone() {
        try {
            StaticConfigModel staticConfigModel = dbUtils.selector(StaticConfigModel.class)
                    .where("FKey", "=", "CustomPhone_Hhd")
                    .and("FIsDelete", "=", 0)
                    .findFirst();
            // As in getCustomerServiceTelephone, a found row whose value is null returns null.
            return staticConfigModel == null ? "400-111-1111" : staticConfigModel.getFValue();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return "400-111-1111";
    }

    /**
     * The constant names double as FKey values, because getStaticConfig matches on toString().
     * Renaming a constant changes which row is read.
     */
    public enum StaticConfigType {
        AppSharePhoto,
        AppShareTitle,
        AppShareDesc,
        AppShareUrl
    }

    /**
     * toString() of the constant is matched against the location column, so the constant's name
     * must equal the stored location value.
     */
    public enum AdvertisementType {
        personalStartPage;
    }
}
