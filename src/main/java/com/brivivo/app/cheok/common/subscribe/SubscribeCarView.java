/*
 * Shows a centered subscription dialog that lists the current filter labels as removable chips and
 * collects a phone number, then sends a "subscribeCar" request built from those labels. The caller
 * adds labels with setScreenLabelModel, sets the callbacks and calls show(context), which inflates
 * the layout, wires every listener and draws the chips through setFlowLayoutData. Tapping a chip
 * runs resetFlowLayoutView, then removeLabel, which edits mScreenLabelModels and redraws, so the
 * list and the chips always match. Users who are not logged in must request an SMS code; its
 * countdown is driven by TimeCountUtil calling back into onTick and onFinish here, and dismiss
 * stops that timer with the dialog.
 */
package com.brivivo.app.cheok.common.subscribe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.TimeCountUtil;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.brivivo.app.cheok.model.LoginModel;
import com.brivivo.app.cheok.model.ScreenLabelModel;
import com.brivivo.app.cheok.model.UserInfoModel;
import com.brivivo.app.cheok.web.WebConstants;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.http.RequestManager;
import com.brivivo.app.commonlib.http.model.HttpObject;
import com.brivivo.app.commonlib.http.model.RequestObject;
import com.brivivo.app.commonlib.util.CheckMobileUtil;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;
import com.brivivo.app.commonlib.view.button.SwitchButton;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅信息弹窗
 */
public class SubscribeCarView implements TimeCountUtil.OnTimCountInterface {

    /**
     * Screen-type codes compared with ScreenLabelModel.getScreenType(), both to choose request
     * parameters on submit and to decide how a label is removed.
     */
    public static final int TYPE_MODEL = 0;
    public static final int TYPE_BRAND = 1;
    public static final int TYPE_PRICE = 2;
    public static final int TYPE_SCREEN_MODEL = 3;
    public static final int TYPE_SCREEN_CAR_TYPE = 4;
    public static final int TYPE_SCREEN_CAR_AGE = 5;
    public static final int TYPE_SCREEN_CAR_KM = 6;
    public static final int TYPE_SCREEN_LET = 7;
    public static final int TYPE_SCREEN_THEME = 8;
    public static final int TYPE_SCREEN_COLOR = 9;
    public static final int TYPE_SEARCH = 10;
    public static final int TYPE_SCREEN_CITY = 11;
    public static final int TYPE_GEARBOX = 12;
    public static final int TYPE_DISPLACEMENT = 13;

    /**
     * Sent as "autoMessage" and only ever 0 or 1; it follows the switch button and starts at 0
     * until the switch is first toggled.
     */
    private int isRemind = 0;
    /**
     * Read once in the constructor, so show, checkData and the submit handler all use the login
     * state from construction time, not a fresh one.
     */
    private boolean isLogin = false;
    private UserInfoManager mUserInfoManager = UserInfoManager.getInstance();
    private TextView mTxtTitle;
    private TimeCountUtil mTimeCount;
    private EditText mEtPhoneIsLogin; //已登录 手机号输入框
    private EditText mEtPhoneNoLogin; //未登录 手机号输入框
    private EditText mEtCodeNoLogin; //未登录 验证码输入框
    private FlowLayout mFlowLayout;
    private LinearLayout mLayoutPhoneIsLogin;
    private LinearLayout mLayoutPhoneNoLogin;
    private LinearLayout mLayoutCodeNoLogin;
    private LinearLayout mLayoutMsgRemind;
    private LinearLayout mLlAgree;
    private SwitchButton mSwitchBtn;
    private TextView mTxtSubMsg;
    private Button mBtnConfirm;
    private TextView mBtnCodeNoLogin;  //未登录验证码按钮
    private ImageView mBtnClose;
    private CheckBox mCheckAgree;
    private TextView mTxtAgree;

    /**
     * Null before show and again after dismiss.
     */
    private AlertDialog mAlertDialog;
    /**
     * Filter labels the user can subscribe to; setScreenLabelModel appends to it and removeLabel
     * takes items out, and it feeds both the chips and the request parameters.
     */
    private List<ScreenLabelModel> mScreenLabelModels = new ArrayList<>();

