/*
 * Shows a comparison table for two or three cars: a list with group header rows, a header of
 * photos and names, and a footer of call buttons. CompareCarDetailPresenter is handed the launch
 * intent and fills the view through the callback methods. notifyListData stores every row, and
 * buildShowList derives the visible subset from the hide-same flag and the set of opened groups.
 * The header, the footer and every list row are linked through setScrollView, and each row snaps
 * to the header's offset when it is bound. Clicks on the call buttons and the hide-same header go
 * to the presenter.
 */
package com.brivivo.app.cheok.business.compare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.base.BaseActivity;
import com.brivivo.app.cheok.business.compare.presenter.CompareCarDetailPresenter;
import com.brivivo.app.cheok.business.compare.view.CompareCarDetailView;
import com.brivivo.app.cheok.common.util.CallVirtualPhoneUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.common.view.SyncHorizontalScrollView;
import com.brivivo.app.cheok.common.view.TitleBar;
import com.brivivo.app.cheok.model.CompareCarDetailInfo;
import com.brivivo.app.commonlib.hint.T;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆对比详情：2或3辆车的参数对照表，可隐藏相同项，每辆车可电话联系卖家
 */
@Router("business/compare/car_detail")
public class CompareCarActivity extends BaseActivity implements CompareCarDetailView {

    /**
     * 可收起的分组默认只显示前几行
     */
    private static final int GROUP_FOLD_COUNT = 5;

    @BindView(R.id.view_title_bar)
    TitleBar mViewTitleBar;
    @BindView(R.id.header_horizontal_scroll)
    SyncHorizontalScrollView mHeaderHorizontalScroll;
    @BindView(R.id.content_list)
    PinnedSectionListView mContentList;
    @BindView(R.id.rl_header_view)
    RelativeLayout mRlHeaderView;
    @BindView(R.id.img_header_first)
    ImageView mImgHeaderFirst;
    @BindView(R.id.img_header_two)
    ImageView mImgHeaderSecond;
    @BindView(R.id.img_header_third)
    ImageView mImgHeaderThird;
    @BindView(R.id.txt_phone_one)
    TextView mTxtPhoneOne;
    @BindView(R.id.btn_phone_one)
    LinearLayout mBtnPhoneOne;
    @BindView(R.id.txt_phone_two)
    TextView mTxtPhoneTwo;
    @BindView(R.id.btn_phone_two)
    LinearLayout mBtnPhoneTwo;
    @BindView(R.id.txt_phone_three)
    TextView mTxtPhoneThree;
    @BindView(R.id.item_header_three)
    LinearLayout mItemHeaderThree;
    @BindView(R.id.item_footer_three)
    LinearLayout mItemFooterThree;
    @BindView(R.id.btn_phone_three)
    LinearLayout mBtnPhoneThree;
    @BindView(R.id.ly_check_header)
    LinearLayout mLyCheckHeader;
    @BindView(R.id.footer_horizontal_scroll)
    SyncHorizontalScrollView mFooterHorizontalScroll;
    @BindView(R.id.check_hide_same)
    CheckBox mCheckHideSame;
    @BindView(R.id.txt_header_first)
    TextView mTxtHeaderFirst;
    @BindView(R.id.txt_header_second)
    TextView mTxtHeaderSecond;
    @BindView(R.id.txt_header_third)
    TextView mTxtHeaderThird;
    @BindView(R.id.base_load_view)
    BaseLoadingView mBaseLoadView;

