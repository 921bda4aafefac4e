/*
 * Attaches text watchers that keep a price field in decimal form: at most two digits after the
 * point, a lone point becomes "0.", and a leading zero may only be followed by a point. Both
 * methods install the same rules, one for EditText and one for ClearEditText.
 */
package com.brivivo.app.cheok.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brivivo.app.cheok.common.view.ClearEditText;

public class EditTextDecimalUtil {
	// 价格输入格式处理
	public static void setPricePoint(final EditText editText) {

		editText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// 删除“.”后面超过2位后的数据
				if (s.toString().contains(".")) {
					// Digits after the first point equal length minus one minus its index:
					// "12.345" gives 6-1-2=3, so it is cut at index+3 to "12.34" and the cursor
					// moves to the end.
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
						// setText fires this watcher again with the shortened text, which then
						// passes the checks.
						editText.setText(s);
						editText.setSelection(s.length());
					}
				}

				// 如果"."在起始位置,则起始位置自动补0
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					editText.setText(s);
					editText.setSelection(2);
				}

				// 如果起始位置为0,且第二位跟的不是".",则无法后续输入
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						editText.setText(s.subSequence(0, 1));
						editText.setSelection(1);
						return;
					}
				}

			}

		});
	}
	// 价格输入格式处理
	public static void setPricePoint(final ClearEditText editText) {
		// Same three rules as for a plain EditText, applied to a ClearEditText.
		editText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}


			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 删除“.”后面超过2位后的数据
				if (s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
						editText.setText(s);
						editText.setSelection(s.length());
					}
				}

				// 如果"."在起始位置,则起始位置自动补0
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					editText.setText(s);
					editText.setSelection(2);
				}

				// 如果起始位置为0,且第二位跟的不是".",则无法后续输入
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						editText.setText(s.subSequence(0, 1));
						editText.setSelection(1);
						return;
					}
				}

			}

		});
	}
}
