/*
 * Draws two open white arcs facing each other around the view's centre, sized and faded from
 * outside. setTargetHeight gives the arc diameter and setAlpha the opacity. Both are only stored
 * and read at the next onDraw, since no setter here invalidates the view. maxHeight, minHeight and
 * maxWidth are only stored and returned.
 */
package com.syrolio.views.waitingroom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.perkbox.medical.R;

import androidx.core.content.ContextCompat;

public class ConnView extends View {
  public Context context;
  /**
   * Own opacity, kept apart from the View's alpha because getAlpha and setAlpha are overridden.
   * onDraw scales it by 255, so 0.5 gives a paint alpha of 128 (Math.round(127.5)).
   */
  public float alpha = 0.0f;
  public Paint paint;
  public int targetHeight;
  public int maxHeight;
  public int minHeight;
  public int maxWidth;

  public ConnView(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.context = context;

    paint = new Paint();
    paint.setColor(ContextCompat.getColor(this.context, R.color.colorWhite));
    paint.setStrokeWidth(1.0f);
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Integer division runs before the value becomes a float, so a width of 101 gives a centre of
    // 50, not 50.5.
    float centerX = canvas.getWidth()/2;
    float centerY = canvas.getHeight()/2;

    int convertedAlpha = Math.round(alpha*255);
    paint.setAlpha(convertedAlpha);

    RectF oval = new RectF();

    // targetHeight/2 is also integer division: 101 gives a 100 by 100 box around the centre.
    oval.set(centerX - targetHeight/2, centerY - targetHeight/2,
        centerX + targetHeight/2,
        centerY + targetHeight/2);
    // Angles are degrees clockwise from the 3 o'clock position. This arc spans 135 to 225 on the
    // left, and the next spans 315 to 45 on the right.
    canvas.drawArc(oval, 135, 90, false, paint);
    canvas.drawArc(oval, 315, 90, false, paint);
  }

  @Override
  public float getAlpha() {
    return alpha;
  }

  @Override
  public void setAlpha(float alpha) {
    this.alpha = alpha;
  }

  public int getTargetHeight() {
    return targetHeight;
  }

  public void setTargetHeight(int targetHeight) {
    this.targetHeight = targetHeight;
  }

  public int getMaxHeight() {
    return maxHeight;
  }

  public void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
  }

  public int getMinHeight() {
    return minHeight;
  }

  public void setMinHeight(int minHeight) {
    this.minHeight = minHeight;
  }

  public int getMaxWidth() {
    return maxWidth;
  }

  public void setMaxWidth(int maxWidth) {
    this.maxWidth = maxWidth;
  }
}
