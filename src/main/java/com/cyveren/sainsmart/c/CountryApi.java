package com.cyveren.sainsmart.c;

import a.bh;

import com.cyveren.sainsmart.data.CountryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.ArrayList;

/**
 * getCountries returns the list without the HttpResult wrapper, unlike getCountriesJson.
 */
public interface CountryApi {
	public bh<HttpResult<String>> getCountriesJson();

	public bh<ArrayList<CountryBean>> getCountries();
}
