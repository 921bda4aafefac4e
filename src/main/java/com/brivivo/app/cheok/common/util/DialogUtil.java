/*
 * Shows the app's progress, confirm and phone-call dialogs from one shared instance. The progress
 * dialog is a plain AlertDialog kept in mAlertDialog, while the other dialogs are handed to
 * AikaHintUtil, with each View listener wrapped in an AikaDialogInterface listener that calls it
 * with a null view. dismiss closes whichever kind is open: the stored AlertDialog if there is one,
 * otherwise the AikaHintUtil dialog and the DialogManager cache. Phone calls go through
 * PhoneUtils.
 */
package com.brivivo.app.cheok.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.common.view.dialog.DialogController;
import com.brivivo.app.cheok.common.view.dialog.DialogManager;
import com.brivivo.app.commonlib.util.PhoneUtils;

public class DialogUtil {

    /**
     * Only the progress dialog is stored here; it stays null while an AikaHintUtil dialog is
     * shown, which is how dismiss tells the two apart.
     */
    private AlertDialog mAlertDialog;

    private static DialogUtil sDialogUtil;

    private DialogUtil() {
    }

    /**
     * Created lazily on the first call; every caller shares this instance and therefore the same
     * stored dialog.
     */
    public static DialogUtil getInstance() {
        if (sDialogUtil == null) {
            sDialogUtil = new DialogUtil();
        }
        return sDialogUtil;
    }

    public void showProgressDialog(Context context, String message) {
        if (null == context) {
            return;
        }
        if (null != mAlertDialog) { // 先取消上次
            dismiss();
        }
        mAlertDialog = new AlertDialog.Builder(context).create();
        Window window = mAlertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

			// show() comes before setContentView because an AlertDialog installs its own layout
			// when first shown, which would replace a content view set earlier; back and outside
			// touches cannot close this dialog.
			mAlertDialog.show();
			mAlertDialog.setCancelable(false);
			mAlertDialog.setCanceledOnTouchOutside(false);
			window.setContentView(R.layout.common_progress_dialog);
			window.setBackgroundDrawableResource(R.drawable.transparent_drawable);
			TextView tvMsg = (TextView) window.findViewById(R.id.tv_message);
			// A null or empty message hides the text view, leaving only the progress layout.
			if (!TextUtils.isEmpty(message)) {
				tvMsg.setText(message);
			} else {
				tvMsg.setVisibility(View.GONE);
			}
	}

	public void showDialog(Context context, String title, String message, OnClickListener confirmListener,
			OnClickListener cancelListener) {
		// Defaults are the cancel and OK button texts, two buttons, and cancelable.
		showDialog(context, title, message, confirmListener, cancelListener, "取消", "确定", true, true);
	}

	public void showDialog(Context context, String title, String message, OnClickListener confirmListener,
			OnClickListener cancelListener, String btnCancelText, String btnOkText, Boolean twoButton) {
		showDialog(context, title, message, confirmListener, cancelListener, btnCancelText, btnOkText, true, true);
	}

	public void showDialog(Context context, String title, String message, OnClickListener confirmListener,
						   OnClickListener cancelListener, int start, int end, int colorRes) {
			// The span parameters colour the title characters from start to end with colorRes;
			// both listeners are called without a null check, so both must be given.
			AikaHintUtil.getInstance().showDialog(context, -1, title, message, new DialogController.DialogParams.SpanTitleParams(colorRes, start, end), false, "取消", "确定", new AikaDialogInterface.OnClickListener() {
							@Override
							public void onClick(AikaDialogInterface dialog) {
								cancelListener.onClick(null);
							}
				},
				new AikaDialogInterface.OnClickListener() {
					@Override
					public void onClick(AikaDialogInterface dialog) {
						confirmListener.onClick(null);
					}
				}, false, false);
	}

