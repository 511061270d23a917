/*
 * Lets script in a WebView page leave it: `closeWebView()` posts to the view's UI thread, then
 * starts `ZENVETECAddPoint` with `CLEAR_TOP`.
 */
package com.zenvetec.laxmim;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JavaScriptInterface {
    private WebView webView;
    Context context;

    public JavaScriptInterface(WebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    @JavascriptInterface
    public void closeWebView() {
        // Bridge methods are called off the UI thread, so the activity switch is posted to the
        // view.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Return to the add-point screen
                Intent i = new Intent(context, ZENVETECAddPoint.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);


            }
        });
    }
}
