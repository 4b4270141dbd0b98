/*
 * Bordered button variant that only swaps the layout; that layout must still contain btn_text_view
 * for setupBtnText.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;

import com.perkbox.medical.R;

@SuppressWarnings("UnusedDeclaration")
public class DcaClearEditBorderedBtn extends DcaClearBorderedBtn {

    public DcaClearEditBorderedBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.clear_edit_bordered_btn;
    }
}
