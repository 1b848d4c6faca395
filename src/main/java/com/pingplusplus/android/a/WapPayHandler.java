/*
 * Sets up the view inherited as a_3 for a mobile-web payment and loads the payment URL from the
 * credential JSON. a() installs a page client and a chrome client: closing a window destroys it
 * and calls onBackPressed on b_3, and a file-chooser request opens an image picker. a(JSONObject)
 * picks the channel, reads the URL into c_3 and hands it to the inherited a(String, ...).
 */
package com.pingplusplus.android.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Objects;

import org.json.JSONObject;

public class WapPayHandler extends com.pingplusplus.android.e {

    boolean enabled = true;

    public WapPayHandler(Activity activity, JSONObject credential) {
        super(activity, credential);
    }

    @Override
    protected void a() {

        // requireNonNull throws NullPointerException here if a_3 is not yet set, before any client
        // is installed.
        a_3.setWebViewClient(new SsWebViewClient(Objects.requireNonNull(a_3)));
        a_3.setWebChromeClient(Objects.requireNonNull(a_3).new a() {
            @Override
            public void onCloseWindow(WebView w) {
                super.onCloseWindow(w);
                w.destroy();
                b_3.onBackPressed();
            }

            // For Android  >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                openFileChooser(filePathCallback);
                // Returning true tells the WebView the request is taken, so filePathCallback must
                // be answered later.
                return true;
            }
        });
    }

    private void openFileChooser(ValueCallback<Uri[]> filePathCallback) {
        // The callback is stored in l before the chooser starts with request code 2.
        l = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        b_3.startActivityForResult(chooserIntent, 2);
    }

    @Override
    protected void a(JSONObject credential) {
        h = credential.optString("channel");
        JSONObject credentialObj = credential.optJSONObject("credential");
        String keyUrl;
        // For channel "qgbc_wap" the URL is at credential.credential.qgbc_wap.url; for any other
        // channel X it is credential.credential.X. The "credential" object must be present, or a
        // null is dereferenced.
        if (!"qgbc_wap".equals(h)) {
            keyUrl = h;
        } else {
            credentialObj = credentialObj.optJSONObject(h);
            keyUrl = "url";
        }
        c_3 = credentialObj.optString(keyUrl);

        a(c_3,null);
    }
}
