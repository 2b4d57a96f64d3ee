/*
 * Wraps a DashboardTotalStackable so it can be written to an Android Parcel and recreated from
 * one. A leading int marks null with -1 or a present value with 1. The stackable has no fields, so
 * nothing follows the marker, and reading builds a fresh instance.
 */
package ca.gartetor.app.presentation.dashboard.total.stackable;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class DashboardTotalStackable$$Parcelable implements Parcelable, ParcelWrapper<ca.gartetor.app.presentation.dashboard.total.stackable.DashboardTotalStackable> {

	private ca.gartetor.app.presentation.dashboard.total.stackable.DashboardTotalStackable dashboardTotalStackable$$0;

	/**
	 * Reads the marker written by writeToParcel. A value of -1 restores null, and any other value
	 * creates a new stackable.
	 */
	public DashboardTotalStackable$$Parcelable(android.os.Parcel parcel$$16) {
		dashboardTotalStackable$$0 = parcel$$16.readInt() == -1 ? null : readca_gartetor_app_presentation_dashboard_total_stackable_DashboardTotalStackable(parcel$$16);
	}

	public DashboardTotalStackable$$Parcelable(ca.gartetor.app.presentation.dashboard.total.stackable.DashboardTotalStackable dashboardTotalStackable$$4) {
		dashboardTotalStackable$$0 = dashboardTotalStackable$$4;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel$$17, int flags) {
		// The marker is written even for null so that the reading constructor knows whether to
		// create an instance.
		if (dashboardTotalStackable$$0 == null) {
			parcel$$17.writeInt(-1);
		} else {
			parcel$$17.writeInt(1);
			writeca_gartetor_app_presentation_dashboard_total_stackable_DashboardTotalStackable(dashboardTotalStackable$$0, parcel$$17, flags);
		}
	}

	private ca.gartetor.app.presentation.dashboard.total.stackable.DashboardTotalStackable readca_gartetor_app_presentation_dashboard_total_stackable_DashboardTotalStackable(android.os.Parcel parcel$$18) {
		ca.gartetor.app.presentation.dashboard.total.stackable.DashboardTotalStackable dashboardTotalStackable$$1;
		// Uses the default constructor only. No state is read back, so reading consumes exactly
		// one int.
		dashboardTotalStackable$$1 = new ca.gartetor.app.presentation.dashboard.total.stackable.DashboardTotalStackable();
		return dashboardTotalStackable$$1;
	}

	/**
	 * The body is empty because the stackable has no fields to write.
	 */
	private void writeca_gartetor_app_presentation_dashboard_total_stackable_DashboardTotalStackable(ca.gartetor.app.presentation.dashboard.total.stackable.DashboardTotalStackable dashboardTotalStackable$$2, android.os.Parcel parcel$$20, int flags) {
	}

	@Override
	public int describeContents() {
		// Zero means the parcel holds no special objects such as file descriptors.
		return 0;
	}

	@Override
	public ca.gartetor.app.presentation.dashboard.total.stackable.DashboardTotalStackable getParcel() {
		return dashboardTotalStackable$$0;
	}

	/**
	 * Android looks up this static CREATOR field to rebuild the wrapper from a parcel.
	 */
	public static final Creator$$4 CREATOR = new Creator$$4();

	public static final class Creator$$4 implements Parcelable.Creator<DashboardTotalStackable$$Parcelable> {
		@Override
		public DashboardTotalStackable$$Parcelable createFromParcel(android.os.Parcel parcel$$22) {
			return new DashboardTotalStackable$$Parcelable(parcel$$22);
		}

		@Override
		public DashboardTotalStackable$$Parcelable[] newArray(int size) {
			// Returns an array of nulls of the given length, as Parcelable.Creator expects.
			return new DashboardTotalStackable$$Parcelable[size];
		}
	}
}
