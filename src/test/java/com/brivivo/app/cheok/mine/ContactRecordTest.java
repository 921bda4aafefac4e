/*
 * Views one car, logs in, opens a comparison from another car's detail page and calls the dealer
 * of each car. 联系记录 must then list both cars, last call first, with their prices. Deleting the top
 * record must leave the other record, with 编辑 still offered. Each step waits for the server,
 * because both the dealers and the call numbers come from its answers.
 */
package com.brivivo.app.cheok.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.cheok.AppStart;
import com.brivivo.app.cheok.MainActivity;
import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.StandInApp;
import com.brivivo.app.cheok.business.compare.CompareCarActivity;
import com.brivivo.app.cheok.business.compare.SelectCompareCarActivity;
import com.brivivo.app.cheok.mine.contact.ContactRecordActivity;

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
        // The car is viewed before login so that it shows in the picker's recent list.
        MineSteps.back(MineSteps.openCar(main, MineSteps.AUDI), main);
        MineSteps.logIn(main);
        // the 雅阁 compared with the viewed 奥迪: a call to the dealer of each, 奥迪 first, asks for the virtual number
        MineSteps.openCar(main, MineSteps.ACCORD).findViewById(R.id.toolbar_menu_compare).performClick();
        SelectCompareCarActivity picker = MineSteps.next(SelectCompareCarActivity.class).get();
        ListView viewed = picker.findViewById(R.id.listView);
        AppStart.runUntil(() -> !MineSteps.column(viewed, R.id.item_car_name).isEmpty());
        // The first row of the recent list becomes the second car of the comparison.
        viewed.performItemClick(viewed.getChildAt(0), 0, 0);
        picker.findViewById(R.id.btn_compare_car).performClick();
        CompareCarActivity compare = MineSteps.next(CompareCarActivity.class).get();
        // the cars' dealers come with the stand-in's answer; each call's number with the next
        AppStart.runUntil(() -> ((TextView) compare.findViewById(R.id.txt_header_first)).length() > 0);
        // Calling through btn_phone_two first and btn_phone_one second decides the record order
        // asserted below, where the last call comes first.
        compare.findViewById(R.id.btn_phone_two).performClick();
        // The 拨打 dialog appears once the server has answered with a number for the call.
        AppStart.runUntil(() -> AppStart.findDialogButton(compare, "拨打") != null);
        compare.findViewById(R.id.btn_phone_one).performClick();
        AppStart.runUntil(() -> AppStart.findDialogButton(compare, "拨打") != null);
        MineSteps.back(compare, main);

        ContactRecordActivity contacts = MineSteps.openMineEntry(main, R.id.lin_contact_record, ContactRecordActivity.class).get();
        ListView list = contacts.findViewById(R.id.listView);
        AppStart.runUntil(() -> Arrays.asList(MineSteps.ACCORD, MineSteps.AUDI).equals(MineSteps.column(list, R.id.item_car_name)));
        assertEquals(Arrays.asList(MineSteps.ACCORD, MineSteps.AUDI), MineSteps.column(list, R.id.item_car_name));
        assertEquals(Arrays.asList("14.20万", "21.50万"), MineSteps.column(list, R.id.car_price));

        AppStart.findDialogButton(contacts, "编辑").performClick();
        // Position 0 is the most recent call, ACCORD.
        list.performItemClick(list.getChildAt(0), 0, 0);
        contacts.findViewById(R.id.btn_delete).performClick();
        // The deletion goes through the server, so frames are run until only AUDI is left, for up
        // to 2500.
        MineSteps.framesUntil(() -> Collections.singletonList(MineSteps.AUDI).equals(MineSteps.column(list, R.id.item_car_name)), 2500);
        assertEquals(Collections.singletonList(MineSteps.AUDI), MineSteps.column(list, R.id.item_car_name));
        // One record remains, so the list stays editable and 编辑 is still shown.
        assertNotNull(AppStart.findDialogButton(contacts, "编辑"));
    }
}
