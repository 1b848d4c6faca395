/*
 * Declares void list, add and delete calls; deletion takes a string id.
 */
package com.prinorex.jdistributiondriver.ui.wallet.presenter;

/**
 * Description: 钱包列表
 */
public interface WalletListPresenter {

    void getList();

    void add();

    void del(String id);
}
