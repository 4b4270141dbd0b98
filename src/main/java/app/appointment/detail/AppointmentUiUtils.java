package app.appointment.detail;

import android.view.View;
import android.widget.ListView;

import com.syrolio.webservice.entities.DcaUser;

/**
 * Utility class that is responsible for presentation logic.
 */
public class AppointmentUiUtils {

    /**
     * Checks whether the user's id is known and differs from both given ids.
     *
     * @return true if the user is neither of the given ids, false otherwise
     */
    public static boolean isOtherUser(DcaUser user, String doctorId,
                                      String loggedInDoctorId) {
        if (user == null) {
            return false;
        }
        final String userId = user.getId();
        // Any missing id yields false, so an unknown user never counts as another user.
        if (userId == null || doctorId == null || loggedInDoctorId == null) {
            return false;
        }
        return !userId.equals(doctorId) && !userId.equals(loggedInDoctorId);
    }

    /**
     * Retrieves the view at the given position in a {@link ListView} object. Visible items are
     * taken from the list's children, other items are created by the adapter.
     *
     * @param position The index of the item.
     * @param listView The ListView object we want to use.
     */
    public static View getViewAtPosition(int position, ListView listView) {
        // This is the same as child #0
        int firstListItemPosition = listView.getFirstVisiblePosition();
        // For example first visible position 5 with 4 children gives last 8; position 7 maps to
        // child index 2.
        int lastListItemPosition = listView.getChildCount() + firstListItemPosition - 1;

        if (position < firstListItemPosition || (position > lastListItemPosition
                && listView.getAdapter() != null)) {
            return listView.getAdapter().getView(position, null, listView);
        } else {
            final int childIndex = position - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    /**
     * Joins the lines with commas, removes a trailing comma and collapses
     * double commas.
     *
     * @param text The text to format.
     */
    public static String formatMultilineText(String text) {
        if (text != null) {
            text = text.replace("\n", ", ");
            if (text.endsWith(", ")) {
                text = text.substring(0, text.length() - 2);
            }
            if (text.length() > 0 && text.charAt(text.length() - 1) == ',') {
                text = text.substring(0, text.length() - 1);
            }
            // Example: "a,\nb" becomes "a,, b" and then "a, b".
            text = text.replace(",,", ",");
        }
        return text;
    }

    /**
     * s must not be null. Only ASCII 0 to 9 count as digits.
     */
    public static boolean containsDigit(String s) {
        boolean containsDigit = true;

        if (!s.matches(".*\\d.*")) {
            containsDigit = false;
        }
        return containsDigit;
    }
}
