/*
 * Rebuilds a ParcelData from a safe parcel by walking the fields inside the object header up to
 * its end position and keeping each field by its id rather than its order.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the absolute position where this object's fields end, which is where the loop
        // stops.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps its default of 0 or null.
        String text = null;
        int second = 0;
        int first = 0;
        // Fields 1 and 2 hold ints, field 3 a string; anything else is skipped.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a field header carry the field id, so the char cast extracts it;
            // the full header is still passed on because the reader needs the size it encodes.
            char fieldId = (char) header;
            if (fieldId == 1) {
                first = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                second = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws when the read position does not land exactly on the end, which rejects a
        // malformed parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelData(first, second, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
