/*
 * Draws a search-style field's suffix string through the field's own paint, and draws nothing when
 * no suffix is set.
 */
package app.ui.controls;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.syrolio.customcontrols.SuffixEditText;

public class SuffixDrawable extends Drawable {

    public final SuffixEditText editText;

    public SuffixDrawable(SuffixEditText editText) {
        this.editText = editText;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.editText.suffix == null) return;

        // drawText takes y as the baseline, so the suffix starts at x 0 with its baseline on the
        // top padding line.
        canvas.drawText(this.editText.suffix, 0, this.editText.getPaddingTop(), this.editText.suffixPaint);
    }

    /**
     * Alpha and colour filter are ignored, so suffixPaint alone decides how the text looks.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
