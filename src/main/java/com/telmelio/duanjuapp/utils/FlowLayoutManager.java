/*
 * Places RecyclerView items left to right and starts a new row when the next item would pass the
 * right edge, like words wrapping in a paragraph. onLayoutChildren rebuilds the whole layout in
 * one pass. Each row is as tall as its tallest item, and each new row starts below the previous
 * one.
 */
package com.telmelio.duanjuapp.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children without their own params get WRAP_CONTENT both ways, so each one is measured at
        // its natural size.
        return new RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All attached views go to scrap first, so every item below is fetched and added again
        // from a clean state.
        detachAndScrapAttachedViews(recycler);

        int left = 0;
        int right;
        int top = 0;
        int bottom;
        int maxHeight = 0;
        // Every adapter item is laid out, not only the ones on screen.
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // Width and height include the margins, so the fit test and row height count the space
            // around each child.
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            // Example: with getWidth() 300, left 200 and an item 120 wide, 320 > 300, so the item
            // moves to a new row.
            if (left + width <= getWidth()) {
                right = left + width;
                bottom = top + height;
                layoutDecorated(view, left + params.leftMargin, top + params.topMargin, right - params.rightMargin, bottom - params.bottomMargin);
                left += width;
                maxHeight = Math.max(maxHeight, height);
            } else {
                // If nothing has been placed yet, maxHeight is still 0, so the row step uses this
                // item's own height.
                if (maxHeight == 0) {
                    maxHeight = height;
                }
                left = 0;
                top += maxHeight;
                // The row starts at left 0, so the item's right edge is just its width.
                right = width;
                bottom = top + height;
                layoutDecorated(view, left + params.leftMargin, top + params.topMargin, right - params.rightMargin, bottom - params.bottomMargin);

                left += width;
                // The new row's height starts from this item alone, and items added later on the
                // row raise it.
                maxHeight = height;
            }
        }
    }

    /**
     * Lets RecyclerView measure itself from the laid-out children, so wrap_content sizes work.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
