/*
 * Extends BaseSync with one callback that receives a whole list of MyBankEntity objects.
 */
package com.prinorex.jdistributiondriver.ui.wallet.sync;

import com.prinorex.jdistributiondriver.ui.wallet.entity.MyBankEntity;
import com.rennolio.commlib.base.BaseSync;

import java.util.List;

public interface WalletListSync extends BaseSync {

    void showList(List<MyBankEntity> myBankEntities);

}
