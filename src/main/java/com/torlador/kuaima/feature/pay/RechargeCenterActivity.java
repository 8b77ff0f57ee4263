/*
 * Lets the user top up a deposit: they enter an amount, pick WeChat Pay or Alipay from a list, and
 * the recharge button sends a payment request of type DEPOSIT_RECHARGE. For Alipay the server's
 * response body goes straight to the Alipay SDK; for WeChat it is parsed into a WeChatPayDto whose
 * fields are passed to payWithWeChat. The position held in checkPayMethodPos ties the list's check
 * icons to the plugin id chosen on click. onPaySuccess returns RESULT_OK to the caller and closes
 * the screen.
 */
package com.torlador.kuaima.feature.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dravador.activity.BaseActivity;
import com.dravador.adapter.AdapterHelper;
import com.dravador.adapter.SimpleListAdapter;
import com.dravador.net.JsonUtil;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.dravador.util.AntiShakeUtil;
import com.dravador.util.MockUtil;
import com.dravador.util.SettingUtil;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.OrderApi;
import com.torlador.kuaima.bean.PrePayBean;
import com.torlador.kuaima.bean.WeChatPayDto;
import com.torlador.kuaima.feature.JumpWebViewActivity;

import java.util.HashMap;

public class RechargeCenterActivity extends BasePayActivity {

    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_recharge_des)
    TextView tv_recharge_des;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private SimpleListAdapter<String> adapter;
    /**
     * Index of the chosen payment row, where 0 is WeChat Pay and 1 is Alipay, matching both the
     * labels in initPayAdapter and the plugin choice on click.
     */
    private int checkPayMethodPos = 0;
    private static final int REQUEST_CODE_RECHARGE = 1112;

    /**
     * Starts this screen with request code 1112; the caller receives RESULT_OK from onPaySuccess.
     */
    public static void openForResult(BaseActivity activity) {
        Intent intent = new Intent(activity, RechargeCenterActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_RECHARGE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_center;
    }

    /**
     * Plugin ids sent to the payment API to select the payment channel.
     */
    private static final String TYPE_WECHAT_PAY = "weixinAppPaymentPlugin";
    private static final String TYPE_ALIPAY = "alipayAppPaymentPlugin";
    private String paymentPluginId;
    /**
     * Request maps reused across calls. Each payment overwrites the same single key, so every
     * request carries one payment item at index 0.
     */
    private HashMap<String, String> typesPrams = new HashMap<>();
    private HashMap<String, String> amountPrams = new HashMap<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.recharge_center));
        initPayAdapter();

        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty amount only shows a prompt, and a second tap within 1000 ms is ignored
                // so that one tap cannot start two payments.
                if (TextUtils.isEmpty(et_input.getText().toString()))
                    showMessage("请输入充值金额");
                else if (AntiShakeUtil.isInvalidClick(v, 1000L)) {
                    return;
                } else {
                    // The plugin id must be set before the request, because success() reads
                    // paymentPluginId to decide which SDK handles the response.
                    switch (checkPayMethodPos) {
                        case 0:
                            paymentPluginId = TYPE_WECHAT_PAY;
                            break;
                        case 1:
                            paymentPluginId = TYPE_ALIPAY;
                            break;
                    }
                    // The amount is sent as the trimmed text, with no numeric check here.
                    payment(et_input.getText().toString().trim());
                }
            }
        });
        tv_recharge_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpWebViewActivity.open(activity, "充值说明", SettingUtil.getH5Url() + "/#/RechargeDescription", false);
            }
        });
    }


    private void payment(String amount) {
        // The loading view stays up until success or fail calls showContent.
        tipLayout.showLoading();

        typesPrams.put("paymentItemList[0].type", PayType.DEPOSIT_RECHARGE);
        amountPrams.put("paymentItemList[0].amount", amount);

        MyRequestManager.sClient.createApi(OrderApi.class)
                .payment(paymentPluginId, "rePayUrl", typesPrams, amountPrams, true, "desc")
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PrePayBean>() {
                    @Override
                    public void success(PrePayBean result) {
                        // Alipay receives the body string unchanged; any other plugin id is
                        // handled as WeChat.
                        if (paymentPluginId.equals(TYPE_ALIPAY)) {
                            startAlipaySdk(result.body);
                        } else {
                            // Backslashes are stripped from the body before parsing: the regex
                            // "\\\\" matches one literal backslash, so an escaped quote \" becomes
                            // a plain quote that the JSON parser can read.
                            WeChatPayDto weChatPayDto = JsonUtil.fromJson(result.body.replaceAll("\\\\", ""), WeChatPayDto.class);
                            payWithWeChat(weChatPayDto.appid,
                                    weChatPayDto.partnerid,
                                    weChatPayDto.prepayid,
                                    weChatPayDto.packageValue,
                                    weChatPayDto.noncestr,
                                    weChatPayDto.timestamp,
                                    weChatPayDto.sign
                            );
                        }
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Shows the server message with its code in parentheses; for example, msg
                        // "error" with code 500 gives "error(500)".
                        showMessage(msg + "(" + code + ")");
                        tipLayout.showContent();
                    }
                });
    }

    /**
     * Selecting a row only records its position and redraws the list to move the check icon; the
     * payment itself starts from the button.
     */
    private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            checkPayMethodPos = position;
            adapter.notifyDataSetChanged();
        }
    };

    private void initPayAdapter() {
        adapter = new SimpleListAdapter<String>(activity, R.layout.item_checkout_desk) {
            @Override
            protected void convert(AdapterHelper helper, String item) {
                // Labels come from the row position, not from the item string, so any row past
                // position 1 would get no label.
                ImageView ivCheck = helper.getView(R.id.iv_check);
                switch (helper.getPosition()) {
                    case 0:
                        helper.setText(R.id.tv_name, "微信支付");
                        break;
                    case 1:
                        helper.setText(R.id.tv_name, "支付宝");
                        break;
                }
                if (helper.getPosition() == checkPayMethodPos) {
                    ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.icon_check));
                } else {
                    ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.icon_uncheck));
                }
            }
        };

        listView.setOnItemClickListener(onItemClickListener);

        // convert never reads the items' content; the items only set how many rows appear.
        adapter.addAll(MockUtil.getMock(2));

        listView.setAdapter(adapter);
    }

    @Override
    protected void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Shows a fixed message and ignores the msg passed in.
     */
    protected void onPayFailure(String msg) {
        showMessage("充值异常");
    }

    @Override
    protected void onPaySuccess() {
        showMessage("充值成功");
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

}
