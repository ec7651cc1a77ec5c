/*
 * Tests the account screen and the account-info flows against the server that ShopServerRule runs.
 * The first test checks the logged-out layout, then signs in and posts a UserChangeHolder on the
 * default EventBus so the already-built screen refreshes. The second walks through name change,
 * password change and sign out from one info screen, building each child screen from the intent
 * its tap produced. The third points the shop at a blank answer and checks that both forms report
 * a network error. tap and screen are helpers that the other screen tests import.
 */
package com.cyveren.sainsmart.module.user;

import static com.cyveren.sainsmart.ShopServerRule.EMAIL;
import static com.cyveren.sainsmart.ShopServerRule.PASSWORD;
import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.signIn;
import static com.cyveren.sainsmart.ShopServerRule.shopAnswering;
import static com.cyveren.sainsmart.module.user.UserFormsTest.failsWithNetworkError;
import static com.cyveren.sainsmart.module.user.UserFormsTest.toast;
import static com.cyveren.sainsmart.module.user.UserFormsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.api.SainsmartApiClient;
import com.cyveren.sainsmart.event.UserChangeHolder;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.module.order.OrderListActivity;
import com.cyveren.sainsmart.module.product.WishlistProductLvActivity;
import com.cyveren.sainsmart.module.user.address.AddressManagerActivity;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The account screen and the account info screen (name, password, log out). */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /** Taps the view and returns the screen it started, or null. */
    public static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        // Given the null that tap returns when nothing started, this throws, so call it only after
        // a tap that must open a screen.
        return intent.getComponent().getClassName();
    }

    @Test
    public void accountOffersLoginWhenLoggedOutAndTheLinksOnceLoggedIn() {
        UserAccountActivity account = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        assertEquals(View.VISIBLE, account.findViewById(R.id.login_info).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.ll_account_info).getVisibility());
        // Logged out, the orders link starts nothing and shows a login prompt toast instead.
        assertNull(tap(account, R.id.my_orders));
        assertEquals(account.getString(R.string.hint_please_login_first), toast());
        assertEquals(UserLoginActivity.class.getName(), screen(tap(account, R.id.sign_in)));
        assertEquals(UserRegisterActivity.class.getName(), screen(tap(account, R.id.sign_up)));

        signIn();
        // The screen is not rebuilt; posting this event is what switches it to the logged-in
        // layout, so the assertions below depend on it listening on the default bus.
        EventBus.getDefault().post(new UserChangeHolder(true));
        assertEquals(View.GONE, account.findViewById(R.id.login_info).getVisibility());
        // The shown name is the last name followed by the first name of the account that signIn
        // creates.
        assertEquals("Lovelace Ada", ((TextView) account.findViewById(R.id.username)).getText().toString());
        assertEquals(UserAccountInfoActivity.class.getName(), screen(tap(account, R.id.ll_account_info)));
        assertEquals(OrderListActivity.class.getName(), screen(tap(account, R.id.my_orders)));
        assertEquals(WishlistProductLvActivity.class.getName(), screen(tap(account, R.id.my_wishlist)));
        assertEquals(AddressManagerActivity.class.getName(), screen(tap(account, R.id.address_books)));
        assertEquals(UserProductReviewsActivity.class.getName(), screen(tap(account, R.id.my_product_reviews)));
    }

    @Test
    public void accountInfoChangesTheNameAndThePasswordThenLogsOut() {
        signIn();
        UserAccountInfoActivity info = Robolectric.buildActivity(UserAccountInfoActivity.class).setup().get();
        TextView name = info.findViewById(R.id.username);
        assertEquals("Lovelace Ada", name.getText().toString());

        // Building the child screen from the intent that tap returned passes along whatever extras
        // the info screen put on it.
        UserChangeInfoActivity change = Robolectric.buildActivity(UserChangeInfoActivity.class,
                tap(info, R.id.ll_username)).setup().get();
        type(change, R.id.et_first_name, "Augusta");
        change.findViewById(R.id.bt_save).performClick();
        assertEquals(change.getString(R.string.success_save_user_info), toast());
        assertTrue(change.isFinishing());
        // The info screen's name field updates without being rebuilt once the change screen saves,
        // with the new first name after the unchanged last name.
        assertEquals("Lovelace Augusta", name.getText().toString());

        UserResetPwdActivity reset = Robolectric.buildActivity(UserResetPwdActivity.class,
                tap(info, R.id.ll_change_password)).setup().get();
        // A wrong current password is refused with a toast and the screen stays open; then only
        // the current-password field is corrected, and the new password and confirmation are kept.
        type(reset, R.id.et_current_password, "wrong1");
        type(reset, R.id.et_new_password, "newpass");
        type(reset, R.id.et_confirmation, "newpass");
        reset.findViewById(R.id.bt_reset).performClick();
        assertEquals(reset.getString(R.string.error_current_password), toast());
        type(reset, R.id.et_current_password, PASSWORD);
        reset.findViewById(R.id.bt_reset).performClick();
        assertEquals(reset.getString(R.string.success_reset_password), toast());
        assertTrue(reset.isFinishing());
        // Logging in afresh through the API with the new password shows the server holds the
        // change, not just the screen.
        assertTrue(call(new SainsmartApiClient().login(EMAIL, "newpass")).isResult());

        info.findViewById(R.id.sign_out).performClick();
        assertTrue(info.isFinishing());
        // Signing out closes the info screen and clears the current user.
        assertNull(UserBean.getCurrentUser());
    }

    @Test
    public void nameAndPasswordChangesSaySoWhenTheShopAnswersNothing() throws IOException {
        signIn();
        // The returned server answers with an empty body, which the screens must report as the
        // network error; it is stopped after the last check.
        HttpServer blank = shopAnswering("");
        // Built without an intent, since only the failure path matters here.
        UserChangeInfoActivity change = Robolectric.buildActivity(UserChangeInfoActivity.class).setup().get();
        failsWithNetworkError(change, R.id.bt_save);

        // The password fields are filled so the form's own checks pass and the request reaches the
        // blank server.
        UserResetPwdActivity reset = Robolectric.buildActivity(UserResetPwdActivity.class).setup().get();
        type(reset, R.id.et_current_password, PASSWORD);
        type(reset, R.id.et_new_password, "newpass");
        type(reset, R.id.et_confirmation, "newpass");
        failsWithNetworkError(reset, R.id.bt_reset);
        blank.stop(0);
    }
}
