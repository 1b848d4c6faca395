/*
 * Shows the driver's current waybills and lets the driver remind, cancel or start each one. As in
 * the completed screen, onCreateView inflates the layout, injects the views and calls initViews.
 * Each refresh asks the presenter for the list with fwstatus "1". showList keeps that list in
 * wayBillItemList, and the row callbacks read from it by position. A refresh also starts after a
 * successful reminder and whenever a notification is posted under UNDONEWAYBILLFRAGMENT_FLAG.
 * Starting a waybill posts the item to ObserverTools observers and then calls finishActivity.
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
import com.prinorex.jdistributiondriver.ui.waybill.WaybillCancelActivity;
import com.prinorex.jdistributiondriver.ui.waybill.adapter.WaybillListAdapter;
import com.prinorex.jdistributiondriver.ui.waybill.imp.UndoneWaybillPresenterImp;
import com.prinorex.jdistributiondriver.ui.waybill.presenter.UndoneWaybillPresenter;
import com.prinorex.jdistributiondriver.ui.waybill.sync.UndoneWaybillSync;
import com.rennolio.commlib.base.BaseFragment;
import com.rennolio.commlib.push.entity.OrderItem;
import com.rennolio.commlib.utils.BaseViewHolder;
import com.rennolio.commlib.utils.observer.ObserverCallBack;
import com.rennolio.commlib.utils.observer.ObserverTools;
import com.rennolio.widget.myrefreshlayout.MyRefreshLayout;
import com.rennolio.widget.myrefreshlayout.RefreshListenerAdapter;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 现在的
 */
public class UndoneWaybillFragment extends BaseFragment implements UndoneWaybillSync {
    /**
     * This fragment registers under this key in initViews; any notification posted with it
     * restarts the list refresh.
     */
    public static final String UNDONEWAYBILLFRAGMENT_FLAG = "UNDONEWAYBILLFRAGMENT_FLAG";

    private View view;

    @ViewInject(R.id.waybill_rv)
    private RecyclerView waybillRv;
    @ViewInject(R.id.waybill_ly)
    private LinearLayout waybill_ly;
    @ViewInject(R.id.waybill_ref)
    private MyRefreshLayout waybillRef;
    private WaybillListAdapter waybillListAdapter;
    private UndoneWaybillPresenter presenter;

    /**
     * Holds the last non-empty list given to showList. It stays null until the first non-empty
     * result. The row callbacks index it by adapter position, so it must match the rows the
     * adapter shows.
     */
    private List<OrderItem> wayBillItemList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getContext(), R.layout.fragment_waybill_now, null);

        x.view().inject(this,view);

        initViews();

        return view;
    }

    private void initViews() {
        presenter = new UndoneWaybillPresenterImp(this);

        waybillListAdapter = new WaybillListAdapter(getActivity());
        waybillListAdapter.setRemindTag(true);
        waybillListAdapter.setOnOperatingListener(new WaybillListAdapter.OnOperatingListener() {
            @Override
            public void onRemind(int position) {
                // The reminder is sent for the foId of the row's start order; on success the
                // presenter calls nearlyStartNoticeSuccess, which reloads the list.
                presenter.nearlyStartNotice(wayBillItemList.get(position).getStartOrder().getFoId());
            }

            @Override
            public void onCancel(int position) {
                // Cancelling is left to WaybillCancelActivity, which gets the row's fwId as the
                // "fwId" extra.
                Intent intent = new Intent(getActivity(), WaybillCancelActivity.class);
                intent.putExtra("fwId", wayBillItemList.get(position).getFwId());
                startActivity(intent);
            }

            @Override
            public void onStart(int position) {
                OrderItem waybillInfoBean = wayBillItemList.get(position);
                // A foType of 1 posts under WAYBILL_START_FLAG. Any other value posts under
                // WAYBILL_MERGE_START_FLAG; for example, foType 2 goes to the merge key.
                if (waybillInfoBean.getFoType() == 1) {
                    ObserverTools.getInstance().postNotification("WAYBILL_START_FLAG", waybillInfoBean);
                } else {
                    ObserverTools.getInstance().postNotification("WAYBILL_MERGE_START_FLAG", waybillInfoBean);
                }
                finishActivity();
            }
        });
        // Row taps and long presses do nothing; only the remind, cancel and start callbacks above
        // act.
        waybillListAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        });
        waybillRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        waybillRv.setAdapter(waybillListAdapter);

        waybillRef.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final MyRefreshLayout refreshlayout) {
                super.onRefresh(refreshlayout);

                presenter.getWaybillList();

            }
        });
        waybillRef.startRefresh();

        // The observer is added each time initViews runs. The null check skips the refresh when
        // waybillRef is not set.
        ObserverTools.getInstance().addObserver(UNDONEWAYBILLFRAGMENT_FLAG, new ObserverCallBack() {
            @Override
            public void onCall(String key, Object data) {
                if (waybillRef!=null){
                    waybillRef.startRefresh();
                }
            }
        });
    }

    @Override
    public void showList(List<OrderItem> list) {
        waybillRef.finish();
        if (list!=null && list.size()>0){
            waybillRef.setVisibility(View.VISIBLE);
            waybill_ly.setVisibility(View.GONE);
            // The stored list is replaced only for a non-empty result, so after an empty one the
            // old list stays, hidden behind the placeholder.
            wayBillItemList = list;
            waybillListAdapter.setListDatas(list);
        }else {
            waybillRef.setVisibility(View.GONE);
            waybill_ly.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void nearlyStartNoticeSuccess() {
        // After a successful reminder the list is reloaded from the server.
        waybillRef.startRefresh();
    }

    @Override
    public void finishWithRefresh() {
        // The presenter calls this after every list request, so the indicator stops even when
        // showList is never called.
        super.finishWithRefresh();

        waybillRef.finish();
    }
}
