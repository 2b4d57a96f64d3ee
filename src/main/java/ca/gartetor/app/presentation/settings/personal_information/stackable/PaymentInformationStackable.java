/*
 * Navigation entry for the payment information screen that carries a bundle and card details.
 * configureScope registers a payment component, built from the parent scope's
 * RootActivityComponent and a new Module, as this scope's Dagger service. createView returns a new
 * PaymentInformationView. The Module passes the stored values into each presenter it creates.
 */
package ca.gartetor.app.presentation.settings.personal_information.stackable;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import architect.StackablePath;
import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;
import ca.gartetor.app.business.managers.UserManager;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationPresenter;
import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationView;

import mortar.MortarScope;

public class PaymentInformationStackable implements StackablePath {

    /**
     * Package-private so the parcel wrapper in this package can read the fields and rebuild them.
     */
    Bundle bundle;
    String cardNumber;
    String expiryMonth;
    String expiryYear;
    String cvv;

    public PaymentInformationStackable(Bundle b, String cardNumber, String expiryMonth, String expiryYear, String cvv) {
        bundle = b;
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    @Override
    public void configureScope(MortarScope.Builder scopeBuilder, MortarScope parentScope) {
        // The parent scope must expose a RootActivityComponent under DaggerService.SERVICE_NAME,
        // or the cast or build fails.
        scopeBuilder.withService(DaggerService.SERVICE_NAME, DaggerPaymentInformationStackableComponent.builder()
                .rootActivityComponent((RootActivityComponent) parentScope.<RootActivityComponent>getService(DaggerService.SERVICE_NAME))
                .module(new Module())
                .build());
    }

    @Override
    public PaymentInformationView createView(Context context, ViewGroup container) {
        PaymentInformationView paymentInformationView = new PaymentInformationView(context);
        return paymentInformationView;
    }

    /**
     * An inner, non-static class, so providesPresenter can read the enclosing stackable's fields.
     */
    public class Module {
        public PaymentInformationPresenter providesPresenter(RootActivityPresenter rootActivityPresenter, UserManager userManager) {
            return new PaymentInformationPresenter(rootActivityPresenter, userManager, bundle, cardNumber, expiryMonth, expiryYear, cvv);
        }
    }
}
