package com.andview.refreshview.c;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in (XRefreshView is not served): base recycler adapter whose items are j() rows made by
 * a(parent, type, true) and bound by a(holder, position, true), followed by the load-more footer
 * view given to setFooterView (held by a(footerView)), which spans the whole row.
 */
public abstract class a_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int FOOTER_TYPE = -2;

    private View footerView;

    /** Holder of the footer view. */
    public abstract VH a(View view);

    /** Holder of an item row of that view type. */
    public abstract VH a(ViewGroup parent, int viewType, boolean isItem);

    public abstract void a(VH holder, int position, boolean isItem);

    /** Number of items, footer left out. */
    public abstract int j();

    /** View type of the item at that position. */
    public int h(int position) {
        return 0;
    }

    public VH b(ViewGroup parent, int viewType) {
        if (viewType != FOOTER_TYPE) {
            return a(parent, viewType, true);
        }
        // Full span in a staggered grid; other layout managers read these as plain parameters.
        StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFullSpan(true);
        footerView.setLayoutParams(params);
        return a(footerView);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return b(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (position < j()) {
            a(holder, position, true);
        }
    }

    @Override
    public int getItemCount() {
        return j() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < j() ? h(position) : FOOTER_TYPE;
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
    public <T> void a(List<T> list, T item, int position) {
        list.add(position, item);
        notifyItemInserted(position);
    }

    /** Removes the item at that position from the list. */
    public void a(List<?> list, int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /** Empties the list. */
    public void a(List<?> list) {
        int count = list.size();
        list.clear();
        notifyItemRangeRemoved(0, count);
    }
}
