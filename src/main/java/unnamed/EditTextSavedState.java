/*
 * Saved view state that adds one text string after the base state. The parcel constructor reads it
 * back in the same order that writeToParcel writes it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class EditTextSavedState extends SavedStateBase {
    public static final Parcelable.Creator<EditTextSavedState> CREATOR = new ParcelCreatorFactory(13);
    public String text;

    public EditTextSavedState(Parcel parcel) {
        super(parcel, 0);
        this.text = parcel.readString();
    }

    @Override // unnamed.SavedStateBase
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.text);
    }

    /**
     * Starts from the empty base state with null text.
     */
    public EditTextSavedState() {
        super(AbsSavedState.EMPTY_STATE);
    }
}
