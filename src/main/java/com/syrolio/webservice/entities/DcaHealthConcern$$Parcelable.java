/*
 * Flattens a DcaHealthConcern into a Parcel and rebuilds it, with Parceler's IdentityCollection so
 * that one instance in a parcel is written once and referenced by index afterwards. write and read
 * must agree on the order: the index, then the id, then the name. writeToParcel and CREATOR each
 * begin with an empty collection, so shared indexes apply only within one parcel.
 */
package com.syrolio.webservice.entities;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for {@link DcaHealthConcern} (health concern picker result).
 */
public class DcaHealthConcern$$Parcelable
implements Parcelable, ParcelWrapper <DcaHealthConcern>
{
	private DcaHealthConcern dcaHealthConcern;

	public DcaHealthConcern$$Parcelable(DcaHealthConcern inObject)
	{
		this.dcaHealthConcern = inObject;
	}

	@Override
	public DcaHealthConcern getParcel()
	{
		return dcaHealthConcern;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		write(dcaHealthConcern, parcel, flags, new IdentityCollection());
	}

	/**
	 * Writes the identity index, then, for an object not written before, its id and name.
	 */
	public static void write(DcaHealthConcern inObject, Parcel parcel, int flags, IdentityCollection identityMap)
	{
		// -1 means this collection has not yet seen this object.
		final int clientId1 = identityMap.getKey(inObject);
		if (clientId1 != -1)
		{
			// A repeated object is written as its index only.
			parcel.writeInt(clientId1);
		}
		else
		{
			// The index returned by put comes first, so the reader can tell a new object from a
			// reference.
			parcel.writeInt(identityMap.put(inObject));
			parcel.writeString(inObject.getId());
			parcel.writeString(inObject.getName());
		}
	}

	public static final Parcelable.Creator<DcaHealthConcern$$Parcelable> CREATOR = new Parcelable.Creator<DcaHealthConcern$$Parcelable>()
	{
		@Override
		public DcaHealthConcern$$Parcelable createFromParcel(Parcel parcel)
		{
			return new DcaHealthConcern$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public DcaHealthConcern$$Parcelable[] newArray(int size)
		{
			return new DcaHealthConcern$$Parcelable[size];
		}
	};

	/**
	 * Reads in the same order as write.
	 */
	public static DcaHealthConcern read(Parcel parcel, IdentityCollection identityMap)
	{
		final int id1 = parcel.readInt();
		// A known index refers to an instance already read in this parcel, so that instance is
		// returned and nothing more is read.
		if (identityMap.containsKey(id1))
		{
			// A reserved index is still under construction, so returning to it would be a loop.
			if (identityMap.isReserved(id1))
			{
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (DcaHealthConcern)identityMap.get(id1);
		}
		// The new object takes a reserved slot before its strings are read.
		final int id = identityMap.reserve();
		final DcaHealthConcern inObject = new DcaHealthConcern();
		identityMap.put(id, inObject);
		inObject.setId(parcel.readString());
		inObject.setName(parcel.readString());
		// Maps the parcel's own index as well, so later references resolve to this object.
		identityMap.put(id1, inObject);
		return inObject;
	}
}
