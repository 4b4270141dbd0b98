/*
 * Handles the technical-support info loaded on the login screen. When technical issues are
 * flagged, it reveals the toast banner, renders the issue text as HTML with clickable links and
 * switches the window to fullscreen; otherwise it changes nothing. Completion releases the loader
 * dialog.
 */
package app.auth;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.syrolio.activities.authentication.LoginActivity;
import com.syrolio.webservice.entities.DcaTechnicalSupportInfo;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;
import app.ui.appointment.text.SpannableTextHelper;

public class TechnicalSupportObserver extends SingleViewObserver {

    public final LoginActivity activity;

    public TechnicalSupportObserver(LoginActivity activity, ErrorHandlingView errorView) {
        super(errorView);
        this.activity = activity;
    }

    @Override
    public void onValue(Object value) {
        DcaTechnicalSupportInfo info = (DcaTechnicalSupportInfo) value;
        if (info.getTechnicalIssuesEnabled()) {
            activity.findViewById(R.id.toast_content_layout).setVisibility(View.VISIBLE);
            TextView textView = activity.findViewById(R.id.toast_text_view);
            SpannableTextHelper textHelper = activity.fingerprintHelper;
            NavigationKt.setHtmlWithLinks(textHelper.context, textView, info.getTechnicalIssuesText());
            // Fullscreen is only set here and never cleared, so it stays on after the banner
            // appears.
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onComplete() {
        activity.loader.releaseDialog();
    }
}
