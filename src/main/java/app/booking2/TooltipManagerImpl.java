/*
 * Decides whether a tooltip may appear and records when one has been shown. The constructor reads
 * a table from the tooltips_versions XML resource that maps each tooltip key to a version.
 * showTooltip compares a fixed app version with that entry and checks a per-user SharedPreferences
 * flag, current overlays and the suppression switch before building a Tooltip. When a tooltip
 * reports being shown, onShown sets the flag so later calls skip that type.
 */
package app.booking2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.view.View;

import com.syrolio.DcaApplication;
import com.perkbox.medical.R;

import org.xmlpull.v1.XmlPullParser;

import app.loader.AppointmentsView;
import app.ui.tooltip.Tooltip;
import app.appointment.detail.AppointmentDefaults;

import java.util.HashMap;
import java.util.Map;

public class TooltipManagerImpl implements TooltipManager {

    /**
     * Maps a tooltip key to its version string, or is null when the XML could not be read. A null
     * table means no tooltip passes the version check.
     */
    public Map tooltipVersions;
    public final SignUpSession userRepository;
    public final Context context;

    /**
     * When true, every tooltip except the my-profile one is held back; it changes only through
     * setSuppressTooltips.
     */
    public boolean suppressTooltips = false;

    public TooltipManagerImpl(SignUpSession userRepository, Context context) {
        // Resources come from the application context, not from the context argument; the argument
        // is kept for strings, dimensions and preferences later.
        Context appContext = DcaApplication.getAppContext();
        Map tooltipsMap = new HashMap();
        Map tempTooltipVersions = tooltipsMap;
        // Expected layout: entry elements with a key attribute and the version as text. For
        // example, an entry keyed bookApptTooltip with text 2.40 yields bookApptTooltip → "2.40".
        XmlResourceParser parser = appContext.getResources().getXml(R.xml.tooltips_versions);
        String key = null, currentText = null;
        try {
            int eventType = parser.getEventType();
            readEntries:
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName;
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        tagName = parser.getName();
                        // Only entry tags matter; other start tags, such as the root, are passed
                        // over.
                        if (tagName.equals("entry")) {
                            key = parser.getAttributeValue(null, "key");
                            if (key == null) {
                                // An entry without a key makes the whole table unusable
                                parser.close();
                                // Setting the table to null discards the entries read so far, and
                                // leaving the labelled loop skips the rest of the document.
                                tempTooltipVersions = null;
                                break readEntries;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        tagName = parser.getName();
                        // The entry is stored on its closing tag. An entry with no text stores
                        // null, which later behaves as if the tooltip had no version. Resetting
                        // key keeps whitespace between entries from being taken as text.
                        if (tagName.equals("entry")) {
                            tooltipsMap.put(key, currentText);
                            key = null;
                            currentText = null;
                        }
                        break;
                    case XmlPullParser.TEXT:
                        // Only text inside an open entry is kept, and the last text event before
                        // the closing tag wins.
                        if (key != null) {
                            currentText = parser.getText();
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            tempTooltipVersions = null;
        } finally {
            parser.close();
        }
        // Assigned only after parsing, so the field holds either the complete map or null.
        tooltipVersions = tempTooltipVersions;
        this.userRepository = userRepository;
        this.context = context;
    }

    /**
     * A tooltip appears only when all of these hold: its version entry exists and is not above the
     * app version, and a user id is known with its shown flag unset. Both views must also be
     * given, no appointment overlay may be present, and suppression must be off unless the type is
     * my-profile.
     */
    @Override
    public void showTooltip(TooltipType tooltipType, AppointmentsView appointmentsView, View anchorView) {
        boolean versionIncrementedRequest = false;
        String version = null;
        if (tooltipVersions != null) {
            version = (String) tooltipVersions.get(tooltipType.getKey());
        }
        if (version != null) {
            // Compare the app version with the tooltip's version, part by part
            String[] appVersionParts = "2.55".split("\\.");
            String[] tooltipVersionParts = version.split("\\.");
            int index = 0;
            AppointmentDefaults.ComparisonResult comparison;
            while (true) {
                // The loop ends as EQUAL once either side runs out of parts, so trailing parts are
                // ignored. With the app at 2.55, tooltip 2.50 compares 2=2 and then 55>50 for
                // GREATER, 3.0 gives 2<3 for LESS, and 2.55.1 stops at index 2 as EQUAL.
                if (appVersionParts.length <= index || tooltipVersionParts.length <= index) {
                    comparison = AppointmentDefaults.ComparisonResult.EQUAL;
                    break;
                }
                int appPart = appVersionParts.length > index ? Integer.parseInt(appVersionParts[index]) : 0;
                int tooltipPart = tooltipVersionParts.length > index ? Integer.parseInt(tooltipVersionParts[index]) : 0;
                if (appPart < tooltipPart) {
                    comparison = AppointmentDefaults.ComparisonResult.LESS;
                    break;
                }
                if (appPart > tooltipPart) {
                    comparison = AppointmentDefaults.ComparisonResult.GREATER;
                    break;
                }
                index++;
            }
            // Showing needs the app version to be at least the tooltip's version, so only LESS
            // blocks it.
            versionIncrementedRequest = comparison == AppointmentDefaults.ComparisonResult.GREATER
                    || comparison == AppointmentDefaults.ComparisonResult.EQUAL;
        }
        if (versionIncrementedRequest) {
            String key = tooltipType.getKey();
            // Without a user or a user id this counts as already shown, so nothing appears. Flags
            // live in a preferences file named after the user id, opened in mode 0 (private) and
            // keyed by the tooltip key.
            boolean isShown = userRepository.getUser() != null && userRepository.getUser().getId() != null ?
                    context.getSharedPreferences(userRepository.getUser().getId(), 0)
                            .getBoolean(key, false) :
                    true;
            if (isShown) return;

            // Missing views skip the tooltip silently, without recording anything.
            if (appointmentsView != null && anchorView != null) {
                if (appointmentsView.areAppointmentOverlaysPresent()) {
                    return;
                }
                if (suppressTooltips &&
                        tooltipType != TooltipType.TOOLTIP_MENU_MY_PROFILE) {
                    // Disregard suppression for myProfile tooltip
                    return;
                }
                // Each case sets its own text, width and placement. Widths are given in dp and
                // converted to pixels with the display metrics, so 220 dp at a density of 2.0
                // becomes 440 px.
                Tooltip.Builder builder;
                Context anchorContext = anchorView.getContext();
                switch (tooltipType) {
                    case TOOLTIP_BOOK_APPT:
                        builder = new Tooltip.Builder(anchorContext);
                        builder.listener = this;
                        builder.tooltipType = TooltipType.TOOLTIP_BOOK_APPT;
                        builder.anchorView = anchorView;
                        builder.text = context.getResources().getString(R.string.tooltip_appointments_book_appointment);
                        builder.preferredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                220, context.getResources().getDisplayMetrics());
                        builder.horizontalAlignment = 4;
                        builder.anchorGravity = 0;
                        new Tooltip(builder).show();
                        break;
                    case TOOLTIP_PRESCRIPTIONS:
                        builder = new Tooltip.Builder(anchorContext);
                        builder.listener = this;
                        builder.tooltipType = TooltipType.TOOLTIP_PRESCRIPTIONS;
                        builder.anchorView = anchorView;
                        builder.text = context.getResources().getString(R.string.tooltip_prescriptions);
                        builder.preferredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                200, context.getResources().getDisplayMetrics());
                        builder.horizontalAlignment = 2;
                        builder.anchorGravity = 0;
                        new Tooltip(builder).show();
                        break;
                    case TOOLTIP_UPLOAD_FILE:
                        builder = new Tooltip.Builder(anchorContext);
                        builder.listener = this;
                        builder.tooltipType = TooltipType.TOOLTIP_UPLOAD_FILE;
                        builder.anchorView = anchorView;
                        builder.text = context.getResources().getString(R.string.tooltip_uploads_upload_file);
                        builder.preferredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                220, context.getResources().getDisplayMetrics());
                        builder.horizontalAlignment = 4;
                        builder.anchorGravity = 0;
                        new Tooltip(builder).show();
                        break;
                    case TOOLTIP_MED_HISTORY:
                        builder = new Tooltip.Builder(anchorContext);
                        builder.listener = this;
                        builder.tooltipType = TooltipType.TOOLTIP_MED_HISTORY;
                        builder.anchorView = anchorView;
                        builder.text = context.getResources().getString(R.string.tooltip_med_history);
                        builder.preferredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                200, context.getResources().getDisplayMetrics());
                        // This case leaves horizontalAlignment at the Tooltip.Builder default.
                        builder.anchorGravity = 2;
                        new Tooltip(builder).show();
                        break;
                    case TOOLTIP_MENU_MY_PROFILE:
                        builder = new Tooltip.Builder(anchorContext);
                        builder.listener = this;
                        builder.tooltipType = TooltipType.TOOLTIP_MENU_MY_PROFILE;
                        builder.anchorView = anchorView;
                        builder.text = context.getResources().getString(R.string.tooltip_menu_my_profile);
                        builder.preferredWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                200, context.getResources().getDisplayMetrics());
                        builder.horizontalAlignment = 5;
                        builder.anchorGravity = 0;
                        new Tooltip(builder).show();
                        break;
                }
            }
        }
    }

    /**
     * Writes the same per-user flag that the shown check in showTooltip reads, so a type reported
     * here is skipped on later calls for that user id.
     */
    @Override
    public void onShown(Tooltip tooltip) {
        if (tooltip.getTooltipType() != null) {
            // record tooltip was displayed
            var prefsName = tooltip.getTooltipType().getKey();
            String userId = userRepository.getUser().getId();
            if (null != userId && prefsName != null) {
                SharedPreferences sharedPrefs = context.getSharedPreferences(userId, 0);
                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.putBoolean(prefsName, true);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so an immediately following showTooltip already sees the flag.
                editor.apply();
            }
        }
    }

    /**
     * Takes effect on the next showTooltip call; this method does not touch tooltips already
     * visible.
     */
    @Override
    public void setSuppressTooltips(boolean suppressTooltips) {
        this.suppressTooltips = suppressTooltips;
    }
}
