/*
 * Tests log in, register and forgot password through their screens, plus the field checks that run
 * before any request. The static helpers type, toast and failsWithNetworkError are shared with the
 * other screen tests. type writes into an EditText, and toast idles until a toast appears, then
 * clears the record. failsWithNetworkError clicks a button and checks the error toast, the closed
 * dialog and that the screen stayed open. Tests that need a refused login or a taken email first
 * call signIn so the account exists, and log out where the screen must start logged out.
 */
package com.cyveren.sainsmart.module.user;

import static com.cyveren.sainsmart.ShopServerRule.EMAIL;
import static com.cyveren.sainsmart.ShopServerRule.PASSWORD;
import static com.cyveren.sainsmart.ShopServerRule.call;
import static com.cyveren.sainsmart.ShopServerRule.idleUntil;
import static com.cyveren.sainsmart.ShopServerRule.shopAnswering;
import static com.cyveren.sainsmart.ShopServerRule.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.api.AddressServiceImpl;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.util.FormatUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Log in, register and forgot password through their screens against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserFormsTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /**
     * The id must name an EditText on that screen, or the cast throws ClassCastException and ends
     * the test.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Idles until a toast is shown and returns its text; the next call waits for a new one. */
    public static String toast() {
        // Waits instead of reading at once because the toast may only follow an asynchronous
        // request.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // Clearing after each read means two identical messages in a row still count as two, which
        // the retry steps in these tests rely on.
        ShadowToast.reset();
        return text;
    }

    /** Clicks the button and checks that the failed request is told and its progress ends. */
    public static void failsWithNetworkError(Activity screen, int button) {
        screen.findViewById(button).performClick();
        assertEquals(screen.getString(R.string.error_network), toast());
        // The request must have opened a dialog, and that dialog has to be closed again after the
        // failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The screen has to stay open so the user can retry.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void eachFormSaysSoWhenTheShopAnswersNothing() throws IOException {
        // An empty answer makes each of the three requests fail the same way; the server is
        // stopped after the last one.
        HttpServer blank = shopAnswering("");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_username, EMAIL);
        type(login, R.id.et_password, PASSWORD);
        // Both fields are filled first so the field checks pass and the click really sends a
        // request.
        failsWithNetworkError(login, R.id.bt_login);

        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(register, R.id.et_username, EMAIL);
        type(register, R.id.et_password, PASSWORD);
        type(register, R.id.et_first_name, "Ada");
        type(register, R.id.et_last_name, "Lovelace");
        failsWithNetworkError(register, R.id.bt_register);

        UserForgotPwdActivity forgot = Robolectric.buildActivity(UserForgotPwdActivity.class).setup().get();
        type(forgot, R.id.et_username, EMAIL);
        failsWithNetworkError(forgot, R.id.bt_send);
        blank.stop(0);
    }

    @Test
    public void loginRefusesABadPasswordThenTheTokenGoesWithRequests() {
        signIn();
        // signIn creates the account; logging out again means the login screen starts with no
        // current user.
        UserBean.logout();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_username, EMAIL);
        type(login, R.id.et_password, "wrong1");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(login.getString(R.string.error_invalid_email_or_password), toast());
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, PASSWORD);
        ((EditText) login.findViewById(R.id.et_password)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(login.getString(R.string.success_login), toast());
        assertTrue(login.isFinishing());
        // A follow-up address request succeeds, showing that the session from this login is used
        // by the other services.
        assertTrue(call(new AddressServiceImpl().getAddresses()).isResult());
    }

    @Test
    public void registerRefusesAUsedEmailThenLogsTheNewUserIn() {
        signIn();
        UserBean.logout();
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(register, R.id.et_username, EMAIL);
        type(register, R.id.et_password, "secret2");
        type(register, R.id.et_first_name, "Grace");
        type(register, R.id.et_last_name, "Hopper");
        register.findViewById(R.id.bt_register).performClick();
        // The email already belongs to the account that signIn created, so registration is
        // refused.
        assertEquals(register.getString(R.string.error_email_already_exists), toast());
        assertNull(UserBean.getCurrentUser());

        // Only the email is changed; the password and names typed above are kept, and sending from
        // the last-name field submits.
        type(register, R.id.et_username, "grace@example.com");
        ((EditText) register.findViewById(R.id.et_last_name)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(register.getString(R.string.success_register), toast());
        assertTrue(register.isFinishing());
        // Registering also logs the new user in, so the current user is the one just created.
        assertEquals("Grace", UserBean.getCurrentUser().getFirstName());
        assertTrue(call(new AddressServiceImpl().getAddresses()).isResult());
    }

    @Test
    public void forgotPasswordChecksTheEmailThenSendsTheRequest() {
        signIn();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        // The forgot screen is built from the intent the login's forgot button started, which also
        // checks that link.
        UserForgotPwdActivity forgot = Robolectric.buildActivity(UserForgotPwdActivity.class,
                UserAccountTest.tap(login, R.id.bt_forgot_password)).setup().get();
        // An address with no dot after the @ fails the format check before any request is made.
        type(forgot, R.id.et_username, "ada@example");
        forgot.findViewById(R.id.bt_send).performClick();
        assertEquals(forgot.getString(R.string.error_email_format), toast());

        type(forgot, R.id.et_username, EMAIL);
        ((EditText) forgot.findViewById(R.id.et_username)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(forgot.getString(R.string.success_send_forgot_password), toast());
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void formsCheckTheirFieldsBeforeAnyRequest() {
        // Accepted: dots, dashes and underscores before the @, and a bracketed IP after it.
        // Rejected below: empty, no @, no dot in the domain, a one-letter last part, a space and a
        // doubled @.
        assertTrue(FormatUtils.isValidEmail("a.b-c_d@mail.example.org"));
        assertTrue(FormatUtils.isValidEmail("ada@[10.0.0.1]"));
        for (String bad : new String[]{"", "ada", "ada@example", "ada@example.c", "a b@example.com", "ada@@example.com"}) {
            assertFalse(bad, FormatUtils.isValidEmail(bad));
        }
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.et_username, EMAIL);
        login.findViewById(R.id.bt_login).performClick();
        // With the password left empty, login stops at the password check.
        assertEquals(login.getString(R.string.error_missing_password), toast());

        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(register, R.id.et_username, EMAIL);
        // The trailing space fails the password format. "abc123" passes, and each later click
        // reports only the next missing field in turn, first name then last name.
        type(register, R.id.et_password, "abc12 ");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals(register.getString(R.string.error_password_format), toast());
        type(register, R.id.et_password, "abc123");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals(register.getString(R.string.error_missing_first_name), toast());
        type(register, R.id.et_first_name, "Ada");
        register.findViewById(R.id.bt_register).performClick();
        assertEquals(register.getString(R.string.error_missing_last_name), toast());
    }
}
