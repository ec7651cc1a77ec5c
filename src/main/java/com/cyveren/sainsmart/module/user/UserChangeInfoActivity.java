/*
 * Edits the signed-in user's first and last name: the fields are prefilled from UserBean, checked
 * locally, then sent through ChangeInfoPresenterImpl, which answers through showError or
 * onUserInfoSaved. A successful save posts UserChangeHolder(false). This screen is itself
 * subscribed, so that post closes it through onBackPressed, while other subscribed screens redraw
 * the name.
 */
package com.cyveren.sainsmart.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.event.UserChangeHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Saves the first and last name through the ChangeInfoContract view and presenter.
 */
public class UserChangeInfoActivity extends BaseActivity implements ChangeInfoContract.ChangeInfoView {

    EditText firstNameField;
    EditText lastNameField;
    Button saveButton;

    UserBean currentUser;
    ChangeInfoContract.ChangeInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_change_info);

        // Registered here so onEvent can close the screen once a save is broadcast.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        presenter = new ChangeInfoPresenterImpl(this);
        currentUser = UserBean.getCurrentUser();

        setToolbarTitle(R.string.prompt_edit_account_information);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ChangeInfoBackListener(this));

        firstNameField = findViewById(R.id.et_first_name);
        lastNameField = findViewById(R.id.et_last_name);

        // Like the field setup below, this needs a non-null current user; a null user would fail
        // at getFirstName.
        UserBean user = UserBean.getCurrentUser();

        firstNameField.setText(user.getFirstName());
        lastNameField.setText(user.getLastName());

        saveButton = findViewById(R.id.bt_save);
        saveButton.setOnClickListener(new ChangeInfoSubmitListener(this));
        lastNameField.setOnEditorActionListener(new ChangeInfoEditorActionListener(this));
    }


    /**
     * Both names are trimmed and must be non-empty. The first name is checked first, so only one
     * toast shows per attempt. The progress dialog stays until showError or onUserInfoSaved
     * dismisses it.
     */
    void saveUserInfo() {

        String firstName = firstNameField.getText().toString().trim();
        String lastName = lastNameField.getText().toString().trim();

        if (TextUtils.isEmpty(firstName)) {
            getLoadingHelper().showToast(R.string.error_missing_first_name);
        } else if (TextUtils.isEmpty(lastName)) {
            getLoadingHelper().showToast(R.string.error_missing_last_name);
        } else {
            presenter.saveUserInfo(firstName, lastName);
            getLoadingHelper().showProgress("");
        }
    }

    @Override
    public void showError(int messageId) {
        // Dismiss first so the progress dialog opened by saveUserInfo does not stay over the
        // message.
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(messageId);
    }

    @Override
    public void onUserInfoSaved() {
        getLoadingHelper().dismiss();
        getLoadingHelper().showToast(R.string.success_save_user_info);

        // Every subscriber gets this event, this screen included; with EventBus's default thread
        // mode the delivery happens inside this post call.
        EventBus.getDefault().post(new UserChangeHolder(false));
    }

    @Subscribe
    public void onEvent(UserChangeHolder holder) {
        // Fires for every UserChangeHolder, including the one onUserInfoSaved posts, so a
        // successful save leaves the screen.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
