/*
 * Logs in and opens 个人信息 from the user logo on the mine tab. It picks 女 in the 性别 action sheet and
 * saves, then opens the screen again to see the saved value come back.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.mine.info.PersonalInfoActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 个人信息 → 性别: the action sheet offers 男 and 女; 女 shows in the field and 保存 keeps it on the screen's next opening. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = StandInApp.class)
public class PersonalInfoSexTest {

    @Test
    public void sexChosenInTheActionSheetIsShownAndSaved() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        MineSteps.logIn(main);
        PersonalInfoActivity info = MineSteps.openMineEntry(main, R.id.img_user_logo, PersonalInfoActivity.class).get();
        info.findViewById(R.id.sex_et).performClick();
        // The sheet is a dialog; 300 simulated ms let it show before ShadowDialog's latest dialog
        // is read.
        AppStart.run(300);
        ListView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.list_action_sheet);
        // The sheet lists 男 then 女, so position 1 in the click below is 女.
        assertEquals(Arrays.asList("男", "女"), MineSteps.column(sheet, R.id.tv_gallery));
        sheet.performItemClick(sheet.getChildAt(1), 1, 0);
        assertEquals("女", ((TextView) info.findViewById(R.id.sex_et)).getText().toString());
        info.findViewById(R.id.save_btn).performClick();
        // Resuming main puts the main screen back in front before openMineEntry taps the logo a
        // second time.
        main.resume();

        info = MineSteps.openMineEntry(main, R.id.img_user_logo, PersonalInfoActivity.class).get();
        // This is read from a fresh PersonalInfoActivity, so 女 here comes from what 保存 stored, not
        // from the first screen's field.
        assertEquals("女", ((TextView) info.findViewById(R.id.sex_et)).getText().toString());
    }
}
