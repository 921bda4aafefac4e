/*
 * Supplies rows for a list of price-drop watch entries, each showing a car's photo, name,
 * registration month, mileage, price history, sale status and call and bargain actions. Data
 * arrives through replaceData or loadMoreData, and getView rebuilds every row from its model while
 * recycling inflated views through a tagged ViewHolder. The isEdit flag, set by editStatus,
 * switches rows into a selection mode that shows the check box and disables call and bargain.
 * Checked state lives on the models, and showSelectedData collects the checked ids. Check box and
 * bargain taps are passed back through the IClickPosition given to the constructor.
 */
package com.brivivo.app.cheok.mine.reduceprice;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.brivivo.app.cheok.common.util.ImageUrlUtil;
import com.brivivo.app.cheok.common.util.ReportUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.model.teleleads.ReducePriceWarningModel;
import com.brivivo.app.commonlib.util.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 降价预警列表界面适配器
 */
public class ReducePriceWarningAdapter extends BaseAdapter {

    /**
     * Backing list, null until replaceData or loadMoreData supplies one, and getCount reports 0
     * meanwhile. replaceData keeps the caller's list object, so later appends change that same
     * list.
     */
    private List<ReducePriceWarningModel> reducePriceWarningModels;
    /**
     * Last result of showSelectedData. It stays null until that method first runs.
     */
    private List<Integer> ids;
    /**
     * Edit mode flag. It is read both while binding and at click time, so a listener attached
     * earlier still sees the current mode.
     */
    private boolean isEdit;

    private IClickPosition iClickPosition;

    public ReducePriceWarningAdapter(IClickPosition iClickPosition) {
        this.iClickPosition = iClickPosition;
    }

    /**
     * Unchecks every model, but only once showSelectedData has produced ids at least once. Before
     * that, check state is left untouched.
     */
    private void initisChecked() {
        if (ids != null) {
            for (int i = 0; i < reducePriceWarningModels.size(); i++) {
                reducePriceWarningModels.get(i).setIsChecked(false);
            }
        }
    }

