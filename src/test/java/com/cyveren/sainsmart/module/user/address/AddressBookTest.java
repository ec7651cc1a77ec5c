/*
 * Tests the address book screens against the shop server that ShopServerRule runs and a local
 * country database filled by loadCountries. Screens are built with start, and child screens from
 * the intents their taps recorded. Because built activities do not hand results to each other,
 * answer passes each child's result code and intent back to the parent. The tests cover adding
 * with the country and region pickers, then editing, picking an address for checkout, deleting by
 * swipe, failure states, destroying the book mid-request, the form's field order, and the picker's
 * letter index and sort.
 */
package com.cyveren.sainsmart.module.user.address;

import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static com.cyveren.sainsmart.ShopServerRule.signIn;
import static com.cyveren.sainsmart.module.user.UserAccountTest.tap;
import static com.cyveren.sainsmart.ShopServerRule.shopAnswering;
import static com.cyveren.sainsmart.module.user.UserFormsTest.failsWithNetworkError;
import static com.cyveren.sainsmart.module.user.UserFormsTest.toast;
import static com.cyveren.sainsmart.module.user.UserFormsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.UserApiTest;
import com.cyveren.sainsmart.api.AddressServiceImpl;
import com.cyveren.sainsmart.api.ShopRepositoryImpl;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.CountryBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.RegionBean;
import com.cyveren.sainsmart.util.RegionComparator;
import com.cyveren.sainsmart.widget.SideBar;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

