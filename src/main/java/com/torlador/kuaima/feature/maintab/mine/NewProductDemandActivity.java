/*
 * Lets the user enter a product name, SKU, brand and description, attach up to eight local images,
 * and submit them. Save validates the form, then uploads the images one at a time through the
 * shared ImageUploader, with this activity as its listener. Each uploaded URL is added to a
 * comma-separated buffer, and once the last image is confirmed the form and the URL list go to
 * MemberApi.productDemand. onActivityResult adds images from the picker or the camera.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravador.activity.BaseActivity;
import com.dravador.net.RequestCallBack;
import app.util2.FileUtil;
import com.dravador.widget.NGridView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.MyApplication;
import com.torlador.kuaima.R;
import com.torlador.kuaima.api.MemberApi;
import com.torlador.kuaima.feature.maintab.mine.adapter.DisplayLocalImgAdapter;
import app.core.ImageUploader;
import com.dravador.net.MyRequestManager;

import java.util.ArrayList;
import app.util2.StringUtils;

/**
 * 新产品需求
 */
public class NewProductDemandActivity extends BaseActivity implements ImageUploader.UploadListener {

    /**
     * These fields are assigned by NewProductDemandActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.et_goodsName)
    EditText et_goodsName;
    @BindView(R.id.et_sku)
    EditText etSku;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.grid_view)
    NGridView gridView;
    @BindView(R.id.tip_layout)
    TipLayout tipLayout;
    private DisplayLocalImgAdapter imgAdapter;

    /**
     * Camera capture path read back by request code 3001; the local list in onActivityResult
     * shadows this name.
     */
    private String imagePath;//当前的image拍照路径
    /**
     * Position in the adapter's images of the upload in progress; onPutResult advances it and ends
     * the chain once it reaches the image count.
     */
    private int imageIndex = 0;
    /**
     * Collects uploaded URLs in order, for example "a", "b", "c" becomes "a,b,c", and is sent as
     * one string.
     */
    private StringBuffer uploadedUrls = new StringBuffer();


    @Override
    public void onGetBundle(Bundle extras) {
        super.onGetBundle(extras);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_product_demand;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar(getString(R.string.newProductDemand));
        // The grid accepts at most eight images, and -1 gives it no placeholder resource.
        imgAdapter = new DisplayLocalImgAdapter(this) {
            @Override
            public int getMaxCount() {
                return 8;
            }

            @Override
            public int getPlaceholderResId() {
                return -1;
            }
        };
        gridView.setAdapter(imgAdapter);
        // The uploader is a singleton, so callbacks for this activity's uploads only arrive
        // through this registration.
        ImageUploader.getInstance().setListener(this);
    }

    @OnClick({R.id.tv_title_save})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_save) {
            if (StringUtils.isEmpty(et_goodsName.getText())) {
                showToast(getString(R.string.toInputGoodsNameNewProduct));
                return;
            }
            if (StringUtils.isEmpty(etSku.getText())) {
                showToast(getString(R.string.sku));
                return;
            }
            // Brand and description may be empty, but name, SKU and at least one image are
            // required before anything uploads.
            if (imgAdapter.getImages().size() == 0) {
                showToast(getString(R.string.at_less_one_image));
                return;
            }
            // Resetting the index and buffer means a retry after a failed upload starts again from
            // the first image instead of appending to stale URLs.
            imageIndex = 0;
            uploadedUrls.delete(0, uploadedUrls.length());
            uploadNextImage();
        }
    }


    /**
     * Starts the chain at imageIndex. onPutResult advances the index and uploads the rest.
     */
    private void uploadNextImage() {
        // The loading view stays up through later uploads, because onPutResult starts them without
        // showing it again.
        tipLayout.showLoading();
        ImageUploader.getInstance().uploadCompressedImage(activity, imgAdapter.getItem(imageIndex).toString());
    }

    private void submitDemand() {
        tipLayout.showContent();
        MyRequestManager.sClient.createApi(MemberApi.class)
                .productDemand(et_goodsName.getText().toString(), etBrand.getText().toString(), etSku.getText().toString(),
                        etInput.getText().toString(), uploadedUrls.toString())
                .compose(bindLifecycle())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void success(String response) {
                        tipLayout.showContent();
                        showToast(getString(R.string.demand_success));
                        NewProductDemandActivity.this.finish();
                    }

                    @Override
                    public void fail(int errorType, String message) {
                        showToast(message);
                        tipLayout.showContent();
                    }
                });
    }

    @Override
    public void onUploaded(String data) {
        // A comma goes in only before the second and later URLs, so there is no leading separator.
        if (uploadedUrls.length() > 0) {
            uploadedUrls.append(",");
        }
        uploadedUrls.append(data);
    }

    @Override
    public void onUploadError(int s, String message) {
        // The chain stops here with imageIndex unchanged; pressing save again restarts from index
        // 0.
        tipLayout.showContent();
        showToast(message + "(" + s + ")");
    }

    @Override
    public void onPutResult(Boolean isCompress) {
        // A null result is treated as a compression failure, so the chain stops without
        // submitting.
        if (isCompress == null || !isCompress) {
            tipLayout.showContent();
            showToast(getString(R.string.txt_img_compress_error));
            return;
        }
        imageIndex++;
        // With three images, the index goes 1 and 2, starting the second and third uploads, then
        // 3, which equals the size and triggers the submit.
        if (imageIndex >= imgAdapter.getImages().size()) {
            //全部图片上传完成
            submitDemand();
        } else {
            //上传下一张
            ImageUploader.getInstance().uploadCompressedImage(activity, imgAdapter.getItem(imageIndex).toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 2001:
                // Only the first selected path is added, and the field is then set to a path from
                // FileUtil.getImagePath, which case 3001 adds after a capture.
                ArrayList<String> imagePath = data.getStringArrayListExtra("select_result");
                this.imagePath = FileUtil.getImagePath(getApplicationContext());
                imgAdapter.addImage(imagePath.get(0));
                break;
            case 3001:
                imgAdapter.addImage(this.imagePath);
                break;
        }
    }

}
