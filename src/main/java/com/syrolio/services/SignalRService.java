/*
 * Runs as a started Android service that reacts to appointment events from a connection object.
 * onCreate subscribes to four of that object's streams, delivers each on the main scheduler to its
 * own handler, and collects every subscription in one shared CompositeDisposable. onDestroy clears
 * that container, so no handler runs after teardown. The fields connection, schedulerProvider and
 * disposables are read right after DateUtils.injectService(this), so they must be set by the time
 * that call returns.
 */
package com.syrolio.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.appointment.binding.SchedulerProvider;
import app.booking2.DateUtils;
import app.notification.NotificationHelper;
import app.notification.NotificationHelperImpl;
import app.signalr2.JoinNotificationHandler;
import app.signalr2.ServiceCleanupHandler;
import app.signalr2.WaitingRoomNavigator;
import app.signalr.appointment.AppointmentStatusNotifier;

import io.reactivex.disposables.CompositeDisposable;

public class SignalRService extends Service
{
	public AppointmentStatusNotifier connection;
	public SchedulerProvider schedulerProvider;
	public CompositeDisposable disposables;
	public NotificationHelper notifier;


	@Override
	public void onCreate()
	{
		DateUtils.injectService(this);
		super.onCreate();
		notifier = new NotificationHelperImpl(this);
		disposables.add(connection.doctorNameObservable
								.observeOn(schedulerProvider.getMainScheduler())
								.subscribe(new JoinNotificationHandler(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
		// Each value this stream emits is passed straight to Service.stopForeground as its
		// argument.
		disposables.add(connection.notesCompletedObservable
								.observeOn(schedulerProvider.getMainScheduler())
								.subscribe(this::stopForeground, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
		disposables.add(connection.updateObservable
								.observeOn(schedulerProvider.getMainScheduler())
								.subscribe(new ServiceCleanupHandler(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
		disposables.add(connection.movedAppointmentObservable
								.observeOn(schedulerProvider.getMainScheduler())
								.subscribe(new WaitingRoomNavigator(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()));
	}

	@Override
	public IBinder onBind(final Intent intent)
	{
		String array = "onBind() called with: intent = [" + intent + "]";
		// Returning null gives binding clients no binder, so the service is driven by being
		// started rather than bound.
		return null;
	}

	@Override
	public void onDestroy()
	{
		// clear() disposes all four subscriptions before the platform teardown runs, and unlike
		// dispose() it leaves the container usable.
		disposables.clear();
		super.onDestroy();
	}

}
