/*
 * Receives the captured photo's content URI and file path, or a failure.
 */
package com.rennolio.commlib.utils.imagepicker;

import android.net.Uri;

public interface ImagePickerCallBack {
    void onSuccess(Uri uri, String filePath);

    void onError();
}
