/*
 * Parcelable state that adds one boolean after the superclass's own data, stored as the int 1 or
 * 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends ParcelableBase {
    public boolean flag;

    public static final Parcelable.Creator<SavedState> CREATOR =
            new ParcelCreator(2);

    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Reads in the same order writeToParcel writes: superclass data first, then the flag; any
        // int other than 1 reads as false.
        this.flag = parcel.readInt() == 1;
    }


    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(
            Parcel parcel,
            int flags
    ) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.flag ? 1 : 0);
    }
}
