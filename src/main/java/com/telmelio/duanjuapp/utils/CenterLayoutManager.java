/*
 * A LinearLayoutManager whose smooth scrolling brings the target item to the middle of the
 * RecyclerView instead of to its nearest edge. Each smoothScrollToPosition call creates a new
 * CenterSmoothScroller, which sets both the scroll speed and the final offset.
 */
package com.telmelio.duanjuapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    /**
     * Milliseconds per inch of scrolling, shared by every instance because it is static. At 400
     * dpi it gives 200 / 400 = 0.5 ms per pixel, so a 1000-pixel scroll takes about 500 ms.
     */
    private static float mScrollSpeed = 200f;

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(
        Context context,
        AttributeSet attrs,
        int defStyleAttr,
        int defStyleRes
    ) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(
        RecyclerView recyclerView,
        RecyclerView.State state,
        int position
    ) {
        // A new scroller is needed for each call, since a SmoothScroller is tied to one target
        // position and one run.
        RecyclerView.SmoothScroller smoothScroller =
            new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(@NonNull DisplayMetrics displayMetrics) {
            return mScrollSpeed / displayMetrics.densityDpi;
        }

        @Override
        public int calculateDtToFit(
            int viewStart,
            int viewEnd,
            int boxStart,
            int boxEnd,
            int snapPreference
        ) {
            // Returns the shift that lines up the view's center with the box's center;
            // snapPreference is ignored. Example: a box of 0..1000 has its center at 500 and a
            // view of 100..300 has its center at 200, so the result is 300. Both halves use
            // integer division, which rounds odd spans down.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
