/*
 * Binds each OrderItem of the list into an item_waybill row of a RecyclerView. When the item's
 * foType is 1 the row shows the start order alone; for any other foType a StatusView lets the row
 * switch between the start order and the merged order. Button taps go to two listener interfaces
 * with the row position. The action button's label comes from getStatusName, which reads the last
 * digit of the status code. The remindTag and isFinish flags apply to every row and are read only
 * while binding, and the chosen tab is written back into the data item.
 */
package com.prinorex.jdistributiondriver.ui.waybill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.ams.common.util.StringUtil;
import com.prinorex.jdistributiondriver.R;
import com.rennolio.commlib.push.entity.OrderItem;
import com.rennolio.commlib.utils.BaseRecyclerViewAdapter;
import com.rennolio.commlib.utils.BaseViewHolder;
import com.rennolio.commlib.widget.StatusView;

import java.util.List;

/**
 * 订单列表适配器
 */
public class WaybillListAdapter extends BaseRecyclerViewAdapter<WaybillListAdapter.WayBillViewHolder, List<OrderItem>> {

    /**
     * Receives remind, cancel and start taps. Each call checks it for null, so while none is set
     * those buttons do nothing.
     */
    private OnOperatingListener onOperatingListener;
    /**
     * Called only for taps on the money area whose start order has settlement status 1. It is
     * public, so it can be assigned without the setter.
     */
    public onMoneyClickLinstener onMoneyClickLinstener;
    /**
     * When true, every row shows its operating_li bar when it is bound.
     */
    private boolean remindTag = false;
    /**
     * Labels for foType 1, picked by the status's last digit minus one, so only digits 1 to 7 give
     * a label.
     */
    private static final String[] NORMAL_STATUS
            = new String[]{"现在发车", "到达装货点", "装货完成", "到达卸货点", "卸货完成", "功能导航", "返程"};
    /**
     * Labels for every other foType; its nine entries cover last digits 1 to 9.
     */
    private static final String[] SPELL_STATUS
            = new String[]{"现在发车", "到达第一装货点", "装货完成", "到达第二装货点", "装货完成", "到达第一卸货点", "卸货完成", "到达第二卸货点", "卸货完成"};
    /**
     * Switches the price text from the approximate "总价(约)" form to the plain "总价" form, for all
     * rows.
     */
    private boolean isFinish = false;

    public boolean isRemindTag() {
        return remindTag;
    }

    /**
     * Only stores the flag. Rows already on screen keep their old bar until they are bound again,
     * for example after notifyDataSetChanged.
     */
    public void setRemindTag(boolean remindTag) {
        this.remindTag = remindTag;
    }

    /**
     * Like setRemindTag, this takes effect only on the next bind of each row.
     */
    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public OnOperatingListener getOnOperatingListener() {
        return onOperatingListener;
    }


    public void setOnMoneyClickLinstener(onMoneyClickLinstener onMoneyClickLinstener) {
        this.onMoneyClickLinstener = onMoneyClickLinstener;
    }

    public void setOnOperatingListener(OnOperatingListener onOperatingListener) {
        this.onOperatingListener = onOperatingListener;
    }

