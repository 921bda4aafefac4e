/*
 * Builds and shows a bottom-anchored dialog that lists string items, with an optional title row,
 * an optional clear row and a cancel button that can be hidden. The setters only store values in
 * fields. Nothing reaches the screen until show inflates the layout, builds a fresh Dialog and
 * applies the stored text, color and size settings, so changes made after show take effect only on
 * the next show. The two listener fields are read at click time, not when show runs. dismiss
 * clears the dialog field however the sheet closes.
 */
package com.brivivo.app.commonlib.util.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivivo.app.commonlib.R;
import com.brivivo.app.commonlib.view.MeasureHeightTextView;

public class ActionSheetImpl implements IActionSheet, IActionSheet.ActionSheetInterface {

    /**
     * Holds only the most recently shown dialog. Each show call replaces it and dismiss sets it
     * back to null.
     */
    private Dialog dialog;
    private OnItemClickListener mOnItemClickListener;
    private OnClearClickListener mOnClearClickListener;
    private boolean showClear;
    private boolean hiddenCancel;
    private String clearText;
    private int clearColorId;
    private int clearTextSize;
    private int clearTextId;

    private String[] datas;
    private String cancelText;
    private boolean showTitle = false;
    private String titleText;
    private int titleColorId;
    private int titleTextSize;
    private int titleTextId;
    private int cancelTextSize;
    private int cancelTextColorId;
    private int cancelTextId;

    private ActionSheetAdapter mActionSheetAdapter;


    public ActionSheetImpl() {
        // -1 marks each id, color and size as unset, so show leaves the layout's own value in
        // place. Passing -1 to a setter has the same effect as never calling it.
        titleColorId = titleTextSize = titleTextId = cancelTextId = cancelTextSize = cancelTextColorId = clearColorId = clearTextSize = clearTextId = -1;
    }

    @Override
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    @Override
    public void setCancelText(@StringRes int cancelText) {
        // If both a string and a resource id are set, show applies the string first and then the
        // id, so the id wins.
        cancelTextId = cancelText;
    }

    @Override
    public void setCancelTextColor(int cancelTextColorId) {
        // The value is resolved through getResources().getColor, so it must be a color resource id
        // rather than an ARGB value. The title and clear colors work the same way.
        this.cancelTextColorId = cancelTextColorId;
    }

    @Override
    public void setCancelTextSize(int cancelTextSize) {
        // Passed to TextView.setTextSize(float), which reads the value as sp.
        this.cancelTextSize = cancelTextSize;
    }

    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    @Override
    public void setTitleText(@StringRes int titleText) {
        this.titleTextId = titleText;
    }

    @Override
    public void setTitleTextColor(int titleColorId) {
        this.titleColorId = titleColorId;
    }

    @Override
    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    @Override
    public void showTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public void setItemData(String... datas) {
        // The array is handed to a new adapter at the next show. null, or no call at all, shows an
        // empty list.
        this.datas = datas;
    }

    @Override
    public void setClearText(String clearText) {
        this.clearText = clearText;
    }

    @Override
    public void setClearText(@StringRes int clearText) {
        this.clearTextId = clearText;
    }

    @Override
    public void setClearTextColor(int clearTextColorId) {
        this.clearColorId = clearTextColorId;
    }

    @Override
    public void setClearTextSize(int clearTextSize) {
        this.clearTextSize = clearTextSize;
    }

    @Override
    public void showClear(boolean showClear) {
        this.showClear = showClear;
    }

    @Override
    public void hiddenCancel(boolean hiddenCancel) {
        this.hiddenCancel = hiddenCancel;
    }

    @Override
    public void removeAllListener() {
        setOnItemClickListner(null);
        setOnClearClickListener(null);
    }

    @Override
    public void show(Context context) {
        if (context == null)
            return;

        // A new Dialog is built on every call, so a second show without a dismiss leaves the
        // earlier dialog on screen while the field moves to the new one.
        dialog = new Dialog(context, R.style.BottomDialog);

        dialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_lib_action_sheet, null);

        TextView titleTextView = (TextView) contentView.findViewById(R.id.tv_title);
        ListView listView = (ListView) contentView.findViewById(R.id.list_action_sheet);
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView clearTextView = (TextView) contentView.findViewById(R.id.tv_clear);
        LinearLayout clearLayout = (LinearLayout) contentView.findViewById(R.id.layout_clear);
        LinearLayout titleLayout = (LinearLayout) contentView.findViewById(R.id.layout_title);

