/*
 * Keeps the car search history and the hot-search list in the main xUtils database. getInstance
 * creates one shared manager on first use and, on every call, fetches the DbManager again while it
 * is null. History is limited to ten rows ordered by FTime. Database errors are printed, and reads
 * then return null.
 */
package com.brivivo.app.cheok.common.util;

import android.text.TextUtils;

import com.brivivo.app.cheok.model.SearchCarHistoryInfo;
import com.brivivo.app.cheok.model.SearchCarHotInfo;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 文件名：com.brivivo.app.cheok.common.util.SearchCarManager
 */
public class SearchCarManager {
   private static SearchCarManager mSearchManager;
   private DbManager db;
   
   public SearchCarManager() {
      db = DBHelper.getInstance().getMainDbUtil();
   }

   public static synchronized SearchCarManager getInstance() {
      if (mSearchManager == null) {
         mSearchManager = new SearchCarManager();
      }
      mSearchManager.checkDbUtil();
      return mSearchManager;
   }

   /**
    * If DBHelper gave null when the manager was built, later calls fetch the DbManager again.
    */
   public void checkDbUtil() {
      if (db == null) {
         db = DBHelper.getInstance().getMainDbUtil();
      }
   }

   /**
    * 获取搜索历史
    *
    * @return 返回最近10条搜索记录
    */
   public List<SearchCarHistoryInfo> getSearchCarHistoryInfo() {
      try {
         // With true, orderBy sorts FTime descending, so the ten newest searches come first.
         return db.selector(SearchCarHistoryInfo.class).orderBy("FTime", true).limit(10).findAll();
      } catch (DbException e) {
         e.printStackTrace();
      }
      return null;
   }

   /**
    * 保存或修改车型：搜索 的 历史  最多保留10条
    *
    * @param searchKey  搜索关键字
    */
   public void saveOrUpdateSearchCar(String searchKey, int resultId, int type,String brandName, String modelName, Integer brandID, Integer modelID) {
      // Keys made only of whitespace are ignored, as are empty ones.
      if (TextUtils.isEmpty(searchKey.trim()) || TextUtils.isEmpty(searchKey)) {
         return;
      }
      // When the limit of 10 is reached, the oldest row is removed first so the insert below stays
      // within the limit. An existing key that is only re-timed costs no deletion.
      if (getSearchCarHistoryInfo() != null && getSearchCarHistoryInfo().size() >= 10) {
         try {
            if (db.selector(SearchCarHistoryInfo.class).where("searchValue", "==", searchKey).findFirst() == null) {
               // FTime is sorted ascending here, so findFirst returns the oldest row.
               SearchCarHistoryInfo Info = db.selector(SearchCarHistoryInfo.class).orderBy("FTime", false).findFirst();//删除时间最早的一个
               db.delete(db.selector(SearchCarHistoryInfo.class).where("FID", "=", Info.getFID()));
            }
         } catch (DbException e) {
            e.printStackTrace();
         }
      }
      try {
         //当搜索关键字已存在时     只保留一条记录   并且只改变最新的搜索时间
         SearchCarHistoryInfo searchCarHistoryInfo = db.selector(SearchCarHistoryInfo.class).where("searchValue", "==", searchKey).findFirst();
         if (searchCarHistoryInfo != null) {
            searchCarHistoryInfo.setFTime(System.currentTimeMillis());
            db.saveOrUpdate(searchCarHistoryInfo);
         } else {
            SearchCarHistoryInfo Info = new SearchCarHistoryInfo();
            Info.setFTime(System.currentTimeMillis());
            Info.setSearchValue(searchKey);
            Info.setResultId(resultId);
            Info.setType(type);
            Info.setBrandName(brandName);
            Info.setModelName(modelName);
            Info.setBrandId(brandID);
            Info.setModelId(modelID);
            db.saveOrUpdate(Info);
         }
      } catch (DbException e) {
         e.printStackTrace();
      }
   }

   /**
    * 清除搜索记录
    */
   public void clearSearchCarHistory() {
      try {
         //清除所有历史记录
         db.delete(SearchCarHistoryInfo.class);
      } catch (DbException e) {
         e.printStackTrace();
      }
   }

   /**
    * Returns every stored hot-search row, or null if the query throws.
    */
   public  List<SearchCarHotInfo> getSearchCarHotInfo()
   {
      try {
         return db.selector(SearchCarHotInfo.class).findAll();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return null;
   }

   public  void saveOrUpdateSearchHot(List<SearchCarHotInfo> list)
   {
      try {
         // Rows in the list are inserted or overwritten, and stored rows missing from the list
         // stay, so replacing the whole list needs clearSearchCarHot first.
         db.saveOrUpdate(list);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public void clearSearchCarHot() {
      try {
         db.delete(SearchCarHotInfo.class);
      } catch (DbException e) {
         e.printStackTrace();
      }
   }
}
