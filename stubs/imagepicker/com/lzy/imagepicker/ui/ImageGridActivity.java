/*
 * Stand-in for the lzy ImagePicker's ImageGridActivity (com.lzy.imagepicker.ui), which no registry
 * serves; written from the project's callers (CompactViewUtil starts it for result, WebFragment
 * reads the result). Lists the device's images from MediaStore.Images, newest first, in a grid
 * built in code (thumbnails through Glide). In single mode a tap returns that image; in multi mode
 * taps select up to ImagePicker's limit and the done button returns them. The result carries the
 * selection under ImagePicker.EXTRA_RESULT_ITEMS with result code ImagePicker.RESULT_CODE_ITEMS.
 */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {
    private static final int COLUMNS = 3;

    private ImagePicker mImagePicker;
    private final List<ImageItem> mImages = new ArrayList<>();
    private Button mBtnOk;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImagePicker = ImagePicker.getInstance();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setPadding(30, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBtnOk = new Button(this);
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelection();
            }
        });
        mBtnOk.setVisibility(mImagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
        bar.addView(mBtnOk);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        final int cellSize = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public ImageItem getItem(int position) {
                return mImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(ImageGridActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
                    ImageView image = new ImageView(ImageGridActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView check = new TextView(ImageGridActivity.this);
                    check.setText("✓");
                    check.setTextSize(22);
                    check.setTextColor(Color.WHITE);
                    check.setGravity(Gravity.CENTER);
                    check.setBackgroundColor(0x80000000);
                    cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                ImageItem item = getItem(position);
                Glide.with(ImageGridActivity.this).load(new File(item.path)).centerCrop().into((ImageView) cell.getChildAt(0));
                cell.getChildAt(1).setVisibility(indexOfSelected(item) >= 0 ? View.VISIBLE : View.GONE);
                return cell;
            }
        };
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onImageClick(mImages.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // The library's grid loads images in the background, groups them into folders and can put
        // a camera cell first. This stub reads every image once, on the main thread, with no
        // folders and no camera cell.
        loadImages();
        updateOkButton();
    }

    /**
     * 从 MediaStore 读取设备上的图片，最新的在前。
     */
    private void loadImages() {
        // This stub never asks for storage permission, unlike the library's grid, which requests
        // it before it loads images.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem();
            item.path = cursor.getString(0);
            mImages.add(item);
        }
        cursor.close();
        mAdapter.notifyDataSetChanged();
    }

    private void onImageClick(ImageItem item) {
        List<ImageItem> selected = mImagePicker.getSelectedImages();
        if (!mImagePicker.isMultiMode()) {
            selected.clear();
            selected.add(item);
            returnSelection();
            return;
        }
        // In multi mode the library opens a preview when an image is tapped and selects through a
        // check box on the cell. Here a tap on the cell itself toggles the selection.
        int index = indexOfSelected(item);
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() >= mImagePicker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + mImagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        mAdapter.notifyDataSetChanged();
        updateOkButton();
    }

    private int indexOfSelected(ImageItem item) {
        List<ImageItem> selected = mImagePicker.getSelectedImages();
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).path.equals(item.path)) {
                return i;
            }
        }
        return -1;
    }

    private void updateOkButton() {
        int count = mImagePicker.getSelectedImages().size();
        mBtnOk.setText("完成(" + count + "/" + mImagePicker.getSelectLimit() + ")");
        mBtnOk.setEnabled(count > 0);
    }

    private void returnSelection() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(mImagePicker.getSelectedImages()));
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
