/*
 * Hosts every screen inside the toolbar layout activity_base and a set of state views, so a
 * subclass can switch between content, empty, failed and progress. onCreate creates the
 * LoadingHelper, and setContentView then uses it to wrap the layout. So a subclass must call
 * super.onCreate before setContentView. After wrapping, setContentView finds the toolbar and
 * view_content, runs initBeforeView, and runs initViews only if the activity is not finishing. A
 * tap on the failed view calls reload, which here only switches to the progress view.
 */
package com.cyveren.sainsmart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;

/**
 * Base of every screen. setContentView puts the screen's layout under the toolbar, inside the
 * state views (view_content, view_empty, view_failed, view_progress), then runs initBeforeView and
 * initViews. The screen itself calls showLoading when it starts a request.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    public Intent intent;
    protected Toolbar toolbar;
    /**
     * The view_content wrapper around the screen's layout.
     */
    protected XRefreshView contentRefreshView;
    protected View failedView;
    private LoadingHelper loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must exist before setContentView, which reads it at once; if setContentView is called
        // before super.onCreate, wrap throws a NullPointerException.
        loadingHelper = new LoadingHelper(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // activity_base is inflated with no parent and becomes the whole content view; the wrapped
        // layout is appended after the toolbar it holds.
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        // Height 0 with weight 1 lets the state views fill whatever height the toolbar leaves.
        root.addView(loadingHelper.wrap(getLayoutInflater(), root, layoutResID, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        }), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        // The cast holds for view_state's own view_content; a layout that brings its own
        // view_content must make it an XRefreshView, or this throws ClassCastException.
        contentRefreshView = (XRefreshView) loadingHelper.getState(R.id.view_content);
        failedView = loadingHelper.getState(R.id.view_failed);
        initBeforeView();
        // initBeforeView may call finish(), for example on missing extras, and then initViews is
        // skipped so it never runs on incomplete data.
        if (!isFinishing()) {
            initViews();
        }
    }

    /**
     * Reads what the screen needs (intent extras) before its views are set up.
     */
    protected void initBeforeView() {
    }

    protected abstract void initViews();

    public LoadingHelper getLoadingHelper() {
        return loadingHelper;
    }

    protected void showLoading() {
        loadingHelper.showState(R.id.view_progress);
    }

    protected void showContent() {
        loadingHelper.showState(R.id.view_content);
    }

    protected void showEmpty() {
        loadingHelper.showState(R.id.view_empty);
    }

    /**
     * Shows the failed view; a tap on it calls reload().
     */
    protected void showReloadHint() {
        loadingHelper.showState(R.id.view_failed);
    }

    protected void setEmptyContent(int textRes) {
        loadingHelper.setEmptyContent(textRes);
    }

    /**
     * Switches only to the progress view; starting the request again is left to the screen.
     */
    public void reload() {
        showLoading();
    }

    public void setToolbarTitle(int titleRes) {
        setToolbarTitle(getString(titleRes));
    }

    /**
     * Writes to the toolbar itself, so it also works before setSupportActionBar, and to the
     * activity's title, which the action bar takes over when the activity has started.
     */
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
        setTitle(title);
    }

    protected void setToolbar(Toolbar toolbar) {
        // Replaces the toolbar found in setContentView, so later setToolbarTitle calls write to
        // this one.
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
    }

    /**
     * The logo in place of the title, or the title alone. Either way the search box is hidden.
     */
    public void setToolbarLogoMode(boolean logoMode) {
        // With logoMode false both the logo and the search box are hidden, leaving only the title.
        findViewById(R.id.ll_search).setVisibility(View.GONE);
        findViewById(R.id.toolbar_logo).setVisibility(logoMode ? View.VISIBLE : View.GONE);
        if (logoMode) {
            setToolbarTitle("");
        }
    }

    /**
     * Shows the search box (search_content, bt_search) in the toolbar in place of the logo.
     */
    public void setSearchMode(boolean searchMode) {
        // Turning search mode off hides the box but does not bring the logo back;
        // setToolbarLogoMode(true) does that.
        findViewById(R.id.ll_search).setVisibility(searchMode ? View.VISIBLE : View.GONE);
        if (searchMode) {
            findViewById(R.id.toolbar_logo).setVisibility(View.GONE);
        }
    }
}
