/*
 * Shows a centered custom dialog that asks the user to turn on app notifications, and is reached
 * through the router path with title and message strings. showNotifyDialog stores the title and
 * message, then opens the dialog only when the user has not chosen to ignore the reminder and
 * notifications are off; otherwise it just toasts the message. Cancel toasts the message and sets
 * the ignore flag, so later calls go straight to the toast. Confirm saves the message under the
 * activity's UUID for a delayed toast and opens the system settings screen. dismiss drops the
 * dialog reference.
 */
package com.brivivo.app.cheok.common.subscribe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.DelayToastUtil;
import com.brivivo.app.cheok.common.util.NotificationsUtils;
import com.brivivo.app.commonlib.base.BaseCompatActivity;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.hint.T;
import com.github.mzule.activityrouter.annotation.Router;

/**
 * 通知类型dialog类型
 */
public class NotificationDialog {
    /**
     * Created anew on each show() and set to null by dismiss().
     */
    private AlertDialog mAlertDialog;
    private Context mContext;
    /**
     * May be null when the router bundle has no "message" entry.
     */
    private String message = null;
    private String titleTxt = null;

    public NotificationDialog(Context context) {
        mContext = context;
    }

    public void show() {
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        View viewDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_notification, null);
        Window window = mAlertDialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);
        window.setGravity(Gravity.CENTER);
        // A transparent window background lets only the inflated layout's own shape show.
        window.setBackgroundDrawableResource(R.color.cube_transparency);
        mAlertDialog.show();

        // The content view is set after the first show() because AlertDialog installs its default
        // layout when shown, which would replace a view set earlier.
        mAlertDialog.setContentView(viewDialog);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();

        TextView btnCancel = (TextView) viewDialog.findViewById(R.id.btn_cancel);
        TextView btnConfirm = (TextView) viewDialog.findViewById(R.id.btn_confirm);
        TextView txtTitle = (TextView) viewDialog.findViewById(R.id.txt_title);

        // Falls back to a fixed prompt when the title is null or empty.
        txtTitle.setText(!TextUtils.isEmpty(titleTxt) ? titleTxt : "您没有开启APP消息提醒\n会错过订阅消息哦");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                T.showShort(mContext, message);
                // Once this flag is stored, every later showNotifyDialog call skips the dialog and
                // only toasts.
                PreferenceUtil.getInstance(0, mContext).setBooleanPreference("IGNORE_REMIDE", true);
                dismiss();
            }
        });
        // Confirm casts mContext to BaseCompatActivity, so this dialog must be built with such an
        // activity or the click throws ClassCastException.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //这里保存用户去设置消息通知时的消息
                DelayToastUtil.getInstance().saveToastMessage(((BaseCompatActivity) mContext).getUUID(), message);
                //跳转设置
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_SETTINGS);
                // NEW_TASK lets the settings screen start even when mContext is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                dismiss();
            }
        });
    }

    /**
     * Router entry point; both string params are read from the bundle and may be null.
     */
    @Router(value = {"common/notification/dialog"}, stringParams = {"title", "message"})
    public static void showNotifyDialog(Context activity, Bundle data) {
        NotificationDialog dialog = new NotificationDialog(activity);
        dialog.setTitle(data.getString("title"));
        dialog.setMessage(data.getString("message"));
        // Both conditions must hold: if notifications are already enabled, or the user pressed
        // cancel before, only the toast appears.
        if (!PreferenceUtil.getInstance(0, activity).getBooleanPreference("IGNORE_REMIDE", false) &&
                !NotificationsUtils.isNotificationEnable(activity)) {
            dialog.show();
        } else {
            T.showShort(activity, data.getString("message"));
        }
    }

    private void setTitle(String title) {
        this.titleTxt = title;
    }

    private void setMessage(String message) {
        this.message = message;
    }

    public void dismiss() {
        // The null check makes calls after the first do nothing.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = null;
    }

    public interface OnPushClickListener {
        void onConfirmClick();

        void onCancelClick();
    }

}
