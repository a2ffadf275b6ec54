// Small working replacement for the carousel layout manager (com.mig35.carousellayoutmanager), built
// on RecyclerView's LinearLayoutManager: the first and last items can stop in the middle (the
// layout area is narrowed on both sides to one item's size, items beyond it still drawn), so a
// scroll to a position centres that item; after each layout and scroll the post-layout listener
// transforms every child by its distance to the centre, and items more than maxVisibleItems away
// from it are hidden. circleLayout (endless wrap-around) is not supported: the list has two ends.
package com.mig35.carousellayoutmanager;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /** Transforms one child; itemPositionToCenterDiff is its distance to the centre in items. */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    private PostLayoutListener postLayoutListener;
    private int maxVisibleItems = 2;
    /** Added to each side of the layout area so that one item fills the rest. */
    private int sideInset;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        postLayoutListener = listener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        this.maxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public int getCenterItemPosition() {
        View center = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float d = Math.abs(offsetFromCenter(child));
            if (d < best) {
                best = d;
                center = child;
            }
        }
        return center == null ? RecyclerView.NO_POSITION : getPosition(center);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        sideInset = 0;
        if (state.getItemCount() > 0) {
            // the items' size, from a laid-out child or else from the first item
            View sample = getChildCount() > 0 ? getChildAt(0) : recycler.getViewForPosition(0);
            if (getChildCount() == 0) measureChildWithMargins(sample, 0, 0);
            boolean horizontal = getOrientation() == HORIZONTAL;
            int item = horizontal ? getDecoratedMeasuredWidth(sample) : getDecoratedMeasuredHeight(sample);
            int space = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
            sideInset = Math.max(0, (space - item) / 2);
            if (getChildCount() == 0) recycler.recycleView(sample);
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    /**
     * Each getPadding method here adds sideInset on the scrolling axis, so any caller that reads
     * this manager's padding gets more than the RecyclerView's own padding. LayoutManager's own
     * getPadding methods return only the RecyclerView's padding.
     */
    @Override public int getPaddingLeft() { return super.getPaddingLeft() + (getOrientation() == HORIZONTAL ? sideInset : 0); }
    @Override public int getPaddingRight() { return super.getPaddingRight() + (getOrientation() == HORIZONTAL ? sideInset : 0); }
    @Override public int getPaddingTop() { return super.getPaddingTop() + (getOrientation() == VERTICAL ? sideInset : 0); }
    @Override public int getPaddingBottom() { return super.getPaddingBottom() + (getOrientation() == VERTICAL ? sideInset : 0); }

    /** The child's distance to the centre of the layout area, in items. */
    private float offsetFromCenter(View child) {
        if (getOrientation() == HORIZONTAL) {
            float center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
            float size = Math.max(1, getDecoratedMeasuredWidth(child));
            return ((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center) / size;
        }
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float size = Math.max(1, getDecoratedMeasuredHeight(child));
        return ((getDecoratedTop(child) + getDecoratedBottom(child)) / 2f - center) / size;
    }

    private void transformChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float diff = offsetFromCenter(child);
            child.setAlpha(Math.abs(diff) > maxVisibleItems ? 0f : 1f);
            if (postLayoutListener != null) postLayoutListener.transformChild(child, diff, getOrientation());
        }
    }
}
