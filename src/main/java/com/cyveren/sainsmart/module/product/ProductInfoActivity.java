/*
 * Product detail screen built around one ProductBean and a presenter that loads and updates it.
 * initViews wires the views and listeners, adds the payment, shipping and review fragments, and
 * ends with showLoading. showLoading asks the presenter for the product by id, showProduct then
 * fills every view from the returned bean, and showLoadError shows the reload hint. Cart and
 * wishlist actions go through the same presenter, which answers through the callbacks here, and
 * the options menu is rebuilt from the product's wishlist flag whenever that flag changes.
 */
package com.cyveren.sainsmart.module.product;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.adapter.ProductGridAdapter;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductOptionBean;
import com.cyveren.sainsmart.util.FormatUtils;
import com.cyveren.sainsmart.widget.DisableScrollGridView;
import com.cyveren.sainsmart.widget.ProductInfoHeaderView;

/**
 * A product's page: images, prices, options and quantity, add to cart, wishlist, share, the
 * description, reviews, the payment and shipping pages and related products. The product comes in
 * "product" and is loaded again by its id (an order passes only the id).
 */
public class ProductInfoActivity extends BaseActivity implements ProductContract.ProductView,
        SharePopupWindow.ShareListener {

    /**
     * Starts as the bean from the Intent and is replaced by each loaded bean. onCreateOptionsMenu
     * reads its wishlist flag too, so until the first load the menu reflects the Intent's bean.
     */
    ProductBean product;
    ProductContract.ProductPresenter presenter;
    /**
     * While this is null, addToCart goes to the options popup path instead of sending a request.
     */
    SelectProductOptionPopup optionPopupWindow;
    /**
     * Shows the banner position as current/total.
     */
    TextView pageIndicator;
    XRefreshView refreshView;
    ConvenientBanner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_info);
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        product = getIntent().getParcelableExtra("product");
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_product_details);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ProductInfoFinishClickListener(this));
        presenter = new ProductPresenterImpl(this);

        refreshView = findViewById(R.id.xrefreshview);
        // Only pull to refresh is used, and loading more at the bottom is turned off.
        refreshView.setPullLoadEnable(false);
        refreshView.setCustomHeaderView(new ProductInfoHeaderView(this));
        refreshView.setXRefreshViewListener(new ProductInfoRefreshListener(this));
        banner = findViewById(R.id.banner);
        banner.addOnPageChangeListener(new ProductInfoPageChangeListener(this));
        pageIndicator = findViewById(R.id.page_indicator);
        findViewById(R.id.ll_options).setOnClickListener(new ProductInfoPopupClickListener(this));
        findViewById(R.id.add_to_cart).setOnClickListener(new ProductInfoActionClickListener(this));
        findViewById(R.id.ll_description).setOnClickListener(new ProductInfoDescriptionClickListener(this));
        findViewById(R.id.ll_reviews).setOnClickListener(new ProductInfoReviewClickListener(this));
        ((DisableScrollGridView) findViewById(R.id.gv_related)).setOnItemClickListener(new RelatedProductClickListener(this));
        // The three fragments are added once here rather than in showProduct, so reloading the
        // product does not add them again.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_payment, ProductPaymentInfoFragment.newInstance())
                .add(R.id.fl_shipping, ProductShippingFragment.newInstance())
                .add(R.id.fl_review, ProductReviewListFragment.newInstance())
                .commit();
        // This must come after the presenter is created above, because showLoading calls it.
        showLoading();
    }

    @Override
    protected void showLoading() {
        super.showLoading();
        // A missing product extra throws NullPointerException here, because the id is read from
        // that bean.
        presenter.loadProduct(product.getProduct_id());
    }

    @Override
    public void showProduct(ProductBean bean) {
        // stopRefresh ends a pull to refresh if one started this load, and it is harmless on the
        // first load.
        refreshView.stopRefresh();
        showContent();
        product = bean;
        // The options popup is built for one product, so a reloaded product gets a new one.
        optionPopupWindow = null;
        // The indicator starts at the first page. For example, 4 images give 1/4, and an empty
        // list gives 0/0.
        banner.setPages(new ProductBannerHolderFactory(this), product.getImages());
        pageIndicator.setText((product.getImages().isEmpty() ? 0 : 1) + "/" + product.getImages().size());
        ((TextView) findViewById(R.id.product_name)).setText(product.getProduct_name());
        ((TextView) findViewById(R.id.product_price)).setText(FormatUtils.formatPrice("$", product.getPrices().getFinal_price()));
        TextView originalPrice = findViewById(R.id.product_original_price);
        // The struck-through original price is hidden when it compares equal to the final price,
        // so a product without a discount shows a single price.
        originalPrice.setVisibility(product.getPrices().getPrice() == product.getPrices().getFinal_price() ? View.GONE : View.VISIBLE);
        originalPrice.setText(FormatUtils.formatPrice("$", product.getPrices().getPrice()));
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.product_description)).setText(product.getThumb_description());
        // The options row shows only when the product has at least one option; null and empty both
        // hide it.
        findViewById(R.id.ll_options).setVisibility(product.getOptions() == null || product.getOptions().isEmpty() ? View.GONE : View.VISIBLE);
        ((DisableScrollGridView) findViewById(R.id.gv_related)).setAdapter(new ProductGridAdapter(this, product.getRelate_products()));
        // This makes onCreateOptionsMenu run again, so the wishlist title follows the loaded
        // product.
        invalidateOptionsMenu();
    }

    @Override
    public void showLoadError(int errorMessageRes) {
        refreshView.stopRefresh();
        getLoadingHelper().showToast(errorMessageRes);
        // The toast carries the presenter's message resource, and the reload hint then offers a
        // retry.
        showReloadHint();
    }

    /**
     * Adds the product to the cart with the quantity of the options popup, once every required
     * option is chosen; otherwise the popup opens for the missing choice.
     */
    void addToCart() {
        // With no popup yet, checkOptions is skipped and the popup opens without the missing
        // option toast. With a popup, a missing required option shows the toast and then the popup
        // opens again.
        if (optionPopupWindow == null || !checkOptions()) {
            // This is the listener set on the options row, invoked directly with a null view as if
            // that row were tapped.
            new ProductInfoPopupClickListener(this).onClick(null);
            return;
        }
        // The progress shown here is dismissed in onCartSuccess or showCartError.
        getLoadingHelper().showProgress("");
        presenter.addToCart(product, optionPopupWindow.getQuantity());
    }

    /**
     * Refuses a required option left unchosen; true when every required option has a value.
     */
    boolean checkOptions() {
        if (product.getOptions() != null) {
            for (ProductOptionBean option : product.getOptions()) {
                // An empty or null getSelectVauleId means no value was chosen. Example: options A
                // (required, chosen) and B (required, none) return false at B after one toast.
                if (option.is_require() && TextUtils.isEmpty(option.getSelectVauleId())) {
                    getLoadingHelper().showToast(R.string.hint_select_option);
                    return false;
                }
            }
        }
        // No options at all, or only optional ones, count as complete.
        return true;
    }

    @Override
    public void onCartSuccess() {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(R.string.success_add_to_cart);
    }

    @Override
    public void showCartError(int errorMessageRes) {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(errorMessageRes);
    }

    @Override
    public void setFavorite(boolean isFavorite) {
        // The flag is set from the presenter's answer, and the menu is rebuilt so its title
        // switches between add and remove.
        product.setIs_wishlist(isFavorite);
        invalidateOptionsMenu();
    }

    @Override
    public void onFavoriteSuccess() {
        // This callback leaves the flag alone, because setFavorite is what changes it.
        getLoadingHelper().showToast(R.string.success_add_to_wishlist);
    }

    @Override
    public void showFavoriteError(int errorMessageRes) {
        getLoadingHelper().showToast(errorMessageRes);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_info, menu);
        // The title is fixed when the menu is built, which is why every change of the flag is
        // followed by invalidateOptionsMenu.
        menu.findItem(R.id.action_favorite).setTitle(product.is_wishlist()
                ? R.string.prompt_remove_from_wishlist : R.string.prompt_add_to_wishlist);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favorite) {
            // The current flag picks the call. It changes only when the presenter answers through
            // setFavorite, so a second tap before that sends the same request again.
            if (product.is_wishlist()) {
                presenter.removeFromWishlist(product);
            } else {
                presenter.addToWishlist(product);
            }
        }
        if (item.getItemId() == R.id.action_share) {
            // A new popup is made on every tap, and the chosen target comes back to this activity
            // through onShare.
            SharePopupWindow sharePopupWindow = new SharePopupWindow(this);
            sharePopupWindow.setShareListener(this);
            sharePopupWindow.showAtBottom(findViewById(R.id.main));
        }
        // Both actions fall through, so the return value always comes from the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares the product's name and link through the apps that take text.
     */
    @Override
    public void onShare(String type) {
        // Stored in the inherited intent field, replacing the last Intent kept there.
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, product.getProduct_name());
        // The text is the name, a space, then the product URL; for example, a product named Kit
        // with URL u gives Kit u.
        intent.putExtra(Intent.EXTRA_TEXT, product.getProduct_name() + " " + product.getProduct_url());
        // The chooser lists the apps that accept text/plain, and type only fills the chooser title
        // through prompt_share_to.
        startActivity(Intent.createChooser(intent, getString(R.string.prompt_share_to, type)));
    }
}
