/*
 * Lets the user view and edit a nickname and a sex, kept only in local preferences. onCreate fills
 * the nickname from its stored value, else from the mobile number of UserInfoManager's model, else
 * with an empty string. It fills the sex from its stored value, and a two-item action sheet can
 * change the sex label. The save button writes both label texts back under the same keys it read
 * from, then closes the screen.
 */
package com.brivivo.app.cheok.mine.info;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.UserInfoManager;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.UserInfoModel;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.ActionSheetUtil;
import com.brivivo.app.commonlib.util.actionsheet.IActionSheet;
import com.github.mzule.activityrouter.annotation.Router;

@Router("mine/userInfo")
public class PersonalInfoActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private ImageView mUserLogo;
    private EditText mNickName;
    private TextView mSexLabel;
    private Button mSaveButton;
    private ActionSheetUtil mActionSheetUtil;
    private UserInfoModel mUserInfoModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        mTitleBar = findViewById(R.id.title_bar);
        mUserLogo = findViewById(R.id.img_user_logo);
        mNickName = findViewById(R.id.nick_name_et);
        mSexLabel = findViewById(R.id.sex_et);
        mSaveButton = findViewById(R.id.save_btn);
        mTitleBar.setTitleText("个人信息");
        mActionSheetUtil = ActionSheetUtil.getInstant();

        // Tapping the avatar only shows a short toast; no image is picked or changed here.
        mUserLogo.setOnClickListener(v-> {
            T.showShort(this, "暂不支持修改头像");
        });

        mActionSheetUtil.setItemData("男","女");
        mActionSheetUtil.setOnItemClickListner(new IActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int item) {
                // Index 0 maps to the first entry passed to setItemData and any other index to the
                // second, so this mapping must stay in step with that order.
                mSexLabel.setText(item == 0 ? "男" : "女");
            }

            @Override
            public void onCancelClick(IActionSheet.ActionSheetInterface sheet) {
                sheet.dismiss();
            }
        });

        mSexLabel.setOnClickListener(v-> {
            mActionSheetUtil.show(this);
        });

        mUserInfoModel = UserInfoManager.getInstance().getUserInfoModel();
        String nickName = PreferenceUtil.getInstance(1, this).getStringPreference("nickName");
        // A null preference means nothing has been saved yet. An empty string saved earlier is
        // kept as it is and does not fall back to the mobile number.
        if (nickName == null) {
            if (mUserInfoModel != null) {
                nickName = mUserInfoModel.getMobile();
            } else {
                nickName = "";
            }
        }
        mNickName.setText(nickName);

        String sex = PreferenceUtil.getInstance(1, this).getStringPreference("sex");
        if (sex == null) {
            sex = "";
        }
        mSexLabel.setText(sex);

        mSaveButton.setOnClickListener(v-> {
            // Saves whatever the views show. If the user saves without editing, the fallback
            // nickname, possibly the mobile number, is stored as if it had been typed.
            PreferenceUtil.getInstance(1, this).setStringPreference("nickName", mNickName.getText().toString());
            PreferenceUtil.getInstance(1, this).setStringPreference("sex", mSexLabel.getText().toString());
            finish();
        });
    }
}
