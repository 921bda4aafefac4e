/*
 * Feeds a RecyclerView that shows subscription results. A header of tag labels sits at position 0,
 * followed by either a single no-data row or the car list, where each entry is drawn as a date
 * group row or a car row according to its item type. Any position p above zero maps to list index
 * p - 1, the same way in getItemViewType, onBindViewHolder and the click callback. Callers pass
 * the header view with setHeaderView, its tag strings with setHeaderViewData and the cars with
 * notifyDataList. onCreateViewHolder records the parent's context, which binding then uses for
 * sizes, colors and images.
 */
package com.brivivo.app.cheok.mine.subscribe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.view.EllipsizingTextView;
import com.brivivo.app.cheok.common.view.FlowLayout;
import com.brivivo.app.cheok.model.subscribe.SubscribeCarListInfo;
import com.brivivo.app.commonlib.util.DensityUtils;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.brivivo.app.commonlib.view.BaseLoadingView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MySubscribeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and passed to the click listener; the footer
     * code marks the no-data row.
     */
    public static final int TYPE_FOOT = 3;

    public static final int TYPE_HEADER = 2;
    public static final int TYPE_VIEW_CONTENT = 0;
    public static final int TYPE_VIEW_GROUP = 1;

    /**
     * Static hook read by PatchProxy.proxy at the top of most methods. When the result reports
     * isSupported, that result is returned and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken from the parent in onCreateViewHolder, so it is set only once a holder has been
     * created; onBindViewHolder relies on it.
     */
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Null or empty means the adapter shows the header plus a no-data row; otherwise list index i
     * is shown at position i + 1.
     */
    private List<SubscribeCarListInfo> mSubscribeCarListInfos;

    /**
     * A single view reused as the header row. It must be set through setHeaderView before
     * RecyclerView creates position 0, since a ViewHolder cannot wrap a null view.
     */
    private View mHeaderView;

    /**
     * Tag texts drawn into the header's flow layout; null leaves the flow layout untouched on
     * bind.
     */
    private List<String> stringList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 2359, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // Stored here because onBindViewHolder uses it for dp conversion, colors, new TextViews
        // and image loading.
        mContext = parent.getContext();
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mHeaderView);
        }
        if (viewType == TYPE_VIEW_GROUP) {
            View groupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_detalis_type_date, parent, false);
            return new GroupViewHolder(groupView);
        }
        if (viewType == TYPE_VIEW_CONTENT) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_detalis_type_car, parent, false);
            return new ContentViewHolder(contentView);
        }
        // Any other type, in practice TYPE_FOOT, gets the empty-state row.
        View footView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_type_detail_no_data, parent, false);
        return new NoDataViewHolder(footView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2360,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        SubscribeCarListInfo subscribeCarListInfo = null;
        // Position 0 is the header and has no entry. The group and content types are produced only
        // when the list is non-empty, so this value is set whenever those branches read it. With
        // an empty list it stays null, and neither the header nor the no-data branch reads it.
        if (mSubscribeCarListInfos != null && !mSubscribeCarListInfos.isEmpty() && position != 0) {
            subscribeCarListInfo = mSubscribeCarListInfos.get(position - 1);
        }

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (stringList != null) {
                if (headerViewHolder.mItemFlowLayout != null) {
                    // Tags are rebuilt from scratch on every bind, so the old labels are removed
                    // first to avoid duplicates.
                    headerViewHolder.mItemFlowLayout.removeAllViews();
                }
                //padding
                int textPadding = DensityUtils.dp2px(mContext, 10.f);
                // Labels get 10 dp of horizontal padding and 5 dp of vertical padding and margins,
                // converted to pixels for the current screen density.
                int margin = DensityUtils.dp2px(mContext, 5.f);
                for (int i = 0; i < stringList.size(); i++) {
                    //create the textview
                    TextView textView = new TextView(mContext);
                    textView.setText(stringList.get(i));
                    textView.setPadding(textPadding, margin, textPadding, margin);
                    textView.setGravity(Gravity.CENTER);
                    textView.setSingleLine();
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.f);
                    textView.setBackgroundResource(R.drawable.screen_label_bg);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // With no cars, the header is followed by the no-data row and the bottom
                    // margin grows from 5 dp to 10 dp; otherwise all four margins are 5 dp.
                    if (mSubscribeCarListInfos == null || mSubscribeCarListInfos.isEmpty()) {
                        layoutParams.setMargins(margin, margin, margin, textPadding);
                    } else {
                        layoutParams.setMargins(margin, margin, margin, margin);
                    }
                    headerViewHolder.mItemFlowLayout.addView(textView, layoutParams);
                }
            }

        } else if (holder instanceof GroupViewHolder) {
            GroupViewHolder parentViewHolder = (GroupViewHolder) holder;
            // Group rows only show the entry's group name.
            parentViewHolder.mItemSubDate.setText(subscribeCarListInfo.getGroupName());
        } else if (holder instanceof ContentViewHolder) {
            ContentViewHolder childView = (ContentViewHolder) holder;
            ImageUtil.loadImage(mContext, subscribeCarListInfo.getPhoto(), childView.mItemSubCarImg,
                    R.drawable.ic_car_normal, R.drawable.ic_car_normal);
            childView.mItemSubCarName.setText(subscribeCarListInfo.getFullName());

            // Mileage is shown in units of 10,000 km. For example, a kmNum of 35000 is divided to
            // 3.5 before Number2 formats it, and the result follows the first-registration time
            // text.
            String sb = TimeUtil.getTimeStr(subscribeCarListInfo.getFirstRegDate()) +
                    "/" +
                    BigDecimalUtil.Number2(BigDecimalUtil.div(subscribeCarListInfo.getKmNum(), 10000.0)) +
                    "万公里";
            childView.mItemSubCarDateKm.setText(sb);
            // Price is scaled the same way; for example, 125000 becomes 12.5 before formatting.
            childView.mItemSubCarMoney.setText(BigDecimalUtil.Number2(BigDecimalUtil.div(subscribeCarListInfo.getPrice(), 10000.0)));
            // Only an isNewCar value of exactly 1 shows the badge. Any other value hides it, which
            // also resets recycled rows.
            childView.mItemSubImgStatus.setVisibility(subscribeCarListInfo.getIsNewCar() == 1 ? View.VISIBLE : View.GONE);

            if (!TextUtils.isEmpty(subscribeCarListInfo.getThemeName())) {
                childView.mItemSubCarTheme.setVisibility(View.VISIBLE);
            } else {
                childView.mItemSubCarTheme.setVisibility(View.GONE);
            }
            // Text is set in both cases, so a recycled row never keeps the previous car's theme.
            childView.mItemSubCarTheme.setText(subscribeCarListInfo.getThemeName());
            // The background is reloaded on each bind, dropping any color applied for an earlier
            // car. The resource must be a GradientDrawable for the cast below to hold.
            childView.mItemSubCarTheme.setBackgroundResource(R.drawable.theme_new_car_bg);

            if (!TextUtils.isEmpty(subscribeCarListInfo.getThemeColor())) {
                GradientDrawable drawable = (GradientDrawable) childView.mItemSubCarTheme.getBackground();
                if (drawable != null) {
                    // mutate gives this view its own drawable state, so setting the color does not
                    // change other views that load the same resource.
                    drawable = (GradientDrawable) drawable.mutate();
                    // parseColor throws IllegalArgumentException for a string it cannot parse, so
                    // themeColor must be a color string such as #RRGGBB.
                    drawable.setColor(Color.parseColor(subscribeCarListInfo.getThemeColor()));
                }
            }

        } else if (holder instanceof NoDataViewHolder) {
            NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
            // Switches the loading view into its no-data state before the hint image and message
            // are applied.
            noDataViewHolder.mBaseLoadView.handleNoData();
            noDataViewHolder.mBaseLoadView.setHintImage(R.drawable.ic_subscribe_deltais_no_data);
            noDataViewHolder.mBaseLoadView.setHintMessage("当前订阅条件，暂无更新车辆");
        }

        // the header row is not clickable; other rows report their index in the data list
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (mOnItemClickListener != null) {
                    if (position == 0) {
                        return;
                    }
                    // position is the bind-time value captured by this listener. A click on
                    // position 3 reports index 2 and that row's view type, and the no-data row
                    // reports index 0 with TYPE_FOOT.
                    mOnItemClickListener.onItemClick(position - 1, getItemViewType(position));
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2361,
                new Class[]{int.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The header always takes position 0, whatever the data.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (mSubscribeCarListInfos == null || mSubscribeCarListInfos.isEmpty()) {
            // Any non-header position with no data is the no-data row; getItemCount makes position
            // 1 the only such position.
            return TYPE_FOOT;
        } else {
            SubscribeCarListInfo subscribeCarListInfo = mSubscribeCarListInfos.get(position - 1);
            // An itemType of 1 means a date group row; every other value is a car row.
            return subscribeCarListInfo.getItemType() == 1 ? TYPE_VIEW_GROUP : TYPE_VIEW_CONTENT;
        }

    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2362, new Class[0],
                int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (mSubscribeCarListInfos == null || mSubscribeCarListInfos.isEmpty()) {
            // The header plus one no-data row.
            return 2;
        }
        // One extra row for the header; for example, 4 entries give 5 rows.
        return mSubscribeCarListInfos.size() + 1;
    }

    /**
     * item点击事件回调
     */
    public interface OnItemClickListener {
        /**
         * @param childPosition index of the item in the data list
         * @param type          view type of the clicked row
         */
        void onItemClick(int childPosition, int type);
    }

    /**
     * Can be replaced, or cleared with null, at any time, since the click handler checks it only
     * when clicked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setHeaderView(View headerView) {
        if (PatchProxy.proxy(new Object[]{headerView}, this, changeQuickRedirect, false, 2363, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Notifies RecyclerView of a row inserted at position 0, where getItemViewType always
        // places the header.
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public void setHeaderViewData(List<String> stringList) {
        // No refresh is requested here; the tags appear the next time the header row is bound, for
        // example after notifyDataList.
        this.stringList = stringList;
    }

    public void notifyDataList(List<SubscribeCarListInfo> subscribeCarListInfos) {
        if (PatchProxy.proxy(new Object[]{subscribeCarListInfos}, this, changeQuickRedirect, false, 2364,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // The list is held by reference and every row is rebound, including the header, whose
        // bottom tag margins depend on whether this list is empty.
        mSubscribeCarListInfos = subscribeCarListInfos;
        notifyDataSetChanged();
    }

    /**
     * group item
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_parent_list)
        LinearLayout mLayoutParentList;
        @BindView(R.id.item_sub_date)
        TextView mItemSubDate;

        public GroupViewHolder(View itemView) {
            super(itemView);
            // Fills both fields through MySubscribeDetailAdapter$GroupViewHolder_ViewBinding,
            // which throws if either view is missing.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * content item
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sub_car_img)
        ImageView mItemSubCarImg;
        @BindView(R.id.item_sub_img_status)
        ImageView mItemSubImgStatus;
        @BindView(R.id.item_sub_sell_status)
        RelativeLayout mItemSubSellStatus;
        @BindView(R.id.item_sub_car_name)
        EllipsizingTextView mItemSubCarName;
        @BindView(R.id.item_sub_car_date_km)
        TextView mItemSubCarDateKm;
        @BindView(R.id.item_sub_car_money)
        TextView mItemSubCarMoney;
        @BindView(R.id.item_sub_car_theme)
        TextView mItemSubCarTheme;
        @BindView(R.id.item_sub_cat_info)
        LinearLayout mItemSubCatInfo;
        @BindView(R.id.layout_parent_list)
        LinearLayout mLayoutParentList;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // Looks up all nine car-row views once at creation, so onBindViewHolder can fill them
            // without searching the view tree on each bind.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * header item
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.flow_layout)
        FlowLayout mItemFlowLayout;

        public HeaderViewHolder(View headerView) {
            super(headerView);
            // headerView is the adapter's mHeaderView, so it must contain a flow_layout child.
            ButterKnife.bind(this, headerView);
        }
    }

    /**
     * no data item
     */
    public class NoDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.base_load_view)
        BaseLoadingView mBaseLoadView;

        public NoDataViewHolder(View footView) {
            super(footView);
            // Binds the loading view used by the no-data branch of onBindViewHolder.
            ButterKnife.bind(this, footView);
        }
    }
}
