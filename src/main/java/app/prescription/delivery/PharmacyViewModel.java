package app.prescription.delivery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrolio.webservice.entities.DcaPharmacy;

public class PharmacyViewModel extends ViewModel {

    public MutableLiveData<DcaPharmacy> pharmacyLiveData = new MutableLiveData<>();
    public MutableLiveData<String> pharmacyNameData = new MutableLiveData<>();

    // Replaces the pharmacy live data with a fresh instance on every call.
    public LiveData<DcaPharmacy> getPharmacy() {
        // Observers of an earlier instance stop receiving values written through the field, and no
        // earlier value carries over.
        return pharmacyLiveData = new MutableLiveData<DcaPharmacy>();
    }
}
