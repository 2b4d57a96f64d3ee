/*
 * Component contract for the voucher screen: parent dependencies plus injection of
 * VoucherViewView.
 */
package ca.gartetor.app.presentation.orders.vouchers.stackable;

import ca.gartetor.app.RootActivityDependencies;
import ca.gartetor.app.presentation.orders.vouchers.VoucherViewView;

public interface VoucherViewStackableComponent extends RootActivityDependencies {

    void inject(VoucherViewView voucherViewView);

}
