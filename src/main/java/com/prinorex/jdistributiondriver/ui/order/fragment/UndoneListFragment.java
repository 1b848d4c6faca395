/*
 * Inflates the undone-orders screen and binds its RecyclerView and MyRefreshLayout through xUtils
 * view injection. Setup then runs in initViews, after both fields are bound.
 */
package com.prinorex.jdistributiondriver.ui.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.ui.order.presenter.UndoneListPresenter;
import com.rennolio.commlib.base.BaseFragment;
import com.rennolio.widget.myrefreshlayout.MyRefreshLayout;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class UndoneListFragment extends BaseFragment {

    private View view;
    private UndoneListPresenter presenter;

    /**
     * Filled by x.view().inject from the inflated layout; the field stays null until onCreateView
     * has run.
     */
    @ViewInject(R.id.order_rv)
    private RecyclerView orderRv;
    @ViewInject(R.id.order_ref)
    private MyRefreshLayout orderRef;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getContext(), R.layout.fragment_order_undone, null);
        // Injection must run after inflation and before initViews, or orderRv and orderRef are
        // still null when initViews uses them.
        x.view().inject(this, view);


        initViews();

        return view;
    }

    private void initViews(){

    }
}