        mActionSheetAdapter = new ActionSheetAdapter(datas);
        listView.setAdapter(mActionSheetAdapter);
        // The list is capped at four and a half rows only when there are five or more items. The
        // helper reads exactly five item views, so it needs at least that many.
        if (datas != null && datas.length > 4) {
            setListViewHeightBasedOnChildren(listView);
            mActionSheetAdapter.notifyDataSetChanged();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // With no item listener, tapping an item neither reports anything nor closes the
                // sheet. With a listener, the sheet closes after the callback returns.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                    ActionSheetImpl.this.dismiss();
                }
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cancel listener receives the sheet and must close it itself. Without a
                // listener, the sheet dismisses on its own.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancelClick(ActionSheetImpl.this);
                } else {
                    ActionSheetImpl.this.dismiss();
                }
            }
        });

        clearTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClearClickListener != null) {
                    mOnClearClickListener.onClearClick(ActionSheetImpl.this);
                } else {
                    ActionSheetImpl.this.dismiss();
                }
            }
        });

        // The title's text, color and size are applied only while the row is visible, so a hidden
        // title ignores them.
        if (showTitle) {
            titleLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(titleText))
                titleTextView.setText(titleText);
            if (titleTextId != -1)
                titleTextView.setText(titleTextId);
            if (titleColorId != -1)
                titleTextView.setTextColor(context.getResources().getColor(titleColorId));
            if (titleTextSize != -1)
                titleTextView.setTextSize(titleTextSize);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancelText))
            cancelTextView.setText(cancelText);
        if (cancelTextId != -1)
            cancelTextView.setText(cancelTextId);
        if (cancelTextColorId != -1)
            cancelTextView.setTextColor(context.getResources().getColor(cancelTextColorId));
        if (cancelTextSize != -1)
            cancelTextView.setTextSize(cancelTextSize);
        // Hiding the cancel button leaves the dialog closable only by an outside touch, back
        // press, item click or clear click.
        cancelTextView.setVisibility(hiddenCancel ? View.GONE : View.VISIBLE);

        if (showClear) {
            clearLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(clearText))
                clearTextView.setText(clearText);
            if (clearTextId != -1)
                clearTextView.setText(clearTextId);
            if (clearColorId != -1)
                clearTextView.setTextColor(context.getResources().getColor(clearColorId));
            if (clearTextSize != -1)
                clearTextView.setTextSize(clearTextSize);
        } else {
            clearLayout.setVisibility(View.GONE);
        }


        dialog.setContentView(contentView);
        // An outside touch cancels the dialog, which also fires the dismiss listener below.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Back press or an outside touch also routes through dismiss(), so the dialog
                // field is cleared however the sheet closes, unless a newer dialog now holds it.
                if (dialog == ActionSheetImpl.this.dialog)
                    ActionSheetImpl.this.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
        // Cleared unconditionally, so a repeat call, including the one from the dismiss listener,
        // does nothing further.
        dialog = null;
    }

    @Override
    public void setOnItemClickListner(OnItemClickListener onClickListener) {
        mOnItemClickListener = onClickListener;
    }

    @Override
    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        mOnClearClickListener = onClearClickListener;
    }

    /**
     * 将ListView的高度设为四行半条目的高度。
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Sums four full rows plus half of the fifth. With 100px rows, that is 4 × 100 + 50 = 450.
        // measure(0, 0) uses UNSPECIFIED specs, so each item reports its natural size.
        for (int i = 0; i < 5; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            if (i == 4)
                totalHeight += listItem.getMeasuredHeight() / 2;
            else
                totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Four dividers separate the five measured rows. With a 2px divider, 450 + 8 = 458px.
        params.height = totalHeight + (listView.getDividerHeight() * (4));
        listView.setLayoutParams(params);
    }

    @Override
    public ActionSheetInterface getActionSheetInterface() {
        // Returns this object so callers can show and dismiss the sheet through the narrower
        // interface.
        return this;
    }

    class ActionSheetAdapter extends BaseAdapter {
        private String[] mDatas;

        public ActionSheetAdapter(String[] datas) {
            mDatas = datas;
        }

        @Override
        public int getCount() {
            // Reads the array it was built with, so later setItemData calls do not change a sheet
            // already on screen.
            return mDatas == null ? 0 : mDatas.length;
        }

        @Override
        public Object getItem(int position) {
            return mDatas == null ? null : mDatas[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, and the click handler uses only the position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row reuses the ViewHolder stored in its tag, which avoids another
            // findViewById call.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_lib_action_sheet_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) convertView.getTag();

            viewHolder.itemText.setText(mDatas[position].toString());

            return convertView;
        }

        class ViewHolder {
            MeasureHeightTextView itemText;

            public ViewHolder(View convertView) {
                itemText = (MeasureHeightTextView) convertView.findViewById(R.id.tv_gallery);
            }
        }
    }
}
