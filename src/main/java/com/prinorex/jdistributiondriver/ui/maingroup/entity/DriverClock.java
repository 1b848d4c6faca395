package com.prinorex.jdistributiondriver.ui.maingroup.entity;

import com.rennolio.commlib.base.BaseEntity;

/**
 * Answer of a clock-in: the clock type to send next.
 */
public class DriverClock extends BaseEntity {
    private int next;

    public int getNext() {
        return next;
    }
}
