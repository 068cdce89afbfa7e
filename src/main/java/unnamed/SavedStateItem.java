/*
 * Saved view state that adds a count and an enabled flag to the ParcelableBase data. The parcel
 * constructor reads the fields in the same order writeToParcel writes them, after the superclass
 * data. The flag travels as an int, 1 for true and 0 for false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateItem extends ParcelableBase {
    public static final Parcelable.Creator<SavedStateItem> CREATOR = new ParcelCreator(13);
    public int count;
    public boolean enabled;

    public SavedStateItem(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.count = parcel.readInt();
        // Any nonzero int reads as true.
        this.enabled = parcel.readInt() == 0 ? false : true;
    }

    @Override // unnamed.ParcelableBase
    public final void writeToParcel(Parcel parcel, int i2) {
        super.writeToParcel(parcel, i2);
        parcel.writeInt(this.count);
        parcel.writeInt(this.enabled ? 1 : 0);
    }

    public SavedStateItem(Parcelable parcelable) {
        super(parcelable);
    }
}
