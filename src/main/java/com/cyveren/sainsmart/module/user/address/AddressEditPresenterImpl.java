/*
 * Runs the address editor's two requests, loading countries and saving an address. Each is
 * subscribed on the io scheduler and observed on the main thread. Results go to subscriber classes
 * that call back into the view field. Each call makes a new subscription, and none is stored here.
 */
package com.cyveren.sainsmart.module.user.address;

import com.cyveren.sainsmart.model.AddressApi;
import com.cyveren.sainsmart.model.CountryApi;
import com.cyveren.sainsmart.api.AddressServiceImpl;
import com.cyveren.sainsmart.data.AddressBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressEditPresenterImpl implements AddressEditContract.AddressEditPresenter {
    /**
     * Package-visible so that CountriesSubscriber can reach the view directly.
     */
    AddressEditContract.AddressEditView view;
    private CountryApi countryApi;
    private AddressApi addressApi;

    public AddressEditPresenterImpl(AddressEditContract.AddressEditView view) {
        this.view = view;
        addressApi = new AddressServiceImpl();
        countryApi=new com.cyveren.sainsmart.api.ShopRepositoryImpl();
    }

    @Override
    public void loadCountries() {
        // The result is delivered on the main thread because onCountriesLoaded changes UI state
        // that the pickers read.
        countryApi.getCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountriesSubscriber(this));

    }

    @Override
    public void saveAddress(AddressBean address) {

        // Both new and edited addresses go through saveAddress. AddressBeanObserver handles the
        // outcome.
        addressApi.saveAddress(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressBeanObserver(this));
    }
}
