/*
 * Adds gaps between RecyclerView grid cells by setting per-item offsets. getItemOffsets reads the
 * span count from a GridLayoutManager or StaggeredGridLayoutManager. It then uses isBottomEdge and
 * isRightEdge to decide which sides of each cell get half the horizontal spacing and whether the
 * cell gets the vertical spacing below it.
 */
package com.gm.gumi.kit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing = 0;
    private int horizontalSpacing = 0;

    public GridSpacingItemDecoration(Context context, int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only spacing is applied; nothing is drawn.
    }

    private int getSpanCount(RecyclerView parent) {
        // Stays -1 for any other layout manager; pos % -1 is 0 in Java, so getItemOffsets then
        // treats every item as a first-column cell.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        return spanCount;
    }

    private boolean isRightEdge(RecyclerView parent, int itemPosition, int spanCount, int adapterItemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Position alone decides the column, counting one span per item: with 3 spans,
            // positions 2, 5 and 8 end a row.
            if ((itemPosition + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if ((itemPosition + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // The last group starts at the count minus its size. With 10 items and 3 spans
                // this is 10 - 1 = 9; with 9 items it is 9 - 3 = 6.
                if (itemPosition >= adapterItemCount - ((adapterItemCount - 1) % spanCount + 1)) {
                    return true;
                }
            }

        }
        return false;
    }

    private boolean isBottomEdge(RecyclerView parent, int itemPosition, int spanCount, int adapterItemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Items in the last row, full or partial, count as the bottom edge: with 8 items and 3
            // spans, 8 - (7 % 3 + 1) = 6, so positions 6 and 7 qualify.
            if (itemPosition >= adapterItemCount - ((adapterItemCount - 1) % spanCount + 1)) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if (itemPosition >= adapterItemCount - ((adapterItemCount - 1) % spanCount + 1)) {
                    return true;
                }
            } else {
                // In a horizontal staggered grid the spans are rows, so the last span of each
                // column is the bottom.
                if ((itemPosition + 1) % spanCount == 0) {
                    return true;
                }
            }

        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int adapterItemCount = parent.getAdapter().getItemCount();

        // Checked first, so a first-column cell gets a bottom gap even in the last row;
        // horizontalSpacing / 2 is integer division, so a spacing of 5 gives 2 per side and a gap
        // of 4 between neighbours.
        if (pos % spanCount == 0) {
            outRect.set(0, 0, horizontalSpacing / 2, verticalSpacing);
        } else {
            // Bottom-edge cells outside the first column get no vertical spacing and keep both
            // horizontal halves, even in the last column.
            if (isBottomEdge(parent, pos, spanCount, adapterItemCount)) {
                outRect.set(horizontalSpacing / 2, 0, horizontalSpacing / 2, 0);
            } else {
                if (isRightEdge(parent, pos, spanCount, adapterItemCount)) {
                    outRect.set(horizontalSpacing / 2, 0, 0, verticalSpacing);
                } else {
                    outRect.set(horizontalSpacing / 2, 0, horizontalSpacing / 2, verticalSpacing);
                }
            }
        }
    }

}
