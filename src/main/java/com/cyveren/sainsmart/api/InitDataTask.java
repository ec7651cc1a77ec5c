/*
 * Rebuilds the local reference tables from a bundled JSON asset when subscribed. It clears the
 * stored countries, carriers and regions, then reads and parses the asset. It then saves the
 * carriers, the countries, each country's regions and the categories. ShopRepositoryImpl.initData
 * wraps it in an Observable, so the work runs once per subscription on the subscribing thread.
 * Subscribers only ever receive onCompleted, never a value.
 */
package com.cyveren.sainsmart.api;

import rx.Observable;
import rx.Subscriber;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyveren.sainsmart.CurrentApplication;
import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.CountryBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.LogisticsCarriersBean;
import com.cyveren.sainsmart.data.RegionBean;

import java.io.InputStream;
import java.util.List;

class InitDataTask implements Observable.OnSubscribe<HttpResult<String>> {
    final ShopRepositoryImpl repository;

    InitDataTask(ShopRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override public void call(Subscriber<? super HttpResult<String>> subscriber) {

        try{
            // Any exception from here on is printed and swallowed, so the tables stay in whatever
            // state the steps before it left them.
            CountryBean.deleteAll(CountryBean.class);
            LogisticsCarriersBean.deleteAll(LogisticsCarriersBean.class);
            RegionBean.deleteAll(RegionBean.class);
            CurrentApplication.getInstance().getAssets();
            // The whole asset is read into one buffer sized from available() and decoded as UTF-8
            // before parsing.
            InputStream in = CurrentApplication.getInstance().getAssets().open("init.txt");
            //获取文件的字节数
            int length = in.available();
            //创建byte数组
            byte[]  buffer = new byte[length];
            //将文件中的数据读到byte数组中
            in.read(buffer);
            in.close();


            JSONObject jsonObject = JSON.parseObject(new String(buffer,"utf-8"));
            // The asset's carrier array sits under the key "carries", and that spelling must match
            // the file.
            List<LogisticsCarriersBean> carries = JSON.parseArray(jsonObject.getString("carries"), LogisticsCarriersBean.class);
            LogisticsCarriersBean.saveInTx(carries);

            List<CountryBean> countries = JSON.parseArray(jsonObject.getString("countries"), CountryBean.class);
            // Countries are saved before their regions. Each region gets the countryId parsed from
            // the JSON, which LoadCountriesTask later uses in its country_id query to reattach the
            // regions.
            CountryBean.saveInTx(countries);
            // Link each region to its country before saving the regions
            for(int i =0;i<countries.size();i++) {
                // Countries with an empty region list are skipped, so no empty batch save is
                // issued.
                if (countries.get(i).getRegions().size() > 0) {
                    for (int j = 0; j < countries.get(i).getRegions().size(); j++) {
                        countries.get(i).getRegions().get(j).setCountryId(countries.get(i).getCountryId());
                    }
                    RegionBean.saveInTx(countries.get(i).getRegions());
                }

            }

            List<CategoryBean> categories = JSON.parseArray(jsonObject.getString("categories"), CategoryBean.class);
            CategoryBean.saveInTx(categories);

        }catch (Exception e){
            e.printStackTrace();
        }

        // Completion is signalled whether or not the import succeeded, so callers cannot tell
        // success from failure through this stream.
        subscriber.onCompleted();
    }
}
