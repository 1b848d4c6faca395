/*
 * Shows bank cards in a ListView, one row per MyBankEntity, with name, number, type label, icon
 * and a background color taken from the entity. The list starts empty and is replaced as a whole
 * through setMyBankEntityList, which also asks the view to redraw. getMyBankEntity gives callers
 * typed access by position.
 */
package com.prinorex.jdistributiondriver.ui.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.ui.wallet.entity.MyBankEntity;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WalletListAdapter extends BaseAdapter {
    private Context context;
    private List<MyBankEntity> myBankEntityList;

    public WalletListAdapter(Context context) {
        this.context = context;
        this.myBankEntityList = new ArrayList<>();
    }

    public void setMyBankEntityList(List<MyBankEntity> myBankEntityList) {
        // Keeps the caller's list reference instead of copying it; passing null makes getCount
        // throw on the next layout.
        this.myBankEntityList = myBankEntityList;
        notifyDataSetChanged();
    }
    public MyBankEntity getMyBankEntity(int position) {
        return myBankEntityList.get(position);
    }
    @Override
    public int getCount() {
        return myBankEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return myBankEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a new row and stores its holder as the tag, so the getTag read
            // below always returns this fresh holder.
            convertView = View.inflate(context, R.layout.item_mywallet, null);
            WalletViewHolder holder = new WalletViewHolder(convertView);
            convertView.setTag(holder);
        MyBankEntity myBankEntity = myBankEntityList.get(position);
        WalletViewHolder viewHolder = (WalletViewHolder) convertView.getTag();
        viewHolder.bankName.setText(myBankEntity.getBankName());
        // Concatenating with an empty string turns a null card number into the text "null".
        viewHolder.bankNum.setText("" + myBankEntity.getBcardNum());
        // Only type 1 sets the label text; for any other value the label keeps whatever the layout
        // gives it.
        if (myBankEntity.getBcardType() == 1) {
            viewHolder.bankType.setText("储蓄卡");
        }
        Glide.with(context).load(APIPublic.BASE_URL + "/" +myBankEntity.getBankIconUrl()).into(viewHolder.iconIv);
        // bgColor is stored without the hash, so FF8800 becomes #FF8800; Color.parseColor throws
        // IllegalArgumentException for a null or malformed value.
        viewHolder.bankCard.setCardBackgroundColor(Color.parseColor("#" + myBankEntity.getBgColor()));
        return convertView;
    }

    class WalletViewHolder {
        CircleImageView iconIv;
        TextView bankName;
        TextView bankType;
        TextView bankNum;
        CardView bankCard;

        public WalletViewHolder(View convertView) {
            iconIv = convertView.findViewById(R.id.icon_iv);
            bankName = convertView.findViewById(R.id.bank_name_tv);
            bankType = convertView.findViewById(R.id.bank_type_tv);
            bankNum = convertView.findViewById(R.id.bank_num_tv);
            bankCard = convertView.findViewById(R.id.bank_card);

        }
    }
}
