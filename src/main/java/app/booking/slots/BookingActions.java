/*
 * Groups static booking actions, each taking the BookingView it acts for plus slots, a highlight
 * index and total, or a message string.
 */
package app.booking.slots;

import io.reactivex.Single;

public final class BookingActions {
    public static void bindSlots(BookingView bookingView, Single slots) {
    }

    public static void highlightSlot(BookingView bookingView, int index, int total) {
    }

    public static void clearSelection(BookingView bookingView) {
    }

    public static void showMessage(BookingView bookingView, String message) {
    }

    public static void showRetry(BookingView bookingView) {
    }

    public static void showLoading(BookingView bookingView) {
    }

    public static void hideLoading(BookingView bookingView) {
    }

    public static void showEmpty(BookingView bookingView) {
    }
}
