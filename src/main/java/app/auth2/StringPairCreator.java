/*
 * Rebuilds a StringTriple from a parcel. It reads the object header to find where the object ends,
 * then reads tagged fields until that point. Fields 1, 2 and 3 become the three strings, any other
 * field is skipped, and a field that never appears leaves its string null.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int K = SafeParcelReader.validateObjectHeader(in);
        String appName = null;
        String projectKey = null;
        String projectNumber = null;

        // K is the end position returned by the header check, so the loop reads only this object's
        // fields.
        while(in.dataPosition() < K) {
            int D = in.readInt();
            // The low 16 bits of each field header hold the field number; the full header is
            // passed on so the reader can find the field's size.
            switch (65535 & D) {
                case 1:
                    appName = SafeParcelReader.createString(in, D);
                    break;
                case 2:
                    projectKey = SafeParcelReader.createString(in, D);
                    break;
                case 3:
                    projectNumber = SafeParcelReader.createString(in, D);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, D);
            }
        }

        // Confirms that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(in, K);
        return new StringTriple(appName, projectKey, projectNumber);
    }

    @Override
    public final Object[] newArray(int size) {
        // Creates an array of StringTriple of the requested size, matching the type that
        // createFromParcel returns.
        return new StringTriple[size];
    }
}
