// Stand-in for an ad SDK internal (ads-lite is not served).
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Request options of an ad request (field 10 of AdRequestParcel): one string, field 1. */
public final class RequestOptionsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestOptionsParcel> CREATOR = new Parcelable.Creator<RequestOptionsParcel>() {
        @Override
        public RequestOptionsParcel createFromParcel(Parcel parcel) {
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
            return new RequestOptionsParcel(value);
        }

        @Override
        public RequestOptionsParcel[] newArray(int size) {
            return new RequestOptionsParcel[size];
        }
    };
    public final String value;

    public RequestOptionsParcel(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, value, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RequestOptionsParcel && Objects.equal(value, ((RequestOptionsParcel) obj).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
