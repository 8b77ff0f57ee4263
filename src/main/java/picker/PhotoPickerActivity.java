/*
 * A two-step flow driven only by onActivityResult. REQUEST_PICK returns from the chooser with
 * gallery items or a camera shot. When CROP is set and exactly one picture came back, REQUEST_CROP
 * returns the cropped file. Each resulting Uri is copied into a new file from
 * FileUtil.createImageFile, and the absolute paths go back to the caller. cameraFile and cropFile
 * are handed to the camera and the cropper as FileProvider URIs, and only cropFile is kept across
 * re-creation. Any result that is not OK ends the whole flow as cancelled.
 */
package picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.util2.FileUtil;

/**
 * No view of its own: opens the system picker (with the camera offered beside it when asked),
 * optionally the system crop, copies each picture to a file of the app and returns the paths.
 */
public class PhotoPickerActivity extends Activity {
    static final String SHOW_CAMERA = "show_camera";
    static final String SHOW_GIF = "show_gif";
    static final String SINGLE = "single";
    static final String CROP = "crop";
    static final String COMPRESS = "compress";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;
    /**
     * The longest side allowed after compression. The sample size is raised until the decoded
     * longest side is at most this.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * The camera app writes its photo here, so a length above zero means a photo was taken.
     */
    private File cameraFile;
    private File cropFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the pick or crop is already running, so only cropFile is restored and no
        // new chooser is started. cameraFile is not saved and is null after re-creation.
        if (savedInstanceState != null) {
            String cropPath = savedInstanceState.getString("crop_file");
            cropFile = cropPath == null ? null : new File(cropPath);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is allowed unless SINGLE is true.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(SINGLE, false));
        // GIFs are shown by default. When they are turned off, only JPEG, PNG and WebP types are
        // requested.
        if (!getIntent().getBooleanExtra(SHOW_GIF, true)) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp"});
        }
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(SHOW_CAMERA, false)) {
            try {
                // Created before the chooser opens, so the camera has a file to write into.
                cameraFile = FileUtil.createImageFile();
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cameraFile))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // EXTRA_INITIAL_INTENTS adds the camera as an extra entry in the chooser beside
                // the gallery apps.
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            } catch (Exception e) {
                // If the file or its URI cannot be made, the chooser is shown without the camera.
                cameraFile = null;
            }
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cropFile != null) {
            outState.putString("crop_file", cropFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of either the chooser or the cropper returns RESULT_CANCELED with no data.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // The cropper wrote to cropFile, so its result data is not read.
        if (requestCode == REQUEST_CROP) {
            uris.add(Uri.fromFile(cropFile));
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (cameraFile != null && cameraFile.length() > 0) {
            uris.add(uriOf(cameraFile));
        }
        // Cropping applies only to a single picture from the chooser. If no cropper is available,
        // the picture is copied as it is.
        if (requestCode == REQUEST_PICK && uris.size() == 1 && getIntent().getBooleanExtra(CROP, false) && startCrop(uris.get(0))) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        // Failed copies are dropped. Three URIs with one unreadable give two paths.
        for (Uri uri : uris) {
            String path = copy(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        // Returns RESULT_CANCELED when nothing could be copied, but still attaches the empty list.
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.EXTRA_RESULT, paths));
        finish();
    }

    /**
     * Square crop by the system cropper; false when the device has none.
     */
    private boolean startCrop(Uri source) {
        try {
            // Saved in onSaveInstanceState, so the crop result can still be read after the
            // activity is re-created.
            cropFile = FileUtil.createImageFile();
            // Asks for a 1:1 aspect ratio. The output goes to cropFile through its FileProvider
            // URI, with read and write access granted.
            Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
                    .putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cropFile))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // No activity handles the crop intent, so this returns false and the caller copies the
            // original.
            if (crop.resolveActivity(getPackageManager()) == null) {
                return false;
            }
            startActivityForResult(crop, REQUEST_CROP);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private Uri uriOf(File file) {
        // The authority is the package name plus .fileprovider. It must match a provider declared
        // by the app, or getUriForFile throws.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }

    /**
     * Copies the picture to a file of the app; with compress, scaled down to MAX_SIDE and saved as JPEG.
     */
    private String copy(Uri uri) {
        try {
            File out = FileUtil.createImageFile();
            // Without COMPRESS, the bytes are copied unchanged, keeping the format and size.
            if (getIntent().getBooleanExtra(COMPRESS, false)) {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                // The first pass reads only the dimensions and allocates no pixels.
                bounds.inJustDecodeBounds = true;
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Doubles the sample size until the longest side divided by it is at most
                // MAX_SIDE, with 0 counting as 1. For 4000px: 4000/1 and 4000/2 = 2000 both exceed
                // 1280, and 4000/4 = 1000 does not, so inSampleSize ends at 4. If the bounds could
                // not be read they are -1 and the loop does not run.
                while (Math.max(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize == 0 ? 1 : opts.inSampleSize) > MAX_SIDE) {
                    opts.inSampleSize = opts.inSampleSize == 0 ? 2 : opts.inSampleSize * 2;
                }
                Bitmap bitmap;
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, opts);
                }
                // A picture that cannot be decoded yields no path.
                if (bitmap == null) {
                    return null;
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    // Always written as JPEG at quality 80, whatever the source format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                }
            } else {
                try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // Copies in 8 KB blocks until read returns -1.
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            // Returns the new file's path; any exception above returns null instead.
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
