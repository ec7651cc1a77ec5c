/*
 * Shows two product lists, today's deals and previous deals, with a countdown to the end of the
 * current deal period. showLoading puts up the base loading state and asks the presenter for
 * deals, which answers with showDeals or showError. showDeals fills the recyclers and starts a
 * CountDownTimer whose ticks write the remaining time into timeLeftText and whose finish calls
 * showLoading again, so the deals reload when the period ends. The timer is cancelled in
 * onDestroy.
 */
package com.cyveren.sainsmart.module.main;

import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.BaseFragment;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.ProductRecyclerAdapter;
import com.cyveren.sainsmart.data.DailyDealsBean;
import com.cyveren.sainsmart.util.FormatUtils;
import com.cyveren.sainsmart.widget.MyRecyclerView;
import com.cyveren.sainsmart.widget.XRefreshFooterView;

import java.text.SimpleDateFormat;

public class DealsFragment extends BaseFragment implements DailyDealsContract.DailyDealsView {
    XRefreshView dailyRefreshView;
    XRefreshView previousRefreshView;
    MyRecyclerView dailyRecycler;
    MyRecyclerView previousRecycler;
    TextView previousDealsText;
    TextView dailyDealsText;
    TextView timeLeftText;

    DailyDealsContract.Presenter presenter;
    ProductRecyclerAdapter dailyAdapter;
    ProductRecyclerAdapter previousAdapter;
    Countdown countdown;
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH : mm : ss");

    public static DealsFragment newInstance(){
        return new DealsFragment();
    }

    @Override
    protected void initViews() {
        setEmptyContent(R.string.hint_product_empty);

        presenter = new DailyDealsPresenter(this);
        dailyRefreshView = (XRefreshView) findViewById(R.id.daily_xrefreshview);
        // Pull gestures are switched off on both refresh views, so a reload comes through
        // showLoading instead.
        dailyRefreshView.setPullRefreshEnable(false);
        dailyRefreshView.setPullLoadEnable(false);
        dailyRefreshView.setCustomFooterView(new XRefreshFooterView(getActivity()));

        dailyRecycler = (MyRecyclerView) findViewById(R.id.daily_recycler);
        dailyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        previousRefreshView = (XRefreshView) findViewById(R.id.previous_xrefreshview);
        previousRefreshView.setPullRefreshEnable(false);
        previousRefreshView.setPullLoadEnable(false);
        previousRefreshView.setCustomFooterView(new XRefreshFooterView(getActivity()));

        previousRecycler = (MyRecyclerView) findViewById(R.id.previous_recycler);
        previousRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        dailyDealsText = (TextView) findViewById(R.id.daily_deals);
        previousDealsText = (TextView) findViewById(R.id.previous_deals);
        // The two header texts act as tabs between the daily and previous lists, and their
        // listeners hold this fragment.
        dailyDealsText.setOnClickListener(new DailyTabClickListener(this));
        previousDealsText.setOnClickListener(new PreviousDealsTabClickListener(this));
        timeLeftText = (TextView) findViewById(R.id.time_left);
        showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deals;
    }

    @Override
    public void showDeals(DailyDealsBean deals) {
        // A result with no daily items counts as empty even if previous deals are present, so
        // previous deals alone are never shown.
        if(deals == null || deals.getDaily() == null || deals.getDaily().size() == 0){
            showEmpty();
        }else{
            showContent();
            dailyAdapter = new ProductRecyclerAdapter(deals.getDaily(), getActivity(), false);
            dailyRecycler.setAdapter(dailyAdapter);
            dailyAdapter.setOnProductClickListener(new DealsProductClickListener(this));
            // Previous deals are optional; when they are null, the previous recycler keeps
            // whatever adapter it had.
            if(deals.getPrevious() != null) {
                previousAdapter = new ProductRecyclerAdapter(deals.getPrevious(), getActivity(), false);
                previousRecycler.setAdapter(previousAdapter);
                previousAdapter.setOnProductClickListener(new PreviousDealsProductClickListener(this));
            }
            // time_left is in seconds and CountDownTimer takes milliseconds: a time_left of 90
            // gives 90,000 ms with a tick every 1000 ms, so onTick fires about 90 times before
            // onFinish.
            countdown = new Countdown(deals.getTime_left() * 1000L, 1000L);
            countdown.start();
        }
    }

    @Override
    public void showError(int messageRes) {
        showReloadHint();
    }

    class Countdown extends CountDownTimer{
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Reloads the deals when the period runs out, and the reply builds a fresh timer in
            // showDeals.
            showLoading();
        }

        @Override
        public void onTick(long l) {
            // l is the remaining time in milliseconds, passed to FormatUtils.formatDuration for
            // display.
            timeLeftText.setText(FormatUtils.formatDuration(l));
        }
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        presenter.loadDeals();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from reaching the views and the presenter after the
        // fragment is gone.
        if(countdown != null){
            countdown.cancel();
        }
    }
}
