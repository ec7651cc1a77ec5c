/*
 * Wishlist screen showing saved products in a two-column grid, with an edit mode for selecting and
 * deleting them. initViews wires the toolbar, presenter, grid and listeners, then calls
 * showLoading, which both shows the loading state and asks the presenter for the wishlist.
 * Presenter callbacks replace the list, remove the selected products after a delete, or report
 * errors. The options menu depends on whether products is non-empty and on editMode, so every
 * change to either is followed by invalidateOptionsMenu.
 */
package com.cyveren.sainsmart.module.product;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.andview.refreshview.XRefreshView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.ProductRecyclerAdapter;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.widget.MyRecyclerView;
import com.cyveren.sainsmart.widget.XRefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

public class WishlistProductLvActivity extends BaseActivity implements WishlistContract.WishlistView{

    XRefreshView refreshView;
    MyRecyclerView recyclerView;
    ProductRecyclerAdapter adapter;
    GridLayoutManager layoutManager;
    List<ProductBean> products;
    WishlistContract.WishlistPresenter presenter;
    View bottomBar;

    /**
     * Set by the edit and done menu items; decides which menu onCreateOptionsMenu inflates.
     */
    boolean editMode=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist_product_lv);
    }

    @Override
    protected void initViews() {

        setToolbarTitle(R.string.prompt_favorites);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new WishlistBackClickListener(this));

        setEmptyContent(R.string.hint_wishlist_empty);

        // The presenter must exist before the showLoading call at the end of initViews, since that
        // call uses it.
        presenter=new WishlistPresenterImpl(this);

        refreshView = findViewById(R.id.xrefreshview);
        // Both pull gestures are off, so the list is loaded only through showLoading.
        refreshView.setPullRefreshEnable(false);
        refreshView.setPullLoadEnable(false);

        recyclerView = findViewById(R.id.recycler_view_test_rv);
        recyclerView.setHasFixedSize(true);

        products=new ArrayList<>();
        // The adapter starts with this empty list; showWishlist and onDeleteSuccess later give it
        // the products field again, keeping both on the same list.
        adapter = new ProductRecyclerAdapter(products,this,true);

        // Two columns, so products are laid out in pairs per row.
        layoutManager=new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);

        recyclerView.addPauseOnScrollListener(ImageLoader.getInstance(),false,true);
        refreshView.setPinnedTime(1000);
        refreshView.setMoveForHorizontal(true);
        refreshView.setCustomHeaderView(new XRefreshHeaderView(this));

        adapter.setOnProductClickListener(new WishlistItemClickListener(this));

        bottomBar = findViewById(R.id.ll_bottom);
        findViewById(R.id.delete).setOnClickListener(new WishlistDeleteClickListener(this));

        // Kept last because it starts the first wishlist load, which needs the presenter and
        // adapter set up above.
        showLoading();
    }


    @Override
    protected void showLoading() {
        super.showLoading();
        // The override adds the request to the base loading state, so each showLoading call starts
        // a new wishlist load.
        presenter.loadWishlist();
    }

    @Override
    public void showLoadError(int errorMessageRes) {
        // Load failures show the reload hint; the error resource is not displayed.
        showReloadHint();
    }

    @Override
    public void showWishlist(List<ProductBean> products) {
        // A null or empty result shows the empty hint set in initViews and leaves the products
        // field as it was.
        if(products==null||products.size()==0){
            showEmpty();
        }else {
            showContent();
            // The field now holds the presenter's list, so later deletions remove items from that
            // list.
            this.products=products;
            adapter.setProducts(this.products);
            adapter.notifyDataSetChanged();
        }
        // Rebuilds the menu so the edit item shows only when products is non-empty.
        invalidateOptionsMenu();
    }

    @Override
    public void onDeleteSuccess() {
        getLoadingHelper().dismiss();
        // Removes whatever is selected when the delete returns; removeAll matches items by
        // ProductBean equals.
        products.removeAll(adapter.getSelectedProducts());
        if(products.size()==0){
            showEmpty();
        }
        // The selection is reset only after removeAll, since removeAll reads it.
        adapter.setSelectedProducts(new ArrayList<ProductBean>());
        adapter.setProducts(products);
        adapter.notifyDataSetChanged();
        invalidateOptionsMenu();
    }

    @Override
    public void showDeleteError(int errorMessageRes) {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(errorMessageRes);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // With no products, loaded or not, no menu items are inflated.
        if(products!=null&&products.size()>0){

            if(editMode){
                getMenuInflater().inflate(R.menu.menu_wishlist_product_lv_done, menu);
            }else {
                getMenuInflater().inflate(R.menu.menu_wishlist_product_lv_edit, menu);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==R.id.action_edit){

            Animation animation= AnimationUtils.loadAnimation(context,R.anim.push_bottom_in);
            animation.setFillAfter(true);
            // Edit mode shows the delete bar, puts the adapter into selection mode and swaps the
            // menu to the done item.
            bottomBar.setVisibility(View.VISIBLE);
            bottomBar.startAnimation(animation);
            adapter.setSelectMode(true);
            editMode=true;
            invalidateOptionsMenu();
        }
        // The two checks are independent; an item id matches at most one of them, and any other
        // item falls through to the base class.
        if(item.getItemId()==R.id.action_done){

            Animation animation=AnimationUtils.loadAnimation(context,R.anim.push_bottom_out);
            animation.setFillAfter(true);
            bottomBar.startAnimation(animation);
            bottomBar.setVisibility(View.GONE);
            adapter.setSelectMode(false);
            editMode=false;
            invalidateOptionsMenu();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when nothing is selected; otherwise sends the selection to the presenter and
     * shows a loading message with empty text, which onDeleteSuccess or showDeleteError dismisses.
     */
    final void deleteSelected(){

        if(adapter.getSelectedProducts()!=null&&adapter.getSelectedProducts().size()>0){
            presenter.deleteProducts(adapter.getSelectedProducts());
            getLoadingHelper().showMessage("");
        }
    }
}
