/*
 * Banner variant that maps its title, message and action button one-to-one onto a title view, a
 * content text view and a text button. XML attribute values reach these views through
 * BannerView.onFinishInflate, and the close-button listener is left as the base no-op.
 */
package banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syrolio.customcontrols.ContentTextView;
import com.syrolio.customcontrols.TitleTextView;

import app.ui.controls.TextButtonView;

public class TitleBanner extends BannerView {
    public TitleTextView titleView;
    public ContentTextView messageView;
    public TextButtonView actionButton;

    public TitleBanner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setBannerTitle(String title) {
        // Called with the XML title during inflation, or later by callers to replace it.
        titleView.setText(title);
    }

    @Override
    public void setBannerMessage(String message) {

        messageView.setText(message);
    }

    @Override
    public CharSequence getBannerTitle() {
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
