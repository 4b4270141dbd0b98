/*
 * Adds view-change hooks to AddDependantActivity. onCreate makes its own OnViewChangedNotifier
 * current while the base class is created and reads the intent extras; each setContentView
 * overload then triggers onViewChanged. onViewChanged builds the family member form for the age
 * group, shows or hides its GP controls, and requests a user refresh. It also starts loading
 * titles, genders and relationships, each reported to its own callback. Photo submission runs on a
 * background executor, and onActivityResult applies a picked photo or chosen GP details to the
 * form.
 */
package com.syrolio.activities.signup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.syrolio.webservice.entities.DcaGender;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.syrolio.webservice.entities.DcaRelationship;
import com.perkbox.medical.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

import app.lifecycle.NavigationKt;
import app.appointment.model.AgeGroup;
import app.network.task.TitlesAltTask;
import app.appointment.binding.PhotoUtils;
import app.medhistory.fields.ProfileDetails;
import app.booking2.TitleRepository;
import app.booking2.UnderEighteenTitlesCallback;
import app.signup.AddDependantActivity;
import app.signup.GenderCallback;
import app.signup.RelationshipCallback;
import app.signup.GpDetailsCallback;
import app.signup.TitleCallback;
import app.familymember.form.FamilyMemberForm;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("Registered")
public final class AddFamilyMemberActivity_ extends AddDependantActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Made current only during super.onCreate, and notified after every setContentView call, which
     * is what drives onViewChanged.
     */
    public final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // this activity's notifier is current while the base class is created
        OnViewChangedNotifier injector;
        injector = injectionHelper;
        // replaceNotifier returns the notifier that was current, and that one is restored right
        // after super.onCreate.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The extras are loaded before super.onCreate, so familyMemberIndex, familyAgeGroup and
        // selectedValue are already set when the base class and onViewChanged read them.
        loadExtras();
        // Registers this activity with the notifier that is current now, injectionHelper, so its
        // notifyViewChanged calls reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // This call goes through the override below and so runs onViewChanged.
        setContentView(R.layout.activity_add_family_member);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three setContentView overloads call injectionHelper.notifyViewChanged(this) after the layout is set,
        // so every way of setting content takes the same path.
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent rereads the extras. Fields whose keys are absent keep their earlier values.
        loadExtras();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews view) {
        // A fresh form is built on every view change. A null familyAgeGroup, which happens when
        // there is no age-group extra, is passed on as is.
        this.familyMemberForm = modelHelper.create(familyAgeGroup);
        familyMemberForm.setPublicHealthUser(resourceHolder.isPublicHealthUser());

        FamilyMemberForm form = this.familyMemberForm;

        AgeGroup familyAge = this.familyAgeGroup;
        // The GP toggles and button are shown only when the age group is not Over18 and the user
        // is not a public health user. For example, a null age group with a non-public user gives
        // VISIBLE, while Over18 always gives GONE.
        int visibility = View.GONE;

        if(familyAge != AgeGroup.Over18 && !form.publicHealthUser) {
            visibility = View.VISIBLE;
        }
        form.sameGpToggle.setVisibility(visibility);
        form.noGpToggle.setVisibility(visibility);
        form.enterGpToggle.setVisibility(visibility);
        form.gpDetailsButton.setVisibility(visibility);

        // The warning text is only set when the "dcaDepententWarning" extra was non-empty.
        if (NavigationKt.isNotNullOrEmpty(selectedValue)) {
            familyMemberForm.setWarningText(selectedValue);
        }

        // Requests a user refresh that reports to GpDetailsCallback, and shows the loader while it
        // runs.
        this.userManager.refreshUser(new GpDetailsCallback(this));
        loaderManager.show(this);


        //age group
        TitleCallback titleCallback = new TitleCallback(this);
        AgeGroup ageGroup = this.familyAgeGroup;
        if (ageGroup != null) {
            // Ordinal 0 takes the cached under-eighteen path and ordinal 1 calls fetchTitles; any
            // other ordinal throws. A null age group starts no title request at all, yet the
            // loader below is still shown.
            int ordinal = ageGroup.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new IllegalArgumentException("Unexpected value for age group");
                }
                ((TitleRepository) this.uploader).fetchTitles(titleCallback);
            } else {
                TitleRepository repository = (TitleRepository) this.uploader;
                // cached titles are used before a new request is started
                ArrayList list = (ArrayList) repository.cache.get("titles under eighteen");
                if (list != null) {
                    titleCallback.onResponse(list);
                } else {
                    (repository.titleUnderEighteenTask = new TitlesAltTask(new UnderEighteenTitlesCallback(repository, titleCallback))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
            }

        }
        loaderManager.show(this);


        //gender
        CompositeDisposable genderDisposables = this.disposables;
        Single<ArrayList<DcaGender>> genders = this.dateConverter.getGenders();
        GenderCallback genderCallback = new GenderCallback(this, this);
        // Each callback is subscribed and then added to the shared CompositeDisposable, so
        // disposing that container also ends the genders and relationships subscriptions.
        genders.subscribe(genderCallback);
        genderDisposables.add(genderCallback);


        loaderManager.show(this);


        //relationship
        CompositeDisposable relationshipDisposables = this.disposables;
        Single<ArrayList<DcaRelationship>> relationships = this.lookupHelper.getRelationships();
        RelationshipCallback relationshipCallback = new RelationshipCallback(this, this);
        relationships.subscribe(relationshipCallback);
        relationshipDisposables.add(relationshipCallback);
    }

    @Override
    public void submitWithPhoto(final File profileFile, final Context context, final Uri photoUri, final String photoBasePath, final ProfileDetails details) {
        // Photo dimensions are read and submitDependant runs off the main thread. Any Throwable is
        // passed to the default uncaught exception handler instead of being lost inside the
        // executor.
        org.androidannotations.api.BackgroundExecutor.execute(new org.androidannotations.api.BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    submitDependant(photoBasePath, PhotoUtils.getPhotoDimensions(profileFile, context, photoUri), details);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public <T extends View> T internalFindViewById(int res) {
        // Satisfies HasViews by delegating to the activity's own view lookup.
        return findViewById(res);
    }

    /**
     * Each field is overwritten only when its key is present, so missing keys leave earlier values
     * intact.
     */
    public final void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("familyMemberIndex")) {
                familyMemberIndex = extras.getInt("familyMemberIndex");
            }

            if (extras.containsKey("familyMemberAgeGroup")) {
                familyAgeGroup = (AgeGroup) extras.getSerializable("familyMemberAgeGroup");
            }

            if (extras.containsKey("dcaDepententWarning")) {
                selectedValue = extras.getString("dcaDepententWarning");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 119 carries a picked photo: on RESULT_OK the form takes the image and the header
            // switches to its photo text and colour. Any other result changes nothing.
            case 119:
                if (resultCode == Activity.RESULT_OK) {
                    this.familyMemberForm.photoButton.handleImageResult(data);
                    this.familyMemberForm.photoHeaderText.setText(this.familyMemberForm.host.getString(R.string.activity_add_family_member_profile_photo_header));
                    this.familyMemberForm.photoHeaderText.setTextColor(ContextCompat.getColor(this.familyMemberForm.host, R.color.colorLightBlack));
                    return;
                }
                return;
            // 102 carries GP details: on RESULT_OK they are stored in gpDetails and also shown on
            // the form.
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    this.gpDetails = (DcaGpDetails) data.getSerializableExtra("addDependantGpDetails");
                    this.familyMemberForm.setDependantGpDetails(this.gpDetails);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
