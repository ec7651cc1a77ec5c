/*
 * Loads every stored country and fills each one's region list by querying the regions whose
 * country_id equals its countryId. It then emits the filled list once and completes, reading back
 * the rows that InitDataTask writes.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.cyveren.sainsmart.data.CountryBean;
import com.cyveren.sainsmart.data.RegionBean;

import java.util.ArrayList;
import java.util.List;

class LoadCountriesTask implements Observable.OnSubscribe<ArrayList<CountryBean>> {
    final ShopRepositoryImpl repository;

    LoadCountriesTask(ShopRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override public void call(Subscriber<? super ArrayList<CountryBean>> subscriber) {
        try{
            ArrayList<CountryBean> list = Lists.newArrayList(CountryBean.findAll(CountryBean.class));
            if(list.size()==0){

            }

            Log.i("result",JSON.toJSONString(list));
            // Runs one region query per country, so the cost grows with the number of stored
            // countries.
            for(int i =0;i<list.size();i++){
                List<RegionBean> regions  = RegionBean.find(RegionBean.class, "country_id= ? ", list.get(i).getCountryId());
                list.get(i).setRegions(regions);
            }
            // An empty table emits an empty list. On any exception nothing is emitted and the
            // subscriber only sees onCompleted.
            subscriber.onNext(list);

        }catch (Exception e){
            e.printStackTrace();
        }

        subscriber.onCompleted();
    }

}
