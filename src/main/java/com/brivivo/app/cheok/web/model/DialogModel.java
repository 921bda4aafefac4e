/*
 * Plain bean describing a two-button dialog: title, content, a label for each button, and a
 * callback string for each. Getters and setters store values as given, with no defaults, so unset
 * labels and callbacks read back as null.
 */
package com.brivivo.app.cheok.web.model;

import com.meituan.robust.ChangeQuickRedirect;

public class DialogModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The callbacks are kept as strings, not runnable objects, and nothing in this class invokes
     * them; whoever shows the dialog must look them up and run them.
     */
    private String cancelCallback;
    private String confirmCallback;
    private String title;
    private String content;
    private String cancelLabel;
    private String confirmLabel;

    public String getCancelCallback() {
        return cancelCallback;
    }

    public void setCancelCallback(String cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public String getConfirmCallback() {
        return confirmCallback;
    }

    public void setConfirmCallback(String confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCancelLabel() {
        return cancelLabel;
    }

    public void setCancelLabel(String cancelLabel) {
        this.cancelLabel = cancelLabel;
    }

    public String getConfirmLabel() {
        return confirmLabel;
    }

    public void setConfirmLabel(String confirmLabel) {
        this.confirmLabel = confirmLabel;
    }
}