    private OnSubScribeCallBack mOnSubScribeCallBack;
    private OnRemoveLabelCallBack mOnRemoveLabelCallBack;
    private Context mContext;

    public SubscribeCarView() {
        this.isLogin = mUserInfoManager.isLogin();
    }

    public void setSubCallBack(OnSubScribeCallBack subCallBack) {
        this.mOnSubScribeCallBack = subCallBack;
    }

    public void setRemoveCallBack(OnRemoveLabelCallBack removeCallBack) {
        this.mOnRemoveLabelCallBack = removeCallBack;
    }

    /**
     * Must run before any other interaction, because it assigns mContext and every view field that
     * the other methods use.
     */
    public void show(Context context) {
        this.mContext = context;
        mAlertDialog = new AlertDialog.Builder(context).create();
        Window window = mAlertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.cube_transparency);
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_subscribe_view, null);
        mAlertDialog.show();
        mAlertDialog.setContentView(mView);
        mAlertDialog.setCanceledOnTouchOutside(false);
        // The dialog holds EditText inputs, so this flag is cleared to let them bring up the soft
        // keyboard.
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Back-key events with a repeat count of zero are consumed, so pressing back does not
        // close the dialog; together with the outside-touch setting, the close and confirm paths
        // are left as the ways out.
        mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK//监听按键
                        && event.getRepeatCount() == 0//防止一次按键发送多次请求
                        ;
            }
        });
        mAlertDialog.show();
        mBtnClose = (ImageView) mView.findViewById(R.id.btn_close);
        mTxtTitle = (TextView) mView.findViewById(R.id.txt_title);
        mFlowLayout = (FlowLayout) mView.findViewById(R.id.flow_layout);
        mEtPhoneIsLogin = (EditText) mView.findViewById(R.id.et_phone_is_login);
        mLayoutPhoneIsLogin = (LinearLayout) mView.findViewById(R.id.layout_phone_is_login);
        mEtPhoneNoLogin = (EditText) mView.findViewById(R.id.et_phone_no_login);
        mBtnCodeNoLogin = (TextView) mView.findViewById(R.id.btn_code_no_login);
        mLayoutPhoneNoLogin = (LinearLayout) mView.findViewById(R.id.layout_phone_no_login);
        mEtCodeNoLogin = (EditText) mView.findViewById(R.id.et_code_no_login);
        mLayoutCodeNoLogin = (LinearLayout) mView.findViewById(R.id.layout_code_no_login);
        mSwitchBtn = (SwitchButton) mView.findViewById(R.id.switch_btn);
        mLayoutMsgRemind = (LinearLayout) mView.findViewById(R.id.layout_msg_remind);
        mBtnConfirm = (Button) mView.findViewById(R.id.btn_confirm);
        mTxtSubMsg = (TextView) mView.findViewById(R.id.txt_sub_msg);
        mLlAgree = (LinearLayout) mView.findViewById(R.id.ll_agree);
        mCheckAgree = (CheckBox) mView.findViewById(R.id.check_agree);
        mTxtAgree = (TextView) mView.findViewById(R.id.txt_agreement);

        // Hidden for logged-in users, while checkData still reads mCheckAgree whatever this
        // visibility is.
        mLlAgree.setVisibility(UserInfoManager.getInstance().isLogin() ? View.GONE : View.VISIBLE);
        mTxtAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the registration agreement in the app's web page route, with its URL
                // passed as an encoded parameter.
                Routers.open(mContext, RouterPathBuilder.newInstance()
                        .setPath("btcust://www.brivivo.com/common/web")
                        .addEncodeParams("url", WebConstants.REG_AGREEMENT)
                        .build());
            }
        });

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller hears onClose before the dialog and the timer are torn down.
                if (mOnSubScribeCallBack != null) {
                    mOnSubScribeCallBack.onClose();
                }
                dismiss();
            }
        });

        //判断是否登陆
        if (isLogin) { //根据用户的登陆信息设置显示内容
            // A logged-in user gets a prefilled phone field that cannot be edited, and confirm is
            // usable at once; the field stays editable only if no mobile is stored.
            mLayoutPhoneIsLogin.setVisibility(View.VISIBLE);
            mLayoutPhoneNoLogin.setVisibility(View.GONE);
            mLayoutCodeNoLogin.setVisibility(View.GONE);

            UserInfoModel mUserInfo = mUserInfoManager.getUserInfoModel();
            if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getMobile())) {
                mEtPhoneIsLogin.setText(mUserInfo.getMobile());
                mEtPhoneIsLogin.setEnabled(false);
            }
            mBtnConfirm.setEnabled(true);
        } else {
            // A guest sees the phone and code inputs, and confirm starts disabled until the two
            // text watchers below enable it.
            mLayoutPhoneIsLogin.setVisibility(View.GONE);
            mLayoutPhoneNoLogin.setVisibility(View.VISIBLE);
            mLayoutCodeNoLogin.setVisibility(View.VISIBLE);
            mBtnConfirm.setEnabled(false);
        }
        // Draws the labels that were added before show; an earlier setScreenLabelModel call skips
        // drawing because the flow layout was still null.
        setFlowLayoutData();

        mBtnCodeNoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mEtPhoneNoLogin.getText().toString();
                // Sends whatever is typed; the watcher below keeps this button disabled unless the
                // text passes CheckMobileUtil.
                getIMCode(phone);
            }
        });

        mEtPhoneNoLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A valid number turns the code button on and red; confirm needs a code as well,
                // so typing a number with the code field empty still leaves confirm off.
                if (!TextUtils.isEmpty(s) && CheckMobileUtil.checkMobile(s.toString())) {
                    mBtnCodeNoLogin.setEnabled(true);
                    mBtnCodeNoLogin.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                    if (!TextUtils.isEmpty(mEtCodeNoLogin.getText().toString())) {
                        mBtnConfirm.setEnabled(true);
                    } else {
                        mBtnConfirm.setEnabled(false);
                    }
                } else {
                    mBtnCodeNoLogin.setEnabled(false);
                    mBtnCodeNoLogin.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                    mBtnConfirm.setEnabled(false);
                }
            }
        });

        mEtCodeNoLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks only that both fields are non-empty, not that the number is valid;
                // checkData repeats the full validation when confirm is pressed.
                if (!TextUtils.isEmpty(mEtPhoneNoLogin.getText().toString()) && !TextUtils.isEmpty(mEtCodeNoLogin.getText().toString())) {
                    mBtnConfirm.setEnabled(true);
                } else {
                    mBtnConfirm.setEnabled(false);
                }
            }
        });

        mSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Stores 1 when the switch is on and 0 when it is off, and swaps the hint text
                // shown under it.
                isRemind = isChecked ? 1 : 0;
                if (isChecked) {
                    mTxtSubMsg.setText(mContext.getString(R.string.subscribe_no_msg));
                } else {
                    mTxtSubMsg.setText(mContext.getString(R.string.subscribe_msg));
                }
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent and no progress dialog appears unless checkData passes; it shows
                // its own toast on failure.
                if (checkData()) {
                    DialogUtil.getInstance().showProgressDialog(mContext, "");
                    ReportUtil.reportClick("c_list_subscribe_submit");
                    RequestObject requestObject = new RequestObject();
                    requestObject.setAction("subscribeCar");

                    // Each label adds its own parameters to the one request, and a screen type
                    // with no case here adds nothing. Price and mileage bounds are multiplied by
                    // 10000 before sending, and an open end is left out: for a price label with
                    // min 5 and max 10 this sends minPrice 5*10000 and maxPrice 10*10000, while
                    // min 0 sends no minPrice and a max of 51 or more sends no maxPrice.
                    for (ScreenLabelModel mScreenLabelModel : mScreenLabelModels) {
                        switch (mScreenLabelModel.getScreenType()) {
                            case TYPE_MODEL: //车型
                                requestObject.addParam("modelID", String.valueOf(mScreenLabelModel.getId()));
                                break;
                            case TYPE_BRAND: //品牌
                                requestObject.addParam("brandID", String.valueOf(mScreenLabelModel.getId()));
                                break;
                            case TYPE_PRICE: //价格
                                if (mScreenLabelModel.getMinPrice() > 0) {
                                    requestObject.addParam("minPrice", mScreenLabelModel.getMinPrice() * 10000 + "");
                                }
                                if (mScreenLabelModel.getMaxPrice() < 51) {
                                    requestObject.addParam("maxPrice", mScreenLabelModel.getMaxPrice() * 10000 + "");
                                }
                                break;

                            case TYPE_SCREEN_CAR_TYPE: //车型
                                requestObject.addParam("carType", mScreenLabelModel.getId() + "");
                                break;

                            case TYPE_SCREEN_CAR_AGE: //车龄
                                // Car age is sent without scaling; a min of 0 or a max of 9 or
                                // more is left out as an open end.
                                if (mScreenLabelModel.getMinAge() > 0) {
                                    requestObject.addParam("minCarAge", mScreenLabelModel.getMinAge() + "");
                                }
                                if (mScreenLabelModel.getMaxAge() < 9) {
                                    requestObject.addParam("maxCarAge", mScreenLabelModel.getMaxAge() + "");
                                }
                                break;

                            case TYPE_SCREEN_CAR_KM: //公里数
                                // Same pattern as price: scaled by 10000, with a min of 0 and a
                                // max of 21 or more left out.
                                if (mScreenLabelModel.getMinKm() > 0) {
                                    requestObject.addParam("minKmNum", mScreenLabelModel.getMinKm() * 10000 + "");
                                }
                                if (mScreenLabelModel.getMaxKm() < 21) {
                                    requestObject.addParam("maxKmNum", mScreenLabelModel.getMaxKm() * 10000 + "");
                                }
                                break;

                            case TYPE_SEARCH: //搜索
                                requestObject.addParam("queryKey", mScreenLabelModel.getScreenName());
                                break;

                            case TYPE_SCREEN_LET: //排放标准
                                requestObject.addParam("emissionStandard", mScreenLabelModel.getId() + "");
                                break;

                            case TYPE_SCREEN_THEME: //车辆主题
                                requestObject.addParam("themeName", mScreenLabelModel.getScreenName());
                                break;

                            case TYPE_SCREEN_COLOR: //颜色
                                requestObject.addParam("carColorId", String.valueOf(mScreenLabelModel.getId()));
                                break;

                            case TYPE_SCREEN_CITY: //城市
                                // A province or city id of 0 or -1 is treated as unset and not
                                // sent.
                                if (mScreenLabelModel.getProvinceId() != 0 && mScreenLabelModel.getProvinceId() != -1) {
                                    requestObject.addParam("provinceID", mScreenLabelModel.getProvinceId() + "");
                                }
                                if (mScreenLabelModel.getCityId() != 0 && mScreenLabelModel.getCityId() != -1) {
                                    requestObject.addParam("cityID", mScreenLabelModel.getCityId() + "");
                                }
                                break;

                            case TYPE_GEARBOX: //变速箱
                                requestObject.addParam("gearbox", mScreenLabelModel.getId() + "");
                                break;

                            case TYPE_DISPLACEMENT: //排量范围
                                // Here -1 alone marks an unset bound, so a displacement of 0 is
                                // still sent.
                                if (mScreenLabelModel.getMinDisplacement() != -1) {
                                    requestObject.addParam("minDisplacement", mScreenLabelModel.getMinDisplacement() + "");
                                }
                                if (mScreenLabelModel.getMaxDisplacement() != -1) {
                                    requestObject.addParam("maxDisplacement", mScreenLabelModel.getMaxDisplacement() + "");
                                }
                                break;
                        }
                    }

                    // Guests send the typed code and number for the server to check; logged-in
                    // users send only the prefilled mobile.
                    if (!isLogin) {
                        requestObject.addParam("validationCode", mEtCodeNoLogin.getText().toString());
                        requestObject.addParam("mobile", mEtPhoneNoLogin.getText().toString());
                    } else {
                        requestObject.addParam("mobile", mEtPhoneIsLogin.getText().toString());
                    }
                    // Sent for both login states, after all label parameters.
                    requestObject.addParam("autoMessage", isRemind + "");

                    RequestManager.getInstance()
                            .makeRequest(requestObject)
                            .subscribe(new SimpleSubScriber<HttpObject>() {
                                @Override
                                public void onNext(HttpObject object) {
                                    // The progress dialog is closed first on every response. When
                                    // the response carries an object it is cast to LoginModel, and
                                    // its user fields and access token are saved, so a guest
                                    // subscription can also leave the user logged in.
                                    DialogUtil.getInstance().dismiss();
                                    if (object.getObject() != null) {
                                        LoginModel mLoginModel = (LoginModel) object.getObject();
                                        UserInfoModel mUserInfo = getUserInfo(mLoginModel);
                                        if (mUserInfo != null) {
                                            UserInfoManager.getInstance().saveUserInfo(mUserInfo);
                                            UserInfoManager.getInstance().saveAccessToken(mLoginModel.getAccessToken());
                                        }
                                    }
                                    // On success the caller is told, the notification prompt is
                                    // opened, and the dialog is dismissed, in that order; on
                                    // failure the dialog stays open and the server message is
                                    // shown as a toast.
                                    if (object.isSuccess()) {
                                        if (mOnSubScribeCallBack != null) {
                                            mOnSubScribeCallBack.onSuccess();
                                        }
                                        Routers.open(mContext, RouterPathBuilder.newInstance()
                                                .setPath("btcust://www.brivivo.com/common/notification/dialog")
                                                .addParams("title", "您没有开启APP消息提醒\n会错过订阅消息哦")
                                                .addParams("message", "订阅成功，有车源第一时间通知您")
                                                .build());
                                        dismiss();
                                    } else {
                                        T.showShort(mContext, object.getMessage());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request only closes the progress dialog, leaving
                                    // the form open for another try.
                                    DialogUtil.getInstance().dismiss();
                                }
                            });
                }
            }
        });
    }

    /**
     * Copies photo, mobile, member id and user id from the login response into a new
     * UserInfoModel; it always returns a new object, never null.
     */
    private UserInfoModel getUserInfo(LoginModel loginModel) {
        UserInfoModel mUserInfoModel = new UserInfoModel();
        mUserInfoModel.setPhoto(loginModel.getPhoto());
        mUserInfoModel.setMobile(loginModel.getMobile());
        mUserInfoModel.setMemberId(loginModel.getMemberId());
        mUserInfoModel.setUserId(loginModel.getUserId());
        return mUserInfoModel;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: agreement box
     * first, then the phone field for the current login state, then, for guests only, number
     * format and a non-empty code.
     */
    private boolean checkData() {
        if (!mCheckAgree.isChecked()) {
            T.showShort(mContext, "请接受服务条款");
            return false;
        }

        if (isLogin) {
            if (TextUtils.isEmpty(mEtPhoneIsLogin.getText().toString())) {
                T.showShort(mContext, "请输入手机号码");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(mEtPhoneNoLogin.getText().toString())) {
                T.showShort(mContext, "请输入手机号码");
                return false;
            } else if (!CheckMobileUtil.checkMobile(mEtPhoneNoLogin.getText().toString())) {
                T.showShort(mContext, "请输入正确的手机号码");
                return false;
            } else if (TextUtils.isEmpty(mEtCodeNoLogin.getText().toString())) {
                T.showShort(mContext, "请输入手机验证码");
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds every chip from mScreenLabelModels; it does nothing before show, because
     * mFlowLayout is still null then.
     */
    private void setFlowLayoutData() {
        if (mFlowLayout == null) {
            return;
        }
        if (mFlowLayout != null) {
            mFlowLayout.removeAllViews();
        }

        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set to
        // the icon's minimum size first or the delete icon would not appear. One drawable instance
        // is shared by all chips.
        Drawable mDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_delete);
        mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());

        int mLabelPadding = DensityUtils.dp2px(mContext, 10f);
        int mLabelMarginPadding = DensityUtils.dp2px(mContext, 5f);
        // An empty list leaves the flow layout cleared with no chips.
        if (mScreenLabelModels == null || mScreenLabelModels.isEmpty()) {
            return;
        }

        for (int i = 0; i < mScreenLabelModels.size(); i++) {
            TextView labelView = new TextView(mContext);
            labelView.setText(mScreenLabelModels.get(i).getScreenName());
            labelView.setPadding(mLabelPadding, mLabelMarginPadding, mLabelPadding, mLabelMarginPadding);
            labelView.setGravity(Gravity.CENTER);
            labelView.setSingleLine();
            labelView.setEllipsize(TextUtils.TruncateAt.END);
            labelView.setTextSize(12);
            labelView.setBackgroundResource(R.drawable.screen_label_bg);
            labelView.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
            labelView.setCompoundDrawables(null, null, mDrawable, null);
            labelView.setCompoundDrawablePadding(mLabelMarginPadding);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(mLabelMarginPadding, mLabelMarginPadding, mLabelMarginPadding, mLabelMarginPadding);
            mFlowLayout.addView(labelView, layoutParams);
            // Chips are rebuilt after every removal, so this captured index always matches the
            // label's current place in the list.
            final int labelPosition = i;
            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetFlowLayoutView(labelPosition);
                }
            });
        }
    }

    /**
     * Removal is refused while one label or fewer remains, so the last chip cannot be deleted. The
     * remove callback gets the model before it is taken out of the list.
     */
    private void resetFlowLayoutView(int labelPosition) {
        if (mScreenLabelModels == null || mScreenLabelModels.size() <= 1) {
            return;
        }
        if (labelPosition >= mScreenLabelModels.size()) return;

        if (mOnRemoveLabelCallBack != null) {
            mOnRemoveLabelCallBack.removeLabel(mScreenLabelModels.get(labelPosition));
        }

        removeLabelData(labelPosition);
        setFlowLayoutData();
    }

    private void removeLabelData(int labelPosition) {
        removeLabel(labelPosition);
    }

    /**
     * Public entry for removing by index; an empty list or an index past the end does nothing.
     * Every known type except brand removes just that one entry, and the chips are redrawn
     * afterwards.
     */
    public void removeLabel(int labelPosition) {
        if (mScreenLabelModels == null || mScreenLabelModels.isEmpty()) return;
        if (labelPosition >= mScreenLabelModels.size()) return;
        switch (mScreenLabelModels.get(labelPosition).getScreenType()) {
            case TYPE_MODEL: //车型
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_BRAND: //品牌
                // A brand label is removed only if checkBrandView allows it. When it is, every
                // model label is dropped along with it, after the brand so its index still holds.
                if (checkBrandView(labelPosition)) {
                    mScreenLabelModels.remove(labelPosition);
                    deleteOrUpdate(TYPE_MODEL);
                }
                break;
            case TYPE_PRICE: //价格
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_SCREEN_MODEL: //筛选车型
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_SCREEN_CAR_TYPE: //车型
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_SCREEN_CAR_AGE: //车龄
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_SCREEN_CAR_KM: //公里数
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_SCREEN_LET: //排放标准
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_SCREEN_THEME: //车辆主题
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_SCREEN_COLOR: //颜色
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_SEARCH: //搜索
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_SCREEN_CITY: //城市
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_GEARBOX: //变速箱
                mScreenLabelModels.remove(labelPosition);
                break;
            case TYPE_DISPLACEMENT: //排量
                mScreenLabelModels.remove(labelPosition);
                break;
        }
        setFlowLayoutData();
    }

    /**
     * With exactly two labels, a brand can go only if the other label is not a model. For [brand,
     * model] and position 0, the other index is 1, which holds a model, so this returns false;
     * otherwise removing the brand would also drop the model and leave the list empty. With three
     * or more labels it always allows removal.
     */
    private boolean checkBrandView(int position) {
        if (mScreenLabelModels.size() == 2) {
            int mTempPosition = position == 0 ? 1 : 0;
            return !(mScreenLabelModels.get(mTempPosition).getScreenType() == TYPE_MODEL);
        }
        return true;
    }


    /**
     * Collects every label whose screen type equals mType and then removes them together, which
     * avoids changing the list while the loop walks over it. The switch lists every type constant,
     * so any known type is handled the same way, and a value outside them removes nothing.
     */
    private void deleteOrUpdate(int mType) {
        List<ScreenLabelModel> tempModels = new ArrayList<>();
        for (ScreenLabelModel mScreenLabelModel : mScreenLabelModels) {
            switch (mType) {
                case TYPE_MODEL: //车型
                case TYPE_BRAND: //品牌
                case TYPE_PRICE: //价格
                case TYPE_SEARCH: //搜索
                case TYPE_SCREEN_MODEL: //筛选车型
                case TYPE_SCREEN_CAR_TYPE: //车型
                case TYPE_SCREEN_CAR_AGE: //车龄
                case TYPE_SCREEN_CAR_KM: //公里数
                case TYPE_SCREEN_LET: //排放标准
                case TYPE_SCREEN_THEME: //车辆主题
                case TYPE_SCREEN_COLOR: //颜色
                case TYPE_SCREEN_CITY: //城市
                case TYPE_GEARBOX: //变速箱
                case TYPE_DISPLACEMENT: //排量
                    if (mScreenLabelModel.getScreenType() == mType) {
                        tempModels.add(mScreenLabelModel);
                    }
                    break;
            }
        }
        mScreenLabelModels.removeAll(tempModels);
    }

    /**
     * Asks the server to send an SMS code to the given number with useType "8". Only a successful
     * reply starts the countdown; a failed reply shows the server message, and a request error is
     * just logged, which leaves the button as it was.
     */
    private void getIMCode(String phone) {
        RequestObject requestObject = new RequestObject();
        requestObject.setAction("getSmsCode");
        requestObject.addParam("mobile", phone);
        requestObject.addParam("useType", "8");
        RequestManager.getInstance()
                .makeRequest(requestObject)
                .subscribe(new SimpleSubScriber<HttpObject>() {
                    @Override
                    public void onNext(HttpObject object) {
                        if (object.isSuccess()) {
                            if (mTimeCount == null) {
                                // Created once and reused: 1*60*1000 gives a 60000 ms countdown
                                // with a tick every 1000 ms, and this view receives the ticks.
                                mTimeCount = new TimeCountUtil(1 * 60 * 1000, 1 * 1000);
                                mTimeCount.setOnTimCountInterface(SubscribeCarView.this);
                            }
                            mTimeCount.start();
                        } else {
                            T.showShort(mContext, object.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("SubScribeView get SMScode", e.toString());
                    }
                });
    }


    /**
     * Null checks let this run before show or twice. The timer is cancelled and cleared, so a
     * later code request builds a new one.
     */
    public void dismiss() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        if (mTimeCount != null) {
            try {
                mTimeCount.cancel();
                mTimeCount = null;
            } catch (Exception e) {
            }
        }
        mAlertDialog = null;
    }

    /**
     * Keeps the code button disabled and gray while counting down; the remaining time is divided
     * by 1000 with integer division, so 59400 ms shows as 59 seconds.
     */
    @Override
    public void onTick(long millisUnitFinished) {
        mBtnCodeNoLogin.setEnabled(false);
        mBtnCodeNoLogin.setText(String.valueOf(millisUnitFinished / 1000) + "s后重新获取");
        mBtnCodeNoLogin.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
    }

    /**
     * Re-enables the code button in red with retry text when the countdown ends, without checking
     * the phone field again.
     */
    @Override
    public void onFinish() {
        mBtnCodeNoLogin.setEnabled(true);
        mBtnCodeNoLogin.setText("重新获取");
        mBtnCodeNoLogin.setTextColor(ContextCompat.getColor(mContext, R.color.red));
    }


    /**
     * onSuccess fires only after the server reports success, before the dialog is dismissed;
     * onClose fires only from the close button, not after a successful submit.
     */
    public interface OnSubScribeCallBack {
        void onSuccess();

        void onClose();
    }

    /**
     * Called before the label leaves the list, which also happens when the brand check then keeps
     * it.
     */
    public interface OnRemoveLabelCallBack {
        void removeLabel(ScreenLabelModel mScreenLabelModel);
    }


    /**
     * Appends to the existing list rather than replacing it, so repeated calls add to the labels
     * already there; a null list is ignored. Chips are redrawn only if show has already run.
     */
    public void setScreenLabelModel(List<ScreenLabelModel> screenLabelModels) {
        if (screenLabelModels == null) return;
        mScreenLabelModels.addAll(screenLabelModels);
        setFlowLayoutData();
    }
}
