/*
 * Presenter for the undone list that keeps the UndoneWaybillSync callback it is given but defines
 * no requests of its own.
 */
package com.prinorex.jdistributiondriver.ui.order.imp;

import com.prinorex.jdistributiondriver.ui.order.presenter.UndoneListPresenter;
import com.prinorex.jdistributiondriver.ui.waybill.sync.UndoneWaybillSync;

public class UndoneListPresenterImp implements UndoneListPresenter {

    private UndoneWaybillSync sync;

    public UndoneListPresenterImp(UndoneWaybillSync sync) {
        this.sync = sync;
    }
}
