/*
 * Parcel creator for AudioItem: each parcel yields a new default AudioItem without reading the
 * source.
 */
package com.mivorio.dev86290.app251165;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel source)
    {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AudioItem[size];
    }
}