	public void showDialog(Context context, String title, String message, OnClickListener confirmListener,
			OnClickListener cancelListener, String btnCancelText, String btnOkText, Boolean twoButton,
			boolean isCancelable) {
		// With twoButton false the showAS5 style is used; its confirm handler neither checks the
		// listener for null nor dismisses, so the listener must close the dialog itself, as the
		// call dialogs do through dismiss.
		if (!twoButton) {
			AikaHintUtil.getInstance().showAS5(context, message, btnCancelText, btnOkText, new AikaDialogInterface.OnClickListener() {
					@Override
					public void onClick(AikaDialogInterface dialog) {
						if (null != cancelListener) {
							cancelListener.onClick(null);
						}
						dialog.dismiss();
					}
				},
				new AikaDialogInterface.OnClickListener() {
					@Override
					public void onClick(AikaDialogInterface dialog) {
						confirmListener.onClick(null);
					}
				});
		} else {
			// Both handlers call their listener if present and then dismiss the AikaHintUtil
			// dialog.
			AikaHintUtil.getInstance().showAS2(context,
					title,
					message,
					btnCancelText,
					btnOkText,
					new AikaDialogInterface.OnClickListener() {
						@Override
						public void onClick(AikaDialogInterface dialog) {
							if (null != cancelListener) {
								cancelListener.onClick(null);
							}
							dialog.dismiss();
						}
					},
					new AikaDialogInterface.OnClickListener() {
						@Override
						public void onClick(AikaDialogInterface dialog) {
							if (null != confirmListener) {
								confirmListener.onClick(null);
							}
							dialog.dismiss();
						}
					});
		}
	}

	public void showConfirmDialogNoAuto(Context context, String title, String message,
			OnClickListener confirmListener) {
		// Differs from showConfirmDialog only in passing false as isCancelable; the empty cancel
		// text and null cancel listener leave a single confirm action.
		showDialog(context, title, message, confirmListener, null, "", "确定", true, false);
	}

	public void showConfirmDialog(Context context, String title, String message, OnClickListener confirmListener) {
		showDialog(context, title, message, confirmListener, null, "", "确定", true, true);
	}

	public void showConfirmDialog(Context context,  String message, OnClickListener confirmListener,int start,int end,int colorRes,String button) {
		// No title and a single button labelled by button; confirmListener must be non-null.
		AikaHintUtil.getInstance().showDialog(context, -1, null, message, new DialogController.DialogParams.SpanTitleParams(colorRes, start, end), false, null, button, null,
				new AikaDialogInterface.OnClickListener() {
					@Override
					public void onClick(AikaDialogInterface dialog) {
						confirmListener.onClick(null);
					}
				}, false, false);
	}

	public void showH5CallDialog(Context context, final String phone, final View.OnClickListener listener) {
		// Starts the call straight away through PhoneUtils, with no dialog shown.
		PhoneUtils.getInstance().callPhone(context, phone);
	}

	public void showCallDialog(Context context, final String phone) {
		PhoneUtils.getInstance().callPhone(context, phone);
	}

	public void showCallDialog(final Context context, final String phone, final View.OnClickListener listener) {
		// Without a listener the number is dialled at once; otherwise a showAS5 confirmation
		// showing the number comes first.
		if (listener == null) {
			showCallDialog(context, phone);
		} else {
			showDialog(context, null, phone, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// mAlertDialog is normally null here, so this closes the AikaHintUtil
					// confirmation before the listener runs and the call starts.
					dismiss();
					listener.onClick(v);
                    PhoneUtils.getInstance().callPhone(context, phone);
				}
			}, null, "取消", "拨打", false);
		}
	}

	public void showCallDialog(final Context context, String title, String message, final String phone) {
		showDialog(context, title, message, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
                PhoneUtils.getInstance().callPhone(context, phone);
			}
		}, null, "取消", "拨打", false);
	}

	public AlertDialog getDialog() {
		return mAlertDialog;
	}

	/**
	 * Closes only one kind per call: the stored progress dialog if present, otherwise the
	 * AikaHintUtil dialog.
	 */
	public void dismiss() {
		if (null != mAlertDialog) {
			try {
				mAlertDialog.dismiss();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} finally {
				mAlertDialog = null;
			}
		}else {
			AikaHintUtil.getInstance().dismiss();
			DialogManager.getInstance().clearCachedDialog();

			mAlertDialog= null;
		}
	}

	/**
	 * Hashes the context the progress dialog was built from, unwrapping a ContextThemeWrapper to
	 * its base context so the value can be compared with an activity's hashCode; -1 means no
	 * progress dialog is stored.
	 */
	public int getDialogContextHashCode(){
		if(null != mAlertDialog){
			if(mAlertDialog.getContext() instanceof ContextThemeWrapper){

				return ((ContextThemeWrapper)mAlertDialog.getContext()).getBaseContext().hashCode();
			}else{
				return mAlertDialog.getContext().hashCode();
			}
		}

		return -1;
	}
}
