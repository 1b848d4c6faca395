/*
 * Extends BaseSync with one callback that receives a list of Change entries.
 */
package com.prinorex.jdistributiondriver.ui.wallet.sync;

import com.prinorex.jdistributiondriver.ui.wallet.entity.Change;
import com.rennolio.commlib.base.BaseSync;

import java.util.List;

/**
 * Description: 交易记录
 */
public interface ChangeSync extends BaseSync {

    void showList(List<Change> list);
}
