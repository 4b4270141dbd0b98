/*
 * Shows a consent explanation screen: the AppointmentNotesConsent passed in the intent supplies
 * overlay text, which is placed into an HTML string resource and rendered in a web view, and the
 * cancel button gets a ConsentInfoCloseListener.
 */
package com.syrolio.activities.appointment

import android.os.Bundle
import app.booking.ConsentInfoCloseListener
import com.syrolio.base.BaseActivity
import com.syrolio.webservice.entities.AppointmentNotesConsent
import com.perkbox.medical.R
import kotlinx.android.synthetic.main.activity_appointment_notes_consent_info.*

class AppointmentNotesConsentInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_notes_consent_info)

        val extras = intent.extras
        // Without extras the layout still shows, but the button has no listener and the web view
        // stays empty.
        if (extras != null) {

            val consent = extras.getSerializable("appointmentNotesConsent") as AppointmentNotesConsent
            cancelButton.setOnClickListener(ConsentInfoCloseListener(this))

            val html = getString(R.string.appt_det_past_referral_consent_text_html, consent.informationOverlayText)
            // The asset base URL makes relative links in the HTML resolve against the app's
            // assets.
            notes_consent_info_web_view.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null)
        }
    }
}
