/*
 * Banner variant that shows a title and a message in plain text views, with a blue action button.
 * Its setters write to the child views, but both getters return null rather than reading the
 * views, and it keeps the base no-op close listener.
 */
package banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaBlueButton;

public class ButtonBanner extends BannerView {
    public TextView titleView;
    public TextView messageView;
    public DcaBlueButton actionButton;

    public ButtonBanner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setBannerTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setBannerMessage(String message) {

        messageView.setText(message);
    }

    @Override
    public CharSequence getBannerTitle() {
        return null;
    }

    @Override
    public CharSequence getBannerMessage() {
        return null;
    }

    @Override
    public void setOnBannerButtonClickListener(View.OnClickListener listener) {
        // Only the action button receives the listener.
        actionButton.setOnClickListener(listener);
    }
}
