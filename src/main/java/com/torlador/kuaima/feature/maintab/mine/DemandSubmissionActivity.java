/*
 * Form to post a purchase request: goods name, brand, SKU, quantity and at most one image.
 * Submitting first uploads the images one by one through the ImageUploader singleton, with this
 * activity as its listener. onUploaded appends each URL to imageUrls, and onPutResult advances
 * imageIndex and either uploads the next image or calls submitDemand. A URL is included only if
 * its onUploaded arrives before the matching onPutResult(true). After a successful post the screen
 * closes after five seconds.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlador.kuaima.R;
import com.gyf.immersionbar.ImmersionBar;
import com.dravador.widget.NGridView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.feature.maintab.mine.adapter.DisplayLocalImgAdapter;

import callback.ResultCallback;

import app.core.ImageUploader;

import java.util.ArrayList;

import api.member.MemberRepository;

import app.util2.IdUtils;
import app.util2.StringUtils;
import app.util2.FileUtil;
import com.dravador.util.ToastUtils;

public class DemandSubmissionActivity extends BaseActivity implements ImageUploader.UploadListener {

    @BindView(R.id.gridview)
    NGridView gridView;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;
    @BindView(R.id.et_goodsName)
    EditText et_goodsName;

    @BindView(R.id.et_quantity)
    EditText et_quantity;

    @BindView(R.id.et_brand)
    EditText etBrand;

    @BindView(R.id.et_sku)
    EditText etSku;


    private DisplayLocalImgAdapter imgAdapter;
    private String imagePath;

    /**
     * Index of the image being uploaded; onClick resets it and onPutResult advances it.
     */
    private int imageIndex = 0;
    /**
     * Comma-separated URLs of the images uploaded so far, sent as one string in applyPayment.
     */
    private StringBuffer imageUrls = new StringBuffer();

    /**
     * When no image exists at the current index, the request is posted straight away with whatever
     * URLs were collected, possibly none.
     */
    private void uploadCurrentImage() {
        tipLayout.showLoading();
        if (imgAdapter.getItem(imageIndex) != null) {
            ImageUploader.getInstance().uploadImage(activity, imgAdapter.getItem(imageIndex).toString());
        } else {
            submitDemand();
        }
    }

    /**
     * Sends the four form fields, with quantity converted by IdUtils.toInt and the joined URLs. On
     * success the screen finishes 5000 ms later unless it is already finishing; on failure it
     * stays open for another try.
     */
    private void submitDemand() {
        MemberRepository.Companion.getInstance().applyPayment(et_goodsName.getText().toString(),
                etBrand.getText().toString(),
                etSku.getText().toString(),
                IdUtils.toInt(et_quantity.getText().toString()), imageUrls.toString(), this, new ResultCallback<String>() {
                    @Override
                    public void success(final String data) {
                        tipLayout.showContent();
                        ToastUtils.showToast(activity, getString(R.string.post_payment_success));
                        // The delay is posted on a view of this activity, and finishIfNeeded skips
                        // finish when the activity is already finishing.
                        et_goodsName.postDelayed(() -> finishIfNeeded(),5000L);
                    }

                    @Override
                    public void fail(Integer code, String msg) {
                        showToast(msg);
                        tipLayout.showContent();
                    }

                    private void finishIfNeeded(){
                        if (!isFinishing()){
                            finish();
                        }
                    }
                });
    }

    //==============================================================================================
    // 基类
    //==============================================================================================

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_submission;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.post_payment_title));
        // The grid shows picked images with no placeholder drawable id (-1) and accepts at most
        // one image.
        imgAdapter = new DisplayLocalImgAdapter(this) {
            @Override
            public int getPlaceholderResId() {
                return -1;
            }

            @Override
            public int getMaxCount() {
                return 1;
            }
        };
        gridView.setAdapter(imgAdapter);
        // Registers this activity on the shared uploader, so its callbacks arrive in onUploaded,
        // onUploadError and onPutResult.
        ImageUploader.getInstance().setListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void handleBundle(Bundle bundle) {
        super.handleBundle(bundle);
    }

    @Override
    public void onUploaded(String result) {
        // Joins with commas: "a" then "b" becomes "a,b".
        if (imageUrls.length() > 0) {
            imageUrls.append(",");
        }
        imageUrls.append(result);
    }

    @Override
    public void onUploadError(int code, String msg) {
        // The chain stops here without advancing imageIndex; pressing submit again restarts from
        // the first image.
        tipLayout.showContent();
        showToast(msg + "(" + code + ")");
    }

    @Override
    public void onPutResult(Boolean ok) {
        if (ok == null || !ok) {
            tipLayout.showContent();
            showToast(getString(R.string.upload_image_fail));
        } else {
            // Example with one image: imageIndex goes from 0 to 1, which is at least the size 1,
            // so the request is posted.
            imageIndex++;
            if (imageIndex >= imgAdapter.getImages().size()) {
                submitDemand();
            } else {
                ImageUploader.getInstance().uploadImage(activity,imgAdapter.getItem(imageIndex).toString());
            }
        }
    }

    //==============================================================================================
    // 选取照片
    //==============================================================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result changes the images; a gallery pick must also return data.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null && requestCode != 3001) {
            return;
        }
        // Request code 3001 adds the path stored in imagePath. Request code 2001 adds the first
        // entry of the "select_result" list and stores a new path in imagePath for later use.
        switch (requestCode) {
            case 3001:
                imgAdapter.addImage(imagePath);
                break;
            case 2001:
                ArrayList<String> picList = data.getStringArrayListExtra("select_result");
                imagePath = FileUtil.getImagePath(getApplicationContext());
                imgAdapter.addImage(picList.get(0));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            // An empty goods name stops submission before any upload.
            if (StringUtils.isEmpty(et_goodsName.getText())) {
                showToast(getString(R.string.goods_name_id));
            } else {
                imageIndex = 0;
                // Resetting the index and clearing the buffer makes a retry start from the first
                // image, without URLs from an earlier attempt.
                imageUrls.delete(0, imageUrls.length());
                uploadCurrentImage();
            }
        }
    }
}
