/*
 * Hosts a WebView whose address arrives as the "uri" extra. When user info exists, the user id and
 * a timestamp are appended to the address, and the user id is also sent as a header on the loads
 * this class starts. Pull-to-refresh reloads the page, back steps through WebView history before
 * closing, and each finished page sets the bar title. Page scripts can call callService through
 * the "Android" object. A file input opens an image picker, and its result returns through
 * onActivityResult to whichever of the two stored callbacks the WebView supplied.
 */
package com.prinorex.jdistributiondriver.ui.comm;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.ui.account.entity.User;
import com.rennolio.commlib.base.BaseActivity;
import com.rennolio.commlib.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity implements BaseActivity.PublishCallBack {
    SwipeRefreshLayout web_rf;
    WebView webview;
    String Url;
    /**
     * Single-Uri callback from the older openFileChooser entry points; cleared after its one
     * answer.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Uri-array callback from onShowFileChooser; takes priority when a result arrives and is
     * cleared after its one answer.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Ties the picker's result back to the pending upload callback in onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Holds only "userId" when user info exists and stays empty otherwise, so loads then carry no
     * extra header.
     */
    private Map<String, String> headParams = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewForPublish(R.layout.activity_webview, "", R.drawable.ic_close, this);
        // The "uri" extra must be set when user info exists, or contains below throws.
        Url = getIntent().getStringExtra("uri");
        if (User.getUser().getUserInfo() != null) {
            if (Url.contains("?")) {
                Url += "&userId=" + User.getUser().getUserInfo().getUserId() +"&date="+ System.currentTimeMillis();
            } else {
                Url += "?userId=" + User.getUser().getUserInfo().getUserId() +"&date="+ System.currentTimeMillis();
            }
            headParams.put("userId",User.getUser().getUserInfo().getUserId());
        }
        hidePublishImg();
        // initViews must run first because initWebView uses webview and web_rf.
        initViews();
        initWebView();
        requestPower();
    }

    @Override
    public void onPublish() {
        finishActivity();
    }

    void initViews() {
        webview = findViewById(R.id.web_wv);
        web_rf = findViewById(R.id.web_rf);
        web_rf.setColorSchemeColors(Color.parseColor("#FF7243"));
        web_rf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webview.reload();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!webview.canGoBack()) {
            super.onBackPressed();
        } else {
            webview.goBack();
        }
    }

    @SuppressLint("JavascriptInterface")
    void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(true);
        }
        // Exposes this activity to page scripts as "Android"; on API 17 and later only
        // @JavascriptInterface methods, here callService, are reachable.
        webview.addJavascriptInterface(this, "Android");
        webview.setWebViewClient(new WebViewClient() {
            // Links starting with "http" or "www" are reloaded here with headParams so the header
            // travels on every navigation, and "tel:" links go to an ACTION_VIEW intent. Returning
            // true for every URL means any other scheme is simply not loaded.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.indexOf("http") == 0 || url.indexOf("https") == 0 || url.indexOf("www") == 0) {
                    view.loadUrl(url, headParams);
                }
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on both the first load and pull refreshes, so the spinner started below or
                // by the gesture is always stopped here.
                setTitleText(webview.getTitle());
                web_rf.setRefreshing(false);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load, so such a page does not display.
                sslErrorHandler.cancel();
            }
        });

        // Hidden WebChromeClient callbacks used by older WebView versions for file uploads
        webview.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            // Returning true obliges the app to answer filePathCallback exactly once;
            // onActivityResultAboveL does so, passing null when the pick is cancelled.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        // The spinner stays on until onPageFinished turns it off.
        webview.loadUrl(Url, headParams);
        web_rf.setRefreshing(true);
    }

    public void requestPower() {
        // When the permission was refused before, a dialog shows first and requests it on confirm;
        // otherwise the request is made directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this).
                        setMessage("上传图片需要您允许应用读取存储权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(WebActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        dialogInterface.dismiss();
                    }
                }).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    private void openImageChooserActivity() {
        // Limits the picker to openable image content, so the returned data is a content Uri.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A result with no pending callback is ignored.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // Cancel or a missing intent yields null, which the single-Uri callback takes as "no
            // file".
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Builds the array from clip data for multi-select. A non-null data string then replaces
        // it with one entry, so a clip of 3 items plus a data string delivers 1 Uri. A cancel
        // delivers null.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is cleared after delivery so a later unrelated result cannot answer it
        // twice.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @JavascriptInterface
    public void callService() {
        // Script-bridge calls arrive on a WebView background thread, so the phone action is posted
        // to the UI thread.
        runOnUiThread(() -> {
            AppUtils.callServicePhone(thisActivity);
        });
    }

    @Override
    public void onBack() {
        // Routes the bar's back action through the same history-aware logic as the hardware back
        // key.
        onBackPressed();
    }
}
