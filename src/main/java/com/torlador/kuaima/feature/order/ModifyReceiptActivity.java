/*
 * Screen for editing one delivery receiver. It is started for a result with a ReceiverDTO, fills
 * three text fields from it, and manages a clear icon for each field. On save it checks the input
 * and posts it to the member API. A successful save returns RESULT_OK to the opening activity and
 * closes the screen. A failure only shows a toast and leaves the screen open.
 */
package com.torlador.kuaima.feature.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravador.activity.BaseActivity;
import com.dravador.bean.EmptyBean;
import com.dravador.net.MyRequestManager;
import com.dravador.net.RequestCallBack;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.MemberApi;
import com.torlador.kuaima.bean.ReceiverDTO;
import com.torlador.kuaima.widget.MyTextWatcher;

import java.util.HashMap;
import app.util2.StringUtils;

public class ModifyReceiptActivity extends BaseActivity {

    /**
     * The receiver travels as a Serializable under the key "receiver", the same key onGetBundle
     * reads. The caller gets the outcome in onActivityResult with request code
     * REQUEST_MODIFY_RECEIPT, which is 2.
     */
    public static void open(BaseActivity act, ReceiverDTO receiver) {
        Intent intent = new Intent(act, ModifyReceiptActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("receiver", receiver);
        intent.putExtras(bundle);
        act.startActivityForResult(intent, REQUEST_MODIFY_RECEIPT);
    }

    @BindView(R.id.et_consignee_name)
    EditText et_consignee;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_store_addr)
    EditText et_addr;

    @BindView(R.id.iv_delete_name)
    ImageView ivDeleteName;
    @BindView(R.id.iv_delete_mobile)
    ImageView ivDeleteMobile;
    @BindView(R.id.iv_delete_addr)
    ImageView ivDeleteAddr;

    static final int REQUEST_MODIFY_RECEIPT = 2;
    private ReceiverDTO receiver;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_receipt;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        // A missing bundle or key leaves receiver null, and updateStoreInfo then refuses to save.
        if (bundle != null) {
            receiver = (ReceiverDTO) bundle.getSerializable("receiver");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.modify_delivery_address));
        // The fields are prefilled only when a receiver was supplied; otherwise they start empty.
        if (receiver != null) {
            et_consignee.setText(receiver.consignee);
            et_mobile.setText(receiver.phone);
            et_addr.setText(receiver.address);
        }
    }

    @Override
    public void initListener() {
        et_consignee.addTextChangedListener(new MyTextWatcher(et_consignee, ivDeleteName));
        et_mobile.addTextChangedListener(new MyTextWatcher(et_mobile, ivDeleteMobile));
        et_addr.addTextChangedListener(new MyTextWatcher(et_addr, ivDeleteAddr));

        // The clear icon shows only while its field has focus and holds text, and losing focus
        // hides it with GONE. The same rule is applied to each of the three fields.
        et_consignee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !StringUtils.isEmpty(et_consignee.getText().toString())) {
                    ivDeleteName.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteName.setVisibility(View.GONE);
                }
            }
        });

        et_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !StringUtils.isEmpty(et_mobile.getText().toString())) {
                    ivDeleteMobile.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteMobile.setVisibility(View.GONE);
                }
            }
        });

        et_addr.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !StringUtils.isEmpty(et_addr.getText().toString())) {
                    ivDeleteAddr.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteAddr.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_delete_name, R.id.iv_delete_mobile, R.id.iv_delete_addr, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_name:
                // Clearing hides the icon with INVISIBLE, which keeps its layout space, whereas
                // focus loss uses GONE.
                et_consignee.setText("");
                ivDeleteName.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_mobile:
                et_mobile.setText("");
                ivDeleteMobile.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_addr:
                et_addr.setText("");
                ivDeleteAddr.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_save:
                updateStoreInfo();
                break;
        }
    }

    /**
     * 修改收货地址
     */
    private void updateStoreInfo() {
        // Without a receiver there is no id to update, so saving stops before the fields are read.
        if (receiver == null) {
            showToast("参数有误");
            return;
        }
        String addr = et_addr.getText().toString();
        String consignee = et_consignee.getText().toString();
        String phone = et_mobile.getText().toString();
        // The checks run in the order consignee, phone, address, and only the first empty field is
        // reported. For example, a blank name and a blank phone show only the name prompt.
        if (StringUtils.isEmpty(consignee)) {
            showToast("请输入收货人姓名");
        } else if (StringUtils.isEmpty(phone)) {
            showToast("请输入收货电话");
        } else if (StringUtils.isEmpty(addr)) {
            showToast("请输入门店地址");
        } else {
            HashMap<String, String> params = new HashMap<>();
            // TextUtils.isEmpty treats null and an empty string alike, so a receiver without an id
            // sends an empty receiverId rather than none.
            params.put("receiverId", TextUtils.isEmpty(receiver.id) ? "" : receiver.id);
            params.put("consignee", consignee);
            params.put("address", addr);
            params.put("phone", phone);
            MyRequestManager.sClient.createApi(MemberApi.class).updateReceiver(params)
                    .compose(this.bindLifecycle())
                    .subscribe(new RequestCallBack<EmptyBean>() {
                        @Override
                        public void success(EmptyBean response) {
                            showToast("修改成功！");
                            // RESULT_OK is set before finish so the opener receives it together
                            // with request code 2.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void fail(int errCode, String errStr) {
                            // Shows the server message followed by the code in parentheses, so
                            // errStr "timeout" with errCode 500 gives "timeout(500)". The screen
                            // stays open for another try.
                            showToast(errStr + "(" + errCode + ")");
                        }
                    });
        }
    }
}
