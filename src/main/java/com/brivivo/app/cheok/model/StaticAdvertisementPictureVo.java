/*
 * xUtils entity for rows of t_StaticAdvertisementPicture; it has no accessors, so its fields are
 * reached only through the ORM.
 */
package com.brivivo.app.cheok.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 静态广告图片（getSystemAdvertList），存于静态库，按广告位 location 查询
 */
@Table(name = "t_StaticAdvertisementPicture")
public class StaticAdvertisementPictureVo {
    /**
     * autoGen is false, so id must be set before saving.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "location")
    private String location;//广告位
    @Column(name = "appType")
    private int appType;//适用端，0 或 2 时在本应用显示
    @Column(name = "sort")
    private int sort;
    @Column(name = "isDelete")
    private int isDelete;
}
