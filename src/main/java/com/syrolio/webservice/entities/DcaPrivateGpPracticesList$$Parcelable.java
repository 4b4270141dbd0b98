/*
 * Wraps a DcaPrivateGpPracticesList so it can travel in an Android Parcel, using Parceler's
 * IdentityCollection so each object is written once and later referred to by key. writeToParcel
 * starts a fresh identity map and calls write, which emits the object's key. For a new object,
 * write then emits the list size, or -1 for null, followed by each practice written by
 * DcaGpPrivatePractice$$Parcelable. CREATOR's createFromParcel calls read with a fresh map, and
 * read must consume the values in exactly the order write produced them.
 */
package com.syrolio.webservice.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Parcelable wrapper for {@link DcaPrivateGpPracticesList}.
 */
public class DcaPrivateGpPracticesList$$Parcelable
implements Parcelable, ParcelWrapper <DcaPrivateGpPracticesList>
{
	// region Field
	private DcaPrivateGpPracticesList dcaPrivateGpPracticesList;
	// endregion

	// region Constructor
	public DcaPrivateGpPracticesList$$Parcelable(DcaPrivateGpPracticesList inObject)
	{
		this.dcaPrivateGpPracticesList = inObject;
	}
	// endregion

	// region Implementation
	@Override // ParcelWrapper<DcaPrivateGpPracticesList>
	public DcaPrivateGpPracticesList getParcel()
	{
		return dcaPrivateGpPracticesList;
	}
	// endregion

	// region Parcel
	@Override
	// Method from android.os.Parcelable
	public int describeContents()
	{
		return 0;
	}

	@Override
	// Method from android.os.Parcelable
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(dcaPrivateGpPracticesList, parcel, flags, new IdentityCollection());
	}

	public static void write(DcaPrivateGpPracticesList inObject, Parcel parcel, int flags, IdentityCollection identityMap)
	{
		// getKey gives -1 for an object not yet written. A known object is written as its key
		// alone, so shared references are not serialized twice.
		final int clientId1 = identityMap.getKey(inObject);
		if (clientId1 != -1)
		{
			parcel.writeInt(clientId1);
		}
		else
		{
			identityMap.put(inObject);
		// The key goes before the contents so read can register the instance under it before
		// reading the nested practices.
		parcel.writeInt(identityMap.getKey(inObject));
			if (inObject.gpPractices == null)
			{
				// -1 marks a null list, as distinct from an empty list, which writes size 0 and no
				// elements.
				parcel.writeInt(-1);
			}
			else
			{
				parcel.writeInt(inObject.gpPractices.size());
				for (DcaGpPrivatePractice value1 : inObject.gpPractices)
				{
					DcaGpPrivatePractice$$Parcelable.write(value1, parcel, flags, identityMap);
				}
			}
		}
	}

	public static final Parcelable.Creator<DcaPrivateGpPracticesList$$Parcelable> CREATOR = new Parcelable.Creator<DcaPrivateGpPracticesList$$Parcelable>()
	{
		@Override
		public DcaPrivateGpPracticesList$$Parcelable createFromParcel(Parcel parcel)
		{
			return new DcaPrivateGpPracticesList$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public DcaPrivateGpPracticesList$$Parcelable[] newArray(int size)
		{
			return new DcaPrivateGpPracticesList$$Parcelable[size];
		}
	};

	public static DcaPrivateGpPracticesList read(Parcel parcel, IdentityCollection identityMap)
	{
		final int id1 = parcel.readInt();
		// A key already in the map means this object was read earlier in the same parcel, so the
		// existing instance is returned.
		if (identityMap.containsKey(id1))
		{
			// A key that is reserved but not yet filled means reading this object led back into
			// itself. The exception stops the recursion.
			if (identityMap.isReserved(id1))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (DcaPrivateGpPracticesList)identityMap.get(id1);
		}
		// The slot is reserved and the new empty instance stored in it before any child is read,
		// so a practice that refers back to this list resolves to the same instance.
		final int id = identityMap.reserve();
		final DcaPrivateGpPracticesList inObject = new DcaPrivateGpPracticesList();
		identityMap.put(id, inObject);
		final int size1 = parcel.readInt();
		ArrayList<DcaGpPrivatePractice> gpPractices1;
		// A negative size restores a null list, mirroring the -1 that write emits.
		if (size1 < 0)
		{
			gpPractices1 = null;
		}
		else
		{
			gpPractices1 = new ArrayList<DcaGpPrivatePractice>(size1);
			for (int i1 = 0; i1< size1; i1++)
			{
				DcaGpPrivatePractice value1 = DcaGpPrivatePractice$$Parcelable.read(parcel, identityMap);
				gpPractices1.add(value1);
			}
		}
		inObject.gpPractices = gpPractices1;
		// Also stores the instance under the key read from the parcel, so later entries in the
		// same parcel carrying that key resolve to it.
		identityMap.put(id1, inObject);
		return inObject;
	}
	// endregion
}
