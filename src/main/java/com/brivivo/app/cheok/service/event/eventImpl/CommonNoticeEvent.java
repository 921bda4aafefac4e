/*
 * Shows common notices (action 0x01) to the user. handleInfo reads the notice's dialog
 * description. Style 1 shows a text dialog with one or two buttons on the current activity, and
 * style 2 opens a web dialog page through the router. The web path is gated by an optional
 * minHtmlVersion extra checked against the version cached under PREF_HTML_VERSION. doClickNoti
 * runs when a notification is tapped: it reuses the web path for style 2 and otherwise opens the
 * jump location or wakes the app.
 */
package com.brivivo.app.cheok.service.event.eventImpl;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brivivo.app.cheok.MyApplication;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.NotificationHelper;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.service.constant.ProtocolEventAction;
import com.brivivo.app.commonlib.cache.PreferenceUtil;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;
import com.brivivo.app.commonlib.event.protocle.NoticeButtonEntity;
import com.brivivo.app.commonlib.event.protocle.NoticeDialogEntity;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;
import com.brivivo.app.commonlib.util.AppManager;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;

import java.math.BigInteger;
import java.util.List;

public class CommonNoticeEvent extends AbstractEvent {
    @Override
    public void handleInfo(@Nullable final NoticeHandelEntity handelEntity) {
        // Besides null input, this rejects notices of any other action. That matters because
        // EventProxy falls back to this class when no other handler has been set.
        if (handelEntity == null || handelEntity.getAction() != ProtocolEventAction.ACTION_COMMON_NOTICE) {
            return;
        }
        final NoticeDialogEntity dialog = handelEntity.getDialog();
        if (dialog == null) {
            return;
        }
        // Styles other than 1 and 2 show nothing.
        if (dialog.getStyle() == 1) {// 文字+按钮样式弹窗
            final List<NoticeButtonEntity> buttonEntityList = dialog.getButtons();
            // One button uses showAS8 and two buttons use showAS7; any other button count shows no
            // dialog. A button type of 1 opens the jump location, and in the two-button dialog a
            // type of 2 finishes the current activity.
            if (buttonEntityList.size() == 1) {
                AikaHintUtil.getInstance().showAS8(AppManager.getAppManager().currentActivity(), R.drawable.ic_remaindworm,
                        dialog.getTitle(), dialog.getText(), buttonEntityList.get(0).getText(), new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface dialog) {
                                // The route is skipped when the jump location is null, and the
                                // dialog is dismissed either way.
                                if (buttonEntityList.get(0).getType() == 1 && handelEntity.getJumpLocation() != null) {
                                    Routers.open(MyApplication.getInstance(), handelEntity.getJumpLocation());
                                }
                                dialog.dismiss();
                            }
                        }, true, dialog.isTapBlackDismiss());
            } else if (buttonEntityList.size() == 2) {
                AikaHintUtil.getInstance().showAS7(AppManager.getAppManager().currentActivity(), R.drawable.ic_remaindworm,
                        dialog.getTitle(), dialog.getText(), buttonEntityList.get(0).getText(), buttonEntityList.get(1).getText(),
                        new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface dialog) {
                                // The dialog is dismissed before routing or finishing, so it is
                                // gone before its activity may be closed.
                                dialog.dismiss();
                                if (buttonEntityList.get(0).getType() == 1) {
                                    Routers.open(MyApplication.getInstance(), handelEntity.getJumpLocation());
                                } else if (buttonEntityList.get(0).getType() == 2) {
                                    // The current activity is looked up again at click time, so
                                    // this finishes whichever activity is on top then.
                                    AppManager.getAppManager().currentActivity().finish();
                                }
                            }
                        }, new AikaDialogInterface.OnClickListener() {
                            @Override
                            public void onClick(AikaDialogInterface dialog) {
                                dialog.dismiss();
                                if (buttonEntityList.get(1).getType() == 1) {
                                    Routers.open(MyApplication.getInstance(), handelEntity.getJumpLocation());
                                } else if (buttonEntityList.get(1).getType() == 2) {
                                    AppManager.getAppManager().currentActivity().finish();
                                }
                            }
                        }, true, dialog.isTapBlackDismiss());
            }
        } else if (dialog.getStyle() == 2) {// web样式弹窗
            goWebContentDialog(handelEntity);
        }
    }

    /**
     * A null or empty url opens nothing; otherwise the url is added as an encoded parameter of the
     * web-dialog route.
     */
    private void showActiveWeb(String url) {
        if (!TextUtils.isEmpty(url)) {
            Routers.open(MyApplication.getInstance(), RouterPathBuilder.newInstance().setPath("btcust://www.brivivo.com/common/web-dialog")
                    .addEncodeParams("url", url)
                    .build());
        }
    }

    /**
     * The web content is held back only when a minHtmlVersion extra and a cached version both
     * exist and the cached one is lower. Missing extras, an empty minimum or no cached version all
     * show it.
     */
    private void goWebContentDialog(NoticeHandelEntity handelEntity) {
        final NoticeDialogEntity dialog = handelEntity.getDialog();
        if (handelEntity.getExtras() != null) {
            String minHtmlVersion = handelEntity.getExtras().get("minHtmlVersion");
            if (!TextUtils.isEmpty(minHtmlVersion)) {
                String cacheMinHtmlVersion = PreferenceUtil.getInstance(0, MyApplication.getInstance()).getStringPreference("PREF_HTML_VERSION");

                if (!TextUtils.isEmpty(cacheMinHtmlVersion)) {
                    // Numeric version parts compare by value; the web content
                    // shows only when the cached version is not lower.
                    if (compareVersion(cacheMinHtmlVersion, minHtmlVersion) >= 0) {
                        showActiveWeb(dialog.getContentLocation());
                    }
                } else {
                    showActiveWeb(dialog.getContentLocation());
                }
            } else {
                showActiveWeb(dialog.getContentLocation());
            }
        } else {
            showActiveWeb(dialog.getContentLocation());
        }
    }

    /**
     * Compares dotted versions part by part, padding the shorter one with "0" parts, and returns
     * the first non-zero result, so only the sign matters. All-digit parts compare as BigInteger,
     * which cannot overflow and treats "010" as equal to "10"; other parts compare as strings.
     * Examples: "2.10" vs "2.9" is positive because 10 > 9, "1.2" vs "1.2.0" is 0, and "1.2a" vs
     * "1.10" is positive because "2a" sorts after "10" as text.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c = sa.matches("\\d+") && sb.matches("\\d+")
                    ? new BigInteger(sa).compareTo(new BigInteger(sb)) : sa.compareTo(sb);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    public void doClickNoti(NotiInfoEntry event) {
        NoticeHandelEntity handelEntity = event.getHandleInfo();
        NoticeDialogEntity dialogEntity = handelEntity.getDialog();
        // A missing dialog, or any style other than 2, takes the jump branch below. Unlike
        // handleInfo, this method does not check the action.
        if (dialogEntity != null && dialogEntity.getStyle() == 2) {// web类型通知，界面跳转不处理
            goWebContentDialog(event.getHandleInfo());
        } else {
            // 负责界面跳转
            if (TextUtils.isEmpty(event.getHandleInfo().getJumpLocation())) {
                //此状态下应用在后台，点击通知，将前台提示唤醒
                NotificationHelper.getInstance().wakeUpApp();
            } else {
                Routers.open(MyApplication.getInstance(), event.getHandleInfo().getJumpLocation());
            }
        }
    }
}
