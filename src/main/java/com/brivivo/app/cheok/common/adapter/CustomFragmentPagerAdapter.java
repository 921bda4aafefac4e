/*
 * Connects a ViewPager to a FragmentManager. instantiateItem and destroyItem queue add, attach and
 * detach steps into one shared transaction, and finishUpdate commits it. setPrimaryItem keeps the
 * menu and user-visible hint on for the current page only. Subclasses supply new pages through
 * getItem, and may override makeFragmentName to control how existing pages are found again.
 */
package com.brivivo.app.cheok.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 每页一个Fragment的PagerAdapter，页面不用时只detach不销毁。
 * 与FragmentPagerAdapter不同的是Fragment的tag由可重写的makeFragmentName生成，
 * 子类可给各页固定的tag，以便用findFragmentByTag找到对应页面。
 */
public abstract class CustomFragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * Opened lazily by instantiateItem or destroyItem, then committed and cleared in finishUpdate,
     * so one pager update yields one transaction.
     */
    private FragmentTransaction mCurTransaction = null;
    /**
     * The only page whose menu and user-visible hint are on; it is null until setPrimaryItem first
     * runs.
     */
    private Fragment mCurrentPrimaryItem = null;

    public CustomFragmentPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
    }

    /**
     * 返回position对应的Fragment
     */
    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        String name = makeFragmentName(container.getId(), position);
        // A fragment is found here if it was added earlier or restored by the manager; getItem is
        // then not called, so it runs only for pages with no fragment under that tag.
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment, name);
        }
        // New or reattached pages that are not current start with their menu and visible hint off;
        // setPrimaryItem later turns them on.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Detaching keeps the fragment and its tag in the manager, so the next instantiateItem for
        // this position finds and reattaches it.
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // commitNowAllowingStateLoss runs the queued steps at once, so page views exist when
            // the pager next checks them. It also does not throw if the host has already saved its
            // state.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page owns a view only if that view is its fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    /**
     * Fragment的tag，默认与FragmentPagerAdapter的命名方式相同
     *
     * @param viewId ViewPager的id
     * @param id     页面位置
     */
    public String makeFragmentName(int viewId, long id) {
        // For example, container id 100 and position 2 give the tag "android:switcher:100:2".
        return "android:switcher:" + viewId + ":" + id;
    }
}
