/*
 * Flattens a DcaGpPrivatePractice into a Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that one object appears in a parcel only once. The writer and the reader
 * must process the identity index and then the four strings in the same order, or the fields
 * shift. writeToParcel and CREATOR each start a fresh identity collection, so sharing holds only
 * within one write and its matching read.
 */
package com.syrolio.webservice.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for {@link DcaGpPrivatePractice}, written like the one of the practices list.
 */
public class DcaGpPrivatePractice$$Parcelable
implements Parcelable, ParcelWrapper <DcaGpPrivatePractice>
{
	/**
	 * The wrapped object; getParcel returns it as stored.
	 */
	private DcaGpPrivatePractice dcaGpPrivatePractice;

	public DcaGpPrivatePractice$$Parcelable(DcaGpPrivatePractice inObject)
	{
		this.dcaGpPrivatePractice = inObject;
	}

	@Override
	public DcaGpPrivatePractice getParcel()
	{
		return dcaGpPrivatePractice;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(dcaGpPrivatePractice, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes the identity index, then, for an object not written before, its four strings.
	 */
	public static void write(DcaGpPrivatePractice inObject, Parcel parcel, int flags, IdentityCollection identityMap)
	{
		// -1 means this object has not been written with this collection.
		final int clientId1 = identityMap.getKey(inObject);
		if (clientId1 != -1)
		{
			// An object already written is sent as its index alone, with no fields.
			parcel.writeInt(clientId1);
		}
		else
		{
			// put registers the object and returns its new index, which the reader will see first.
			parcel.writeInt(identityMap.put(inObject));
			// The field order here (name, address, postcode, code) must match the setters in read.
			parcel.writeString(inObject.getName());
			parcel.writeString(inObject.getAddress());
			parcel.writeString(inObject.getPostcode());
			parcel.writeString(inObject.getCode());
		}
	}

	public static final Parcelable.Creator<DcaGpPrivatePractice$$Parcelable> CREATOR = new Parcelable.Creator<DcaGpPrivatePractice$$Parcelable>()
	{
		@Override
		public DcaGpPrivatePractice$$Parcelable createFromParcel(Parcel parcel)
		{
			return new DcaGpPrivatePractice$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public DcaGpPrivatePractice$$Parcelable[] newArray(int size)
		{
			return new DcaGpPrivatePractice$$Parcelable[size];
		}
	};

	/**
	 * Reads in the same order as write.
	 */
	public static DcaGpPrivatePractice read(Parcel parcel, IdentityCollection identityMap)
	{
		final int id1 = parcel.readInt();
		if (identityMap.containsKey(id1))
		{
			// An index still marked reserved belongs to an object being built, so reaching it
			// again would be a loop and reading stops with the library error.
			if (identityMap.isReserved(id1))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (DcaGpPrivatePractice)identityMap.get(id1);
		}
		// Reserves an index and fills it with the new object before its fields are read.
		final int id = identityMap.reserve();
		final DcaGpPrivatePractice inObject = new DcaGpPrivatePractice();
		identityMap.put(id, inObject);
		inObject.setName(parcel.readString());
		inObject.setAddress(parcel.readString());
		inObject.setPostcode(parcel.readString());
		inObject.setCode(parcel.readString());
		// Also maps the index read from the parcel, so a later reference to it returns this same
		// instance.
		identityMap.put(id1, inObject);
		return inObject;
	}
}
