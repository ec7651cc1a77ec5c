/*
 * Checks category reads, paged search, the home lists, product detail and the wishlist against the
 * per-test shop server from ShopServerRule. Each request goes through call, which waits on the
 * main looper for the first result. Only the wishlist test signs in; the catalogue reads run
 * without a user.
 */
package com.cyveren.sainsmart;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyveren.sainsmart.api.CategoryServiceImpl;
import com.cyveren.sainsmart.api.ProductServiceImpl;
import com.cyveren.sainsmart.model.ProductApi;
import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.DailyDealsBean;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductFilterBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Catalogue, search and wishlist requests against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductApiTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private final ProductApi products = new ProductServiceImpl();

    @Test
    public void categoriesAreFetchedAndStored() {
        CategoryServiceImpl categories = new CategoryServiceImpl();
        // Fetching the top categories also stores them in the local database, so the table's row
        // count matches the 10 returned.
        List<CategoryBean> top = call(categories.getTopCategories()).getBean();
        assertEquals(10, top.size());
        assertEquals(10, CategoryBean.count(CategoryBean.class));
        // The full list includes child categories; the entry at index 1 is a child of category 1.
        List<CategoryBean> all = call(categories.getCategories()).getBean();
        assertEquals("Boards", all.get(1).getName());
        assertEquals("1", all.get(1).getParent_id());
    }

    @Test
    public void searchPagesByTextAndByCategoryWithItsChildren() {
        ProductFilterBean text = new ProductFilterBean();
        text.setQuery("arduino");
        // At the default page size, the 14 matches for "arduino" give 10 on page 1 and the
        // remaining 4 on page 2, the last of which is the breadboard.
        assertEquals(10, call(products.filterProducts(text)).getBean().size());
        text.setPage(2);
        List<ProductBean> second = call(products.filterProducts(text)).getBean();
        assertEquals(4, second.size());
        assertEquals("Breadboard 830 Points", second.get(3).getProduct_name());

        ProductFilterBean category = new ProductFilterBean();
        // A category search also covers its child categories; 20 per page fits all 12 matches on
        // one page, and price:asc puts the cheapest first and a display price of 42 last.
        category.setCategoryId("1");
        category.setPageSize(20);
        category.setOrderBy("price:asc");
        List<ProductBean> arduino = call(products.filterProducts(category)).getBean();
        assertEquals(12, arduino.size());
        assertEquals("Arduino Sensor Shield V5", arduino.get(0).getProduct_name());
        assertEquals(42, arduino.get(11).getPrices().getDisplay_prices().get(0).getPrice(), 0);
    }

    @Test
    public void listsDealsAndHotWordsParse() {
        assertEquals("Jumper Wire Set", call(products.getBestsellers()).getBean().get(0).getProduct_name());
        assertEquals("Helping Hands with Magnifier", call(products.getNewProducts()).getBean().get(0).getProduct_name());
        // Page 1 with 10 per page holds all 5 special products.
        List<ProductBean> special = call(products.getSpecialProducts(1, 10, "")).getBean();
        assertEquals(5, special.size());
        assertEquals(17.9, special.get(0).getPrices().getFinal_price(), 0);
        DailyDealsBean deals = call(products.getDailyDeals()).getBean();
        // Time left is in seconds and must fall within one day of 86400 seconds.
        assertTrue(deals.getTime_left() > 0 && deals.getTime_left() <= 86400);
        assertEquals(3, deals.getDaily().size());
        assertEquals(2, deals.getPrevious().size());
        assertTrue(call(products.getSearchKeywords()).getBean().contains("arduino"));
        // Both the cached and the freshly fetched home data must parse to a bean.
        assertNotNull(call(products.getHomeDataCached()).getBean());
        assertNotNull(call(products.getHomeData()).getBean());
    }

    @Test
    public void productInfoCarriesOptionsAndRelatedProducts() {
        ProductBean kit = call(products.getProduct("201")).getBean();
        assertEquals(3, kit.getOptions().size());
        assertEquals("configurable_option", kit.getOptions().get(0).getType());
        assertTrue(kit.getOptions().get(0).is_require());
        // Value index 1 of the first option maps to the child products 2013 and 2014.
        assertEquals(Arrays.asList("2013", "2014"), kit.getOptions().get(0).getValues().get(1).getProducts());
        assertEquals(3, kit.getRelate_products().size());
        // The server is new and nobody is signed in, so nothing is on a wishlist.
        assertFalse(kit.is_wishlist());
    }

    @Test
    public void wishlistAddsListsAndRemoves() {
        // Wishlist calls need a token.
        signIn();
        ProductBean uno = call(products.getProduct("101")).getBean();
        ProductBean kit = call(products.getProduct("201")).getBean();
        assertTrue(call(products.addToWishlist(uno)).isResult());
        assertTrue(call(products.addToWishlist(kit)).isResult());
        assertEquals(2, call(products.getWishlist()).getBean().size());
        // Product detail reports wishlist membership once the product has been added.
        assertTrue(call(products.getProduct("101")).getBean().is_wishlist());
        call(products.removeFromWishlist(uno));
        List<ProductBean> left = call(products.getWishlist()).getBean();
        assertEquals("201", left.get(0).getProduct_id());
        // The overload taking a list removes every entry in it, leaving the wishlist empty.
        call(products.removeFromWishlist(left));
        assertTrue(call(products.getWishlist()).getBean().isEmpty());
    }
}
