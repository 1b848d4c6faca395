// Stand-in for a Ping++ SDK internal: the web view client of the wap payment page.
package com.pingplusplus.android.a;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SsWebViewClient extends WebViewClient {
    private final WebView webView;

    public SsWebViewClient(WebView webView) {
        this.webView = webView;
    }
}
