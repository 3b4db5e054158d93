/*
 * Places every adapter item side by side in one row, shifted left by a scroll offset, and scrolls
 * the row by sideways drags. setAdapter and the data observer only empty the view and request a
 * layout. The next onMeasure rebuilds the children once through fillViews, measures them, and,
 * unless the height is exact, sizes itself to the tallest child. onLayout clamps the offset and
 * places the children. Both touch handlers share mDownX, mLastX and mDragging. During a drag,
 * moves shift the children directly instead of laying them out again.
 */
package com.qf.ytreal.custom.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Horizontal list: all of the adapter's views side by side in one row, scrolled by dragging.
 * No recycling (meant for short lists). A tap on a child goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Kept between 0 and getMaxOffset by onLayout and scrollByOffset; children start at
     * paddingLeft minus this value.
     */
    private int mOffsetX; //向左滚动的距离
    /**
     * Pixels a finger must travel sideways from mDownX before a drag begins.
     */
    private int mTouchSlop;
    /**
     * mDownX is the gesture's start, used only for the slop test; mLastX is the x already applied
     * to the scroll, so each move scrolls by the difference.
     */
    private float mDownX, mLastX;
    private boolean mDragging;

    /**
     * Any data change drops all children; the next measure pass rebuilds them from the adapter,
     * keeping the offset, which onLayout then clamps.
     */
    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Without this the old adapter would keep emptying this view on its own changes.
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter starts at its left edge; reset alone keeps the offset.
        mOffsetX = 0;
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void reset() {
        // Emptying the children is what lets fillViews build again. Removal in layout does not
        // schedule a pass itself, hence the requestLayout.
        removeAllViewsInLayout();
        requestLayout();
        invalidate();
    }

    /**
     * Adds a view for every adapter item; each one reports its tap as an item click.
     */
    private void fillViews() {
        // onMeasure calls this on every pass; the child-count guard builds the views only once per
        // reset.
        if (mAdapter == null || getChildCount() > 0) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // The null convertView means a fresh view per item, with no recycling.
            final View child = mAdapter.getView(i, null, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Appends at the end without requesting layout, since this runs inside onMeasure.
            addViewInLayout(child, -1, params, true);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performItemClick(child, position, mAdapter.getItemId(position));
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        fillViews();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int innerHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int maxChildHeight = 0;
        // Each child gets its own width spec; positive lp.width is exact, while MATCH_PARENT and
        // WRAP_CONTENT both leave the width unspecified, so children take their natural width.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec;
            if (heightMode == MeasureSpec.EXACTLY) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
            } else if (lp.height > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // Example: top and bottom padding 8, tallest child 100, AT_MOST 90 gives 116, cut to 90.
        if (heightMode != MeasureSpec.EXACTLY) {
            int height = maxChildHeight + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: the offset is 300 and the data shrinks so the maximum is 120; the offset
        // becomes 120.
        mOffsetX = Math.max(0, Math.min(mOffsetX, getMaxOffset()));
        int left = getPaddingLeft() - mOffsetX;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Example: padding 10 and 10, three children 200 wide, view width 400: 620 minus 400 gives
     * 220; content that fits gives 0.
     */
    private int getMaxOffset() {
        int total = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        return Math.max(0, total - getWidth());
    }

    private void scrollByOffset(int dx) {
        // Positive dx means the finger moved left. Example: offset 50, dx 30, max 60 gives 60 and
        // delta -10, so every child moves 10 px left.
        int newOffset = Math.max(0, Math.min(mOffsetX + dx, getMaxOffset()));
        int delta = mOffsetX - newOffset;
        if (delta != 0) {
            mOffsetX = newOffset;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(delta);
            }
            invalidate();
        }
    }

    /**
     * Takes the touch from the children once it moves sideways past the touch slop; a tap stays
     * with the child (item click).
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Only records the start and returns false, so the child still gets the down and can
            // take a tap.
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // Once true, the child receives ACTION_CANCEL and the rest of the gesture comes to
        // onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(ev.getX());
                if (mDragging) {
                    scrollByOffset((int) (mLastX - ev.getX()));
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // Returning true keeps the moves coming even when the down landed on no child.
        return true;
    }

    private void startDragIfMoved(float x) {
        // Example: slop 16, down at 100: a move to 110 does nothing, while 120 starts the drag.
        // Setting mLastX to 120 keeps the slop distance from causing a jump.
        if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
            mDragging = true;
            mLastX = x;
            if (getParent() != null) {
                // Keeps parents such as a ScrollView or ViewPager from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
