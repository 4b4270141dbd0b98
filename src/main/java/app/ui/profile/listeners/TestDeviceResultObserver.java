/*
 * Reacts to LiveData events that carry a device test result by opening WaitingRoomCameraActivity
 * with that result in the "wrTestResult" extra. The content comes from getContentIfNotHandled. A
 * null there means there is nothing to show, and the observer returns without starting anything.
 */
package app.ui.profile.listeners;

import android.content.Context;
import android.content.Intent;

import com.syrolio.activities.waitingroom.WaitingRoomCameraActivity;
import com.syrolio.fragments.menu.TestDeviceFragment;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;

import app.appointment.detail.Event;

import androidx.lifecycle.Observer;

public final class TestDeviceResultObserver<T> implements Observer {
    public final TestDeviceFragment fragment;

    public TestDeviceResultObserver(TestDeviceFragment testDeviceFragment) {
        this.fragment = testDeviceFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Event event = (Event) obj;
        // requireContext runs before the null check, so the fragment must be attached even for an
        // event that ends up skipped.
        Context requireContext = this.fragment.requireContext();
        DcaWaitingRoomTestResult dcaWaitingRoomTestResult = (DcaWaitingRoomTestResult) event.getContentIfNotHandled();
        if (dcaWaitingRoomTestResult == null) {
            return;
        }
        Intent intent = new Intent(requireContext, WaitingRoomCameraActivity.class);
        // The result goes in as an Intent extra, so its type must be one that putExtra accepts.
        intent.putExtra("wrTestResult", dcaWaitingRoomTestResult);
        requireContext.startActivity(intent);
    }
}
