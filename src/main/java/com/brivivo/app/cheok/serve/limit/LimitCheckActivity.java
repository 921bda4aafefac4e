/*
 * Entry screen of the limit check, registered under the service/limit_check route. It has two
 * tappable rows. The city row opens a city picker for a result, asking it to hide its location,
 * recent, hot, all-province and all-city sections. The emission row opens the route that
 * LimitCheckCityActivity registers. When the picker returns OK, the chosen region's parent server
 * id and server id are forwarded as province_id and city_id to the result route. A page view is
 * reported on each resume.
 */
package com.brivivo.app.cheok.serve.limit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.TRegion;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.RouterPathBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Router("service/limit_check")
public class LimitCheckActivity extends BaseActivity {
    /**
     * Request code 0x12 (18) tells the picker's reply apart in onActivityResult.
     */
    public static final int REQUEST_SELECT_CITY = 0x12;
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2994, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit_check);
        ButterKnife.bind(this);
        // Set only after bind, because mViewTitleBar stays null until ButterKnife.bind fills it.
        mViewTitleBar.setTitleText("限迁标准查询");
    }

    /**
     * Both rows reach this method; the binding class wraps each one in a debouncing listener.
     */
    @OnClick({R.id.ll_limit_city, R.id.ll_limit_discharge})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2995, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_limit_city:
                // Each tap reports two click events.
                ReportUtil.reportClick("c_limitmove_city");
                ReportUtil.reportClick("limitmove_city");
                Bundle bundle = new Bundle();
                // Each flag set to 1 asks the picker to hide one of its sections.
                bundle.putInt("EXTRA_HIDE_LOCATION", 1);
                bundle.putInt("EXTRA_HIDE_RECENT", 1);
                bundle.putInt("EXTRA_HIDE_HOT", 1);
                bundle.putInt("EXTRA_HIDE_ALL_PROVINCE", 1);
                bundle.putInt("EXTRA_HIDE_ALL_CITY", 1);
                bundle.putBoolean("back", true);
                // Opened for result, so the pick comes back to onActivityResult under
                // REQUEST_SELECT_CITY.
                Routers.openForResult(this, "btcust://www.host.example/common/select/city", REQUEST_SELECT_CITY, bundle);
                break;
            case R.id.ll_limit_discharge:
                ReportUtil.reportClick("c_limitmove_discharge");
                ReportUtil.reportClick("limitmove_discharge");
                Routers.open(this, "btcust://www.host.example/service/limit_check/city");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 2996, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result other than OK, returns without navigating.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_SELECT_CITY) {
            // The picker is expected to return a TRegion under the "city" key. Its parent server
            // id is sent as the province id, and its own server id as the city id.
            TRegion city = data.getParcelableExtra("city");
            Routers.open(this, RouterPathBuilder.newInstance()
                    .setPath("btcust://www.host.example/service/limit_check/result")
                    .addParams("province_id", city.getFParentServerID())
                    .addParams("city_id", city.getFServerID())
                    .build());
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2997, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Reported on every resume, including when the user comes back from the picker or from the
        // opened screens.
        ReportUtil.reportClick("s_limitmove");
    }
}
