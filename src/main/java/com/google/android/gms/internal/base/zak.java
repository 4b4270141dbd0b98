package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import v.f.f;

/**
 * Passes 10 to the superclass constructor; every instance is built with that same value.
 */
public final class zak extends f<Object, Drawable> {
    public zak() {
        super(10);
    }
}
