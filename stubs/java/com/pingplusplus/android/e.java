// Stand-in for Ping++ SDK internals that a/WapPayHandler.java extends: the activity, its web view
// (with the inner chrome callback type `a`), the channel/url fields and the url loader.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

public abstract class e {
    public static class PayWebView extends WebView {
        public PayWebView(Context context) {
            super(context);
        }

        /** Chrome callbacks, handed on by setWebChromeClient(a); not a WebChromeClient itself, so
         *  WapPayHandler's own openFileChooser is not hidden by WebChromeClient's hidden one. */
        public class a {
            public void onCloseWindow(WebView w) {
            }

            public boolean onShowFileChooser(WebView v, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
                return false;
            }
        }

        public void setWebChromeClient(final a client) {
            super.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView w) {
                    client.onCloseWindow(w);
                }

                @Override
                public boolean onShowFileChooser(WebView v, ValueCallback<Uri[]> callback, FileChooserParams params) {
                    return client.onShowFileChooser(v, callback, params);
                }
            });
        }
    }

    protected PayWebView a_3;
    protected Activity b_3;
    protected String c_3;
    protected String h;
    protected ValueCallback<Uri[]> l;

    public e(Activity activity, JSONObject credential) {
        b_3 = activity;
        a_3 = new PayWebView(activity);
    }

    protected abstract void a();

    protected abstract void a(JSONObject credential);

    protected void a(String url, String postData) {
        a_3.loadUrl(url);
    }
}
