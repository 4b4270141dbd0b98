/*
 * Turns a loaded Hl7Data into an Hl7DataUiBinding for TorbeVanViewModel and publishes it as a
 * Result through createData(). A non-empty item list yields a SUCCESS result that carries the
 * binding, which is also stored on the view model. An empty list yields an ERROR result with
 * NO_HL7_ITEMS and leaves the stored binding as it was.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.booking2.AppUtils;
import app.order.result.Result;
import app.order.result.ResultError;
import app.order.result.ResultStatus;
import g.a.patientmodels.Hl7Data;
import g.a.patientmodels.Hl7DataUiBinding;
import g.a.patientmodels.Hl7Item;
import g.a.patientmodels.Hl7ItemUiBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Hl7DataConsumer<T> implements io.reactivex.functions.Consumer {
    public final TorbeVanViewModel viewModel;

    public Hl7DataConsumer(TorbeVanViewModel viewModel0) {
        viewModel = viewModel0;
    }

    @Override
    public final void accept(Object o) {
        Hl7Data hl7Data0 = (Hl7Data) o;
        TorbeVanViewModel torbeVanViewModel = viewModel;

        if (!hl7Data0.hl7Items.isEmpty()) {
            List<String> notes = hl7Data0.notes;
            // The collectedOn text is passed through parseIsoDateTimeZ and then formatWithAmPm
            // before it goes into the binding.
            String collectedOn = AppUtils.formatWithAmPm(AppUtils.parseIsoDateTimeZ(hl7Data0.collectedOn));

            Collection items = hl7Data0.hl7Items;
            // The list's initial capacity comes from collectionSizeOrDefault on the item
            // collection, with 10 as its second argument.
            List<Hl7ItemUiBinding> itemBindings = new ArrayList<>(AppUtils.collectionSizeOrDefault(items, 10));

            for (Object item : items) {
                Hl7Item it = (Hl7Item) item;
                String name = it.name;
                String value = it.value;
                String units = it.units;
                StringBuilder sb = new StringBuilder();
                sb.append(it.lowerRange);
                sb.append(" - ");
                sb.append(it.upperRange);
                // The reference text is lowerRange, a spaced hyphen, then upperRange. For bounds
                // 3.5 and 5.0 it reads "3.5 - 5.0".
                String reference = sb.toString();
                boolean isAbnormal = it.isOutsideRange;
                List<String> itemNotes = it.notes;
                itemBindings.add(new Hl7ItemUiBinding(name, value, units, reference, isAbnormal, itemNotes));
            }

            // The binding is stored on the view model before the LiveData value is set, so it is
            // already in place when observers are notified.
            torbeVanViewModel.hl7DataUiBinding = new Hl7DataUiBinding(notes, collectedOn, itemBindings);
            MutableLiveData<Result<Hl7DataUiBinding>> liveData = torbeVanViewModel.createData();
            ResultStatus status = ResultStatus.SUCCESS;
            Hl7DataUiBinding hl7DataUiBinding = torbeVanViewModel.hl7DataUiBinding;
            liveData.setValue(new Result(status, hl7DataUiBinding, null, 4));
        } else {
            MutableLiveData<Result<Hl7DataUiBinding>> liveData = torbeVanViewModel.createData();
            ResultStatus status = ResultStatus.ERROR;
            ResultError error = ResultError.NO_HL7_ITEMS;
            liveData.setValue(new Result(status, null, error, 2));
        }
    }
}
