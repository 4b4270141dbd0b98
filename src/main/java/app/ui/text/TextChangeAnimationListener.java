/*
 * Animation listener that, each time an animation ends, restarts the stored animation on the
 * TextView and sets the stored text.
 */
package app.ui.text;

import android.view.animation.Animation;
import android.widget.TextView;

public final class TextChangeAnimationListener implements Animation.AnimationListener {
    public final Animation animation;
    public final String text;
    public final TextView textView;

    public TextChangeAnimationListener(TextView textView, Animation animation, String text) {
        this.textView = textView;
        this.animation = animation;
        this.text = text;
    }

    public void onAnimationEnd(Animation endedAnimation) {
        // The restart comes before setText, so the text changes as the stored animation begins
        // again.
        this.textView.startAnimation(this.animation);
        this.textView.setText(this.text);
    }

    public void onAnimationRepeat(Animation repeatedAnimation) {
    }

    public void onAnimationStart(Animation startedAnimation) {
    }
}
