package com.cyveren.sainsmart.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolderUtil {			
	// Looks up a child view once and caches it in the parent's tag
	public static <T extends View> T findCachedView(View parentView, int resourceId) {
		// The tag must be empty or already this cache. Any other tag object makes this cast fail.
		@SuppressWarnings("unchecked")
		SparseArray<View> holder = (SparseArray<View>) parentView.getTag();
		if (holder == null) {
			holder = new SparseArray<View>();
			parentView.setTag(holder);
		}

		View childView = holder.get(resourceId);
		// An id not found gives null, and the lookup repeats on every call.
		if (childView == null) {
			childView = parentView.findViewById(resourceId);
			holder.put(resourceId, childView);
		}

		return (T) childView;
	}
}
