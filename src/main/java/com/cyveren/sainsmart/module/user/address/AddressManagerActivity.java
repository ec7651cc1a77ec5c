/*
 * Shows the user's address book in a swipe-to-delete list and switches between loading, empty,
 * content and reload-hint states. Every call to showLoading also asks the presenter for addresses,
 * and the answers come back through showAddresses, showError, showDeleteSuccess and showMessage.
 * Adding and editing open the editor through listener classes. The editor returns the saved bean
 * under "address", and onActivityResult merges it into the list. A single list instance is shared
 * with the adapter, so each update changes it in place and then notifies the adapter. The
 * presenter is detached in onDestroy.
 */
package com.cyveren.sainsmart.module.user.address;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.AddressAdapter;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.widget.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseActivity implements AddressContract.AddressView {


    /**
     * Request codes for the editor. An add result is appended to the list, and an edit result
     * replaces the row with the same address book id.
     */
    public static final int REQUEST_ADD_ADDRESS = 1000;
    public static final int REQUEST_EDIT_ADDRESS = 1001;
    SwipeMenuListView listView;
    TextView addButton;
    AddressContract.AddressPresenter presenter;
    /**
     * The same instance is given to the adapter, so it is changed in place rather than reassigned.
     */
    List<AddressBean> addresses;
    AddressAdapter adapter;
    /**
     * Taken from the "is_select" extra, with false when the extra is absent.
     */
    boolean selectMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);
    }

    @Override
    protected void initViews() {
        setEmptyContent(R.string.hint_empty_address);
        getLoadingHelper().setCancelable(false);
        presenter = new AddressPresenterImpl(this);
        setToolbarTitle(R.string.prompt_address_book);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        contentRefreshView.setMoveForHorizontal(true);
        listView = findViewById(R.id.listview);

        SwipeDeleteMenuCreator swipeDeleteMenuCreator = new SwipeDeleteMenuCreator(this);
        listView.setMenuCreator(swipeDeleteMenuCreator);
        listView.setOnMenuItemClickListener(new SwipeDeleteItemClickListener(this));
        listView.setOnItemClickListener(new AddressItemClickListener(this));
        addresses = new ArrayList<>();
        adapter = new AddressAdapter(context, addresses, presenter);
        listView.setAdapter(adapter);
        addButton = findViewById(R.id.add_address);
        addButton.setOnClickListener(new AddAddressClickListener(this));
        getLoadingHelper().setCancelable(false);
        // This first showLoading call also triggers the first request, because showLoading is
        // overridden to call presenter.loadAddresses.
        showLoading();
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        selectMode = getIntent().getBooleanExtra("is_select", false);
    }

    @Override
    public void showError(int msgResId) {
        // Any load error swaps the content for the reload hint.
        showReloadHint();

    }

    @Override
    public void showAddresses(List<AddressBean> addresses) {
        // Cleared first so a reload replaces rows instead of appending them. On a null or empty
        // result the empty view is shown, and the method returns before the adapter is notified.
        this.addresses.clear();
        if (addresses == null || addresses.size() == 0) {
            showEmpty();
            return;
        }
        showContent();
        this.addresses.addAll(addresses);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteSuccess(String addressId) {
        for (int i = 0; i < addresses.size(); i++) {
            // Rows are matched to the deleted address by address book id.
            if (addresses.get(i).getAddress_book_id().equals(addressId)) {
                addresses.remove(i);
            }
        }
        adapter.notifyDataSetChanged();
        getLoadingHelper().showToast(R.string.success_delete_address);
        // Removing the last address switches the screen to the empty view.
        if (addresses.size() == 0) {
            showEmpty();
        }
        getLoadingHelper().dismiss();
    }


    @Override
    public void showMessage(int msgResId) {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(msgResId);
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        presenter.loadAddresses();
    }

    @Override
    protected void onDestroy() {
        // A request still running no longer reaches this screen once it is gone.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Results other than RESULT_OK are skipped, so a cancelled editor changes nothing.
            if (requestCode == REQUEST_EDIT_ADDRESS) {
                AddressBean address = data.getParcelableExtra("address");
                for (int i = 0; i < addresses.size(); i++) {
                    // The edited bean takes the index of the row with the same id, which keeps the
                    // list order.
                    if (address.getAddress_book_id().equals(addresses.get(i).getAddress_book_id())) {
                        addresses.remove(i);
                        addresses.add(i, address);
                    }
                    adapter.notifyDataSetChanged();
                }

            }
            if (requestCode == REQUEST_ADD_ADDRESS) {
                AddressBean address = data.getParcelableExtra("address");
                // A new address goes at the end. showContent covers the case where the list was
                // empty before.
                addresses.add(address);
                adapter.notifyDataSetChanged();
                showContent();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
