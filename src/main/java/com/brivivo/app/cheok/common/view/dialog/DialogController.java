/*
 * Builds and drives one custom modal AlertDialog. setup(type) creates the dialog and shows it at
 * once, with a layout picked by type, then looks up the icon, title, message, button and divider
 * views. Each setter stores its value in a field and pushes it into those views only if setup has
 * already run, so DialogParams.apply calls setup first and the setters afterwards, with
 * setSpannableTitle last because it recolours the stored title. A button click hands the
 * AikaDialogInterface given to the constructor to the caller's listener, or dismisses the dialog
 * when either is missing. dismiss releases the dialog, context and listeners, after which show
 * does nothing.
 */
package com.brivivo.app.cheok.common.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.commonlib.util.image.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @name：DialogController
 * @Description：Dialog Controller
 */
public class DialogController {

    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    /**
     * Null until setup runs and again after dismiss; show, hide, isShowing and
     * setCanceledOnTouchOutside all check it first.
     */
    private AlertDialog mAlertDialog;

    /**
     * Divider between the two buttons; it is hidden whenever either button gets an empty label.
     */
    private View mSplitLine;
    private int mIconResId;
    private String mTitleStr;
    private String mMessgaeStr;
    private String mBtn1Label;
    private String mBtn2Label;
    private boolean isMessageBold;
    private AikaDialogInterface.OnClickListener mListener1;
    private AikaDialogInterface.OnClickListener mListener2;
    private ImageView mIconView;
    private TextView mTitleTv;
    private TextView mMessageTv;
    private TextView mButton1;
    private TextView mButton2;

    /**
     * Only stored and returned through isGlobal(); nothing in this class reads it when building
     * the dialog.
     */
    private boolean isGlobal;
    /**
     * Handed to the button listeners on click; once removeListener nulls it, every button click
     * falls back to dismiss.
     */
    private AikaDialogInterface mAikaDialogInterface;

    public DialogController(Context context, AikaDialogInterface dialogInterface) {
        mContext = context;
        mAikaDialogInterface = dialogInterface;
    }

