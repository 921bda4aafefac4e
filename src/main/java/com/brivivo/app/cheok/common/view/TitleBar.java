/*
 * Builds a title bar on top of Toolbar from an inflated layout that holds a left action label, a
 * title label and a container for right-hand menu views. The constructor applies XML attributes
 * through the same public setters callers use later. Most setters begin with a PatchProxy guard
 * that returns before the body runs when it reports the call supported. The left action icon
 * depends on shared state: isLeftActionDrawableVisible must be set before setLeftActionDrawable is
 * called, and the constructor keeps that order. Menu views are appended in call order and removed
 * together by removeMenus.
 */
package com.brivivo.app.cheok.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivo.app.cheok.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Toolbar 炼就的自定义标题栏，左侧有 LeftAction，右侧会根据设置不同内容而存在 ActionMenu，可以有0~N 个ActionMenu，对个数没有限制。
 * <p>
 * 点击监听的设置：
 * <ul>
 * <li>{@link #setLeftActionListener(View.OnClickListener)} 设置左侧 LeftAction ClickListener</li>
 * <li>{@link #addMenuActionView(View, View.OnClickListener)} 添加 ActionMenu ，此时ActionMenu 可以是TextView 或者 ImageView</li>
 * </ul>
 */
public class TitleBar extends Toolbar {

    /**
     * Static and shared by all instances; it is passed into every PatchProxy guard below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Found once in the constructor in the inflated layout; every left action setter writes to
     * this label.
     */
    private TextView mLeftActionLabel;

    private TextView mTitleLabel;
    /**
     * Parent of all views added by addMenuActionView; hidden by default unless the
     * rightActionsVisible attribute is true.
     */
    private LinearLayout mRightActions;

    /**
     * Read only by setLeftActionDrawable, so changing it has no visible effect until that method
     * runs again.
     */
    private boolean isLeftActionDrawableVisible;    // 是否显示左侧按钮的 左侧图片

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Clears the Toolbar's start and end content insets so the inflated layout can reach both
        // edges.
        setContentInsetsRelative(0, 0);

        // Inflates into this view itself, so the findViewById calls below find children of the
        // title bar and must come after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.titlebar, this);
        mLeftActionLabel = (TextView) findViewById(R.id.left_action_label);
        mTitleLabel = (TextView) findViewById(R.id.title_label);
        mRightActions = (LinearLayout) findViewById(R.id.right_actions);

        // Reads the TitleBar styleable with no default style attribute or resource; the finally
        // block recycles the array even if a setter throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TitleBar, 0, 0);
        try {
            this.setLeftActionVisible(ta.getBoolean(R.styleable.TitleBar_leftActionVisible, true));
            // Defaults: the left action and title are shown, the right actions are hidden.
            this.setRightActionsVisible(ta.getBoolean(R.styleable.TitleBar_rightActionsVisible, false));
            this.setTitleVisible(ta.getBoolean(R.styleable.TitleBar_titleVisible, true));

            this.setTitleText(ta.getString(R.styleable.TitleBar_titleText));

            String leftActionText = ta.getString(R.styleable.TitleBar_leftActionText);
            // A missing or empty leftActionText attribute falls back to the titlebar_title_back
            // string.
            if (TextUtils.isEmpty(leftActionText)) {
                this.setLeftActionText(R.string.titlebar_title_back);
            } else {
                this.setLeftActionText(leftActionText);
            }

            // The title defaults to platform black and the left action text to the deep_black
            // colour resource.
            this.setTitleColor(ta.getColor(R.styleable.TitleBar_titleColor, getResources().getColor(android.R.color.black)));
            this.setLeftActionTextColor(ta.getColor(R.styleable.TitleBar_leftActionColor, getResources().getColor(R.color.deep_black)));

            // The flag must be stored before the drawable is applied, because
            // setLeftActionDrawable reads it. With the attribute absent, getDrawable returns null,
            // which with the flag true falls through to the ic_titlebar_back icon.
            this.setLeftActionDrawableVisible(ta.getBoolean(R.styleable.TitleBar_leftDrawableVisible, true));
            this.setLeftActionDrawable(ta.getDrawable(R.styleable.TitleBar_leftActionDrawable));
        } finally {
            ta.recycle();
        }
    }

    /**
     * 可设置一个自定义的View
     *
     * @param customView 一般使用 {@link android.view.LayoutInflater} 的方法获得View
     */
    public void setCustomView(View customView) {
        if (PatchProxy.proxy(new Object[]{customView}, this, changeQuickRedirect, false, 1726, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }

        // Fills the whole bar and is added as a direct Toolbar child after the inflated layout,
        // not inside the right container.
        customView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(customView);
    }

    /**
     * 可设置一个自定义的View 作为 LeftAction，会位于原有的 LeftAction 之后
     *
     * @param leftActionView 一般使用 {@link android.view.LayoutInflater} 的方法获得View
     */
    public void setLeftActionView(View leftActionView) {
        if (PatchProxy.proxy(new Object[]{leftActionView}, this, changeQuickRedirect, false, 1727, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }

        // Wraps its width and fills the height; it is added after the existing children, so it
        // follows the original left action.
        leftActionView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(leftActionView);
    }

    /**
     * 设置 Title 的可见状态
     */
    public void setTitleVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1728,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        // GONE rather than INVISIBLE, so a hidden title gives up its space.
        mTitleLabel.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置 LeftAction 的可见状态
     */
    public void setLeftActionVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1729,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        mLeftActionLabel.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置 LeftAction 的点击监听
     */
    public void setLeftActionListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 1730,
                new Class[]{View.OnClickListener.class}, void.class).isSupported) {
            return;
        }

        // A null listener is rejected with a NullPointerException instead of clearing the click
        // handler.
        if (clickListener == null) {
            throw new NullPointerException("onClickListener can not be null.");
        }

        mLeftActionLabel.setOnClickListener(clickListener);
    }

    /**
     * 设置 Right Action 的可见状态
     */
    public void setRightActionsVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1731,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        mRightActions.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置是否显示左侧按钮的 左侧图标
     */
    public void setLeftActionDrawableVisible(boolean isShow) {
        // Only stores the flag; the icon on screen does not change until setLeftActionDrawable is
        // called.
        isLeftActionDrawableVisible = isShow;
    }

    /**
     * 添加一个 ActionMenu
     *
     * @param menuActionView  ActionMenu 具体的 View 内容，View 可以是 TextView 或者 ImageView
     * @param clickListener   ActionMEnu 的点击事件
     */
    public void addMenuActionView(View menuActionView, View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{menuActionView, clickListener}, this, changeQuickRedirect, false, 1732,
                new Class[]{View.class, View.OnClickListener.class}, void.class).isSupported) {
            return;
        }

        // The view must not be null, but the listener may be null, since it is passed straight to
        // setOnClickListener.
        if (menuActionView == null) {
            throw new NullPointerException("view can not be null.");
        }

        menuActionView.setOnClickListener(clickListener);
        // Uses LinearLayout params to match the parent. Each view wraps its width and fills the
        // bar's height, and views line up in the order they were added.
        menuActionView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRightActions.addView(menuActionView);
    }

    /**
     * 移除所有通过 {@link #addMenuActionView(View, OnClickListener)} 添加的 MenuAction
     */
    public void removeMenus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1733, new Class[0], void.class).isSupported) {
            return;
        }
        // Clears every child of the right container at once and leaves the container's visibility
        // as it was.
        mRightActions.removeAllViews();
    }

    /**
     * 设置 LeftAction 的左侧 图片
     */
    public void setLeftActionDrawable(@DrawableRes int leftDrawableId) {
        if (PatchProxy.proxy(new Object[]{new Integer(leftDrawableId)}, this, changeQuickRedirect, false, 1734,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // A zero id or a hidden-icon flag leaves the current icon and padding unchanged; unlike
        // the Drawable overload, this one never clears an icon.
        if (leftDrawableId != 0 && isLeftActionDrawableVisible) {
            mLeftActionLabel.setCompoundDrawablesWithIntrinsicBounds(leftDrawableId, 0, 0, 0);
            // Padding comes from the titlebar_left_action_drawable_padding dimension, with the
            // float pixel value truncated to int.
            mLeftActionLabel.setCompoundDrawablePadding((int) (getResources().getDimension(R.dimen.titlebar_left_action_drawable_padding)));
        }
    }

    /**
     * 设置 LeftAction 的左侧 图片
     */
    public void setLeftActionDrawable(Drawable leftActionDrawable) {
        if (PatchProxy.proxy(new Object[]{leftActionDrawable}, this, changeQuickRedirect, false, 1735,
                new Class[]{Drawable.class}, void.class).isSupported) {
            return;
        }
        // There are three cases. A drawable with the flag on is shown. With the flag off, any icon
        // and its padding are cleared, whatever was passed. A null drawable with the flag on falls
        // back to ic_titlebar_back through the int overload.
        if (leftActionDrawable != null && isLeftActionDrawableVisible) {
            mLeftActionLabel.setCompoundDrawablesWithIntrinsicBounds(leftActionDrawable, null, null, null);
            mLeftActionLabel.setCompoundDrawablePadding((int) (getResources().getDimension(R.dimen.titlebar_left_action_drawable_padding)));
        } else if (!isLeftActionDrawableVisible) {
            mLeftActionLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mLeftActionLabel.setCompoundDrawablePadding(0);
        } else {
            setLeftActionDrawable(R.drawable.ic_titlebar_back);
        }
    }

    /**
     * 设置 LeftAction 的文字
     */
    public void setLeftActionText(String actionText) {
        if (PatchProxy.proxy(new Object[]{actionText}, this, changeQuickRedirect, false, 1736, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        mLeftActionLabel.setText(actionText);
    }

    public void setLeftActionText(@StringRes int stringActionRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(stringActionRes)}, this, changeQuickRedirect, false, 1737,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Resolves the resource and delegates to the String overload, so both paths set the text
        // the same way.
        setLeftActionText(getResources().getString(stringActionRes));
    }

    /**
     * 设置标题的文字
     */
    public void setTitleText(String titleText) {
        if (PatchProxy.proxy(new Object[]{titleText}, this, changeQuickRedirect, false, 1738, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        mTitleLabel.setText(titleText);
    }

    public void setTitleText(@StringRes int titleTextRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(titleTextRes)}, this, changeQuickRedirect, false, 1739,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        setTitleText(getResources().getString(titleTextRes));
    }

    /**
     * 获取标题的文字
     */
    public String getTitleText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1740, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the label's current text as a String; text set by resource id reads back as the
        // resolved string.
        return mTitleLabel.getText().toString();
    }

    /**
     * 设置 Title 的文字颜色
     */
    public void setTitleColor(String titleColorString) {
        if (PatchProxy.proxy(new Object[]{titleColorString}, this, changeQuickRedirect, false, 1741, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for an unknown string, which reaches the caller.
        setTitleColor(Color.parseColor(titleColorString));
    }

    /**
     * 设置 Title 的文字颜色
     */
    public void setTitleColor(int titleColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(titleColor)}, this, changeQuickRedirect, false, 1742,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        mTitleLabel.setTextColor(titleColor);
    }

    /**
     * 设置 LeftAction 的文字颜色
     */
    public void setLeftActionTextColor(String leftActionTextColorString) {
        if (PatchProxy.proxy(new Object[]{leftActionTextColorString}, this, changeQuickRedirect, false, 1743, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Parses the same way as setTitleColor(String): "#FF0000" gives opaque red.
        setLeftActionTextColor(Color.parseColor(leftActionTextColorString));
    }

    /**
     * 设置 LeftAction 的文字颜色
     */
    public void setLeftActionTextColor(int leftActionTextColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(leftActionTextColor)}, this, changeQuickRedirect, false, 1744,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        mLeftActionLabel.setTextColor(leftActionTextColor);
    }
}
