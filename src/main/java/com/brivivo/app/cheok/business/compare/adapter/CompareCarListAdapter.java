/*
 * Feeds a list of CarCollectModel records to a list view, drawing each as a compare-car row with
 * photo, name, registration date and mileage, price and status labels. The adapter keeps the
 * caller's list by reference: refreshData swaps it, and notifyCheckData supplies the car IDs
 * picked for comparison. getView styles each row from both, and dims unpicked rows once three or
 * more IDs are picked. initCheck resets the models' isChecked flags, and getRemoveCar reads them
 * back. Most methods first ask PatchProxy whether a Robust patch handles the call and, if so,
 * return the patch's result instead of running their own body.
 */
package com.brivivo.app.cheok.business.compare.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.ImageUrlUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆对比，搜索车辆适配器
 */
public class CompareCarListAdapter extends BaseAdapter {
    /**
     * Static Robust redirect consulted by every PatchProxy.proxy call in this adapter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;//Patch修复Class
    /**
     * Stored as the caller's list, not a copy, so initCheck writes isChecked into the caller's own
     * model objects.
     */
    private List<CarCollectModel> carCollectModels;
    /**
     * Replaced with a fresh list on each getRemoveCar and by clearRemoveList; callers receive this
     * field itself.
     */
    private List<CarCollectModel> checkedCar = new ArrayList<>();

    /**
     * Car IDs picked for comparison, as set by notifyCheckData. While this is null, every row is
     * drawn unpicked at full opacity.
     */
    private List<Integer> mCheckCarIds;

    public CompareCarListAdapter(List<CarCollectModel> carCollectModels) {
        this.carCollectModels = carCollectModels;
        // Resets the isChecked flags so a new adapter starts with nothing marked for removal.
        initCheck();
    }

