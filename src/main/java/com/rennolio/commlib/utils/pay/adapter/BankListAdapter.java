/*
 * Supplies the rows of a payment-option list. Two built-in entries always come first, followed by
 * the entities passed to setBankEntityList. getView inflates an item_bank row for each position
 * and fills in the name and card number. It picks the icon by bank name: bundled drawables for the
 * two built-in names, otherwise a remote image at APIPublic.BASE_URL plus "/" plus the entity's
 * icon path.
 */
package com.rennolio.commlib.utils.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennolio.commlib.R;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.utils.pay.MyBankEntity;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends BaseAdapter {


    private Context context;

    private List<MyBankEntity> bankEntityList = new ArrayList<>();


    public BankListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the list, adds the two built-in entries at positions 0 and 1, then appends data, so
     * passing three cards makes getCount return 5.
     */
    public void setBankEntityList(List<MyBankEntity> data) {

        bankEntityList.clear();

        defaultPay();
        bankEntityList.addAll(data);

        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it alter the rows but only redraw
     * after notifyDataSetChanged.
     */
    public  List<MyBankEntity> getBankEntityList(){
        return bankEntityList;
    }

    /**
     * These entries carry only a name; getView matches these exact strings to choose bundled
     * icons, so both places must stay identical.
     */
    private void defaultPay() {

        MyBankEntity entity = new MyBankEntity();
        entity.setBankName("支付宝");

        MyBankEntity wechatEntity = new MyBankEntity();
        wechatEntity.setBankName("微信");

        bankEntityList.add(entity);
        bankEntityList.add(wechatEntity);
    }

    @Override
    public int getCount() {
        return bankEntityList.size();
    }

    @Override
    public MyBankEntity getItem(int position) {
        return bankEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call and convertView is not reused, so the holder only
        // saves lookups within this one row.
        View bankView = View.inflate(context, R.layout.item_bank, null);

        ViewHolder holder = new ViewHolder(bankView);

        bankView.setTag(holder);

        MyBankEntity bankEntity = bankEntityList.get(position);

        switch (bankEntity.getBankName()) {
            case "支付宝":
                Glide.with(context).load(R.drawable.ic_zhifubao).into(holder.payIcon);
                break;
            case "微信":
                Glide.with(context).load(R.drawable.ic_weixin).into(holder.payIcon);
                break;

            // An icon path "img/a.png" loads BASE_URL + "/img/a.png".
            default:
                Glide.with(context).load(APIPublic.BASE_URL + "/" + bankEntity.getBankIconUrl()).into(holder.payIcon);
                break;
        }

        holder.payTv.setText(bankEntity.getBankName());
        holder.payText.setText(bankEntity.getBcardNum());

        return bankView;
    }

    class ViewHolder {
        TextView payTv;
        ImageView payIcon;
        TextView payText;

        public ViewHolder(View view) {

            payTv = view.findViewById(R.id.pay_tv);
            payIcon = view.findViewById(R.id.pay_icon);
            payText = view.findViewById(R.id.pay_text);
        }
    }
}
