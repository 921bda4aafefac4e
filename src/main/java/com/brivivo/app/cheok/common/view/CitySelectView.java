/*
 * Builds the index letters for a region list and hands them to the MyLetterView base, which draws
 * them and handles touches. Letters keep the order in which they are first met, so a list sorted
 * by sort key gives an alphabetical bar.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.brivivo.app.cheok.model.TRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表右侧的字母索引条：索引字母取自地区列表的排序字母（SortKey首字母），只显示列表中有的字母。
 */
public class CitySelectView extends MyLetterView {

    public CitySelectView(Context context) {
        super(context);
    }

    public CitySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param regions 已按SortKey排好序的地区列表
     */
    public void setProvinceList(List<TRegion> regions) {
        List<String> letters = new ArrayList<>();
        if (regions != null) {
            for (TRegion region : regions) {
                if (TextUtils.isEmpty(region.getSortKey())) {
                    continue;
                }
                // Only the first character of each sort key is used, and regions whose key is null
                // or empty are skipped. A null or empty list yields an empty array, and the base
                // view then draws nothing.
                String letter = region.getSortKey().substring(0, 1);
                if (!letters.contains(letter)) {
                    letters.add(letter);
                }
            }
        }
        setLiterList(letters.toArray(new String[letters.size()]));
    }
}
