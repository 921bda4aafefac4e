/*
 * Lets the user pick the branch of their bank. It reads province, city, bank code and business
 * type from the launching intent, requests "getBankBranch" and lists the returned names. Tapping a
 * row, or typing a name in the manual field and submitting, finishes with the name as the
 * "bank_branch" extra. The search row opens a search screen with the loaded names and forwards its
 * OK result unchanged. The response handler must be built before any request subscribes it, and
 * the intent values must be read before the request is made.
 */
package com.brivivo.app.cheok.serve.repayment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path opens this screen. intParams and stringParams declare which route parameters
 * arrive as int or String extras, which initDatas reads back.
 */
@Router(value = "service/car_loan/bindbk/bank_branch_support", intParams = {"province_id", "city_id", "type"}, stringParams = "bank_code")
public class BankBranchActivity extends BaseActivity {
	@BindView(R.id.view_title_bar)
	TitleBar mViewTitleBar;
	@BindView(R.id.bank_list)
	ListView mBankList;
	@BindView(R.id.layout_search_parent)
	LinearLayout mLayoutSearchParent;
	@BindView(R.id.btn_submit)
	Button mBtnSubmit;
    @BindView(R.id.bank_branch_layout)
    LinearLayout mBankBranchLayout;
    @BindView(R.id.bank_branch_et)
    ClearEditText mBankBranchEt;
    @BindView(R.id.base_load_view)
    BaseLoadingView baseLoadingView;

    private BankBranchAdapter mAdapter;

	// Built once in doResponse and subscribed again by every getData call, including retries from
	// the loading view.
	private SimpleSubScriber<HttpObject> mSimpleSubScriber;

	/* 开户城市 */
	private int mOpenCityId;
	// Holds -1 when the intent has no value; getData then leaves the parameter out of the request.
	private int mOpenProvinceId;
	/* 银行编码 */
	private String mBankCode;
	/* 银行卡/存折卡号 */
	private String mCardNo;
	/* 去搜索 */
	public static final int SEARCH_BANK_BRANCH = 0x11;
	 // 业务类型，作为 bizTypeNumber 提交
	private int bindType;

	@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_branch);
        ButterKnife.bind(this);
        mViewTitleBar.setTitleText(R.string.bank_branch_title);

        // getData subscribes mSimpleSubScriber and sends the intent values, so both doResponse and
        // initDatas have to run before it.
        doResponse();
        initDatas();
        // The adapter is set before the first request, so onNext always has a list to refresh.
        mAdapter = new BankBranchAdapter();
        mBankList.setAdapter(mAdapter);
        // A retry sends the same request again with the same subscriber.
        baseLoadingView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
    }

    @OnItemClick(R.id.bank_list)
    public void onItemClickListener(AdapterView<?> parent, View view, int position, long id){
        Intent intent = new Intent();
        // Returns the branch name at the tapped position with RESULT_OK.
        intent.putExtra("bank_branch", mAdapter.getItem(position));
        setResult(RESULT_OK, intent);
        this.finish();
    }

	@Override
	public void onResume() {
        super.onResume();
	}

	@OnClick({R.id.layout_search_parent, R.id.btn_submit})
	public void OnClickListener(View view){
		switch (view.getId()){
			case R.id.layout_search_parent:
                Bundle bundle=new Bundle();
                // Hands the currently loaded names to the search screen. The cast is there because
                // putStringArrayList takes an ArrayList.
                bundle.putStringArrayList("bank_branch_object", (ArrayList<String>) mAdapter.getListData());
				Routers.openForResult(this, Uri.parse("btcust://www.company.example/service/car_loan/bindbk/bank_branch_support/search"), SEARCH_BANK_BRANCH,bundle);
				overridePendingTransition(R.anim.slide_none,R.anim.slide_none);
                // The search row stays hidden while search is open; onActivityResult shows it
                // again if search ends without a result.
                view.setVisibility(View.GONE);
				break;
			case R.id.btn_submit:
				// Manual path: empty text shows a hint and keeps the screen open. Otherwise the
				// typed name is returned the same way as a tapped row.
				if(TextUtils.isEmpty(mBankBranchEt.getText().toString())){
					T.showShort(this,"请填写您银行卡的开户支行全称");
				}else {
					Intent intent = new Intent();
					intent.putExtra("bank_branch", mBankBranchEt.getText().toString());
					setResult(RESULT_OK, intent);
					this.finish();
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-OK result restores the layout. With 0 loaded branches the manual entry is shown;
		// with, for example, 5 branches the search row comes back.
		if(resultCode!=RESULT_OK){
			if(mAdapter.getCount()==0) {
                mBankBranchLayout.setVisibility(View.VISIBLE);
                mLayoutSearchParent.setVisibility(View.GONE);
            }else {
                mBankBranchLayout.setVisibility(View.GONE);
                mLayoutSearchParent.setVisibility(View.VISIBLE);
            }
		}else {
			// The search screen's own intent becomes this screen's result, so the caller receives
			// whatever extras search set.
			if(requestCode==SEARCH_BANK_BRANCH){
				setResult(RESULT_OK,data);
				this.finish();
			}
		}
	}

	private void initDatas(){
        // The -1 defaults mark ids as absent. The type defaults to 0.
        mOpenCityId = getIntent().getIntExtra("city_id", -1);
        mOpenProvinceId = getIntent().getIntExtra("province_id", -1);
        mBankCode = getIntent().getStringExtra("bank_code");
        bindType = getIntent().getIntExtra("type", 0);
    }

	private void getData(){
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getBankBranch");
        // bankCode is added whether or not the intent supplied one.
        requestObject.addParam("bankCode",mBankCode);
        if (mOpenProvinceId != -1) requestObject.addParam("provinceID", String.valueOf(mOpenProvinceId));
        if (mOpenCityId != -1) requestObject.addParam("cityID", String.valueOf(mOpenCityId));
        // Sent as text, so a type of 2 is sent as "2".
        requestObject.addParam("bizTypeNumber", bindType + "");
        RequestManager.getInstance().makeRequest(requestObject)
            .subscribe(mSimpleSubScriber);
	}

	private void doResponse(){
        mSimpleSubScriber = new SimpleSubScriber<HttpObject>() {
            @Override
            public void onNext(HttpObject httpObject) {
                if (httpObject.isSuccess()) {
                    List<String> bankBranchList = (List<String>) httpObject.getObject();
                    // A null or empty list counts as no branches. The loading view is finished,
                    // the manual entry field is shown and the search row is hidden.
                    if (bankBranchList==null||bankBranchList.size()==0) {
                        baseLoadingView.handleSuccess();
                        mBankBranchLayout.setVisibility(View.VISIBLE);
                        mLayoutSearchParent.setVisibility(View.GONE);
                    }else {
                        // For a non-empty list, the search row's visibility is left as it was.
                        mAdapter.refreshData(bankBranchList);
                        baseLoadingView.handleSuccess();
                        mBankBranchLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Network failures and other failures put the loading view in different
                    // states. In both cases the server message is shown as a toast.
                    if (httpObject.isNetworkError()) {
                        baseLoadingView.handleNetworkFailed();
                    } else {
                        baseLoadingView.handleRequestFailed();
                    }
                    T.showShort(BankBranchActivity.this, httpObject.getMessage());
                }
            }

            // Errors delivered here leave the loading view and layout as they are.
            @Override
            public void onError(Throwable e) {
            }
        };
    }
}