    /**
     * Redraws all rows so their check boxes, padding and action styles follow the new mode.
     */
    public void editStatus(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh list on each call from the models whose isChecked is true, in list order. For
     * example, with items 0 and 2 checked it returns those two depreciate ids. The model list must
     * already be set.
     */
    public List<Integer> showSelectedData() {
        ids = new ArrayList<>();
        for (int i = 0; i < reducePriceWarningModels.size(); i++) {
            if (reducePriceWarningModels.get(i).isChecked()) {
                ids.add(reducePriceWarningModels.get(i).getDepreciateID());
            }
        }
        return ids;
    }

    public void refreshStyle() {
        initisChecked();
        notifyDataSetChanged();
    }

    /**
     * Swaps in the caller's list without copying it. Passing null makes getCount return 0.
     */
    public void replaceData(List<ReducePriceWarningModel> reducePriceWarningModels) {
        this.reducePriceWarningModels = reducePriceWarningModels;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list if none exists, then appends the page. The page itself must not be
     * null.
     */
    public void loadMoreData(List<ReducePriceWarningModel> list) {
        if (reducePriceWarningModels == null) {
            reducePriceWarningModels = new ArrayList<ReducePriceWarningModel>();
        }
        reducePriceWarningModels.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return reducePriceWarningModels != null ? reducePriceWarningModels.size() : 0;
    }

    @Override
    public ReducePriceWarningModel getItem(int position) {
        return reducePriceWarningModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list is replaced or grows in front.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View currentView;
        // A new row is inflated and its holder stored as the tag, while a recycled row reuses that
        // holder. So every widget state below must be set on each call, not only in the true case.
        if (convertView == null) {
            currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reduce_price_warning, parent,
                    false);
            viewHolder = new ViewHolder(currentView);
            currentView.setTag(viewHolder);
        } else {
            currentView = convertView;
            viewHolder = (ViewHolder) currentView.getTag();
        }
        String addTime = TimeUtil.getTimerYMD(reducePriceWarningModels.get(position).getAddTime());
        viewHolder.mTxtAddTime.setText(addTime + "添加");

        // With a positive price spread, the row shows the current price under the add-time price
        // and hides the bargain controls. Each price is divided by 10000 for the 万 unit, so 123456
        // becomes 12.3456 before formatting. Otherwise only the add-time price is shown and the
        // top line is blanked.
        if (reducePriceWarningModels.get(position).getPriceSpreads() > 0) {
            viewHolder.mItemCarMoneyBottom.setText(getSpanString(
                    "已降价至：" + BigDecimalUtil.format2PointTwo((reducePriceWarningModels.get(position)
                            .getCurrentPrice() / 10000.0)) + "万", parent.getContext()));
            viewHolder.mTxtItemCarMoneyTop.setText(getSpanString(
                    "添加时价格：" + BigDecimalUtil.format2PointTwo((reducePriceWarningModels.get(position)
                            .getAddPrice() / 10000.0)) + "万", parent.getContext()));
            viewHolder.mRlBargain.setVisibility(View.GONE);
            viewHolder.mTxtBargained.setVisibility(View.GONE);
        } else {
            viewHolder.mItemCarMoneyBottom.setText(getSpanString(
                    "添加时价格：" + BigDecimalUtil.format2PointTwo((reducePriceWarningModels.get(position)
                            .getAddPrice() / 10000.0)) + "万", parent.getContext()));
            viewHolder.mTxtItemCarMoneyTop.setText("");

            // Bargain status 0 shows the bargain button. Any other value shows the
            // already-bargained label instead.
            if (reducePriceWarningModels.get(position).getBargainStatus() == 0) {
                viewHolder.mRlBargain.setVisibility(View.VISIBLE);
                viewHolder.mTxtBargained.setVisibility(View.GONE);
            } else {
                viewHolder.mRlBargain.setVisibility(View.GONE);
                viewHolder.mTxtBargained.setVisibility(View.VISIBLE);
            }
        }
        //车辆状态  2 已售 3 下架
        if (reducePriceWarningModels.get(position).getCarStatus() == 0) {
            //描述中的数字加粗显示
            String substringNumber = getSubstringNumber(reducePriceWarningModels.get(position).getCarStatusDesc());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(reducePriceWarningModels
                    .get(position)
                    .getCarStatusDesc());
            // For status 0 the bold span always starts at index 3 and spans as many characters as
            // the description has digits. For example, two digits bold characters 3 and 4,
            // wherever the digits actually appear.
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 3, (3 + substringNumber.length()), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.mTxtStatus.setText(spannableStringBuilder);
            viewHolder.mTxtStatus.setTextColor(parent.getResources().getColor(R.color.cube_ff6600));
            viewHolder.mRlStatusAboutImageShadow.setVisibility(View.GONE);
        } else {
            // Status 1 only greys the text and hides the overlay. Status 2 overlays the photo with
            // the sold label, and any other non-zero status overlays it with the off-shelf label.
            if (1 == reducePriceWarningModels.get(position).getCarStatus()) {
                viewHolder.mTxtStatus.setTextColor(parent.getResources().getColor(R.color.gray));
                viewHolder.mRlStatusAboutImageShadow.setVisibility(View.GONE);
            } else if (2 == reducePriceWarningModels.get(position).getCarStatus()) {
                //已售
                viewHolder.mTxtStatus.setTextColor(parent.getResources().getColor(R.color.deep_black));
                viewHolder.mRlStatusAboutImageShadow.setVisibility(View.VISIBLE);
                viewHolder.txtStatusAboutShadow.setText("已售");
            } else {
                viewHolder.txtStatusAboutShadow.setText("已下架");
                viewHolder.mRlStatusAboutImageShadow.setVisibility(View.VISIBLE);
                viewHolder.mTxtStatus.setTextColor(parent.getResources().getColor(R.color.gray));
            }
            viewHolder.mTxtStatus.setText(reducePriceWarningModels.get(position).getCarStatusDesc());
        }
        // In edit mode the check box column shows, and both call and bargain use their disabled
        // icons and grey text whatever the car status.
        if (isEdit) {
            viewHolder.mRlCheckBox.setVisibility(View.VISIBLE);
            viewHolder.mTxtPadding.setVisibility(View.VISIBLE);
            viewHolder.mTvWhiteConnext.setVisibility(View.VISIBLE);
            Drawable imgMobile = parent.getResources().getDrawable(R.drawable.phone_false);
            // Bounds must be set explicitly because setCompoundDrawables draws the drawable at its
            // current bounds, unlike the WithIntrinsicBounds variant.
            imgMobile.setBounds(0, 0, imgMobile.getMinimumWidth(), imgMobile.getMinimumHeight());
            viewHolder.mTxtMobile.setCompoundDrawables(imgMobile, null, null, null);
            viewHolder.mTxtMobile.setTextColor(parent.getResources().getColor(R.color.gray));

            Drawable imgBargain = parent.getResources().getDrawable(R.drawable.bargain_false);
            imgBargain.setBounds(0, 0, imgBargain.getMinimumWidth(), imgBargain.getMinimumHeight());
            viewHolder.mTxtBargain.setCompoundDrawables(imgBargain, null, null, null);
            viewHolder.mTxtBargain.setTextColor(parent.getResources().getColor(R.color.gray));
        } else {
            viewHolder.mRlCheckBox.setVisibility(View.GONE);
            viewHolder.mTxtPadding.setVisibility(View.GONE);
            viewHolder.mTvWhiteConnext.setVisibility(View.GONE);
            // Outside edit mode, sold (2) and off-shelf (3) cars get the disabled phone style.
            // Other statuses get the active phone and bargain icons in dark text.
            if ((reducePriceWarningModels.get(position).getCarStatus() == 2) || (reducePriceWarningModels.get
                    (position).getCarStatus() == 3)) {
                Drawable imgMobile = parent.getResources().getDrawable(R.drawable.phone_false);
                imgMobile.setBounds(0, 0, imgMobile.getMinimumWidth(), imgMobile.getMinimumHeight());
                viewHolder.mTxtMobile.setCompoundDrawables(imgMobile, null, null, null);
                viewHolder.mTxtMobile.setTextColor(parent.getResources().getColor(R.color.gray));
            } else {
                Drawable imgMobile = parent.getResources().getDrawable(R.drawable.phone_true);
                imgMobile.setBounds(0, 0, imgMobile.getMinimumWidth(), imgMobile.getMinimumHeight());
                viewHolder.mTxtMobile.setCompoundDrawables(imgMobile, null, null, null);
                viewHolder.mTxtMobile.setTextColor(parent.getResources().getColor(R.color.deep_black));

                Drawable imgBargain = parent.getResources().getDrawable(R.drawable.reduce_bargain);
                imgBargain.setBounds(0, 0, imgBargain.getMinimumWidth(), imgBargain.getMinimumHeight());
                viewHolder.mTxtBargain.setCompoundDrawables(imgBargain, null, null, null);
                viewHolder.mTxtBargain.setTextColor(parent.getResources().getColor(R.color.deep_black));
            }
        }

        // Runs after the price branch so that sold and off-shelf cars hide the bargain controls
        // even when their bargain status is 0.
        if ((reducePriceWarningModels.get(position).getCarStatus() == 2) || (reducePriceWarningModels.get(position)
                .getCarStatus() == 3)) {
            viewHolder.mRlBargain.setVisibility(View.GONE);
            viewHolder.mTxtBargained.setVisibility(View.GONE);

        }

        // Check state is taken from the model, so it follows the item rather than the recycled row
        // view.
        if (reducePriceWarningModels.get(position).isChecked()) {
            viewHolder.mDeleteCheckBox.setChecked(true);
        } else {
            viewHolder.mDeleteCheckBox.setChecked(false);
        }

        // Listeners are reattached on every bind because a reused row must report its new
        // position, not the one captured earlier.
        viewHolder.mDeleteCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iClickPosition.clickDelete(position);
            }
        });

        // A null photo path becomes an empty string before it is turned into a URL.
        String url = reducePriceWarningModels.get(position).getCarPhoto() != null ? reducePriceWarningModels
                .get(position).getCarPhoto() : "";

        // Loads the photo into the car image with rounding value 4, the 120px and 80px dimension
        // resources and center crop. The default car icon is passed for both drawable arguments.
        ImageUtil.loadRoundSizeResImg(parent.getContext(),
                ImageUrlUtil.get300Url(UrlUtils.getFileNetUrl(url)),
                viewHolder.mIvCarImage, 4,
                R.dimen.DIMEN_120PX, R.dimen.DIMEN_80PX, ImageView.ScaleType.CENTER_CROP,
                R.drawable.ic_car_normal, R.drawable.ic_car_normal);
        viewHolder.mTxtItemCarName.setText(reducePriceWarningModels.get(position).getFullName());

        String yearMonth = TimeUtil.getTimerYMStr(reducePriceWarningModels.get(position).getFirstRegDate());

        // Missing mileage counts as 0. Mileage is divided by 10000 for the 万公里 unit, so 56000
        // becomes 5.6. A zero result hands an empty string to the formatter instead of 0.0.
        double kmString;
        if (reducePriceWarningModels.get(position).getKmNum() == null) {
            kmString = 0.0;
        } else {
            kmString = reducePriceWarningModels.get(position).getKmNum().doubleValue();
        }
        String tranKmString = "";
        if (BigDecimalUtil.div(kmString, 10000.0) == 0.0) {
            tranKmString = "";
        } else {
            tranKmString = String.valueOf(BigDecimalUtil.div(kmString, 10000.0));
        }
        viewHolder.mTxtItemCarDateKm.setText(yearMonth + "/" + BigDecimalUtil
                .formatCommaAnd2Point(tranKmString) + "万公里");

        //打电话功能
        viewHolder.mRlMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at tap time: sold, off-shelf or edit mode ignore the tap. Otherwise the
                // click is reported and a call is started with the car id and mobile number.
                if (reducePriceWarningModels.get(position).getCarStatus() == 2 || reducePriceWarningModels.get
                        (position).getCarStatus() == 3 || isEdit) {
                    //已售和已下架和编辑状态下禁用打电话功能
                    return;
                } else {
                    //点击统计
                    ReportUtil.reportClick("c_personal_cutprice_call");

                    CallVirtualPhoneUtil.call(parent.getContext(), 20000, reducePriceWarningModels.get
                            (position)
                            .getCarID(), reducePriceWarningModels.get(position).getMobile(), null );

                }
            }
        });

        viewHolder.mRlBargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored in edit mode. The listener is notified only when it is
                // non-null.
                if (isEdit) {
                    return;
                }
                if (iClickPosition != null) {
                    iClickPosition.onBargainClick(reducePriceWarningModels.get(position));
                }
            }
        });


        return currentView;
    }

    /**
     * Colours red everything after the first full-width colon, which is the price part. Without
     * such a colon, indexOf returns -1, so the span starts at 0 and the whole string turns red.
     */
    private SpannableString getSpanString(String string, Context context) {
        SpannableString spanString = new SpannableString(string);
        spanString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red)), string.indexOf
                        ("：") + 1,
                string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Removes every non-digit character and joins what is left, so "ab3c45" yields "345" even
     * though the digits are not contiguous.
     */
    private String getSubstringNumber(String carStatusDesc) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(carStatusDesc);
        return m.replaceAll("");
    }

    /**
     * Holds one row's widgets. Its fields are filled by the generated binding for the ids named in
     * each annotation.
     */
    static class ViewHolder {
        @BindView(R.id.txt_padding)
        TextView mTxtPadding;
        @BindView(R.id.txt_add_time)
        TextView mTxtAddTime;
        @BindView(R.id.txt_status)
        TextView mTxtStatus;
        @BindView(R.id.delete_check_box)
        CheckBox mDeleteCheckBox;
        @BindView(R.id.iv_car_image)
        ImageView mIvCarImage;
        @BindView(R.id.rl_status_about_image_shadow)
        RelativeLayout mRlStatusAboutImageShadow;
        @BindView(R.id.txt_item_car_name)
        TextView mTxtItemCarName;
        @BindView(R.id.txt_item_car_date_km)
        TextView mTxtItemCarDateKm;
        @BindView(R.id.item_car_money_top)
        TextView mTxtItemCarMoneyTop;
        @BindView(R.id.item_car_money_bottom)
        TextView mItemCarMoneyBottom;
        @BindView(R.id.rl_mobile)
        RelativeLayout mRlMobile;
        @BindView(R.id.rl_check_box)
        RelativeLayout mRlCheckBox;
        @BindView(R.id.txt_mobile)
        TextView mTxtMobile;
        @BindView(R.id.txt_bargain)
        TextView mTxtBargain;
        @BindView(R.id.txt_status_about_shadow)
        TextView txtStatusAboutShadow;
        @BindView(R.id.tv_white_connext)
        TextView mTvWhiteConnext;
        @BindView(R.id.rl_bargain)
        RelativeLayout mRlBargain;
        @BindView(R.id.txt_bargained)
        TextView mTxtBargained;
        @BindView(R.id.ll_select)
        LinearLayout mLlSelect;

        /**
         * Binding happens here, before getView stores the holder as the row tag, so every field is
         * ready on first use.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
