/*
 * Two-list category browser: one list holds the root categories and the other the children, both
 * taken from one flat list that the presenter loads. initViews builds the adapters over the
 * activity's own lists and then calls showLoading, which starts the load. showCategories rebuilds
 * the roots in place and reselects the passed category by simulating a tap on its row. A failed
 * load shows a toast and then the reload hint.
 */
package com.cyveren.sainsmart.module.product;

import android.os.Bundle;
import android.widget.ListView;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.CategoryImageAdapter;
import com.cyveren.sainsmart.adapter.CategoryListAdapter;
import com.cyveren.sainsmart.data.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Root categories beside the children of the selected one. Opened from the drawer's category grid
 * with the chosen category in "select_category".
 */
public class CategoryListActivity extends BaseActivity implements CategoryContract.CategoryView {

    CategoryContract.CategoryPresenter presenter;
    /**
     * Every category, flat; the root and child lists are taken from it by parent id.
     */
    List<CategoryBean> categories = new ArrayList<>();
    List<CategoryBean> rootCategories = new ArrayList<>();
    List<CategoryBean> childCategories = new ArrayList<>();
    CategoryBean selectedCategory;
    CategoryImageAdapter rootAdapter;
    CategoryListAdapter childAdapter;
    ListView rootList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // initViews dereferences this category for the title and the adapter's id, so opening the
        // screen without the extra throws NullPointerException.
        selectedCategory = getIntent().getParcelableExtra("select_category");
    }

    @Override
    protected void initViews() {
        setToolbarTitle(selectedCategory.getName());
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new CategoryBackClickListener(this));

        // The adapters wrap rootCategories and childCategories themselves. Those lists must be
        // changed in place, not replaced, or the adapters keep showing the old objects.
        rootAdapter = new CategoryImageAdapter(context, rootCategories, selectedCategory.getCategory_id());
        rootList = findViewById(R.id.lv_root_categories);
        rootList.setAdapter(rootAdapter);
        // Each list gets its own CategoryItemClickListener bound to this activity.
        rootList.setOnItemClickListener(new CategoryItemClickListener(this));
        childAdapter = new CategoryListAdapter(context, childCategories);
        ListView childList = findViewById(R.id.lv_child_categories);
        childList.setAdapter(childAdapter);
        childList.setOnItemClickListener(new CategoryItemClickListener(this));

        // The presenter has to exist before showLoading, because the override below calls it at
        // once.
        presenter = new CategoryPresenterImpl(this);
        showLoading();
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        // Every call of showLoading starts a new load, including the one at the end of initViews.
        presenter.loadCategories();
    }

    /**
     * A root is a category whose parent is not in the list. The selected category is then opened
     * as if its row had been tapped.
     */
    @Override
    public void showCategories(List<CategoryBean> list) {
        showContent();
        categories.clear();
        categories.addAll(list);
        // Example: categories 1 (parent 0), 2 (parent 1) and 5 (parent 1) give ids [1, 2, 5]; 0 is
        // not among them, so only 1 becomes a root. A null parent id is also a root unless some
        // category id is null.
        List<String> ids = new ArrayList<>();
        for (CategoryBean category : categories) {
            ids.add(category.getCategory_id());
        }
        rootCategories.clear();
        for (CategoryBean category : categories) {
            if (!ids.contains(category.getParent_id())) {
                rootCategories.add(category);
            }
        }
        // The roots keep the order of the loaded list. notifyDataSetChanged is needed because
        // rootCategories was changed under the adapter.
        rootAdapter.notifyDataSetChanged();
        // performItemClick with a null view runs the list's item listener for row i, the same path
        // as a tap. The loop does not stop at the first match, so every root with the selected id
        // is clicked. A selected category that is not a root gets no click.
        for (int i = 0; i < rootCategories.size(); i++) {
            if (rootCategories.get(i).getCategory_id().equals(selectedCategory.getCategory_id())) {
                rootList.performItemClick(null, i, i);
            }
        }
    }

    @Override
    public void showError(int errorMessageRes) {
        getLoadingHelper().showToast(errorMessageRes);
        showReloadHint();
    }
}
