/*
 * Holds four per-user counters: collected cars, price-drop warnings, subscribed car sources and
 * whether a purchase request was ever submitted. All four are ints with plain accessors. The
 * Javadoc gives 0 and 1 as the values of isHaveBuyCar, but no setter rejects other numbers.
 */
package com.brivivo.app.cheok.model.teleleads;

import com.meituan.robust.ChangeQuickRedirect;

public class MineCountModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 收藏车单数量
     */
    private int collectCarCount;
    /**
     * 降价预警数
     */
    private int depreciateCount;
    /**
     * CollectCarCount : 0
     * DepreciateCount : 0
     * SubscibeCount : 0
     */

    /**
     * 我的订阅车源个数
     */
    private int subscibeCount;
    /**
     * 是否提交过求购 0 ：没有 1：有过
     */
    private int isHaveBuyCar;

    public int getCollectCarCount() {
        return collectCarCount;
    }

    public void setCollectCarCount(int collectCarCount) {
        this.collectCarCount = collectCarCount;
    }

    public int getDepreciateCount() {
        return depreciateCount;
    }

    public void setDepreciateCount(int depreciateCount) {
        this.depreciateCount = depreciateCount;
    }

    /**
     * The subscibe spelling is shared by the field and both accessors, so renaming any of them
     * changes the bean property name.
     */
    public int getSubscibeCount() {
        return subscibeCount;
    }

    public void setSubscibeCount(int subscibeCount) {
        this.subscibeCount = subscibeCount;
    }

    public int getIsHaveBuyCar() {
        return isHaveBuyCar;
    }

    public void setIsHaveBuyCar(int isHaveBuyCar) {
        this.isHaveBuyCar = isHaveBuyCar;
    }
}
