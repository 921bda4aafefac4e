/*
 * Callback through which the adapter reports the row position of a tapped delete checkbox.
 */
package com.brivivo.app.cheok.mine.collect;

public interface IChooseCollect {
    void onChooseCollectClick(int i);
}
