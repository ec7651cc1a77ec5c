/*
 * Wraps any list adapter so that each row is a SwipeRow holding the adapter's view and a menu
 * built once per row by the creator. Touch handling is shared between onInterceptTouchEvent and
 * onTouchEvent: touchDown records the start point, the touched row and its starting offset, and
 * closes an open row elsewhere. A move that is mainly horizontal and past the touch slop becomes a
 * swipe, which drags the touched row's offset, and on release the row snaps open or shut. openRow
 * remembers the one row left open, so at most one row stays open.
 */
package com.cyveren.sainsmart.widget.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView whose rows slide left under the finger to show the menu the creator builds. A row
 * let go past half of its menu stays open; a tap on a menu item calls onMenuItemClick(position,
 * menu, index), and the row closes unless the listener returns true.
 */
public class SwipeMenuListView extends ListView {

    public interface OnSwipeMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnSwipeMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    /**
     * Where the current gesture went down, in list coordinates.
     */
    private float downX, downY;
    /**
     * The touched row's offset when the gesture began, so a drag can continue from an open row.
     */
    private int downOffset;
    /**
     * True from the first move judged a swipe until the finger lifts or the gesture is cancelled.
     */
    private boolean swiping;
    /**
     * touchedRow is the row under the down point, or null; openRow is the row left open by the
     * last swipe, or null.
     */
    private SwipeRow touchedRow, openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    /**
     * Each row of the adapter is shown inside a SwipeRow holding its menu.
     */
    @Override
    public void setAdapter(final ListAdapter adapter) {
        // A null adapter is passed through as null. Otherwise the wrapper forwards count, items
        // and ids, and its initializer registers an observer that repeats the wrapped adapter's
        // change and invalidate notices, so the list redraws.
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            {
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onInvalidated() {
                        notifyDataSetInvalidated();
                    }
                });
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled views come from this wrapper and so are SwipeRows; the inner content
                // view is handed back to the adapter as its convertView, which is null for a new
                // row.
                SwipeRow row = convertView == null ? new SwipeRow() : (SwipeRow) convertView;
                row.bind(position, adapter.getView(position, row.getChildAt(0), parent));
                return row;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event is always recorded here, because a child may consume it and this view's
        // onTouchEvent would then not see it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The down event arrives here directly when no child handles it, so the start is
            // recorded here too.
            touchDown(ev);
        } else if (action == MotionEvent.ACTION_MOVE && (swiping || isSwipe(ev))) {
            if (!swiping) {
                // The list drops its own press and scroll for this gesture.
                swiping = true;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            // Dragging left raises the offset: starting closed, with downX 400 and x now 340, the
            // offset is 60, and setOffset clamps it to 0..menuWidth.
            touchedRow.setOffset(downOffset + (int) (downX - ev.getX()));
            return true;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && swiping) {
            swiping = false;
            // Snaps at the half-way point: with a 200 px menu, an offset of 101 opens the row
            // fully and 100 closes it.
            touchedRow.setOffset(touchedRow.offset > touchedRow.menuWidth / 2 ? touchedRow.menuWidth : 0);
            // Only the row just released can become openRow; a release that closes the row clears
            // it.
            openRow = touchedRow.offset > 0 ? touchedRow : null;
            return true;
        }
        // Events that are not part of a swipe go to ListView for normal scrolling and item clicks.
        return super.onTouchEvent(ev);
    }

    /**
     * Notes the row under the finger; an open row elsewhere closes.
     */
    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        // pointToPosition gives -1 off any item, and getChildAt returns null for an index out of
        // range; children that are not SwipeRows, such as headers, also leave touchedRow null.
        View child = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
        touchedRow = child instanceof SwipeRow ? (SwipeRow) child : null;
        // A touch on the open row itself leaves it open, so its menu buttons can be tapped or it
        // can be dragged shut.
        if (openRow != null && openRow != touchedRow) {
            openRow.setOffset(0);
            openRow = null;
        }
        downOffset = touchedRow == null ? 0 : touchedRow.offset;
    }

    private boolean isSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        // A swipe needs a row with a menu, horizontal travel past the touch slop and more
        // horizontal than vertical travel: with a slop of 16, dx 20 and dy 5 is a swipe, but dx 20
        // and dy 25 is not.
        return touchedRow != null && touchedRow.menuWidth > 0 && dx > touchSlop
                && dx > Math.abs(ev.getY() - downY);
    }

    /**
     * A row's content with its menu laid out just past its right edge; offset is how far the two
     * are slid left, from 0 (closed) to the menu's width (open).
     */
    private class SwipeRow extends ViewGroup {
        final SwipeMenu menu = new SwipeMenu();
        final LinearLayout menuView;
        int menuWidth, offset, position;

        SwipeRow() {
            super(SwipeMenuListView.this.getContext());
            // The menu is filled once, when the row is created, and menuWidth ends up as the sum
            // of the item widths.
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            menuView = new LinearLayout(getContext());
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.title);
                button.setTextSize(item.titleSize);
                button.setTextColor(item.titleColor);
                button.setBackgroundDrawable(item.background);
                // index is captured per button, so the click reports which item was tapped.
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A listener that returns true keeps the row open; one that returns false,
                        // or no listener, closes it.
                        if (menuItemClickListener == null
                                || !menuItemClickListener.onMenuItemClick(position, menu, index)) {
                            setOffset(0);
                        }
                    }
                });
                // Each button is as wide as its item and as tall as the menu view, which onMeasure
                // sizes to the content's height.
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
                menuWidth += item.width;
            }
        }

        void bind(int position, View content) {
            // position is updated on every bind and is the value the menu click reports.
            this.position = position;
            // The content and menu are re-added only when the adapter returned a different view
            // from the one already held; a reused view keeps its place.
            if (getChildAt(0) != content) {
                removeAllViews();
                addView(content);
                addView(menuView);
            }
            // Every bind closes the row, so a recycled row never shows another position's open
            // menu.
            setOffset(0);
        }

        void setOffset(int offset) {
            // Clamped to 0..menuWidth, then a layout pass moves the children.
            this.offset = Math.max(0, Math.min(menuWidth, offset));
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View content = getChildAt(0);
            // The row takes exactly the content's size; the menu is measured to menuWidth at that
            // height and adds nothing to the row's width.
            content.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(content.getMeasuredWidth(), content.getMeasuredHeight());
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            // The content shifts left by offset and the menu follows its right edge: at width 480,
            // offset 120 and a 200 px menu, the content spans -120..360 and the menu 360..560,
            // showing its first 120 px.
            getChildAt(0).layout(-offset, 0, width - offset, b - t);
            menuView.layout(width - offset, 0, width - offset + menuWidth, b - t);
        }
    }
}
