// Stand-in for a Play services app set internal (only the public appset API is served).
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The app set ID as the service sends it: id (field 1) and scope (field 2). */
public final class AppSetIdInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetIdInfoParcel> CREATOR = new Parcelable.Creator<AppSetIdInfoParcel>() {
        @Override
        public AppSetIdInfoParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String id = null;
            int scope = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: id = SafeParcelReader.createString(parcel, header); break;
                    case 2: scope = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AppSetIdInfoParcel(id, scope);
        }

        @Override
        public AppSetIdInfoParcel[] newArray(int size) {
            return new AppSetIdInfoParcel[size];
        }
    };
    public final String id;
    public final int scope;

    public AppSetIdInfoParcel(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, id, false);
        SafeParcelWriter.writeInt(parcel, 2, scope);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
