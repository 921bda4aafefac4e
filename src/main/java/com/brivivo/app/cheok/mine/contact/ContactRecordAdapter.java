/*
 * Supplies contact-record rows built from a list of ContactRecordModel, with an edit mode for
 * choosing rows to remove. Each row view is inflated once, bound through ViewHolder, kept as the
 * view's tag and reused. getView then refills it from the model at that position. Selection lives
 * on each model's isChecked flag: checkbox clicks only report the position to IChooseCollect, and
 * getRemoveCar later collects the flagged models. showCheck, the constructor and refreshData with
 * flag true reset every flag to false.
 */
package com.brivivo.app.cheok.mine.contact;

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
import com.brivivo.app.cheok.common.util.CallVirtualPhoneUtil;
import com.brivivo.app.cheok.common.util.FormatMoneyUtil;
import com.brivivo.app.cheok.common.util.ImageUrlUtil;
import com.brivivo.app.cheok.common.util.TimeUtil;
import com.brivivo.app.cheok.common.util.UrlUtils;
import com.brivivo.app.cheok.mine.collect.IChooseCollect;
import com.brivivo.app.cheok.model.ContactRecordModel;
import com.brivivo.app.commonlib.util.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactRecordAdapter extends BaseAdapter {

	/**
	 * Static, so the edit-mode setting is shared by all instances of this adapter, not only the
	 * one showCheck was called on.
	 */
	public static Boolean showCheckBox = false;
	/**
	 * Held by reference, so initCheck writes into the caller's own models.
	 */
	private List<ContactRecordModel> carCollectModels;
	private IChooseCollect mIChooseCollect;

	/**
	 * Rebuilt by getRemoveCar; clearRemoveList replaces it without touching any model flag.
	 */
	private List<ContactRecordModel> checkedCar = new ArrayList<>();

	public ContactRecordAdapter(List<ContactRecordModel> carCollectModels, IChooseCollect mIChooseCollect) {
		this.mIChooseCollect = mIChooseCollect;
		this.carCollectModels = carCollectModels;
		initCheck();
	}

	/**
	 * Sets isChecked to false on each model; a null list is left alone.
	 */
	private void initCheck() {
		if (carCollectModels != null) {
			for (int i = 0; i < carCollectModels.size(); i++) {
				carCollectModels.get(i).setIsChecked(false);
			}
		}
	}

	@Override
	public int getCount() {
		return carCollectModels != null ? carCollectModels.size() : 0;
	}

	@Override
	public ContactRecordModel getItem(int i) {
		// Returns null only when there is no list; an index outside the list still reaches
		// List.get.
		return carCollectModels == null ? null : carCollectModels.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * Entering or leaving edit mode always drops any selection before the list redraws.
	 */
	public void showCheck(Boolean b) {
		showCheckBox = b;
		initCheck();
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View itemView, final ViewGroup parent) {
		ViewHolder holder;
		if (itemView == null) {
			// Inflated with a null parent, so layout params from the row's root element are not
			// resolved against the list.
			itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_record, null);
			holder = new ViewHolder(itemView);
			itemView.setTag(holder);
		} else {
			holder = (ViewHolder) itemView.getTag();
		}
		//编辑模式的时候
		if (showCheckBox == true) {
			holder.checkDel.setVisibility(View.VISIBLE);
			holder.itemTell.setVisibility(View.GONE);
			holder.itemLine.setVisibility(View.GONE);
		} else {
			holder.checkDel.setVisibility(View.GONE);
			holder.itemTell.setVisibility(View.VISIBLE);
			holder.itemLine.setVisibility(View.VISIBLE);
		}

		// Null image URL, mileage and registration date fall back to an empty string and 0.
		String img_url = carCollectModels.get(position).getImgUrl() == null ? "" : carCollectModels.get(position).getImgUrl();
		Integer carPrice = carCollectModels.get(position).getKmNum() == null ? 0 : carCollectModels.get(position).getKmNum();
		Long firstRegDate = carCollectModels.get(position).getFirstRegDate() == null ? 0 : carCollectModels.get(position).getFirstRegDate();
		// The mileage is divided by 10000 to match the 万公里 suffix appended below. A zero result
		// becomes an empty string, not a number.
		String km = BigDecimalUtil.div(carPrice, 10000) == 0D ? "" : String.valueOf(BigDecimalUtil.div(carPrice, 10000));

		ImageUtil.loadRoundSizeResImg(parent.getContext(),
				ImageUrlUtil.get300Url(UrlUtils.getFileNetUrl(img_url)),
				holder.itemCarImage, 4f,
				R.dimen.DIMEN_120PX, R.dimen.DIMEN_80PX, ImageView.ScaleType.CENTER_CROP, R.drawable.ic_car_normal,
				R.drawable.ic_car_normal);
		holder.itemCarName.setText(carCollectModels.get(position).getFullName());
		holder.itemContent.setText(TimeUtil.getTimerYMStr(firstRegDate) + "/" +
				BigDecimalUtil.formatCommaAnd2Point(km) + "万公里");
		// A null price shows the fixed text "0.00万" instead of calling the formatter.
		holder.carPrice.setText(carCollectModels.get(position).getCarPrice() == null ? "0.00万" :
				FormatMoneyUtil.simpleConvert(carCollectModels.get(position).getCarPrice()));
		// Person and merchant labels are always hidden in this list.
		holder.carPerson.setVisibility(View.GONE);
		holder.carMerchant.setVisibility(View.GONE);
		// The checkbox state is re-applied from the model on every bind because the row view may
		// be reused.
		if (carCollectModels.get(position).getIsChecked() == true) {
			holder.checkDel.setChecked(true);
		} else {
			holder.checkDel.setChecked(false);
		}
		if (carCollectModels.get(position).getIsNewCar() == 0) {
			holder.imgNewCar.setVisibility(View.GONE);
		} else {
			holder.imgNewCar.setVisibility(View.VISIBLE);
		}

		//是否显示已售 0：未售 1：已售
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

		//主题
		if (!TextUtils.isEmpty(carCollectModels.get(position).getThemeName())) {
			holder.itemGoodCar.setVisibility(View.VISIBLE);
		} else {
			holder.itemGoodCar.setVisibility(View.GONE);
		}
		// The text is set even when the theme name is empty, so a reused row does not keep an old
		// name.
		holder.itemGoodCar.setText(carCollectModels.get(position).getThemeName());
		// The stock background is restored on each bind. mutate lets the color change stay on this
		// row's drawable instead of spreading to others that share its state. Color.parseColor
		// throws IllegalArgumentException on a string it cannot parse.
		holder.itemGoodCar.setBackgroundResource(R.drawable.theme_new_car_bg);
		if (!TextUtils.isEmpty(carCollectModels.get(position).getThemeColor())) {
			GradientDrawable myGrad = (GradientDrawable) holder.itemGoodCar.getBackground();
			if (myGrad != null) {
				myGrad.mutate();
				myGrad.setColor(Color.parseColor(carCollectModels.get(position).getThemeColor()));
			}
		}

		//checkbox点击事件
		holder.checkDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The adapter does not change isChecked here. Updating the flag, which the next
				// bind and getRemoveCar both read, is left to the callback.
				mIChooseCollect.onChooseCollectClick(position);
			}
		});
		//拨打电话
		holder.itemTell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position captured at bind time picks the car id and consumer phone when the
				// button is clicked.
				CallVirtualPhoneUtil.call(parent.getContext(), 20000,
						carCollectModels.get(position).getCarId(), carCollectModels.get(position).getConsumerPhone(), null);
			}
		});
		return itemView;
	}

	/**
	 * With flag true, every model in the new list is unselected. With false, the models keep their
	 * existing isChecked values.
	 */
	public void refreshData(List<ContactRecordModel> carCollectModels, boolean flag) {
		this.carCollectModels = carCollectModels;
		if (flag) {
			initCheck();
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns a new list of the flagged models in list order, or an empty list when there is no
	 * data.
	 */
	public List<ContactRecordModel> getRemoveCar() {
		checkedCar = new ArrayList<>();
		if (carCollectModels != null) {
			for (ContactRecordModel car : carCollectModels) {
				if (car.getIsChecked() == true) {
					checkedCar.add(car);
				}
			}
		}
		return checkedCar;
	}

	/**
	 * Resets only the cached list; the models stay flagged until showCheck or refreshData with
	 * flag true.
	 */
	public void clearRemoveList() {
		checkedCar = new ArrayList<>();
	}


	/**
	 * ButterKnife.bind fills these fields from the row view; the holder is then kept as the row's
	 * tag for reuse.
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
		@BindView(R.id.car_person)
		TextView carPerson;
		@BindView(R.id.car_merchant)
		TextView carMerchant;
		@BindView(R.id.item_good_car)
		TextView itemGoodCar;
		@BindView(R.id.check_del)
		CheckBox checkDel;
		@BindView(R.id.item_layout)
		LinearLayout itemLayout;
		@BindView(R.id.car_img_status_grid)
		ImageView imgNewCar;
		@BindView(R.id.item_sell_status_list)
		RelativeLayout itemStatusLayout;
		@BindView(R.id.item_is_sell)
		TextView itemSellStauts;
		@BindView(R.id.item_layout_tell)
		LinearLayout itemTell;
		@BindView(R.id.item_line)
		View itemLine;


		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
