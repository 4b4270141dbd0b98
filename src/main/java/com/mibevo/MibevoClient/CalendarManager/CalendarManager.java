/*
 * Wraps a native calendar manager object addressed by objPtr. Each public call forwards objPtr and
 * its arguments to the matching native method and returns the native result. The object is created
 * natively in either constructor and destroyed once by dispose, which finalize also calls.
 * onGetServicesComplete relays a services list and result to the handler stored by the latest
 * getCalendarRegisteredServicesAsync call, and does nothing if no handler was set.
 */
package com.mibevo.MibevoClient.CalendarManager;

import com.mibevo.MibevoClient.CalendarSchedule.Calendar;
import com.mibevo.MibevoClient.CalendarSchedule.CalendarFeedback;

import java.util.ArrayList;

public class CalendarManager
{
	public interface IGetCalendarRegisteredServicesAsync
	{
		void onGetServicesComplete(ArrayList<String> servicesList, CalendarManagerGetServicesResult result);
	}

	public enum CalendarManagerGetServicesResult
	{
		MIBEVO_CALENDARMANAGERGETSERVICESRESULT_SUCCESS,
		MIBEVO_CALENDARMANAGERGETSERVICESRESULT_MiscError,
	};

	public CalendarManager(CalendarManagerFeedback caller)
	{
		this.objPtr = constructNative(caller);
	}

	private native long constructNative(CalendarManagerFeedback caller);
	private native long constructCopyNative(long obj);
	private native void destructNative(long objPtr);

	private native boolean createCalendarInstanceNative(long objPtr, CalendarFeedback ch, String calendarServiceName, String userAddress, String token);
	private native boolean destroyCalendarInstanceNative(long objPtr, Calendar calInstance);
	private native boolean getCalendarRegisteredServicesNative(long objPtr, ArrayList<String> servicesList);
	private native boolean getCalendarRegisteredServicesAsyncNative(long objPtr);
	private native boolean registerCalendarServiceNative(long objPtr, String calendarId, String fqdn);

	public long GetObjectPtr()
	{
		return objPtr;
	}

	public boolean createCalendarInstance(CalendarFeedback ch, String calendarServiceName, String userAddress, String token)
	{
		return createCalendarInstanceNative(this.objPtr, ch, calendarServiceName, userAddress, token);
	}

	public boolean destroyCalendarInstance(Calendar calInstance)
	{
		return destroyCalendarInstanceNative(this.objPtr, calInstance);
	}

	public void dispose()
	{
		// The zero check makes dispose idempotent, so a later finalize after an explicit dispose
		// does not destruct twice.
		if(objPtr != 0)
			this.destructNative(objPtr);

		objPtr = 0;
	}

	@Override
	public void finalize() throws Throwable
	{
		try
		{
			dispose();
		}
		finally
		{
			super.finalize();
		}
	}

	public boolean getCalendarRegisteredServices(ArrayList<String> servicesList)
	{
		return getCalendarRegisteredServicesNative(this.objPtr, servicesList);
	}

	public boolean getCalendarRegisteredServicesAsync(IGetCalendarRegisteredServicesAsync resultsHandler)
	{
		// The handler is stored before the native request starts, and only one is kept: a second
		// async call replaces the first.
		this.GetCalendarRegisteredServicesAsync = resultsHandler;

		return this.getCalendarRegisteredServicesAsyncNative(this.objPtr);
	}

	public void onGetServicesComplete(ArrayList<String> servicesList, CalendarManagerGetServicesResult result)
	{
		// Without a stored handler the completion is silently dropped.
		if(this.GetCalendarRegisteredServicesAsync != null)
			this.GetCalendarRegisteredServicesAsync.onGetServicesComplete(servicesList, result);
	}

	public boolean registerCalendarService(String calendarId, String fqdn)
	{
		return registerCalendarServiceNative(this.objPtr, calendarId, fqdn);
	}

	/**
	 * Gets its own objPtr from constructCopyNative, given another object's pointer such as the
	 * value returned by GetObjectPtr.
	 */
	public CalendarManager(long obj)
	{
		this.objPtr = constructCopyNative(obj);
	}

	private IGetCalendarRegisteredServicesAsync GetCalendarRegisteredServicesAsync = null;
	/**
	 * Zero after dispose; later calls still pass that zero on to the native methods.
	 */
	private long objPtr;
}
