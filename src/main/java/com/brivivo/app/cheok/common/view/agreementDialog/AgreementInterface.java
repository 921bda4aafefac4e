/*
 * Callback contract for the agreement dialog: click callbacks receive the dialog so they can
 * dismiss it.
 */
package com.brivivo.app.cheok.common.view.agreementDialog;

/**
 * @description 协议停用接口
 */
public interface AgreementInterface {


    interface OnClickListener{
         void onClick(AgreementInterface agreementInterface);
    }


    public void dismiss();

}
