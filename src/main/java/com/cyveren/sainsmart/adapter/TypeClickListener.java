/*
 * Click handler set by HomeAdapter.bindTypeClick; on click it reads the tapped view's tag as a
 * string.
 */
package com.cyveren.sainsmart.adapter;

import android.view.View;

class TypeClickListener implements View.OnClickListener {

    final HomeAdapter adapter;
    TypeClickListener(HomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        String value = view.getTag().toString();

    }
}
