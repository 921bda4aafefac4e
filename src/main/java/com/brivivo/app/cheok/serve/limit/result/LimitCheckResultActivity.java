/*
 * Screen that shows the admission-city result for one province and city and lets the user pick an
 * emission option and submit a correction. It is opened through the "service/limit_check/result"
 * route with int params province_id and city_id. initView builds a ResultPresenter from this
 * activity and its intent and starts the request. The presenter reports back through the
 * ResultView methods here: loading-view states, the result fields, the emission options for the
 * grid, progress dialogs and the error text. Clicks on the grid, submit and correction are
 * forwarded to the presenter, which reads the typed remark through getRemark.
 */
package com.brivivo.app.cheok.serve.limit.result;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.LimitEmissionModel;
import com.brivivo.app.cheok.model.LimitSearchCityModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * The route's two int params reach the presenter only through getIntent(), which is passed to it
 * in initView.
 */
@Router(value = "service/limit_check/result", intParams = {"province_id", "city_id"})
public class LimitCheckResultActivity extends BaseActivity implements ResultView {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.txt_area)
    TextView mTxtArea;
    @BindView(R.id.txt_discharge)
    TextView mTxtDischarge;
    @BindView(R.id.txt_office)
    TextView mTxtOffice;
    @BindView(R.id.txt_detail)
    TextView mTxtDetail;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;
    @BindView(R.id.grid_emission)
    GridView mGridEmission;
    @BindView(R.id.edit_reason)
    EditText mEditReason;
    @BindView(R.id.txt_number)
    TextView mTxtNumber;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.txt_err_title)
    TextView mTxtErrTitle;
    @BindView(R.id.txt_err_msg)
    TextView mTxtErrMsg;
    @BindView(R.id.txt_error_correction)
    TextView mTxtErrorCorrection;
    // Created in initView before the grid is wired, so the grid always has an adapter before any
    // emission data arrives.
    private EmissionAdapter mAdapter;
    // Gets this activity as its view, so it must exist before any retry, grid or button click
    // reaches it.
    private ResultPresenter mPresenter;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 3026, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_limit_check_result);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Reports the result view each time the screen resumes while the result block is visible,
        // on top of the report sent in showResultView.
        if (mLlResult.getVisibility() == View.VISIBLE) {
            ReportUtil.reportClick("s_limitmove_result");
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3028, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mViewTitleBar.setTitleText("准入城市查询");
        // The adapter must exist before handleEmissionAdapter, because that method attaches
        // mAdapter to the grid as it is.
        mAdapter = new EmissionAdapter();
        handleEmissionAdapter();
        // The presenter is built only after the grid is wired, so any emission data it delivers
        // finds an attached adapter.
        mPresenter = new ResultPresenter(this, getIntent());
        mPresenter.requestResultData();
        mBaseLoadView.setHintImage(R.drawable.default_browse_record);
        mBaseLoadView.setHintMessage("您所查的城市暂无数据哦~");
        // A retry tap repeats the same presenter request; no state is reset first.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3043, new Class[]{View.class}, Void.TYPE).isSupported) {
                    mPresenter.requestResultData();
                }
            }
        });
        mEditReason.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 3044, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Shows the current length against 60, for example 12 characters give "12/60";
                // this only displays the count and does not cut the text.
                mTxtNumber.setText(s.length() + "/60");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void handleEmissionAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3029, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mGridEmission.setAdapter(mAdapter);
        mGridEmission.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3045, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the tapped position goes to the presenter; changing the selection and
                // refreshing the grid are left to it.
                mPresenter.setSelectEmission(position);
            }
        });
    }

    // Builds the area label. A city ending in "市" has that character removed, for example "深圳市"
    // becomes "深圳". replace removes every copy of that character in the name, not only the last
    // one.
    public String handleAreaData(String province, String city) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{province, city}, this, changeQuickRedirect, false, 3030, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!TextUtils.isEmpty(city) && city.endsWith("市")) {
            city = city.replace("" + city.charAt(city.length() - 1), "");
        }
        // An empty province or one of the four listed names returns the province alone, for
        // example "上海"; otherwise "广东" and "深圳" give "广东 - 深圳".
        return TextUtils.isEmpty(province) || "北京".equals(province) || "天津".equals(province) || "上海".equals(province) || "重庆".equals(province) ? province : province + " - " + city;
    }

    @Override
    public void handleNoData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3031, new Class[0], Void.TYPE).isSupported) {
            mBaseLoadView.handleNoData();
        }
    }

    @Override
    public void showError(String s) {
        if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 3032, new Class[]{String.class}, Void.TYPE).isSupported) {
            T.showShort(this, s);
        }
    }

    @Override
    public void handleRequestFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3033, new Class[0], Void.TYPE).isSupported) {
            mBaseLoadView.handleRequestFailed();
        }
    }

    @Override
    public void showResultUI(LimitSearchCityModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 3034, new Class[]{LimitSearchCityModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model leaves the previous text in all four fields.
        if (model != null) {
            mTxtArea.setText(handleAreaData(model.getProvinceName(), model.getCityName()));
            mTxtDischarge.setText(model.getEmission());
            mTxtOffice.setText(model.getVehicleAdministration());
            mTxtDetail.setText(model.getEmissionDesc());
        }
    }

    @Override
    public void handleSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mBaseLoadView.handleSuccess();
    }

    @Override
    public void showResultView(boolean isResult) {
        if (PatchProxy.proxy(new Object[]{new Byte(isResult ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3036, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The result block and the error block are always shown one at a time, never both.
        mLlResult.setVisibility(isResult ? View.VISIBLE : View.GONE);
        mLlError.setVisibility(isResult ? View.GONE : View.VISIBLE);
        // Reports only when the result block became visible, so showing the error block sends
        // nothing.
        if (mLlResult.getVisibility() == View.VISIBLE) {
            ReportUtil.reportClick("s_limitmove_result");
        }
    }

    @Override
    public void setEmissionData(List<LimitEmissionModel> models) {
        if (PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 3037, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each new list is passed straight to the adapter, which replaces its reference and
        // redraws the grid.
        if (mAdapter == null) {
            handleEmissionAdapter();
        }
        mAdapter.notifyData(models);
    }

    @Override
    public void showProgress(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 3038, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DialogUtil.getInstance().showProgressDialog(this, message);
    }

    @Override
    public String getRemark() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3039, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the remark box text as it is; an empty box gives an empty string.
        return mEditReason.getText().toString();
    }

    @Override
    public void dismissProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DialogUtil.getInstance().dismiss();
    }

    @Override
    public void setErrorData(String emission) {
        if (PatchProxy.proxy(new Object[]{emission}, this, changeQuickRedirect, false, 3041, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unhides the error title and message, which can start hidden.
        mTxtErrTitle.setVisibility(View.VISIBLE);
        mTxtErrMsg.setVisibility(View.VISIBLE);
        // The remark is added after "；" only when it is not empty, for example emission "国五" and
        // remark "x" give "您的答案是：国五；x".
        mTxtErrMsg.setText("您的答案是：" + emission + (TextUtils.isEmpty(getRemark()) ? "" : "；" + getRemark()));
        // Changes the correction link's text after an answer has been given; its click still goes
        // to requestEmission.
        mTxtErrorCorrection.setText("我要修改");
    }

    @OnClick({R.id.btn_submit, R.id.txt_error_correction})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3042, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both bound ids go to the presenter: the submit button calls submit, and the correction
        // text calls requestEmission.
        switch (view.getId()) {
            case R.id.btn_submit:
                mPresenter.submit();
                break;
            case R.id.txt_error_correction:
                mPresenter.requestEmission();
                break;
        }
    }
}
