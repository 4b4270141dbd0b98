/*
 * Banner variant with a title, a message and a text action button, where each setter and getter
 * maps directly to one child view. The base class calls the setters from onFinishInflate, so the
 * title and message views must already be bound at that point. The close-button listener stays the
 * base no-op.
 */
package banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;

import app.ui.controls.TextButtonView;

public class PlainTitleBanner extends BannerView {
    public TitleTextView titleView;
    public ContentTextView messageView;
    public TextButtonView actionButton;

    public PlainTitleBanner(Context context, AttributeSet attributeSet) {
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
        // Returns the text as currently shown, including any value set from XML attributes.
        return titleView.getText();
    }

    @Override
    public CharSequence getBannerMessage() {
        return messageView.getText();
    }

    @Override
    public void setOnBannerButtonClickListener(View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }
}
