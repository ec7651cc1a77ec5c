/*
 * Wraps a fragment's layout in the state views through a LoadingHelper and then runs initViews on
 * the new views. The helper is created once per fragment instance and kept when the view is
 * created again, so only its state views are replaced. rootView is kept so that this class's
 * findViewById can reach views. As a result it works only after onCreateView has run.
 */
package com.cyveren.sainsmart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the fragments: inflates getLayoutId() inside the state views (view_content, view_empty,
 * view_failed, view_progress) and runs initViews on the new views. The fragment itself calls
 * showLoading when it starts a request.
 */
public abstract class BaseFragment extends Fragment {

    public Intent intent;
    private LoadingHelper loadingHelper;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept when the view is rebuilt, for example after returning from the back stack; wrap
        // then replaces its state views.
        if (loadingHelper == null) {
            loadingHelper = new LoadingHelper(getActivity());
        }
        rootView = loadingHelper.wrap(inflater, container, getLayoutId(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        // Runs before the view is returned, while getView() is still null, so initViews must use
        // this class's findViewById.
        initViews();
        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Throws NullPointerException if called before onCreateView has set rootView.
     */
    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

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

    public void reload() {
        showLoading();
    }
}
