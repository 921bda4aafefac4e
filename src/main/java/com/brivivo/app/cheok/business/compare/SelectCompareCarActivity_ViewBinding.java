/*
 * Connects SelectCompareCarActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the matching activity field. It also routes clicks on the
 * header layout and on the compare button to the activity's onClickListener. The binding keeps the
 * activity and those two clickable views so that unbind can later null every bound field and
 * detach both listeners. Construct it on the UI thread after the layout is in place; unbind may
 * run only once, because a second call throws.
 */
package com.brivivo.app.cheok.business.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.view.SimpleViewPager;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.common.view.tablayout.SlidingTabLayout;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectCompareCarActivity_ViewBinding implements Unbinder {
  /**
   * Robust patch redirect shared by all instances. Each PatchProxy.proxy call in this class
   * consults it, and while it stays null the normal method body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private SelectCompareCarActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the header layout.
   */
  private View layoutHeaderView;

  /**
   * Kept only so unbind can remove the click listener set on the compare button.
   */
  private View btnCompareCarView;

  @UiThread
  public SelectCompareCarActivity_ViewBinding(SelectCompareCarActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window. The
    // content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCompareCarActivity_ViewBinding(final SelectCompareCarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.mViewTitleBar = Utils.findRequiredViewAsType(source, R.id.view_title_bar, "field 'mViewTitleBar'", TitleBar.class);
    target.mCheckDel = Utils.findRequiredViewAsType(source, R.id.check_del, "field 'mCheckDel'", ImageView.class);
    target.mItemCarImage = Utils.findRequiredViewAsType(source, R.id.item_car_image, "field 'mItemCarImage'", ImageView.class);
    target.mCarImgStatusGrid = Utils.findRequiredViewAsType(source, R.id.car_img_status_grid, "field 'mCarImgStatusGrid'", ImageView.class);
    target.mItemIsSell = Utils.findRequiredViewAsType(source, R.id.item_is_sell, "field 'mItemIsSell'", TextView.class);
    target.mItemSellStatusList = Utils.findRequiredViewAsType(source, R.id.item_sell_status_list, "field 'mItemSellStatusList'", RelativeLayout.class);
    target.mItemCarName = Utils.findRequiredViewAsType(source, R.id.item_car_name, "field 'mItemCarName'", TextView.class);
    target.mItemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mItemContent'", TextView.class);
    target.mCarPrice = Utils.findRequiredViewAsType(source, R.id.car_price, "field 'mCarPrice'", TextView.class);
    target.mCarBbc = Utils.findRequiredViewAsType(source, R.id.car_bbc, "field 'mCarBbc'", TextView.class);
    target.mItemGoodCar = Utils.findRequiredViewAsType(source, R.id.item_good_car, "field 'mItemGoodCar'", TextView.class);
    target.mItemNewCar = Utils.findRequiredViewAsType(source, R.id.item_new_car, "field 'mItemNewCar'", TextView.class);
    target.mItemKmBg = Utils.findRequiredViewAsType(source, R.id.item_km_bg, "field 'mItemKmBg'", TextView.class);
    target.mCarMerchant = Utils.findRequiredViewAsType(source, R.id.car_merchant, "field 'mCarMerchant'", TextView.class);
    target.mCarPerson = Utils.findRequiredViewAsType(source, R.id.car_person, "field 'mCarPerson'", TextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", SimpleViewPager.class);
    // These two views are looked up without a type check and are held as plain View.
    target.mViewSplitLine = Utils.findRequiredView(source, R.id.view_split_line, "field 'mViewSplitLine'");
    target.mViewHeaderLine = Utils.findRequiredView(source, R.id.view_header_line, "field 'mViewHeaderLine'");
    // The header layout is fetched once, cast to LinearLayout for the field, and also kept as a
    // raw View so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.layout_header_view, "field 'mLayoutHeaderView' and method 'onClickListener'");
    target.mLayoutHeaderView = Utils.castView(view, R.id.layout_header_view, "field 'mLayoutHeaderView'", LinearLayout.class);
    layoutHeaderView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has run the
    // re-enable step posted by the previous click. A quick double tap therefore reaches
    // onClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // When an installed patch reports the click as handled, the activity's handler is skipped.
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 428, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }

        // The header layout and the compare button share this one handler, so the activity must
        // tell them apart by the clicked view.
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_compare_car, "field 'mBtnCompareCar' and method 'onClickListener'");
    target.mBtnCompareCar = Utils.castView(view, R.id.btn_compare_car, "field 'mBtnCompareCar'", Button.class);
    btnCompareCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 429, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }

        target.onClickListener(p0);
      }
    });
    target.mBaseLoadView = Utils.findRequiredViewAsType(source, R.id.base_load_view, "field 'mBaseLoadView'", BaseLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A patch that handles unbind replaces the whole teardown below.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 427, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    SelectCompareCarActivity target = this.target;
    // The target is read and cleared before anything else, so a second unbind finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the screen is torn
    // down.
    target.mViewTitleBar = null;
    target.mCheckDel = null;
    target.mItemCarImage = null;
    target.mCarImgStatusGrid = null;
    target.mItemIsSell = null;
    target.mItemSellStatusList = null;
    target.mItemCarName = null;
    target.mItemContent = null;
    target.mCarPrice = null;
    target.mCarBbc = null;
    target.mItemGoodCar = null;
    target.mItemNewCar = null;
    target.mItemKmBg = null;
    target.mCarMerchant = null;
    target.mCarPerson = null;
    target.mItemLayout = null;
    target.mTabLayout = null;
    target.mViewPage = null;
    target.mViewSplitLine = null;
    target.mViewHeaderLine = null;
    target.mLayoutHeaderView = null;
    target.mBtnCompareCar = null;
    target.mBaseLoadView = null;

    // Each listener holds the activity as its captured target, so detaching them means the views
    // no longer reach it.
    layoutHeaderView.setOnClickListener(null);
    layoutHeaderView = null;
    btnCompareCarView.setOnClickListener(null);
    btnCompareCarView = null;
  }
}
