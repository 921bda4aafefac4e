/*
 * Shared int constants for loan kinds and for payment channels, both using 0 and 1.
 */
package com.brivivo.app.cheok.common.util;

public interface CommonEnum {
    int TYPE_CONSUME_LOAN = 0;
    int TYPE_GOOD_LOAN = 1;

    ///选择支付方式使用的方式
    int TYPE_SINA_PAY = 0;//新浪
    int TYPE_UNION_PAY = 1;//银联
}
