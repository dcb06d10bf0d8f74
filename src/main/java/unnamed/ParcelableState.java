/*
 * Parcelable snapshot of fragment records, added tags, back-stack states, a primary tag and a
 * primary index. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them, or values land in the wrong fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableState implements Parcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new Parcelable.Creator<ParcelableState>() {
        @Override
        public ParcelableState createFromParcel(Parcel in) {
            return new ParcelableState(in);
        }

        @Override
        public ParcelableState[] newArray(int size) {
            return new ParcelableState[size];
        }
    };

    public ArrayList<FragmentRecord> activeFragments;
    public ArrayList<String> addedTags;
    public BackStackState[] backStackStates;
    /**
     * primaryTag defaults to null and comes back as null after a parcel round trip.
     */
    public String primaryTag = null;
    public int primaryIndex;

    public ParcelableState() {}

    public ParcelableState(Parcel in) {
        // Lists and arrays that were null when written come back as null.
        activeFragments = in.createTypedArrayList(FragmentRecord.CREATOR);
        addedTags = in.createStringArrayList();
        backStackStates = in.createTypedArray(BackStackState.CREATOR);
        primaryTag = in.readString();
        primaryIndex = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(activeFragments);
        out.writeStringList(addedTags);
        out.writeTypedArray(backStackStates, flags);
        out.writeString(primaryTag);
        out.writeInt(primaryIndex);
    }

}
