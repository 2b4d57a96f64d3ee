/*
 * Lets Android's Parcel machinery carry a DashboardPerDayStackable by wrapping it. Only a marker
 * int is written for the wrapped value: -1 for null and 1 otherwise, with no fields after it.
 * Reading builds a fresh DashboardPerDayStackable whenever the marker is not -1, so a round trip
 * yields either a new instance or null.
 */
package ca.gartetor.app.presentation.dashboard.per_day.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DashboardPerDayStackable$$Parcelable implements Parcelable, ParcelWrapper<DashboardPerDayStackable> {
    private DashboardPerDayStackable dashboardPerDayStackable$$0;
    @SuppressWarnings("UnusedDeclaration")
    public static final Creator$$3 CREATOR = new Creator$$3();

    public DashboardPerDayStackable$$Parcelable(DashboardPerDayStackable dashboardPerDayStackable$$2) {
        dashboardPerDayStackable$$0 = dashboardPerDayStackable$$2;
    }

    public DashboardPerDayStackable$$Parcelable(Parcel parcel$$1) {
        DashboardPerDayStackable dashboardPerDayStackable$$1;
        // The marker read here must be the first value writeToParcel writes, or the parcel is read
        // out of step.
        if (parcel$$1.readInt() == -1) {
            dashboardPerDayStackable$$1 = null;
        } else {
            dashboardPerDayStackable$$1 = readca_gartetor_app_presentation_dashboard_per_day_stackable_DashboardPerDayStackable(parcel$$1);
        }
        dashboardPerDayStackable$$0 = dashboardPerDayStackable$$1;
    }

    private DashboardPerDayStackable readca_gartetor_app_presentation_dashboard_per_day_stackable_DashboardPerDayStackable(Parcel parcel$$3) {
        // Nothing is read from the parcel after the marker, which matches the write method below:
        // it writes nothing.
        DashboardPerDayStackable dashboardPerDayStackable$$3 = new DashboardPerDayStackable();
        return dashboardPerDayStackable$$3;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags) {
        if (dashboardPerDayStackable$$0 == null) {
            parcel$$4.writeInt(-1);
        } else {
            parcel$$4.writeInt(1);
            writeca_gartetor_app_presentation_dashboard_per_day_stackable_DashboardPerDayStackable(dashboardPerDayStackable$$0, parcel$$4, flags);
        }
    }

    private void writeca_gartetor_app_presentation_dashboard_per_day_stackable_DashboardPerDayStackable(DashboardPerDayStackable dashboardPerDayStackable$$5, Parcel parcel$$5, int flags$$0) {
    }

    @Override
    public DashboardPerDayStackable getParcel() {
        return dashboardPerDayStackable$$0;
    }

    public static final class Creator$$3 implements Parcelable.Creator<DashboardPerDayStackable$$Parcelable> {
        @Override
        public DashboardPerDayStackable$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new DashboardPerDayStackable$$Parcelable(parcel$$0);
        }

        @Override
        public DashboardPerDayStackable$$Parcelable[] newArray(int size) {
            return new DashboardPerDayStackable$$Parcelable[size];
        }
    }

}
