/*
 * Carries a deals listing: a remaining-time count and two product lists, read and replaced through
 * plain getters and setters.
 */
package com.cyveren.sainsmart.data;

import java.util.List;

public class DailyDealsBean {

    /**
     * Defaults to 0; the code sets no unit or range for it.
     */
    private long time_left;
    private List<ProductBean> daily;
    private List<ProductBean> previous;

    public long getTime_left() {
        return time_left;
    }

    public void setTime_left(long time_left) {
        this.time_left = time_left;
    }

    public List<ProductBean> getDaily() {
        return daily;
    }

    public void setDaily(List<ProductBean> daily) {
        this.daily = daily;
    }

    public List<ProductBean> getPrevious() {
        return previous;
    }

    public void setPrevious(List<ProductBean> previous) {
        this.previous = previous;
    }
}
