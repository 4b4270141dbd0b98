/*
 * Holds the gender, title, country and profile-completion sources that the onboarding profile
 * steps use. ContactDetailsSaver reaches profileCompletionManager through this class to save
 * contact details. Every constructor argument is checked for null before any field is assigned, so
 * a missing dependency fails at construction.
 */
package app.onboarding;

import app.booking2.CancellablePatient;
import app.booking2.CountryRepositoryApi;
import app.booking2.GenderSource;
import app.booking2.ProfileRepository2;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdateInteractor implements ProfileUpdate {

    public final GenderSource gendersManager;

    public final CancellablePatient titlesManager;

    public final CountryRepositoryApi countriesManager;

    /**
     * ContactDetailsSaver calls updateContactDetails on this object.
     */
    public final ProfileRepository2 profileCompletionManager;

    public ProfileUpdateInteractor(GenderSource gendersManager, CancellablePatient titlesManager, CountryRepositoryApi countriesManager, ProfileRepository2 profileCompletionManager, CompositeDisposable disposable) {
        Intrinsics.checkParameterIsNotNull(gendersManager, "gendersManager");
        Intrinsics.checkParameterIsNotNull(titlesManager, "titlesManager");
        Intrinsics.checkParameterIsNotNull(countriesManager, "countriesManager");
        Intrinsics.checkParameterIsNotNull(profileCompletionManager, "profileCompletionManager");
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        this.gendersManager = gendersManager;
        this.titlesManager = titlesManager;
        this.countriesManager = countriesManager;
        this.profileCompletionManager = profileCompletionManager;
    }
}
