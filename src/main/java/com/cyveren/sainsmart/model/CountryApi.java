package com.cyveren.sainsmart.model;

import a.bh;

import com.cyveren.sainsmart.data.CountryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.ArrayList;

/**
 * initData fills the local database from init.txt and only completes. getCountries returns the
 * stored countries without the HttpResult wrapper.
 */
public interface CountryApi {
	public bh<HttpResult<String>> initData();

	public bh<ArrayList<CountryBean>> getCountries();
}
