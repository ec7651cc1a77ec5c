package com.andview.refreshview.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in (XRefreshView is not served): base recycler adapter whose items are
 * getAdapterItemCount() rows made by onCreateViewHolder(parent, type, true) and bound by
 * onBindViewHolder(holder, position, true), followed by the load-more footer view given to
 * setFooterView (held by getViewHolder(footerView)), which spans the whole row.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int FOOTER_TYPE = -2;

    private View footerView;

    /** Holder of the footer view. */
    public abstract VH getViewHolder(View view);

    /** Holder of an item row of that view type. */
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    /** Number of items, footer left out. */
    public abstract int getAdapterItemCount();

    /** View type of the item at that position. */
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != FOOTER_TYPE) {
            return onCreateViewHolder(parent, viewType, true);
        }
        // Full span in a staggered grid; other layout managers read these as plain parameters.
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        footerView.setLayoutParams(params);
        return getViewHolder(footerView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (position < getAdapterItemCount()) {
            onBindViewHolder(holder, position, true);
        }
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getAdapterItemCount() ? getAdapterItemViewType(position) : FOOTER_TYPE;
    }

    /** The load-more footer, shown after the items; XRefreshView drives it. */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    public View getFooterView() {
        return footerView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == FOOTER_TYPE ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /** Inserts the item into the list at that position. */
    public <T> void insert(List<T> list, T item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    /** Removes the item at that position from the list. */
    public void remove(List<?> list, int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /** Empties the list. */
    public void clear(List<?> list) {
        int count = list.size();
        list.clear();
        notifyItemRangeRemoved(0, count);
    }
}
