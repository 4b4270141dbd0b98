/*
 * Overlay dialog for picking an age group. The constructor sets the layout, wires the OK and
 * cancel buttons to separate listeners, and loads the DcaPicker's choices from the
 * age_groups_array string array. The context is stored first because the picker values are read
 * through its resources.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.syrolio.customcontrols.DcaPicker;
import com.perkbox.medical.R;

public class AgeGroupDialog extends Dialog {
  public Button okButton;
  public Context context;
  public DcaPicker agePicker;

  public AgeGroupDialog(Context context) {
    super(context, R.style.OverlayDialog);
    this.context = context;
    this.setContentView(R.layout.dialog_select_age_group);
    this.context.setTheme(android.R.style.Theme_Holo);
    this.okButton = (Button) this.findViewById(R.id.ok_btn);
    this.okButton.setOnClickListener(new ClosePaymentDialogClickListener(this));
    ((Button) this.findViewById(R.id.cancel_btn)).setOnClickListener(new ClosePaymentClickListener(this));
    this.agePicker = (DcaPicker) this.findViewById(R.id.age_group_picker);
    this.agePicker.setValues(this.context.getResources().getStringArray(R.array.age_groups_array));
  }
}