    private CompareCarDetailPresenter mPresenter;
    /**
     * Starts at 2; setCompareCarView sets it, and getView uses it to show or hide the third value
     * column.
     */
    private int mCarCount = 2;
    //全部对比行 / 当前显示的行
    private List<CompareCarDetailInfo> mAllInfos;
    /**
     * Never null; buildShowList replaces it with a new list instead of clearing it.
     */
    private List<CompareCarDetailInfo> mShowInfos = new ArrayList<>();
    private boolean mHideSame = false;
    //展开的分组
    private List<Integer> mOpenGroups = new ArrayList<>();
    //随表头一起横向滚动的行
    private List<SyncHorizontalScrollView> mRowScrollViews = new ArrayList<>();
    private CompareAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_car);
        ButterKnife.bind(this);
        mViewTitleBar.setTitleText("车辆对比");

        // 表头、底部电话栏、各行互相联动横向滚动
        mHeaderHorizontalScroll.setScrollView(mFooterHorizontalScroll);
        // The list passed here is the same one that getView adds new row scrollers to.
        mHeaderHorizontalScroll.setScrollView(mRowScrollViews);
        mFooterHorizontalScroll.setScrollView(mHeaderHorizontalScroll);

        mAdapter = new CompareAdapter();
        mContentList.setAdapter(mAdapter);
        mContentList.setShadowVisible(false);
        mContentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mShowInfos, the filtered list, not mAllInfos.
                CompareCarDetailInfo info = mAdapter.getItem(position);
                //点击可收起分组的标题：展开/收起
                if (info.getItemType() == CompareCarDetailInfo.TYPE_PINNED && info.getItemShow() != 0) {
                    if (mOpenGroups.contains(info.getGroupId())) {
                        // Only group titles with a non-zero itemShow get here. Integer.valueOf
                        // makes remove drop the group id as an object; remove(int) would treat it
                        // as an index.
                        mOpenGroups.remove(Integer.valueOf(info.getGroupId()));
                    } else {
                        mOpenGroups.add(info.getGroupId());
                    }
                    // Rebuilding re-applies the fold limit and refreshes the 展开/收起 label of the
                    // title.
                    buildShowList();
                }
            }
        });

        // Retry shows progress and asks the presenter to load again. mPresenter is assigned later
        // in this same onCreate, before any click can be handled.
        mBaseLoadView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseLoadView.handleProgress();
                mPresenter.getCompareCarInfo();
            }
        });
        // Progress is shown before the presenter exists, so the first load starts in the loading
        // state; handleSuccess and handleError end it.
        mBaseLoadView.handleProgress();

        mPresenter = new CompareCarDetailPresenter(this);
        mPresenter.initInfo(getIntent());
    }

    @OnClick({R.id.btn_phone_one, R.id.btn_phone_two, R.id.btn_phone_three, R.id.ly_check_header})
    public void onClickListener(View view) {
        mPresenter.onClickListener(view);
    }

    @Override
    public void showOrHideSameItem(int setType) {
        // A setType of 1 hides rows marked as same; any other value shows them.
        mHideSame = setType == 1;
        buildShowList();
    }

    @Override
    public void setCarImg(String photo, String imageWidth, String imageHeight) {
        loadCarImg(photo, mImgHeaderFirst);
        loadCarImg(imageWidth, mImgHeaderSecond);
        loadCarImg(imageHeight, mImgHeaderThird);
    }

    /**
     * An empty name is skipped and leaves the view's current image. Otherwise the network URL is
     * loaded, with R.drawable.ic_car_normal passed for both fallback images.
     */
    private void loadCarImg(String photo, ImageView imageView) {
        if (!TextUtils.isEmpty(photo)) {
            ImageUtil.loadImage(this, UrlUtils.getFileNetUrl(photo), imageView, R.drawable.ic_car_normal, R.drawable.ic_car_normal);
        }
    }

    @Override
    public void setCarName(String name, String autoType, String clearType) {
        mTxtHeaderFirst.setText(name);
        mTxtHeaderSecond.setText(autoType);
        mTxtHeaderThird.setText(clearType);
    }

    /**
     * 每辆车的商家名显示在对应的电话按钮上
     */
    @Override
    public void setCustomName(String cusName, String clearType, String cusNameBgColor) {
        // An empty name falls back to the generic phone label.
        mTxtPhoneOne.setText(TextUtils.isEmpty(cusName) ? "电话咨询" : cusName);
        mTxtPhoneTwo.setText(TextUtils.isEmpty(clearType) ? "电话咨询" : clearType);
        mTxtPhoneThree.setText(TextUtils.isEmpty(cusNameBgColor) ? "电话咨询" : cusNameBgColor);
    }

    /**
     * 按对比车辆数(2或3)显示第三列
     */
    @Override
    public void setCompareCarView(int setType) {
        mCarCount = setType;
        // Any count other than 3 hides the third header and footer column. The adapter refresh
        // then hides the third value in every row.
        mItemHeaderThree.setVisibility(setType == 3 ? View.VISIBLE : View.GONE);
        mItemFooterThree.setVisibility(setType == 3 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean getCheckHideSame() {
        return mCheckHideSame.isChecked();
    }

    @Override
    public void setCheckStatus(boolean ischeck) {
        // Sets the checkbox only; the list changes only through showOrHideSameItem.
        mCheckHideSame.setChecked(ischeck);
    }

    @Override
    public void notifyListData(List<CompareCarDetailInfo> list) {
        // The presenter's list is kept as it is and only read during filtering.
        mAllInfos = list;
        buildShowList();
    }

    /**
     * 按"隐藏相同项"和分组展开状态筛出要显示的行
     */
    private void buildShowList() {
        mShowInfos = new ArrayList<>();
        if (mAllInfos != null) {
            // groupRows counts the shown rows of the current closed, foldable group and resets at
            // every group title. Title rows are always kept. Same rows hidden by hide-same are
            // skipped before counting, so they do not use up the limit. Example: a closed foldable
            // group of 8 value rows, 2 of them same, keeps 6 with hide-same on, and the first 5 of
            // those are shown.
            int groupRows = 0;
            for (CompareCarDetailInfo info : mAllInfos) {
                if (info.getItemType() == CompareCarDetailInfo.TYPE_PINNED) {
                    groupRows = 0;
                    mShowInfos.add(info);
                    continue;
                }
                boolean isValue = info.getItemType() == CompareCarDetailInfo.TYPE_NORMAL
                        || info.getItemType() == CompareCarDetailInfo.TYPE_MAINTENANCE;
                // Only normal and maintenance value rows can be hidden as same; gray subtitles
                // always stay.
                if (mHideSame && isValue && info.getSameStatus() == 1) {
                    continue;
                }
                //可收起的分组未展开时只显示前几行
                if (info.getItemShow() != 0 && !mOpenGroups.contains(info.getGroupId())) {
                    if (groupRows >= GROUP_FOLD_COUNT) {
                        continue;
                    }
                    groupRows++;
                }
                mShowInfos.add(info);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void call(String sharePhone, int type) {
        // The presenter supplies the number and type; the call always uses
        // CallVirtualPhoneUtil.TYPE_B2C.
        CallVirtualPhoneUtil.call(this, CallVirtualPhoneUtil.TYPE_B2C, type, sharePhone, null);
    }

    @Override
    public void handleSuccess() {
        mBaseLoadView.handleSuccess();
    }

    @Override
    public void handleError() {
        mBaseLoadView.handleRequestFailed();
    }

    @Override
    public void showError(String msg) {
        T.showShort(this, msg);
    }

    /**
     * One layout serves all row types; getView switches the group title, subtitle and value blocks
     * on or off by type.
     */
    static class ViewHolder {
        View layoutGroupTitle;
        TextView txtGroupTitle;
        TextView txtGroupMore;
        TextView txtSubTitle;
        View layoutItemValue;
        TextView txtItemTitle;
        SyncHorizontalScrollView itemScroll;
        TextView txtItemFirst;
        TextView txtItemSecond;
        TextView txtItemThird;

        ViewHolder(View view) {
            layoutGroupTitle = view.findViewById(R.id.layout_group_title);
            txtGroupTitle = (TextView) view.findViewById(R.id.txt_group_title);
            txtGroupMore = (TextView) view.findViewById(R.id.txt_group_more);
            txtSubTitle = (TextView) view.findViewById(R.id.txt_sub_title);
            layoutItemValue = view.findViewById(R.id.layout_item_value);
            txtItemTitle = (TextView) view.findViewById(R.id.txt_item_title);
            itemScroll = (SyncHorizontalScrollView) view.findViewById(R.id.item_horizontal_scroll);
            txtItemFirst = (TextView) view.findViewById(R.id.txt_item_first);
            txtItemSecond = (TextView) view.findViewById(R.id.txt_item_second);
            txtItemThird = (TextView) view.findViewById(R.id.txt_item_third);
        }
    }

    /**
     * Adapter over mShowInfos; isItemViewTypePinned marks group title rows as the pinned type for
     * PinnedSectionListView.
     */
    private class CompareAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        @Override
        public int getCount() {
            return mShowInfos.size();
        }

        @Override
        public CompareCarDetailInfo getItem(int position) {
            return mShowInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // A row's type decides both its view type and whether it is pinned.
            return getItem(position).getItemType();
        }

        @Override
        public int getViewTypeCount() {
            // getItemType must return 0 to 3, because ListView requires view types below this
            // count.
            return 4;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == CompareCarDetailInfo.TYPE_PINNED;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                // Recycled views come back only for the same view type, but every type uses this
                // layout.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compare_car_detail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                // 新行加入联动：滑动行时带动表头，表头再带动其它行
                holder.itemScroll.setScrollView(mHeaderHorizontalScroll);
                mRowScrollViews.add(holder.itemScroll);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CompareCarDetailInfo info = getItem(position);
            int type = info.getItemType();
            holder.layoutGroupTitle.setVisibility(type == CompareCarDetailInfo.TYPE_PINNED ? View.VISIBLE : View.GONE);
            holder.txtSubTitle.setVisibility(type == CompareCarDetailInfo.TYPE_GRAY_TITLE ? View.VISIBLE : View.GONE);
            holder.layoutItemValue.setVisibility(type == CompareCarDetailInfo.TYPE_NORMAL
                    || type == CompareCarDetailInfo.TYPE_MAINTENANCE ? View.VISIBLE : View.GONE);

            if (type == CompareCarDetailInfo.TYPE_PINNED) {
                holder.txtGroupTitle.setText(info.getTitleName());
                // Fixed groups, with itemShow 0, show no label; foldable groups show 收起 when open
                // and 展开 when closed.
                holder.txtGroupMore.setText(info.getItemShow() == 0 ? ""
                        : mOpenGroups.contains(info.getGroupId()) ? "收起" : "展开");
            } else if (type == CompareCarDetailInfo.TYPE_GRAY_TITLE) {
                holder.txtSubTitle.setText(info.getTitleName());
            } else {
                holder.txtItemTitle.setText(info.getTitleName());
                holder.txtItemFirst.setText(info.getFirstName());
                holder.txtItemSecond.setText(info.getSecondName());
                holder.txtItemThird.setText(info.getThirdName());
                // The third value is hidden unless three cars are compared.
                holder.txtItemThird.setVisibility(mCarCount == 3 ? View.VISIBLE : View.GONE);
                // Posted so the scroll applies after the row is laid out, which gives new and
                // recycled rows the header's current horizontal offset.
                holder.itemScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        holder.itemScroll.scrollTo(mHeaderHorizontalScroll.getScrollX(), 0);
                    }
                });
            }
            return convertView;
        }
    }
}
