package com.lorvatix.ma_remote.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing for a GridLayoutManager grid: the same space at both outer edges, between the
 * columns, above the first row and below every row. With 2 columns and 16dp that is 48dp of the
 * width in spacing, split so every column stays the same width.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Both casts need a GridLayoutManager on the list; any other layout manager throws a
        // ClassCastException here.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = layoutManager.getSpanCount();
        int spanIndex = lp.getSpanIndex();
        // With 2 columns and space 16: column 0 gets left 16 and right 8, column 1 gets left 8 and
        // right 16. That gives 16 at the edges and between the columns, and 24 taken from each
        // column.
        outRect.left = space - spanIndex * space / spanCount;
        outRect.right = (spanIndex + lp.getSpanSize()) * space / spanCount;
        // Positions 0 to spanCount - 1 get top space, which is exactly the first row when each
        // item takes one span.
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
