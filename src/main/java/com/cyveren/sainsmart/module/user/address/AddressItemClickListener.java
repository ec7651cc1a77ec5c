/*
 * Handles a tap on an address row in one of two modes. In select mode it returns the tapped
 * AddressBean to the caller as the "address" extra with RESULT_OK and closes the screen. Otherwise
 * it opens AddressEditActivity with that address for REQUEST_EDIT_ADDRESS. In both modes the
 * position indexes activity.addresses directly, so that list must match the adapter's rows.
 */
package com.cyveren.sainsmart.module.user.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressManagerActivity activity;

    AddressItemClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.selectMode) {
            activity.intent = new Intent();
            activity.intent.putExtra("address", activity.addresses.get(position));
            activity.setResult(Activity.RESULT_OK, activity.intent);
            activity.finish();
            // Without this return, the editor would also be started after finish.
            return;
        }
        Intent intent = new Intent(activity.context, AddressEditActivity.class);
        intent.putExtra("address", activity.addresses.get(position));
        activity.startActivityForResult(intent, AddressManagerActivity.REQUEST_EDIT_ADDRESS);
    }

}
