package app.appointment.detail;

import android.app.Activity;

import com.syrolio.activities.appointment.AppointmentDetailsPastActivity_;

import app.appointment.binding.ImageLoader;

import java.lang.ref.WeakReference;

/**
 * Holds the activity through a weak reference together with the image loader.
 */
public class ActivityHolder {
    /**
     * Weak, so this holder does not keep the activity alive; get() may return null once it is
     * collected.
     */
    public final WeakReference<Activity> activityRef;

    public final ImageLoader helper;

    public ActivityHolder(AppointmentDetailsPastActivity_ activity, ImageLoader helper) {
        this.activityRef = new WeakReference<>(activity);
        this.helper = helper;
    }

    public interface Callback {
    }
}
