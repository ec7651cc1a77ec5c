/*
 * Fetches daily deals from the product service on an IO thread and passes the response, on the
 * main thread, to a DailyDealsSubscriber that calls back into the view stored here.
 */
package com.cyveren.sainsmart.module.main;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.api.ProductServiceImpl;

public class DailyDealsPresenter implements DailyDealsContract.Presenter {

    DailyDealsContract.DailyDealsView view;
    private ProductApi api;

    public DailyDealsPresenter(DailyDealsContract.DailyDealsView view) {
        this.view = view;
        api = new ProductServiceImpl();
    }

    @Override
    public void loadDeals() {
        api.getDailyDeals().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DailyDealsSubscriber(this));
    }
}
