// Stand-in for an ad SDK internal (ads-lite is not served).
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Ad header of a request (field 19 of AdRequestParcel): one string, field 1. */
public final class AdHeaderParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdHeaderParcel> CREATOR = new Parcelable.Creator<AdHeaderParcel>() {
        @Override
        public AdHeaderParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String value = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    value = SafeParcelReader.createString(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AdHeaderParcel(value);
        }

        @Override
        public AdHeaderParcel[] newArray(int size) {
            return new AdHeaderParcel[size];
        }
    };
    public final String value;

    public AdHeaderParcel(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, value, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
