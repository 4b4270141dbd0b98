/*
 * Header bar inflated from view_fragment_header into this ConstraintLayout. Its title comes from
 * an XML attribute, and callers supply the close button's click listener.
 */
package com.syrolio.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;

public class FragmentHeader extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;

    public FragmentHeader(Context context, AttributeSet attrs) {
        super( context, attrs );

        LayoutInflater.from( context ).inflate( R.layout.view_fragment_header, this );

        // DEFAULT_VALUE, 0, is passed as both defStyleAttr and defStyleRes, so no default style is
        // applied. Index 0 of the array holds the header text.
        TypedArray a = context.getTheme().obtainStyledAttributes( attrs, StyleableAttrs.ATTRS_0159, DEFAULT_VALUE, DEFAULT_VALUE );
        try
        {
            CharSequence headerText = a.getText( 0 );
            setHeaderText( headerText );

        } finally
        {
            a.recycle();
        }

    }

    public void setCloseButtonListener(View.OnClickListener listener) {
        // Each call replaces any earlier listener on the close button.
        findViewById( R.id.close_wizard_button ).setOnClickListener( listener );

    }

    public void setHeaderText(CharSequence sequence) {
        ((TextView) findViewById( R.id.header_title_text_view )).setText( sequence );

    }
}
