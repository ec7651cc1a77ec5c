/*
 * Creates an account from an email, a password and a first and last name, then forwards to the
 * screen named by the "to" extra, which the login screen fills with its own target.
 * attemptRegister checks the input before calling RegisterPresenterImpl, which answers through
 * showError or onRegisterSuccess. A success posts UserChangeHolder(false); this screen receives it
 * through EventBus and picks the destination, while other subscribed screens redraw for the new
 * user.
 */
package com.cyveren.sainsmart.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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

public class UserRegisterActivity extends BaseActivity implements RegisterContract.RegisterView {

    RegisterContract.RegisterPresenter presenter;

    EditText usernameField;
    EditText passwordField;
    EditText firstNameField;
    EditText lastNameField;
    View registerButton;

    /**
     * Holds one of the UserLoginActivity TARGET_ values, or -1 when no destination was requested.
     */
    int target = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);

        EventBus.getDefault().register(this);
    }


    @Override
    protected void initViews() {
        presenter = new RegisterPresenterImpl(this);

        setToolbarTitle(R.string.prompt_register);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new RegisterBackListener(this));

        usernameField = findViewById(R.id.et_username);
        passwordField = findViewById(R.id.et_password);
        firstNameField = findViewById(R.id.et_first_name);
        lastNameField = findViewById(R.id.et_last_name);

        lastNameField.setOnEditorActionListener(new RegisterEditorActionListener(this));
        registerButton = findViewById(R.id.bt_register);
        registerButton.setOnClickListener(new RegisterSubmitListener(this));

        // Cancelling the progress dialog goes to RegisterCancelListener with this activity.
        getLoadingHelper().setOnCancelListener(new RegisterCancelListener(this));
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Without a "to" extra target stays -1, so a successful registration only closes this
        // screen.
        target = getIntent().getIntExtra("to", -1);
    }

    void attemptRegister() {
        String email = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        String firstName = firstNameField.getText().toString().trim();
        String lastName = lastNameField.getText().toString().trim();

        // The checks run in field order and stop at the first failure, so one toast shows per
        // attempt.
        if (TextUtils.isEmpty(email) || !FormatUtils.isValidEmail(email)) {
            getLoadingHelper().showToast(R.string.error_email_format);
        } else if (TextUtils.isEmpty(password) || password.length() < 6) {
            getLoadingHelper().showToast(R.string.error_password_format);
        } else if (TextUtils.isEmpty(firstName)) {
            getLoadingHelper().showToast(R.string.error_missing_first_name);
        } else if (TextUtils.isEmpty(lastName)) {
            getLoadingHelper().showToast(R.string.error_missing_last_name);
        } else {
            presenter.register(email, password, firstName, lastName);
            // The dialog stays until showError or onRegisterSuccess dismisses it.
            getLoadingHelper().showProgress("");
        }
    }

    @Override
    public void showError(String errorCode) {
        getLoadingHelper().dismiss();
        switch (errorCode) {
            // Only one server code has its own message; every other code shows the network-error
            // text.
            case "0x1004":
                getLoadingHelper().showToast(R.string.error_email_already_exists);
                break;
            default:
                getLoadingHelper().showToast(R.string.error_network);
                break;
        }
    }

    @Override
    public void onRegisterSuccess() {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(R.string.success_register);

        // Posted with false, which makes a login screen below this one reset its target and just
        // finish, leaving the forwarding to this screen.
        EventBus.getDefault().post(new UserChangeHolder(false));
    }

    @Subscribe
    public void onEvent(UserChangeHolder holder) {
        // Runs only when a user is now signed in; a null user leaves the screen as it is.
        if (UserBean.getCurrentUser() != null) {
            switch (target) {
                case UserLoginActivity.TARGET_MAIN:
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("index", 3);
                    // Back to the MainActivity below this screen (singleTop): onNewIntent gets "index".
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    break;
                case UserLoginActivity.TARGET_ORDERS:
                    getLoadingHelper().openActivity(OrderListActivity.class);
                    break;
                case UserLoginActivity.TARGET_WISHLIST:
                    getLoadingHelper().openActivity(WishlistProductLvActivity.class);
                    break;
                case UserLoginActivity.TARGET_ADDRESSES:
                    getLoadingHelper().openActivity(AddressManagerActivity.class);
                    break;
                // Only -1 or an unknown target finishes this screen; the listed targets only open
                // their screen.
                default:
                    finish();
                    break;
            }
            // Applied after each handled event, whichever case ran, to set the transition
            // animation pair.
            overridePendingTransition(R.anim.no_vertical_tanslation,R.anim.push_bottom_out);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
