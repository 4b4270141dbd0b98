/*
 * Paints the background colour over the whole view except a centred circle, leaving a round hole
 * through which views beneath show. The radius is half the shorter side minus 10 pixels,
 * recomputed on every draw.
 */
package com.syrolio.views.waitingroom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.perkbox.medical.R;

import androidx.core.content.ContextCompat;

public class FocusView extends View {
  public Paint paint;
  public Path path;

  public FocusView(Context context, AttributeSet attrs) {
    super(context, attrs);

    path = new Path();
    paint = new Paint();
    paint.setColor(ContextCompat.getColor(getContext(), R.color.colorWaitingRoomBackground));
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The path object is reused across draws, so without the reset the circles from earlier frames
    // would pile up.
    path.reset();

    float radius;
    float width;

    if (getWidth() < getHeight()) {
      radius = getWidth() / 2f  - 10;
      width = (getHeight() - getWidth())/2.0f;
    } else {
      radius = getHeight() / 2f  - 10;
      width = (getWidth() - getHeight())/2.0f;
    }

    paint.setStrokeWidth(width);
    path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);

    // INVERSE_EVEN_ODD fills everything outside the circle. For example, a 300 by 500 view keeps a
    // hole of radius 140 at (150, 250).
    path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    canvas.drawPath(path, paint);
  }

}
