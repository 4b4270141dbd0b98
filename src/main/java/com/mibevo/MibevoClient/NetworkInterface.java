/*
 * Wraps a native network interface object held in objPtr, which is obtained only through
 * constructCopyNative from an existing pointer. Each getter queries the native object on every
 * call rather than caching. dispose releases the native object once and finalize calls it. The
 * public fields start with defaults, and no shown method reads or writes them.
 */
package com.mibevo.MibevoClient;

public class NetworkInterface
{
	public enum NetworkInterfaceFamily
	{
		MIBEVO_NETWORKINTERFACEFAMILY_Unspecified,
		MIBEVO_NETWORKINTERFACEFAMILY_IPV4,
		MIBEVO_NETWORKINTERFACEFAMILY_IPV6,
	};

	public enum NetworkInterfaceState
	{
		MIBEVO_NETWORKINTERFACESTATE_Unknown,
		MIBEVO_NETWORKINTERFACESTATE_Up,
		MIBEVO_NETWORKINTERFACESTATE_Down,
	};

	public enum NetworkInterfaceTransportType
	{
		MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Signaling,
		MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Media,
		MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Data,
	};

	public enum NetworkInterfaceType
	{
		MIBEVO_NETWORKINTERFACETYPE_Wired,
		MIBEVO_NETWORKINTERFACETYPE_WiFi,
		MIBEVO_NETWORKINTERFACETYPE_Wwan,
		MIBEVO_NETWORKINTERFACETYPE_Loopback,
		MIBEVO_NETWORKINTERFACETYPE_Tunneled,
		MIBEVO_NETWORKINTERFACETYPE_Other,
		MIBEVO_NETWORKINTERFACETYPE_NotApplicable,
	};

	/**
	 * The only constructor; the instance gets its own objPtr from the pointer it is given.
	 */
	public NetworkInterface(long obj)
	{
		this.objPtr = constructCopyNative(obj);
	}

	private native long     constructCopyNative(long obj);
	private native void     destructNative(long objPtr);
	private native String   getAddressNative(long objPtr);
	private native NetworkInterfaceFamily getFamilyNative(long objPtr);
	private native NetworkInterfaceState  getStateNative(long objPtr);
	private native NetworkInterfaceType   getTypeNative(long objPtr);
	private native String   getNameNative(long objPtr);

	public long GetObjectPtr()
	{
		return objPtr;
	}

	public void dispose()
	{
		// The zero guard lets dispose and finalize both run without destructing twice.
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

	/**
	 * Asks native code each time and does not read or update the public address field.
	 */
	public String getAddress()
	{
		return getAddressNative(objPtr);
	}

	public NetworkInterfaceFamily getFamily()
	{
		return getFamilyNative(objPtr);
	}

	public String getName()
	{
		return getNameNative(objPtr);
	}

	public NetworkInterfaceState getState()
	{
		return getStateNative(objPtr);
	}

	public NetworkInterfaceType getType()
	{
		return getTypeNative(objPtr);
	}

	/**
	 * Defaults are an empty string and each enum's first constant (Unspecified, Unknown, Wired);
	 * the getters never refresh these fields.
	 */
	public
	String address = new String();
	public
	NetworkInterfaceFamily family
		= NetworkInterfaceFamily.values()[0];
	public
	String name = new String();
	public
	NetworkInterfaceState state
		= NetworkInterfaceState.values()[0];
	public
	NetworkInterfaceType type
		= NetworkInterfaceType.values()[0];
	/**
	 * Zero once disposed; getters called afterwards pass zero to native code.
	 */
	private long objPtr;
}
