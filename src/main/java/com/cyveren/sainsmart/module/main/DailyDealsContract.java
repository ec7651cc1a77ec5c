/*
 * Links the daily deals screen to its loader: the presenter loads deals, and the view shows one
 * DailyDealsBean or an error resource id.
 */
package com.cyveren.sainsmart.module.main;

import com.cyveren.sainsmart.data.DailyDealsBean;

public interface DailyDealsContract {
    public interface DailyDealsView {
        public void showDeals(DailyDealsBean deals);
        public void showError(int messageRes);
    }

    public interface Presenter {
        public void loadDeals();
    }
}
