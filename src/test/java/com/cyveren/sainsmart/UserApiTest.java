/*
 * Exercises register, login, password reset, profile update and the address book through
 * SainsmartApiClient and AddressServiceImpl against a new shop server for each test. Most tests
 * call signIn first, which registers the fixed account and stores it as the current user so later
 * requests carry its token. The address helper builds the bean that CartApiTest also saves.
 */
package com.cyveren.sainsmart;

import static com.cyveren.sainsmart.ShopServerRule.EMAIL;
import static com.cyveren.sainsmart.ShopServerRule.PASSWORD;
import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyveren.sainsmart.api.AddressServiceImpl;
import com.cyveren.sainsmart.api.SainsmartApiClient;
import com.cyveren.sainsmart.model.UserApi;
import com.cyveren.sainsmart.data.AddressBean;
import com.cyveren.sainsmart.data.HttpResult;
import com.cyveren.sainsmart.data.UserBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Account and address book requests against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    private final UserApi users = new SainsmartApiClient();
    private final AddressServiceImpl addresses = new AddressServiceImpl();

    @Test
    public void registerGivesATokenAndAnEmailRegistersOnce() {
        UserBean user = signIn();
        assertNotNull(user.getToken());
        assertEquals("Lovelace", user.getLastName());
        assertEquals(user.getToken(), UserBean.getCurrentUser().getToken());
        // A second registration with the same email is refused with code 0x1004.
        assertEquals("0x1004", call(users.register(EMAIL, "other1", "A", "B")).getCode());
    }

    @Test
    public void loginChecksThePassword() {
        signIn();
        HttpResult<UserBean> ok = call(users.login(EMAIL, PASSWORD));
        assertTrue(ok.isResult());
        assertEquals("Ada", ok.getBean().getFirstName());
        assertNotNull(ok.getBean().getToken());
        HttpResult<UserBean> bad = call(users.login(EMAIL, "wrong1"));
        assertFalse(bad.isResult());
        // A wrong password gives result false with code 0x1001.
        assertEquals("0x1001", bad.getCode());
    }

    @Test
    public void forgotPasswordIsSentForAKnownEmail() {
        signIn();
        assertTrue(call(users.forgotPassword(EMAIL)).isResult());
    }

    @Test
    public void resetPasswordChecksTheCurrentOne() {
        signIn();
        HttpResult<String> wrong = call(users.resetPassword("nope12", "newpass", "newpass"));
        // A wrong current password maps to its own message resource and leaves the password
        // unchanged, so the next call with PASSWORD still succeeds.
        assertEquals(R.string.error_current_password, wrong.getErrorMessageRes());
        assertTrue(call(users.resetPassword(PASSWORD, "newpass", "newpass")).isResult());
        // Login then works with the new password.
        assertTrue(call(users.login(EMAIL, "newpass")).isResult());
    }

    @Test
    public void infoUpdateKeepsTheServersUserAsCurrent() {
        signIn();
        HttpResult<UserBean> result = call(users.updateUserInfo("Grace", "Hopper"));
        assertEquals("Grace", result.getBean().getFirstName());
        // Dropping the in-memory user makes getCurrentUser read it back from storage, which shows
        // the update stored the user the server returned.
        UserBean.setCurrentUser(null);
        assertEquals("Hopper", UserBean.getCurrentUser().getLastName());
        // The stored token is still accepted after the update.
        assertTrue(call(addresses.getAddresses()).isResult());
    }

    @Test
    public void aCallWithoutAValidTokenLogsOut() {
        // Stores a user whose token the server does not know; no signIn is done.
        CurrentApplication.getInstance().getSharedPreferences("sainsmart_config.conf", Activity.MODE_PRIVATE)
                .edit().putString("current_user", "{\"token\":\"expired\",\"firstname\":\"Ada\"}").commit();
        HttpResult<List<AddressBean>> result = call(addresses.getAddresses());
        // The server rejects the token with 0x0008, and reading the message resource also clears
        // the current user.
        assertEquals("0x0008", result.getCode());
        assertEquals(R.string.error_login, result.getErrorMessageRes());
        assertNull(UserBean.getCurrentUser());
    }

    @Test
    public void addressBookAddsUpdatesAndRemoves() {
        signIn();
        // Saving returns the stored bean with its new address_book_id.
        AddressBean home = call(addresses.saveAddress(address("Home Street 1", true))).getBean();
        AddressBean work = call(addresses.saveAddress(address("Work Road 2", false))).getBean();
        home.setCity("Boston");
        // Saving a bean that already has an id updates it, so the list stays at 2 entries.
        call(addresses.saveAddress(home));
        List<AddressBean> list = call(addresses.getAddresses()).getBean();
        assertEquals(2, list.size());
        // The first saved address stays first in the list.
        assertEquals("Boston", list.get(0).getCity());
        assertTrue(list.get(0).is_default_shipping());
        assertTrue(call(addresses.deleteAddress(work.getAddress_book_id())).isResult());
        assertEquals(1, call(addresses.getAddresses()).getBean().size());
        // Deleting an id that is already gone fails with the not-exist message.
        HttpResult<String> again = call(addresses.deleteAddress(work.getAddress_book_id()));
        assertEquals(R.string.error_address_not_exist, again.getErrorMessageRes());
    }

    /** An address as the edit screen fills it (free-text state: no zone id). */
    public static AddressBean address(String street, boolean isDefault) {
        AddressBean address = new AddressBean();
        address.setFirstname("Ada");
        address.setLastname("Lovelace");
        address.setCompany("");
        address.setTelephone("555-0100");
        address.setFax("");
        address.setAddress1(street);
        address.setAddress2("");
        address.setCity("Springfield");
        address.setPostcode("01101");
        address.setCountry_id("US");
        address.setCountry_name("United States");
        address.setZone_id("");
        address.setZone_name("Massachusetts");
        // One flag sets both default billing and default shipping, which checkout's preselection
        // relies on.
        address.setIs_default_billing(isDefault);
        address.setIs_default_shipping(isDefault);
        return address;
    }
}
