/*
 * Shows a feedback form where the user picks one or more type labels, enters text and a mobile
 * number, then submits them. onCreate binds the views, creates the empty lists and calls
 * requestData; a successful response goes to initData, which builds one clickable label per
 * FeedbackModel. Each model's isSelected flag holds the selection state, and resetChoice rebuilds
 * mNames and mTypes from those flags before checks, submission and back handling. The submit
 * button is enabled only while a label is picked, the text is non-empty and the number has 11
 * characters. A successful submit turns the loading view into a thank-you screen and sets
 * isFinish.
 */
package com.brivivo.app.cheok.mine.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.ClearEditText;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.model.FeedbackModel;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.CheckMobileUtil;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.brivivo.timepick.lib.DensityUtil;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;
import java.util.List;

/**
 * Class function:意见反馈
 **/
@Router("mine/setting/feedback")
public class FeedbackActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_feedback)
    EditText etFeedBack;
    @BindView(R.id.view_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.fl_labels)
    FlowLayout mFlLabels;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.edit_mobile)
    ClearEditText mEditMobile;
    /**
     * Descriptions of the selected labels, kept at the same indexes as mTypes; both are rebuilt by
     * resetChoice and sent with the submission.
     */
    private List<String> mNames;
    private List<Integer> mTypes;
    /**
     * Models from the menu request, replaced in initData; their isSelected flags are the source
     * that mNames and mTypes are derived from.
     */
    private List<FeedbackModel> mFeedbackModels;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;
    /**
     * Set once a submission succeeds, so onBackPressed then finishes without the exit
     * confirmation.
     */
    private boolean isFinish;//提交成功标识

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
        initBasic();
        mTitleBar.setLeftActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // Loads the label menu; the flow layout stays empty until a successful response arrives.
        requestData();
    }

    private void initBasic() {
        mFeedbackModels = new ArrayList<>();
        mNames = new ArrayList<>();
        mTypes = new ArrayList<>();
    }

    /**
     * Function: 初始化视图
     */
    private void initView() {
        mTitleBar.setTitleText("意见反馈");
        // Shows the content state at once; requestData covers the wait with its own progress
        // dialog.
        mBaseLoadView.handleSuccess();
        // Both fields share one watcher, so editing either one rechecks whether submit can be
        // enabled.
        etFeedBack.addTextChangedListener(this);
        mEditMobile.addTextChangedListener(this);
    }

    /**
     * Function: 初始化数据
     */
    private void initData(List<FeedbackModel> mFeedbackModels) {
        // The label click handlers index into this field, so it must be replaced before the labels
        // are built.
        this.mFeedbackModels = mFeedbackModels;
        if (mFlLabels != null) {
            // Clears labels from an earlier load so that repeated loads do not duplicate them and
            // flow layout positions match model indexes.
            mFlLabels.removeAllViews();
        }
        for (int i = 0; i < mFeedbackModels.size(); i++) {
            initLabels(i);
        }
        // Prefills the mobile field with the stored user's number when one exists; this setText
        // also runs afterTextChanged.
        if (UserInfoManager.getInstance().getUserInfoModel().getMobile() != null) {
            mEditMobile.setText(UserInfoManager.getInstance().getUserInfoModel().getMobile());
        }
    }

    /**
     * Function: 初始化布局
     */
    private void initLabels(final int i) {
        // Each label is a styled TextView inserted at position i and starting unselected; its
        // click listener toggles the flag of model i.
        final TextView mLabel = new TextView(this);
        mLabel.setText(mFeedbackModels.get(i).getTypeDesc());
        mLabel.setPadding(DensityUtils.dp2px(this, 12), 0, DensityUtil.dip2px(this, 12), 0);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        mLabel.setTextColor(getResources().getColor(R.color.deep_black));
        mLabel.setBackgroundResource(R.drawable.bg_unselected_table);
        mLabel.setGravity(Gravity.CENTER);
        // Fixed 28dp height with wrap width; the margins give 15dp of spacing on the left and
        // below each label.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(this, 28));
        layoutParams.setMargins(DensityUtil.dip2px(this, 15), 0, 0, DensityUtil.dip2px(this, 15));
        mFlLabels.addView(mLabel, i, layoutParams);
        mLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of 1 means selected; any other value counts as unselected and becomes 1
                // here.
                if (mFeedbackModels.get(i).getIsSelected() == 1) {
                    mLabel.setTextColor(getResources().getColor(R.color.deep_black));//未选中状态
                    mLabel.setBackgroundResource(R.drawable.bg_unselected_table);//默认状态
                    mFeedbackModels.get(i).setIsSelected(0);
                } else {
                    mLabel.setTextColor(getResources().getColor(R.color.red));
                    mLabel.setBackgroundResource(R.drawable.bg_selected_table);
                    mFeedbackModels.get(i).setIsSelected(1);

                }
                // The item added here is discarded when resetChoice runs next and rebuilds both
                // lists from all flags, so the lists end in model order with no duplicates.
                if (1 == mFeedbackModels.get(i).getIsSelected()) {
                    mNames.add(mFeedbackModels.get(i).getTypeDesc());
                    mTypes.add(mFeedbackModels.get(i).getTypeValue());
                }
                resetChoice();
                // Same rule as afterTextChanged: at least one type, non-empty text and exactly 11
                // characters in the mobile field; the number's format is checked only on submit.
                if (mNames.size() > 0 && !etFeedBack.getText().toString().isEmpty() && mEditMobile.getText().toString().length() == 11) {
                    mBtnSubmit.setEnabled(true);
                } else {
                    mBtnSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the current length against 120; for example, 35 characters display as "35/120".
        tvSize.setText(etFeedBack.getText().toString().length() + "/120");
        // mNames is null only before initBasic has run.
        if (mNames != null && etFeedBack.getText().length() > 0 && !etFeedBack.getText().toString().isEmpty() && mEditMobile.getText().toString().length() == 11 && mNames.size() != 0) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }

    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        // The enabled state comes from the lighter checks, so checkWhetherNull repeats them with
        // the full mobile format check before submitting.
        if (view.getId() == R.id.btn_submit) {//提交
            if (checkWhetherNull()) {
                mBtnSubmit.setEnabled(true);
                submit();
            } else {
                // After a failed check the button stays disabled until a text change or a label
                // click meets the rule again.
                mBtnSubmit.setEnabled(false);
            }

        }
    }

    /**
     * Function: 判断提交数据是否为空
     */
    private boolean checkWhetherNull() {
        // Checks run in the order type, content, mobile, showing one toast for the first failure
        // and returning false.
        if (mNames == null || mNames.isEmpty()) {
            T.showShort(this, "请选择类型");
            return false;
        }
        // Rebuilds the lists from the flags so that submit sends the current selection.
        resetChoice();
        if (etFeedBack.getText().toString().length() < 1) {
            T.showShort(this, "请输入意见内容");
            return false;
        }
        if (TextUtils.isEmpty(mEditMobile.getText().toString())) {
            T.showShort(this, "请输入手机号码");
            return false;
        } else if (mEditMobile.getText().toString().length() == 11 && CheckMobileUtil.checkMobile(mEditMobile.getText().toString())) {
            return true;
        } else {
            T.showShort(this, "请输入正确手机号码");
            return false;
        }
    }

    /**
     * Clears and refills both lists from the isSelected flags, keeping names and types at matching
     * indexes; with no models both lists end empty.
     */
    private void resetChoice() {
        mNames.clear();
        mTypes.clear();
        for (int i = 0; i < mFeedbackModels.size(); i++) {
            if (1 == mFeedbackModels.get(i).getIsSelected()) {
                mNames.add(mFeedbackModels.get(i).getTypeDesc());
                mTypes.add(mFeedbackModels.get(i).getTypeValue());
            }
        }
    }

    /**
     * Function: 请求数据
     */
    private void requestData() {
        // The progress dialog is dismissed in both onNext and onError.
        DialogUtil.getInstance().showProgressDialog(this, "");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("feedbackMenu");
        RequestManager.getInstance().makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        DialogUtil.getInstance().dismiss();
                        if (httpObject.isSuccess()) {
                            // On success the response object is used as the FeedbackModel list
                            // that builds the labels; a failed response only toasts its message
                            // and leaves the labels empty.
                            initData((List<FeedbackModel>) httpObject.getObject());
                        } else {
                            T.showShort(FeedbackActivity.this, httpObject.getMessage());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.getInstance().dismiss();
                        // On a network error the loading view switches to a retry state; tapping
                        // retry restores the content state and requests again.
                        mBaseLoadView.handleCustom();
                        mBaseLoadView.setHintMessage("加载失败，请重试");
                        mBaseLoadView.setClickText("重试");
                        mBaseLoadView.setCustomRetryListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mBaseLoadView.handleSuccess();
                                requestData();
                            }
                        });
                    }
                });
    }

    /**
     * Function: 提交数据
     */
    private void submit() {
        DialogUtil.getInstance().showProgressDialog(this, "");
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("submitSuggestion");
        // Sends the content, the parallel name and type lists, and the mobile text as separate
        // params.
        requestObject.addParam("feedBackContent", etFeedBack.getText().toString());
        requestObject.addParam("feedBackTypeNames", mNames);
        requestObject.addParam("feedBackTypes", mTypes);
        requestObject.addParam("mobile", mEditMobile.getText().toString());
        RequestManager.getInstance().makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject httpObject) {
                        DialogUtil.getInstance().dismiss();
                        if (httpObject.isSuccess()) {
                            // Success reuses the loading view as a thank-you screen whose button
                            // opens the main page route with a KEY_TASK_MODE param and then closes
                            // this activity.
                            mBaseLoadView.handleCustom();
                            mBaseLoadView.setHintImage(R.drawable.ic_bill_repay_no_data);
                            mBaseLoadView.setHintMessage("感谢您提出的宝贵意见我们会尽快回复您");
                            mBaseLoadView.setClickText("返回首页");
                            mBaseLoadView.setCustomRetryListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Routers.open(getBaseContext(), RouterPathBuilder.newInstance()
                                            .setPath("app://www.app.example/index/main")
                                            .addParams(Routers.KEY_TASK_MODE, 3).build());
                                    finish();
                                }
                            });
                            isFinish = true;
                        } else {
                            T.showShort(FeedbackActivity.this, httpObject.getMessage());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only dismisses the dialog; the form keeps its input, so the
                        // user can tap submit again.
                        DialogUtil.getInstance().dismiss();

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Rebuilds mNames from the flags so the emptiness check reflects the labels actually
        // selected.
        resetChoice();
        // With no text, no number and no label picked, the activity closes without asking.
        if (TextUtils.isEmpty(etFeedBack.getText().toString()) && TextUtils.isEmpty(mEditMobile.getText().toString()) && mNames.size() == 0) {
            finish();
            return;
        }
        // After a successful submit the activity closes directly; otherwise entered input leads to
        // the confirmation dialog.
        if (isFinish) {
            finish();
        } else {
            if (TextUtils.isEmpty(etFeedBack.getText().toString()) && TextUtils.isEmpty(mEditMobile.getText().toString()) && mNames == null) {
                finish();
            } else {
                showASDialog();
            }
        }


    }

    /**
     * Function: 退出确认弹框
     */
    private void showASDialog() {
        // The first button closes the dialog and quits; the second only closes the dialog and
        // keeps the form.
        AikaHintUtil.getInstance().showAS1(
                this,
                "您还有未提交的反馈，确认退出吗？",
                "退出",
                "继续填写",
                new AikaDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(AikaDialogInterface adi) {
                        adi.dismiss();
                        finish();

                    }
                },
                new AikaDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(AikaDialogInterface adi) {
                        adi.dismiss();

                    }
                }
        );

    }
}
