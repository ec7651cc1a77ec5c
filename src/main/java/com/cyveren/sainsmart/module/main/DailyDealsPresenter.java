package com.cyveren.sainsmart.module.main;

import a.a.b.a_2;
import a.i.h;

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
        // One request per call with a fresh subscriber. Nothing is kept, so this presenter cannot
        // cancel it.
        api.getDailyDeals().d(h.e())
                .a(a_2.a()).b(new DailyDealsSubscriber(this));
    }
}
