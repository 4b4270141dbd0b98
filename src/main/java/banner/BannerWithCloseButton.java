/*
 * Banner variant with only a message, an action button and a close button. It ignores any title:
 * setting one does nothing and reading it yields an empty string. The message and both listeners
 * go straight to the child views.
 */
package banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.syrolio.customcontrols.ContentTextView;

import app.ui.controls.TextButtonView;

public class BannerWithCloseButton extends BannerView {
    public ContentTextView messageView;
    public TextButtonView actionButton;
    public ImageButton closeButton;

    public BannerWithCloseButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setBannerTitle(String title) {

    }

    @Override
    public void setBannerMessage(String message) {

        // BannerView.onFinishInflate calls this, so messageView must already be bound by then.
        messageView.setText(message);
    }

    @Override
    public CharSequence getBannerTitle() {
        return "";
    }

    @Override
    public CharSequence getBannerMessage() {
        return messageView.getText();
    }

    @Override
    public void setOnBannerButtonClickListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    @Override
    public void setOnCloseButtonClickListener(View.OnClickListener listener) {
        // Overrides the no-op base method so the close button receives the listener.
        closeButton.setOnClickListener(listener);
    }
}
