/*
 * Parcelable that carries no data: writeToParcel writes nothing, and the creator reads nothing and
 * returns a fresh instance. Unparcelled items are therefore interchangeable, and the private
 * constructor limits creation to CREATOR.
 */
package com.mivorio.dev660523.app664861;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator<AudioItem> CREATOR = new Parcelable.Creator() {


        public AudioItem createFromParcel(Parcel source) {
            return new AudioItem();
        }

        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };

    private AudioItem() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }
}
