/*
 * Callbacks that SearchBrandPresenter uses to show search hits and to deliver the chosen hit.
 */
package com.brivivo.app.cheok.common.select;

import com.brivivo.app.cheok.model.SearchResultInfo;

import java.util.List;

public interface SearchBrandView {
    public void notifyData(    List<SearchResultInfo> searchCarInfos);

    public void result(    SearchResultInfo searchResultInfo);
}
