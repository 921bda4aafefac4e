/*
 * Binds up to three WheelViews from a layout and feeds them string lists, optionally linking them
 * so the lower lists follow the selections above. setPicker must run first, because it looks up
 * the wheels every other method uses, and the public screenheight must be set before it to get a
 * usable text size. With linkage on, a change on the first wheel reloads the second and then the
 * third, and a change on the second reloads only the third.
 */
package com.brivivo.timepick.lib;

import android.view.View;

import com.brivivo.timepick.R;

import java.util.ArrayList;

/**
 * 一到三级的选项滚轮（布局中的options1、options2、options3）。
 * 联动时第二级显示第一级当前项对应的列表，第三级显示前两级当前项对应的列表；没有数据的级别隐藏。
 */
public class WheelOptions {
    private View view;
    /**
     * Pixel height set by callers; left at 0 it gives a text size of 0.
     */
    public int screenheight;
    private WheelView wv_option1;
    private WheelView wv_option2;
    private WheelView wv_option3;
    /**
     * Indexed as mOptions2Items[i1], and mOptions3Items as [i1][i2].
     */
    private ArrayList<ArrayList<String>> mOptions2Items;
    private ArrayList<ArrayList<ArrayList<String>>> mOptions3Items;

    public WheelOptions(View view) {
        this.view = view;
    }

    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
                          ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage) {
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wv_option1 = (WheelView) view.findViewById(R.id.options1);
        wv_option2 = (WheelView) view.findViewById(R.id.options2);
        wv_option3 = (WheelView) view.findViewById(R.id.options3);
        // 字体大小随屏幕高度适配
        int textSize = screenheight / 100 * 3;
        // The integer division comes first: 1920 gives 19 * 3 = 57 px, and any height under 100
        // gives 0.
        wv_option1.TEXT_SIZE = textSize;
        wv_option2.TEXT_SIZE = textSize;
        wv_option3.TEXT_SIZE = textSize;
        wv_option1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wv_option1.setCurrentItem(0);
        if (mOptions2Items == null) {
            wv_option2.setVisibility(View.GONE);
        } else {
            // Initial lists come from index 0 of the levels above, which matches the first wheel
            // being reset to item 0; those lists must not be empty.
            wv_option2.setAdapter(new ArrayWheelAdapter<>(mOptions2Items.get(0)));
            wv_option2.setCurrentItem(0);
        }
        if (mOptions3Items == null) {
            wv_option3.setVisibility(View.GONE);
        } else {
            wv_option3.setAdapter(new ArrayWheelAdapter<>(mOptions3Items.get(0).get(0)));
            wv_option3.setCurrentItem(0);
        }
        // Without linkage the lower wheels keep their initial lists whatever is selected above.
        if (!linkage) return;
        if (mOptions2Items != null) {
            wv_option1.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // WheelView stores the new current item before notifying, so newValue equals
                    // wv_option1.getCurrentItem() here.
                    ArrayList<String> items = mOptions2Items.get(newValue);
                    wv_option2.setAdapter(new ArrayWheelAdapter<>(items));
                    // Keeps the second wheel's previous index when the new list is long enough and
                    // clamps it otherwise; index 5 in a 3-item list becomes 2.
                    wv_option2.setCurrentItem(Math.min(items.size() - 1, wv_option2.getCurrentItem()));
                    // The third wheel reloads after the second, so it reads the second wheel's
                    // updated index.
                    updateOptions3();
                }
            });
        }
        if (mOptions3Items != null) {
            wv_option2.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    updateOptions3();
                }
            });
        }
    }

    private void updateOptions3() {
        if (mOptions3Items == null) return;
        // Uses the current indexes of both upper wheels, so it must run after they are final.
        ArrayList<String> items = mOptions3Items.get(wv_option1.getCurrentItem()).get(wv_option2.getCurrentItem());
        wv_option3.setAdapter(new ArrayWheelAdapter<>(items));
        wv_option3.setCurrentItem(Math.min(items.size() - 1, wv_option3.getCurrentItem()));
    }

    public void setLabels(String label1, String label2, String label3) {
        wv_option1.setLabel(label1);
        wv_option2.setLabel(label2);
        wv_option3.setLabel(label3);
    }

    public void setCyclic(boolean cyclic) {
        wv_option1.setCyclic(cyclic);
        wv_option2.setCyclic(cyclic);
        wv_option3.setCyclic(cyclic);
    }

    public int[] getCurrentItems() {
        // Hidden wheels still report an index, normally 0.
        return new int[]{wv_option1.getCurrentItem(), wv_option2.getCurrentItem(), wv_option3.getCurrentItem()};
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        // Under linkage the order matters: setting wheel 1 first loads wheel 2's matching list
        // before option2 is applied, and wheel 2's listener does the same for wheel 3.
        wv_option1.setCurrentItem(option1);
        wv_option2.setCurrentItem(option2);
        wv_option3.setCurrentItem(option3);
    }
}
