package app.profile;

import android.view.View;

import app.lifecycle.NavigationKt;

public final class ReloadClickListener implements View.OnClickListener {
    public final PlanDetailsActivity activity;

    public ReloadClickListener(PlanDetailsActivity planDetailsActivity) {
        this.activity = planDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        PlanDetailsActivity planDetailsActivity = this.activity;
        // Opens the flow behind NavigationKt.openIxsafen from plan details, with null as the second
        // argument.
        NavigationKt.openIxsafen(planDetailsActivity, null);
    }
}
