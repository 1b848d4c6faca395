package com.rennolio.commlib.utils.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.UUID;

/**
 * Takes a camera photo into the external cache dir and reports it to the callback. A headless
 * fragment receives the camera's result, so the calling activity needs no onActivityResult.
 * The file is shared through the FileProvider with authority packageName + ".fileProvider".
 */
public class ImagePicker {
    private static final String TAG = "ImagePicker";

    public static void startImagePicker(Activity activity, ImagePickerCallBack callBack) {
        if (!(activity instanceof FragmentActivity)) {
            callBack.onError();
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        CaptureFragment fragment = new CaptureFragment();
        fragment.callBack = callBack;
        fm.beginTransaction().add(fragment, TAG).commitNow();
        fragment.capture();
    }

    public static class CaptureFragment extends Fragment {
        private static final int REQUEST_CAPTURE = 0x1C;
        ImagePickerCallBack callBack;
        private File file;
        private Uri uri;

        void capture() {
            try {
                file = new File(requireContext().getExternalCacheDir(), UUID.randomUUID() + ".jpg");
                uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileProvider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAPTURE);
            } catch (ActivityNotFoundException | IllegalArgumentException | SecurityException e) {
                done(false);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            if (requestCode == REQUEST_CAPTURE) {
                done(resultCode == Activity.RESULT_OK && file != null && file.length() > 0);
            }
        }

        private void done(boolean ok) {
            if (callBack != null) {
                if (ok) callBack.onSuccess(uri, file.getAbsolutePath());
                else callBack.onError();
            }
            callBack = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
