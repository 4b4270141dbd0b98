/*
 * Displays text from a label layout that it inflates into itself on construction; updateText
 * replaces that text.
 */
package com.ixsafen.android.sdk.capture.edge_detector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixsafen.android.sdk.capture.R;

public final class EdgeDetectorTextLabel extends FrameLayout {

    public EdgeDetectorTextLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        init();
    }

    public EdgeDetectorTextLabel(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private final void init() {
        View.inflate(getContext(), R.layout.ixsafen_edge_detection_label, this);
    }

    public final void updateText(String text) {
        // The child view is looked up on every call, and the inflated layout must contain a
        // TextView with id labelText, or the cast or setText fails.
        TextView textView = (TextView) findViewById(R.id.labelText);
        textView.setText(text);
    }
}
