/*
 * Animation listener that adds the fullscreen window flag to the activity when an animation
 * starts, unless isFullscreen is true. The repeat and end callbacks do nothing, so a flag set here
 * stays after the animation.
 */
package app.booking2;

import android.view.animation.Animation;

import com.syrolio.base.BaseActivity;

public final class FullscreenAnimationListener implements Animation.AnimationListener {
  public final boolean isFullscreen;
  public final BaseActivity activity;

  public FullscreenAnimationListener(boolean isFullscreen, BaseActivity activity) {
    this.isFullscreen = isFullscreen;
    this.activity = activity;
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    boolean isFullscreen = this.isFullscreen;
    BaseActivity activity = this.activity;
    // When isFullscreen is true the window is left untouched.
    if (!isFullscreen) {
      // 1024 == WindowManager.LayoutParams.FLAG_FULLSCREEN
      activity.getWindow().addFlags(1024);
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
  }
}
