package com.brivivo.app.cheok.mine.reduceprice;

/**
 * 降价预警列表界面View
 */
public interface ReducePriceWarningView {
}
