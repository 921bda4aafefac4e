/*
 * An ImageView that draws any drawable passed to setImageDrawable as its background, so the
 * drawable fills the whole view.
 */
package com.brivivo.app.commonlib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NineImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NineImageView(Context context) {
        super(context);
    }

    public NineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 4568, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The image content itself is left as it was; only the background changes.
        setBackgroundDrawable(drawable);
    }
}
