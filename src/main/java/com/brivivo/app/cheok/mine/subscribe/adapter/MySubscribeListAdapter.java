/*
 * Shows subscription entries in a RecyclerView, with an optional header view at position 0. Each
 * SortSubscribeListModel carries its own view type. getItemViewType returns that type, and
 * onCreateViewHolder turns it into one of four row layouts. onBindViewHolder then fills the row
 * from the same model. When a header is set, each adapter position is one more than its list
 * index, and the same offset is applied when typing, binding, counting and reporting clicks.
 */
package com.brivivo.app.cheok.mine.subscribe.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
import com.brivivo.app.cheok.model.subscribe.SortSubscribeListModel;
import com.brivivo.app.commonlib.util.image.ImageUtil;

import java.util.List;

public class MySubscribeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //点击事件的回调接口
    private OnItemClickListener mOnItemClickListener;

    //头部数据
    private View mHeaderView;
    /**
     * Any type other than 1, 2 or 3 that does not take the header branch, including 0 when no
     * header is set, falls to the no-data layout.
     */
    public static final int VIEW_TYPE_HEADER = 0;//头部

    //订阅条件及更新数量（超过99显示99+）
    public static final int VIEW_TYPE_SUB_CONTEXT = 1;
    //车辆列表的简单信息
    public static final int VIEW_TYPE_SUB_CAR_INFO = 2;
    //删除的标题样式
    public static final int VIEW_TYPE_SUB_DELETE = 3;
    //没有数据展示
    public static final int VIEW_TYPE_SUB_NO_DATA = 4;


    /**
     * This stays null until notifyDataInfo runs, and getItemCount treats null as empty. With a
     * header, list index equals adapter position minus one.
     */
    private List<SortSubscribeListModel> mMySubscribeListModels;
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any bind uses it for colors
     * or image loading.
     */
    private Context mContext;


    /**
     * 创建多类型布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // The header holder wraps the single mHeaderView instance instead of inflating a layout.
        if (mHeaderView != null && viewType == VIEW_TYPE_HEADER)
            return new HeaderViewHolder(mHeaderView);
        View view;
        if (viewType == VIEW_TYPE_SUB_CONTEXT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_type_title, parent, false);
            return new SubContextViewHolder(view);
        } else if (viewType == VIEW_TYPE_SUB_CAR_INFO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_type_list_car, parent, false);
            return new SubCarInfoViewHolder(view);
        } else if (viewType == VIEW_TYPE_SUB_DELETE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_type_delete, parent, false);
            return new SubDeleteViewHolder(view);
        } else {
            // Type 4 and every unmatched type get this layout. Its holder binds no views.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_type_no_data, parent, false);
            return new SubNoDataViewHolder(view);
        }
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SortSubscribeListModel model;
        // Maps the adapter position to a list index. Without a header the two are equal. With a
        // header, position 0 is the header and position 3 reads list index 2.
        if(mHeaderView == null){
            model = mMySubscribeListModels.get(position);
        }else {
            if(position == 0 ){
                // The header row has no model, and its branch below does nothing with it.
                model = null;
            }else{
                model = mMySubscribeListModels.get(position-1);
            }
        }
        if(holder instanceof HeaderViewHolder){
        }else if (holder instanceof SubContextViewHolder) {
            SubContextViewHolder subContextViewHolder = (SubContextViewHolder)holder;
            subContextViewHolder.mItemSubContext.setText(model.getConditions());
            //是否有新消息（<=0：没有，>0：有）
            subContextViewHolder.mItemSubIsNew.setVisibility(model.getCarSourceNum() <= 0 ? View.GONE:View.VISIBLE);
            String carSize;
            // Counts above 99 are capped for display: 150 shows as 更新99+辆, while 7 shows as 更新7辆.
            if(model.getCarSourceNum() > 99)
                carSize = "99+";
            else
                carSize = String.valueOf(model.getCarSourceNum());
            subContextViewHolder.mItemSubUpdateCount.setText("更新"+carSize+"辆");
            // Holders are recycled, so both the icon visibility and this color are set on every
            // bind. Otherwise a row without updates could keep the look of a previous row that had
            // them.
            subContextViewHolder.mItemSubUpdateCount.setTextColor(model.getCarSourceNum() >0 ? ContextCompat.getColor(mContext,R.color.deep_black) : ContextCompat.getColor(mContext,R.color.light_black));
        } else if (holder instanceof SubCarInfoViewHolder) {
            SubCarInfoViewHolder subCarInfoViewHolder = (SubCarInfoViewHolder)holder;
            ImageUtil.loadImage(mContext,model.getPhoto(), subCarInfoViewHolder.mItemSubCarImg,R.drawable.ic_car_normal,R.drawable.ic_car_normal);
            subCarInfoViewHolder.mItemSubCarName.setText(model.getFullName());
            // The trailing slash separates the date from the mileage in the one text view.
            String firstRegDate = TimeUtil.getTimeStr(model.getFirstRegDate())+"/";
            // Mileage is divided by 10000 before Number2 formats it and the 万公里 unit is appended.
            // For example, 56000 km becomes 5.6 before formatting.
            String driveKm = BigDecimalUtil.Number2(BigDecimalUtil.div(model.getKmNum(),10000.0))+"万公里";
            subCarInfoViewHolder.mItemSubCarDateKm.setText(firstRegDate+driveKm);
            // Price is divided by 10000 the same way, but no unit is appended here.
            subCarInfoViewHolder.mItemSubCarMoney.setText(BigDecimalUtil.Number2(BigDecimalUtil.div(model.getPrice(),10000.0)));
        } else if (holder instanceof SubDeleteViewHolder) {
        }else {

        }

        // A new listener is set on each bind and replaces the one from the holder's previous row.
        // It reports the list index together with the row's view type.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    if(mHeaderView == null){
                        mOnItemClickListener.onItemClick(position,getItemViewType(position));
                    }else{
                        // Clicks on the header row are not reported.
                        if(position == 0 ){
                            return ;
                        }else{
                            // The index is shifted by one to match mMySubscribeListModels, while
                            // the type is still looked up by adapter position.
                            mOnItemClickListener.onItemClick(position-1,getItemViewType(position));
                        }
                    }

                }
            }
        });

    }

    /**
     * 获取条目类型
     */
    @Override
    public int getItemViewType(int position) {
        // With a header, position 0 is always the header type. Other positions read the model at
        // position-1, and getItemCount keeps them in range when the list is null.
        if(mHeaderView != null){
            if(position == 0 ){
                return VIEW_TYPE_HEADER;
            }else {
                return mMySubscribeListModels.get(position-1).getViewType();
            }
        }else {
            return mMySubscribeListModels.get(position).getViewType();
        }
    }
    @Override
    public int getItemCount() {
        // The header adds one row, so a header with a null list still shows that single row.
        if(mHeaderView == null){
           return mMySubscribeListModels != null ? mMySubscribeListModels.size():0;
        }else{
            return mMySubscribeListModels != null ? mMySubscribeListModels.size()+1:1;
        }
    }

    /**
     * 通知更新
     */
    public void notifyDataInfo(List<SortSubscribeListModel> mySubscribeListModels){
        // The list is stored by reference, so changes made to it later appear only after another
        // notify call.
        mMySubscribeListModels = mySubscribeListModels;
        // Every row is refreshed, because the new list may differ in size and in types.
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView){
        mHeaderView = headerView;
        // Reports a row inserted at 0, which shifts every existing position by one.
        notifyItemInserted(0);
    }

    /**
     * Holder for the condition row. The generated binding class fills its fields when
     * ButterKnife.bind runs.
     */
    public class SubContextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sub_context)
        TextView mItemSubContext;
        @BindView(R.id.item_sub_is_new)
        ImageView mItemSubIsNew;
        @BindView(R.id.item_sub_update_count)
        TextView mItemSubUpdateCount;
        @BindView(R.id.item_sub_title)
        RelativeLayout mItemSubTitle;

        public SubContextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one car row. The binding throws if any of these five ids is missing from
     * item_subscribe_type_list_car.
     */
    public class SubCarInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sub_cat_info)
        LinearLayout mItemSubCatInfo;
        @BindView(R.id.item_sub_car_img)
        ImageView mItemSubCarImg;
        @BindView(R.id.item_sub_car_name)
        TextView mItemSubCarName;
        @BindView(R.id.item_sub_car_date_km)
        TextView mItemSubCarDateKm;
        @BindView(R.id.item_sub_car_money)
        TextView mItemSubCarMoney;

        public SubCarInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the delete-style title row. onBindViewHolder leaves its views as the layout
     * defines them.
     */
    public class SubDeleteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sub_context)
        ImageView mItemSubContext;
        @BindView(R.id.item_sub_update_count)
        TextView mItemSubUpdateCount;
        @BindView(R.id.item_sub_title)
        LinearLayout mItemSubTitle;

        public SubDeleteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the empty-state row. It binds no views and receives no data.
     */
    public class SubNoDataViewHolder extends RecyclerView.ViewHolder {

        public SubNoDataViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder wrapping the header view. The view passed to setHeaderView must contain
     * txt_header_msg, or binding fails.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_header_msg)
        TextView mItemHeaderText;
        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the list index with the header excluded, and viewType is that row's type value.
     */
    public interface OnItemClickListener {
        void onItemClick(int position,int viewType);
    }

    /**
     * The field is read at click time, so rows bound earlier also use a newly set listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
