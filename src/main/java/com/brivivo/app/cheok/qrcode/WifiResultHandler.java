/*
 * Formats a parsed Wi-Fi QR result as three labelled lines: network name, encryption type and
 * password. A null encryption or password is shown with the none label.
 */
package com.brivivo.app.cheok.qrcode;

import com.google.zxing.client.android.result.ResultHandler;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

/**
 * WIFI二维码的结果处理：显示网络名称、加密方式和密码
 */
public final class WifiResultHandler extends ResultHandler {

    public WifiResultHandler(QrcodeActivity activity, ParsedResult result) {
        super(activity, result);
    }

    @Override
    public CharSequence getDisplayContents() {
        // The cast requires that this handler is only built for WiFi parsed results.
        WifiParsedResult wifiResult = (WifiParsedResult) getResult();
        // 开放网络没有加密方式和密码
        return "网络：" + wifiResult.getSsid()
                + "\n加密方式：" + (wifiResult.getNetworkEncryption() == null ? "无" : wifiResult.getNetworkEncryption())
                + "\n密码：" + (wifiResult.getPassword() == null ? "无" : wifiResult.getPassword());
    }
}
