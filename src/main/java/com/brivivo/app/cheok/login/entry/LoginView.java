/*
 * Screen contract used by the login presenter: reading the entered phone, code and agreement box,
 * and showing dialogs, errors, the countdown and navigation.
 */
package com.brivivo.app.cheok.login.entry;

import com.brivivo.app.cheok.base.BaseView;

public interface LoginView extends BaseView {
    String getEditValidCode();

    String getEditPhone();

    boolean isChecked();

    void open(String link);

    void startAndFinish();

    void showConfirmDialog(String msg);

    void showProgressDialog(String msg);

    void dismiss();

    void requestFocusPhone();

    void onTick(long millisUntilFinished);

    void onFinish();
}
