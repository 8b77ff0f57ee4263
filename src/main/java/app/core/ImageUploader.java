/*
 * Uploads a picture as a multipart form part through CommonApi.upload and reports the outcome to
 * one shared listener. uploadCompressedImage first shrinks large pictures into a JPEG in the cache
 * folder; both entry points end in upload, which subscribes on the io scheduler and delivers
 * results on the main thread. The singleton holds one listener, so only the latest setListener
 * caller hears results.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dravador.net.RequestCallBack;
import com.torlador.kuaima.bean.UploadBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.api.CommonApi;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 图片上传(multipart): the listener gets the url, then the result
 */
public class ImageUploader {

    public interface UploadListener {
        void onUploaded(String url);

        void onUploadError(int code, String msg);

        void onPutResult(Boolean success);
    }

    private static final ImageUploader INSTANCE = new ImageUploader();
    private static final int MAX_SIDE = 1280;

    private UploadListener listener;

    private ImageUploader() {
    }

    public static ImageUploader getInstance() {
        return INSTANCE;
    }

    /**
     * The last screen that registers receives the results, until it is destroyed.
     */
    public void setListener(UploadListener listener) {
        this.listener = listener;
        if (listener instanceof LifecycleOwner) {
            ((LifecycleOwner) listener).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                // The identity check keeps a destroyed screen from clearing a listener that
                // another screen set after it.
                if (event == Lifecycle.Event.ON_DESTROY && this.listener == listener) {
                    this.listener = null;
                }
            });
        }
    }

    /**
     * Sends the file at path as it is, with no resizing.
     */
    public void uploadImage(Context context, String path) {
        upload(new File(path));
    }

    /**
     * Uploads a JPEG copy whose longer side is at most 1280 px; the original when it cannot be read.
     */
    public void uploadCompressedImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits: for a 4000×3000 picture 4000/1 and
        // 4000/2 are too big, 4000/4 is 1000, so the decode is 1000×750. When the bounds are not
        // read, outWidth and outHeight are -1 and the loop ends at once.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            upload(new File(path));
            return;
        }
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            // If the JPEG cannot be written, the original file is sent instead.
            file = new File(path);
        }
        upload(file);
    }

    private void upload(File file) {
        RequestBody body = RequestBody.create(file, MediaType.parse("image/*"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("imageToBeUploaded", file.getName(), body);
        ApiClient.instance.createService(CommonApi.class).upload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<UploadBean>() {
                    @Override
                    public void success(UploadBean data) {
                        // The listener is read when the response arrives, so a screen destroyed
                        // meanwhile gets nothing.
                        if (listener == null) return;
                        // A response without a url counts as failure: onPutResult(false) follows
                        // with no onUploaded; on success onUploaded runs before onPutResult(true).
                        boolean ok = data != null && data.url != null && !data.url.isEmpty();
                        if (ok) listener.onUploaded(data.url);
                        listener.onPutResult(ok);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Request errors go only to onUploadError; onPutResult is not called on
                        // this path.
                        if (listener != null) listener.onUploadError(code, msg);
                    }
                });
    }
}
