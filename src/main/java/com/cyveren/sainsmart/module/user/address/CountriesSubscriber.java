package com.cyveren.sainsmart.module.user.address;

import a.ek;

import com.cyveren.sainsmart.data.CountryBean;

import java.util.ArrayList;

class CountriesSubscriber extends ek {
    final AddressEditPresenterImpl presenter;

    CountriesSubscriber(AddressEditPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a_(Object o) {
        // Each emitted item is cast to a list of countries before delivery.
        deliverCountries((ArrayList<CountryBean>) o);
    }

    @Override
    public void u_() {

    }

    @Override
    public void a(Throwable e) {

    }

    /**
     * Hands the loaded list to the view unchanged.
     */
    public void deliverCountries(ArrayList<CountryBean> countries) {
        presenter.view.onCountriesLoaded(countries);
    }
}
