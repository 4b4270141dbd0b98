/*
 * Sets end gravity on a text view only when its text fits on one line. getLineCount returns 0
 * before layout, so an early run leaves gravity unchanged.
 */
package app.appointment.book.listeners;

import android.widget.TextView;

public final class TextViewGravityRunnable implements Runnable {
    public final TextView textView;

    @Override
    public final void run() {
        TextView view = this.textView;
        if (view.getLineCount() == 1) {
            // Gravity.END
            view.setGravity(8388613);
        }
    }

    public TextViewGravityRunnable(TextView textView) {
        this.textView = textView;
    }
}
