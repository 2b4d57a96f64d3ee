/*
 * Declares the one injection point for PaymentInformationView, implemented by
 * DaggerPaymentInformationStackableComponent.
 */
package ca.gartetor.app.presentation.settings.personal_information.stackable;

import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationView;

public interface PaymentInformationStackableComponent {
  void inject(PaymentInformationView paymentInformationView);
}
