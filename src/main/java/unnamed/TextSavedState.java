/*
 * Saved view state carrying one string after the superclass state; the Parcel constructor reads
 * and writeToParcel writes in the same order, superclass first, so the two must stay aligned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class TextSavedState extends SavedStateBase {
    public static final Parcelable.Creator<TextSavedState> CREATOR = new ParcelCreatorFactory(8);
    public String text;

    public TextSavedState(Parcel parcel) {
        super(parcel, 0);
        this.text = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.text);
    }

    public TextSavedState() {
        super(AbsSavedState.EMPTY_STATE);
    }
}
