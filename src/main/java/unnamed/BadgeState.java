/*
 * Parcelable bundle of badge display settings; the boxed fields stay null until set. writeToParcel
 * emits every field in one fixed sequence, so whatever reads them through CREATOR must use that
 * same sequence. Adding or moving a field means changing both sides.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeState implements Parcelable {

  public static final Parcelable.Creator<BadgeState> CREATOR = new ParcelCreatorFactory(5);

  public Integer numberColor;
  public Integer backgroundColor;
  public Integer badgeTextColor;
  public Integer borderColor;
  public Integer horizontalOffset;
  public Integer verticalOffset;
  public Integer badgeGravity;
  public Integer badgeBorderWidth;
  public Boolean visible;
  public Integer textAppearanceResId;
  public int resourceId;
  public Integer maxCharacterCount;
  public Integer maxNumber;
  public Integer badgeHeight;
  public Integer badgeWidth;
  public Integer badgeRadius;
  public Integer badgeStrokeWidth;
  public Integer badgeCornerRadius;
  public String contentText;
  public Locale locale;
  public CharSequence contentDescription;
  public CharSequence tooltipText;
  public int badgeShape;
  public int badgeSpacing;
  public Integer badgeOffsetX;
  public Integer badgeOffsetY;
  public int alpha;
  public int maxBadgeCount;
  public int minBadgeCount;
  public int badgeMode;
  public Boolean autoVisible;

  /**
   * Defaults: alpha 255, which is fully opaque; maxBadgeCount, minBadgeCount and badgeMode at -2;
   * autoVisible on. All other fields stay null or 0.
   */
  public BadgeState() {
    alpha = 255;
    maxBadgeCount = -2;
    minBadgeCount = -2;
    badgeMode = -2;
    autoVisible = Boolean.TRUE;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(resourceId);
    parcel.writeSerializable(maxCharacterCount);
    parcel.writeSerializable(maxNumber);
    parcel.writeSerializable(badgeHeight);
    parcel.writeSerializable(badgeWidth);
    parcel.writeSerializable(badgeRadius);
    parcel.writeSerializable(badgeStrokeWidth);
    parcel.writeSerializable(badgeCornerRadius);
    // Primitive fields are written with writeInt and always hold a number.
    parcel.writeInt(alpha);
    parcel.writeString(contentText);
    parcel.writeInt(maxBadgeCount);
    parcel.writeInt(minBadgeCount);
    parcel.writeInt(badgeMode);
    // The char sequences are flattened to plain strings, so any styling spans are dropped; null is
    // written as null.
    parcel.writeString(contentDescription != null ? contentDescription.toString() : null);
    parcel.writeString(tooltipText != null ? tooltipText.toString() : null);
    parcel.writeInt(badgeShape);
    parcel.writeSerializable(badgeOffsetX);
    parcel.writeSerializable(badgeOffsetY);
    parcel.writeSerializable(numberColor);
    parcel.writeSerializable(backgroundColor);
    parcel.writeSerializable(badgeTextColor);
    parcel.writeSerializable(borderColor);
    parcel.writeSerializable(horizontalOffset);
    parcel.writeSerializable(badgeBorderWidth);
    parcel.writeSerializable(verticalOffset);
    parcel.writeSerializable(badgeGravity);
    parcel.writeSerializable(autoVisible);
    // The Locale is written as a Serializable.
    parcel.writeSerializable(locale);
    parcel.writeSerializable(visible);
    parcel.writeSerializable(textAppearanceResId);
  }

  // Leaves every field at its Java default.
  public BadgeState(int ignored) {}
}
