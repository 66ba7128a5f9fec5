package com.mivorio.dev86290.app251165;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of audio handed between components; it carries no fields of its own.
 */
public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    public AudioItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
