package app.ui.adapters;

import android.view.View;

import app.lifecycle.NavigationKt;

/**
 * Medical history click handler that redirects the user to the
 * Medical History link.
 */
public final class MedicalHistoryClickListener implements View.OnClickListener {

    public final MedicalHistoryAdapter presenter;

    public MedicalHistoryClickListener(MedicalHistoryAdapter presenter) {
        this.presenter = presenter;
    }

    /**
     * The clicked view is ignored. The fixed medical history address is opened with the owning
     * adapter's activity.
     */
    @Override
    public final void onClick(View view) {
        String url = "https://member.provider.example/Home/MedicalHistory";
        NavigationKt.openUrl(this.presenter.activity, url);
    }
}
