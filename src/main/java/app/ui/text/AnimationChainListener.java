package app.ui.text;

import android.view.animation.Animation;
import android.widget.TextView;

/**
 * When a run ends, starts the next animation on the same text view, so two animations can hand
 * over to each other.
 */
public final class AnimationChainListener implements Animation.AnimationListener {
    public final TextView textView;
    public final Animation nextAnimation;

    public AnimationChainListener(TextView textView, Animation nextAnimation) {
        this.textView = textView;
        this.nextAnimation = nextAnimation;
    }

    public void onAnimationEnd(Animation endedAnimation) {
        this.textView.startAnimation(this.nextAnimation);
    }

    public void onAnimationRepeat(Animation repeatedAnimation) {
    }

    public void onAnimationStart(Animation startedAnimation) {
    }
}
