/*
 * Square view that draws a white circle, sweeps an arc over it as progress rises to 100, and then
 * traces a tick in two strokes. progress is the shared state: setProgress stores it and requests a
 * redraw, setProgressWithAnimation drives it over time, and onDraw turns it into arc and tick
 * length. onMeasure fills arcBounds, which onDraw needs.
 */
package com.syrolio.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.perkbox.medical.R;

import androidx.core.content.ContextCompat;

public class TickAnimation extends View {

    public class Point {
        public float x;
        public float y;
    }

    public float progress     = 0;
    /**
     * Field initializers run after the View super constructor, so getResources already has a
     * context here.
     */
    public float strokeWidth  = getResources().getDimension( R.dimen.stroke_width );
    public Path  tickPath;
    public Point startPoint;
    public Point peakPoint;
    public Point dipPoint;

    public RectF  arcBounds;
    public Paint  tickPaint;
    public Paint  progressPaint;

    public TickAnimation( Context context, AttributeSet attrs )
    {
        super( context, attrs );

        arcBounds = new RectF();

        tickPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
        tickPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorWhite ));
        tickPaint.setStyle( Paint.Style.STROKE );
        tickPaint.setStrokeWidth( strokeWidth );
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint( Paint.ANTI_ALIAS_FLAG );
        progressPaint.setColor( Color.WHITE );
        progressPaint.setStyle( Paint.Style.STROKE );
        progressPaint.setStrokeWidth( strokeWidth );
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        startPoint = new Point();
        peakPoint =  new Point();
        dipPoint =  new Point();
    }

    public float getProgress()
    {
        return progress;
    }

    @Override
    public void onDraw( Canvas canvas )
    {
        super.onDraw( canvas );

        // Draw the base, white circle
        canvas.drawOval( arcBounds, tickPaint );

        // Each progress unit is 3.6 degrees, so 50 gives 180. Negative progress, as at the
        // animator's -25 start, is clamped to an empty arc.
        float currentArcAngle = ( progress * 360 / 100 );
        currentArcAngle = (currentArcAngle >= 0) ? currentArcAngle : 0;
        canvas.drawArc( arcBounds, -45, -currentArcAngle, false, progressPaint );

        float width = (float) getMeasuredWidth();
        float height = (float) getMeasuredHeight();
        // Each Point's x is a vertical and y a horizontal coordinate, since the path calls pass y
        // first. In a 300 px square the start is at (100, 150), the dip at (135, 186) and the peak
        // at (210, 114), horizontal first.
        startPoint.x = ( height /  2.00f );
        startPoint.y = ( width /  3.00f );
        peakPoint.x = (height * 0.38f);
        peakPoint.y =  (width * 0.70f);
        dipPoint.x = (height * 0.62f);
        dipPoint.y = (width * 0.45f);

        if (tickPath == null) tickPath = new Path();

        tickPath.moveTo(startPoint.y, startPoint.x);
        tickPath.lineTo(dipPoint.y, dipPoint.x);
        tickPath.moveTo(dipPoint.y, dipPoint.x);
        tickPath.lineTo(peakPoint.y, peakPoint.x);
        tickPath.moveTo(peakPoint.y, peakPoint.x);

        tickPath.close();

        canvas.drawPath( tickPath, tickPaint );
        // The tick begins once the arc has swept 95 degrees, at progress 26.39. The first stroke
        // ends at a 195-degree sweep, progress 54.17, and the whole tick shows from 99.
        boolean firstPath = progress >= (Math.abs( 95 ) / 360f) * 100;
        if ( firstPath )
        {
            //Draws the animated tick over the white one
            Path progressTickPath = new Path();
            progressTickPath.moveTo(startPoint.y, startPoint.x);

            boolean secondPath = progress >= (Math.abs(195) / 360f) * 100;
            if ( secondPath )
            {
                progressTickPath.lineTo(dipPoint.y, dipPoint.x);
                progressTickPath.moveTo(dipPoint.y, dipPoint.x);

                boolean thirdPath = progress >= 99;
                if ( thirdPath )
                {
                    progressTickPath.lineTo(peakPoint.y, peakPoint.x);
                    progressTickPath.moveTo(peakPoint.y, peakPoint.x);
                } else
                {
                    // The gap for 195 degrees is about 54.2. Progress 80 gives a fraction of
                    // (80-54.2)/(99-54.2), about 0.58.
                    float progressFraction = progressFraction( -45f, -240f );
                    Point interpolatedPeak = interpolatePoint( dipPoint, peakPoint, progressFraction );
                    progressTickPath.lineTo(interpolatedPeak.y, interpolatedPeak.x);
                    progressTickPath.moveTo(interpolatedPeak.y, interpolatedPeak.x);
                }
            } else
            {
                // Both the gap and the divisor are 26.39 here, so progress 40 gives 13.61 / 26.39,
                // about 0.52 of the way from start to dip.
                float progressFraction = progressFraction( -45f, -140f );
                Point interpolatedDip = interpolatePoint( startPoint, dipPoint, progressFraction );
                progressTickPath.lineTo(interpolatedDip.y, interpolatedDip.x);
                progressTickPath.moveTo(interpolatedDip.y, interpolatedDip.x);
            }
            progressTickPath.close();
            canvas.drawPath( progressTickPath, progressPaint );
        }
    }

    @Override
    public void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
    {
        final int minw = getSuggestedMinimumWidth();
        final int minh = getSuggestedMinimumHeight();

        int w = getDefaultSize( minw, widthMeasureSpec );
        int h = getDefaultSize( minh, heightMeasureSpec );

        int min = Math.min( w, h );

        // The bounds below are inset by half the stroke width, so a 200 px view with an 8 px
        // stroke gets bounds from 4 to 196.
        setMeasuredDimension( min, min );

        // size the arc drawable
        arcBounds.set( strokeWidth / 2f,
                       strokeWidth / 2f,
                       min - strokeWidth / 2f,
                       min - strokeWidth / 2f);
    }

    public void setProgress( float progress )
    {
        // Values above 100 are capped. Negative values are kept, and onDraw draws no arc and no
        // tick for them.
        if ( progress <= 100 )
        {
            this.progress = progress;
        } else
        {
            this.progress = 100;
        }

        invalidate();
    }

    public void setProgressWithAnimation( int durationMs )
    {
        // The animator writes progress through setProgress as -25 + 125t². For 1000 ms, the arc
        // appears near 447 ms and the tick near 641 ms.
        ObjectAnimator animation = ObjectAnimator.ofFloat( this, "progress",-25, 100);
        animation.setDuration( durationMs );
        animation.setInterpolator( new AccelerateInterpolator() );
        animation.start();
    }

    /**
     * Turns the angle span into a share of progress, then measures how far progress has gone past
     * that share, relative to the smaller of that share and the room left before 99.
     */
    public final float progressFraction( float startAngle, float endAngle )
    {
        float regionGap = Math.abs( startAngle - endAngle ) / 360f * 100f;
        return ( ( progress - regionGap ) / Math.min( regionGap, 99f - regionGap ) );
    }

    public final Point interpolatePoint( Point start, Point end, float percentage )
    {
        Point newPoint = new Point();
        // 0 returns start and 1 returns end; 0.5 between a start.y of 100 and an end.y of 135
        // gives 117.5.
        float y = ( ( end.y - start.y ) * percentage ) + start.y;
        float x = ( (end.x - start.x ) * percentage ) + start.x;
        newPoint.y = y;
        newPoint.x = x;
        return newPoint;
    }
}
