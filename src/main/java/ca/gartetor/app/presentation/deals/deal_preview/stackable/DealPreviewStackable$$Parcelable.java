/*
 * Lets a DealPreviewStackable travel through an Android Parcel by writing a presence flag followed
 * by its deal, dealId and mode. The reading constructor consumes them in exactly that order. The
 * framework uses CREATOR to rebuild the wrapper, and getParcel returns the wrapped stackable.
 */
package ca.gartetor.app.presentation.deals.deal_preview.stackable;

import android.os.Parcelable;

import ca.gartetor.app.model.Deal;

import org.parceler.ParcelWrapper;

public class DealPreviewStackable$$Parcelable implements Parcelable, ParcelWrapper<DealPreviewStackable> {

  public static final Creator$$7 CREATOR = new Creator$$7();

  private DealPreviewStackable dealPreviewStackable;

  public DealPreviewStackable$$Parcelable(android.os.Parcel parcel) {
    // The leading int is the presence flag written by writeToParcel: -1 means the stackable was
    // null. Any other value means its three fields follow.
    this.dealPreviewStackable = parcel.readInt() == -1 ? null : readca_gartetor_app_presentation_deals_deal_preview_stackable_DealPreviewStackable(parcel);
  }

  public DealPreviewStackable$$Parcelable(DealPreviewStackable stackable) {
    this.dealPreviewStackable = stackable;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    if (dealPreviewStackable == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeca_gartetor_app_presentation_deals_deal_preview_stackable_DealPreviewStackable(dealPreviewStackable, parcel, flags);
    }
  }

  /**
   * The read order must mirror the write method exactly (deal, dealId, mode). Reordering either
   * side would shift every following value and misread the parcel.
   */
  private DealPreviewStackable readca_gartetor_app_presentation_deals_deal_preview_stackable_DealPreviewStackable(android.os.Parcel parcel) {
      // The wrapper's own class loader is used to locate Deal's parcel creator while it is
      // unparcelled.
      Deal deal = (Deal) parcel.readParcelable(DealPreviewStackable$$Parcelable.class.getClassLoader());
      String dealId = parcel.readString();
      int mode = parcel.readInt();
      DealPreviewStackable stackable = new DealPreviewStackable(deal, dealId, mode);
      return stackable;
  }

  private void writeca_gartetor_app_presentation_deals_deal_preview_stackable_DealPreviewStackable(DealPreviewStackable stackable, android.os.Parcel parcel, int flags) {
      parcel.writeParcelable(stackable.deal, flags);
      parcel.writeString(stackable.dealId);
      parcel.writeInt(stackable.mode);
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no file descriptors or other special objects.
    return 0;
  }

  @Override
  public DealPreviewStackable getParcel() {
    return dealPreviewStackable;
  }

  public static final class Creator$$7 implements Parcelable.Creator<DealPreviewStackable$$Parcelable> {
    @Override
    public DealPreviewStackable$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new DealPreviewStackable$$Parcelable(parcel);
    }

    @Override
    public DealPreviewStackable$$Parcelable[] newArray(int size) {
      return new DealPreviewStackable$$Parcelable[size];
    }
  }
}
