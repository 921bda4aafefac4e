/*
 * Screen behind the router path for choosing a first-registration month. It reads start, end and
 * preset times as long extras and lists the years between them through MonthSelectAdapter, whose
 * month cells set the result and close this screen.
 */
package com.brivivo.app.cheok.serve.assess.time;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.github.mzule.activityrouter.annotation.Router;

@Router(value = {"service/select/first-regdate"},
        longParams = {"start", "end", "year"})
public class MonthSelectActivity extends BaseActivity {
    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;

    @BindView(R.id.list_view)
    ListView mListView;

    private long year;
    private MonthSelectAdapter mAdapter;
    private long start;
    private long end;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_select);
        // ButterKnife.bind must follow setContentView, so that the title bar and list exist to be
        // found.
        ButterKnife.bind(this);
        mViewTitleBar.setTitleText("选择上牌时间");
        initView();
    }

    private void initView() {
        // A missing extra defaults to 0, and that 0 is still passed through TimeUtil by the
        // adapter.
        start = getIntent().getLongExtra("start", 0);
        end = getIntent().getLongExtra("end", 0);
        year = getIntent().getLongExtra("year", 0);
        mAdapter = new MonthSelectAdapter(this,
                start,
                end,
                year);
        mListView.setAdapter(mAdapter);
    }
}
