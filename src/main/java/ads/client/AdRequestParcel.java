/*
 * Immutable description of one ad request that crosses processes as a safe parcel. writeToParcel
 * emits each field under a fixed numeric id inside a length-prefixed object header, and CREATOR
 * reads it back. The constructor replaces null extras, custom targeting and test devices with
 * empty containers, so those three fields are never null after construction. equals and hashCode
 * compare by value; the header field is left out of both.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bundles.BundleUtils;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AdRequestParcel extends AbstractSafeParcelable {
    /**
     * Anything that reads these parcels has to use the same field ids that writeToParcel writes.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
    /**
     * This is the only mutable field. It is not written to the parcel and takes no part in equals
     * or hashCode, so its value does not survive a trip through a parcel.
     */
    public String appId;
    /**
     * Written as field 19 but left out of equals and hashCode, so two requests that differ only
     * here compare equal and hash alike.
     */
    public final AdHeaderParcel adHeader;
    public final int contentRating;
    public final List contentUrls;
    public final Bundle customTargeting;
    public final boolean designedForFamilies;
    @Deprecated
    public final long legacyLong;
    public final Bundle extras;
    @Deprecated
    public final int gender;
    public final boolean extraFlag;
    public final List keywords;
    public final Location location;
    public final int mediationFlags;
    public final String mediationTag;
    public final String publisherId;
    public final Bundle publisherExtras;
    public final int requestCount;
    public final String requestAgent;
    public final String requestId;
    @Deprecated
    public final boolean testRequest;
    public final List testDevices;
    public final String secondaryLabel;
    public final RequestOptionsParcel requestOptions;
    public final String primaryLabel;
    public final int versionCode;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position marks the header; finishObjectHeader later fills in the object's length
        // from it.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The field ids form the wire contract: a safe-parcel reader matches fields by id, not by
        // position, so an id cannot be given a different type or meaning without breaking readers.
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeLong(parcel, 2, this.legacyLong);
        // With false as the last argument, a null value is left out of the parcel rather than
        // written as an explicit null field.
        SafeParcelWriter.writeBundle(parcel, 3, this.extras, false);
        SafeParcelWriter.writeInt(parcel, 4, this.gender);
        SafeParcelWriter.writeStringList(parcel, 5, this.keywords, false);
        SafeParcelWriter.writeBoolean(parcel, 6, this.designedForFamilies);
        SafeParcelWriter.writeInt(parcel, 7, this.contentRating);
        SafeParcelWriter.writeBoolean(parcel, 8, this.extraFlag);
        SafeParcelWriter.writeString(parcel, 9, this.primaryLabel, false);
        // The flags are passed on so that nested parcelables are written with the same flags as
        // this object.
        SafeParcelWriter.writeParcelable(parcel, 10, this.requestOptions, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, this.location, flags, false);
        SafeParcelWriter.writeString(parcel, 12, this.requestAgent, false);
        SafeParcelWriter.writeBundle(parcel, 13, this.customTargeting, false);
        SafeParcelWriter.writeBundle(parcel, 14, this.publisherExtras, false);
        SafeParcelWriter.writeStringList(parcel, 15, this.contentUrls, false);
        SafeParcelWriter.writeString(parcel, 16, this.publisherId, false);
        SafeParcelWriter.writeString(parcel, 17, this.requestId, false);
        SafeParcelWriter.writeBoolean(parcel, 18, this.testRequest);
        SafeParcelWriter.writeParcelable(parcel, 19, this.adHeader, flags, false);
        SafeParcelWriter.writeInt(parcel, 20, this.mediationFlags);
        SafeParcelWriter.writeString(parcel, 21, this.mediationTag, false);
        SafeParcelWriter.writeStringList(parcel, 22, this.testDevices, false);
        SafeParcelWriter.writeInt(parcel, 23, this.requestCount);
        SafeParcelWriter.writeString(parcel, 24, this.secondaryLabel, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    /**
     * Parameters follow parcel field order, 1 through 24. keywords, contentUrls and
     * publisherExtras stay null when passed null, unlike extras, customTargeting and testDevices.
     */
    public AdRequestParcel(int versionCode, long legacyLong, Bundle extras, int gender, List keywords, boolean designedForFamilies, int contentRating, boolean extraFlag, String primaryLabel, RequestOptionsParcel requestOptions, Location location, String requestAgent, Bundle customTargeting, Bundle publisherExtras, List contentUrls, String publisherId, String requestId, boolean testRequest, AdHeaderParcel adHeader, int mediationFlags, String mediationTag, List testDevices, int requestCount, String secondaryLabel) {
        this.versionCode = versionCode;
        this.legacyLong = legacyLong;
        // Defaulting to an empty bundle lets hashCode call keySet here without a null check.
        this.extras = extras == null ? new Bundle() : extras;
        this.gender = gender;
        this.keywords = keywords;
        this.designedForFamilies = designedForFamilies;
        this.contentRating = contentRating;
        this.extraFlag = extraFlag;
        this.primaryLabel = primaryLabel;
        this.requestOptions = requestOptions;
        this.location = location;
        this.requestAgent = requestAgent;
        this.customTargeting = customTargeting == null ? new Bundle() : customTargeting;
        // Left nullable, which is why hashCode guards this bundle before calling keySet.
        this.publisherExtras = publisherExtras;
        this.contentUrls = contentUrls;
        this.publisherId = publisherId;
        this.requestId = requestId;
        this.testRequest = testRequest;
        this.adHeader = adHeader;
        this.mediationFlags = mediationFlags;
        this.mediationTag = mediationTag;
        this.testDevices = testDevices == null ? new ArrayList() : testDevices;
        this.requestCount = requestCount;
        this.secondaryLabel = secondaryLabel;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AdRequestParcel)) {
            return false;
        }
        AdRequestParcel adRequestParcel = (AdRequestParcel) obj;
        // Covers every written field except adHeader. Bundles go through BundleUtils.bundlesEqual,
        // and other objects go through Objects.equal, which treats two nulls as equal.
        return this.versionCode == adRequestParcel.versionCode && this.legacyLong == adRequestParcel.legacyLong && BundleUtils.bundlesEqual(this.extras, adRequestParcel.extras) && this.gender == adRequestParcel.gender && Objects.equal(this.keywords, adRequestParcel.keywords) && this.designedForFamilies == adRequestParcel.designedForFamilies && this.contentRating == adRequestParcel.contentRating && this.extraFlag == adRequestParcel.extraFlag && Objects.equal(this.primaryLabel, adRequestParcel.primaryLabel) && Objects.equal(this.requestOptions, adRequestParcel.requestOptions) && Objects.equal(this.location, adRequestParcel.location) && Objects.equal(this.requestAgent, adRequestParcel.requestAgent) && BundleUtils.bundlesEqual(this.customTargeting, adRequestParcel.customTargeting) && BundleUtils.bundlesEqual(this.publisherExtras, adRequestParcel.publisherExtras) && Objects.equal(this.contentUrls, adRequestParcel.contentUrls) && Objects.equal(this.publisherId, adRequestParcel.publisherId) && Objects.equal(this.requestId, adRequestParcel.requestId) && this.testRequest == adRequestParcel.testRequest && this.mediationFlags == adRequestParcel.mediationFlags && Objects.equal(this.mediationTag, adRequestParcel.mediationTag) && Objects.equal(this.testDevices, adRequestParcel.testDevices) && this.requestCount == adRequestParcel.requestCount && Objects.equal(this.secondaryLabel, adRequestParcel.secondaryLabel);
    }

    /**
     * Hashes the same fields that equals compares; bundles are hashed by their keys, so requests
     * that are equal but hold distinct bundles hash alike.
     */
    public final int hashCode() {
        // extras and customTargeting are non-null by construction, so only publisherExtras needs
        // the null guard in this array.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.versionCode), Long.valueOf(this.legacyLong), this.extras.keySet(), Integer.valueOf(this.gender), this.keywords, Boolean.valueOf(this.designedForFamilies), Integer.valueOf(this.contentRating), Boolean.valueOf(this.extraFlag), this.primaryLabel, this.requestOptions, this.location, this.requestAgent, this.customTargeting.keySet(), this.publisherExtras == null ? null : this.publisherExtras.keySet(), this.contentUrls, this.publisherId, this.requestId, Boolean.valueOf(this.testRequest), Integer.valueOf(this.mediationFlags), this.mediationTag, this.testDevices, Integer.valueOf(this.requestCount), this.secondaryLabel});
    }
}
