/*
 * Opens a capture screen that asks the camera app to write a photo into a new cache file. The
 * result is reported through a static pending callback, and then the screen closes.
 * startImagePicker sets pending before the screen starts; only one request can be pending, and a
 * second start replaces the earlier callback.
 */
package com.rennolio.commlib.utils.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import java.io.File;
import java.util.UUID;

/**
 * Takes a camera photo into the external cache dir and reports it to the callback. A screen of its
 * own receives the camera's result, so the calling activity's onActivityResult never sees it.
 * The file is shared through the FileProvider with authority packageName + ".fileProvider".
 */
public class ImagePicker {
    private static ImagePickerCallBack pending;

    public static void startImagePicker(Activity activity, ImagePickerCallBack callBack) {
        pending = callBack;
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    public static class CaptureActivity extends Activity {
        private static final int REQUEST_CAPTURE = 0x1C;
        private File file;
        private Uri uri;

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            try {
                // A random name gives each photo its own file.
                file = new File(getExternalCacheDir(), UUID.randomUUID() + ".jpg");
                // The authority must match a FileProvider in the manifest whose paths cover the
                // external cache; otherwise this throws IllegalArgumentException, which reports
                // onError.
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // These grants let the camera app write to and read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAPTURE);
            } catch (ActivityNotFoundException | IllegalArgumentException | SecurityException e) {
                done(false);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (requestCode == REQUEST_CAPTURE) {
                // Success needs RESULT_OK and a non-empty file, so cancelling the camera reports
                // onError.
                done(resultCode == RESULT_OK && file != null && file.length() > 0);
            }
        }

        private void done(boolean ok) {
            ImagePickerCallBack callBack = pending;
            // pending is cleared before the call, so the static field does not keep the callback
            // after it has been used.
            pending = null;
            if (callBack != null) {
                if (ok) callBack.onSuccess(uri, file.getAbsolutePath());
                else callBack.onError();
            }
            finish();
        }
    }
}
