/*
 * Drives the category browser and the product list against the ShopServerRule server. The category
 * screen starts from a category passed as id and name. It shows the root categories beside the
 * children of the selected one, and it starts ProductListActivity with a title extra. The product
 * list reloads its first page on each sort header click and loads further pages when scrolled. One
 * test binds CategoryImageAdapter directly, without an activity.
 */
package com.cyveren.sainsmart.module.product;

import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.cyveren.sainsmart.CurrentApplication;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.adapter.CategoryImageAdapter;
import com.cyveren.sainsmart.data.CategoryBean;
import com.cyveren.sainsmart.data.ProductBean;
import com.cyveren.sainsmart.data.ProductFilterBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The category list and the product list. */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    @Test
    public void aRootShowsItsChildrenAndAChildOpensItsProductList() {
        CategoryBean fromDrawer = new CategoryBean();
        // Only id and name are set, as a drawer would pass them, so the screen loads the roots and
        // this category's children itself.
        fromDrawer.setCategory_id("2");
        fromDrawer.setName("Raspberry Pi");
        CategoryListActivity screen = Robolectric.buildActivity(CategoryListActivity.class,
                new Intent(CurrentApplication.getInstance(), CategoryListActivity.class)
                        .putExtra("select_category", fromDrawer)).setup().visible().get();
        ListView roots = screen.findViewById(R.id.lv_root_categories);
        ListView children = screen.findViewById(R.id.lv_child_categories);
        idleUntil(() -> children.getCount() == 2);
        assertEquals(4, roots.getCount());
        assertEquals("Kits", ((CategoryBean) children.getItemAtPosition(0)).getName());

        // Clicking root 0 selects Arduino. The title switches, and the child list now shows
        // Arduino's children, of which child 1 is Shields.
        roots.performItemClick(roots.getChildAt(0), 0, 0);
        assertEquals("Arduino", screen.getTitle().toString());
        children.performItemClick(children.getChildAt(1), 1, 1);
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals("Shields", list.getStringExtra("title"));
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class, list).setup().visible().get();
        // The title extra becomes the list's title. Shields has six products, fewer than one page
        // of 10.
        idleUntil(() -> products.products.size() == 6);
        assertEquals("Shields", products.getTitle().toString());

        // Root 3, Tools, opens a product list straight away instead of showing children, with a
        // filter that holds its category id 4.
        roots.performItemClick(roots.getChildAt(3), 3, 3);
        Intent leaf = shadowOf(screen).getNextStartedActivity();
        assertEquals("Tools", leaf.getStringExtra("title"));
        assertEquals("4", ((ProductFilterBean) leaf.getParcelableExtra("filter")).getCategoryId());
    }

    /** The root adapter made without a selected id binds its rows, none highlighted. */
    @Test
    public void theRootAdapterWithoutASelectionBindsItsRows() {
        CategoryBean root = new CategoryBean();
        root.setCategory_id("1");
        root.setName("Arduino");
        CurrentApplication app = CurrentApplication.getInstance();
        // The false flag builds the adapter with no selected id, so row 0 gets the plain left
        // background rather than a highlight.
        View row = new CategoryImageAdapter(app, Collections.singletonList(root), false).getView(0, null, new ListView(app));
        assertEquals(app.getResources().getColor(R.color.main_left_bg), ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void eachSortTogglesItsOrderAndTheListLoadsMore() {
        ProductFilterBean arduino = new ProductFilterBean();
        arduino.setCategoryId("1");
        // With only a category id in the filter, the first page of 10 of that category's products
        // loads.
        ProductListActivity screen = Robolectric.buildActivity(ProductListActivity.class,
                new Intent(CurrentApplication.getInstance(), ProductListActivity.class).putExtra("filter", arduino)).setup().visible().get();
        idleUntil(() -> screen.products.size() == 10);
        // Each header sorts ascending first and toggles on a repeat click. Switching headers
        // starts again at ascending, as the final price click shows after price had last been
        // descending.
        sortBy(screen, screen.orderByPriceView, "price:asc", "Arduino Sensor Shield V5");
        sortBy(screen, screen.orderByPriceView, "price:desc", "Arduino Due Board");
        sortBy(screen, screen.orderByNameView, "name:asc", "Arduino Due Board");
        sortBy(screen, screen.orderByNameView, "name:desc", "Arduino Uno R3 Board");
        sortBy(screen, screen.orderByRelevanceView, "relevance:asc", "Arduino Uno R3 Board");
        sortBy(screen, screen.orderByRelevanceView, "relevance:desc", "Arduino Uno R3 Board");
        sortBy(screen, screen.orderByPriceView, "price:asc", "Arduino Sensor Shield V5");

        // Scrolling past the end requests page 2, which adds the remaining two products for 12 in
        // all, still under price ascending.
        screen.recyclerView.scrollBy(0, 10000);
        idleUntil(() -> screen.products.size() == 12);
        assertEquals("Arduino Due Board", screen.products.get(11).getProduct_name());
        assertEquals(2, screen.filter.getPage());

        // Position 11, the last product loaded, opens its details with id 106.
        screen.recyclerView.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.card_view).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals("106", ((ProductBean) details.getParcelableExtra("product")).getProduct_id());
    }

    /**
     * Checks the order string right after the click, because the filter is set before any load. It
     * then waits for the reloaded first page and checks its first name.
     */
    private static void sortBy(ProductListActivity screen, View header, String order, String first) {
        header.performClick();
        assertEquals(order, screen.filter.getOrderBy());
        idleUntil(() -> screen.products.size() == 10);
        assertEquals(first, screen.products.get(0).getProduct_name());
    }
}
