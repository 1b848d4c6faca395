/*
 * Shows the driver's completed waybills in a pull-to-refresh list. onCreateView inflates the
 * layout, lets xUtils fill the annotated view fields, and then calls initViews, which needs those
 * fields. initViews wires up the presenter, the adapter and the refresh listener, then starts a
 * refresh. Each refresh asks the presenter for the completed list. The presenter answers through
 * showList when it has data, and through finishWithRefresh when the request ends.
 */
package com.prinorex.jdistributiondriver.ui.waybill.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.ui.wallet.ChangeListActivity;
import com.prinorex.jdistributiondriver.ui.waybill.adapter.WaybillListAdapter;
import com.prinorex.jdistributiondriver.ui.waybill.imp.UndoneWaybillPresenterImp;
import com.prinorex.jdistributiondriver.ui.waybill.presenter.UndoneWaybillPresenter;
import com.prinorex.jdistributiondriver.ui.waybill.sync.UndoneWaybillSync;
import com.rennolio.commlib.base.BaseFragment;
import com.rennolio.commlib.push.entity.OrderItem;
import com.rennolio.widget.myrefreshlayout.MyRefreshLayout;
import com.rennolio.widget.myrefreshlayout.RefreshListenerAdapter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 已完成的运单
 */
public class CompletedWaybillFragment extends BaseFragment implements UndoneWaybillSync {
    private View view;

    /**
     * These three fields are set by x.view().inject in onCreateView, so they are null before that
     * call.
     */
    @ViewInject(R.id.waybill_rv)
    private RecyclerView waybillRv;
    @ViewInject(R.id.waybill_ly)
    private LinearLayout waybill_ly;
    @ViewInject(R.id.waybill_ref)
    private MyRefreshLayout waybillRef;

    private UndoneWaybillPresenter presenter;

    private WaybillListAdapter waybillListAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so the inflater and container arguments are not
        // used.
        view = View.inflate(getContext(), R.layout.fragment_waybill_reservation, null);

        x.view().inject(this,view);

        initViews();

        return view;
    }

    private void initViews() {
        // The presenter keeps this fragment as its callback target, so showList and
        // finishWithRefresh are called back here.
        presenter = new UndoneWaybillPresenterImp(this);

        waybillListAdapter = new WaybillListAdapter(getActivity());
        waybillListAdapter.setFinish(true);
        waybillRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        waybillRv.setAdapter(waybillListAdapter);

        // Each pull calls getWaybillListCompleted, which requests the list with fwstatus "2".
        waybillRef.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final MyRefreshLayout refreshlayout) {
                super.onRefresh(refreshlayout);

                presenter.getWaybillListCompleted();

            }
        });
        // A refresh is started right after setup, so the list loads when the screen opens.
        waybillRef.startRefresh();

        // The money tap ignores the position, so every row opens the same ChangeListActivity.
        waybillListAdapter.setOnMoneyClickLinstener(position -> startActivity(new Intent(getContext(), ChangeListActivity.class)));
    }

    @Override
    public void showList(List<OrderItem> list) {
        // The indicator stops before the branch, so it also stops for an empty result.
        waybillRef.finish();
        // A null or empty list hides the list and shows the waybill_ly placeholder; the adapter
        // keeps its old rows in that case.
        if (list!=null && list.size()>0){
            waybillRef.setVisibility(View.VISIBLE);
            waybill_ly.setVisibility(View.GONE);
            waybillListAdapter.setListDatas(list);
        }else {
            waybillRef.setVisibility(View.GONE);
            waybill_ly.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This screen never asks for an early-start notice, so there is nothing to handle here.
     */
    @Override
    public void nearlyStartNoticeSuccess() {

    }

    /**
     * The presenter calls this after every list request, so the indicator also stops when the
     * server reports a failure and showList is never called.
     */
    @Override
    public void finishWithRefresh() {
        super.finishWithRefresh();

        waybillRef.finish();
    }
}
