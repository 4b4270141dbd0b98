/*
 * One-shot layout listener that sizes the details screen's image container once the details layout
 * has been measured, then stores the container's width and height on the screen.
 */
package upload;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.syrolio.activities.upload.UploadDetailsActivity;

public class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final UploadDetailsActivity detailsActivity;

    @Override
    public void onGlobalLayout() {
        int lheight = detailsActivity.detailsLayout.getHeight();
        int lwidth = detailsActivity.detailsLayout.getWidth();
        // The width matches the layout, and the height is 45% of the layout height, truncated. For
        // example, a 1000-pixel-tall layout gives 450.
        LinearLayout.LayoutParams paramsIp = new LinearLayout.LayoutParams(lwidth, (int) (lheight * .45));
        // 17 equals Gravity.CENTER, which centres the container in its parent.
        paramsIp.gravity = 17;
        detailsActivity.imageContainer.setLayoutParams(paramsIp);
        // Width and height are read straight after setLayoutParams, before any later layout pass
        // applies the new params.
        detailsActivity.imageWidth = detailsActivity.imageContainer.getWidth();
        detailsActivity.imageHeight = detailsActivity.imageContainer.getHeight();
        // The listener removes itself so the sizing happens only on the first layout. Otherwise
        // every later pass would reset the params.
        detailsActivity.detailsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public LayoutSizeListener(UploadDetailsActivity detailsActivity) {
        this.detailsActivity = detailsActivity;
    }
}
