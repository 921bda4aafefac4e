/*
 * Shows a full-width bottom sheet with two linked option wheels, run by MostOptions, and submit
 * and cancel buttons, and dims the host window while it is open. The six-argument showAtLocation
 * preselects the wheels, fades window alpha from 1.0 to 0.5 and then shows the popup. Any
 * dismissal fades it back through the dismiss listener. Submit reports both wheel indices before
 * closing; cancel only closes. Each method first checks PatchProxy.proxy and returns early when
 * isSupported is true.
 */
package com.brivivo.timepick;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brivivo.timepick.lib.MostOptions;
import com.brivivo.timepick.lib.ScreenInfo;
import com.brivivo.timepick.util.TimePickUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class MostPopupWindow extends PopupWindow implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	MostOptions wheelOptions;
	private View btnSubmit, btnCancel;
	private View rootView;
	private static final String TAG_SUBMIT = "submit";
	private static final String TAG_CANCEL = "cancel";
	private OnOptionsSelectListener optionsSelectListener;
	/**
	 * The host activity's window, used only for dimming. It stays null for a non-Activity context,
	 * and dimming is then skipped.
	 */
	private Window mWindow;

	public MostPopupWindow(Context context) {
		super(context);
		if (context instanceof Activity) {
			Activity act = (Activity) context;
			mWindow = act.getWindow();
		}
		final int screenWidth = ViewGroup.LayoutParams.MATCH_PARENT;
		final int screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		setWidth(screenWidth);
		setHeight(screenHeight);
		setOutsideTouchable(true);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x7F000000));
		setAnimationStyle(R.style.timepopwindow_anim_style);
		rootView = LayoutInflater.from(context).inflate(R.layout.pw_options, null);
		btnSubmit = rootView.findViewById(R.id.btnSubmit);
		btnSubmit.setTag(TAG_SUBMIT);
		btnCancel = rootView.findViewById(R.id.btnCancel);
		// Cancel is forced visible here, whatever the shared pw_options layout sets.
		btnCancel.setVisibility(View.VISIBLE);
		btnCancel.setTag(TAG_CANCEL);
		btnSubmit.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		// 添加选项
		View optionspicker = rootView.findViewById(R.id.optionspicker);
		// Construction needs an Activity context: this cast throws ClassCastException otherwise.
		ScreenInfo screenInfo = new ScreenInfo((Activity) context);
		wheelOptions = new MostOptions(optionspicker);
		wheelOptions.screenheight = screenInfo.getHeight();
		setContentView(rootView);
		setOnDismissListener(new OnDismissListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onDismiss() {
				if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4807, new Class[0], Void.TYPE)
						.isSupported) {
					return;
				}
				// Runs on every dismissal, whether from an outside touch, cancel or submit, and
				// fades the window from 0.5 back to 1.0.
				setWindowBackgroundAlpha(0.5f, 1.0f);
			}
		});
	}

	public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, boolean flag) {
		if (PatchProxy.proxy(
				new Object[] { options1Items, options2Items, new Byte(flag ? (byte) 1 : (byte) 0) }, this,
				changeQuickRedirect, false, 4802, new Class[] { ArrayList.class, ArrayList.class, Boolean.TYPE },
				Void.TYPE).isSupported) {
			return;
		}
		wheelOptions.setPicker(options1Items, options2Items, flag);
	}

	public void setSelectOptions(int option1, int option2) {
		if (PatchProxy.proxy(new Object[] { new Integer(option1), new Integer(option2) }, this, changeQuickRedirect,
				false, 4803, new Class[] { Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		wheelOptions.setCurrentItems(option1, option2);
	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 4804, new Class[] { View.class },
				Void.TYPE).isSupported) {
			return;
		}
		// The buttons are told apart by the tags set in the constructor; any tag other than cancel
		// counts as submit.
		String tag = (String) v.getTag();
		if (tag.equals(TAG_CANCEL)) {
			dismiss();
			return;
		} else {
			if (optionsSelectListener != null) {
				int[] optionsCurrentItems = wheelOptions.getCurrentItems();
				// getCurrentItems is read as holding at least two entries, the first and second
				// wheel indices.
				optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1]);
			}
			dismiss();
			return;
		}
	}

	public void showAtLocation(View parent, int gravity, int x, int y, int first, int second) {
		if (PatchProxy.proxy(
				new Object[] {
						parent, new Integer(gravity), new Integer(x), new Integer(y), new Integer(first),
						new Integer(second) },
				this, changeQuickRedirect, false, 4805,
				new Class[] { View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE },
				Void.TYPE).isSupported) {
			return;
		}
		// The keyboard is closed and the wheels preselected before showing, so the sheet opens on
		// the given indices; update applies changed popup settings first.
		TimePickUtils.closeKeybord(parent, parent.getContext());
		setSelectOptions(first, second);
		update();
		setWindowBackgroundAlpha(1.0f, 0.5f);
		super.showAtLocation(parent, gravity, x, y);
	}

	private void setWindowBackgroundAlpha(float start, float end) {
		if (PatchProxy.proxy(new Object[] { new Float(start), new Float(end) }, this, changeQuickRedirect, false, 4806,
				new Class[] { Float.TYPE, Float.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		if (mWindow != null) {
			// Each frame writes the animated value into the window's alpha attribute, so a 1.0 to
			// 0.5 run over 500 ms gradually dims the whole activity window.
			ValueAnimator animator = new ValueAnimator();
			animator = ValueAnimator.ofFloat(start, end);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					if (PatchProxy.proxy(new Object[] { animation }, this, changeQuickRedirect, false, 4808,
							new Class[] { ValueAnimator.class }, Void.TYPE).isSupported) {
						return;
					}
					float alpha = (float) animation.getAnimatedValue();
					WindowManager.LayoutParams params = mWindow.getAttributes();
					params.alpha = alpha;
					mWindow.setAttributes(params);
				}
			});
			animator.setDuration(500).start();
		}
	}

	public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
		this.optionsSelectListener = optionsSelectListener;
	}

	public interface OnOptionsSelectListener {
		public void onOptionsSelect(int options1, int options2);
	}
}
