/*
 * Keeps one process-wide DialogManager that remembers at most one dialog description for later
 * display. setCachedDialog packs its arguments into a CachedDialogEntity, replacing any earlier
 * entry. dealCachedDialog passes that entry to AikaHintUtil.showDialog for a given context.
 * clearCachedDialog forgets it, and a DialogController's cancel listener also calls it. Showing
 * the cached dialog does not clear it, so the same entry can be shown again until something clears
 * it.
 */
package com.brivivo.app.cheok.common.view.dialog;

import android.content.Context;

import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @name：DialogManager
 * @Description：弹窗单例管理类
 */
public class DialogManager {

    /**
     * Same PatchProxy hook as in DialogController: when a call reports isSupported, the method
     * returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static DialogManager mDialogManager = null;

    /**
     * Null means nothing is cached, which is exactly what isCachedDialog reports.
     */
    private CachedDialogEntity mCachedDialogEntity = null;


    public static DialogManager getInstance() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1795, new Class[0], DialogManager.class);
        if (proxy.isSupported) {
            return ((DialogManager) proxy.result);
        }
        if (mDialogManager == null) {
            mDialogManager = new DialogManager();
        }
        return mDialogManager;
    }

    public boolean isCachedDialog() {
        return mCachedDialogEntity != null;
    }

    public void setCachedDialog(int icon, String title, String message, DialogController.DialogParams.SpanTitleParams spanTitleParams, boolean isBold, String negativeLabel, String positiveLabel, AikaDialogInterface.OnClickListener negativeLis, AikaDialogInterface.OnClickListener positiveLis, boolean global, boolean isCancel) {

        if (PatchProxy.proxy(new Object[]{new Integer(icon), title, message, spanTitleParams, new Byte(isBold ? (byte) 1 : (byte) 0), negativeLabel, positiveLabel, negativeLis, positiveLis, new Byte(global ? (byte) 1 : (byte) 0), new Byte(isCancel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1796, new Class[]{Integer.TYPE, String.class, String.class, DialogController.DialogParams.SpanTitleParams.class, Boolean.TYPE, String.class, String.class, AikaDialogInterface.OnClickListener.class, AikaDialogInterface.OnClickListener.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The constructor takes its fields in a different order from this method's parameters
        // (isCancel and global move forward, title moves last), so keep both lists matched when
        // adding a field; each call replaces the previous entry.
        this.mCachedDialogEntity = new CachedDialogEntity(icon, isCancel, global, isBold, message, negativeLabel, negativeLis, positiveLabel, positiveLis, spanTitleParams, title);
    }

    public void clearCachedDialog() {
        // Called by callers directly and by DialogController when a cancelable dialog is
        // cancelled.
        this.mCachedDialogEntity = null;
    }

    public void dealCachedDialog(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1797, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing without a cached entry or with a null context. The values are passed in the
        // same order setCachedDialog received them, and the entry stays cached after it is shown.
        if (isCachedDialog() && context != null) {
            AikaHintUtil.getInstance().showDialog(context, mCachedDialogEntity.getIcon(), mCachedDialogEntity.getTitle(), mCachedDialogEntity.getMessage(), mCachedDialogEntity.getSpanTitleParams(), mCachedDialogEntity.isMessageBold(), mCachedDialogEntity.getNegativeLabel(), mCachedDialogEntity.getPositiveLabel(), mCachedDialogEntity.getNegtiveLis(), mCachedDialogEntity.getPositiveLis(), mCachedDialogEntity.isGlobal(), mCachedDialogEntity.isCancel());
        }
    }

    /**
     * Static nested class, so an entry keeps no reference to the manager; its getters
     * return the values passed to setCachedDialog unchanged.
     */
    static class CachedDialogEntity {

        public static ChangeQuickRedirect changeQuickRedirect;
        private int icon;
        private boolean isCancel;
        private boolean isGlobal;
        private boolean isMessageBold;
        private String message;
        private String negativeLabel;
        private AikaDialogInterface.OnClickListener negtiveLis;
        private String positiveLabel;
        private AikaDialogInterface.OnClickListener positiveLis;
        private DialogController.DialogParams.SpanTitleParams spanTitleParams;
        private String title;

        /**
         * Stores every argument as given, with no checks; getters and setters below only read and
         * replace these fields.
         */
        public CachedDialogEntity(int icon, boolean isCancel, boolean isGlobal, boolean isMessageBold, String message, String negativeLabel, AikaDialogInterface.OnClickListener negtiveLis, String positiveLabel, AikaDialogInterface.OnClickListener positiveLis, DialogController.DialogParams.SpanTitleParams spanTitleParams, String title) {
            this.icon = icon;
            this.isCancel = isCancel;
            this.isGlobal = isGlobal;
            this.isMessageBold = isMessageBold;
            this.message = message;
            this.negativeLabel = negativeLabel;
            this.negtiveLis = negtiveLis;
            this.positiveLabel = positiveLabel;
            this.positiveLis = positiveLis;
            this.spanTitleParams = spanTitleParams;
            this.title = title;
        }

        public int getIcon() {
            return this.icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public boolean isCancel() {
            return this.isCancel;
        }

        public void setCancel(boolean cancel) {
            isCancel = cancel;
        }

        public boolean isGlobal() {
            return this.isGlobal;
        }

        public void setGlobal(boolean global) {
            isGlobal = global;
        }

        public boolean isMessageBold() {
            return this.isMessageBold;
        }

        public void setMessageBold(boolean messageBold) {
            isMessageBold = messageBold;
        }

        public String getMessage() {
            return this.message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getNegativeLabel() {
            return this.negativeLabel;
        }

        public void setNegativeLabel(String negativeLabel) {
            this.negativeLabel = negativeLabel;
        }

        public AikaDialogInterface.OnClickListener getNegtiveLis() {
            return this.negtiveLis;
        }

        public void setNegtiveLis(AikaDialogInterface.OnClickListener negtiveLis) {
            this.negtiveLis = negtiveLis;
        }

        public String getPositiveLabel() {
            return this.positiveLabel;
        }

        public void setPositiveLabel(String positiveLabel) {
            this.positiveLabel = positiveLabel;
        }

        public AikaDialogInterface.OnClickListener getPositiveLis() {
            return this.positiveLis;
        }

        public void setPositiveLis(AikaDialogInterface.OnClickListener positiveLis) {
            this.positiveLis = positiveLis;
        }

        public DialogController.DialogParams.SpanTitleParams getSpanTitleParams() {
            return this.spanTitleParams;
        }

        public void setSpanTitleParams(DialogController.DialogParams.SpanTitleParams spanTitleParams) {
            this.spanTitleParams = spanTitleParams;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
