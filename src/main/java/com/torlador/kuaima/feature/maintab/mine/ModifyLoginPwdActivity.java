/*
 * Lets the user change the login password. The submit button checks the old, new and confirmation
 * fields and, if all pass, calls updatePassword. Each of three eye icons toggles visibility of its
 * own field. Success shows a toast and closes the screen; failure shows the server message with
 * its code.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravador.activity.BaseActivity;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.AuthApi;

import java.text.ParseException;
import app.util2.StringUtils;

/**
 * <P>修改登录密码
 *
 *
 */

public class ModifyLoginPwdActivity extends BaseActivity {

    @BindView(R.id.btn_submit)
    Button btnSubmit;


    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;

    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;

    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    @BindView(R.id.iv_old_eyes)
    ImageView ivOldEyes;

    @BindView(R.id.iv_new_eyes)
    ImageView ivNewEyes;

    @BindView(R.id.iv_new_eyes2)
    ImageView ivNewEyes2;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.modify_login_pwd));
    }

    @OnClick({R.id.btn_submit,R.id.iv_old_eyes,R.id.iv_new_eyes,R.id.iv_new_eyes2})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_submit:
                // All three values are trimmed, so leading and trailing spaces don't count toward
                // the six-character minimum and are not sent.
                String oldPwd = et_old_pwd.getText().toString().trim();
                String newPwd = etNewPwd.getText().toString().trim();
                String confirmPwd = etConfirmPwd.getText().toString().trim();
                // Checks run in order: old password of at least 6 characters, new password of at
                // least 6, confirmation equal to the new one, and new different from old. Only the
                // first failure shows a toast. The confirmation's length follows from it having to
                // equal the new password.
                if (StringUtils.isEmpty(oldPwd)||oldPwd.length()<6){
                    showToast(getResources().getString(R.string.please_input_pwd));
                }else if (StringUtils.isEmpty(newPwd)||newPwd.length()<6){
                    showToast(getResources().getString(R.string.please_input_pwd));
                }else if (!TextUtils.equals(newPwd,confirmPwd)){
                    showToast("输入的新密码和确认密码必须相同");
                }else if (TextUtils.equals(newPwd,oldPwd)){
                    showToast("新密码不能与当前密码相同");
                }else {
                    updatePwd(oldPwd,newPwd);
                }
                break;
            case R.id.iv_old_eyes:
                // Each eye icon is paired with the field beside it, so one tap affects only that
                // field.
                togglePasswordVisibility(et_old_pwd,ivOldEyes);
                break;
            case R.id.iv_new_eyes:
                togglePasswordVisibility(etNewPwd,ivNewEyes);
                break;
            case R.id.iv_new_eyes2:
                togglePasswordVisibility(etConfirmPwd,ivNewEyes2);
                break;
                default:
                    break;
        }
    }

    /**
     * <P>提交登录密码修改
     */
    private void updatePwd(String oldPwd, String newPwd) {
        // The trimmed old and new passwords go to updatePassword as they are. The String response
        // is ignored beyond showing the success toast.
        MyRequestManager.sClient.createApi(AuthApi.class).updatePassword(oldPwd,newPwd)
                .compose(bindLifecycle()).subscribe(new RequestCallBack<String>() {
            @Override
            public void success(String response) throws ParseException {
                showToast("修改成功");
                finish();
            }

            @Override
            public void fail(int errCode, String errStr) {
                showToast(errStr + "(" + errCode + ")");
            }
        });
    }
}
