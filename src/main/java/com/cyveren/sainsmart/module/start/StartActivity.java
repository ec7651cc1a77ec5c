package com.cyveren.sainsmart.module.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.module.main.MainActivity;

public class StartActivity extends BaseActivity implements StartContract.StartView {
    private StartContract.StartPresenter presenter;
    private Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
    }

    /**
     * isFirstLaunch mirrors the stored first-login flag. Start data is loaded only when that flag
     * is set; otherwise the delayed switch to the main screen is scheduled at once.
     */
    protected void initViews() {
        this.presenter = new StartPresenterImpl(this, this);
        if (this.presenter.isFirstLaunch()) {
            this.presenter.loadStartData();
        } else {
            navigateToMain();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed while the start screen is shown
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the first-login flag so later launches skip the load. this.intent must be set before
     * posting, because StartDelayRunnable reads it 3000 ms later.
     */
    public void navigateToMain() {
        this.presenter.setFirstLaunch(false);
        this.intent = new Intent(this.context, MainActivity.class);
        this.handler.postDelayed(new StartDelayRunnable(this), 3000);
    }
}
