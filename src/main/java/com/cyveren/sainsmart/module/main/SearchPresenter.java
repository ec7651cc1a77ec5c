/*
 * Serves the search screen from two sources. Popular keywords come from the product service on an
 * IO thread and reach the view through HotWordsSubscriber. Search history is read and written
 * synchronously through AppPreferences, built on the application instance.
 */
package com.cyveren.sainsmart.module.main;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.cyveren.sainsmart.CurrentApplication;
import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.util.AppPreferences;

import java.util.List;

public class SearchPresenter implements SearchContract.Presenter {

    SearchContract.SearchView view;
    ProductApi api;
    AppPreferences historyStore;

    public SearchPresenter(SearchContract.SearchView view) {
        this.view = view;
        api = new ProductServiceImpl();
        // The preferences store takes the application as its context, not the view.
        historyStore = new AppPreferences(CurrentApplication.getInstance());
    }

    @Override
    public void loadHotWords() {
        api.getSearchKeywords().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HotWordsSubscriber(this));
    }

    @Override
    public List<String> getHistory() {
        return historyStore.getRecentSearches();
    }

    @Override
    public void saveHistory(List<String> history) {
        historyStore.setRecentSearches(history);
    }
}
