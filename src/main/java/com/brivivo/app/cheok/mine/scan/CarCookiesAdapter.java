/*
 * Feeds a PinnedSectionListView from a list of CarCollectModel entries. Some entries are pinned
 * headers that show a view date, and the rest are car rows; both kinds use one row layout. The
 * adapter works on the list it is given, not a copy, and keeps selection on the models' isChecked
 * flags. initIsChecked clears those flags, each row's checkbox forwards clicks to IChooseCollect,
 * and getRemoveCar gathers the ticked models. showCheck switches the checkbox column through a
 * static flag and clears selections, while refreshData swaps in a new list.
 */
package com.brivivo.app.cheok.mine.scan;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import com.brivivo.app.cheok.common.util.ImageUrlUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.common.view.PinnedSectionListView;
import com.brivivo.app.cheok.mine.collect.IChooseCollect;
import com.brivivo.app.cheok.model.CarCollectModel;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CarCookiesAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Robust hook shared by the patched methods below. When PatchProxy reports isSupported, the
     * method returns at once, handing back the patch's result where the method returns a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference: the constructor and refreshData store the caller's list, and
     * initIsChecked changes flags on the caller's model objects.
     */
    private List<CarCollectModel> carCollectModels;
    /**
     * Rebuilt on each getRemoveCar call and replaced by clearRemoveList. A list that has already
     * been handed out is not changed by either method.
     */
    private List<CarCollectModel> checkedCar = new ArrayList<>();
    /**
     * Static, so it is shared by every CarCookiesAdapter. showCheck on one adapter changes how the
     * rows of any other adapter draw on their next getView.
     */
    public static Boolean showCheckBox = false;
    /**
     * 类型型标题
     */
    public final static int TYPE_PINNED = 1;
    /**
     * 内容类型
     */
    public final static int TYPE_NORMAL = 0;

    /**
     * Receives the position of a row whose checkbox was clicked. The adapter never flips isChecked
     * itself.
     */
    private IChooseCollect mIChooseCollect;

    public CarCookiesAdapter(List<CarCollectModel> carCollectModels, IChooseCollect mIChooseCollect) {
        this.carCollectModels = carCollectModels;
        this.mIChooseCollect = mIChooseCollect;
        // The adapter starts with no rows selected, which also resets any flags the models carried
        // in.
        initIsChecked();
    }

    private void initIsChecked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null list is allowed and leaves nothing to reset.
        if (carCollectModels != null) {
            for (int i = 0; i < carCollectModels.size(); i++) {
                carCollectModels.get(i).setIsChecked(false);
            }
        }
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == TYPE_PINNED;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2222, new Class[]{int.class}, int.class);
        if(proxyResult.isSupported){
            return (int) proxyResult.result;
        }
        // Any viewType other than TYPE_PINNED becomes TYPE_NORMAL, so the two counted types cover
        // every model. For example, a model with viewType 3 is drawn as a normal row.
        return carCollectModels.get(position).getViewType() != TYPE_PINNED ? TYPE_NORMAL : TYPE_PINNED;
    }

    @Override
    public int getViewTypeCount() {

        // Must match the two values getItemViewType can return, 0 and 1, because ListView keeps
        // one recycle pool per type.
        return 2;
    }


    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2223, new Class[0], int.class);
        if(proxyResult.isSupported){
            return (int) proxyResult.result;
        }
        // An unset list reads as empty, so the list view requests no rows.
        return carCollectModels != null ? carCollectModels.size() : 0;
    }

    @Override
    public CarCollectModel getItem(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2224, new Class[]{int.class}, CarCollectModel.class);
        if(proxyResult.isSupported){
            return (CarCollectModel) proxyResult.result;
        }
        return carCollectModels == null ? null : carCollectModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Switching the checkbox column on or off always clears every selection before the redraw, so
     * rows never show an old tick when the column reappears.
     */
    public void showCheck(Boolean isShow) {
        if (PatchProxy.proxy(new Object[]{isShow}, this, changeQuickRedirect, false, 2225, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        showCheckBox = isShow;
        initIsChecked();
        this.notifyDataSetChanged();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 2226, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if(proxyResult.isSupported){
            return (View) proxyResult.result;
        }
        View view;
        final ViewHolder holder;
        // Both row types inflate item_browse_car. The holder is stored in the view's tag so that a
        // recycled view reuses its lookups.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_browse_car, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Each branch sets the visibility of both the header and the content section, so a
        // recycled row shows only the part for its own type.
        if (getItemViewType(position) == CarCookiesAdapter.TYPE_PINNED) {
            holder.itemTitleView.setVisibility(View.VISIBLE);
            holder.itemContentLayout.setVisibility(View.GONE);
            holder.itemTextTitle.setText(String.format("浏览时间 %1$s", TimeUtil.getTimerShortYMDStr(carCollectModels.get(position).getViewDate())));
        } else {
            holder.itemTitleView.setVisibility(View.GONE);
            holder.itemContentLayout.setVisibility(View.VISIBLE);
            // With the checkbox shown, the item layout is shifted right by DIMEN_33PX. Otherwise
            // the margin is set back to 0, because a recycled row's layout params may still hold
            // the shift.
            if (showCheckBox) {
                holder.checkDel.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams()).leftMargin = parent.getContext().getResources().getDimensionPixelSize(R.dimen.DIMEN_33PX);
            } else {
                holder.checkDel.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) holder.itemLayout.getLayoutParams()).leftMargin = 0;
            }
            // A null photo, mileage, registration date or view date falls back to an empty string
            // or 0, so the formatting below always has a value.
            Double km;
            String carUrl = "";
            carUrl = carCollectModels.get(position).getPhoto() == null ? "" : carCollectModels.get(position).getPhoto();
            km = carCollectModels.get(position).getKmNum() == null ? 0 : carCollectModels.get(position).getKmNum();
            Long date = carCollectModels.get(position).getFirstRegDate() == null ? 0 : carCollectModels.get(position).getFirstRegDate();
            Long scanTime = carCollectModels.get(position).getViewDate() == null ? 0 : carCollectModels.get(position).getViewDate();

            // num is the mileage passed through BigDecimalUtil.div with 10000.00 and shown with
            // the 万公里 suffix. When that result is 0, as for a null mileage, num is empty.
            String num = BigDecimalUtil.div(km, 10000.00) == 0 ? "" : String.valueOf(BigDecimalUtil.div(km, 10000.00));
            ImageUtil.loadRoundSizeResImg(parent.getContext(), ImageUrlUtil.get300Url(UrlUtils.getFileNetUrl(carUrl)), holder.itemCarImage, 4f, R.dimen.DIMEN_120PX, R.dimen.DIMEN_80PX, ImageView.ScaleType.CENTER_CROP, R.drawable.ic_car_normal, R.drawable.ic_car_normal);
            // A null price shows "0.00万". Otherwise the price goes through BigDecimalUtil.div with
            // 10000.00 and then formatCommaAnd2Point before the 万 suffix is added.
            holder.carPrice.setText(carCollectModels.get(position).getPrice() == null ? "0.00万" : BigDecimalUtil.formatCommaAnd2Point(BigDecimalUtil.div(carCollectModels.get(position).getPrice(), 10000.00)) + "万");
            holder.itemCarName.setText(carCollectModels.get(position).getFullName());
            holder.itemContent.setText(TimeUtil.getTimerYMStr(date) + "/" + BigDecimalUtil.formatCommaAnd2Point(num) + "万公里");

            // Identity 0 puts the name in the carPerson tag and identity 1 puts it in the
            // carMerchant tag. An empty identity name hides both tags.
            if (!TextUtils.isEmpty(carCollectModels.get(position).getIdentityName())) {
                if (carCollectModels.get(position).getIdentity() == 0) {
                    holder.carPerson.setVisibility(View.VISIBLE);
                    holder.carPerson.setText(carCollectModels.get(position).getIdentityName());
                    holder.carMerchant.setVisibility(View.GONE);
                } else if (carCollectModels.get(position).getIdentity() == 1) {
                    holder.carPerson.setVisibility(View.GONE);
                    holder.carMerchant.setText(carCollectModels.get(position).getIdentityName());
                    holder.carMerchant.setVisibility(View.VISIBLE);
                }
            } else {
                holder.carPerson.setVisibility(View.GONE);
                holder.carMerchant.setVisibility(View.GONE);
            }

            // Any isNewCar value other than 0 shows the badge.
            if (carCollectModels.get(position).getIsNewCar() == 0) {
                holder.imgNewCar.setVisibility(View.GONE);
            } else {
                holder.imgNewCar.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(carCollectModels.get(position).getThemeName())) {
                holder.itemGoodCar.setVisibility(View.VISIBLE);
            } else {
                holder.itemGoodCar.setVisibility(View.GONE);
            }
            holder.itemGoodCar.setText(carCollectModels.get(position).getThemeName());
            // The background is reloaded from the resource on every bind, which drops any color
            // left by an earlier row that had a theme color. mutate() then lets setColor change
            // only this row's copy, not the drawable state shared by other rows.
            holder.itemGoodCar.setBackgroundResource(R.drawable.theme_new_car_bg);
            if (!TextUtils.isEmpty(carCollectModels.get(position).getThemeColor())) {
                GradientDrawable myGrad = ((GradientDrawable) holder.itemGoodCar.getBackground());
                if (myGrad != null) {
                    ((GradientDrawable) myGrad.mutate()).setColor(Color.parseColor(carCollectModels.get(position).getThemeColor()));
                }
            }

            // A saleCheckStatus of 0 hides the status overlay, 1 shows "已售", and any other value
            // shows "已下架".
            if (carCollectModels.get(position).getSaleCheckStatus() == 0) {
                holder.itemStatusLayout.setVisibility(View.GONE);
            } else {
                holder.itemStatusLayout.setVisibility(View.VISIBLE);
                if (carCollectModels.get(position).getSaleCheckStatus() == 1) {
                    holder.itemSellStauts.setText("已售");
                } else {
                    holder.itemSellStauts.setText("已下架");
                }
            }
            // The tick comes from the model, not the view, so a recycled checkbox shows the
            // current selection.
            if (carCollectModels.get(position).isChecked()) {
                holder.checkDel.setChecked(true);
            } else {
                holder.checkDel.setChecked(false);
            }
            // A new listener is set on every bind, so it carries this row's position. The final
            // position captured here is what onChooseCollectClick receives.
            holder.checkDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2230, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mIChooseCollect.onChooseCollectClick(position);
                }
            });
        }
        return view;
    }

    /**
     * models replaces the list outright; nothing is appended. When isClear is true, the new
     * models' isChecked flags are reset, and when it is false they are kept as they are.
     */
    public void refreshData(List<CarCollectModel> models, boolean isClear) {
        if (PatchProxy.proxy(new Object[]{models, new Byte(isClear ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2227, new Class[]{List.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        carCollectModels = models;
        if (isClear) {
            initIsChecked();
        }
        this.notifyDataSetChanged();
    }


    /**
     * Holds the views of one item_browse_car row. ButterKnife fills these fields in the
     * constructor, and every bound id must exist in the row layout.
     */
    class ViewHolder {
        @BindView(R.id.item_car_image)
        ImageView itemCarImage;
        @BindView(R.id.ly_title_view)
        LinearLayout itemTitleView;
        @BindView(R.id.item_txt_title)
        TextView itemTextTitle;
        @BindView(R.id.item_is_sell)
        TextView itemSellStauts;
        @BindView(R.id.item_car_name)
        TextView itemCarName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.car_price)
        TextView carPrice;
        @BindView(R.id.check_del)
        CheckBox checkDel;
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
        @BindView(R.id.item_content_layout)
        RelativeLayout itemContentLayout;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Scans the current list and returns a new list of the models whose isChecked is true, in list
     * order. For example, with rows A, B and C where only B and C are ticked, the result is [B,
     * C]. A null list gives an empty list.
     */
    public List<CarCollectModel> getRemoveCar() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2228, new Class[0], List.class);
        if(proxyResult.isSupported){
            return (List<CarCollectModel>) proxyResult.result;
        }
        checkedCar = new ArrayList<>();
        if (carCollectModels != null) {
            for (CarCollectModel car : carCollectModels) {
                if (car.isChecked()) {
                    checkedCar.add(car);
                }
            }
        }
        return checkedCar;
    }

    /**
     * Only replaces the field with an empty list. The models' isChecked flags are left as they
     * are, so the next getRemoveCar call returns the same selection.
     */
    public void clearRemoveList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        checkedCar = new ArrayList<>();
    }
}
