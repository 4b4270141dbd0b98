/*
 * Holds what status styling needs: the AppointmentStatusTexts mapper, an Android Context and a
 * fixed grey text color; both constructor arguments are checked non-null.
 */
package app.appointment.details;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.perkbox.medical.R;

import app.appointment.view.AppointmentStatusTexts;

public final class AppointmentStatusStyle {
    public final Context appContext;
    public final AppointmentStatusTexts statusMapper;
    /**
     * This is a resource id, not a color value, so it must be resolved through a Context before it
     * is drawn.
     */
    public final int textColor = R.color.colorTextGrey;

    public AppointmentStatusStyle(AppointmentStatusTexts appointmentStatusTexts, Context context) {
        Intrinsics.checkParameterIsNotNull(appointmentStatusTexts, "statusMapper");
        Intrinsics.checkParameterIsNotNull(context, "appContext");
        this.statusMapper = appointmentStatusTexts;
        this.appContext = context;
    }
}
