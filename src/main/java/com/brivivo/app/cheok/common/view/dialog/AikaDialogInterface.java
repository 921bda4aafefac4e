package com.brivivo.app.cheok.common.view.dialog;

/**
 * Minimal contract handed to click listeners, so a callback can show, hide or dismiss the dialog
 * without depending on AikaDialog itself.
 */
public interface AikaDialogInterface {

    void show();

    void hide();

    boolean isShowing();

    void dismiss();

    /**
     * Interface used to allow the creator of a dialog to run some code when an
     * item on the dialog is clicked.
     */
    interface OnClickListener {
        /**
         * This method will be invoked when a button in the dialog is clicked.
         *
         * @param dialog the dialog that received the click
         */
        void onClick(AikaDialogInterface dialog);
    }

}
