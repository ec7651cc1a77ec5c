/*
 * Signs a user in with an email and password, then forwards to the screen named by the "to" extra.
 * attemptLogin checks the input and hands off to LoginPresenterImpl, which answers through
 * showError or onLoginSuccess; a success posts a UserChangeHolder that this screen also receives.
 * onEvent then picks the destination from target and finishes, and finish is overridden to add an
 * exit animation. The sign-up menu item passes target on to the register screen so a new account
 * can reach the same destination.
 */
package com.cyveren.sainsmart.module.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.event.UserChangeHolder;
import com.cyveren.sainsmart.module.main.MainActivity;
import com.cyveren.sainsmart.module.order.OrderListActivity;
import com.cyveren.sainsmart.module.product.WishlistProductLvActivity;
import com.cyveren.sainsmart.module.user.address.AddressManagerActivity;
import com.cyveren.sainsmart.util.FormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserLoginActivity extends BaseActivity implements LoginContract.LoginView {

    /**
     * Accepted values of the "to" extra; any other value, including the default -1, opens nothing
     * extra after login.
     */
    public static final int TARGET_MAIN = 10000;//去首页
    public static final int TARGET_ORDERS = 10001;//去订单列表
    public static final int TARGET_WISHLIST = 10002;//去愿望清单
    public static final int TARGET_ADDRESSES = 10003;//去地址簿

    EditText usernameField;
    EditText passwordField;

    TextView forgotPasswordView;

    LoginContract.LoginPresenter presenter;
    int target = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Without a "to" extra target stays -1, so a login only closes this screen.
        target = getIntent().getIntExtra("to", -1);
    }

    @Override
    protected void initViews() {
        presenter = new LoginPresenterImpl(this);

        setToolbarTitle("              " + getResources().getString(R.string.prompt_login));
        intent = getIntent();

        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new LoginBackClickListener(this));


        usernameField = findViewById(R.id.et_username);
        passwordField = findViewById(R.id.et_password);

        forgotPasswordView = findViewById(R.id.bt_forgot_password);
        forgotPasswordView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgotPasswordView.getPaint().setAntiAlias(true);
        forgotPasswordView.setOnClickListener(new LoginForgotPwdListener(this));

        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        findViewById(R.id.bt_login).setOnClickListener(new LoginSubmitListener(this));

        // Cancelling the progress dialog is handed to LoginCancelListener with this activity.
        getLoadingHelper().setOnCancelListener(new LoginCancelListener(this));
    }


    void attemptLogin() {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();

        // The email is checked before the password, so only one toast shows per attempt; the
        // password only has to be non-empty after trimming.
        if (TextUtils.isEmpty(username) || !FormatUtils.isValidEmail(username)) {
            getLoadingHelper().showToast(R.string.error_email_format);
        } else if (TextUtils.isEmpty(password)) {
            getLoadingHelper().showToast(R.string.error_missing_password);
        } else {
            presenter.login(username, password);
            // The dialog shown here stays until showError or onLoginSuccess dismisses it.
            getLoadingHelper().showProgress("");
        }
    }

    @Override
    public void showError(String errorCode) {
        getLoadingHelper().dismiss();
        // Listed server codes map to their own messages; any other code, 0x0007 included, falls
        // through to the network-error message.
        switch (errorCode) {
            case "0x1002":
                getLoadingHelper().showToast(R.string.error_account_not_confirmed);
                break;
            case "0x1001":
                getLoadingHelper().showToast(R.string.error_invalid_email_or_password);
                break;
            case "0x0006":
                getLoadingHelper().showToast(R.string.error_missing_email_or_password);
                break;
            case "0x0007":
            default:
                getLoadingHelper().showToast(R.string.error_network);
                break;
        }
    }

    @Override
    public void onLoginSuccess() {

        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(R.string.success_login);

        // Posted with true; this screen's own onEvent receives it and, with target kept, forwards
        // to the requested screen.
        EventBus.getDefault().post(new UserChangeHolder(true));

    }


    @Subscribe
    public void onEvent(UserChangeHolder holder) {
        // With no user signed in the event leaves this screen open and unchanged.
        if (UserBean.getCurrentUser() != null) {


            // Only a login from this screen forwards to the requested target
            if (!holder.isFromLoginScreen()) {
                // Example: a register screen opened from here posts UserChangeHolder(false);
                // target becomes -1, no case matches, and this screen only finishes while the
                // register screen does the forwarding.
                target = -1;
            }

            switch (target) {
                case TARGET_MAIN:
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("index", 3);
                    // Back to the MainActivity below this screen (singleTop): onNewIntent gets "index".
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                case TARGET_ORDERS:
                    getLoadingHelper().openActivity(OrderListActivity.class);
                    break;
                case TARGET_WISHLIST:
                    getLoadingHelper().openActivity(WishlistProductLvActivity.class);
                    break;
                case TARGET_ADDRESSES:
                    getLoadingHelper().openActivity(AddressManagerActivity.class);
                    break;
            }

            // Runs for every event with a signed-in user, whether or not a case matched.
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_user_login, menu);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_sign_up) {
            intent = new Intent(context, UserRegisterActivity.class);
            // target goes along in the same "to" extra, so registering can end at the same
            // destination as logging in.
            intent.putExtra("to", target);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, so leaving after a login or by the back arrow plays the same exit
        // animation pair.
        overridePendingTransition(R.anim.no_vertical_tanslation,R.anim.push_bottom_out);
    }
}
