package com.cyveren.sainsmart.model;

import rx.Observable;

import com.cyveren.sainsmart.data.CountryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.ArrayList;

/**
 * initData fills the local database from init.txt and only completes. getCountries returns the
 * stored countries without the HttpResult wrapper.
 */
public interface CountryApi {
	public Observable<HttpResult<String>> initData();

	public Observable<ArrayList<CountryBean>> getCountries();
}
