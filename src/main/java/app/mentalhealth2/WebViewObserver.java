/*
 * Turns bundle events, such as the one SurveyButtonClickListener posts with its urlString key,
 * into a launch of the browser screen.
 */
package app.mentalhealth2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syrolio.fragments.mentalhealth.MentalHealthPageFragment;
import com.syrolio.activities.webbrowser.WebBrowserActivity;

import app.appointment.detail.Event;

import java.util.Objects;

import androidx.lifecycle.Observer;

/**
 * Launches WebBrowserActivity with the event's bundle as extras. The launch only happens when
 * getContentIfNotHandled yields content.
 */
public final class WebViewObserver implements Observer {
    public final MentalHealthPageFragment fragment;

    public WebViewObserver(MentalHealthPageFragment mentalHealthPageFragment) {
        this.fragment = mentalHealthPageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Bundle bundle;
        MentalHealthPageFragment mentalHealthPageFragment = this.fragment;
        Event event = (Event) obj;
        int i = MentalHealthPageFragment.DEFAULT_PAGE_INDEX;
        Objects.requireNonNull(mentalHealthPageFragment);
        if ((bundle = (Bundle) event.getContentIfNotHandled()) != null) {
            // requireActivity throws if the fragment is no longer attached when the event is
            // delivered.
            Activity activity = mentalHealthPageFragment.requireActivity();
            Intent intent = new Intent(activity, WebBrowserActivity.class);
            // Every key in the bundle is copied into the intent extras, including urlString even
            // when its value is null.
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
