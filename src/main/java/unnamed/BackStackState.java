/*
 * Parcelable with no state: writeToParcel writes nothing, and CREATOR builds a fresh empty object
 * from any parcel. A round trip keeps only the type, and describeContents reports no file
 * descriptors.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackStackState implements Parcelable {
    public static final Parcelable.Creator<BackStackState> CREATOR = new Parcelable.Creator<BackStackState>() {
        @Override
        public BackStackState createFromParcel(Parcel in) {
            return new BackStackState();
        }

        @Override
        public BackStackState[] newArray(int size) {
            return new BackStackState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
