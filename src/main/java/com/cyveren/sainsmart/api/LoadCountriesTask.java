package com.cyveren.sainsmart.api;

import a.bh;
import a.ek;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.cyveren.sainsmart.data.CountryBean;
import com.cyveren.sainsmart.data.RegionBean;

import java.util.ArrayList;
import java.util.List;

class LoadCountriesTask implements bh.f<ArrayList<CountryBean>> {
    final ShopRepositoryImpl repository;

    LoadCountriesTask(ShopRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override public void a(ek<? super ArrayList<CountryBean>> subscriber) {
        try{
            ArrayList<CountryBean> list = Lists.newArrayList(CountryBean.findAll(CountryBean.class));
            if(list.size()==0){

            }

            Log.i("result",JSON.toJSONString(list));
            for(int i =0;i<list.size();i++){
                List<RegionBean> regions  = RegionBean.find(RegionBean.class, "country_id= ? ", list.get(i).getCountryId());
                list.get(i).setRegions(regions);
            }
            subscriber.a_(list);

        }catch (Exception e){
            e.printStackTrace();
        }

        subscriber.u_();
    }

}
