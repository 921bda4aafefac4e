/*
 * Builds and tracks one current AikaDialog through a lazily created shared instance, so every
 * caller works on the same mAikaDialog field. The showAS* overloads fix combinations of icon,
 * title, buttons, bold message, global and outside-touch flags, and all of them funnel into the
 * public showDialog. That method drops requests for a null context or a finishing non-global one.
 * If a dialog is already showing, it dismisses that dialog and builds the new one 2500 ms later on
 * the main thread; otherwise it builds at once, or for a global request on a finishing Activity
 * only caches the parameters in DialogManager. hide, show and dismiss act on whatever dialog the
 * field holds when they run, and dismiss clears it.
 */
package com.brivivo.app.cheok.common.util;

import android.app.Activity;
import android.content.Context;

import com.brivivo.app.cheok.common.view.dialog.AikaDialog;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.common.view.dialog.DialogController;
import com.brivivo.app.cheok.common.view.dialog.DialogManager;
import com.brivivo.app.commonlib.util.L;
import com.brivivo.app.commonlib.util.SimpleSubScriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AikaHintUtil {


    /**
     * Shared instance, assigned only in getInstance and never reset by this class.
     */
    private static AikaHintUtil sAikaHintUtil;
    /**
     * Dialog most recently built by the private showDialog; set to null by dismiss (including when
     * getDialogContextHashCode sees a negative hash) and left untouched by hide and show.
     */
    private AikaDialog mAikaDialog;

    private AikaHintUtil() {

    }

    /**
     * Builds the instance on first use; the constructor is private, so this is the only way to
     * obtain one.
     */
    public static AikaHintUtil getInstance() {
        if (sAikaHintUtil == null) {
            synchronized (AikaHintUtil.class){
                sAikaHintUtil = new AikaHintUtil();
            }
        }
        return sAikaHintUtil;
    }

    public AikaDialog getAikaDialog() {
        return mAikaDialog;
    }


    public static final String TAG = "AikaHintUtil";

    /**
     * False when no dialog is held, so a cleared field counts as not showing and lets the next
     * showDialog build without the delay.
     */
    public boolean isShowing() {
        if (mAikaDialog == null)
            return false;
        return mAikaDialog.isShowing();
    }

    /**
     * Dismisses with the argument false and swallows an IllegalArgumentException from that call,
     * printing its stack trace. The finally block clears the field whether or not dismissal threw,
     * so later isShowing calls report false.
     */
    public void dismiss() {
        if (mAikaDialog != null) {
        	try {
        		mAikaDialog.dismiss(false);
        	}catch(IllegalArgumentException e){
        		e.printStackTrace();
        	}finally {
                mAikaDialog = null;
            }
        }
    }

    /**
     * Reports the held dialog's global flag, defaulting to false when none is held.
     */
    public boolean isGlobal() {
        if (mAikaDialog != null)
            return mAikaDialog.isGlobal();
        return false;
    }

    /**
     * Posts to the main thread instead of calling hide directly, so it can be called from any
     * thread. The null check runs when the item is delivered, so a dialog cleared in between is
     * skipped. Errors are ignored.
     */
    public void hide() {
        Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubScriber<String>() {
            @Override
            public void onNext(String s) {
                if (mAikaDialog != null)
                    mAikaDialog.hide();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Same main-thread posting as hide, so show on a dialog that was dismissed and cleared before
     * delivery does nothing.
     */
    public void show() {
        Flowable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubScriber<String>() {
            @Override
            public void onNext(String s) {
                if (mAikaDialog != null)
                    mAikaDialog.show();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Returns the held dialog's getHashCode value, or -1 when none is held. A negative value also
     * dismisses and clears the dialog, but is still returned: a hash of -5 returns -5 and leaves
     * the field null.
     */
    public int getDialogContextHashCode() {
        if (mAikaDialog != null) {
            int hashCode =  mAikaDialog.getHashCode();
            if(hashCode < 0){
                dismiss();
            }
            return hashCode;
        }

        return -1;
    }


    /**
     * Entry point for every showAS* overload. Its parameter order differs from the private
     * overload it calls (isGlobal first, isMessageTextBold before spanTitleParams, each button
     * label next to its listener), so edits must keep both argument lists in step.
     */
    public void showDialog(final Context context,
                           final int icon,
                           final String title,
                           final String message,
                           final DialogController.DialogParams.SpanTitleParams spanTitleParams,
                           final boolean isMessageTextBold,
                           final String negativeBtn,
                           final String positivieBtn,
                           final AikaDialogInterface.OnClickListener negtiveLis,
                           final AikaDialogInterface.OnClickListener positiveLis,
                           final boolean isGlobal,
                           final boolean isOnTouchCancel) {

        // Early rejection covers only non-global requests: a finishing Activity with isGlobal true
        // passes here and reaches the caching branch below. instanceof is false for null, so no
        // null context is cast before the null check.
        boolean isFainishing = !isGlobal && context instanceof Activity && ((Activity) context).isFinishing();

        if (context == null || isFainishing) {
            L.w("context is null or activity is finishing....");
            return;
        }


        // Recomputed without the isGlobal condition. Because non-global finishing requests have
        // already returned, a true value from here on means a global request on a finishing
        // Activity.
        if (context instanceof Activity) {
            isFainishing = ((Activity) context).isFinishing();
        }
        // A visible dialog is not replaced at once. After 2500 ms on the io scheduler the item
        // moves to the main thread, where the current dialog is dismissed and the new one built.
        // Each call that arrives while a dialog shows schedules its own replacement, and only the
        // private method's finishing test runs again.
        if (!isFainishing && isShowing()) {
            // 一个Dialog延迟2500ms来处理
            Flowable.just(1).delaySubscription(2500, TimeUnit.MILLISECONDS, Schedulers.io()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubScriber<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    dismiss();
                    showDialog(isGlobal, context, icon, title, message, isMessageTextBold, spanTitleParams,
                            negativeBtn, negtiveLis, positivieBtn,
                            positiveLis, isOnTouchCancel);
                }

                @Override
                public void onError(Throwable e) {
                }
            });

        } else {

            // 针对只新增后台提示信息
            if (isFainishing && isGlobal) {
                // No dialog is built here; the parameters go to DialogManager with the flag false,
                // and mAikaDialog keeps its previous value.
                DialogManager.getInstance().setCachedDialog(icon, title, message, spanTitleParams,
                        isMessageTextBold, negativeBtn, positivieBtn, negtiveLis, positiveLis, false, isOnTouchCancel);
                return;
            }
            showDialog(isGlobal, context, icon, title, message, isMessageTextBold, spanTitleParams,
                    negativeBtn, negtiveLis, positivieBtn,
                    positiveLis, isOnTouchCancel);
        }
    }


    /**
     * Builds the dialog from the given parts and stores it in mAikaDialog, overwriting any
     * previous reference. Only an Activity that is already finishing makes it return without
     * building; any other context proceeds.
     */
    private void showDialog(final boolean isGlobal,
                            final Context context,
                            final int icon,
                            final String title,
                            final String message,
                            final boolean isMessageTextBold,
                            final DialogController.DialogParams.SpanTitleParams spanTitleParams,
                            final String negativeBtn,
                            final AikaDialogInterface.OnClickListener negtiveLis,
                            final String positivieBtn,
                            final AikaDialogInterface.OnClickListener positiveLis,
                            final boolean isOnTouchCancel) {

        boolean isFainishing = (context instanceof Activity) ? (((Activity) context).isFinishing()) : false;
        if (isFainishing) return;

        mAikaDialog = new AikaDialog.Builder(context)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setMessageTextBold(isMessageTextBold)
                .setSpannableTitle(spanTitleParams)
                .setNegativeButton(negativeBtn, negtiveLis)
                .setPositiveButton(positivieBtn, positiveLis)
                .setGlobalAttrs(isGlobal)
                .create();
        // Set on the built dialog rather than through the builder chain.
        mAikaDialog.setCanceledOnTouchOutside(isOnTouchCancel);


        // Global dialogs are also recorded in DialogManager, with the same parameters and the flag
        // false used by the finishing-Activity branch of the public method.
        if (isGlobal) {
            DialogManager.getInstance().setCachedDialog(icon, title, message, spanTitleParams,
                    isMessageTextBold, negativeBtn, positivieBtn, negtiveLis, positiveLis, false, isOnTouchCancel);
        }
    }


    /**
     * Message with negative and positive buttons; icon 0, no title or span title, regular message
     * text, not global, no outside-touch cancel.
     */
    public void showAS1(Context context, String message, String negativeBtn,
                        String positiveBtn,
                        final AikaDialogInterface.OnClickListener negtiveLis,
                        final AikaDialogInterface.OnClickListener positiveLis) {
        showDialog(context, 0, null, message, null, false,
                negativeBtn, positiveBtn,
                negtiveLis, positiveLis, false, false);
    }

    /**
     * Same as showAS1 plus a title.
     */
    public void showAS2(Context context, String title, String message, String negativeBtn,
                        String positiveBtn,
                        final AikaDialogInterface.OnClickListener negtiveLis,
                        final AikaDialogInterface.OnClickListener positiveLis) {
        showDialog(context, 0, title, message, null, false,
                negativeBtn, positiveBtn, negtiveLis, positiveLis, false, false);
    }

    /**
     * Message with only a positive button; the negative label and listener are passed as null.
     */
    public void showAS3(Context context, String message,
                        String positiveBtn,
                        final AikaDialogInterface.OnClickListener positiveLis) {
        showDialog(context, 0, null, message, null, false,
                null, positiveBtn,
                null, positiveLis, false, false);
    }

    /**
     * Same as showAS3 plus a title.
     */
    public void showAS4(Context context, String title, String message,
                        String positiveBtn,
                        final AikaDialogInterface.OnClickListener positiveLis) {
        showDialog(context, 0, title, message, null, false,
                null, positiveBtn,
                null, positiveLis, false, false);
    }

    /**
     * Same as showAS1 but with isMessageTextBold set to true.
     */
    public void showAS5(Context context, String message, String negativeBtn,
                        String positiveBtn,
                        final AikaDialogInterface.OnClickListener negtiveLis,
                        final AikaDialogInterface.OnClickListener positiveLis) {
        showDialog(context, 0, null, message, null, true,
                negativeBtn, positiveBtn, negtiveLis, positiveLis, false, false);
    }

    /**
     * Icon, title, message and two buttons; not global and not cancelable by outside touch.
     */
    public void showAS7(Context context, int icon, String title, String message, String negativeBtn,
                        String positiveBtn,
                        final AikaDialogInterface.OnClickListener negtiveLis,
                        final AikaDialogInterface.OnClickListener positiveLis) {

        showDialog(context, icon, title, message, null, false,
                negativeBtn, positiveBtn,
                negtiveLis, positiveLis, false, false);
    }


    /**
     * Same as the basic showAS7 but the caller chooses isGlobal; outside-touch cancel stays false.
     */
    public void showAS7(Context context, int icon, String title, String message, String negativeBtn,
                        String positiveBtn,
                        final AikaDialogInterface.OnClickListener negtiveLis,
                        final AikaDialogInterface.OnClickListener positiveLis, boolean isGlobal) {

        showDialog(context, icon, title, message, null, false,
                negativeBtn, positiveBtn,
                negtiveLis, positiveLis, isGlobal, false);
    }

    /**
     * Full showAS7 form, with both isGlobal and outside-touch cancel chosen by the caller.
     */
    public void showAS7(Context context, int icon, String title, String message, String negativeBtn,
                        String positiveBtn,
                        final AikaDialogInterface.OnClickListener negtiveLis,
                        final AikaDialogInterface.OnClickListener positiveLis, boolean isGlobal, boolean isOutsideCancel) {

        showDialog(context, icon, title, message, null, false,
                negativeBtn, positiveBtn,
                negtiveLis, positiveLis, isGlobal, isOutsideCancel);
    }

    /**
     * Icon, title, message and a single positive button; not global, no outside-touch cancel.
     */
    public void showAS8(Context context, int icon, String title, String message,
                        String positiveBtn,
                        final AikaDialogInterface.OnClickListener positiveLis) {
        showDialog(context, icon, title, message, null, false,
                null, positiveBtn,
                null, positiveLis, false, false);
    }

  /**
   * showAS8 with both isGlobal and outside-touch cancel chosen by the caller.
   */
  public void showAS8(Context context, int icon, String title, String message,
                        String positiveBtn,
                        final AikaDialogInterface.OnClickListener positiveLis,boolean isGlobal,boolean isOutCancel) {
        showDialog(context, icon, title, message, null, false,
                null, positiveBtn,
                null, positiveLis, isGlobal,isOutCancel);
    }
    /**
     * showAS8 with isGlobal chosen by the caller and outside-touch cancel fixed to false.
     */
    public void showAS8(Context context, int icon, String title, String message,
                        String positiveBtn,
                        final AikaDialogInterface.OnClickListener positiveLis, boolean isGlobal) {
        showDialog(context, icon, title, message, null, false,
                null, positiveBtn,
                null, positiveLis, isGlobal,false);
    }

}
