/*
 * Builds one URL from RetrofitClient.BASE_URL and the Intent extras, then loads it in a WebView
 * where JavaScript is on and page scripts can call the JavaScriptInterface object under the name
 * "Android".
 */
package com.zenvetec.laxmim;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvetec.laxmim.api.RetrofitClient;

/**
 * Chart pages from the server: "gamename" opens that game's jodi chart, "gamenames" its panel
 * chart, and "s" the page of all charts.
 */
public class webactivity extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JavaScriptInterface(webView, this), "Android");

        String url = RetrofitClient.BASE_URL + "charts";
        // If both extras are present, gamename wins; the name is URL-encoded, so "Main Day"
        // becomes Main%20Day.
        if (getIntent().hasExtra("gamename")) {
            url = RetrofitClient.BASE_URL + "jodi?game=" + Uri.encode(getIntent().getStringExtra("gamename"));
        } else if (getIntent().hasExtra("gamenames")) {
            url = RetrofitClient.BASE_URL + "panel?game=" + Uri.encode(getIntent().getStringExtra("gamenames"));
        }
        webView.loadUrl(url);
    }
}
