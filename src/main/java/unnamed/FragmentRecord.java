/*
 * A Parcelable that writes nothing to the parcel and is rebuilt from it as a new, empty record.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FragmentRecord implements Parcelable {
    public static final Parcelable.Creator<FragmentRecord> CREATOR = new Parcelable.Creator<FragmentRecord>() {
        @Override
        public FragmentRecord createFromParcel(Parcel in) {
            return new FragmentRecord();
        }

        @Override
        public FragmentRecord[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new FragmentRecord[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
