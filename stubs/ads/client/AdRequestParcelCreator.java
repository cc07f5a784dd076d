// Stand-in for an ad SDK internal (ads-lite is not served).
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads the safe-parcel AdRequestParcel by field id (1 to 24); unknown ids are skipped. */
public final class AdRequestParcelCreator implements Parcelable.Creator<AdRequestParcel> {
    @Override
    public AdRequestParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0, gender = 0, contentRating = 0, mediationFlags = 0, requestCount = 0;
        long legacyLong = 0;
        boolean designedForFamilies = false, extraFlag = false, testRequest = false;
        Bundle extras = null, customTargeting = null, publisherExtras = null;
        List keywords = null, contentUrls = null, testDevices = null;
        String primaryLabel = null, requestAgent = null, publisherId = null, requestId = null, mediationTag = null, secondaryLabel = null;
        RequestOptionsParcel requestOptions = null;
        Location location = null;
        AdHeaderParcel adHeader = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: versionCode = SafeParcelReader.readInt(parcel, header); break;
                case 2: legacyLong = SafeParcelReader.readLong(parcel, header); break;
                case 3: extras = SafeParcelReader.createBundle(parcel, header); break;
                case 4: gender = SafeParcelReader.readInt(parcel, header); break;
                case 5: keywords = SafeParcelReader.createStringList(parcel, header); break;
                case 6: designedForFamilies = SafeParcelReader.readBoolean(parcel, header); break;
                case 7: contentRating = SafeParcelReader.readInt(parcel, header); break;
                case 8: extraFlag = SafeParcelReader.readBoolean(parcel, header); break;
                case 9: primaryLabel = SafeParcelReader.createString(parcel, header); break;
                case 10: requestOptions = SafeParcelReader.createParcelable(parcel, header, RequestOptionsParcel.CREATOR); break;
                case 11: location = SafeParcelReader.createParcelable(parcel, header, Location.CREATOR); break;
                case 12: requestAgent = SafeParcelReader.createString(parcel, header); break;
                case 13: customTargeting = SafeParcelReader.createBundle(parcel, header); break;
                case 14: publisherExtras = SafeParcelReader.createBundle(parcel, header); break;
                case 15: contentUrls = SafeParcelReader.createStringList(parcel, header); break;
                case 16: publisherId = SafeParcelReader.createString(parcel, header); break;
                case 17: requestId = SafeParcelReader.createString(parcel, header); break;
                case 18: testRequest = SafeParcelReader.readBoolean(parcel, header); break;
                case 19: adHeader = SafeParcelReader.createParcelable(parcel, header, AdHeaderParcel.CREATOR); break;
                case 20: mediationFlags = SafeParcelReader.readInt(parcel, header); break;
                case 21: mediationTag = SafeParcelReader.createString(parcel, header); break;
                case 22: testDevices = SafeParcelReader.createStringList(parcel, header); break;
                case 23: requestCount = SafeParcelReader.readInt(parcel, header); break;
                case 24: secondaryLabel = SafeParcelReader.createString(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdRequestParcel(versionCode, legacyLong, extras, gender, keywords, designedForFamilies, contentRating, extraFlag, primaryLabel, requestOptions, location, requestAgent, customTargeting, publisherExtras, contentUrls, publisherId, requestId, testRequest, adHeader, mediationFlags, mediationTag, testDevices, requestCount, secondaryLabel);
    }

    @Override
    public AdRequestParcel[] newArray(int size) {
        return new AdRequestParcel[size];
    }
}
