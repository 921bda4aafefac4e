/*
 * xUtils entity for rows of t_VehicleViolationCity, each tying a plate prefix to two required
 * input lengths; only the province prefix is writable and the two lengths readable here.
 */
package com.brivivo.app.cheok.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 违章查询规则（getSystemBreakRules），存于静态库：按车牌前缀给出需要输入的车架号、发动机号位数，
 * 位数为 0 表示不需要输入
 */
@Table(name = "t_VehicleViolationCity")
public class VehicleViolationCityModel {
    /**
     * autoGen is false, so id must be assigned before a save.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "provinceName")
    private String provinceName;
    @Column(name = "provincePrefix")
    private String provincePrefix;//省份简称，如"浙"
    @Column(name = "carNumberPrefix")
    private String carNumberPrefix;//车牌前缀，如"浙A"
    /**
     * Both lengths are int with no check, so a row never loaded from data also reads 0 here.
     */
    @Column(name = "carCodeLen")
    private int carCodeLen;//车架号位数
    @Column(name = "carEngineLen")
    private int carEngineLen;//发动机号位数
    @Column(name = "isDelete")
    private int isDelete;

    public String getProvincePrefix() {
        return provincePrefix;
    }

    public void setProvincePrefix(String provincePrefix) {
        this.provincePrefix = provincePrefix;
    }

    public int getCarCodeLen() {
        return carCodeLen;
    }

    public int getCarEngineLen() {
        return carEngineLen;
    }
}