    /**
     * 这是删除时使用的
     */
    private void initCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null list is tolerated here and in getCount, getItem and getRemoveCar, but getView
        // indexes the list without a null check.
        if (carCollectModels != null) {
            for (int i = 0; i < carCollectModels.size(); i++) {
                carCollectModels.get(i).setIsChecked(false);
            }
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 431, new Class[0], Integer.TYPE);
        // Reports 0 rows when the list is null, so the list view never calls getView in that
        // state.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : carCollectModels != null ? carCollectModels.size() : 0;
    }

    @Override
    public CarCollectModel getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 432, new Class[]{Integer.TYPE}, CarCollectModel.class);
        // Returns null only for a null list; an index outside the list still throws from List.get.
        return proxy.isSupported ? (CarCollectModel) proxy.result : carCollectModels == null ? null : carCollectModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot be used to tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position),convertView,viewGroup}, this, changeQuickRedirect, false, 433, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            // Inflating with a null parent means the row root's own layout parameters are not
            // applied.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_compare_car, null);
            viewHolder = new ViewHolder(view);
            // The tag carries the holder, so a recycled row reuses its bound views without another
            // lookup.
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every property set below is reset on each call, because a recycled view still shows the
        // previous row's state.
        viewHolder.mViewSplitLine.setVisibility(View.VISIBLE);
        // Null model fields become empty strings or zero, so the text building below never
        // concatenates or unboxes a null.
        String photo = "";
        if (carCollectModels.get(position).getPhoto() != null) {
            photo = carCollectModels.get(position).getPhoto();
        }
        String brandName = "";
        if (carCollectModels.get(position).getBrandName() != null) {
            brandName = carCollectModels.get(position).getBrandName();
        }
        String modelName = "";
        if (carCollectModels.get(position).getModelName() != null) {
            modelName = carCollectModels.get(position).getModelName();
        }
        String styleName = "";
        if (carCollectModels.get(position).getStyleName() != null) {
            styleName = carCollectModels.get(position).getStyleName();
        }
        Double kmNum = 0.0;
        if (carCollectModels.get(position).getKmNum() != null) {
            kmNum = carCollectModels.get(position).getKmNum().doubleValue();
        }
        Long firstRegDate = 0L;
        if (carCollectModels.get(position).getFirstRegDate() != null) {
            firstRegDate = carCollectModels.get(position).getFirstRegDate().longValue();
        }
        String carKm = "";
        // carKm holds the text of BigDecimalUtil.div(kmNum, 10000.0). When that quotient compares
        // equal to 0, carKm stays empty, and the mileage part of the content line is formatted
        // from an empty string.
        if( BigDecimalUtil.div(kmNum,10000.0) != 0){
            carKm = String.valueOf(BigDecimalUtil.div(kmNum,10000.0));
        }

        // The photo path goes through UrlUtils.getFileNetUrl and then ImageUrlUtil.get300Url
        // before loading, and ic_car_normal is passed for both drawable arguments. An empty photo
        // still goes through both calls.
        ImageUtil.loadRoundSizeResImg(viewGroup.getContext(), ImageUrlUtil.get300Url(UrlUtils.getFileNetUrl(photo)),
                viewHolder.itemCarImage, 4.0f, R.dimen.DIMEN_120PX, R.dimen.DIMEN_80PX,
                ImageView.ScaleType.CENTER_CROP, R.drawable.ic_car_normal, R.drawable.ic_car_normal);
        // Only the values 1 and 0 are handled. Any other value leaves the name text and the carBbc
        // visibility as the recycled view last had them.
        if (carCollectModels.get(position).getIsBeibeiche() == 1) {
            SpannableString spannableString;
            if(TextUtils.isEmpty(carCollectModels.get(position).getFullName())){
                //车型名称（品牌+车系+车型），前边空两个格子，第一个格子放标签图
                spannableString = new SpannableString("  " + brandName + " " + modelName + " " + styleName);
            }else{
                // With a non-empty full name, the span set below covers that name's own first
                // character rather than a padding space.
                spannableString = new SpannableString(carCollectModels.get(position).getFullName());
            }
            ImageSpan span = new ImageSpan(viewGroup.getContext(), R.drawable.bbc_label, DynamicDrawableSpan.ALIGN_BASELINE);
            // The span over index 0 to 1 draws bbc_label in place of the first character, aligned
            // to the text baseline. In the built name, the second leading space then separates the
            // label from the brand.
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            viewHolder.itemCarName.setText(spannableString);
            viewHolder.carBbc.setVisibility(View.VISIBLE);

        } else if (carCollectModels.get(position).getIsBeibeiche() == 0) {
            if(TextUtils.isEmpty(carCollectModels.get(position).getFullName())){
                // Parts are joined with single spaces, so an empty brand, model or style leaves a
                // doubled or leading space.
                viewHolder.itemCarName.setText(String.format("%1$s %2$s %3$s", brandName, modelName, styleName));
            }else{
                viewHolder.itemCarName.setText(carCollectModels.get(position).getFullName());
            }
            viewHolder.carBbc.setVisibility(View.GONE);
        }
        //上牌时间、车辆里程
        viewHolder.itemContent.setText(
                TimeUtil.getTimerYMStr(firstRegDate)
                        + "/"
                        + BigDecimalUtil.formatCommaAnd2Point(String.valueOf(carKm))
                        + "万公里"
        );
        // A null price shows "0.00万". Otherwise the price is passed through BigDecimalUtil.div by
        // 10000.0, formatted with formatCommaAnd2Point, and suffixed with "万".
        viewHolder.carPrice.setText(
                carCollectModels.get(position).getPrice() == null ? "0.00万" :
                        (BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div(carCollectModels.get(position).getPrice().doubleValue(), 10000.0))) + "万")
        );
        //车辆对比的车辆选择
        if (mCheckCarIds != null) {
            // A picked car gets the pressed select icon, full opacity, and the normal name and
            // price colours.
            if (mCheckCarIds.contains(carCollectModels.get(position).getCarID())) {
                viewHolder.checkDel.setImageResource(R.drawable.ic_car_select_press);
                viewHolder.checkDel.setAlpha(1f);
                viewHolder.itemCarImage.setAlpha(1f);
                viewHolder.imgNewCar.setAlpha(1f);
                viewHolder.itemCarName.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.deep_black));
                viewHolder.carPrice.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.btn_red_able_normal));
                viewHolder.itemGoodCar.setAlpha(1f);
            } else {
                viewHolder.checkDel.setImageResource(R.drawable.ic_car_select_normal);
                // Three picked IDs is the cut-off. With mCheckCarIds holding 3 IDs, an unpicked
                // row is drawn at 0.5 opacity with gray name and faded price colour; with 2 IDs,
                // it is drawn normally.
                if (mCheckCarIds.size() >= 3) {
                    viewHolder.checkDel.setAlpha(0.5f);
                    viewHolder.itemCarImage.setAlpha(0.5f);
                    viewHolder.imgNewCar.setAlpha(0.5f);

                    viewHolder.itemCarName.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.gray));
                    viewHolder.carPrice.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.cube_f29e9d));
                    viewHolder.itemGoodCar.setAlpha(0.5f);
                } else {
                    viewHolder.checkDel.setAlpha(1f);
                    viewHolder.itemCarImage.setAlpha(1f);
                    viewHolder.imgNewCar.setAlpha(1f);

                    viewHolder.itemCarName.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.deep_black));
                    viewHolder.carPrice.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.btn_red_able_normal));
                    viewHolder.itemGoodCar.setAlpha(1f);
                }
            }
        } else {
            // Without a picked-ID list, every row uses the unpicked icon and full styling, which
            // also undoes any dimming left on a recycled view.
            viewHolder.checkDel.setImageResource(R.drawable.ic_car_select_normal);
            viewHolder.checkDel.setAlpha(1f);
            viewHolder.itemCarImage.setAlpha(1f);
            viewHolder.imgNewCar.setAlpha(1f);

            viewHolder.itemCarName.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.deep_black));
            viewHolder.carPrice.setTextColor(ContextCompat.getColor(viewGroup.getContext(), R.color.btn_red_able_normal));
            viewHolder.itemGoodCar.setAlpha(1f);
        }

        // Only getIsNewCar() equal to 0 hides the car_img_status_grid image; any other value shows
        // it.
        if (carCollectModels.get(position).getIsNewCar() == 0) {
            //隐藏
            viewHolder.imgNewCar.setVisibility(View.GONE);
        } else {
            viewHolder.imgNewCar.setVisibility(View.VISIBLE);

        }

        //好车推荐标签
        if (!TextUtils.isEmpty(carCollectModels.get(position).getThemeName())) {
            viewHolder.itemGoodCar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemGoodCar.setVisibility(View.GONE);
        }
        // The text is set even when the theme name is empty, because the label is then hidden
        // anyway.
        viewHolder.itemGoodCar.setText(carCollectModels.get(position).getThemeName());
        // The background is reset before tinting, so a recycled label does not keep the previous
        // row's colour.
        viewHolder.itemGoodCar.setBackgroundResource(R.drawable.theme_new_car_bg);
        if (!TextUtils.isEmpty(carCollectModels.get(position).getThemeColor())) {
            // The cast requires theme_new_car_bg to load as a GradientDrawable, and
            // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
            GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.itemGoodCar.getBackground();
            if (gradientDrawable != null) {
                // mutate gives this label its own drawable state, so setColor does not recolour
                // other labels that share the same resource.
                gradientDrawable.mutate();
                gradientDrawable.setColor(Color.parseColor(carCollectModels.get(position).getThemeColor()));
            }
        }
        //车辆状态
        if (carCollectModels.get(position).getSaleCheckStatus() == 0) {
            // saleCheckStatus 0 hides the status overlay, 1 shows "已售", and any other value shows
            // "已下架".
            viewHolder.itemStatusLayout.setVisibility(View.GONE);
        } else {
            viewHolder.itemStatusLayout.setVisibility(View.VISIBLE);
            if (carCollectModels.get(position).getSaleCheckStatus() == 1) {
                viewHolder.itemSellStauts.setText("已售");
            } else {
                viewHolder.itemSellStauts.setText("已下架");
            }
        }
        return view;
    }

    /**
     * Replaces the list reference and redraws all rows. Pass isInit true to also clear the
     * isChecked flags on the new models; with false, their existing flags are kept.
     */
    public void refreshData(List<CarCollectModel> carCollectModels, boolean isInit) {
        // The boolean argument is boxed as a Byte of 1 or 0 for the proxy's argument array.
        if (PatchProxy.proxy(new Object[]{carCollectModels,new Byte(isInit?(byte)1:(byte)0)},
                this, changeQuickRedirect, false, 434, new Class[]{List.class,boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.carCollectModels = carCollectModels;
        if (isInit) {
            initCheck();
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of the models whose isChecked is true, in list order. The result is empty
     * when none are checked or the list is null. Lists returned by earlier calls are left
     * unchanged.
     */
    public List<CarCollectModel> getRemoveCar() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 435, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        checkedCar = new ArrayList<>();
        if (carCollectModels != null) {
            for (CarCollectModel carCollectModel : carCollectModels) {
                if (carCollectModel.isChecked()) {
                    checkedCar.add(carCollectModel);
                }
            }
        }
        return checkedCar;
    }

    /**
     * Only swaps checkedCar for an empty list. The models' isChecked flags are untouched, so the
     * next getRemoveCar returns the same cars again unless refreshData is called with isInit true.
     */
    public void clearRemoveList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        checkedCar = new ArrayList<>();
    }



    /**
     * Row view holder whose annotated fields are filled by ButterKnife.bind through
     * CompareCarListAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.item_car_image)
        ImageView itemCarImage;
        @BindView(R.id.item_car_name)
        TextView itemCarName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.car_price)
        TextView carPrice;
        @BindView(R.id.check_del)
        ImageView checkDel;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.car_person)
        TextView carPerson;
        @BindView(R.id.car_merchant)
        TextView carMerchant;
        @BindView(R.id.item_good_car)
        TextView itemGoodCar;
        @BindView(R.id.car_img_status_grid)
        ImageView imgNewCar;
        @BindView(R.id.item_sell_status_list)
        RelativeLayout itemStatusLayout;
        @BindView(R.id.item_is_sell)
        TextView itemSellStauts;
        @BindView(R.id.car_bbc)
        TextView carBbc;
        @BindView(R.id.view_split_line)
        View mViewSplitLine;

        ViewHolder(View view) {
            // Binding happens once per inflated row; getView then reuses the holder from the
            // view's tag.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show up at the next redraw.
     * notifyDataSetChanged restyles every row, because the three-ID limit affects unpicked rows
     * too.
     */
    public void notifyCheckData(List<Integer> carIds) {
        if (PatchProxy.proxy(new Object[]{carIds}, this, changeQuickRedirect, false, 437, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mCheckCarIds = carIds;
        notifyDataSetChanged();
    }
}
