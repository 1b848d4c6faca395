/*
 * Callback contract that hands back return, payment-code and pay-start results as untyped objects.
 */
package com.prinorex.jdistributiondriver.ui.order.sync;

import com.rennolio.commlib.base.BaseSync;

public interface OrderReturnsSync extends BaseSync {

    void returnCar(Object object);

    void paymentCode(Object object);

    void startPayCode(Object credentials);
}
