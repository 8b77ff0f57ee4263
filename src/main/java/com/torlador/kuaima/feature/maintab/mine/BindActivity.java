/*
 * Shows a bind-account screen for one of two account kinds chosen by an int extra. open() packs
 * the type into the intent, onGetBundle reads it and sets the title, and initData picks the
 * description text. Only the value 1 (TYPE_WECHAT) selects the first title and text. Any other
 * value, including TYPE_ALIPAY or a missing extra read as 0, takes the other branch.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dravador.activity.BaseActivity;
import com.torlador.kuaima.R;

public class BindActivity extends BaseActivity {
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_ALIPAY = 2;
    @BindView(R.id.tv_des)
    TextView tvDes;
    private int type;

    /**
     * Callers should pass TYPE_WECHAT or TYPE_ALIPAY; the value travels as the "type" extra that
     * onGetBundle reads.
     */
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, BindActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        // initData also branches on type, so it must be read before the layout text is set.
        type = bundle.getInt("type");
        if (type == 1) {
            initTitleBar(getString(R.string.bind_wechat));
        } else {
            initTitleBar(getString(R.string.bind_alipay));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (type == 1) {
            tvDes.setText("绑定微信账号，需要验证门店负责人的短信验证码");
        } else {
            tvDes.setText("绑定支付宝账号，需要验证门店负责人的短信验证码");
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
