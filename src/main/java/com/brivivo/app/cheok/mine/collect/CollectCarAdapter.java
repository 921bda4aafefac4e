/*
 * Supplies the rows of a list of collected cars and tracks which of them the user has marked for
 * deletion. The mark is stored on each CarCollectModel rather than in the adapter. initCheck
 * clears it, and showCheck and refreshData(list, true) call initCheck, while getRemoveCar collects
 * the marked models. The static showCheckBox flag decides in getView whether rows show the delete
 * checkbox and shift their content. A checkbox tap only reports the row position to
 * IChooseCollect; the adapter does not change the mark itself.
 */
package com.brivivo.app.cheok.mine.collect;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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

public class CollectCarAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing list, held by reference from the caller; it may be null, which getCount treats as
     * empty.
     */
    private List<CarCollectModel> carCollectModels;
    /**
     * Result buffer for getRemoveCar; both getRemoveCar and clearRemoveList replace it with a new
     * list.
     */
    private List<CarCollectModel> checkedCar = new ArrayList();
    private IChooseCollect mIChooseCollect;
    private ShowBBCStatusListener mShowBBCStatusListener;
    /**
     * Public and static, so the checkbox mode is shared by all instances of this adapter and stays
     * set until it is changed again.
     */
    public static Boolean showCheckBox = false;

    public interface ShowBBCStatusListener {
        void isShowBBCStatus(boolean isShow);
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    public CollectCarAdapter(List<CarCollectModel> list, IChooseCollect iChooseCollect, ShowBBCStatusListener showBBCStatusListener) {
        this.mIChooseCollect = iChooseCollect;
        this.carCollectModels = list;
        this.mShowBBCStatusListener = showBBCStatusListener;
        // Clears any marks already on the incoming models, so a new adapter starts with nothing
        // selected.
        initCheck();
    }

    private void initCheck() {
        // Returns early on a null list; otherwise it clears each model's mark in place, which also
        // changes the caller's objects.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2071, new Class[0], Void.TYPE).isSupported || this.carCollectModels == null) {
            return;
        }
        for (int i = 0; i < this.carCollectModels.size(); i++) {
            this.carCollectModels.get(i).setIsChecked(false);
        }
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2072, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.carCollectModels != null ? this.carCollectModels.size() : 0;
    }

    @Override
    public CarCollectModel getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2073, new Class[]{Integer.TYPE}, CarCollectModel.class);
        // A null list gives null, but an out-of-range i still throws from List.get.
        return proxy.isSupported ? (CarCollectModel) proxy.result : this.carCollectModels == null ? null : this.carCollectModels.get(i);
    }

    public void showCheck(Boolean bool) {
        if (PatchProxy.proxy(new Object[]{bool}, this, changeQuickRedirect, false, 2074, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        showCheckBox = bool;
        // Entering or leaving checkbox mode always clears the current selection, so switching it
        // off and on again starts with nothing marked.
        initCheck();
        if (this.mShowBBCStatusListener != null) {
            this.mShowBBCStatusListener.isShowBBCStatus(bool.booleanValue());
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 2075, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (view == null) {
            // Inflating with a null parent means the layout_ attributes on the row's root are not
            // applied.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collect_car, (ViewGroup) null);
            viewHolder = new ViewHolder(view);
            // The holder is stored as the tag so that recycled rows skip the view lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if (showCheckBox.booleanValue()) {
            // Both branches set the margin because rows are recycled; a row last drawn in checkbox
            // mode would otherwise keep its shifted content.
            viewHolder.checkDel.setVisibility(0);
            ((RelativeLayout.LayoutParams) viewHolder.itemLayout.getLayoutParams()).leftMargin = viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.DIMEN_33PX);
        } else {
            viewHolder.checkDel.setVisibility(8);
            ((RelativeLayout.LayoutParams) viewHolder.itemLayout.getLayoutParams()).leftMargin = 0;
        }
        // A null photo, mileage or first registration date falls back to an empty string or 0, so
        // the formatting below never receives null.
        String photo = this.carCollectModels.get(i).getPhoto() == null ? "" : this.carCollectModels.get(i).getPhoto();
        Double valueOf = this.carCollectModels.get(i).getKmNum() == null ? 0.0d : this.carCollectModels.get(i).getKmNum().doubleValue();
        Long valueOf2 = this.carCollectModels.get(i).getFirstRegDate() == null ? 0L : this.carCollectModels.get(i).getFirstRegDate().longValue();
        // When BigDecimalUtil.div of the mileage by 10000 is 0, for example when a missing mileage
        // was defaulted to 0 above, the string stays empty instead of holding 0.0.
        String str = BigDecimalUtil.div(valueOf.doubleValue(), 10000.0d) == 0.0d ? "" : BigDecimalUtil.div(valueOf.doubleValue(), 10000.0d) + "";
        ImageUtil.loadRoundSizeResImg(viewGroup.getContext(), ImageUrlUtil.get300Url(UrlUtils.getFileNetUrl(photo)), viewHolder.itemCarImage, 4.0f, R.dimen.DIMEN_120PX, R.dimen.DIMEN_80PX, ImageView.ScaleType.CENTER_CROP, R.drawable.ic_car_normal, R.drawable.ic_car_normal);
        // A value other than 1 or 0 matches neither branch, so the row keeps the name and label
        // visibility of the item it last showed.
        if (this.carCollectModels.get(i).getIsBeibeiche() == 1) {
            SpannableString spannableString = new SpannableString(this.carCollectModels.get(i).getFullName());
            // The image span covers the name's first character (range 0 to 1); alignment 1 is
            // ALIGN_BASELINE and flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
            spannableString.setSpan(new ImageSpan(viewGroup.getContext(), R.drawable.bbc_label, 1), 0, 1, 18);
            viewHolder.itemCarName.setText(spannableString);
            viewHolder.carBbc.setVisibility(0);
        } else if (this.carCollectModels.get(i).getIsBeibeiche() == 0) {
            viewHolder.itemCarName.setText(this.carCollectModels.get(i).getFullName());
            viewHolder.carBbc.setVisibility(8);
        }
        // The subtitle is the registration month, a slash, then the mileage with the suffix 万公里
        // (ten thousand kilometres).
        viewHolder.itemContent.setText(TimeUtil.getTimerYMStr(valueOf2.longValue()) + "/" + BigDecimalUtil.formatCommaAnd2Point(str) + "万公里");
        // The price is also shown in units of ten thousand with the 万 suffix; a null price shows
        // 0.00万 without any division.
        viewHolder.carPrice.setText((this.carCollectModels.get(i).getPrice() == null ? "0.00万" : BigDecimalUtil.formatCommaAnd2Point(Double.valueOf(BigDecimalUtil.div(this.carCollectModels.get(i).getPrice().doubleValue(), 10000.0d))) + "万") + "");
        // The checked state is set from the model on every bind, since a recycled checkbox still
        // carries the previous row's state.
        if (this.carCollectModels.get(i).isChecked()) {
            viewHolder.checkDel.setChecked(true);
        } else {
            viewHolder.checkDel.setChecked(false);
        }
        if (this.carCollectModels.get(i).getIsNewCar() == 0) {
            viewHolder.imgNewCar.setVisibility(8);
        } else {
            viewHolder.imgNewCar.setVisibility(0);
        }
        if (TextUtils.isEmpty(this.carCollectModels.get(i).getThemeName())) {
            viewHolder.itemGoodCar.setVisibility(8);
        } else {
            viewHolder.itemGoodCar.setVisibility(0);
        }
        // Text and background are set even when the label is hidden, so a recycled row does not
        // keep the previous row's theme.
        viewHolder.itemGoodCar.setText(this.carCollectModels.get(i).getThemeName());
        viewHolder.itemGoodCar.setBackgroundResource(R.drawable.theme_new_car_bg);
        // Color.parseColor throws IllegalArgumentException for a value it cannot parse, such as
        // ff0000 without the leading #.
        if (!TextUtils.isEmpty(this.carCollectModels.get(i).getThemeColor())) {
            // mutate so the tint does not leak into other rows sharing the drawable state
            GradientDrawable gradientDrawable = viewHolder.itemGoodCar.getBackground() == null ? null : (GradientDrawable) viewHolder.itemGoodCar.getBackground().mutate();
            if (gradientDrawable != null) {
                gradientDrawable.setColor(Color.parseColor(this.carCollectModels.get(i).getThemeColor()));
            }
        }
        // Sale status 0 hides the overlay; 1 shows 已售 (sold) and any other value shows 已下架 (taken
        // down).
        if (this.carCollectModels.get(i).getSaleCheckStatus() == 0) {
            viewHolder.itemStatusLayout.setVisibility(8);
        } else {
            viewHolder.itemStatusLayout.setVisibility(0);
            if (this.carCollectModels.get(i).getSaleCheckStatus() == 1) {
                viewHolder.itemSellStauts.setText("已售");
            } else {
                viewHolder.itemSellStauts.setText("已下架");
            }
        }
        // A new listener is set on every bind and captures this call's i, so a recycled row
        // reports the position it shows now.
        viewHolder.checkDel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2079, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                CollectCarAdapter.this.mIChooseCollect.onChooseCollectClick(i);
            }
        });
        return view;
    }

    /**
     * The new list replaces the old one by reference. Selections are reset only when isInit is true,
     * so keeping them relies on the same model objects.
     */
    public void refreshData(List<CarCollectModel> list, boolean isInit) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(isInit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2076, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.carCollectModels = list;
        if (isInit) {
            initCheck();
        }
        notifyDataSetChanged();
    }

    public List<CarCollectModel> getRemoveCar() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2077, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new list is built on each call, so a list returned earlier is not changed by later
        // calls; its order follows the backing list.
        this.checkedCar = new ArrayList();
        if (this.carCollectModels == null) {
            return this.checkedCar;
        }
        for (CarCollectModel carCollectModel : this.carCollectModels) {
            if (carCollectModel.isChecked()) {
                this.checkedCar.add(carCollectModel);
            }
        }
        return this.checkedCar;
    }

    public void clearRemoveList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the buffer is dropped; the models keep their marks, so the next getRemoveCar
        // returns the same cars until initCheck runs.
        this.checkedCar = new ArrayList();
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields through
     * CollectCarAdapter$ViewHolder_ViewBinding, and getView keeps the holder as the row's tag.
     */
    public static class ViewHolder {
        @BindView(R.id.car_bbc)
        TextView carBbc;
        @BindView(R.id.car_merchant)
        TextView carMerchant;
        @BindView(R.id.car_person)
        TextView carPerson;
        @BindView(R.id.car_price)
        TextView carPrice;
        @BindView(R.id.check_del)
        CheckBox checkDel;
        @BindView(R.id.car_img_status_grid)
        ImageView imgNewCar;
        @BindView(R.id.item_car_image)
        ImageView itemCarImage;
        @BindView(R.id.item_car_name)
        TextView itemCarName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_good_car)
        TextView itemGoodCar;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.item_is_sell)
        TextView itemSellStauts;
        @BindView(R.id.item_sell_status_list)
        RelativeLayout itemStatusLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
