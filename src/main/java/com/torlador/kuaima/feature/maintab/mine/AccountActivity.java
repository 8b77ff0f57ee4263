/*
 * Shows the account and security screen. It sets the title from the account_and_security string
 * and, when the modify-login-password row is tapped, opens ModifyLoginPwdActivity. It also turns
 * on the base class's event bus hook.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dravador.activity.BaseActivity;
import com.torlador.kuaima.R;

/**
 * 账号与安全设置页 (现在只有修改密码功能)
 */
public class AccountActivity extends BaseActivity {


    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void onGetBundle(Bundle bundle) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initTitleBar(getString(R.string.account_and_security));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }



    @OnClick({R.id.ll_modify_login_pwd})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_modify_login_pwd://修改登录密码
                // Passing null means the password screen starts with no extras;
                // startActivitySlideIn comes from BaseActivity.
                startActivitySlideIn(null, ModifyLoginPwdActivity.class);
                break;
        }
    }

}
