/*
 * Holds the collaborators for an onboarding account flow: a QuaviNorContract, two account use
 * cases and a CompositeDisposable. Outcomes reach observers through three event streams: a Unit
 * event, lists of DcaValidationError, and a navigation event. CompletionRunnable posts to events,
 * ValidationErrorConsumer posts to validationErrors, and ErrorConsumer calls showRefreshing.
 * onCleared clears the disposables, and loadContactPermissions reads consent values from the
 * contract.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.syrolio.webservice.entities.ConsentValue;
import com.syrolio.webservice.entities.ContactPermissions;
import com.syrolio.webservice.entities.DcaValidationError;

import app.appointment.detail.Event;
import app.appointment.detail.ReferralStateHolder;
import app.quavinor.QuaviNorContract;
import app.loader.LoaderViewModel;
import app.onboarding.UseCase;
import app.onboarding.ActivationCodeUseCase.ActivationCodeParams;
import app.onboarding.AccountCreateUseCase.AccountCreateParams;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Unit;

public final class QuaviNorViewModel extends LoaderViewModel {
    public final QuaviNorContract quaviNorManager;
    public final CompositeDisposable disposables;
    public final UseCase<AccountCreateParams> voucherAccountUseCase;
    public final UseCase<ActivationCodeParams> leadOrOver18AccountUseCase;

    public final MutableLiveData<Event<Unit>> events;
    public final LiveData<Event<Unit>> eventsLiveData;

    public final MutableLiveData<Event<List<DcaValidationError>>> validationErrors;
    public final LiveData<Event<List<DcaValidationError>>> validationErrorsLiveData;

    public final MutableLiveData<Event<Unit>> navigation;
    public final LiveData<Event<Unit>> navigationLiveData;


    public QuaviNorViewModel(QuaviNorContract prefsMngr, UseCase<AccountCreateParams> voucherAccountUseCase, UseCase<ActivationCodeParams> leadOrOver18AccountUseCase, ReferralStateHolder factory, CompositeDisposable disposables) {
        super();
        this.quaviNorManager = prefsMngr;
        this.voucherAccountUseCase = voucherAccountUseCase;
        this.leadOrOver18AccountUseCase = leadOrOver18AccountUseCase;
        this.disposables = disposables;
        this.events = new MutableLiveData<>();
        this.eventsLiveData = this.events;
        this.validationErrors = new MutableLiveData<>();
        this.validationErrorsLiveData = this.validationErrors;
        this.navigation = new MutableLiveData<>();
        this.navigationLiveData = this.navigation;
    }

    @Override
    public void onCleared() {
        this.disposables.clear();
    }


    public final ContactPermissions loadContactPermissions() {
        List<ConsentValue> consentList = this.quaviNorManager.getConsentValues();
        // Requires at least two consent values. Index 0 becomes the first ContactPermissions
        // argument and index 1 the second. A shorter list throws IndexOutOfBoundsException, and
        // any extra entries are ignored.
        return new ContactPermissions(consentList.get(0), consentList.get(1));
    }

}
