/*
 * Feeds a list of car models into rows built from one shared item layout. getView inflates a row
 * only when no recycled view is offered, keeps its ViewHolder in the view tag, and then rewrites
 * every displayed field from the model at that position. Each optional element is set both to
 * visible and to gone by its branches, so a recycled row never keeps a previous car's state.
 * getCount, getItem and getView first ask PatchProxy whether a redirected handler takes the call,
 * and return that handler's result if so.
 */
package com.brivivo.app.cheok.serve.installment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivo.app.cheok.R;
import com.brivivo.app.cheok.common.util.BigDecimalUtil;
import com.brivivo.app.cheok.common.util.FormatMoneyUtil;
import com.brivivo.app.cheok.common.util.ImageUrlUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.common.view.EllipsizingTextView;
import com.brivivo.app.cheok.model.StagingSuccessCarModel;
import com.brivivo.app.commonlib.util.image.ImageUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class StagingCanBuyAdapter extends BaseAdapter {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Held by reference as passed in; getCount and getItem report a null list as having no items.
	 */
	private List<StagingSuccessCarModel> mCarListModel;

	public StagingCanBuyAdapter(List<StagingSuccessCarModel> mCarListModel) {
		this.mCarListModel = mCarListModel;
	}

	@Override
	public int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2965, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		return mCarListModel != null ? mCarListModel.size() : 0;
	}

	@Override
	public StagingSuccessCarModel getItem(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2966, new Class[]{Integer.TYPE}, StagingSuccessCarModel.class);
		if (result.isSupported) {
			return (StagingSuccessCarModel) result.result;
		}
		return mCarListModel == null ? null : mCarListModel.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 2967, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		ViewHolder holder;
		// With no recycled row, inflate with attachToRoot false so the parent adds the view
		// itself, and store the holder in the tag so later reuse skips the view lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_car_grid, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The shared layout has advert and suggestion slots that this adapter never fills, so both
		// are hidden on every bind.
		holder.carAdvertGrid.setVisibility(View.GONE);
		holder.carLikeGrid.setVisibility(View.GONE);

		StagingSuccessCarModel carListModel = mCarListModel.get(position);
		// The photo path goes through two URL helpers before loading into the car image, with
		// ic_car_normal passed for both drawable arguments.
		ImageUtil.loadImage(parent.getContext(), ImageUrlUtil.get300Url(UrlUtils.getFileNetUrl(carListModel.getPhoto())), holder.carImgGrid, R.drawable.ic_car_normal, R.drawable.ic_car_normal);

		holder.itemCarNameGrid.setText(carListModel.getFullName());
		holder.itemCarNameGrid.setEllipsize(TextUtils.TruncateAt.END);
		holder.itemCarNameGrid.setMaxLines(2);
		// Mileage is shown in units of ten thousand km: a kmNum of 35000 divides to 3.5, which is
		// formatted and followed by the unit text, a slash and the first registration date.
		holder.itemCarDateKmGrid.setText(BigDecimalUtil.formatComma2BigDecimal(carListModel.getKmNum() / (Double) 10000.0) + "万公里" + "/" + TimeUtil.getFirstRegDate(carListModel.getFirstRegDate()));

		holder.itemCarMoneyGrid.setText(FormatMoneyUtil.simpleMOney(carListModel.getPrice()));

		// Any value other than 0 shows the status badge, so only an exact 0 hides it.
		if (mCarListModel.get(position).getIsNewCar() == 0) {//新车展示
			holder.carImgStatusGrid.setVisibility(View.GONE);
		} else {
			holder.carImgStatusGrid.setVisibility(View.VISIBLE);
		}

		if (carListModel.getIsSold() == 1) {//已售展示
			holder.itemSellStatusGrid.setVisibility(View.VISIBLE);
		} else {
			holder.itemSellStatusGrid.setVisibility(View.GONE);
		}

		// Visibility follows whether a theme name is present, while the text and background below
		// are set in every case.
		if (!TextUtils.isEmpty(carListModel.getThemeName())) {//主题
			holder.itemCarThemeGrid.setVisibility(View.VISIBLE);
		} else {
			holder.itemCarThemeGrid.setVisibility(View.GONE);
		}
		holder.itemCarThemeGrid.setText(carListModel.getThemeName());
		// Reloading the background on each bind gives a fresh drawable, so a color applied to a
		// recycled row does not linger when the next car has no theme color.
		holder.itemCarThemeGrid.setBackgroundResource(R.drawable.theme_new_car_bg);
		if (!TextUtils.isEmpty(carListModel.getThemeColor())) {
			// The cast assumes theme_new_car_bg inflates to a GradientDrawable, and mutate gives
			// this view its own copy so setColor does not recolor other views sharing that
			// drawable state. Color.parseColor throws IllegalArgumentException for text it cannot
			// parse as a color such as #RRGGBB.
			GradientDrawable myGrad = (GradientDrawable) holder.itemCarThemeGrid.getBackground();
			if (myGrad != null) {
				myGrad.mutate();
				myGrad.setColor(Color.parseColor(carListModel.getThemeColor()));
			}
		}

		// Visibility depends only on the name, while the styling below depends on the numeric
		// owner type, so the two are chosen independently.
		if (!TextUtils.isEmpty(carListModel.getOwnerTypeName())) {//卖家身份展示
			holder.itemSellerIdentityGrid.setVisibility(View.VISIBLE);
		} else {
			holder.itemSellerIdentityGrid.setVisibility(View.GONE);
		}
		// Owner type 1 gets the seller_identity_busi background with cube_00a1e9 text; every other
		// value, including 0, gets seller_identity_per with red text.
		if (carListModel.getOwnerType() == 1) {
			holder.itemSellerIdentityGrid.setBackgroundResource(R.drawable.seller_identity_busi);
			holder.itemSellerIdentityGrid.setTextColor(parent.getContext().getResources().getColor(R.color.cube_00a1e9));
		} else {
			holder.itemSellerIdentityGrid.setBackgroundResource(R.drawable.seller_identity_per);
			holder.itemSellerIdentityGrid.setTextColor(parent.getContext().getResources().getColor(R.color.red));
		}
		holder.itemSellerIdentityGrid.setText(carListModel.getOwnerTypeName());

		return convertView;
	}

	/**
	 * Caches one row's views. ButterKnife.bind fills the annotated fields through the binding
	 * class above, which throws if the inflated layout lacks any of the ids.
	 */
	class ViewHolder {
		@BindView(R.id.car_img_grid)
		ImageView carImgGrid;//车照片
		@BindView(R.id.car_img_status_grid)
		ImageView carImgStatusGrid;//车状态：新车或二手车
		@BindView(R.id.item_car_name_grid)
		EllipsizingTextView itemCarNameGrid;//车名
		@BindView(R.id.item_car_date_km_grid)
		TextView itemCarDateKmGrid;//车上路时间和行驶里程
		@BindView(R.id.item_car_money_grid)
		TextView itemCarMoneyGrid;//车价格
		@BindView(R.id.item_sell_status_grid)
		RelativeLayout itemSellStatusGrid;//车销售状态：已售状态
		@BindView(R.id.item_car_theme_grid)
		TextView itemCarThemeGrid;//车主题
		@BindView(R.id.item_seller_identity_grid)
		TextView itemSellerIdentityGrid;//卖家身份
		@BindView(R.id.layout_advert_grid)
		LinearLayout carAdvertGrid;// 广告位
		@BindView(R.id.layout_car_like_grid)
		LinearLayout carLikeGrid;// 你可能喜欢位

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
