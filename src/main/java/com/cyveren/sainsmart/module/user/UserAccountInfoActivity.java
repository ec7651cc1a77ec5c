/*
 * Shows the signed-in user's name, with rows for editing the name and changing the password and a
 * sign-out button, each wired to its own listener. It listens on EventBus for UserChangeHolder
 * events: a cleared user closes the screen, and any other change redraws the name.
 */
package com.cyveren.sainsmart.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.cyveren.sainsmart.BaseActivity;
import com.cyveren.sainsmart.R;
import com.cyveren.sainsmart.data.UserBean;
import com.cyveren.sainsmart.event.UserChangeHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserAccountInfoActivity extends BaseActivity {

    TextView usernameView;//用户名
    View usernameRow;
    View changePasswordRow;
    Button signOutButton;
    XRefreshView refreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_acount_info);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        setToolbarTitle(R.string.prompt_account_info);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_arrow_left_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new AccountInfoBackListener(this));

        refreshView = findViewById(R.id.xrefreshview);
        refreshView.setPullLoadEnable(false);
        refreshView.setPullRefreshEnable(false);

        usernameView = findViewById(R.id.username);
        // Needs a signed-in user on entry, because getCurrentUser() is read here with no null
        // check. The name order is last name, a space, then first name.
        usernameView.setText(UserBean.getCurrentUser().getLastName()
                + " " + UserBean.getCurrentUser().getFirstName());
        usernameRow = findViewById(R.id.ll_username);
        usernameRow.setOnClickListener(new AccountChangeInfoListener(this));
        changePasswordRow = findViewById(R.id.ll_change_password);
        changePasswordRow.setOnClickListener(new AccountResetPwdListener(this));
        signOutButton = findViewById(R.id.sign_out);
        signOutButton.setOnClickListener(new AccountLogoutListener(this));
    }

    @Subscribe
    public void onEvent(UserChangeHolder holder) {
        // A null current user means there is no account to show, so the screen closes instead of
        // drawing a name.
        if (UserBean.getCurrentUser() == null) {
            finish();
        } else {
            usernameView.setText(UserBean.getCurrentUser().getLastName()
                    + " " + UserBean.getCurrentUser().getFirstName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so events stop once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
