/*
 * A DcaClearBorderedBtn whose one change is that getLayoutResource returns the highlighted
 * bordered button layout instead.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;

import com.perkbox.medical.R;

public class DcaHighlightedBorderedBtn extends DcaClearBorderedBtn {


    public DcaHighlightedBorderedBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResource(){
       return R.layout.highlighted_bordered_btn;
    }
}
