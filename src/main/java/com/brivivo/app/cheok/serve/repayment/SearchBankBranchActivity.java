/*
 * Lets the user choose a bank branch from the names passed in the bank_branch_object extra,
 * filtering them as they type, or enter a branch name by hand when nothing matches. Typed text is
 * debounced for 500 ms on the main thread and empty text is dropped. Each remaining text becomes a
 * search Flowable that the consumer subscribes to, and its result list decides whether the list or
 * the manual entry box is shown. A tapped row or a submitted manual name is returned under the
 * bank_branch key with RESULT_OK, while cancel and root_view close without setting a result.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.adapter.BankBranchAdapter;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.annotation.Router;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Makes the activity reachable through the router under this path.
 */
@Router(value = {"service/car_loan/bindbk/bank_branch_support/search"})
public class SearchBankBranchActivity extends BaseActivity {

  public static final String BANK_LIST_DATA = "BANK_LIST_DATA";
  public static ChangeQuickRedirect changeQuickRedirect;
  @BindView(R.id.et_search)
  ClearEditText mEtSearch;
  @BindView(R.id.bank_list)
  ListView mBankList;
  @BindView(R.id.layout_data)
  LinearLayout mLayoutData;
  @BindView(R.id.btn_submit)
  Button mBtnSubmit;
  @BindView(R.id.bank_branch_layout)
  LinearLayout mBankBranchLayout;
  @BindView(R.id.bank_branch_et)
  ClearEditText mBankBranchEt;
  private BankBranchAdapter mAdapter;
  // Full branch list from the intent; null when the extra is absent, in which case search emits
  // nothing.
  private List<String> mStringList;
  // Single list reused by every search: it is cleared and refilled, and the same instance is
  // handed to the adapter each time.
  private List<String> mList;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3299, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bank_branch_search);
    ButterKnife.bind(this);
    mStringList = getIntent().getStringArrayListExtra("bank_branch_object");
    mAdapter = new BankBranchAdapter();
    mBankList.setAdapter(mAdapter);
    // A burst of keystrokes, such as typing "nor" quickly, yields one search, run 500 ms after the
    // last change.
    RxTextView.textChanges(mEtSearch)
        .debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .filter(new Predicate<CharSequence>() {

          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public boolean test(@NonNull CharSequence text) throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3307, new Class[]{CharSequence.class}, Boolean.TYPE);
            if (result.isSupported) {
              return (Boolean) result.result;
            }
            // Dropping empty text means clearing the box leaves the previous results and layout on
            // screen.
            return !TextUtils.isEmpty(text);
          }
        })
        .map(new Function<CharSequence, Flowable<List<String>>>() {

          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public Flowable<List<String>> apply(@NonNull CharSequence charSequence) throws Exception {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 3306, new Class[]{CharSequence.class}, Flowable.class);
            if (result.isSupported) {
              return (Flowable<List<String>>) result.result;
            }
            // map only wraps the search in a Flowable; no filtering happens until the consumer
            // below subscribes to it.
            return search(charSequence.toString());
          }
        }).subscribe(new Consumer<Flowable<List<String>>>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void accept(@NonNull Flowable<List<String>> listFlowable) throws Exception {
        if (PatchProxy.proxy(new Object[]{listFlowable}, this, changeQuickRedirect, false, 3304, new Class[]{Flowable.class}, Void.TYPE).isSupported) {
          return;
        }
        listFlowable.subscribe(new SimpleSubScriber<List<String>>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(List<String> listStr) {
            if (PatchProxy.proxy(new Object[]{listStr}, this, changeQuickRedirect, false, 3305, new Class[]{List.class}, Void.TYPE).isSupported) {
              return;
            }
            // No matches hides the list and shows the manual branch entry; any match does the
            // reverse.
            if (listStr.size() == 0) {
              mBankList.setVisibility(View.GONE);
              mBankBranchLayout.setVisibility(View.VISIBLE);
            } else {
              mBankList.setVisibility(View.VISIBLE);
              mBankBranchLayout.setVisibility(View.GONE);
            }
            mAdapter.refreshData(listStr);
            // layout_data stays hidden until the first search result and remains visible
            // afterwards.
            mLayoutData.setVisibility(View.VISIBLE);
          }
        });
      }
    });
  }

  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3300, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onBackPressed();
    // Replaces the default back transition with slide_none for both the enter and the exit
    // animation.
    overridePendingTransition(R.anim.slide_none, R.anim.slide_none);
  }

  @OnItemClick(R.id.bank_list)
  public void OnItemClick(int position) {
    if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3301, new Class[]{int.class}, Void.TYPE).isSupported) {
      return;
    }
    Intent intent=new Intent();
    // Uses the same bank_branch key as the manual path, so the caller reads one extra either way.
    intent.putExtra("bank_branch",mAdapter.getItem(position));
    setResult(Activity.RESULT_OK,intent);
    finish();
    overridePendingTransition(R.anim.slide_none, R.anim.slide_none);
  }

  @OnClick({R.id.root_view, R.id.btn_cancel, R.id.btn_submit, R.id.layout_data})
  public void OnCliclListener(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3302, new Class[]{View.class}, Void.TYPE).isSupported) {
      return;
    }
    switch (view.getId()) {
      case R.id.btn_cancel:
      // Closing here never calls setResult, so the caller receives RESULT_CANCELED with no data.
      case R.id.root_view:
        finish();
        overridePendingTransition(R.anim.slide_none, R.anim.slide_none);
        break;
      case R.id.btn_submit:
        // An empty manual entry leaves the screen open with no result set.
        if (TextUtils.isEmpty(mBankBranchEt.getText().toString())) {
          T.showShort(this, "请填写您银行卡的开户支行全称");
          return;
        }
        Intent intent = new Intent();
        intent.putExtra("bank_branch", mBankBranchEt.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.slide_none, R.anim.slide_none);
        break;
    }
  }

  private Flowable<List<String>> search(final String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 3303, new Class[]{String.class}, Flowable.class);
    if (result.isSupported) {
      return (Flowable<List<String>>) result.result;
    }
    // Both subscribing and observing are set to the main thread, so the filtering loop and the UI
    // update in the consumer run there.
    return Flowable.create(new FlowableOnSubscribe<List<String>>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void subscribe(FlowableEmitter<List<String>> emitter) throws Exception {
        if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 3308, new Class[]{FlowableEmitter.class}, Void.TYPE).isSupported) {
          return;
        }
        // Returning without onNext or onComplete means the subscriber gets nothing, so the screen
        // keeps its current state.
        if (mStringList == null || mStringList.size() == 0) {
          return;
        }
        if (mList == null) {
          mList = new ArrayList<>();
        }
        mList.clear();
        for (int i = 0; i < mStringList.size(); i++) {
          String str = mStringList.get(i);
          // Case-insensitive substring match: a value of "road" keeps "North Road Branch" and
          // drops "Harbour Branch".
          if (str.toLowerCase().contains(value.toLowerCase())) {
            mList.add(str);
          }
        }
        emitter.onNext(mList);
        emitter.onComplete();
      }
    }, BackpressureStrategy.BUFFER)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread());
  }

}
