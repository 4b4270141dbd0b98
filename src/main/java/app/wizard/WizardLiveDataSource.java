package app.wizard;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;

/**
 * Builds the wizard's enabled-state LiveData by kind from the owning view model's flow. The
 * viewModel must be a WizardViewModel or the cast fails in invoke.
 */
public final class WizardLiveDataSource extends a0.m.c.i implements Function0<LiveData<Integer>> {
    public final int kind;
    public final Object viewModel;

    public WizardLiveDataSource(int kind, Object viewModel) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final LiveData<Integer> invoke() {
        // 0: previous enabled, 1: next enabled, 2: finish enabled
        switch (this.kind) {
            case 0:
                return new v.r.m<>(((WizardViewModel) this.viewModel).wizard.previousEnabledUpdates().D(y.b.a.LATEST));
            case 1:
                return new v.r.m<>(((WizardViewModel) this.viewModel).wizard.nextEnabledUpdates().D(y.b.a.LATEST));
            case 2:
                return new v.r.m<>(((WizardViewModel) this.viewModel).wizard.finishEnabledUpdates().D(y.b.a.LATEST));
            // Any other kind throws a NullPointerException.
            default:
                throw null;
        }
    }
}
