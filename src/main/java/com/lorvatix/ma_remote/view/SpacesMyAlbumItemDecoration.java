package com.lorvatix.ma_remote.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the sectioned library grids (albums, artists, genres): grid items get equal space at
 * the outer edges, between columns and below each row; section headers, which span the whole row,
 * get none.
 */
public class SpacesMyAlbumItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesMyAlbumItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = layoutManager.getSpanCount();
        // Any item spanning every column counts as a header and gets no offsets at all.
        if (lp.getSpanSize() == spanCount) {
            return;
        }
        int spanIndex = lp.getSpanIndex();
        outRect.left = space - spanIndex * space / spanCount;
        // Counts one span per item. With 3 columns and 12px: left/right are 12/4, 8/8 and 4/12.
        // That gives 12 at the edges and between columns, and 16 taken from each column.
        outRect.right = (spanIndex + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
