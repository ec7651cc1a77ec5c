/*
 * Holds a Context, an inflater made from it and the item list by reference. Count, item and id are
 * all taken from that list. An item's id is its position, so ids are not stable once the list
 * changes.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters: one row per item of items; subclasses write getView. Callers refresh
 * with notifyDataSetChanged after setting a new list.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The list is stored as given; a null list makes getCount throw.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Does not call notifyDataSetChanged itself.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Same as setItems, as is updateData below.
     */
    public void updateList(List<T> items) {
        setItems(items);
    }

    public void updateData(List<T> items) {
        setItems(items);
    }
}