    public WaybillListAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public WayBillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row to the parent
        // itself. The holder is given the base class's item click listener as it stands when the
        // holder is created.
        View view = LayoutInflater.from(context).inflate(R.layout.item_waybill, parent, false);
        return new WayBillViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull WayBillViewHolder holder, int position) {
        // The click lambdas below capture this position and this item, so they report the position
        // the row had when it was bound.
        final OrderItem item = listDatas.get(position);
        // A use-car time of 1 hides the order-type label and the reminder button. Any other value
        // shows both and wires the reminder tap.
        if (item.getStartOrder().getUseCarTime()==1){
            holder.ordertype_tv.setVisibility(View.GONE);
            holder.remind_tag.setVisibility(View.GONE);
        }else {
            holder.remind_tag.setVisibility(View.VISIBLE);
            holder.ordertype_tv.setVisibility(View.VISIBLE);
            //设置提醒
            holder.remind_tag.setOnClickListener(view -> {
                if (onOperatingListener != null) {
                    onOperatingListener.onRemind(position);
                }
            });
        }
        if (remindTag) {
            holder.operating_li.setVisibility(View.VISIBLE);
        } else {
            holder.operating_li.setVisibility(View.GONE);
        }
        //取消订单
        holder.cancel_order_tv.setOnClickListener(view -> {
            if (onOperatingListener != null) {
                onOperatingListener.onCancel(position);
            }
        });
        if ("101".equals(item.getStatus()) || "201".equals(item.getStatus())) {
            holder.cancel_order_tv.setVisibility(View.GONE);
        } else {
            holder.cancel_order_tv.setVisibility(View.GONE);
        }
        //开始装货
        holder.start_now_tv.setOnClickListener(view -> {
            if (onOperatingListener != null) {
                onOperatingListener.onStart(position);
            }
        });
        // The tap is passed on only when the start order's settlement status is exactly 1. With
        // any other status, or with no listener, the tap does nothing.
        holder.money_li.setOnClickListener(v -> {
            if (onMoneyClickLinstener != null && item.getStartOrder().getSettlementStatus() == 1) {
                //确认收款
                onMoneyClickLinstener.onMoneyClick(position);
            }
        });
        // The wallet tag shows for any settlement status other than 0.
        if (item.getStartOrder().getSettlementStatus() == 0) {
            holder.wallet_order_tv.setVisibility(View.GONE);
        } else {
            holder.wallet_order_tv.setVisibility(View.VISIBLE);
        }
        // Only the string "0" leaves the reminder button active. Any other value, null included,
        // shows it as already set and disables it so it can't be pressed again.
        if ("0".equals(item.getStartOrder().getIsNoticed())){
            holder.remind_tag.setText("设置提醒");
            holder.remind_tag.setEnabled(true);
            holder.remind_tag.setTextColor(context.getResources().getColor(R.color.mainColor));
            holder.remind_tag.setBackground(context.getResources().getDrawable(R.drawable.bg_used_wa));
        }else {
            holder.remind_tag.setText("提醒成功");
            holder.remind_tag.setEnabled(false);
            holder.remind_tag.setTextColor(context.getResources().getColor(R.color.color999));
            holder.remind_tag.setBackground(context.getResources().getDrawable(R.drawable.bg_used_wa_gray));
        }
        // The action button's label depends on the item's type and status code; getStatusName
        // describes how it is picked.
        String statusName = getStatusName(item.getFoType(), item.getStatus());
        holder.start_now_tv.setText(statusName);
        // foType 1 is a single order drawn only from the start order, so the tab strip is hidden.
        if (item.getFoType() == 1) {

            holder.status_li.setVisibility(View.GONE);

            OrderItem.StartOrderBean startOrder = item.getStartOrder();

            // Each optional row is set both ways, shown or hidden, because a recycled holder may
            // still show a row left visible by an earlier item.
            if (startOrder.getFoDescription() == null || startOrder.getFoDescription().isEmpty()) {
                holder.remark_li.setVisibility(View.GONE);
            } else {
                holder.remark_tv.setText(startOrder.getStrFoDescription());
                holder.remark_li.setVisibility(View.VISIBLE);
            }


            // Every text is overwritten on each bind so no value from a previously bound item
            // stays on the row.
            holder.timeTv.setText("用车时间: " + startOrder.getStrOrderTime());
            holder.orderNumTv.setText(startOrder.getStrFoNum() + "");
            holder.strConsigneeNameTv.setText(startOrder.getStrConsigneeName());
            holder.strConsigneeTeleTv.setText(startOrder.getStrConsigneeTele());
            holder.startTv.setText(startOrder.getStartLocaNameStr());
            holder.endTv.setText(startOrder.getEndLocaNameStr());

            // A null consigner name hides both consigner rows without looking at the phone.
            // Otherwise the name row and the phone row are each shown or hidden by whether that
            // value is empty.
            if (startOrder.getStrConsignerName() != null) {
                if (startOrder.getStrConsignerName().isEmpty()) {

                    holder.strConsignerName_ly.setVisibility(View.GONE);
                } else {
                    holder.strConsignerName_ly.setVisibility(View.VISIBLE);
                    holder.strConsignerName_tv.setText(startOrder.getStrConsignerName());

                }
                if (startOrder.getStrConsignerTele().isEmpty()) {

                    holder.strConsignerTele_ly.setVisibility(View.GONE);
                } else {
                    holder.strConsignerTele_ly.setVisibility(View.VISIBLE);
                    holder.strConsignerTele_tv.setText(startOrder.getStrConsignerTele());
                }
            } else {

                holder.strConsignerName_ly.setVisibility(View.GONE);
                holder.strConsignerTele_ly.setVisibility(View.GONE);
            }

            // The name and phone rows are decided separately, so an order with a consignee phone
            // but no consignee name shows only the phone row.
            if (startOrder.getConsigneeName() == null || startOrder.getConsigneeName().isEmpty()) {

                holder.shr_li.setVisibility(View.GONE);

            } else {

                holder.shr_li.setVisibility(View.VISIBLE);
            }

            if (startOrder.getConsigneeTele() == null || startOrder.getConsigneeTele().isEmpty()) {

                holder.shr_p_li.setVisibility(View.GONE);

            } else {

                holder.shr_p_li.setVisibility(View.VISIBLE);
            }

            // The label comes from the start order's own foType, not the item's, which is always 1
            // in this branch.
            if (startOrder.getFoType() == 1) {

                holder.type_tv.setText("系统叫车");

            } else {
                holder.type_tv.setText("自主叫车");
            }
            // Example: a payMoney of 58 prints "总价: 58元" once finished and "总价(约): 58元" before
            // that.
            if (isFinish) {
                holder.moneyTv.setText("总价: " + item.getStartOrder().getPayMoney() + "元");
            } else {
                holder.moneyTv.setText("总价(约): " + item.getStartOrder().getPayMoney() + "元");

            }

            // An ifCarry of 0 hides both the carry tag and the carry-fee row. Any other value
            // shows them, with the fee text.
            if (item.getStartOrder().getIfCarry() == 0) {
                holder.carry_tv.setVisibility(View.GONE);
                holder.carryMoney_li.setVisibility(View.GONE);
            } else {
                holder.carry_tv.setVisibility(View.VISIBLE);
                holder.carryMoney_li.setVisibility(View.VISIBLE);
                holder.carryMoney_tv.setText(item.getStartOrder().getStrCarryMoney());
            }

        } else {

            // The strip is set from the item's stored isLeft. The fields below are then filled
            // from the start order whichever tab is stored.
            holder.status_li.setVisibility(View.VISIBLE);
            holder.status.setStatus(item.isLeft());
            OrderItem.StartOrderBean startOrder = item.getStartOrder();

            if (startOrder.getFoDescription() == null || startOrder.getFoDescription().isEmpty()) {
                holder.remark_li.setVisibility(View.GONE);
            } else {
                holder.remark_tv.setText(startOrder.getStrFoDescription());
                holder.remark_li.setVisibility(View.VISIBLE);
            }

            holder.timeTv.setText("用车时间: " + startOrder.getStrOrderTime());
            holder.orderNumTv.setText(startOrder.getStrFoNum() + "");
            holder.strConsigneeNameTv.setText(startOrder.getStrConsigneeName());
            holder.strConsigneeTeleTv.setText(startOrder.getStrConsigneeTele());
            // Shown again where a single order without consignee left them hidden on this holder.
            holder.shr_li.setVisibility(View.VISIBLE);
            holder.shr_p_li.setVisibility(View.VISIBLE);
            holder.startTv.setText(startOrder.getStartLocaNameStr());
            holder.endTv.setText(startOrder.getEndLocaNameStr());

            if (isFinish) {
                holder.moneyTv.setText("总价: " + startOrder.getPayMoney() + "元");
            } else {
                holder.moneyTv.setText("总价(约): " + startOrder.getPayMoney() + "元");
            }

            if (startOrder.getIfCarry() == 0) {
                holder.carry_tv.setVisibility(View.GONE);
                holder.carryMoney_li.setVisibility(View.GONE);
            } else {
                holder.carry_tv.setVisibility(View.VISIBLE);
                holder.carryMoney_li.setVisibility(View.VISIBLE);
                holder.carryMoney_tv.setText(startOrder.getStrCarryMoney());
            }
            // Every row in this branch is labelled a system call. The single-order branch instead
            // checks the start order's type.
            holder.type_tv.setText("系统叫车");

            // Same consigner rules as the single-order branch: a null name hides both rows.
            if (startOrder.getStrConsignerName() != null) {
                if (startOrder.getStrConsignerName().isEmpty()) {

                    holder.strConsignerName_ly.setVisibility(View.GONE);
                } else {
                    holder.strConsignerName_ly.setVisibility(View.VISIBLE);
                    holder.strConsignerName_tv.setText(startOrder.getStrConsignerName());

                }
                if (startOrder.getStrConsignerTele().isEmpty()) {

                    holder.strConsignerTele_ly.setVisibility(View.GONE);
                } else {
                    holder.strConsignerTele_ly.setVisibility(View.VISIBLE);
                    holder.strConsignerTele_tv.setText(startOrder.getStrConsignerTele());
                }
            } else {

                holder.strConsignerName_ly.setVisibility(View.GONE);
                holder.strConsignerTele_ly.setVisibility(View.GONE);
            }

            // 0 shows the start order, otherwise the merged order
            holder.status.setOnSelectedListener(pos -> {
                // Storing the choice in the list item lets a later bind restore the tab through
                // setStatus and the click at the end of this method. Position 0 stores true; any
                // other position stores false.
                listDatas.get(position).setLeft(pos == 0);
                if (pos == 0) {
                    // Start-order tab: refills the same fields the first bind filled. It also
                    // refreshes the wallet tag from this order's own settlement status.
                    OrderItem.StartOrderBean startOrder1 = item.getStartOrder();
                    holder.remark_tv.setText(startOrder1.getStrFoDescription());
                    holder.timeTv.setText("用车时间: " + startOrder1.getStrOrderTime());
                    holder.orderNumTv.setText(startOrder1.getStrFoNum() + "");
                    holder.strConsigneeNameTv.setText(startOrder1.getStrConsigneeName());
                    holder.strConsigneeTeleTv.setText(startOrder1.getStrConsigneeTele());
                    holder.startTv.setText(startOrder1.getStartLocaNameStr());
                    holder.endTv.setText(startOrder1.getEndLocaNameStr());
                    holder.type_tv.setText("系统叫车");
                    if (startOrder1.getStrConsignerName() != null) {
                        if (startOrder1.getStrConsignerName().isEmpty()) {
                            holder.strConsignerName_ly.setVisibility(View.GONE);
                        } else {
                            holder.strConsignerName_ly.setVisibility(View.VISIBLE);
                            holder.strConsignerName_tv.setText(startOrder1.getStrConsignerName());

                        }
                        if (startOrder1.getStrConsignerTele().isEmpty()) {
                            holder.strConsignerTele_ly.setVisibility(View.GONE);
                        } else {
                            holder.strConsignerTele_ly.setVisibility(View.VISIBLE);
                            holder.strConsignerTele_tv.setText(startOrder1.getStrConsignerTele());
                        }
                    } else {
                        holder.strConsignerName_ly.setVisibility(View.GONE);
                        holder.strConsignerTele_ly.setVisibility(View.GONE);
                    }

                    if (startOrder1.getFoDescription() == null || startOrder1.getFoDescription().isEmpty()) {
                        holder.remark_li.setVisibility(View.GONE);
                    } else {
                        holder.remark_tv.setText(startOrder1.getStrFoDescription());
                        holder.remark_li.setVisibility(View.VISIBLE);
                    }

                    if (isFinish) {
                        holder.moneyTv.setText("总价: " + startOrder1.getPayMoney() + "元");
                    } else {
                        holder.moneyTv.setText("总价(约): " + startOrder1.getPayMoney() + "元");

                    }
                    if (startOrder1.getIfCarry() == 0) {
                        holder.carry_tv.setVisibility(View.GONE);
                        holder.carryMoney_li.setVisibility(View.GONE);
                    } else {
                        holder.carry_tv.setVisibility(View.VISIBLE);
                        holder.carryMoney_li.setVisibility(View.VISIBLE);
                        holder.carryMoney_tv.setText(startOrder1.getStrCarryMoney());
                    }
                    // Here the wallet tag follows the order on the shown tab. The money-tap check
                    // set earlier still reads the start order's status.
                    if (startOrder1.getSettlementStatus() == 0) {
                        holder.wallet_order_tv.setVisibility(View.GONE);
                    } else {
                        holder.wallet_order_tv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Merged-order tab: each field shown for the start order is replaced from
                    // getMergeOrder using the same visibility rules, so both tabs have the same
                    // layout with different data.
                    OrderItem.MergeOrderBean mergeOrder = item.getMergeOrder();
                    if (mergeOrder.getFoDescription() == null || mergeOrder.getFoDescription().isEmpty()) {
                        holder.remark_li.setVisibility(View.GONE);
                    } else {
                        holder.remark_tv.setText(mergeOrder.getStrFoDescription());
                        holder.remark_li.setVisibility(View.VISIBLE);
                    }
                    holder.timeTv.setText("用车时间: " + mergeOrder.getStrOrderTime());
                    holder.orderNumTv.setText(mergeOrder.getStrFoNum() + "");
                    holder.strConsigneeNameTv.setText(mergeOrder.getStrConsigneeName());
                    holder.strConsigneeTeleTv.setText(mergeOrder.getStrConsigneeTele());
                    holder.startTv.setText(mergeOrder.getStartLocaNameStr());
                    holder.endTv.setText(mergeOrder.getEndLocaNameStr());
                    holder.type_tv.setText("系统叫车");
                    if (mergeOrder.getStrConsignerName() != null) {
                        if (mergeOrder.getStrConsignerName().isEmpty()) {
                            holder.strConsignerName_ly.setVisibility(View.GONE);
                        } else {
                            holder.strConsignerName_ly.setVisibility(View.VISIBLE);
                            holder.strConsignerName_tv.setText(mergeOrder.getStrConsignerName());

                        }
                        if (mergeOrder.getStrConsignerTele().isEmpty()) {
                            holder.strConsignerTele_ly.setVisibility(View.GONE);
                        } else {
                            holder.strConsignerTele_ly.setVisibility(View.VISIBLE);
                            holder.strConsignerTele_tv.setText(mergeOrder.getStrConsignerTele());
                        }
                    } else {
                        holder.strConsignerName_ly.setVisibility(View.GONE);
                        holder.strConsignerTele_ly.setVisibility(View.GONE);
                    }

                    if (isFinish) {
                        holder.moneyTv.setText("总价: " + mergeOrder.getPayMoney() + "元");
                    } else {
                        holder.moneyTv.setText("总价(约): " + mergeOrder.getPayMoney() + "元");
                    }
                    if (mergeOrder.getIfCarry() == 0) {
                        holder.carry_tv.setVisibility(View.GONE);
                        holder.carryMoney_li.setVisibility(View.GONE);
                    } else {
                        holder.carry_tv.setVisibility(View.VISIBLE);
                        holder.carryMoney_li.setVisibility(View.VISIBLE);
                        holder.carryMoney_tv.setText(mergeOrder.getStrCarryMoney());
                    }
                    if (mergeOrder.getSettlementStatus() == 0) {
                        holder.wallet_order_tv.setVisibility(View.GONE);
                    } else {
                        holder.wallet_order_tv.setVisibility(View.VISIBLE);
                    }
                }
            });
            // A row whose merged-order tab was picked is filled from that order again.
            if (!item.isLeft()) {
                // This runs after setOnSelectedListener, so the listener set just above is in
                // place. Until then the fields hold the start order's values, which the merged
                // order's values must replace.
                holder.status.getChildAt(1).performClick();
            }
        }
    }


    /**
     * Holds the row's views, found once per inflated row, so binding only sets text, visibility
     * and listeners.
     */
    class WayBillViewHolder extends BaseViewHolder {

        TextView timeTv;
        TextView orderNumTv;
        LinearLayout carryMoney_li;
        TextView carryMoney_tv;
        TextView strConsigneeNameTv;
        TextView strConsigneeTeleTv;
        TextView startTv;
        TextView endTv;
        TextView moneyTv;
        StatusView status;
        TextView type_tv;
        View status_li;
        TextView remind_tag, strConsignerName_tv, strConsignerTele_tv;
        LinearLayout strConsignerName_ly, strConsignerTele_ly, operating_li;
        TextView start_now_tv, cancel_order_tv;
        TextView remark_tv;
        View remark_li, money_li;
        TextView wallet_order_tv, carry_tv, ordertype_tv;

        LinearLayout shr_li, shr_p_li;


        /**
         * Looks up every child by id in item_waybill. A view missing from that layout would leave
         * its field null, and binding would then fail when it uses that field.
         */
        public WayBillViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, false, onItemClickListener);

            timeTv = itemView.findViewById(R.id.start_time_tv);
            orderNumTv = itemView.findViewById(R.id.order_number);
            carryMoney_li = itemView.findViewById(R.id.carryMoney_li);
            carryMoney_tv = itemView.findViewById(R.id.carryMoney_tv);
            strConsigneeNameTv = itemView.findViewById(R.id.strConsigneeName_tv);
            strConsigneeTeleTv = itemView.findViewById(R.id.strConsigneeTele_tv);
            startTv = itemView.findViewById(R.id.start_tv);
            endTv = itemView.findViewById(R.id.end_tv);
            moneyTv = itemView.findViewById(R.id.price_tv);
            status = itemView.findViewById(R.id.status_v);
            type_tv = itemView.findViewById(R.id.type_tv);
            status_li = itemView.findViewById(R.id.status_li);
            remind_tag = itemView.findViewById(R.id.remind_tag);
            strConsignerName_tv = itemView.findViewById(R.id.strConsignerName_tv);
            strConsignerTele_tv = itemView.findViewById(R.id.strConsignerTele_tv);
            strConsignerName_ly = itemView.findViewById(R.id.strConsignerName_ly);
            strConsignerTele_ly = itemView.findViewById(R.id.strConsignerTele_ly);
            start_now_tv = itemView.findViewById(R.id.start_now_tv);
            cancel_order_tv = itemView.findViewById(R.id.cancel_order_tv);
            operating_li = itemView.findViewById(R.id.operating_li);
            remark_tv = itemView.findViewById(R.id.remark_tv);
            remark_li = itemView.findViewById(R.id.remark_li);
            wallet_order_tv = itemView.findViewById(R.id.wallet_order_tv);
            money_li = itemView.findViewById(R.id.money_li);
            carry_tv = itemView.findViewById(R.id.carry_tv);
            ordertype_tv = itemView.findViewById(R.id.ordertype_tv);
            shr_li = itemView.findViewById(R.id.shr_li);
            shr_p_li = itemView.findViewById(R.id.shr_p_li);


        }
    }

    /**
     * 确认收款监听
     */
    public interface onMoneyClickLinstener {

        /**
         * Gets the bound row position. It is called only when the start order's settlement status
         * is 1.
         */
        void onMoneyClick(int position);
    }

    public interface OnOperatingListener {
        /**
         * Called from the reminder button, which is wired only for rows whose use-car time is not
         * 1.
         */
        void onRemind(int position);

        void onCancel(int position);

        /**
         * Called from the action button whose label getStatusName picks.
         */
        void onStart(int position);
    }

    /**
     * 根据订单类型和状态码的最后一位获取状态名称
     */
    private String getStatusName(int foType, String status) {

        // An empty status and the code "999" both return the dash without reading either table.
        if (StringUtil.isEmpty(status)) return "—";
        if (status.equals("999")) return "—";

        int statusLastDigit;
        String[] names;
        // foType 1 uses the seven-entry table and any other type the nine-entry one, so the same
        // digit can give different labels.
        if (foType == 1) {
            names = NORMAL_STATUS;
        } else {
            names = SPELL_STATUS;
        }
        try {
            // Example: foType 1 with status "203" gives digit 3 and index 2, "装货完成". A last digit
            // of 0 gives index -1, a digit of 8 or 9 overruns the seven-entry table, and a
            // non-digit fails to parse; each of these throws into the catch.
            statusLastDigit = Integer.parseInt(status.substring(status.length() - 1, status.length()));
            return names[statusLastDigit - 1];
        } catch (Exception e) {

            // Any parse or index failure gives the same dash as an empty status, so the action
            // button always gets some text.
            return "—";
        }

    }
}
