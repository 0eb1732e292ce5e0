// Stand-in for the Tencent X5 WebViewClient: Android's own WebViewClient, for the X5 WebView
// stand-in (Android's WebView).
package com.tencent.smtt.sdk;

public class WebViewClient extends android.webkit.WebViewClient {
}
