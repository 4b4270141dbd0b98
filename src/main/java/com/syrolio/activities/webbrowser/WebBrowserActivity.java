/*
 * Shows one web page full-screen inside an in-app WebView with a close button, taking the page
 * address from the "urlString" intent extra. Logout is disabled while the page is open, and
 * leaving uses its own exit animation.
 */
package com.syrolio.activities.webbrowser;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.webbrowser.WebBrowserCloseListener;

import java.util.HashMap;

public class WebBrowserActivity extends BaseActivity {

  public String url = null;

  @Override
  public boolean shouldDisableLogout() {
    return true;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // custom close animation for web browser
    this.overridePendingTransition(R.anim.welcome_fade_in, R.anim.login_slide_down);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before any content is set, so this has to come before
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // getExtras() is used directly, so the activity must be started with extras. A missing key
    // leaves url null, and then no page is loaded.
    url = getIntent().getExtras().getString("urlString");
    setContentView(R.layout.activity_webbrowser);

    Button closeBtn = (Button) findViewById(R.id.close_btn);
    HashMap<Integer, Typeface> typefaces = FontLoader.typefaceCacheById;
    if (closeBtn != null) {
      Typeface typeface = FontLoader.loadFontById(closeBtn.getContext(), 6);
      if (typeface != null) {
        closeBtn.setTypeface(typeface);
      }
    }
    closeBtn.setOnClickListener(new WebBrowserCloseListener(this));

    WebView webView = (WebView) findViewById(R.id.web_view);
    // A plain WebViewClient keeps link taps inside this WebView instead of passing them to another
    // app.
    webView.setWebViewClient(new WebViewClient());
    if (this.url != null) {
      webView.loadUrl(this.url);
    }
  }
}
