/*
 * xUtils entity for one row of t_SearchCityHistory: a generated row id plus FID and FTime.
 */
package com.brivivo.app.cheok.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 最近访问的城市，存于主库，按 FTime 保留最近3条
 */
@Table(name = "t_SearchCityHistory")
public class SearchCityHistoryInfo {
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    /**
     * FID is a separate column from the generated key id, so the same FID may appear in several
     * rows unless callers remove duplicates.
     */
    @Column(name = "FID")
    private int FID;//城市ID（TRegion.FServerID）
    @Column(name = "FTime")
    private long FTime;//访问时间

    public int getId() {
        return id;
    }

    public int getFID() {
        return FID;
    }

    public void setFID(int FID) {
        this.FID = FID;
    }

    public void setFTime(long FTime) {
        this.FTime = FTime;
    }
}
