/*
 * Sorts k objects by the sum of y and w, used as the sort key.
 */
package com.igexin.b.a.b.a.a;

import java.util.Comparator;

// Orders by y + w ascending, null entries last.
public class h implements Comparator {
    final d a;

    h(d owner) {
        this.a = owner;
    }

    public int a(k first, k second) {
        if (first == null) {
            return 1;
        }
        if (second == null) {
            return -1;
        }
        // For example, y=2,w=3 against y=1,w=5 compares 5 with 6 and returns -1.
        return first.y + first.w > second.y + second.w ? 1 : first.y + first.w < second.y + second.w ? -1 : 0;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Casts both arguments to k, so any other type throws ClassCastException.
        return a((k) obj, (k) obj2);
    }
}
