/*
 * Animation listener that restarts its animation every time it ends and swaps a TextView between
 * two strings after every repeatCount runs.
 */
package app.ui.text;

import android.view.animation.Animation;
import android.widget.TextView;

public final class AlternatingTextAnimationListener implements Animation.AnimationListener {
    public final Animation animation;
    public int currentCount;
    public int currentText;
    public final int repeatCount;
    public final TextView textView;
    public final String textOne;
    public final String textTwo;

    public AlternatingTextAnimationListener(int repeatCount, TextView textView, String textOne, String textTwo, Animation animation) {
        this.repeatCount = repeatCount;
        this.textView = textView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.animation = animation;
        // Counting starts at 1, and text 1 means textOne; the view's text is not set here, so it
        // keeps its prior text until the first switch.
        this.currentCount = 1;
        this.currentText = 1;
    }

    /**
     * Example with repeatCount 3: the first two ends raise the count to 2 and then 3. The third
     * end switches to textTwo and resets the count to 1, so each text stays for three runs. A
     * repeatCount of 1 or less switches on every end.
     */
    public void onAnimationEnd(Animation endedAnimation) {
        int count = this.currentCount;
        if (count < this.repeatCount) {
            this.currentCount = count + 1;
        } else {
            this.currentText = this.currentText == 1 ? 2 : 1;
            this.currentCount = 1;
            this.textView.setText(this.currentText == 1 ? this.textOne : this.textTwo);
        }
        this.textView.startAnimation(this.animation);
    }

    public void onAnimationRepeat(Animation repeatedAnimation) {
    }

    public void onAnimationStart(Animation startedAnimation) {
    }
}
