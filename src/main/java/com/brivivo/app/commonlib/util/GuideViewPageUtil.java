/*
 * Shows a list of images in a centered dialog as a swipeable ViewPager with a row of dot
 * indicators, through one shared instance from getInstant. Callers set the images with setImgData
 * (URLs or paths) or setResourceImgData (drawable ids stored as strings), may set holder images
 * and a click listener, then call show. show inflates the layout, builds one ImageView and one dot
 * per entry, and attaches MyAdapter and this object as page listener. All settings live in fields
 * of the single instance and carry over to later show calls until they are changed, so the click
 * listener has to be removed explicitly.
 */
package com.brivivo.app.commonlib.util;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivivo.app.commonlib.R;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 在弹窗中以ViewPager滑动查看图片的工具类
 */
public class GuideViewPageUtil implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static GuideViewPageUtil sMGuideViewPageUtil;

    /**
     * Creates the shared instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static GuideViewPageUtil getInstant() {
        Object[] args = new Object[0];
        PatchProxyResult proxyResult = PatchProxy.proxy(args, null, changeQuickRedirect, true, 4273, new Class[0], GuideViewPageUtil.class);
        if (proxyResult.isSupported) {
            return (GuideViewPageUtil) proxyResult.result;
        } else if (sMGuideViewPageUtil == null) {
            synchronized (GuideViewPageUtil.class) {
                if (sMGuideViewPageUtil == null) {
                    sMGuideViewPageUtil = new GuideViewPageUtil();
                }
            }
        }

        return sMGuideViewPageUtil;
    }

    private ViewPager viewPager;

    /**
     * One ImageView per entry of imgUrlArray, rebuilt on each show by initImage and reused by
     * MyAdapter for every page.
     */
    private ImageView[] mImageViews;

    // 包裹滑动指示器的容器
    private ViewGroup group;

    // 滑动的图片集合
    private List<String> imgUrlArray;

    private Dialog dialog;

    private View view;

    // 图片滑动指示器
    private ImageView[] tips;

    /**
     * -1 means unset; holder images are used only when both this and errorHolderImg are set.
     */
    private int placeHolderImg = -1;

    private int errorHolderImg = -1;

    /**
     * True means each imgUrlArray entry is the decimal text of a drawable id, false means it is a
     * URL or file path; each data setter sets it.
     */
    private boolean isResource = true;

    private OnImgItemClickListener mOnImgItemClickListener;

    /**
     * Stores the caller's list reference itself, so changes the caller makes to that list before
     * show affect what is displayed.
     */
    public void setImgData(List<String> imgUrlArray) {
        this.imgUrlArray = imgUrlArray;
        isResource = false;
    }

    public void setResourceImgData(List<Integer> integerList) {
        if (PatchProxy.proxy(new Object[]{integerList}, this, changeQuickRedirect, false, 4274, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // 资源图片ID
        isResource = true;
        // An empty or null list clears imgUrlArray, so show() displays no pages.
        if (integerList != null && integerList.size() > 0) {
            // Ids are stored as decimal strings so both modes can share imgUrlArray; initImage
            // parses them back with Integer.valueOf.
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < integerList.size(); i++) {
                strings.add(String.valueOf(integerList.get(i)));
            }

            imgUrlArray = strings;
        } else {
            imgUrlArray = new ArrayList<>();
        }
    }

    public void setHolderImg(int placeHolderImg, int errorHolderImg) {
        this.placeHolderImg = placeHolderImg;
        this.errorHolderImg = errorHolderImg;
    }

    public void setOnItemClick(OnImgItemClickListener listener) {
        mOnImgItemClickListener = listener;
    }

    /**
     * imgUrlArray must be set before this call, because initImage and initTip read its size. Each
     * call builds a new dialog, view and view arrays, replacing those of the previous call.
     */
    public void show(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4275, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        dialog = new Dialog(context, R.style.GuideDialog);
        dialog.getWindow().setGravity(Gravity.CENTER);
        view = LayoutInflater.from(context).inflate(R.layout.common_lib_view_page, null, true);
        group = (ViewGroup) view.findViewById(R.id.viewGroup);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        // initImage must run before the adapter is set, because getCount and instantiateItem read
        // mImageViews; initTip adds its dots to group, which is found just above.
        initImage(context);
        initTip(context);

        // 设置Adapter
        viewPager.setAdapter(new MyAdapter());
        // 设置监听，主要是设置点点的背景
        viewPager.setOnPageChangeListener(this);
        // 设置ViewPager的默认项
        viewPager.setCurrentItem(0);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }

    private void initImage(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4276, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // 载入图片
        mImageViews = new ImageView[imgUrlArray.size()];
        for (int i = 0; i < mImageViews.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Uri uri;
            if (imgUrlArray.get(i).startsWith("http") || imgUrlArray.get(i).startsWith("file")) {
                uri = Uri.parse(imgUrlArray.get(i));
            } else {
                uri = Uri.fromFile(new File(imgUrlArray.get(i)));
            }
            if (isResource) {
                ImageUtil.loadImage(context, Integer.valueOf(imgUrlArray.get(i)), imageView);
            } else {
                // Holder images are passed only when both were set through setHolderImg; after
                // setHolderImg(x, -1) the plain overload is used.
                if (placeHolderImg != -1 && errorHolderImg != -1) {
                    ImageUtil.loadImage(context, uri.toString(), imageView, placeHolderImg, errorHolderImg);
                } else {
                    ImageUtil.loadImage(context, uri.toString(), imageView);
                }
            }
            // 如果存在img 点击事件 那就赋值
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4281, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (mOnImgItemClickListener != null) {
                        mOnImgItemClickListener.ImgItemCLick(finalI, dialog);
                    }
                }
            });
            mImageViews[i] = imageView;
        }
    }

    private void initTip(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4277, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // One dot is made per image, so tips and mImageViews always have the same length, and a
        // page index is always a valid dot index.
        tips = new ImageView[imgUrlArray.size()];

        for (int i = 0; i < tips.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            tips[i] = imageView;
            // The first dot starts pressed to match setCurrentItem(0) in show.
            if (i == 0) {
                tips[i].setBackgroundResource(R.drawable.common_lib_dot_press);
            } else {
                tips[i].setBackgroundResource(R.drawable.common_lib_dot_normal);
            }

            // addView applies these wrap-content params with 25-pixel left and right margins,
            // replacing the 10 by 10 params set on the view above.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 25;
            layoutParams.rightMargin = 25;
            group.addView(imageView, layoutParams);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 4278, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions already run from 0 to getCount() - 1, so the modulo leaves them unchanged;
        // with three images, selecting page 2 presses dot 2 and resets dots 0 and 1.
        setImageBackground(i % mImageViews.length);
    }

    /**
     * Resets every dot on each call instead of tracking the previous one, so exactly one dot is
     * pressed whenever selectItems is in range.
     */
    private void setImageBackground(int selectItems) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(selectItems)}, this, changeQuickRedirect, false, 4279, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.drawable.common_lib_dot_press);
            } else {
                tips[i].setBackgroundResource(R.drawable.common_lib_dot_normal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    // 每次页面退出， 销毁Dialog时 应该调用此函数， 清除 ImageItmeCLick， 不然单例调用 之后还会存在点击事件
    public void removeImageItemListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4280, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            setOnItemClick(null);
        }
    }

    /**
     * 对外暴露显示图片被点击函数
     */
    public interface OnImgItemClickListener {
        /**
         * Receives the tapped page index and the dialog as it stands at click time.
         */
        void ImgItemCLick(int position, Dialog dialog);
    }

    /**
     * ViewPager适配器
     */
    public class MyAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4282, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            return mImageViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {

            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container, Integer.valueOf(position)}, this, changeQuickRedirect, false, 4283, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }
            // position is always below getCount, so the modulo keeps the same index; with three
            // images, position 1 attaches mImageViews[1].
            container.addView(mImageViews[position % mImageViews.length], 0);
            return mImageViews[position % mImageViews.length];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, 4284, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // This only detaches the view; it stays in mImageViews and is attached again when its
            // page comes back.
            container.removeView(mImageViews[position % mImageViews.length]);
        }
    }
}
