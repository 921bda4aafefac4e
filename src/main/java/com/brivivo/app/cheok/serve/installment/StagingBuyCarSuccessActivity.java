/*
 * Shows the screen reached after an installment car-buying request is submitted; the router opens
 * it with brand, model and style ids and a price as extras. onCreate binds the views, sets the
 * title and hands the launching Intent to a StagingSuccessPresenter, then asks it for list data.
 * The presenter answers through the StagingSuccessView methods here: refreshCarInfo fills the
 * grid, the two title methods show or hide its heading and divider, and showError shows a short
 * message. Tapping a grid item opens the car detail route for that item's car id, and onDestroy
 * releases the presenter.
 */
package com.brivivo.app.cheok.serve.installment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.SimpleGridView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.StagingSuccessCarModel;
import com.brivivo.app.commonlib.hint.T;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * The router reads the int and double params lists to decide which query values it puts into the
 * Intent as int or double extras.
 */
@Router(
        value = {"service/installment/success"},
        intParams = {"EXTRA_BRAND_ID", "EXTRA_CAR_MODEL_ID", "EXTRA_CAR_STYLE_ID"},
        doubleParams = {"EXTRA_CAR_PRICE"}
)
public class StagingBuyCarSuccessActivity extends BaseActivity implements StagingSuccessView {
    // Passed to each PatchProxy.proxy guard below; when a guard reports isSupported, the method
    // returns at once and its own body is skipped.
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.can_buy_car_grid)
    SimpleGridView canBuyCarGrid;

    @BindView(R.id.classic_ptr_frame)
    LinearLayout classicPtrFrame;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.item_grid_title)
    TextView itemGridTitle;
    @BindView(R.id.view_title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.stag_grid_line)
    View mView;//分割线

    // Created only in refreshCarInfo when a non-null list arrives, and replaced rather than
    // updated on each refresh; item clicks read car ids through it.
    private StagingCanBuyAdapter businessCarAdapter;
    private StagingSuccessPresenter stagingSuccessPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2943, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staging_buy_car_success);
        // Binding must come after setContentView because the bindings look views up in the
        // window's decor view; until then the annotated fields are null.
        ButterKnife.bind(this);
        mTitleBar.setTitleText("提交成功");
        stagingSuccessPresenter = new StagingSuccessPresenter(this);
        // The presenter gets the launching Intent before the list is requested.
        stagingSuccessPresenter.initIntent(getIntent());
        stagingSuccessPresenter.getListData();
        scrollView.smoothScrollTo(0, 20);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2944, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the presenter created in onCreate once the activity itself has been torn down.
        stagingSuccessPresenter.destroy();
    }

    @OnItemClick(R.id.can_buy_car_grid)
    public void OnItemClickListener(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 2945, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Routers.open(this, RouterPathBuilder.newInstance().setPath("cust://www.carapp.example/car/detail")
                .addParams("id", businessCarAdapter.getItem(position).getCarId()).build());
    }

    @Override
    public void showError(String error_info) {
        if (PatchProxy.proxy(new Object[]{error_info}, this, changeQuickRedirect, false, 2946, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        T.showShort(this, error_info);
    }

    @Override
    public void refreshCarInfo(List<StagingSuccessCarModel> businessList) {
        if (PatchProxy.proxy(new Object[]{businessList}, this, changeQuickRedirect, false, 2947, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list leaves the previous adapter and grid content in place, while a non-null
        // list, even an empty one, builds a new adapter.
        if (businessList != null) {
            businessCarAdapter = new StagingCanBuyAdapter(businessList);
            canBuyCarGrid.setAdapter(businessCarAdapter);
            businessCarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setVisibleGridTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2948, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The heading and its divider line are always shown and hidden together.
        itemGridTitle.setVisibility(View.VISIBLE);
        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setGoneGridTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2949, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        itemGridTitle.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
    }
}
