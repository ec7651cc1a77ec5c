/*
 * Receives the country list from the editor presenter's request and passes each emitted list to
 * the presenter's view through onCountriesLoaded. onCompleted and onError have empty bodies, so
 * the view hears only about a delivered list.
 */
package com.cyveren.sainsmart.module.user.address;

import rx.Subscriber;

import com.cyveren.sainsmart.data.CountryBean;

import java.util.ArrayList;

class CountriesSubscriber extends Subscriber {
    final AddressEditPresenterImpl presenter;

    CountriesSubscriber(AddressEditPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The raw Subscriber hands over an Object, which is cast to the list type the country
        // request emits.
        deliverCountries((ArrayList<CountryBean>) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void deliverCountries(ArrayList<CountryBean> countries) {
        presenter.view.onCountriesLoaded(countries);
    }
}
