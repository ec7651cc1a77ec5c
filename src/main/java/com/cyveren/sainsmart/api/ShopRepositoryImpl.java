/*
 * Implements CountryApi by wrapping the import and load tasks in cold Observables, so the work
 * runs again on each subscription. getCountries reads back the rows that initData writes.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;

import com.cyveren.sainsmart.model.CountryApi;
import com.cyveren.sainsmart.data.CountryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.ArrayList;

public class ShopRepositoryImpl implements CountryApi {


    @Override
    public Observable<HttpResult<String>> initData() {

        return Observable.create(new InitDataTask(this));
    }
    @Override
    public Observable<ArrayList<CountryBean>> getCountries() {
        return Observable.create(new LoadCountriesTask(this));
    }
}
