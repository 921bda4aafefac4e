/*
 * Pages a ViewPager through a list of ready-made ImageViews: instantiateItem adds the image at a
 * position to the container and returns that same view as the page key, isViewFromObject matches
 * by identity, and destroyItem removes it again. refresh swaps the whole list and tells the pager
 * to re-query its pages. Most methods first ask Robust's PatchProxy whether a hot patch replaces
 * them, and if so return its result instead.
 */
package com.brivivo.app.cheok.common.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AdvertisementAdapter extends PagerAdapter {

    /**
     * Robust patch hook; while it is null, each PatchProxy.proxy call reports unsupported and the
     * original body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference; an ImageView can have only one parent, so the same view must not be
     * attached to two pages at once.
     */
    private List<ImageView> mAdImages;


    public AdvertisementAdapter(List<ImageView> adImages) {
        this.mAdImages = adImages;
    }

    public void refresh(List<ImageView> adImages) {
        if (PatchProxy.proxy(new Object[]{adImages}, this, changeQuickRedirect, false, 686, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mAdImages = adImages;
        // Makes the pager call getCount again and re-check its current pages against the new list.
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 687, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removes the page's own view, which instantiateItem returned as the page key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 688, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The list from the constructor or refresh must be non-null.
        return mAdImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the ImageView itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 689, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        ImageView adImage = mAdImages.get(position);
        // addView throws if the view still has a parent, which is why destroyItem must detach it
        // first.
        container.addView(adImage);
        return adImage;
    }

}
