/*
 * Displays a document by loading the hosted Google Docs viewer in a full-screen WebView. The
 * target address comes from the "urlString" extra and is passed as the viewer's url parameter.
 */
package com.syrolio.activities.webbrowser;

import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.webbrowser.WebPdfCloseListener;

public class WebPdfActivity extends BaseActivity {

  public String viewerUrlPrefix = "https://docs.google.com/gview?embedded=true&url=";
  public String url = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    url = getIntent().getExtras().getString("urlString");

    setContentView(R.layout.activity_webbrowser);

    Button closeBtn = (Button) findViewById(R.id.close_btn);
    FontLoader.applyFontToTextView(closeBtn, R.string.font_text_highlighted);
    closeBtn.setOnClickListener(new WebPdfCloseListener(this));

    WebView webView = (WebView) findViewById(R.id.web_view);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    webView.setWebViewClient(new PdfViewerWebViewClient());
    // Uri.encode leaves ':' and '/' as they are but escapes the rest. A target ending in
    // "f.pdf?id=1" is sent as "f.pdf%3Fid%3D1", so its query stays inside the viewer's url
    // parameter instead of joining the viewer's own.
    webView.loadUrl(viewerUrlPrefix + Uri.encode(url, ":/"));
  }

  private class PdfViewerWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Returning false lets the WebView load each navigation itself, which keeps the viewer's
      // pages inside the app.
      return false;
    }
  }
}
