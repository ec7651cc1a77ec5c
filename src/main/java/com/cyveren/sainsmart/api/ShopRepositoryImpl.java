package com.cyveren.sainsmart.api;

import a.bh;

import com.cyveren.sainsmart.model.CountryApi;
import com.cyveren.sainsmart.data.CountryBean;
import com.cyveren.sainsmart.data.HttpResult;

import java.util.ArrayList;

public class ShopRepositoryImpl implements CountryApi {


    @Override
    public bh<HttpResult<String>> initData() {

        return bh.a(new InitDataTask(this));
    }
    @Override
    public bh<ArrayList<CountryBean>> getCountries() {
        return bh.a(new LoadCountriesTask(this));
    }
}
