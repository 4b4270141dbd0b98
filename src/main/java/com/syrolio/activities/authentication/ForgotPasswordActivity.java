/*
 * Builds the forgot-password screen. It lays content out behind the system bars, applies fonts to
 * the labels and the e-mail field, and attaches shared listener instances for the keyboard action
 * on the e-mail field and for taps on the request-new-password row.
 */
package com.syrolio.activities.authentication;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.DcaApplication;
import com.syrolio.base.BaseActivity;
import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.auth.ForgotPasswordClickListener2;
import app.auth.ForgotPasswordEditorActionListener;

/**
 * Forgot password page.
 */
public class ForgotPasswordActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_password);
		
		// Layout-stable plus layout-fullscreen let the content draw under the status bar while
		// keeping the reported insets steady.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		FontLoader.applyFont((TextView) findViewById(R.id.title_text_view), 8);
		FontLoader.applyFont((TextView) findViewById(R.id.subtitle_text_view), 6);
		FontLoader.applyFont((TextView) findViewById(R.id.header_text_view), 6);

		EditText emailEditText = (EditText) findViewById(R.id.email_edit_text);
		Typeface emailEditTextTypeface = FontLoader.loadFontById(DcaApplication.getAppContext(), 2);
		// The typeface is applied only when both the field and the loaded font exist. Without the
		// font, the field keeps its default typeface.
		if (emailEditText != null && emailEditTextTypeface != null) {
			emailEditText.setTypeface(emailEditTextTypeface);
		}
		// Both listeners are static singleton instances, so no reference to this activity is
		// handed to them.
		emailEditText.setOnEditorActionListener(ForgotPasswordEditorActionListener.instance);

		FontLoader.applyFont((TextView) findViewById(R.id.request_new_password_text_view), 6);
		((LinearLayout) findViewById(R.id.request_new_password_layout)).setOnClickListener(ForgotPasswordClickListener2.instance);
	}
    public static final int defaultFlag = 0;
}
