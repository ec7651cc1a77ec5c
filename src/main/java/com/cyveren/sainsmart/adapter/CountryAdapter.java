/*
 * Shows countries in an alphabetical list where only the first row of each letter group shows that
 * letter as a header. Sections are identified by the character code of a row's first sort letter.
 * getView compares a row's own position with the first position of its section to decide whether
 * the header shows, so the list must already be ordered by sort letters.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.CountryBean;

import java.util.List;

public class CountryAdapter extends BaseListAdapter<CountryBean> implements SectionIndexer {

    public CountryAdapter(Context context, List<CountryBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CountryBean country = items.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.item_country, null);
        }
        TextView catalog = ViewHolderUtil.findCachedView(view, R.id.catalog);
        TextView title = ViewHolderUtil.findCachedView(view, R.id.title);
        //将内容显示到列表项上
        int section = getSectionForPosition(position);
        // Example: for sort letters A, A, B, row 1 has section 65 and the first row with 65 is row
        // 0, so row 1's header is hidden.
        if (position == getPositionForSection(section)) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(country.getSortLetters());
        } else {
            catalog.setVisibility(View.GONE);
        }
        title.setText(items.get(position).getName());
        return view;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        return items.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan on every call, comparing uppercased first letters; returns -1 when no row
        // starts with that character.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = items.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String toSectionLetter(String country) {
        String sortStr = country.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
