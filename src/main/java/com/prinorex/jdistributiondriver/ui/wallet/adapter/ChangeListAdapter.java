/*
 * Binds a list of Change records into RecyclerView rows that show an order number, a creation time
 * and an amount. The rows and the click listener come from the base adapter's listDatas and
 * onItemClickListener fields, so the list must be set on the base adapter before any binding
 * happens.
 */
package com.prinorex.jdistributiondriver.ui.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.ui.wallet.entity.Change;
import com.rennolio.commlib.utils.BaseRecyclerViewAdapter;
import com.rennolio.commlib.utils.BaseViewHolder;

import java.util.List;

public class ChangeListAdapter extends BaseRecyclerViewAdapter<ChangeListAdapter.ChangeViewHolder, List<Change>> {

    public ChangeListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ChangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change, parent, false);
        // Passes the base adapter's current click listener into each new holder, which hands it on
        // to BaseViewHolder.
        return new ChangeViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangeViewHolder holder, int position) {
        // The position comes from RecyclerView and indexes listDatas directly, so listDatas must
        // hold at least position + 1 entries.
        Change change = listDatas.get(position);
        holder.orderTv.setText(change.getOrderNo());
        holder.timeTv.setText(change.getCreateDate());
        holder.moneyTv.setText(change.getMoney());
    }

    class ChangeViewHolder extends BaseViewHolder {

        TextView orderTv;
        TextView timeTv;
        TextView moneyTv;

        public ChangeViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            orderTv = itemView.findViewById(R.id.order_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            moneyTv = itemView.findViewById(R.id.money_tv);
        }
    }

}
