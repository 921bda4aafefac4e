/*
 * Tracks the last three cities visited, in the main xUtils database, keyed by city FID and ordered
 * by FTime. getInstance creates one shared instance on first use and fetches the DbManager again
 * while it is null. Reading the list maps each FID to a TRegion through StaticDataHelper and
 * deletes rows that no longer resolve. Saving uses that read to count valid entries before it
 * removes the oldest row.
 */
package com.brivivo.app.cheok.common.util;

import com.brivivo.app.cheok.model.SearchCityHistoryInfo;
import com.brivivo.app.cheok.model.TRegion;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 文件名：com.brivivo.app.cheok.common.util.SelectCityManager
 */
public class SelectCityManager {
   private static SelectCityManager sSelectCityManager;
   private DbManager db;

   public SelectCityManager() {
      db = DBHelper.getInstance().getMainDbUtil();
   }

   public static synchronized SelectCityManager getInstance() {
      if (sSelectCityManager == null) {
         sSelectCityManager = new SelectCityManager();
      }
      sSelectCityManager.checkDbUtil();
      return sSelectCityManager;
   }

   public void checkDbUtil() {
      if (db == null) {
         db = DBHelper.getInstance().getMainDbUtil();
      }
   }

   /**
    * 获取最近三条访问的城市
    *
    * @return 返回最近3个访问的城市
    */
   public List<TRegion> getRecentCityList() {
      List<TRegion> RecentList = new ArrayList<>(); //定义一个最近访问的城市集合
      try {
         // The newest three come first. Rows that don't resolve are deleted, so the result can
         // hold fewer than three cities. Any DbException, including one from a delete, makes the
         // method return null.
         List<SearchCityHistoryInfo> list = db.selector(SearchCityHistoryInfo.class).orderBy("FTime", true).limit(3).findAll();
          if(list!=null){
              for (int i = 0; i < list.size(); i++){//需要判断，历史搜索个数 不一致
                  TRegion TRegion = StaticDataHelper.getInstance().getCityByFID(list.get(i).getFID());
                  if (TRegion != null) {
                      RecentList.add(TRegion);
                  } else {
                      db.delete(list.get(i));
                  }
              }
          }
         return RecentList;
      } catch (DbException e) {
         e.printStackTrace();
      }
      return null;
   }


   /**
    * 保存或修改城市：访问 的 历史  最多保留3条
    *
    */
   public void saveOrUpdateSearchCity(int cityId) {
       // -1 means no city, and nothing is recorded.
       if(cityId == -1){
           return;
       }
      // This count runs the pruning read, so rows for unknown cities are removed before deciding
      // whether to evict.
      if (getRecentCityList() != null && getRecentCityList().size() >= 3) {
         try {
            if (db.selector(SearchCityHistoryInfo.class).where("FID", "==", cityId).findFirst() == null) {
               SearchCityHistoryInfo Info = db.selector(SearchCityHistoryInfo.class).orderBy("FTime", false).findFirst();//删除时间最早的一个
               // The oldest row is deleted by its id column.
               db.delete(db.selector(SearchCityHistoryInfo.class).where("id", "=", Info.getId()));
            }
         } catch (DbException e) {
            e.printStackTrace();
         }
      }

      try {
         SearchCityHistoryInfo info;
         //保存定位城市
         //如果该城市在最近列表中：修改其FTime 为当前时间，作为最新访问城市
         SearchCityHistoryInfo RecentCity = null;
         RecentCity = db.selector(SearchCityHistoryInfo.class).where("FID", "==", cityId).findFirst();
         // A city already in history keeps its one row and only gets the newest FTime.
         if (RecentCity != null) {
            RecentCity.setFTime(System.currentTimeMillis());
            db.saveOrUpdate(RecentCity);
         } else {//如果该城市不在库中  直接保存
            info = new SearchCityHistoryInfo();
            info.setFTime(System.currentTimeMillis());
            info.setFID(cityId);
            db.saveOrUpdate(info);
         }
      } catch (DbException e) {
         e.printStackTrace();
      }
   }
}
