/*
 * Parcelable carrier of two strings. writeToParcel writes them as fields 1 and 2 inside an object
 * header, and the CREATOR field supplies the object that reads them back.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractParcelable;
import safeparcel.ParcelWriter;

/**
 * A pair containing two strings.
 */
public final class StringPair extends AbstractParcelable {

    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairParcelCreator();

    public final String first;

    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned by beginObjectHeader marks where the header starts and must be passed
        // to finishObjectHeader so the object's length can be recorded.
        int V = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 1, first, false);
        ParcelWriter.writeString(out, 2, second, false);
        ParcelWriter.finishObjectHeader(out, V);
    }
}
