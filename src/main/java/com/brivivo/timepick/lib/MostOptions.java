/*
 * Drives a two-level option picker made of wheel views found inside the given view. The first
 * wheel lists top-level strings, and the second lists the strings of one group. setPicker must run
 * before getCurrentItems or setCurrentItems, because it looks up and stores the wheels those
 * methods read. screenheight should be set before setPicker, since the text size is computed from
 * it there.
 */
package com.brivivo.timepick.lib;

import android.view.View;

import com.brivivo.timepick.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class MostOptions {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;
    // 二级联动效果分离
    private ArrayList<ArrayList<String>> mOptions2Items;
    public int screenheight;
    private WheelView wv_option1;
    private WheelView wv_option2;
    private WheelView wv_option3;
    private ArrayList<String> mOptions1Items;

    public View getView() {
        return this.view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public MostOptions(View skyview) {
        this.view = skyview;
        setView(view);

    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, boolean linkedoptions2) {
        if (PatchProxy.proxy(new Object[]{options1Items, options2Items, new Byte(linkedoptions2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4836, new Class[]{ArrayList.class, ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mOptions1Items = options1Items;
        this.mOptions2Items = options2Items;
        wv_option1 = (WheelView) view.findViewById(R.id.options1);
        wv_option1.setAdapter(new ArrayWheelAdapter(mOptions1Items, 8));
        wv_option1.setCurrentItem(0);
        wv_option1.setSingleModel(true);
        wv_option2 = (WheelView) view.findViewById(R.id.options2);
        if (mOptions2Items != null) {
            // Initially the second wheel shows all entries of group 0.
            wv_option2.setAdapter(new ArrayWheelAdapter(mOptions2Items.get(0)));
        }
        // This copies the first wheel's index, which the lines above set to 0, so the second wheel
        // starts at its first entry.
        wv_option2.setCurrentItem(wv_option1.getCurrentItem());
        wv_option2.setSingleModel(true);
        wv_option3 = (WheelView) view.findViewById(R.id.options3);
        //字体大小随屏幕高度适配
        int ky = screenheight / 100 * 3;
        this.wv_option1.TEXT_SIZE = ky;
        this.wv_option2.TEXT_SIZE = ky;
        wv_option3.setVisibility(View.GONE);
        OnWheelChangedListener wheelListener_option1 = new OnWheelChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                if (PatchProxy.proxy(new Object[]{wheel, new Integer(oldValue), new Integer(newValue)}, this, changeQuickRedirect, false, 4839, new Class[]{WheelView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (MostOptions.this.mOptions2Items != null) {
                    int currentOptions2Item = MostOptions.this.wv_option2.getCurrentItem();
                    MostOptions.this.wv_option2.setAdapter(new ArrayWheelAdapter((ArrayList) MostOptions.this.mOptions2Items.get(MostOptions.this.wv_option1.getCurrentItem())));
                    // Keeps the previous second-wheel index unless the new group is shorter, in
                    // which case it clamps to that group's last index: index 5 in a group of 3
                    // becomes 2. An empty group yields -1.
                    MostOptions.this.wv_option2.setCurrentItem(Math.min(((ArrayList) MostOptions.this.mOptions2Items.get(MostOptions.this.wv_option1.getCurrentItem())).size() - 1, currentOptions2Item));
                }
            }
        };
        // The listener is attached only when groups exist and linking is requested. Otherwise the
        // second wheel keeps showing group 0 whatever the first wheel shows.
        if (options2Items != null && linkedoptions2) {
            this.wv_option1.addChangingListener(wheelListener_option1);
            return;
        }
    }

    public int[] getCurrentItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4837, new Class[0], int[].class);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        int[] currentItems=new int[2];
        currentItems[0]=this.wv_option1.getCurrentItem();
        currentItems[1]=this.wv_option2.getCurrentItem();
        return currentItems;
    }

    public void setCurrentItems(int option1, int option2) {
        if (PatchProxy.proxy(new Object[]{new Integer(option1), new Integer(option2)}, this, changeQuickRedirect, false, 4838, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first wheel is set before the second so that a linked listener, called when a
        // position is set, can swap in the matching group first.
        this.wv_option1.setCurrentItem(option1);
        this.wv_option2.setCurrentItem(option2);
    }
}
