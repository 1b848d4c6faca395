/*
 * Binds the message list held by the base adapter into item_message rows, each showing title,
 * content, time and an unread dot. Its position-based accessors let a click handler read a
 * message's id and type. upStatus marks one message read in memory and rebinds only that row, so
 * its dot disappears.
 */
package com.prinorex.jdistributiondriver.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.ui.me.entity.Message;
import com.rennolio.commlib.utils.BaseRecyclerViewAdapter;
import com.rennolio.commlib.utils.BaseViewHolder;

import java.util.List;

/**
 * Driver messages; an unread message shows a dot until upStatus marks it read.
 */
public class MessageListAdapter extends BaseRecyclerViewAdapter<MessageListAdapter.MessageViewHolder, List<Message>> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        // Each holder is given the base adapter's onItemClickListener, so row clicks go to that
        // listener.
        return new MessageViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        // A position outside listDatas throws from List.get; the accessors below index the list
        // the same way.
        Message message = listDatas.get(position);
        holder.titleTv.setText(message.getTitle());
        holder.contentTv.setText(message.getContent());
        holder.timeTv.setText(message.getCreateDate());
        // Only status 0 shows the dot; 1 or any other value hides it.
        holder.dotView.setVisibility(message.getStatus() == 0 ? View.VISIBLE : View.GONE);
    }

    public String getMsgId(int position) {
        return listDatas.get(position).getMsgId();
    }

    public int getMsgType(int position) {
        return listDatas.get(position).getMsgType();
    }

    public void upStatus(int position) {
        // Only the message in memory changes, and no request is sent from here. notifyItemChanged
        // reruns onBindViewHolder for this row alone, which hides its dot.
        listDatas.get(position).setStatus(1);
        notifyItemChanged(position);
    }

    public class MessageViewHolder extends BaseViewHolder {

        TextView titleTv;
        TextView contentTv;
        TextView timeTv;
        View dotView;

        public MessageViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            // Each row view is looked up once when the holder is created, not on every bind.
            titleTv = itemView.findViewById(R.id.msg_title_tv);
            contentTv = itemView.findViewById(R.id.msg_content_tv);
            timeTv = itemView.findViewById(R.id.msg_time_tv);
            dotView = itemView.findViewById(R.id.msg_dot);
        }
    }

}
