/*
 * Mirrors this horizontal scroll view's position onto other views. Each time it scrolls,
 * onScrollChanged pushes the new x and y to one linked view and to every view in a linked list.
 * Both are set through the two setScrollView overloads, and either may be left unset.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 可互相触发滚动的ScrollView
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    public static ChangeQuickRedirect changeQuickRedirect;

    private View mView;
    private List<SyncHorizontalScrollView> mViewList;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // When PatchProxy reports the call as supported, the whole body is skipped, including the
        // superclass handling.
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this,
                changeQuickRedirect, false, 1725,
                new Class[]{int.class, int.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        // The linked view gets the same absolute offsets: l=120 moves it to x=120 too.
        // View.scrollTo to an unchanged position reports no scroll change, so two views linked to
        // each other stop after one round.
        if (mView != null) {
            mView.scrollTo(l, t);
        }

        // The list is held by reference, so changes the caller makes to it later take effect on
        // the next scroll.
        if (mViewList != null && !mViewList.isEmpty()) {
            for (int i = 0; i < mViewList.size(); i++) {
                mViewList.get(i).scrollTo(l, t);
            }
        }

    }

    // 设置需要联动的View
    public void setScrollView(View scrollView) {
        this.mView = scrollView;
    }

    public void setScrollView(List<SyncHorizontalScrollView> viewList) {
        this.mViewList = viewList;
    }

}
