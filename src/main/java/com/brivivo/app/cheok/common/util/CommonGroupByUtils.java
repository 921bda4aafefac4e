/*
 * Groups a collection into lists keyed by a caller-supplied function, keeping first-seen key order
 * and element order; for example "a1","b1","a2" grouped by first letter give {a:[a1,a2], b:[b1]}.
 */
package com.brivivo.app.cheok.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按指定规则给集合分组，分组顺序与各组内元素顺序都保持原集合中的先后顺序
 */
public class CommonGroupByUtils {

    /**
     * @param datas   要分组的集合，为null时返回null
     * @param groupBy 取每个元素的分组键
     */
    public static <K, D> Map<K, List<D>> group(Collection<D> datas, GroupBy<K> groupBy) {
        if (datas == null) {
            return null;
        }
        // LinkedHashMap keeps keys in the order they are first met; a null key works like any
        // other key.
        Map<K, List<D>> result = new LinkedHashMap<>();
        for (D data : datas) {
            K key = groupBy.groupBy(data);
            List<D> list = result.get(key);
            if (list == null) {
                list = new ArrayList<>();
                result.put(key, list);
            }
            list.add(data);
        }
        return result;
    }

    public interface GroupBy<K> {
        /**
         * Receives each element as Object, so implementations cast it to the element type
         * themselves.
         */
        K groupBy(Object o);
    }
}
