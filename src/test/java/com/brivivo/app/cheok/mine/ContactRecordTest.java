package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.mine.contact.ContactRecordActivity;
import com.brivivo.app.cheok.server.StandInServer;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** 联系记录 lists the dealers the user called, last call first; 编辑 and 删除 remove a record. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp-xhdpi", application = StandInApp.class)
public class ContactRecordTest {

    @Test
    public void calledDealersAreListedAndOneIsRemoved() throws Exception {
        ActivityController<MainActivity> main = MineSteps.start();
        MineSteps.logIn(main);
        // the calls to the dealers of cars 1 and 2, as the stand-in records them when a virtual number is asked
        contacted(1, "0571-88001001");
        contacted(2, "0571-88001002");

        ContactRecordActivity contacts = MineSteps.openMineEntry(main, R.id.lin_contact_record, ContactRecordActivity.class).get();
        ListView list = contacts.findViewById(R.id.listView);
        assertEquals(Arrays.asList(MineSteps.ACCORD, MineSteps.AUDI), MineSteps.column(list, R.id.item_car_name));
        assertEquals(Arrays.asList("14.20万", "21.50万"), MineSteps.column(list, R.id.car_price));

        AppStart.findDialogButton(contacts, "编辑").performClick();
        list.performItemClick(list.getChildAt(0), 0, 0);
        contacts.findViewById(R.id.btn_delete).performClick();
        AppStart.frames(2500);
        assertEquals(Collections.singletonList(MineSteps.AUDI), MineSteps.column(list, R.id.item_car_name));
        assertNotNull(AppStart.findDialogButton(contacts, "编辑"));
    }

    private static void contacted(int carId, String phone) throws Exception {
        Method contacted = Class.forName("com.brivivo.app.cheok.server.MineActions")
                .getDeclaredMethod("contacted", StandInServer.class, String.class, int.class, String.class);
        contacted.setAccessible(true);
        contacted.invoke(null, StandInApp.server(), MineLoginTest.MOBILE, carId, phone);
    }
}
