/*
 * Spaces RecyclerView grid items evenly by splitting each gap between neighbouring columns, so
 * every column ends up the same width. With includeEdge, the outer edges also get the full
 * spacing; without it, only the gaps between items do.
 */
package com.evmetro.ui.custom_view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // Worked example with spanCount 3 and spacing 30, including edges: the columns get
        // left/right offsets of 30/10, 20/20 and 10/30, so each inner gap is 10+20=30. Multiplying
        // before dividing keeps integer truncation small.
        if (includeEdge) {
            /* spacing - column * ((1f / spanCount) * spacing) */
            outRect.left = spacing - column * spacing / spanCount;

            /* (column + 1) * ((1f / spanCount) * spacing) */
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            /* column * ((1f / spanCount) * spacing) */
            outRect.left = column * spacing / spanCount;

            /* spacing - (column + 1) * ((1f /    spanCount) * spacing) */
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // Without edges, every row but the first gets top spacing, which leaves no gap above
            // the first row.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
