/*
 * Turns search responses into the list shown by SearchBrandView and maps a tapped position back to
 * its hit. It keeps the last successful list so that both steps index the same data.
 */
package com.brivivo.app.cheok.common.select;

import com.brivivo.app.cheok.model.SearchResultInfo;
import com.brivivo.app.commonlib.http.model.HttpObject;

import java.util.List;

public class SearchBrandPresenter {
    private SearchBrandView mSearchBrandView;
    private List<SearchResultInfo> mSearchCarInfos;

    public SearchBrandPresenter(    SearchBrandView searchBrandView) {
        this.mSearchBrandView = searchBrandView;
    }

    public void doResponse(    HttpObject httpObject) {
        // A failed response leaves the cached list and the view unchanged.
        if (httpObject.isSuccess()) {
            // The response object is cast unchecked to a list of SearchResultInfo.
            mSearchCarInfos = (List<SearchResultInfo>) httpObject.getObject();
            mSearchBrandView.notifyData(mSearchCarInfos);
        }
    }

    public void onItemClick(    int position) {
        // The position is used directly against the cached list. That list is the one handed to
        // the view, so row order matches.
        if (mSearchCarInfos != null && !mSearchCarInfos.isEmpty()) {
            mSearchBrandView.result(mSearchCarInfos.get(position));
        }
    }
}
