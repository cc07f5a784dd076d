// Stand-in for an ad SDK internal (ads-lite is not served).
package ads.client;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Safe-parcel object of two ints (fields 1, 2) and a string (field 3); ParcelDataCreator reads it. */
public final class ParcelData extends AbstractSafeParcelable {
    public static final ParcelDataCreator CREATOR = new ParcelDataCreator();
    public final int first;
    public final int second;
    public final String text;

    public ParcelData(int first, int second, String text) {
        this.first = first;
        this.second = second;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, first);
        SafeParcelWriter.writeInt(parcel, 2, second);
        SafeParcelWriter.writeString(parcel, 3, text, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
