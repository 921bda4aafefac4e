/*
 * Maps one row of the t_PathConfig table through xUtils column annotations, holding a path string
 * with integer flags, a minimum version and a modification timestamp. Plain getters and setters
 * carry the raw column values. hasVisitorPermis and isWebPage turn two of those integer columns
 * into booleans by comparing them with 1.
 */
package com.brivivo.app.cheok.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "t_PathConfig")
public class TPathConfig {
    /**
     * The id is the primary key but autoGen is false, so the value is taken as the caller sets it,
     * or 0 if never set.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;
    @Column(name = "path")
    private String path;
    @Column(name = "runway")
    private int runway;
    @Column(name = "minSupportVersion")
    private int minSupportVersion;
    @Column(name = "isDelete")
    private int isDelete;
    @Column(name = "hasVisitorPermis")
    private int hasVisitorPermis;
    @Column(name = "lastModifyTime")
    private long lastModifyTime;

    public int getHasVisitorPermis() {
        return hasVisitorPermis;
    }

    public void setHasVisitorPermis(int hasVisitorPermis) {
        this.hasVisitorPermis = hasVisitorPermis;
    }

    /**
     * True only for exactly 1; 0, 2 or a negative stored value all read as false.
     */
    public boolean hasVisitorPermis() {
        return this.hasVisitorPermis == 1;
    }

    /**
     * Reads the runway column as a flag: runway 1 gives true, and every other value gives false.
     */
    public boolean isWebPage() {
        return this.runway == 1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getRunway() {
        return runway;
    }

    public void setRunway(int runway) {
        this.runway = runway;
    }

    public int getMinSupportVersion() {
        return minSupportVersion;
    }

    public void setMinSupportVersion(int minSupportVersion) {
        this.minSupportVersion = minSupportVersion;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
