/*
 * Butter Knife view binding for GuideFragment. It finds the image, the content layout and the
 * enter button under the fragment's root view and stores them in the fragment. It gives the image
 * and the button a debouncing click listener each, both calling OnClickListener with the clicked
 * view so the fragment can switch on its id. unbind nulls the fields and removes the listeners,
 * and throws if already cleared.
 */
package com.brivivo.app.cheok.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;

public class GuideFragment_ViewBinding implements Unbinder {
    private GuideFragment target;

    private View view2131296579;
    private View view2131296343;

    @UiThread
    public GuideFragment_ViewBinding(final GuideFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are done in two steps because the same view is both stored
        // in a field and given a listener; the text names both for error messages.
        view = Utils.findRequiredView(source, R.id.guide_image, "field 'guideImage' and method 'OnClickListener'");
        target.guideImage = Utils.castView(view, R.id.guide_image, "field 'guideImage'", ImageView.class);
        // The view is kept here so unbind can remove its listener after the fragment's fields are
        // nulled.
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is passed on so the fragment can tell the image from the
                // button by id.
                target.OnClickListener(p0);
            }
        });
        target.guideContent = Utils.findRequiredViewAsType(source, R.id.guide_content, "field 'guideContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_enter, "field 'mBtnEnter' and method 'OnClickListener'");
        target.mBtnEnter = Utils.castView(view, R.id.btn_enter, "field 'mBtnEnter'", Button.class);
        view2131296343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickListener(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideFragment target = this.target;
        // GuideFragment calls unbind once per destroyed view; a second call on the same binding
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guideImage = null;
        target.guideContent = null;
        target.mBtnEnter = null;

        // Removing the listeners drops the anonymous classes' captured reference to the fragment.
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
    }
}
