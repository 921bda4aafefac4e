/*
 * Runs the phone-number login screen opened through the router path "login". The screen reads the
 * phone and code fields and enables its buttons from their lengths. It passes every bound click,
 * as a view id, to a LoginPresenter, and the presenter answers through the LoginView methods:
 * countdown ticks, dialogs, errors and the final startAndFinish. Views must be bound in onCreate
 * before initView touches them. initData then stores the intent's target path and "mine" flag,
 * which only startAndFinish reads to choose where to go after login.
 */
package com.brivivo.app.cheok.login.entry;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.CarBrowseInfoManager;
import com.brivivo.app.cheok.common.util.DialogUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.KeyBoardUtils;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Declares the route and the two extras it carries; initData reads them back with these exact
 * keys, so renaming a key here without changing initData makes the value silently fall back to its
 * default.
 */
@Router(value = {"login"}, stringParams = {"target_path"}, booleanParams = {"needGoMine"})
public class LoginActivity extends BaseActivity implements TextWatcher,LoginView {

    // Each PatchProxy.proxy call below receives this field; when the returned result reports
    // isSupported, the method returns at once (with the proxied result for getters) and skips its
    // own body.
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.view_title_bar)
    TitleBar viewTitleBar;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_valid_code)
    EditText editValidCode;
    @BindView(R.id.txt_get_valid_code)
    TextView txtGetValidCode;
    @BindView(R.id.txt_get_voice_code)
    TextView txtGetVoiceCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.check_agree)
    CheckBox checkAgree;
    @BindView(R.id.txt_agreement)
    TextView txtAgreement;
    @BindView(R.id.ll_voice_code)
    LinearLayout llVoiceCode;
    //是否需要跳转到我的界面
    private boolean isNeedGoMineFragment = false;
    // Built in initView with this activity as its view; it is the only receiver of click ids and
    // drives every LoginView callback.
    private LoginPresenter mPresenter;

    // Shared instance from DialogUtil.getInstance(); the confirm, progress and dismiss methods all
    // go through it, so dismiss closes whatever dialog it is holding.
    private DialogUtil dialogUtil;
    //跳转路径
    private String targetPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1976, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must precede initView, which dereferences viewTitleBar, editPhone and editValidCode;
        // calling initView first would hit null fields.
        ButterKnife.bind(this);
        initView();
        // Runs after the presenter has started, so anything start() does cannot see targetPath
        // yet; only startAndFinish reads the extras.
        initData();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1977, new Class[0], void.class).isSupported) {
            return;
        }
        // Defaults to false when the extra is absent.
        isNeedGoMineFragment = getIntent().getBooleanExtra("needGoMine",false);
        // getStringExtra can return null and replace the "" initial value; every later use goes
        // through TextUtils.isEmpty, which treats null as empty.
        targetPath = getIntent().getStringExtra("target_path");
        // Strips one leading slash so that appending to the router prefix, which already ends in
        // "/", gives a single slash: "/car/detail" becomes "car/detail", while "//a" only becomes
        // "/a".
        if(!TextUtils.isEmpty(targetPath) && targetPath.startsWith("/")){
            targetPath = targetPath.substring(1);
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1978, new Class[0], void.class).isSupported) {
            return;
        }
        dialogUtil = DialogUtil.getInstance();
        mPresenter = new LoginPresenter(this);
        mPresenter.start();
        viewTitleBar.setRightActionsVisible(true);
        // Inflated with no parent, so the title bar's addMenuActionView decides its layout; the
        // text view becomes a "close" action.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_titlebar_right, null);
        textView.setText(R.string.close);
        viewTitleBar.addMenuActionView(textView, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1994, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Goes through the overridden finish below, so the close action also plays the
                // exit animation.
                finish();
            }
        });
        // Both fields share one watcher, so an edit in either one re-runs the full enable check in
        // afterTextChanged.
        editPhone.addTextChangedListener(this);
        editValidCode.addTextChangedListener(this);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1979, new Class[0], void.class).isSupported) {
            return;
        }
        super.finish();
        // Called right after super.finish() so the system uses this exit animation instead of the
        // default one.
        overridePendingTransition(R.anim.no_anim, R.anim.push_top_out);
    }

    @OnClick({R.id.txt_get_valid_code, R.id.txt_get_voice_code, R.id.btn_confirm, R.id.txt_agreement, R.id.btn_door})
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1980, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Only the clicked view's id reaches the presenter; btn_door has no bound field and is
        // known to the presenter only by this id.
        mPresenter.onClickListener(view.getId());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1981, new Class[]{Editable.class}, void.class).isSupported) {
            return;
        }
        // The code button needs a phone entry of exactly 11 characters, and confirm also needs a
        // code of at least 4. An 11-character phone with a 3-character code enables only the code
        // button; a 10- or 12-character phone disables both. An empty field fails both tests.
        if (!TextUtils.isEmpty(editPhone.getText().toString()) && editPhone.getText().toString().length() == 11) {
            txtGetValidCode.setEnabled(true);
            if (!TextUtils.isEmpty(editValidCode.getText().toString()) && editValidCode.getText().toString().length() >= 4) {
                btnConfirm.setEnabled(true);
            } else {
                btnConfirm.setEnabled(false);
            }
        } else {
            txtGetValidCode.setEnabled(false);
            btnConfirm.setEnabled(false);
        }
    }

    @Override
    public String getEditPhone() {
        // With a supported patch the patch's string is returned instead of the field text.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1982, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return editPhone.getText().toString();
    }

    @Override
    public String getEditValidCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1983, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return editValidCode.getText().toString();
    }

    @Override
    public void onTick(long seconds) {
        if (PatchProxy.proxy(new Object[]{new Long(seconds)}, this, changeQuickRedirect, false, 1984, new Class[]{long.class}, void.class).isSupported) {
            return;
        }
        txtGetValidCode.setEnabled(false);
        // The value is treated as milliseconds and truncated to whole seconds: 59500 is shown as
        // 59 through the waiting_to_retry format.
        txtGetValidCode.setText(String.format(getResources().getString(R.string.waiting_to_retry), String.valueOf(seconds / 1000)));
        txtGetValidCode.setTextColor(getResources().getColor(R.color.gray));
    }

    @Override
    public void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1985, new Class[0], void.class).isSupported) {
            return;
        }
        txtGetValidCode.setText(R.string.resend);
        txtGetValidCode.setEnabled(true);
        txtGetValidCode.setTextColor(getResources().getColor(R.color.btn_red_able_normal));
        // The voice-code row first appears only after a countdown has ended, so it offers voice as
        // a fallback once the text code may have failed.
        llVoiceCode.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestFocusPhone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1986, new Class[0], void.class).isSupported) {
            return;
        }
        editPhone.requestFocus();
    }

    @Override
    public void showConfirmDialog(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1987, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Passes only the message; the other dialog arguments are null.
        dialogUtil.showConfirmDialog(this, null, msg, null);
    }

    @Override
    public void showProgressDialog(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 1988, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        dialogUtil.showProgressDialog(this, title);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1989, new Class[0], void.class).isSupported) {
            return;
        }
        dialogUtil.dismiss();
    }

    @Override
    public void open(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 1990, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Opens the path as given, with no prefix added, unlike startAndFinish.
        Routers.open(this, path);
    }

    @Override
    public void startAndFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1991, new Class[0], void.class).isSupported) {
            return;
        }
        // A non-empty target path wins over needGoMine, and each is appended to the router's
        // scheme-and-host prefix. With neither set, no page is opened and the screen just closes.
        if (!TextUtils.isEmpty(targetPath)) {
            Routers.open(this, RouterPathBuilder.newInstance()
                    .setPath("btcust://www.brivivo.com/" + targetPath).build());
        }else if (isNeedGoMineFragment) {
            Routers.open(this, RouterPathBuilder.newInstance()
                    .setPath("btcust://www.brivivo.com/index/mine").build());
        }
        // Closed before finish so the soft keyboard does not stay over the next screen.
        KeyBoardUtils.closeKeybord(editPhone, this);
        LoginActivity.this.finish();
        // Runs after finish() has been requested, so the upload starts as the screen leaves.
        CarBrowseInfoManager.getInstance().uploadBrowseInfo();
    }

    @Override
    public boolean isChecked() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1992, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reports the agreement checkbox state to the caller.
        return checkAgree.isChecked();
    }

    @Override
    public void showError(String strMsg) {
        if (PatchProxy.proxy(new Object[]{strMsg}, this, changeQuickRedirect, false, 1993, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Hands the message to T.showShort with this activity as context.
        T.showShort(this, strMsg);
    }


}
