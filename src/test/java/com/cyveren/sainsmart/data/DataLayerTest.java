/*
 * Checks the data layer directly: request parameter signing, when a token is sent, the AES cipher
 * round trip, error code mapping and reading the stored current user. The current user lives as
 * JSON under current_user in the sainsmart_config.conf preferences, which storeUser writes
 * directly, and the @After step logs out so no test sees another's user. The last test runs
 * initData and getCountries with the app's io and main thread scheduling and waits with
 * ShopServerRule.idleUntil.
 */
package com.cyveren.sainsmart.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyveren.sainsmart.CurrentApplication;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.ShopServerRule;
import com.cyveren.sainsmart.api.ShopRepositoryImpl;
import com.cyveren.sainsmart.util.AesCipher;
import com.google.common.collect.Lists;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @After
    public void logOut() {
        // Clears the stored user so the next test starts with none.
        UserBean.logout();
    }

    private static void storeUser(String json) {
        CurrentApplication.getInstance().getSharedPreferences("sainsmart_config.conf", Activity.MODE_PRIVATE)
                .edit().putString("current_user", json).commit();
    }

    @Test
    public void paramsAreSortedAndSignedOverKeysAndValues() throws Exception {
        Map<String, String> params = HttpParams.newInstance().putParam("method", "Cart.Info").putParam("b", "2").getParams();
        // The signature is taken out so the remaining entries can be hashed again.
        String sign = params.remove("sign");
        List<String> keys = new ArrayList<>(params.keySet());
        // Keys come back in alphabetical order, the order the signature is computed over.
        assertEquals(Lists.newArrayList("app_key", "b", "method", "sign_method", "timestamp", "v"), keys);
        StringBuilder joined = new StringBuilder();
        for (String key : keys) {
            // Example: b=2 and method=Cart.Info contribute b2 and methodCart.Info at their sorted
            // places in the joined string.
            joined.append(key).append(params.get(key));
        }
        byte[] md5 = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes("UTF-8"));
        // %032X gives uppercase hex padded to 32 digits, so a digest starting with zero bytes
        // still compares equal.
        assertEquals(String.format("%032X", new BigInteger(1, md5)), sign);
    }

    @Test
    public void tokenIsSentOnlyForALoggedInUser() {
        // With no stored user the token key is left out entirely.
        assertFalse(HttpParams.newInstance().getParams().containsKey("token"));
        storeUser("{\"token\":\"t-1\",\"firstname\":\"Ada\",\"lastname\":\"Lovelace\"}");
        // The stored user is read on every newInstance, so the token appears as soon as it is
        // stored.
        assertEquals("t-1", HttpParams.newInstance().getParams().get("token"));
    }

    @Test
    public void aesCipherDecryptsWhatItEncrypts() throws Exception {
        AesCipher cipher = new AesCipher("CIPHER_KEY_PLACEHOLDER");
        String encrypted = cipher.encrypt("secret pass");
        assertNotEquals("secret pass", encrypted);
        // A second instance built with the same key must reverse the first one's output.
        assertEquals("secret pass", new AesCipher("CIPHER_KEY_PLACEHOLDER").decrypt(encrypted));
    }

    @Test
    public void errorCodesMapToMessagesAndAnExpiredTokenLogsOut() {
        HttpResult<String> result = new HttpResult<>();
        result.setCode("0x3001");
        assertEquals(R.string.error_coupon, result.getErrorMessageRes());
        result.setCode("0x7777");
        // Codes without their own message fall back to the network error message.
        assertEquals(R.string.error_network, result.getErrorMessageRes());

        storeUser("{\"token\":\"t-1\"}");
        result.setCode("0x0008");
        // Mapping 0x0008 also logs the user out.
        assertEquals(R.string.error_login, result.getErrorMessageRes());
        assertNull(UserBean.getCurrentUser());
    }

    @Test
    public void currentUserIsReadFromPreferencesUntilLogout() {
        assertNull(UserBean.getCurrentUser());
        storeUser("{\"token\":\"t-2\",\"firstname\":\"Ada\",\"lastname\":\"Lovelace\"}");
        assertEquals("Ada", UserBean.getCurrentUser().getFirstName());
        assertEquals("Lovelace", UserBean.getCurrentUser().getLastName());
        UserBean.logout();
        assertNull(UserBean.getCurrentUser());
    }

    @Test
    public void initDataFillsTheLocalDatabase() {
        ShopRepositoryImpl repository = new ShopRepositoryImpl();
        final List<Object> events = new ArrayList<>();
        // Records every event in order, an error as its Throwable, so a failure makes an assertion
        // below fail rather than hang.
        class EventRecorder extends Subscriber<Object> {
            @Override
            public void onNext(Object o) {
                events.add(o);
            }

            @Override
            public void onCompleted() {
                events.add("done");
            }

            @Override
            public void onError(Throwable e) {
                events.add(e);
            }
        }
        repository.initData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventRecorder());
        // initData completes without emitting items, so one recorded event means it finished; an
        // error also counts as one and then fails the "done" check.
        ShopServerRule.idleUntil(() -> events.size() == 1);
        repository.getCountries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventRecorder());
        // getCountries adds its list and then "done", bringing the count to 3.
        ShopServerRule.idleUntil(() -> events.size() == 3);

        assertEquals("done", events.get(0));
        List<CountryBean> countries = (List<CountryBean>) events.get(1);
        CountryBean us = null;
        // If no entry is US, us stays null and the name check throws.
        for (CountryBean country : countries) {
            if ("US".equals(country.getCountryId())) {
                us = country;
            }
        }
        assertEquals("United States", us.getName());
        assertEquals(4, us.getRegions().size());
        // At least 4 categories must have been stored by initData.
        assertTrue(Lists.newArrayList(CategoryBean.findAll(CategoryBean.class)).size() >= 4);
    }
}
