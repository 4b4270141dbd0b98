/*
 * Contract for showing tooltips next to anchor views and for switching suppression on or off; it
 * also receives tooltip events as a Tooltip.TooltipListener. TooltipType names each tooltip and
 * carries the string key that TooltipManagerImpl uses both to look up versions and to name its
 * shown flags.
 */
package app.booking2;

import android.view.View;

import app.loader.AppointmentsView;
import app.ui.tooltip.Tooltip;

import java.util.HashMap;
import java.util.Map;

public interface TooltipManager extends Tooltip.TooltipListener {

    enum TooltipType {
        TOOLTIP_BOOK_APPT("bookApptTooltip"),
        TOOLTIP_PRESCRIPTIONS("prescriptionsTooltip"),
        TOOLTIP_UPLOAD_FILE("uploadsTooltip"),
        TOOLTIP_MED_HISTORY("medHistoryTooltip"),
        TOOLTIP_MENU_MY_PROFILE("myProfileMenuTooltip");

        private String key;

        /**
         * Filled once by the static initializer with every constant keyed by its string. Keys must
         * therefore stay distinct, or a later constant replaces an earlier one.
         */
        private static Map<String, TooltipType> tooltipsByKey = new HashMap<>();

        static {
            for (TooltipType type : TooltipType.values()) {
                tooltipsByKey.put(type.key, type);
            }
        }

        TooltipType(String keyToStore) {
            this.key = keyToStore;
        }

        public String getKey() {
            return key;
        }
    }

    void showTooltip(TooltipType tooltipType, AppointmentsView appointmentsView, View anchorView);

    void setSuppressTooltips(boolean suppressTooltips);
}
