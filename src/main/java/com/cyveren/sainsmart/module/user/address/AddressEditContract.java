/*
 * Defines the address editor's view and presenter. The presenter loads countries and saves an
 * address, and answers through onCountriesLoaded, onAddressSaved or showError with a string
 * resource id.
 */
package com.cyveren.sainsmart.module.user.address;

import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.CountryBean;

import java.util.ArrayList;

public interface AddressEditContract {
    interface AddressEditView {
        void onCountriesLoaded(ArrayList<CountryBean> countries);

        void onAddressSaved(AddressBean address);

        void showError(int msgResId);
    }

    interface AddressEditPresenter {
        void loadCountries();

        void saveAddress(AddressBean address);
    }
}
