/*
 * Shows bargain records in a list, one row per BargainModel, with an edit mode for choosing rows
 * to delete. replaceData swaps the whole list and loadMoreData extends it. editStatus switches
 * rows between a checkbox look and a callable look. showSelectedData collects the ids of checked
 * records, and refreshStyle clears the checks and redraws. getView reuses rows through the
 * ViewHolder stored in each row's tag and rewrites every state-dependent view on each call, so a
 * recycled row does not keep the previous record's look.
 */
package com.brivivo.app.cheok.mine.reduceprice;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.CallVirtualPhoneUtil;
import com.brivivo.app.cheok.common.util.FormatMoneyUtil;
import com.brivivo.app.cheok.common.util.ImageUrlUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.model.teleleads.BargainModel;
import com.brivivo.app.commonlib.util.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class BargainAdapter extends BaseAdapter {

    /**
     * Null until data arrives, and getCount then reports 0. replaceData keeps the caller's list
     * object itself, so a later loadMoreData appends into that same list.
     */
    private List<BargainModel> bargainmodels;
    private boolean isEditing;
    /**
     * Ids from the last showSelectedData call; null until that method has run once.
     */
    private List<Integer> ids;

    /**
     * Unchecks every record, but only when ids is non-null, so the reset has an effect only after
     * showSelectedData has been called at least once.
     */
    private void initisChecked() {
        if (ids != null) {
            for (int i = 0; i < bargainmodels.size(); i++) {
                bargainmodels.get(i).setChecked(false);
            }
        }
    }

    public void editStatus(boolean isEdit) {
        isEditing = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call, in list order. For example, if the records at positions 0
     * and 2 are checked and have ids 7 and 9, it returns [7, 9]. Assigning ids here is what
     * enables the clearing in refreshStyle.
     */
    public List<Integer> showSelectedData() {
        ids = new ArrayList<>();
        for (int i = 0; i < bargainmodels.size(); i++) {
            if (bargainmodels.get(i).isChecked()) {
                ids.add(bargainmodels.get(i).getBargainID());
            }
        }
        return ids;
    }

    public void refreshStyle() {
        initisChecked();
        notifyDataSetChanged();
    }

    public void replaceData(List<BargainModel> mydatas) {
        bargainmodels = mydatas;
        notifyDataSetChanged();
    }

    public void loadMoreData(List<BargainModel> mydatas) {
        if (bargainmodels == null) {
            bargainmodels = new ArrayList<>();
        }
        // A null batch adds nothing but still causes a redraw; a null backing list is first
        // replaced by an empty one.
        if (mydatas != null) {
            bargainmodels.addAll(mydatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bargainmodels != null ? bargainmodels.size() : 0;
    }

    @Override
    public BargainModel getItem(int position) {
        return bargainmodels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so it shifts whenever records are inserted before a row or
        // the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row stores its holder in the tag. A recycled convertView must therefore come from
        // this method, or the cast below fails.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bargain, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // While editing, the phone label is always gray with the disabled icon, whatever the car
        // status; this matches the click handler below, which ignores taps in edit mode.
        if (isEditing) {
            viewHolder.mRlCheckBox.setVisibility(View.VISIBLE);
            viewHolder.mTxtPadding.setVisibility(View.VISIBLE);
            viewHolder.mTvWhiteConnext.setVisibility(View.VISIBLE);
            Drawable drawable = parent.getResources().getDrawable(R.drawable.phone_false);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.mTxtMobile.setCompoundDrawables(drawable, null, null, null);
            viewHolder.mTxtMobile.setTextColor(parent.getResources().getColor(R.color.gray));

        } else {
            viewHolder.mRlCheckBox.setVisibility(View.GONE);
            viewHolder.mTxtPadding.setVisibility(View.GONE);
            viewHolder.mTvWhiteConnext.setVisibility(View.GONE);
            // Outside edit mode, only status 1 gets the active icon and red text; every other
            // status gets the disabled icon and dark text.
            if (bargainmodels.get(position).getCarStatus() != 1) {
                Drawable drawable = parent.getResources().getDrawable(R.drawable.phone_false);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.mTxtMobile.setCompoundDrawables(drawable, null, null, null);
                viewHolder.mTxtMobile.setTextColor(parent.getResources().getColor(R.color.deep_black));
            } else {
                Drawable drawable = parent.getResources().getDrawable(R.drawable.phone_true);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.mTxtMobile.setCompoundDrawables(drawable, null, null, null);
                viewHolder.mTxtMobile.setTextColor(parent.getResources().getColor(R.color.red));
            }
        }

        String carImg = bargainmodels.get(position).getPhoto() != null ? bargainmodels.get(position).getPhoto() : "";
        ImageUtil.loadRoundSizeResImg(parent.getContext(), ImageUrlUtil.get300Url(UrlUtils.getFileNetUrl(carImg)), viewHolder.mIvCarImage, 4,
                R.dimen.DIMEN_120PX, R.dimen.DIMEN_80PX, ImageView.ScaleType.CENTER_CROP, R.drawable.ic_car_normal, R.drawable.ic_car_normal);


        // The checkbox is set both ways because a recycled row may still show the previous
        // record's check state.
        if (bargainmodels.get(position).isChecked()) {
            viewHolder.mDeleteCheckBox.setChecked(true);
        } else {
            viewHolder.mDeleteCheckBox.setChecked(false);
        }

        // car status: 2 or 3 sold, 0 taken off the shelf, 1 on sale
        if (bargainmodels.get(position).getCarStatus() == 2 || bargainmodels.get(position).getCarStatus() == 3) {
            viewHolder.mRlStatusAboutImageShadow.setVisibility(View.VISIBLE);
            viewHolder.txtStatusAboutShadow.setText("已售");
        } else if (bargainmodels.get(position).getCarStatus() == 0) {
            viewHolder.mRlStatusAboutImageShadow.setVisibility(View.VISIBLE);
            viewHolder.txtStatusAboutShadow.setText("已下架");
        } else {
            viewHolder.mRlStatusAboutImageShadow.setVisibility(View.GONE);
        }



        String time1 = TimeUtil.getTimerYMD(bargainmodels.get(position).getBargainTime());
        viewHolder.mTxtBargainTime.setText(time1 + "砍价");

        viewHolder.mTxtItemCarName.setText(bargainmodels.get(position).getFullName());

        String time2 = TimeUtil.getTimerYMStr(bargainmodels.get(position).getFirstReg());
        // A null mileage counts as 0.0. The mileage is divided by 10000 to show it in units of ten
        // thousand kilometres, and when that quotient equals 0 the formatter receives an empty
        // string instead of a number.
        Double canshu = bargainmodels.get(position).getKmNum()==null ? 0.0 : bargainmodels.get(position).getKmNum().doubleValue();
        String shuju = BigDecimalUtil.div(canshu, 10000) == 0 ? "" : String.valueOf(BigDecimalUtil.div(canshu, 10000));
        viewHolder.mTxtItemCarDateKm.setText(time2 + "/" + BigDecimalUtil.formatCommaAnd2Point(shuju) + "万公里");

        // A null amount shows a fixed 0.00 text. The seller amount goes through FormatMoneyUtil,
        // while the user's own bid below is divided by 10000 and formatted like the mileage.
        viewHolder.mTxtSellerBid.setText(bargainmodels.get(position).getBuyAmount() == null ? "卖家报价：0.00万" : "卖家报价：" + FormatMoneyUtil.simpleConvert(bargainmodels.get(position).getBuyAmount()));

        viewHolder.mTxtMyBid.setText(bargainmodels.get(position).getBargainAmount()==null ? "我的报价：0.00万" : "我的报价：" + BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div(bargainmodels.get(position).getBargainAmount().doubleValue(), 10000))) + "万");

        // A new listener replaces the previous one on every bind and captures this position. When
        // clicked, it reads the record at that index and dials only when not editing and the
        // status is 1, logging a click report first.
        viewHolder.mRlMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEditing) {
                    if (bargainmodels.get(position).getCarStatus() == 1) {
                        ReportUtil.reportClick("c_personal_bargain_call");
                        CallVirtualPhoneUtil.call(parent.getContext(), 20000, bargainmodels.get(position).getCarId(),
                                bargainmodels.get(position).getMobile(),null);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Holds one row's child views; the constructor fills the annotated fields through ButterKnife,
     * which looks them up by the ids in the annotations.
     */
    class ViewHolder {
        @BindView(R.id.txt_padding)
        TextView mTxtPadding;
        @BindView(R.id.txt_bargain_time)
        TextView mTxtBargainTime;
        @BindView(R.id.ll_about_addtime)
        LinearLayout mLlAboutAddtime;
        @BindView(R.id.delete_check_box)
        CheckBox mDeleteCheckBox;
        @BindView(R.id.rl_check_box)
        RelativeLayout mRlCheckBox;
        @BindView(R.id.iv_car_image)
        ImageView mIvCarImage;
        @BindView(R.id.txt_item_car_name)
        TextView mTxtItemCarName;
        @BindView(R.id.txt_item_car_date_km)
        TextView mTxtItemCarDateKm;
        @BindView(R.id.txt_seller_bid)
        TextView mTxtSellerBid;
        @BindView(R.id.txt_my_bid)
        TextView mTxtMyBid;
        @BindView(R.id.rl_mobile)
        RelativeLayout mRlMobile;
        @BindView(R.id.txt_mobile)
        TextView mTxtMobile;
        @BindView(R.id.rl_status_about_image_shadow)
        RelativeLayout mRlStatusAboutImageShadow;
        @BindView(R.id.txt_status_about_shadow)
        TextView txtStatusAboutShadow;
        @BindView(R.id.tv_white_connext)
        TextView mTvWhiteConnext;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