/** The address book: add and edit with the country and region pickers, pick for checkout, delete by swipe. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /**
     * Used for direct API calls that set up or check the server's state alongside the screens.
     */
    private final AddressServiceImpl addresses = new AddressServiceImpl();

    /** Fills the local database from init.txt, as the start screen does on first launch. */
    private static void loadCountries() {
        new ShopRepositoryImpl().initData().subscribe(new Subscriber<HttpResult<String>>() {
            @Override
            public void onNext(HttpResult<String> result) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed load is rethrown as an AssertionError so it is reported as a test
                // failure.
                throw new AssertionError(e);
            }
        });
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // visible() attaches the window so lists lay out rows that can be read or touched; a null
        // intent starts the screen without extras.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Hands what picker answered back to the screen that started it with intent. */
    private static void answer(Activity screen, Intent intent, Activity picker) {
        // Without this the parent never sees the pick, since the child's setResult stays on the
        // child's shadow.
        shadowOf(screen).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static ListView list(Activity screen) {
        // Every screen in these tests uses the same id for its list.
        return screen.findViewById(R.id.listview);
    }

    /** Slides the row left until its menu shows, then taps the menu's delete. */
    private static void swipeDelete(ListView list, int position) {
        ViewGroup row = (ViewGroup) list.getChildAt(position);
        // The touch starts at the row's vertical middle, 5 pixels in from the list's right edge.
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 5;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The four events are at times 0, 20, 40 and 60 ms, with x moving 0, 100, 200 and 200
            // pixels left of the start, because Math.min caps i at 2 for the up.
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, actions[i], x - Math.min(i, 2) * 100, y, 0));
        }
        // Idling lets the slide settle before the menu's position is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is the row's second child, and the delete button is the menu's first child.
        View delete = ((ViewGroup) row.getChildAt(1)).getChildAt(0);
        // The button's left edge, offset by the menu's own left, must lie inside the row's width,
        // meaning the menu has slid into view.
        assertTrue(delete.isShown() && delete.getLeft() + row.getChildAt(1).getLeft() < row.getWidth());
        delete.performClick();
    }

    @Test
    public void addWithThePickersThenEdit() {
        signIn();
        loadCountries();
        AddressManagerActivity book = start(AddressManagerActivity.class, null);
        // A new user has no addresses, so the empty view appears once loading ends.
        idleUntil(() -> book.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);

        Intent add = tap(book, R.id.add_address);
        AddressEditActivity editor = start(AddressEditActivity.class, add);
        assertEquals(editor.getString(R.string.prompt_add_address), editor.getTitle().toString());
        // The form fills its country list after it starts, so picking waits for it.
        idleUntil(() -> editor.countries != null);
        type(editor, R.id.et_telephone, "555-0100");
        type(editor, R.id.et_street_address_1, "1 Main St");
        type(editor, R.id.et_city, "Austin");
        type(editor, R.id.et_postal, "73301");

        Intent pickCountry = tap(editor, R.id.select_country);
        SelectCountryActivity countries = start(SelectCountryActivity.class, pickCountry);
        SideBar index = countries.findViewById(R.id.sidrbar);
        float u = index.getHeight() * 20.5f / 27; // U, the 21st of A..Z and #
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, u, 0));
        // The click goes to whatever position the index touch selected, which must be the country
        // checked two lines down.
        list(countries).performItemClick(null, list(countries).getSelectedItemPosition(), 0);
        answer(editor, pickCountry, countries);
        assertEquals("United States", text(editor, R.id.tv_country));

        Intent pickRegion = tap(editor, R.id.select_region);
        SelectRegionActivity regions = start(SelectRegionActivity.class, pickRegion);
        // The filter ignores case here, leaving only one region.
        type(regions, R.id.filter_edit, "TEX");
        assertEquals(1, list(regions).getAdapter().getCount());
        list(regions).performItemClick(null, 0, 0);
        answer(editor, pickRegion, regions);
        assertEquals("Texas", text(editor, R.id.tv_region));

        editor.findViewById(R.id.save).performClick();
        idleUntil(editor::isFinishing);
        // Handing the editor's result back is what makes the book show the new row.
        answer(book, add, editor);
        assertEquals(1, list(book).getAdapter().getCount());
        AddressBean saved = call(addresses.getAddresses()).getBean().get(0);
        // The saved address stores the country's id and the region's name.
        assertEquals("US", saved.getCountry_id());
        assertEquals("Texas", saved.getZone_name());

        list(book).performItemClick(null, 0, 0);
        // In the plain book, clicking a row starts the editor for that address.
        Intent edit = shadowOf(book).getNextStartedActivity();
        AddressEditActivity editor2 = start(AddressEditActivity.class, edit);
        assertEquals(editor.getString(R.string.prompt_edit_address), editor2.getTitle().toString());
        idleUntil(() -> editor2.countries != null);
        type(editor2, R.id.et_city, "Dallas");
        editor2.findViewById(R.id.save).performClick();
        idleUntil(editor2::isFinishing);
        answer(book, edit, editor2);
        assertEquals(1, list(book).getAdapter().getCount());
        // Still one row after the edit, so the edit replaced the address instead of adding one.
        assertEquals("Dallas", ((AddressBean) list(book).getAdapter().getItem(0)).getCity());
        assertEquals("Dallas", call(addresses.getAddresses()).getBean().get(0).getCity());
    }

    @Test
    public void pickOneForCheckoutAndDeleteBySwipe() {
        signIn();
        // Two addresses are created straight through the API, and their ids are kept for the
        // checks below.
        String first = call(addresses.saveAddress(UserApiTest.address("1 Paris Road", false))).getBean().getAddress_book_id();
        String second = call(addresses.saveAddress(UserApiTest.address("2 Lyon Road", false))).getBean().getAddress_book_id();

        // With is_select set, the book acts as a picker: a click returns the address as the result
        // instead of opening the editor.
        Intent select = new Intent().putExtra("is_select", true);
        AddressManagerActivity picker = start(AddressManagerActivity.class, select);
        idleUntil(() -> list(picker).getAdapter().getCount() == 2);
        // Position 1 is the second address saved.
        list(picker).performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AddressBean picked = shadowOf(picker).getResultIntent().getParcelableExtra("address");
        assertEquals(second, picked.getAddress_book_id());

        AddressManagerActivity book = start(AddressManagerActivity.class, null);
        idleUntil(() -> list(book).getChildCount() == 2);
        call(addresses.deleteAddress(first)); // gone on the server already: the delete fails
        swipeDelete(list(book), 0);
        assertEquals(book.getString(R.string.error_address_not_exist), toast());
        // After the failed delete, the dialog is closed and the list stays shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, book.findViewById(R.id.view_content).getVisibility());

        // Row 1 is the second address, still on the server, so this delete succeeds.
        swipeDelete(list(book), 1);
        assertEquals(book.getString(R.string.success_delete_address), toast());
        assertEquals(1, list(book).getAdapter().getCount());
        // The first address stays in the local list although the server now has none, since both
        // are gone there.
        assertEquals(first, ((AddressBean) list(book).getAdapter().getItem(0)).getAddress_book_id());
        assertEquals(0, call(addresses.getAddresses()).getBean().size());
    }

    @Test
    public void theBookAndTheFormSaySoWhenTheShopAnswersNothing() throws IOException {
        signIn();
        loadCountries();
        AddressBean french = UserApiTest.address("1 Paris Road", false);
        // The form opens with a country already set, so saving must fail on the blank answer and
        // not on a field check.
        french.setCountry_id("FR");
        HttpServer blank = shopAnswering("");
        AddressManagerActivity book = start(AddressManagerActivity.class, null);
        // The list request fails, so the failed view is shown.
        idleUntil(() -> book.findViewById(R.id.view_failed).getVisibility() == View.VISIBLE);

        AddressEditActivity editor = start(AddressEditActivity.class, new Intent().putExtra("address", french));
        idleUntil(() -> editor.countries != null);
        failsWithNetworkError(editor, R.id.save);
        blank.stop(0);
    }

    @Test
    public void leavingTheBookWhileItLoadsDropsTheAnswer() {
        signIn();
        ActivityController<AddressManagerActivity> book;
        synchronized (shop.server()) { // holds the shop's answer back
            book = Robolectric.buildActivity(AddressManagerActivity.class).setup();
            // The book is destroyed while the lock is still held, so it is gone before any answer
            // can reach it.
            book.destroy();
        }
        call(addresses.getAddresses()); // answered after the book's request
        // The progress view is still shown, so the answer that came after the destroy was not
        // applied.
        assertEquals(View.VISIBLE, book.get().findViewById(R.id.view_progress).getVisibility());
    }

    @Test
    public void theFormAsksForEachFieldInTurn() {
        signIn();
        loadCountries();
        AddressEditActivity editor = start(AddressEditActivity.class, null);
        // The form prefills the first name from the signed-in user.
        assertEquals("Ada", text(editor, R.id.et_first_name));
        idleUntil(() -> editor.countries != null);
        // A single space counts as missing, the same as empty.
        type(editor, R.id.et_first_name, " ");
        type(editor, R.id.et_last_name, "");
        int[][] steps = {{R.id.et_first_name, R.string.error_missing_first_name},
                {R.id.et_last_name, R.string.error_missing_last_name}, {R.id.et_telephone, R.string.error_missing_telephone},
                {R.id.et_street_address_1, R.string.error_missing_address}, {R.id.et_city, R.string.error_missing_city}};
        // Each click reports only the first missing field in this order, and filling it with "x"
        // moves the next click on to the following field.
        for (int[] step : steps) {
            editor.findViewById(R.id.save).performClick();
            assertEquals(editor.getString(step[1]), toast());
            type(editor, step[0], "x");
        }
        editor.findViewById(R.id.save).performClick();
        // With every text field set, the country is the next thing asked for.
        assertEquals(editor.getString(R.string.error_missing_country), toast());

        for (CountryBean country : editor.countries) {
            if (country.getName().equals("Germany") || country.getName().equals("France")) {
                // The pick is fed straight back as a result carrying the country extra, without
                // building the picker screen.
                shadowOf(editor).receiveResult(tap(editor, R.id.select_country), Activity.RESULT_OK,
                        new Intent().putExtra("country", country));
                // Germany shows the region picker and hides the free-text state field, and France
                // does the reverse; each save then asks for the matching field.
                boolean regions = country.getName().equals("Germany");
                assertEquals(regions, editor.findViewById(R.id.select_region).getVisibility() == View.VISIBLE);
                assertEquals(!regions, editor.findViewById(R.id.ll_state).getVisibility() == View.VISIBLE);
                editor.findViewById(R.id.save).performClick();
                assertEquals(editor.getString(regions ? R.string.error_missing_region : R.string.error_missing_state), toast());
            }
        }
        // The state is filled, and the postcode becomes the next missing field; this relies on the
        // last country fed back being one that uses the state field.
        type(editor, R.id.et_state, "Paris");
        editor.findViewById(R.id.save).performClick();
        assertEquals(editor.getString(R.string.error_missing_postcode), toast());
    }

    @Test
    public void pickersIndexByTheSpellingsFirstLetterWithHashLastAndSearchIt() {
        ArrayList<CountryBean> given = new ArrayList<>();
        // A name starting with a non-ASCII letter and one starting with a digit test how sort
        // letters are made.
        for (String name : new String[]{"Zambia", "123 Land", "Åland Islands", "Canada"}) {
            CountryBean country = new CountryBean();
            country.setName(name);
            given.add(country);
        }
        SelectCountryActivity picker = start(SelectCountryActivity.class, new Intent().putParcelableArrayListExtra("countries", given));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list(picker).getAdapter().getCount(); i++) {
            CountryBean country = (CountryBean) list(picker).getAdapter().getItem(i);
            shown.add(country.getSortLetters() + " " + country.getName());
        }
        // The Å name is indexed under A, the name starting with a digit goes under #, and # sorts
        // after every letter.
        assertEquals(Arrays.asList("A Åland Islands", "C Canada", "Z Zambia", "# 123 Land"), shown);
        // "ALA" finds the Å name, so the filter treats Å as A here.
        type(picker, R.id.filter_edit, "ALA");
        assertEquals(1, list(picker).getAdapter().getCount());
        assertEquals("Åland Islands", ((CountryBean) list(picker).getAdapter().getItem(0)).getName());

        List<RegionBean> regions = new ArrayList<>();
        for (String letter : new String[]{"#", "T", "A", "#", "B"}) {
            RegionBean region = new RegionBean();
            region.setSortLetters(letter);
            regions.add(region);
        }
        // RegionComparator puts letters in alphabetical order and every # after them, so #, T, A,
        // #, B becomes ABT##.
        Collections.sort(regions, new RegionComparator());
        StringBuilder order = new StringBuilder();
        for (RegionBean region : regions) {
            order.append(region.getSortLetters());
        }
        assertEquals("ABT##", order.toString());
    }
}
