/*
 * Feeds a RecyclerView with car listing rows from a list of SpecialCarListModel, all inflated from
 * one layout into ListViewHolder. onBindViewHolder reads the item at position minus one and picks
 * a branch by carId: a normal car, or the markers -1 (recommendation header), -2 (advert) and -3
 * (leave-intention prompt), showing one block and hiding the others. The type and cityName setters
 * refresh the whole list and change header text and report keys. OnCarIntentClick opens the
 * intention screen and drives paging through its threshold and loadMore; item clicks pass the
 * tagged model to OnRecyclerViewItemClickListener.
 */
package com.brivivo.app.cheok.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.dao.OnRecyclerViewItemClickListener;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.ImageUrlUtil;
import com.brivivo.app.cheok.common.util.LabelsUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.brivivo.app.cheok.model.filter.LabelModel;
import com.brivivo.app.cheok.model.filter.SpecialCarListModel;
import com.brivivo.app.cheok.service.syncEvent.ad.ADHelper;
import com.brivivo.app.commonlib.util.AppManager;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.github.mzule.activityrouter.router.Routers;

import java.util.List;

public class BusinessCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType only returns TYPE_ITEM (1) or the value 2. onCreateViewHolder ignores
     * viewType and inflates the same layout for every value, so these values only separate the
     * recycling pools.
     */
    public static final int TYPE_ITEM = 1;//普通Item View
    public static final int TYPE_LABEL = 2;//不感兴趣Item View
    public static final int TYPE_FOOT = 2;//底部View
    public static final int TYPE_HEADER = 2;//顶部View
    public static final int TYPE_SHOPPING_PLANNING = 3;//购车规划图和文字View

    /**
     * Held by reference. setData swaps it without notifying, so the caller must trigger a refresh
     * after calling setData.
     */
    private List<SpecialCarListModel> mCarListModel;//车源数据集
    /**
     * Captured from the parent in onCreateViewHolder and used during bind for image loading and
     * spans, so it is null until the first holder has been created.
     */
    private Context context;

    private boolean mIsGradView;//是否为展示列表(否则为宫格)

    //item点击事件
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    /**
     * 0 and 1 select the two recommendation variants for header text and report keys; any other
     * value sends no click or view reports and sets no header text.
     */
    private int type;
    /**
     * Concatenated into the type 0 header text, where a null would print as "null".
     */
    private String cityName;
    /**
     * A single LabelsUtil is shared by all rows and fills each row's FlowLayout with that car's
     * labels.
     */
    private LabelsUtil mLabelsUtil;//车源标签

    public void switchModel(boolean mIsGradView) {
        // Only stores the flag; nothing is refreshed here.
        this.mIsGradView = mIsGradView;
    }

    public BusinessCarAdapter(List<SpecialCarListModel> mCarListModel) {
        this.mCarListModel = mCarListModel;
        mLabelsUtil = new LabelsUtil();
    }

    public void setData(List<SpecialCarListModel> mCarListModel) {
        this.mCarListModel = mCarListModel;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on every holder creation; bind reads this field rather than a context of its
        // own.
        context = parent.getContext();
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_car_list, parent, false);
        // One listener per created view, reused across binds. It reads the listener and type
        // fields at click time, so later setter calls take effect without rebinding.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Click reports are sent only while a listener is set. The item is passed on as
                // the view's tag, which is set during bind.
                if (onRecyclerViewItemClickListener != null) {
                    // The tag is the model stored during bind, and it can also be a marker row
                    // with carId -1, -2 or -3.
                    onRecyclerViewItemClickListener.onItemClick(v, v.getTag());
                    // The click report key depends on type: 0 reports the area-car key, 1 the
                    // guess-car key, and other values send nothing.
                    if (type == 0) {
                        ReportUtil.reportClick("c_list_recommend_areacar");
                    }
                    if (1 == type) {
                        //行为报数：猜你喜欢里车源
                        ReportUtil.reportClick("c_list_recommend_guesscar");
                    }
                }


            }
        });
        return new ListViewHolder(mView);

    }


    //RecyclerView item点击事件
    public void setOnItemClickListener(OnRecyclerViewItemClickListener clickListener) {
        onRecyclerViewItemClickListener = clickListener;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {
        //车源数据
        final SpecialCarListModel mCarSourceInfoBean = mCarListModel.get(i - 1);
        // Adapter position i maps to list index i - 1, so position 3 reads element 2. The tag
        // stored here is what the row click listener later hands on.
        viewHolder.itemView.setTag(mCarSourceInfoBean);
        // Paging trigger. With a threshold of 20, binding position 21 calls loadMore, and so does
        // every later bind above 20, including rebinds while scrolling back.
        if (null != mOnCarIntentClick && (i > mOnCarIntentClick.getMaxLoadNumber())) {
            mOnCarIntentClick.loadMore();
        }
            // The cast holds because onCreateViewHolder only ever creates a ListViewHolder.
            ListViewHolder holder = (ListViewHolder) viewHolder;
            //数据不为空
            if (mCarSourceInfoBean.getCarId() != -1 && mCarSourceInfoBean.getCarId() != 0 && mCarSourceInfoBean.getCarId() != -2 && mCarSourceInfoBean.getCarId() != -3) {

                // The same-city badge shows only for type 0 rows with cityLable 1 and a non-empty
                // city name. The else branch hides it so a recycled view does not keep an old
                // badge.
                if (1 == mCarSourceInfoBean.getCityLable() && type == 0) {
                    //同城
                    holder.txtCityLabel.setText(mCarSourceInfoBean.getCityName());
                    holder.llCityTable.setVisibility(TextUtils.isEmpty(mCarSourceInfoBean.getCityName()) ? View.GONE : View
                            .VISIBLE);
                } else {
                    holder.llCityTable.setVisibility(View.GONE);
                }

                // Holders are recycled between row kinds, so each branch sets the visibility of
                // every block it relies on, hiding the header and intention blocks here.
                holder.layoutCarLikeList.setVisibility(View.GONE);
                holder.layoutCarInfoList.setVisibility(View.VISIBLE);
                holder.llNoDataLeaveIntention.setVisibility(View.GONE);
                //车源logo
                if (!TextUtils.isEmpty(mCarSourceInfoBean.getPhoto())) {
                    // The URL is built by passing the photo path through getFileNetUrl, then
                    // get300Url. The default car drawable is used both while loading and on error.
                    ImageUtil.loadImage(context, ImageUrlUtil.get300Url(UrlUtils.getFileNetUrl(mCarSourceInfoBean.getPhoto())),
                            holder
                                    .carImgList, R.drawable.ic_car_normal, R.drawable.ic_car_normal);
                } else {
                    ImageUtil.loadImage(context, R.drawable.ic_car_normal, holder.carImgList);
                }
                //车源名称
                if (mCarSourceInfoBean.getIsBeibeiche() == 1) {
                    // The ImageSpan covers the range 0..1, so the label drawable is drawn in place
                    // of the name's first character.
                    SpannableString spannableString = new SpannableString(mCarSourceInfoBean.getFullName());
                    ImageSpan span = new ImageSpan(context, R.drawable.bbc_label, ImageSpan.ALIGN_BASELINE);
                    spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.itemCarNameList.setText(spannableString);
                } else if (mCarSourceInfoBean.getIsBeibeiche() == 0) {
                    holder.itemCarNameList.setText(mCarSourceInfoBean.getFullName());
                }

                //是否是免息分期 0 否 1 是 出现优惠卷
                if (0 == mCarSourceInfoBean.getStagingPayment() || 1 == mCarSourceInfoBean.getCityLable()) {
                    //隐藏优惠卷
                    holder.itemCoupon.setVisibility(View.GONE);
                } else {
                    //当首付为0时，显示
                    if (0 == mCarSourceInfoBean.getDownPaymentAmount()) {
                        // The coupon line is hidden when stagingPayment is 0 or the car is
                        // same-city (cityLable 1). Otherwise it shows either the zero-down text or
                        // the down payment in units of ten thousand.
                        holder.itemCoupon.setVisibility(View.VISIBLE);
                        holder.itemCoupon.setText("支持0首付购车");
                    } else {
                        // The down payment is divided by 10000 before format2Point formats it; for
                        // example, 35000 becomes 3.5.
                        holder.itemCoupon.setVisibility(View.VISIBLE);
                        holder.itemCoupon.setText(String.format("首付只需%1$s万", BigDecimalUtil.format2Point(BigDecimalUtil
                                .div(mCarSourceInfoBean.getDownPaymentAmount(), 10000))));
                    }
                }
                //3.时间/公里数
                holder.itemCarDateKmList.setText(TimeUtil.getTimeOneMonthStr(mCarSourceInfoBean.getFirstRegDate()) + "/" + BigDecimalUtil
                        .format2Point(BigDecimalUtil.div(mCarSourceInfoBean.getKmNum(), 10000)) + "万公里");

                //车源金额
                holder.itemCarMoneyList.setText(BigDecimalUtil.format2Point(BigDecimalUtil.div(mCarSourceInfoBean.getPrice(), 10000)));
                //车源标签
                if (mCarSourceInfoBean.getIsNewCar() == 1) {
                    // The status icon is shown only when isNewCar is 1; any other value hides it.
                    holder.carImgStatusList.setVisibility(View.VISIBLE);

                } else {
                    holder.carImgStatusList.setVisibility(View.GONE);
                }
                //是否售罄
                holder.itemSellStatusList.setVisibility(mCarSourceInfoBean.getIsSold() == 1 ? View.VISIBLE : View.GONE);
                //隐藏广告布局
                holder.layoutAdvertList.setVisibility(View.GONE);

                //服务器数据是否有标签
                List<LabelModel> labelModels = mCarSourceInfoBean.getLabel();
                // The label row shows only for a non-empty label list, and LabelsUtil then fills
                // the FlowLayout from those labels.
                if (labelModels != null && !labelModels.isEmpty()) {
                    holder.mLabelView.setVisibility(View.VISIBLE);
                    mLabelsUtil.setAllKindsOfLabels(holder.mFlowLayout, labelModels, context);
                } else {
                    holder.mLabelView.setVisibility(View.GONE);
                }

                // Only normal rows show the bottom view; every marker branch hides it.
                holder.mBottomView.setVisibility(View.VISIBLE);
            } else if (mCarSourceInfoBean.getCarId() == -1) {
                //猜你喜欢
                holder.layoutCarLikeList.setVisibility(View.VISIBLE);
                // Marker -1 shows the recommendation header in place of car info.
                holder.mBottomView.setVisibility(View.GONE);
                holder.layoutCarInfoList.setVisibility(View.GONE);
                holder.layoutAdvertList.setVisibility(View.GONE);
                holder.llNoDataLeaveIntention.setVisibility(View.GONE);
                // Type 0 puts the city name into the header and type 1 uses fixed text. Each bind
                // of this row sends a view report, so scrolling it back into view reports again.
                if (type == 0) {
                    holder.txtCarLike.setText(cityName + "车源较少，" + "为您推荐全国车源");
                    //统计页面浏览行为（周边车源推荐）
                    ReportUtil.reportClick("s_list_recommend_areacar");
                } else if (1 == type) {
                    holder.txtCarLike.setText("车源较少，推荐您可能感兴趣的车");
                    //统计页面浏览行为（猜你喜欢）
                    ReportUtil.reportClick("s_list_recommend_guesscar");
                }
            } else if (mCarSourceInfoBean.getCarId() == -2) {
                //广告
                holder.mBottomView.setVisibility(View.GONE);
                // Marker -2 shows the advert block and leaves the image and click handling to
                // ADHelper.
                holder.layoutCarLikeList.setVisibility(View.GONE);
                holder.layoutCarInfoList.setVisibility(View.GONE);
                holder.llNoDataLeaveIntention.setVisibility(View.GONE);
                holder.layoutAdvertList.setVisibility(View.VISIBLE);
                // ADHelper gets the image path and link URL. Its callback reports ad clicks and,
                // through onLoadResult, decides whether the advert block stays visible.
                ADHelper.getInstance().getShowImageList(context, holder.itemAdvertImgList, mCarSourceInfoBean.getPhotoPath(), mCarSourceInfoBean
                        .getLinkUrl(), new ADHelper.OnAdClickListener() {
                    @Override
                    public void onAdClickListener(String url) {
                        //埋点广告点击
                        ReportUtil.reportClick("c_list_godcarbanner");
                    }

                    @Override
                    public void onLoadResult(boolean success) {
                        // A failed load hides the advert block, so no empty ad area is left
                        // showing.
                        holder.layoutAdvertList.setVisibility(success ? View.VISIBLE : View.GONE);
                    }
                });
            } else if (-3 == mCarSourceInfoBean.getCarId()) {
                // Marker -3 shows the leave-intention prompt; its button listener is replaced on
                // every bind.
                holder.llNoDataLeaveIntention.setVisibility(View.VISIBLE);
                holder.layoutCarInfoList.setVisibility(View.GONE);
                holder.layoutAdvertList.setVisibility(View.GONE);
                holder.layoutCarLikeList.setVisibility(View.GONE);
                holder.mBottomView.setVisibility(View.GONE);
                holder.btnLeaveIntention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击开始预约
                        if (null != mOnCarIntentClick) {
                            // Nothing happens on click when no OnCarIntentClick has been set.
                            mOnCarIntentClick.openCarIntentActivityView();
                        }
                    }
                });

            }

    }


    //广告点击
    private void onClickAd(String url, LinearLayout layout) {
        // Opens the URL through Routers from the current activity only when it is non-empty, but
        // reports the ad click every time.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    Routers.open(AppManager.getAppManager().currentActivity(), url);
                }
                //埋点广告点击
                ReportUtil.reportClick("c_list_godcarbanner");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows; otherwise the count equals the list size.
        return mCarListModel != null ? mCarListModel.size() : 0;
    }


    //item状态
    public class ListViewHolder extends RecyclerView.ViewHolder {
        //list item
        @BindView(R.id.car_img_list)
        ImageView carImgList;//车
        @BindView(R.id.car_img_status_list)
        ImageView carImgStatusList;//车源状态logo
        @BindView(R.id.item_car_name_list)
        TextView itemCarNameList;//车源名称
        @BindView(R.id.item_car_date_km_list)
        TextView itemCarDateKmList;//时间/公里数
        @BindView(R.id.item_car_money_list)
        TextView itemCarMoneyList;//车源金额
        @BindView(R.id.layout_car_like_list)
        LinearLayout layoutCarLikeList;//猜你所好
        @BindView(R.id.layout_car_info_list)
        LinearLayout layoutCarInfoList;//车源信息布局
        @BindView(R.id.layout_parent_list)
        LinearLayout layoutParentList;
        @BindView(R.id.item_sell_status_list)
        RelativeLayout itemSellStatusList;//是否售罄
        @BindView(R.id.layout_advert_list)
        LinearLayout layoutAdvertList;//广告布局
        @BindView(R.id.item_advert_img_list)
        ImageView itemAdvertImgList;//广告图片
        @BindView(R.id.ll_no_data_leave_intention)
        LinearLayout llNoDataLeaveIntention;
        @BindView(R.id.txt_city_label)
        TextView txtCityLabel;//同城标签
        @BindView(R.id.ll_city_table)
        LinearLayout llCityTable;//是否是同城车源
        @BindView(R.id.txt_car_like)
        TextView txtCarLike;
        @BindView(R.id.btn_leave_intention)
        Button btnLeaveIntention;
        @BindView(R.id.item_coupon)
        TextView itemCoupon;//首付提示
        @BindView(R.id.ly_label_view)
        LinearLayout mLabelView;
        @BindView(R.id.flow_layout)
        FlowLayout mFlowLayout;
        @BindView(R.id.item_bottom_view)
        View mBottomView;

        public ListViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // BusinessCarAdapter$ListViewHolder_ViewBinding and fails if any bound id is missing
            // from the view.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 跳转意向页面及加载更多回调
     */
    public void setOnCarIntentClick(OnCarIntentClick mOnCarIntentClick) {
        // May be null; every use in bind and in the button listener checks it first.
        this.mOnCarIntentClick = mOnCarIntentClick;
    }

    private OnCarIntentClick mOnCarIntentClick;

    /**
     * Callbacks from the adapter to its owner, used for the intention screen and for paging.
     */
    public interface OnCarIntentClick {
        //打开车源预约页面
        void openCarIntentActivityView();

        /**
         * Compared against the adapter position in onBindViewHolder; positions above it trigger
         * loadMore.
         */
        int getMaxLoadNumber();

        /**
         * Called from onBindViewHolder, possibly many times in a row, so repeated calls must be
         * tolerated.
         */
        void loadMore();
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 gives 2. For a position p inside the list, the result is 2 when element p - 1
        // has carId -1 or -2, and TYPE_ITEM otherwise. For a list of 3 whose element 1 is an
        // advert, position 2 gives 2.
        if (mCarListModel != null) {
            if (position < mCarListModel.size()) {
                if (position == 0) {
                    return TYPE_FOOT;
                } else {
                    if (mCarListModel.get((position - 1)).getCarId() == -1 || mCarListModel.get((position - 1)).getCarId() == -2) {
                        return TYPE_FOOT;
                    } else {
                        return TYPE_ITEM;
                    }
                }
            } else if (position == getItemCount() + 1) {
                return TYPE_FOOT;
            } else {
                return TYPE_ITEM;
            }
        } else {
            // With a null list, getItemCount is 0, so position 1 gives TYPE_ITEM and every other
            // position gives 2.
            if (position == getItemCount() + 1) {
                return TYPE_ITEM;
            } else {
                return TYPE_FOOT;
            }
        }
    }

    public void getRecommendType(int type) {
        // Every row is rebound so header texts and report keys switch to the new type.
        this.type = type;
        notifyDataSetChanged();
    }


    public void setCityName(String cityName) {
        // The full refresh rebuilds the type 0 header, which contains the city name.
        this.cityName = cityName;
        notifyDataSetChanged();
    }
}
