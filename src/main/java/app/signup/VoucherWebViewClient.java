/*
 * Watches page loads in the voucher verification screen's web view. It calls the activity's static
 * showDcaLogo helper when the page finishes blank or when a load, HTTP or SSL error arrives, each
 * time after the base WebViewClient handler has run.
 */
package app.signup;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syrolio.activities.signup.ActivationVerificationVoucherActivity;

public
class VoucherWebViewClient
    extends WebViewClient
{

	public final
	ActivationVerificationVoucherActivity activity;

	public
	VoucherWebViewClient( ActivationVerificationVoucherActivity activity ) {

		this.activity = activity;
	}

	@Override
	public
	void onPageFinished( WebView view, String url ) {

        super.onPageFinished( view, url );

        // The comparison ignores case through lower-casing. Any other finished URL leaves the view
        // unchanged.
        if ( url.toLowerCase().equals( "about:blank" ) ) {

        	ActivationVerificationVoucherActivity.showDcaLogo( activity );
        }
	}

	@Override
	public
	void onReceivedError( WebView view, WebResourceRequest request, WebResourceError error ) {

		super.onReceivedError( view, request, error );

		ActivationVerificationVoucherActivity.showDcaLogo( activity );
	}

	@Override
	public
	void onReceivedHttpError( WebView view, WebResourceRequest request, WebResourceResponse errorResponse ) {

		super.onReceivedHttpError( view, request, errorResponse );

		ActivationVerificationVoucherActivity.showDcaLogo( activity );
	}

	@Override
	public
	void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error ) {

		// The base handler cancels the load on an SSL error before the logo is shown.
		super.onReceivedSslError( view, handler, error );

		ActivationVerificationVoucherActivity.showDcaLogo( activity );
	}
}
