/*
 * Bottom popup that shows share targets in a grid with a cancel button, and dims the host activity
 * while open. The grid items come from the share type given at construction, in an order that
 * ShareHelper's position-to-platform mapping depends on. The caller sets the item click listener
 * and calls showShareboard(). Showing animates the host window alpha from 1.0 to 0.5 over 300 ms,
 * and dismiss() animates it back.
 */
package com.brivivo.app.commonlib.share;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.brivivo.app.commonlib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity mActivity;
    private Button mCancelBtn;
    private GridView mShareBoardGrid;
    private int mShareType;
    private SimpleAdapter mSimpleAdapter;
    /**
     * Each map holds a drawable id under ITEM_IMAGE and a resolved label under ITEM_NAME for
     * SimpleAdapter.
     */
    private List<HashMap<String, Object>> mItemList;
    private Window mWindow;
    private static final String ITEM_IMAGE = "ITEM_IMAGE";
    private static final String ITEM_NAME = "ITEM_NAME";

    public ShareWindow(Activity activity, int shareType) {
        this.mActivity = activity;
        this.mShareType = shareType;
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The popup owns the view, so it is inflated without a parent.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_share_board, null);
        mShareBoardGrid = (GridView) view.findViewById(R.id.shareGridView);
        mCancelBtn = (Button) view.findViewById(R.id.btn_cancel);
        // Runs after the grid is looked up, because it sets the grid's adapter.
        initShareAdapter();
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4120, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismiss();
            }
        });
        // The host window is captured once; its alpha is what the dim animation changes.
        this.mWindow = this.mActivity.getWindow();
        // The dim animation starts when the window is shown, in showShareboard().
        // -1 and -2 are the match-parent and wrap-content layout sizes: full width, height fitted
        // to content.
        setWidth(-1);
        setHeight(-2);
        setOutsideTouchable(true);
        // With focus, the popup takes key events and touches outside close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4121, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Calls the override below, whose isShowing check makes a repeat call do nothing
                // once the popup is hidden.
                dismiss();
            }
        });
        setBackgroundDrawable(new ColorDrawable(2130706432));
        setAnimationStyle(R.style.timepopwindow_anim_style);
        setContentView(view);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        if (PatchProxy.proxy(new Object[]{onItemClickListener}, this, changeQuickRedirect, false, 4115, new Class[]{AdapterView.OnItemClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The grid reports the clicked position, which ShareHelper uses as an index into its
        // platform list.
        this.mShareBoardGrid.setOnItemClickListener(onItemClickListener);
    }

    private void initShareAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mItemList = new ArrayList();
        ArrayList nameIds = new ArrayList();
        ArrayList iconIds = new ArrayList();
        // The order of labels and icons here must match ShareHelper.mDisplaylist for the same
        // type; each branch adds names and icons in equal numbers.
        if (this.mShareType == ShareHelper.TYPE_ONLY_WEIXIN) {
            nameIds.add(Integer.valueOf(R.string.umeng_socialize_text_weixin_key));
            nameIds.add(Integer.valueOf(R.string.umeng_socialize_text_weixin_circle_key));
            iconIds.add(Integer.valueOf(R.drawable.share_wechat));
            iconIds.add(Integer.valueOf(R.drawable.share_circle_of_friends));
        } else if (this.mShareType == ShareHelper.TYPE_ONLY_QQ) {
            nameIds.add(Integer.valueOf(R.string.umeng_socialize_text_qq_key));
            nameIds.add(Integer.valueOf(R.string.umeng_socialize_text_qq_zone_key));
            iconIds.add(Integer.valueOf(R.drawable.share_qq_friends));
            iconIds.add(Integer.valueOf(R.drawable.share_qq_space));
        } else {
            nameIds.add(Integer.valueOf(R.string.umeng_socialize_text_weixin_key));
            nameIds.add(Integer.valueOf(R.string.umeng_socialize_text_weixin_circle_key));
            nameIds.add(Integer.valueOf(R.string.umeng_socialize_text_qq_key));
            nameIds.add(Integer.valueOf(R.string.umeng_socialize_text_qq_zone_key));
            iconIds.add(Integer.valueOf(R.drawable.share_wechat));
            iconIds.add(Integer.valueOf(R.drawable.share_circle_of_friends));
            iconIds.add(Integer.valueOf(R.drawable.share_qq_friends));
            iconIds.add(Integer.valueOf(R.drawable.share_qq_space));
        }
        for (int i = 0; i < nameIds.size(); i++) {
            HashMap item = new HashMap();
            item.put(ITEM_IMAGE, iconIds.get(i));
            // Labels are resolved to strings now, while icons stay resource ids for the adapter to
            // load.
            item.put(ITEM_NAME, this.mActivity.getResources().getString(((Integer) nameIds.get(i)).intValue()));
            this.mItemList.add(item);
        }
        // The key array and the view-id array pair up by position: ITEM_IMAGE fills iv_share_view
        // and ITEM_NAME fills tv_share_name.
        this.mSimpleAdapter = new SimpleAdapter(this.mActivity, this.mItemList, R.layout.item_share_board, new String[]{ITEM_IMAGE, ITEM_NAME}, new int[]{R.id.iv_share_view, R.id.tv_share_name});
        this.mShareBoardGrid.setAdapter(this.mSimpleAdapter);
    }

    public void showShareboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Anchored to the activity's decor view at the bottom, with no offset.
        showAtLocation(this.mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        setWindowBackgroundAlpha(1.0f, 0.5f);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4118, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing to dismiss before a content view is set.
        if (getContentView() == null) {
            return;
        }
        if (isShowing()) {
            super.dismiss();
            // Undimming only when the popup was showing keeps each dim paired with exactly one
            // undim.
            setWindowBackgroundAlpha(0.5f, 1.0f);
        }
    }

    // Animates the host window's alpha between the given values.
    private void setWindowBackgroundAlpha(float from, float to) {
        if (PatchProxy.proxy(new Object[]{new Float(from), new Float(to)}, this, changeQuickRedirect, false, 4119, new Class[]{Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Skips the animation when no host window was captured.
        if (this.mWindow != null) {
            new ValueAnimator();
            // Example: showShareboard() passes 1.0 to 0.5, so over 300 ms each frame writes a
            // value between those two into the window alpha.
            ValueAnimator animator = ValueAnimator.ofFloat(from, to);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                // android.animation.ValueAnimator.AnimatorUpdateListener
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 4122, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    WindowManager.LayoutParams attributes = mWindow.getAttributes();
                    attributes.alpha = floatValue;
                    // Changes to the attributes object take effect only when it is written back
                    // with setAttributes().
                    mWindow.setAttributes(attributes);
                }
            });
            animator.setDuration(300L).start();
        }
    }
}
