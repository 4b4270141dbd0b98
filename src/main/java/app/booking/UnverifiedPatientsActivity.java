/*
 * Lists the patients who can't yet book. On each start it shows the loader and requests bookable
 * patients, and BookablePatientsObserver turns the result into rows and may show the load button.
 * The observer is held in disposables.
 */
package app.booking;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaBookablePatient;

import app.booking2.BookablePatientSource;
import app.booking2.SignUpSession;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

@SuppressLint("Registered")
public class UnverifiedPatientsActivity extends BaseActivity {
    public BookablePatientSource patientRepository;
    public SignUpSession bookingModel;

    public static final int NO_ERROR;

    public Button loadButton;


    public View.OnClickListener patientClickListener;
    public String selectedPatientId;
    public Boolean allowed;

    static {
        NO_ERROR = 0;
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs on every return to the screen, so the list is requested again each time.
        loaderManager.show(this);
        CompositeDisposable disposables = this.disposables;
        Single<List<DcaBookablePatient>> patients = patientRepository.loadBookablePatients();
        BookablePatientsObserver observer = new BookablePatientsObserver(this, this);
        patients.subscribe(observer);
        disposables.add(observer);
    }


}
