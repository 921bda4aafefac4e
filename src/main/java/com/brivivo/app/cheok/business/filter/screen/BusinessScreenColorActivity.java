/*
 * Shows a grid of body-color choices and hands the chosen one back to the calling screen as an
 * activity result. onCreate binds the views, initData builds one BusinessColorModel per entry of
 * two parallel string arrays, and initView installs ColorAdapter to draw them. A tap on a grid
 * item, or on view_cancel, goes to goBackToScreen, which reports the click, sets RESULT_OK with
 * colorId and colorName extras, and finishes. Each method first asks PatchProxy.proxy whether to
 * skip its own body.
 */
package com.brivivo.app.cheok.business.filter.screen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.SimpleGridView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.filter.BusinessColorModel;
import com.brivivo.app.cheok.model.filter.ScreenFValueMethod;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.brivivo.timepick.lib.DensityUtil;
import com.github.mzule.activityrouter.annotation.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the activity router under this path, so it is opened by route string.
 */
@Router("index/business/screen/color")
public class BusinessScreenColorActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.gridview_color)
    SimpleGridView mGridviewColor;
    private ColorAdapter mAdapter;
    /**
     * Built by initData; list index equals grid position, and both the adapter and the click
     * handler index it directly.
     */
    private List<BusinessColorModel> mModels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 604, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_car_color);
        // Binding must come first because initView uses mViewTitleBar, and initData must run
        // before initView so the adapter has models to show.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mModels = new ArrayList<>();
        // names and values are parallel arrays; the loop runs over names.length, so values needs
        // at least as many entries or values[i] throws.
        String[] names = getResources().getStringArray(R.array.screen_car_color_name);
        String[] values = getResources().getStringArray(R.array.screen_car_color_value);
        for (int i = 0; i < names.length; i++) {
            BusinessColorModel model = new BusinessColorModel();
            model.setText(names[i]);
            // The type found for the name becomes the colorId sent back on selection.
            model.setType(ScreenFValueMethod.getFValueByColorName(names[i]));
            model.setBgColor(values[i]);
            // "白色" (white) and "其他" (other) get a grey #d8d8d8 border and #666666 text so they
            // stay visible on a light cell; every other color uses its own value as the border and
            // white text.
            if (names[i].equals("白色") || names[i].equals("其他")) {
                model.setBorderColor("#d8d8d8");
                model.setTextColor("#666666");
            } else {
                model.setBorderColor(values[i]);
                model.setTextColor("#ffffff");
            }
            mModels.add(model);
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Title is "车身颜色" (body color).
        mViewTitleBar.setTitleText("车身颜色");
        mAdapter = new ColorAdapter();
        mGridviewColor.setAdapter(mAdapter);
        mGridviewColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 609, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Uses position to index mModels, relying on the adapter showing models in list
                // order.
                goBackToScreen(mModels.get(position).getType(), mModels.get(position).getText());
            }
        });
    }

    /**
     * 关闭页面
     */
    private void goBackToScreen(int id, String name) {
        if (PatchProxy.proxy(new Object[]{new Integer(id), name}, this, changeQuickRedirect, false, 607, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The click is reported before the result is set, so a cancel is reported too.
        ReportUtil.reportClick("c_list_sort_color");
        Intent intent = new Intent();
        intent.putExtra("colorId", id);
        intent.putExtra("colorName", name);
        // The result must be set before finish() for the caller to receive it.
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.view_cancel)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancel also returns RESULT_OK, with colorId -1 and the name "不限" (no limit), so the
        // caller always gets a result with extras.
        goBackToScreen(-1, "不限");
    }

    /**
     * Reads the outer mModels directly rather than holding its own copy.
     */
    class ColorAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 610, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return (int) proxyResult.result;
            }
            // Returns 0 while mModels is null, so the grid shows nothing before initData runs.
            return mModels != null ? mModels.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 611, new Class[]{Integer.TYPE}, Object.class);
            if (proxyResult.isSupported) {
                return (Object) proxyResult.result;
            }
            return mModels == null ? null : mModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every id is 0; the item click handler uses position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 612, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }
            // A new FrameLayout is built on every call and convertView is ignored, so no cell is
            // reused.
            BusinessColorModel model = mModels.get(position);
            FrameLayout layout = new FrameLayout(parent.getContext());
            // The 40dp height goes only to the TextView; the ImageView is added with FrameLayout's
            // default params and fills the frame that the text's height sets.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(parent.getContext(), 40));

            ImageView v = new ImageView(parent.getContext());
            GradientDrawable drawable = new GradientDrawable();
            // An empty background color leaves the shape unfilled, and the image loaded below
            // shows instead.
            if (!TextUtils.isEmpty(model.getBgColor())) {
                drawable.setColor(Color.parseColor(model.getBgColor()));
            }
            // Radius 8 and stroke width 1 are raw pixels, not dp; the border color is always
            // parsed, so it must be a valid color string or Color.parseColor throws.
            drawable.setCornerRadius(8);
            drawable.setStroke(1, Color.parseColor(model.getBorderColor()));
            v.setBackground(drawable);
            // 颜色
            if (TextUtils.isEmpty(model.getBgColor())) {
                ImageUtil.loadImage(parent.getContext(), R.drawable.screen_color_other, v);
            }

            layout.addView(v);

            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(params);
            // Text color is parsed the same way; initData sets a border and text color for every
            // model.
            tv.setTextColor(Color.parseColor(model.getTextColor()));
            tv.setText(model.getText());
            // Text size is in dp, not sp, so it does not follow the system font scale.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv.setGravity(Gravity.CENTER);
            layout.addView(tv);

            return layout;
        }
    }
}
