/*
 * Shows an update prompt built from an UpDateEntity passed under "data". Tapping the button
 * downloads the APK into the app's external data folder and installs it only if the file's package
 * name and signatures match the running app. The Cancelable returned by the download is kept so
 * the close button and back press can stop it. When updateStatus is "2", the close button is
 * hidden and back presses do nothing. After a verified download, the button's listener is replaced
 * so each later tap re-checks the file on disk and installs it again.
 */
package com.prinorex.jdistributiondriver.ui.comm;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.prinorex.jdistributiondriver.R;
import com.rennolio.commlib.entity.UpDateEntity;
import com.rennolio.commlib.utils.AppUtils;

import java.io.File;
import java.util.Arrays;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpDateActivity extends Activity {
    private TextView title, content, update_tv;
    private UpDateEntity upDateEntity;
    private ImageView ic_close;
    /**
     * Null until the first download starts, then cancelled by close and back; cancelling an
     * already finished request is harmless for the caller here.
     */
    private Callback.Cancelable callback;
    private ProgressBar download_pb;
    /**
     * Set only when updateStatus is "2" and read by onBackPressed.
     */
    private boolean isforcibly = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        initViews();
    }

    private void initViews() {
        // The entity may be null; the content then keeps its layout text and the button only shows
        // an error toast.
        this.upDateEntity = getIntent().getParcelableExtra("data");
        ic_close = findViewById(R.id.ic_close);
        // This listener is replaced further down by one that also cancels the download, so only
        // the later one ever runs.
        ic_close.setOnClickListener(view -> {
            finish();
        });
        title = findViewById(R.id.title_tv);
        content = findViewById(R.id.content_tv);
        update_tv = findViewById(R.id.update_tv);
        download_pb = findViewById(R.id.download_pb);

        title.setText("");
        if (upDateEntity != null) {
            content.setText(upDateEntity.getVersionDesc());
            // A present entity must carry a non-null updateStatus, or this call throws during
            // onCreate.
            if (upDateEntity.getUpdateStatus().equals("2")) {
                // Inside this branch the expression is always true.
                isforcibly = upDateEntity.getUpdateStatus().equals("2");
                ic_close.setVisibility(View.GONE);
            }
        }
        update_tv.setOnClickListener(view -> {
            if (upDateEntity != null && upDateEntity.getFileUrl() != null) {
                downloadAPK(this, upDateEntity.getFileUrl());
            } else {
                Toast.makeText(getApplicationContext(), "下载错误", Toast.LENGTH_SHORT).show();
            }
        });
        ic_close.setOnClickListener(view -> {
            if (callback != null) {
                callback.cancel();
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // When not forced, the activity finishes first and any running download is cancelled
        // afterwards; when forced, the press is swallowed.
        if (!isforcibly) {
            super.onBackPressed();
            if (callback != null) {
                callback.cancel();
            }
        }
    }

    private void downloadAPK(Activity activity, String fileUrl) {
        // Disabling blocks a second concurrent download; onError and onSuccess turn the button
        // back on.
        update_tv.setEnabled(false);
        // For package "com.example.app" this gives "<external
        // root>/Android/data/com.example.app/app.apk".
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + AppUtils.getPackageName(activity) + "/app.apk";
        RequestParams params = new RequestParams(fileUrl);
        params.setSaveFilePath(filePath);
        // With auto-rename the stored name may differ from filePath, so later steps use the File
        // handed to onSuccess instead of the original path.
        params.setAutoRename(true);
        params.setAutoResume(true);
        callback = x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                update_tv.setEnabled(true);
                Toast.makeText(getApplicationContext(), "下载错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if (isDownloading) {
                    // Both sizes are cast to int, so a file larger than 2^31-1 bytes would wrap;
                    // progress updates only while isDownloading is true.
                    download_pb.setMax((int) total);
                    download_pb.setProgress((int) current);
                }
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onSuccess(File file) {
                update_tv.setEnabled(true);
                // The file is verified before any install, and a mismatched file is deleted so it
                // cannot be installed later.
                if (!isSignedLikeThisApp(activity, file.getPath())) {
                    file.delete();
                    Toast.makeText(getApplicationContext(), "下载错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                update_tv.setText("立即安装");
                AppUtils.install(activity, AppUtils.getPackageName(activity), file.getPath());
                // Each tap re-checks the same file before installing, and deletes it on a
                // mismatch.
                update_tv.setOnClickListener(view -> {
                    if (isSignedLikeThisApp(activity, file.getPath())) {
                        AppUtils.install(activity, AppUtils.getPackageName(activity), file.getPath());
                    } else {
                        file.delete();
                        Toast.makeText(getApplicationContext(), "下载错误", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onWaiting() {
            }
        });
    }

    /**
     * Returns true only when the archive parses, both signature arrays exist, the archive's
     * package name equals this app's, and the arrays match element by element in order.
     * NameNotFoundException yields false.
     */
    private boolean isSignedLikeThisApp(Activity activity, String apkPath) {
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || installed.signatures == null) {
                return false;
            }
            return activity.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
