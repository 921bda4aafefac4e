/*
 * xUtils table entity for one hot-search entry in t_SearchCarHot. It has only getters, so
 * instances are filled without setters, as the ORM does when it reads a row.
 */
package com.brivivo.app.cheok.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 热门搜索（hotSearch），在主库中缓存当天的列表
 */
@Table(name = "t_SearchCarHot")
public class SearchCarHotInfo {
    /**
     * 本地主键，服务端不返回
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "result")
    private String result;//热搜词
    @Column(name = "resultID")
    private int resultID;
    @Column(name = "type")
    private int type;//结果类型
    @Column(name = "brandName")
    private String brandName;
    @Column(name = "modelName")
    private String modelName;
    /**
     * brandID and modelID are Integer and may be null; resultID and type are int and read 0 when
     * absent.
     */
    @Column(name = "brandID")
    private Integer brandID;
    @Column(name = "modelID")
    private Integer modelID;

    public String getResult() {
        return result;
    }

    public int getResultID() {
        return resultID;
    }

    public int getType() {
        return type;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public Integer getBrandID() {
        return brandID;
    }

    public Integer getModelID() {
        return modelID;
    }
}
