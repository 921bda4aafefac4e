package com.brivivo.app.cheok.pay;

/**
 * 支付结果监听：由具体支付实现（PayInterface）持有，PayProxy 只负责设置、移除和取回
 */
public interface OnPayListener {
}
