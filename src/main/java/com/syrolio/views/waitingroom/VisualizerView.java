/*
 * Draws a centred stroked circle whose radius follows the level of the byte array callers put in
 * the public waveform field. Each onDraw takes the mean of the squared samples and maps it to a
 * radius against minHeight and maxHeight. Nothing is drawn while waveform is null.
 */
package com.syrolio.views.waitingroom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.perkbox.medical.R;

import androidx.core.content.ContextCompat;

public class VisualizerView extends View {

  public byte[] waveform;
  public Context context;
  public Paint paint;

  public int maxHeight;
  public int minHeight;
  public int maxWidth;

  public VisualizerView(Context context, AttributeSet attrs) {
    super(context, attrs);

    paint = new Paint();

    this.context = context;
    waveform = null;

    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);

    // Converts 2dp to pixels for the current screen density; on a density of 3 the stroke is 6
    // pixels wide.
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    paint.setStrokeWidth(px);

    paint.setColor(ContextCompat.getColor(this.context, R.color.colorPetroleyBlue));
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Reads the field once, so the null check and the loop use the same array even if the field is
    // replaced meanwhile.
    byte[] waveform = this.waveform;
    if (waveform == null) {
      return;
    }

    // Mean of squared samples. Each square is at most 16384 (from -128), so the int sum holds up
    // to 131,072 samples. An empty array leaves average at 0.
    int average = 0;
    if (waveform.length != 0) {
      int sum = 0;
      for (int i = 0; i < waveform.length; i++) {
        sum = sum + waveform[i] * waveform[i];
      }

      average = sum / waveform.length;
    }

    float realHeight = 0;
    float base = 1000f;
    float baseHeight = (float) average/base;

    // baseHeight is average/1000; an average under 100 gives a radius of minHeight/2, in integer
    // division. Otherwise the radius is baseHeight/18*maxHeight/2: an average of 900 with
    // maxHeight 200 gives 0.9/18*200/2 = 5 pixels.
    if (baseHeight == 0 || baseHeight < 0.1) {
      realHeight = minHeight/2;
    } else if (average == 18) {
      realHeight = maxHeight/2;
    }else{
      realHeight = ((baseHeight)/(float) 18)*maxHeight/2;
    }

    canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, realHeight, paint);
  }

  public int getMinHeight() {
    return minHeight;
  }

  public void setMinHeight(int minHeight) {
    this.minHeight = minHeight;
  }

  public int getMaxHeight() {
    return maxHeight;
  }

  public void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
  }

  public int getMaxWidth() {
    return maxWidth;
  }

  public void setMaxWidth(int maxWidth) {
    this.maxWidth = maxWidth;
  }

}
