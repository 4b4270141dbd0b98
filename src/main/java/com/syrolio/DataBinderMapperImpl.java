/*
 * Resolves a layout resource id to the data binding class that wraps an inflated view of that
 * layout. A static table turns each of nine layout ids into a case number from 1 to 9.
 * getDataBinder looks the id up, checks that the view carries the expected tag string for that
 * layout, and constructs the matching binding. Layouts outside the table yield null.
 * collectDependencies supplies the library's base adapter mapper as the one further mapper.
 */
package com.syrolio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.perkbox.medical.R;

import app.arrange.databinding.ActionItemBinding;
import app.arrange.databinding.ArrangeMessageBindingImpl;
import app.arrange.databinding.MedicationFragmentBinding;
import app.arrange.databinding.PrepForAppointmentBinding;
import app.arrange.databinding.PrescriptionDeliveryBinding;
import app.arrange.databinding.PrescriptionDetailsBinding;
import app.arrange.databinding.InvestigationResultsBinding;
import app.arrange.databinding.TogglePanelBindingImpl;
import app.arrange.databinding.TwoButtonBindingImpl;

import app.common.util.helpers.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are case numbers 1 to 9. SparseIntArray.get returns
     * 0 for a missing key, which is why both getDataBinder methods treat a value of 0 or less as
     * an unknown layout.
     */
    public static final SparseIntArray layoutIdMap;

    static {
        // Initial capacity 9 matches the nine entries added below, so the array does not need to
        // grow.
        SparseIntArray sparseIntArray = new SparseIntArray(9);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.activity_consultation, 1);
        sparseIntArray.put(R.layout.activity_edit_preferred_postcode, 2);
        sparseIntArray.put(R.layout.fragment_diagnostic_details, 3);
        sparseIntArray.put(R.layout.fragment_prescription_details, 4);
        sparseIntArray.put(R.layout.fragment_prescriptions_delivery, 5);
        sparseIntArray.put(R.layout.fragment_prescriptions_delivery_confirmation, 6);
        sparseIntArray.put(R.layout.fragment_prescriptions_review_order, 7);
        sparseIntArray.put(R.layout.specialist_review_notes_fragment, 8);
        sparseIntArray.put(R.layout.test_device_fragment, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 because exactly one dependent mapper is returned.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.fragment_prescription_details gives 4 and reaches case 4. An id
        // not put in the static table gives 0 and falls through to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A registered layout whose view has no tag fails here with a RuntimeException before
            // any case runs. An unregistered layout with no tag just returns null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts one exact tag string of the form layout/<name>_0. Any other tag
            // throws IllegalArgumentException, and its message, built with
            // ActivityLauncher.concat, includes the received tag. No default is needed because the
            // table only holds values 1 to 9.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_consultation_0".equals(tag)) {
                        return new TogglePanelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ActivityLauncher.concat("The tag for activity_consultation is invalid. Received: ", tag));
                case 2:
                    if ("layout/activity_edit_preferred_postcode_0".equals(tag)) {
                        return new TwoButtonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ActivityLauncher.concat("The tag for activity_edit_preferred_postcode is invalid. Received: ", tag));
                case 3:
                    if ("layout/fragment_diagnostic_details_0".equals(tag)) {
                        return new ArrangeMessageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ActivityLauncher.concat("The tag for fragment_diagnostic_details is invalid. Received: ", tag));
                case 4:
                    if ("layout/fragment_prescription_details_0".equals(tag)) {
                        return new PrescriptionDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ActivityLauncher.concat("The tag for fragment_prescription_details is invalid. Received: ", tag));
                case 5:
                    if ("layout/fragment_prescriptions_delivery_0".equals(tag)) {
                        return new ActionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ActivityLauncher.concat("The tag for fragment_prescriptions_delivery is invalid. Received: ", tag));
                case 6:
                    if ("layout/fragment_prescriptions_delivery_confirmation_0".equals(tag)) {
                        return new PrescriptionDeliveryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ActivityLauncher.concat("The tag for fragment_prescriptions_delivery_confirmation is invalid. Received: ", tag));
                case 7:
                    if ("layout/fragment_prescriptions_review_order_0".equals(tag)) {
                        return new MedicationFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ActivityLauncher.concat("The tag for fragment_prescriptions_review_order is invalid. Received: ", tag));
                case 8:
                    if ("layout/specialist_review_notes_fragment_0".equals(tag)) {
                        return new InvestigationResultsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ActivityLauncher.concat("The tag for specialist_review_notes_fragment is invalid. Received: ", tag));
                case 9:
                    if ("layout/test_device_fragment_0".equals(tag)) {
                        return new PrepForAppointmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ActivityLauncher.concat("The tag for test_device_fragment is invalid. Received: ", tag));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This form never builds a binding. It returns null for a null or empty array, for an
        // unregistered layout, or when the first view has a tag, and it throws only when a
        // registered layout's first view lacks one. Only views[0] is inspected, and the
        // short-circuit order keeps it from being read when the array is null or empty.
        if ((views == null || views.length == 0) || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
