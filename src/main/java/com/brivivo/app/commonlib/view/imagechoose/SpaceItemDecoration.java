/*
 * Gives grid items a fixed gap of space pixels on their left and bottom, dropping the left gap at
 * every third position.
 */
package com.brivivo.app.commonlib.view.imagechoose;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space ;
    public SpaceItemDecoration(int space){
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.bottom = space;
        // first column of a three-column grid gets no left spacing
        if(parent.getChildLayoutPosition(view)%3 == 0){
            // Positions 0, 3 and 6 get a left of 0; position 4 keeps space.
            outRect.left = 0;
        }
    }
}
