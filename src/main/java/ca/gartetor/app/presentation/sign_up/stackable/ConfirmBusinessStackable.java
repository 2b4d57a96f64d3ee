/*
 * Describes the confirm-business step of sign-up as a stackable path. It holds the personal and
 * business details collected so far. It builds a child scope whose Dagger component hands those
 * details to a ConfirmBusinessPresenter, and it creates the view for this step. The component that
 * configureScope registers is the one that later supplies a ConfirmBusinessView with its presenter
 * through inject.
 */
package ca.gartetor.app.presentation.sign_up.stackable;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.BusinessManager;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.sign_up.ConfirmBusinessPresenter;
import ca.gartetor.app.presentation.sign_up.ConfirmBusinessView;

import com.google.android.gms.maps.model.LatLng;

import mortar.MortarScope;

public class ConfirmBusinessStackable implements StackablePath {
    /**
     * These fields are package-private so the Parcelable wrapper in this package can read them
     * directly when writing a parcel.
     */
    String firstName;
    String lastName;
    String email;
    String phoneNumber;
    String password;
    String businessName;
    String businessAddress;
    LatLng businessLocation;
    String businessPhoneNumber;
    Uri businessWebsite;
    String businessPlaceId;

    public ConfirmBusinessStackable(String firstName, String lastName, String email, String phoneNumber, String password,
                                    String businessName, String businessAddress, LatLng businessLocation, String businessPhoneNumber, Uri businessWebsite,
                                    String businessPlaceId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.businessName = businessName;
        this.businessAddress = businessAddress;
        this.businessLocation = businessLocation;
        this.businessPhoneNumber = businessPhoneNumber;
        this.businessWebsite = businessWebsite;
        this.businessPlaceId = businessPlaceId;
    }

    @Override
    public void configureScope(MortarScope.Builder builder, MortarScope parentScope) {
        // The parent scope's Dagger service is cast to RootActivityComponent, so a parent scope
        // holding any other component type fails here with ClassCastException.
        ConfirmBusinessStackableComponent component = DaggerConfirmBusinessStackableComponent.builder()
                .rootActivityComponent((RootActivityComponent) parentScope.getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build();
        // Registering the component under DaggerService.SERVICE_NAME lets code running in this
        // scope fetch it through DaggerService.get.
        builder.withService(DaggerService.SERVICE_NAME, component);
    }

    @Override
    public ConfirmBusinessView createView(Context context, ViewGroup container) {
        return new ConfirmBusinessView(context);
    }

    public class Module {
        /**
         * Copies all eleven sign-up fields plus the three injected collaborators into a new
         * presenter on every call. The component wraps this in a scoped provider, so one presenter
         * is reused per component.
         */
        public ConfirmBusinessPresenter providesPresenter(RootActivityPresenter rootActivityPresenter,
                                                           UserManager userManager,
                                                           BusinessManager businessManager) {
            return new ConfirmBusinessPresenter(firstName, lastName, email, phoneNumber, password,
                    businessName, businessAddress, businessLocation,
                    businessPhoneNumber, businessWebsite, businessPlaceId,
                    rootActivityPresenter, userManager, businessManager);
        }
    }
}
