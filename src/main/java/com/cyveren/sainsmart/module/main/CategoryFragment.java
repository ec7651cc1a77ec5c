/*
 * Shows a list of categories, with four sibling views of which one is visible at a time: progress,
 * list, failed or empty. A presenter does the loading and answers through showCategories or
 * showError, and showLoading both starts that request and switches to the progress view. The
 * adapter and this fragment share one list instance, which is refilled in place on each result.
 */
package com.cyveren.sainsmart.module.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.cyveren.sainsmart.BaseFragment;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.CategoryListAdapter;
import com.cyveren.sainsmart.data.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment implements CategoryContract.CategoryView{
    private CategoryContract.Presenter presenter;
    private CategoryListAdapter adapter;

    ListView listView;
    View emptyView;
    View progressView;
    View failedView;

    List<CategoryBean> categories;

    public static CategoryFragment newInstance(){
        return new CategoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is given this view so it can call back into showCategories or showError.
        presenter = new CategoryPresenter(this);
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.listview);
        emptyView = findViewById(R.id.view_empty);
        progressView = findViewById(R.id.view_progress);
        failedView = findViewById(R.id.view_failed);

        // The adapter keeps this list instance, so results must be copied into it rather than
        // assigned over the field.
        categories = new ArrayList<>();
        adapter = new CategoryListAdapter(getActivity(), categories);
        listView.setOnItemClickListener(new CategoryItemClickListener(this));
        listView.setAdapter(adapter);
        showLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void showCategories(List<CategoryBean> categoryList) {
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        // Clearing and refilling the shared list, then notifying, is what makes the adapter show
        // the new rows; an empty categoryList leaves the list visible with no rows, since
        // emptyView stays hidden here.
        categories.clear();
        categories.addAll(categoryList);
        adapter.notifyDataSetChanged();
        progressView.invalidate();
        listView.invalidate();
    }

    @Override
    public void showError(int messageRes) {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        failedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The request is started first, then the views switch to the progress state.
        presenter.loadCategories();
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        failedView.setVisibility(View.GONE);
    }
}
