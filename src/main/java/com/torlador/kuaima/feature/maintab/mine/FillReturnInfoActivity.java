/*
 * Collects a return reason and up to eight images for the order items named in the launch bundle,
 * uploads the images one by one through the shared ImageUploader, and then submits the return
 * request. start packs orderId, orderItemIds and quantities into a bundle, and handleBundle copies
 * them into fields. onClick checks for an image and a reason, then begins the upload chain.
 * onPutResult advances imageIndex until every image is sent, while onUploaded builds a
 * comma-separated URL list. submitReturnInfo sends the ids, the reason text and the URL list
 * through OrderApiRepository and, on success, moves to the after-sale list after one second.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dravador.widget.NGridView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.bean.EmptyBean;
import com.torlador.kuaima.feature.maintab.mine.adapter.DisplayLocalImgAdapter;
import com.torlador.kuaima.feature.maintab.mine.aftersale.AfterSaleListActivity;

import api.member.OrderApiRepository;

import app.core.ImageUploader;


import callback.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import app.util2.FileUtil;

public class FillReturnInfoActivity extends BaseActivity implements ImageUploader.UploadListener {

    @BindView(R.id.et_input)
    EditText     etInput;
    @BindView(R.id.grid_view)
    NGridView    gridView;
    @BindView(R.id.tip_layout)
    TipLayout    tipLayout;


    private DisplayLocalImgAdapter imgAdapter;
    /**
     * Path stored by the 2001 result branch and added to the grid by the 3001 branch.
     */
    private String imagePath;
    private int                    imageIndex = 0;
    private StringBuffer imageUrls = new StringBuffer();

    /**
     * These default to empty strings and keep those values if handleBundle gets a null bundle; a
     * bundle that lacks a key sets the field to null.
     */
    private String orderId       = "";
    private String orderItemIds  = "";
    private String quantities    = "";

    /**
     * 启动前的bundle数据存放
     *
     * @param activity  activity
     * @param quantities 商品数量
     */
    public static void start(@NonNull BaseActivity activity,
                             String orderId,
                             String orderItemIds,
                             String quantities) {
        // These keys are the ones handleBundle reads back, so renaming a key on one side only
        // makes handleBundle read null.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("orderItemIds", orderItemIds);
        bundle.putString("quantities", quantities);
        activity.openActivity(bundle,FillReturnInfoActivity.class);
    }


    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {

            // Both an image and a non-empty reason are required; the image check runs first, so
            // with neither the user sees only the image toast.
            if (imgAdapter.getImages().size() == 0) {
                showToast(getString(R.string.toast_select_img));
                return;
            }

            if (TextUtils.isEmpty(etInput.getText().toString())) {
                showToast(getString(R.string.toast_enter_reason));
                return;
            }

            imageIndex = 0;
            // Emptied so that URLs from an earlier attempt that stopped midway are not sent again.
            imageUrls.delete(0, imageUrls.length());
            uploadNextImage();
        }
    }


    private void uploadNextImage() {
        tipLayout.showLoading();
        ImageUploader
                .getInstance()
                .uploadImage(activity, imgAdapter.getItem(imageIndex).toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_return_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.fill_return_info));

        imgAdapter = new DisplayLocalImgAdapter(this) {
            @Override
            public int getPlaceholderResId() {
                // -1 is passed as the placeholder resource, unlike the drawable used by the
                // feedback screen; the adapter decides how to treat it.
                return -1;
            }

            @Override
            public int getMaxCount() {
                return 8;
            }
        };
        gridView.setAdapter(imgAdapter);
        ImageUploader.getInstance().setListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar
                .with(this)
                .statusBarColor(com.torlador.kuaima.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    @Override
    public void handleBundle(Bundle bundle) {
        if(bundle != null){
            this.orderId       = bundle.getString("orderId");
            this.orderItemIds  = bundle.getString("orderItemIds");
            this.quantities    = bundle.getString("quantities");
        }
    }

    @Override
    public void onUploaded(String url) {
        // The separator goes only before the second and later URLs, giving "a,b,c" for three
        // uploads.
        if (imageUrls.length() > 0) {
            imageUrls.append(",");
        }
        imageUrls.append(url);
    }

    @Override
    public void onUploadError(int code, String msg) {

        if (null != tipLayout) {
            tipLayout.showContent();
        }
        showToast(msg + "(" + code + ")");
    }

    @Override
    public void onPutResult(Boolean success) {

        if (success == null || !success) {
            tipLayout.showContent();
            showToast(getString(R.string.upload_failed));
            return;
        }
        // Example: with two images, success for index 0 uploads index 1; success for index 1 makes
        // imageIndex 2, which equals the count, so the request is submitted.
        imageIndex++;
        //全部上传完毕请求接口
        if (imageIndex >= imgAdapter.getImages().size()) {
            submitReturnInfo();
        } else {
            ImageUploader
                    .getInstance()
                    .uploadImage(activity, imgAdapter.getItem(imageIndex).toString());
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
            case 2001: //本地图片
                // Only the first selected path is added, even if the list holds more.
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                imagePath = FileUtil.getImagePath(getApplicationContext());
                imgAdapter.addImage(list.get(0));
                break;
            case 3001: //相机摄影
                imgAdapter.addImage(imagePath);
                break;
        }
    }

    private void submitReturnInfo() {
        // Sends the fields from the launch bundle together with the reason text and the joined URL
        // string.
        OrderApiRepository.Companion.getInstance().updateStatus(orderId, orderItemIds, quantities, etInput.getText().toString(),imageUrls.toString(), this
                    , new ResultCallback<EmptyBean>() {
                        @Override
                        public void success(EmptyBean o) {
                            tipLayout.showContent();
                            showToast(getString(R.string.msg_return_submit_success));

                            // The one-second timer gives the success toast time to show before the
                            // screen changes; the delay runs on the io scheduler and the callback
                            // switches to the main thread, where openActivity and finish run.
                            Observable.timer(1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        openActivity(null, AfterSaleListActivity.class);
                                        finish();

                                    });
                        }

                        @Override
                        public void fail(Integer code, String msg) {

                            // On failure the screen stays open, and tapping submit restarts the
                            // uploads from the first image.
                            showToast(msg);
                            tipLayout.showContent();
                        }
                    });
    }
}