    public void setGlobalAttrs(boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

    public boolean isGlobal() {
        return this.isGlobal;
    }

    /**
     * dialog唯一标识
     */
    public int getHashCode() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1772, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result);
        }
        // The identity is the context's hash, so two controllers built on the same context report
        // the same value; after dismiss clears mContext this returns -1.
        return mContext == null ? -1 : mContext.hashCode();
    }

    public void setup(int type) {

        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 1773, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mAlertDialog = new AlertDialog.Builder(mContext).create();
        Window window = mAlertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dimAmount of 0.5 together with FLAG_DIM_BEHIND darkens whatever lies behind the dialog
        // by half.
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The dialog is shown here, inside setup, and starts out not cancelable by back press or
        // outside touch; setCanceledOnTouchOutside can change both later.
        mAlertDialog.show();
        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        // The custom layout is set after show() so it replaces the content that AlertDialog
        // installs when it is first created; the transparent background removes the default window
        // frame so only the layout draws.
        window.setContentView(getLayoutId(type));
        window.setBackgroundDrawableResource(R.drawable.transparent_drawable);
        //获得dialog的view:
        mIconView = (ImageView) window.findViewById(R.id.sdv_title_icon);
        // A lookup returns null when the chosen layout lacks that id; the setters test the icon,
        // title, message and button fields before using them.
        mTitleTv = (TextView) window.findViewById(R.id.tv_title);
        mMessageTv = (TextView) window.findViewById(R.id.tv_message);
        mButton1 = (TextView) window.findViewById(R.id.btn_cancel);
        mButton2 = (TextView) window.findViewById(R.id.btn_confirm);
        mSplitLine = window.findViewById(R.id.dialog_btn_split_line);
    }

    public void setCanceledOnTouchOutside(boolean cancelable) {

        if (PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1774, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This does nothing before setup or after dismiss, and the single flag sets both
        // back-press and outside-touch cancelling.
        if (mAlertDialog != null) {
            mAlertDialog.setCancelable(cancelable);
            mAlertDialog.setCanceledOnTouchOutside(cancelable);
            // A cancel, when it is allowed, also drops the DialogManager's cached dialog, so
            // dealCachedDialog will not show it again.
            mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancel(DialogInterface dialog) {

                    if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 1791, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    DialogManager.getInstance().clearCachedDialog();
                }
            });
        }
    }

    public void setIcon(@DrawableRes int iconResId) {

        if (PatchProxy.proxy(new Object[]{new Integer(iconResId)}, this, changeQuickRedirect, false, 1775, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mIconResId = iconResId;
        // A zero resource id means no icon and skips loading; otherwise Glide loads it
        // circle-cropped and shows ic_remaindworm while loading and if the load fails.
        if (mIconView != null && mIconResId != 0) {
            Glide.with(mContext).load(mIconResId).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.ic_remaindworm).error(R.drawable.ic_remaindworm).into(mIconView);
        }
    }

    public void setTitle(@StringRes int titleRes) {

        if (PatchProxy.proxy(new Object[]{new Integer(titleRes)}, this, changeQuickRedirect, false, 1776, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Resolves the string and delegates, so both overloads share the same empty-title
        // handling.
        mTitleStr = mContext.getString(titleRes);
        setTitle(mTitleStr);
    }

    public void setTitle(String title) {

        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 1777, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mTitleStr = title;
        // Before setup only the field is stored. An empty or null title hides the view, while a
        // non-empty one sets the text but does not make a hidden view visible again.
        if (mTitleTv != null) {
            if (!TextUtils.isEmpty(mTitleStr)) {
                mTitleTv.setText(mTitleStr);
            } else {
                mTitleTv.setVisibility(View.GONE);
            }
        }
    }

    public void setSpannableTitle(@ColorRes int colorResId, int start, int end) {
        if (PatchProxy.proxy(new Object[]{new Integer(colorResId), new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, 1778, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Works on the title stored by the last setTitle and replaces its plain text. The bounds
        // must satisfy 0 <= start <= end <= length or nothing happens: for the title "Hello"
        // (length 5), start 1 and end 3 colour "el", while end 6 is ignored.
        if (mTitleTv != null && !TextUtils.isEmpty(mTitleStr)
                && start >= 0 && start <= end && end <= mTitleStr.length()) {
            SpannableString mSpan = new SpannableString(mTitleStr);
            ForegroundColorSpan mSpanForegroundColor = new ForegroundColorSpan(mContext.getResources().getColor(colorResId));
            mSpan.setSpan(mSpanForegroundColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTitleTv.setText(mSpan);
        }
    }

    public void setMessage(@StringRes int messageRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(messageRes)}, this, changeQuickRedirect, false, 1779, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mMessgaeStr = mContext.getString(messageRes);
        setMessage(mMessgaeStr);
    }

    public void setMessage(String message) {

        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1780, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mMessgaeStr = message;
        // An empty or null message is stored but leaves the view untouched, which also keeps null
        // away from ToDBC.
        if (mMessageTv != null && !TextUtils.isEmpty(mMessgaeStr)) {
            mMessageTv.setText(ToDBC(mMessgaeStr));
        }
    }

    /**
     * 全角转换为半角
     */
    public static String ToDBC(String input) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 1781, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return ((String) proxy.result);
        }
        // Input must not be null, since toCharArray would throw. Each ideographic space (12288,
        // U+3000) becomes an ordinary space, and full-width forms 65281 to 65374 shift down by
        // 65248 to their ASCII counterparts: for example, full-width 'Ａ' (65313) becomes 65, which
        // is 'A'. All other characters are kept.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 设置弹窗消息体部分文字是否需要加粗
     */
    public void setMessageTextBold(boolean bold) {
        if (PatchProxy.proxy(new Object[]{new Byte(bold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1782, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        isMessageBold = bold;
        // The style is applied only when a non-empty message is already stored, so this must run
        // after setMessage, as apply does; otherwise only the flag is kept.
        if (mMessageTv != null && !TextUtils.isEmpty(mMessgaeStr)) {
            mMessageTv.setTypeface(null, isMessageBold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setButton1(@StringRes int resId, AikaDialogInterface.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId), listener}, this, changeQuickRedirect, false, 1783, new Class[]{Integer.TYPE, AikaDialogInterface.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the listener before delegating; the string overload then stores both values
        // again.
        mBtn1Label = mContext.getString(resId);
        mListener1 = listener;
        setButton1(mBtn1Label, mListener1);
    }

    public void setButton1(String label, final AikaDialogInterface.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{label, listener}, this, changeQuickRedirect, false, 1784, new Class[]{String.class, AikaDialogInterface.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        mBtn1Label = label;
        mListener1 = listener;
        if (mButton1 != null) {
            // An empty or null label hides the button and the divider, and a non-empty label makes
            // the button visible again, unlike setTitle.
            if (!TextUtils.isEmpty(mBtn1Label)) {
                mButton1.setVisibility(View.VISIBLE);
                mButton1.setText(mBtn1Label);
            } else {
                mButton1.setVisibility(View.GONE);
                mSplitLine.setVisibility(View.GONE);
            }
            // The handler captures the listener argument, not mListener1, so removeListener does
            // not detach it; clicks go to dismiss only because mAikaDialogInterface becomes null.
            mButton1.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {

                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1792, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A given listener becomes responsible for closing the dialog; only when no
                    // listener was given does a click dismiss it directly.
                    if (listener != null && mAikaDialogInterface != null) {
                        listener.onClick(mAikaDialogInterface);
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }

    public void setButton2(@StringRes int resId, AikaDialogInterface.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId), listener}, this, changeQuickRedirect, false, 1785, new Class[]{Integer.TYPE, AikaDialogInterface.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        mBtn2Label = mContext.getString(resId);
        mListener2 = listener;
        setButton2(mBtn2Label, mListener2);
    }

    public void setButton2(String label, final AikaDialogInterface.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{label, listener}, this, changeQuickRedirect, false, 1786, new Class[]{String.class, AikaDialogInterface.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        mBtn2Label = label;
        mListener2 = listener;
        if (mButton2 != null) {
            // Same rules as setButton1, and the divider is shared, so one empty label hides the
            // divider even while the other button stays visible.
            if (!TextUtils.isEmpty(mBtn2Label)) {
                mButton2.setText(mBtn2Label);
                mButton2.setVisibility(View.VISIBLE);
            } else {
                mButton2.setVisibility(View.GONE);
                mSplitLine.setVisibility(View.GONE);
            }
            mButton2.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {

                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1793, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (listener != null && mAikaDialogInterface != null) {
                        listener.onClick(mAikaDialogInterface);
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }

    public boolean isShowing() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1787, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result);
        }
        return mAlertDialog != null && mAlertDialog.isShowing();
    }

    public void show() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips when setup never ran or dismiss has already cleared the dialog, and when the
        // owning context is an Activity that is finishing; other contexts are not checked.
        if (mAlertDialog == null || mAlertDialog.getContext() == null)
            return;
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing())
            return;

        mAlertDialog.show();
    }

    public void hide() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides without destroying the dialog, so show() can bring the same dialog back, whereas
        // dismiss releases it.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.hide();
        }
    }

    public void dismiss() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1790, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Listeners are dropped first, so any later click can no longer reach the caller.
        removeListener();
        if (mAlertDialog != null) {
            try {
                // An IllegalArgumentException from dismiss is printed and swallowed; in every
                // case, finally clears the dialog and context, so afterwards isShowing is false,
                // show does nothing and getHashCode returns -1.
                mAlertDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                mAlertDialog = null;
                mContext = null;
            }
        }
    }

    public void removeListener() {
        //移除监听器
        mListener1 = null;
        mListener2 = null;
        mAikaDialogInterface = null;
    }

    public AlertDialog getAlertDialog() {
        // Returns null before setup and after dismiss.
        return mAlertDialog;
    }

    private int getLayoutId(int type) {
        // Any unknown type falls back to the base layout, the same one used by AS_BASE.
        switch (type) {
            case DialogType.AS_BASE:
                return R.layout.comm_msg_dialog;
            case DialogType.AS7:
                return R.layout.as7_dialog;
            case DialogType.AS8:
                return R.layout.as8_dialog;
            default:
                return R.layout.comm_msg_dialog;
        }
    }

    /**
     * Holds dialog settings before a controller exists; apply copies them into a controller in the
     * order the controller requires.
     */
    public static class DialogParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean isGlobal = false;
        public SpanTitleParams mSpanTitleParams;
        public int mIconResId;
        public Context mContext;
        public String mTitle;
        public boolean isBold;
        public String mMessgae;
        public String mBtn1Label;
        public String mBtn2Label;
        public AikaDialogInterface.OnClickListener mListener1;
        public AikaDialogInterface.OnClickListener mListener2;

        public DialogParams(Context context) {
            this.mContext = context;
        }

        public void apply(DialogController controller) {
            if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 1794, new Class[]{DialogController.class}, Void.TYPE).isSupported) {
                return;
            }
            int dialogType;
            controller.setGlobalAttrs(isGlobal);
            // No icon gives AS_BASE, an icon with a null first-button label gives AS8, and an icon
            // with a label gives AS7; for example, an icon id with mBtn1Label "Cancel" picks
            // as7_dialog. An empty label counts as present here, even though setButton1 then hides
            // that button.
            if (mIconResId == 0) {
                dialogType = DialogType.AS_BASE;
            } else if (mBtn1Label == null) {
                dialogType = DialogType.AS8;
            } else {
                dialogType = DialogType.AS7;
            }
            // setup must come first so the setters find their views; bold follows the message and
            // the span follows the title because both read the stored text.
            controller.setup(dialogType);
            controller.setIcon(mIconResId);
            controller.setTitle(mTitle);
            controller.setMessage(mMessgae);
            controller.setButton1(mBtn1Label, mListener1);
            controller.setButton2(mBtn2Label, mListener2);
            controller.setMessageTextBold(isBold);
            if (mSpanTitleParams != null) {
                // The fields of SpanTitleParams are private, but the enclosing top-level class is
                // allowed to read them.
                controller.setSpannableTitle(mSpanTitleParams.colorId, mSpanTitleParams.start, mSpanTitleParams.end);
            }
        }


        public static class SpanTitleParams {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * Title部分文字颜色，开始和结束位置
             */
            private int colorId, start, end;

            public SpanTitleParams(int colorId, int start, int end) {
                this.colorId = colorId;
                this.start = start;
                this.end = end;
            }
        }
    }
}
