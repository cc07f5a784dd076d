/*
 * Holds an immutable value made of a counter, an index into the pose sequence and a done flag. The
 * value can be written to and read back from a Parcel, and two values are equal when all three
 * fields are equal.
 */
package app.surya.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentPosition implements Parcelable {

    public final int position;
    public final int sequence;
    public final boolean isDone;

    public CurrentPosition(int position, int sequence, boolean isDone) {
        this.position = position;
        this.sequence = sequence;
        this.isDone = isDone;
    }


    /**
     * The creator must read the fields in the same order writeToParcel writes them: position,
     * sequence, then the flag.
     */
    public static final Creator<CurrentPosition> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The flag comes back as an int, and any non-zero value reads as true.
            return new CurrentPosition(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int size) {
            return new CurrentPosition[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(position);
        parcel.writeInt(sequence);
        // The boolean is stored as 1 or 0 so the creator can restore it with a non-zero test.
        parcel.writeInt(isDone ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CurrentPosition)) {
            return false;
        } else {
            CurrentPosition other = (CurrentPosition) obj;
            if (this.position != other.position) {
                return false;
            } else if (this.sequence != other.sequence) {
                return false;
            } else {
                return this.isDone == other.isDone;
            }
        }
    }

    public int hashCode() {
        // The hash folds the fields with multiplier 31: for position 2, sequence 3 and done true,
        // 2*31+3 = 65, then 65*31+1 = 2016.
        int hash = this.position * 31 + this.sequence;
        int done = this.isDone ? 1 : 0;
        return hash * 31 + done;
    }

    public String toString() {
        return "CurrentPosition(position=" + this.position + ", sequence=" + this.sequence + ", isDone=" + this.isDone + ")";
    }
}
