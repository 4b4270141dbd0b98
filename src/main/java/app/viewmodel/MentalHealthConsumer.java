/*
 * Success callback for MentalHealthViewModel. It stores the received MentalHealthData in the view
 * model's mentalHealthData with setValue and then calls hideLoading, so the data is set before
 * loading ends.
 */
package app.viewmodel;

import com.syrolio.webservice.entities.MentalHealthData;

public final class MentalHealthConsumer<T> implements io.reactivex.functions.Consumer {
    public final MentalHealthViewModel viewModel;

    public MentalHealthConsumer(MentalHealthViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        MentalHealthData mentalHealthData = (MentalHealthData) o;
        viewModel.mentalHealthData.setValue(mentalHealthData);
        viewModel.hideLoading();
    }
}
