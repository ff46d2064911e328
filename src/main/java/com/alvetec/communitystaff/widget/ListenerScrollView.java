/*
 * Lets one listener react whenever a scroll leaves the view at or past the bottom of its first
 * child, with the check made after the ScrollView has handled the scroll.
 */
package com.alvetec.communitystaff.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener when a scroll reaches the bottom of its child.
 */
public class ListenerScrollView extends ScrollView {

    public interface ScrollBottomListener {
        void onBottom();
    }

    private ScrollBottomListener listener;

    public ListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottomListener(ScrollBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the first child is measured, as a ScrollView holds one child; with no child nothing
        // fires.
        View child = getChildAt(0);
        // With a view 800 high and a child 2000 high, this fires for every scroll change with t at
        // 1200 or more, so it may fire more than once at the bottom.
        if (listener != null && child != null && t + getHeight() >= child.getHeight()) {
            listener.onBottom();
        }
    }
}
