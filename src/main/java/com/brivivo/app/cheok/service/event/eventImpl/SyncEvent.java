/*
 * Handles sync notices. On arrival it has the sync event matching the entry's event value run a
 * remote update, then shows a dialog with the notice's title and text on the current activity. On
 * a notification click while MainActivity is alive, it brings the current activity forward and
 * shows the dialog at once. Otherwise it starts the app and keeps the entry, which handleNotDeal
 * later shows and then clears.
 */
package com.brivivo.app.cheok.service.event.eventImpl;

import android.content.Intent;

import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.AikaHintUtil;
import com.brivivo.app.cheok.common.util.NotificationHelper;
import com.brivivo.app.cheok.common.view.dialog.AikaDialogInterface;
import com.brivivo.app.cheok.service.SyncEventFactory;
import com.brivivo.app.commonlib.event.protocle.NotiInfoEntry;
import com.brivivo.app.commonlib.event.protocle.NoticeHandelEntity;
import com.brivivo.app.commonlib.util.AppManager;

public class SyncEvent extends AbstractEvent {
    // Entry kept until the app has started, shown later in handleNotDeal
    private NoticeHandelEntity mNoticeHandelEntity;
    @Override
    public void handleInfo(NoticeHandelEntity infoMode) {
        // The remote update runs before the dialog, and both use the same entry.
        SyncEventFactory.getEventByType(infoMode.getEvent()).remoteUpdate();
        showInfo(infoMode.getExtras().get("text"),infoMode.getExtras().get("title"));
    }

    private void showInfo(String text,String title){
        // The dialog opens on whatever activity AppManager reports as current, and its single
        // button only dismisses it. The final true is passed straight to showAS8.
        AikaHintUtil.getInstance().showAS8(AppManager.getAppManager().currentActivity(), R.drawable.ic_remaindworm,  title, text, "我知道了",new AikaDialogInterface.OnClickListener() {
            @Override
            public void onClick(AikaDialogInterface dialog) {
                dialog.dismiss();

            }
        },true);
    }

    @Override
    public void doClickNoti(NotiInfoEntry mNoticeInfoEntry) {
        super.doClickNoti(mNoticeInfoEntry);
        if (AppManager.getAppManager().getActivity(MainActivity.class)!=null){
            // The intent targets the current activity's own class. With NEW_TASK and SINGLE_TOP,
            // that activity is brought forward, and no second copy is stacked when it is already
            // on top.
            Intent intent = new Intent(AppManager.getAppManager().currentActivity(), AppManager.getAppManager().currentActivity().getClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            AppManager.getAppManager().currentActivity().startActivity(intent);
            showInfo(mNoticeInfoEntry.getHandleInfo().getExtras().get("text"),mNoticeInfoEntry.getHandleInfo().getExtras().get("title"));
        }else {
            NotificationHelper.getInstance().startApp();
            // Kept for handleNotDeal, because the app is only starting and has no activity yet to
            // host the dialog.
            mNoticeHandelEntity=mNoticeInfoEntry.getHandleInfo();
        }

    }

    @Override
    public void handleNotDeal() {
        super.handleNotDeal();
        if (mNoticeHandelEntity!=null){
            showInfo(mNoticeHandelEntity.getExtras().get("text"),mNoticeHandelEntity.getExtras().get("title"));
            // Cleared so that a stored notice is shown only once.
            mNoticeHandelEntity=null;
        }
    }
}
