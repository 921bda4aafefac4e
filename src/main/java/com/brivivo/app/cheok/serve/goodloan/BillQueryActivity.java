/*
 * Runs a bill lookup screen that shows the user's stored mobile number and takes a name, an
 * identity card number and an SMS code. A TextWatcher gates the controls: the code link needs a
 * name and a card number of 15 or more characters, and the query button also needs a code of 4 or
 * more characters. Both requests go through RequestManager to one shared subscriber made in
 * start(), which dispatches on the reply's action. An SMS code reply starts a 60-second countdown
 * that drives onTick and onFinish. A query reply with results opens a web page built from the
 * inputs and closes this screen.
 */
package com.brivivo.app.cheok.serve.goodloan;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.RegexUtils;
import com.brivivo.app.cheok.common.util.TimeCountUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.GsonUtil;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * Registers the screen with ActivityRouter under this path so it can be opened by route.
 */
@Router("service/easy_loan/bill_check")
public class BillQueryActivity extends BaseActivity implements TextWatcher, TimeCountUtil.OnTimCountInterface {

    /**
     * Read-only display whose text is the phone sent with both requests and placed in the result
     * URL.
     */
    @BindView(R.id.txt_phone)
    TextView tvPhone;
    @BindView(R.id.txt_good_name)
    EditText tvName;
    /**
     * Holds the identity card number: onClick checks it with RegexUtils.checkIdCard, and getQuery
     * sends it as idCard.
     */
    @BindView(R.id.txt_good_carid)
    EditText tvCarID;
    @BindView(R.id.txt_good_cod)
    EditText tvCode;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.view_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.txt_get_valid_code)
    TextView tvGetValidCode;

    /**
     * Created on the first successful SMS code reply and reused for later ones.
     */
    private TimeCountUtil mTimeCount;
    /**
     * Set to this activity in onCreate and used as the context for toasts and as the countdown
     * callback.
     */
    private Activity mActivity;
    /**
     * A single subscriber serves both requests, and onNext tells them apart by the reply's action.
     */
    private SimpleSubScriber<HttpObject> mSimpleSubScriber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, the redirected code has run and the rest
        // of onCreate is skipped, including layout and binding.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2778, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_query);
        // Binding must come after setContentView so the ids resolve, and before initview, which
        // uses the bound views.
        ButterKnife.bind(this);

        mActivity = this;
        initview();
    }

    private void initview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTitleBar.setTitleText("账单查询");
        tvPhone.setText(UserInfoManager.getInstance().getUserInfoModel().getMobile());
        // Both controls start disabled, and afterTextChanged enables them once the inputs qualify.
        btnQuery.setEnabled(false);
        // All three fields share one watcher, so editing any of them re-evaluates every condition.
        tvName.addTextChangedListener(this);
        tvCarID.addTextChangedListener(this);
        tvCode.addTextChangedListener(this);
        tvGetValidCode.setEnabled(false);
        // Creates the subscriber here so it exists before any click can send a request.
        start();
    }
    @OnClick({R.id.txt_get_valid_code, R.id.btn_query})
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2780, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_get_valid_code:
                getSMSCode();
                break;
            case R.id.btn_query:
                // The card number is checked only at query time; if the check fails, a toast asks
                // for a valid ID number and no request is sent.
                if (RegexUtils.checkIdCard(tvCarID.getText().toString())) getQuery();
                else T.showShort(mActivity, "请输入正确的身份证号");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 2781, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: a name and a 14-character card number keep both controls off. With 18
        // characters the code link turns on, and the query button also needs a code of at least 4
        // characters.
        if (TextUtils.isEmpty(tvName.getText().toString()) || tvCarID.getText().toString().length() < 15) {
            tvGetValidCode.setEnabled(false);
            btnQuery.setEnabled(false);
        } else {
            tvGetValidCode.setEnabled(true);
            if (TextUtils.isEmpty(tvCode.getText().toString()) || tvCode.getText().toString().length() < 4) {
                btnQuery.setEnabled(false);
            } else {
                btnQuery.setEnabled(true);
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 2782, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Disabling on every tick matters because afterTextChanged can re-enable the link while
        // the countdown runs.
        tvGetValidCode.setEnabled(false);
        // Whole seconds left fill the waiting_to_retry format; for example, 59400 ms shows 59.
        tvGetValidCode.setText(String.format(getResources().getString(R.string.waiting_to_retry), String.valueOf(millisUntilFinished / 1000)));
        tvGetValidCode.setTextColor(getResources().getColor(R.color.gray));
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the countdown ends, the link is re-enabled with resend text and the active colour,
        // whatever the input fields hold.
        tvGetValidCode.setText(R.string.resend);
        tvGetValidCode.setEnabled(true);
        tvGetValidCode.setTextColor(getResources().getColor(R.color.btn_red_able_normal));
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSimpleSubScriber = new SimpleSubScriber<HttpObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 2788, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The error is logged, the progress dialog is dismissed and a short message is shown.
                L.e(e.toString());
                DialogUtil.getInstance().dismiss();
                T.showShort(mActivity, "网络异常，请稍后重试");
            }

            @Override
            public void onNext(HttpObject object) {
                if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 2787, new Class[]{HttpObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                DialogUtil.getInstance().dismiss();
                // Requests here set the action to getSmsCode or queryGoodLoan; any other value
                // matches no case and nothing happens.
                switch (object.getAction()) {
                    case "getSmsCode": {
                        if (object.isSuccess()) {
                            // The timer is built once, 60 s long in 1 s steps, with this activity
                            // as its callback; later successes restart the same instance.
                            if (mTimeCount == null) {
                                mTimeCount = new TimeCountUtil(1000L * 60, 1000L);
                                mTimeCount.setOnTimCountInterface(((TimeCountUtil.OnTimCountInterface) mActivity));
                            }
                            mTimeCount.start();

                        } else {
                            T.showShort(mActivity, object.getMessage());
                        }
                        break;
                    }
                    case "queryGoodLoan": {
                        if (object.isSuccess()) {
                            // The payload is treated as a list, and null or empty means no
                            // matching bill.
                            ArrayList arrayList = (ArrayList) object.getObject();
                            if (arrayList != null && !arrayList.isEmpty()) {
                                // The route's url carries the name (URI-encoded), card number,
                                // phone and the whole reply as JSON, and finish() then removes
                                // this screen from the back stack.
                                Routers.open(BillQueryActivity.this, RouterPathBuilder.newInstance().setPath("app://www.app.example/common/web").addEncodeParams("url", WebConstants.GOOD_AFFIRM_BILL + "?custom_name=" + Uri.encode(tvName.getText().toString()) + "&id_card=" + tvCarID.getText().toString() + "&phone=" + tvPhone.getText().toString() + "&params=" + GsonUtil.Object2Json2(object)).build());
                                finish();
                            } else {
                                // With no results, a one-button dialog appears that only dismisses
                                // itself, so the inputs stay filled for another try.
                                AikaHintUtil.getInstance().showAS3(BillQueryActivity.this, "没有查询到匹配的账单信息", "确定", new AikaDialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onClick(AikaDialogInterface adi) {
                                        if (PatchProxy.proxy(new Object[]{adi}, this, changeQuickRedirect, false, 2789, new Class[]{AikaDialogInterface.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        adi.dismiss();
                                    }
                                });
                            }
                        } else {
                            T.showShort(mActivity, object.getMessage());
                        }
                        break;
                    }
                }
            }
        };
    }

    private void getSMSCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The subscriber dismisses this progress dialog in onNext or onError.
        DialogUtil.getInstance().showProgressDialog(BillQueryActivity.this, "验证码获取中");

        RequestObject object = new RequestObject();
        object.setAction("getSmsCode");
        object.addParam("mobile", tvPhone.getText().toString());
        object.addParam("useType", "9");
        // Uses mSimpleSubScriber, which start() must already have assigned; the getSmsCode action
        // sends the reply to the countdown branch.
        RequestManager.getInstance().makeRequest(object)
                .subscribe(mSimpleSubScriber);
    }

    private void getQuery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2786, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DialogUtil.getInstance().showProgressDialog(BillQueryActivity.this, "查询中");

        RequestObject object = new RequestObject();
        object.setAction("queryGoodLoan");
        object.addParam("phone", tvPhone.getText().toString());
        object.addParam("customName", tvName.getText().toString());
        object.addParam("idCard", tvCarID.getText().toString());
        // All four values are sent as typed; only the card number was format-checked, in onClick.
        object.addParam("validationCode", tvCode.getText().toString());
        RequestManager.getInstance().makeRequest(object)
                .subscribe(mSimpleSubScriber);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
