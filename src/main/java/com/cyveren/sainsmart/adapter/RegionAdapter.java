/*
 * Lists regions as rows of title text and shows a letter header only on the first row whose sort
 * letters start with that row's letter. getView asks getSectionForPosition for the row's section
 * and getPositionForSection for the first row in that section.
 */
package com.cyveren.sainsmart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.RegionBean;

import java.util.List;

public class RegionAdapter extends BaseListAdapter<RegionBean> implements SectionIndexer {

	public RegionAdapter(Context context, List<RegionBean> items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegionBean item = items.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_country, null);
		}
		TextView alpha = ViewHolderUtil.findCachedView(convertView, R.id.catalog);
		TextView tvTitle = ViewHolderUtil.findCachedView(convertView, R.id.title);
		// The section is the char code of the first sort letter, so 'B' gives 66.
		int section = getSectionForPosition(position);
		// With sort letters A, A, B, row 1 is in section 65, which first occurs at row 0, so row 1
		// hides its header. Row 2 maps to itself and shows B.
		if (position == getPositionForSection(section)) {
			alpha.setVisibility(View.VISIBLE);
			alpha.setText(item.getSortLetters());
		} else {
			alpha.setVisibility(View.GONE);
		}
		tvTitle.setText(items.get(position).getName());
		return convertView;
	}

	@Override
	public int getSectionForPosition(int position) {
		return items.get(position).getSortLetters().charAt(0);
	}

	@Override
	public int getPositionForSection(int section) {
		// The scan starts at the top and stops at the first match. It returns -1 when no row
		// matches. An empty sort-letters string throws at charAt(0).
		for (int i = 0; i < getCount(); i++) {
			RegionBean item = items.get(i);

			char firstChar = item.getSortLetters().toUpperCase().charAt(0);

			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	private String toSectionLetter(String name) {
		String firstLetter = name.trim().substring(0, 1).toUpperCase();
		if (firstLetter.matches("[A-Z]")) {
			return firstLetter;
		} else {
			return "#";
		}
	}

	@Override
	public Object[] getSections() {
		return null;
	}

}
