/*
 * Collects feedback text and up to eight local images, then uploads the images one at a time
 * through the shared ImageUploader before it sends the feedback. onClick resets imageIndex and
 * imageUrls and starts the first upload. Each successful onPutResult advances imageIndex and
 * either uploads the next image or, after the last one, calls submitFeedback with the joined URLs.
 * onUploaded appends each returned URL, while onUploadError and a failed onPutResult stop the
 * chain and restore the content view. initData registers this activity as the uploader's listener,
 * which must happen before any upload because all progress arrives through those callbacks.
 */
package com.torlador.kuaima.feature.maintab.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import api.member.MemberRepository;

import app.core.ImageUploader;


import callback.ResultCallback;

import com.dravador.widget.NGridView;
import com.dravador.widget.TipLayout;
import com.torlador.kuaima.BaseActivity;
import com.torlador.kuaima.R;
import com.torlador.kuaima.feature.maintab.mine.adapter.DisplayLocalImgAdapter;

import java.util.ArrayList;
import app.util2.FileUtil;

public class FeedBackActivity extends BaseActivity implements ImageUploader.UploadListener {
    @BindView(R.id.et_input)
    EditText     etInput;
    @BindView(R.id.grid_view)
    NGridView    gridView;
    @BindView(R.id.tip_layout)
    TipLayout    tipLayout;

    private DisplayLocalImgAdapter imgAdapter;
    private String                 cameraImagePath;
    /**
     * Position in the adapter of the image being uploaded; it equals the image count once every
     * upload is done.
     */
    private int                    imageIndex = 0;
    /**
     * Comma-separated URLs of the images uploaded so far in this submission, e.g. "u1,u2" after
     * two uploads.
     */
    private StringBuffer imageUrls = new StringBuffer();


    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {

            // At least one image is required; the text field is not checked.
            if (imgAdapter.getImages().size() == 0) {
                showToast(getString(R.string.toast_minimum_one));
                return;
            }
            imageIndex = 0;
            // Clearing the buffer keeps URLs from an earlier, interrupted attempt out of this
            // submission.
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


    private void submitFeedback() {
        tipLayout.showContent();
        MemberRepository.Companion.getInstance().submitFeedback("3",
                etInput.getText().toString(),
                imageUrls.toString(), this, new ResultCallback<String>() {
                    @Override
                    public void success(String response) {
                        tipLayout.showContent();
                        showToast(getString(R.string.feedback_success));
                        finish();
                    }

                    @Override
                    public void fail(Integer code, String msg) {
                        // On failure the activity stays open, and tapping submit again restarts
                        // the uploads from the first image.
                        showToast(msg);
                        tipLayout.showContent();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleAndBack(getString(R.string.feedback));

        imgAdapter = new DisplayLocalImgAdapter(this) {
            @Override
            public int getPlaceholderResId() {
                return R.drawable.ds_add_bg;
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
    public void handleBundle(Bundle bundle) {
        super.handleBundle(bundle);
    }

    @Override
    public void onUploaded(String url) {
        // A comma goes only between URLs: the first call gives "a" and the second gives "a,b".
        if (imageUrls.length() > 0) {
            imageUrls.append(",");
        }
        imageUrls.append(url);
    }

    @Override
    public void onUploadError(int code, String msg) {

        tipLayout.showContent();
        showToast(msg + "(" + code + ")");
    }

    @Override
    public void onPutResult(Boolean success) {

        if (success == null || !success) {
            tipLayout.showContent();
            showToast(getString(R.string.upload_failed));
            return;
        }
        imageIndex++;
        // With three images, success on index 2 makes imageIndex 3, which equals the size, so the
        // feedback is sent instead of another upload.
        if (imageIndex >= imgAdapter.getImages().size()) {
            submitFeedback();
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
        // Case 2001 adds the first entry of the "select_result" list and also stores a path from
        // FileUtil.getImagePath in cameraImagePath; case 3001 adds whatever path cameraImagePath
        // holds at that moment; other codes are ignored.
        switch (requestCode) {
            case 2001:
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                cameraImagePath = FileUtil.getImagePath(getApplicationContext());
                imgAdapter.addImage(list.get(0));
                break;
            case 3001:
                imgAdapter.addImage(cameraImagePath);
                break;
        }

    }
}
