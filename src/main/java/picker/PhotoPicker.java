/*
 * Collects picker options as extras in an Intent and launches PhotoPickerActivity for a result.
 * The keys are that activity's constants, so both sides must stay in step. Options left unset fall
 * back to the activity's defaults: camera off, GIF shown, multiple selection, no crop and no
 * compression.
 */
package picker;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks pictures from the gallery or the camera; the paths come back in the result under
 * EXTRA_RESULT ("select_result").
 */
public final class PhotoPicker {
    public static final String EXTRA_RESULT = "select_result";

    private PhotoPicker() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Copied in start, so the Builder can be reused for another launch.
         */
        private final Intent options = new Intent();

        public Builder setShowCamera(boolean showCamera) {
            options.putExtra(PhotoPickerActivity.SHOW_CAMERA, showCamera);
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            options.putExtra(PhotoPickerActivity.SHOW_GIF, showGif);
            return this;
        }

        public Builder setSingle(boolean single) {
            options.putExtra(PhotoPickerActivity.SINGLE, single);
            return this;
        }

        public Builder setCrop(boolean crop) {
            options.putExtra(PhotoPickerActivity.CROP, crop);
            return this;
        }

        public Builder setCompress(boolean compress) {
            options.putExtra(PhotoPickerActivity.COMPRESS, compress);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            // Results arrive in the caller's onActivityResult for requestCode. When the user backs
            // out, RESULT_CANCELED comes with no path list.
            activity.startActivityForResult(new Intent(options).setClass(activity, PhotoPickerActivity.class), requestCode);
        }
    }
}
