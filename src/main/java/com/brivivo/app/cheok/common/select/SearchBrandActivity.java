/*
 * Lets the user type a keyword, asks the server for matching brands and models, lists the hits,
 * and returns the tapped hit to the caller as result extras. Text changes are debounced and blank
 * input is dropped. Each remaining keyword becomes a "searchBrand" request, and its response
 * reaches SearchBrandPresenter only while it is still the newest request. The presenter parses the
 * response and calls back notifyData, and a tapped row goes through the presenter back to result.
 * ButterKnife.bind must run before initView, because initView attaches listeners to the bound
 * views.
 */
package com.brivivo.app.cheok.common.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.adapter.SearchBrandAdapter;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.model.SearchResultInfo;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.annotation.Router;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Router("common/select/search-brand-model")
public class SearchBrandActivity extends BaseActivity implements SearchBrandView {

    @BindView(R.id.et_search)
    ClearEditText mEtSearch;
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.list_brand_model)
    ListView mListBrandModel;
    private SearchBrandPresenter mSearchBrandPresenter;
    private SearchBrandAdapter mBrandAdapter;
    /**
     * Holds the request Flowable for the newest keyword, so responses from older Flowables compare
     * unequal in onNext and are dropped.
     */
    private Flowable<HttpObject> mLatestSearch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_brand);
        // Bound views stay null until this call, so the presenter and initView must come after it.
        ButterKnife.bind(this);
        mSearchBrandPresenter = new SearchBrandPresenter(this);
        initView();
    }

    private void initView() {
        // Debouncing waits for a 500 ms pause in typing, so typing "bmw" quickly sends one request
        // instead of three. Emitting on the main thread keeps the later list updates on the UI
        // thread.
        RxTextView.textChanges(mEtSearch)
                  .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                  .filter(new Predicate<CharSequence>() {
                      @Override
                      public boolean test(@NonNull CharSequence charSequence) throws Exception {
                          // Whitespace-only text never reaches the request step; the TextWatcher
                          // below clears the list for that case instead.
                          return !TextUtils.isEmpty(charSequence.toString().trim());
                      }
                  })
                  .map(new Function<CharSequence, Flowable<HttpObject>>() {
                      @Override
                      public Flowable<HttpObject> apply(    @NonNull CharSequence charSequence) throws Exception {
                          RequestObject rObject = new RequestObject();
                          rObject.setAction("searchBrand");
                          rObject.addParam("keyWord", charSequence.toString().trim());
                          // map only builds the request Flowable for the trimmed keyword; the
                          // consumer below subscribes to it.
                          return RequestManager.getInstance().makeRequest(rObject);
                      }
                  })
                  .subscribe(new Consumer<Flowable<HttpObject>>() {
                      @Override
                      public void accept(@NonNull final Flowable<HttpObject> httpObjectFlowable) throws Exception {
                          // Stored before subscribing, so a later keyword overwrites the field
                          // while this request is in flight, and the identity check in onNext then
                          // rejects this older response.
                          mLatestSearch = httpObjectFlowable;
                          httpObjectFlowable.subscribe(new SimpleSubScriber<HttpObject>() {
                              @Override
                              public void onNext(HttpObject httpObject) {
                                  // Only the most recent search may update the list.
                                  if (httpObjectFlowable != mLatestSearch) {
                                      return;
                                  }
                                  mSearchBrandPresenter.doResponse(httpObject);
                              }

                              @Override
                              public void onError(Throwable t) {
                                  // Errors are only logged, so the list keeps whatever it showed
                                  // before.
                                  L.e(t.toString());
                              }
                          });
                      }
                  });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(    CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(    CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(    Editable s) {
                // The debounced stream never emits blank text, so the list is cleared here. The
                // null check covers the case where no results have arrived yet, because the
                // adapter is created only on the first notifyData.
                if (TextUtils.isEmpty(s.toString().trim()) && mBrandAdapter != null)
                    mBrandAdapter.notifyData(null);
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(    TextView v, int actionId, KeyEvent event) {
                // The search key only dismisses the keyboard, since searching already happens as
                // the user types; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(mEtSearch);
                    return true;
                }
                return false;
            }
        });
        mListBrandModel.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(    AbsListView absListView, int i) {
                // Any scroll state change, including the start of a drag, hides the keyboard so
                // more rows become visible.
                hideKeyboard(mEtSearch);
            }

            @Override
            public void onScroll(    AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) (SearchBrandActivity.this
                .getSystemService(INPUT_METHOD_SERVICE));
        // HIDE_NOT_ALWAYS leaves the keyboard up only if it was forced open explicitly.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void notifyData(    List<SearchResultInfo> searchCarInfos) {
        // The adapter is created and attached on the first result set; later result sets reuse it.
        if (mBrandAdapter == null) {
            mBrandAdapter = new SearchBrandAdapter(searchCarInfos);
            mListBrandModel.setAdapter(mBrandAdapter);
        } else {
            mBrandAdapter.notifyData(searchCarInfos);
        }

    }

    @Override
    public void result(    SearchResultInfo searchResultInfo) {
        Intent data = new Intent();
        if (searchResultInfo != null) {
            // Missing ids are sent as 0 and missing names as null. When searchResultInfo is null,
            // the intent carries no extras.
            data.putExtra("brandId", searchResultInfo.getBrandId() != null ? searchResultInfo.getBrandId() : 0);
            data.putExtra("modelId", searchResultInfo.getModelId() != null ? searchResultInfo.getModelId() : 0);
            data.putExtra("brandName", searchResultInfo.getBrandName() != null ? searchResultInfo.getBrandName() : null);
            data.putExtra("modelName", searchResultInfo.getModelName() != null ? searchResultInfo.getModelName() : null);
        }
        // RESULT_OK is returned even when the intent has no extras.
        setResult(RESULT_OK, data);
        finish();

    }

    @OnItemClick(R.id.list_brand_model)
    public void onItemClick(    int position) {
        // Only the position is passed on; the presenter looks it up in its own last parsed list,
        // not in the adapter.
        mSearchBrandPresenter.onItemClick(position);
    }

    @OnClick(R.id.btn_cancel)
    public void onClickListener(    View v) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish to turn off the closing animation, for both the cancel path
        // and the result path.
        overridePendingTransition(0, 0);
    }
}
