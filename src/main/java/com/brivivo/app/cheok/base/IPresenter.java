/*
 * Contract for presenters that can release their view.
 */
package com.brivivo.app.cheok.base;

public interface IPresenter {

    /**
     * 解绑界面
     */
    void unbindUIView();
}
