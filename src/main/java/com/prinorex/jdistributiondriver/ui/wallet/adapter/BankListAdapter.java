/*
 * Feeds an ExpandableListView from a list of BankItem groups, each holding a title and a list of
 * bank entries shown as its children. Group rows show the title, and child rows show the bank name
 * and an icon loaded with Glide from a server path. getListPosition maps a title, such as an index
 * letter, to a group position so a caller can jump to it. The adapter keeps the list reference it
 * was given, so later changes to that list show up only after the list view is refreshed.
 */
package com.prinorex.jdistributiondriver.ui.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.ui.wallet.entity.BankItem;
import com.rennolio.commlib.config.APIPublic;

import java.util.List;

public class BankListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Shared with the caller: every count and lookup indexes it directly, and each group's
     * getBankEntity must be non-null or counting and fetching its children throws.
     */
    private List<BankItem> groupList;

    public BankListAdapter(Context context, List<BankItem> groupList) {
        this.context = context;
        this.groupList = groupList;
    }

    /**
     * Returns the index of the last group whose title equals letter ignoring case, or 0 when
     * none does, which looks the same as a match at group 0. letter must not be null.
     */
    public int getListPosition(String letter) {
        int numPosition = 0;
        for (int i = 0; i < groupList.size(); i++) {
             String title = groupList.get(i).getTitle();
            if (letter.equalsIgnoreCase(title)) {
                numPosition = i;
            }
        }
        return numPosition;
    }
    @Override
    public  int getGroupCount() {
        return groupList.size();
    }

    @Override
    public  int getChildrenCount(int groupPosition) {
        return groupList.get(groupPosition).getBankEntity().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getBankEntity().get(childPosition);
    }

    /**
     * Ids are plain positions, so a child id repeats across groups; hasStableIds returns false, so
     * the list view is not told that ids stay fixed.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the incoming convertView is not reused; the
        // holder is only stored as the view's tag.
        convertView = View.inflate(context, R.layout.item_banklist_group, null);
        GroupViewHolder groupViewHolder = new GroupViewHolder(convertView);
        convertView.setTag(groupViewHolder);
        BankItem bankItem = groupList.get(groupPosition);
        groupViewHolder.titleTv.setText(bankItem.getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = View.inflate(context, R.layout.item_banklist_child, null);
        ChildViewHolder childViewHolder = new ChildViewHolder(convertView);
        convertView.setTag(childViewHolder);
        BankItem.BankEntity bankEntity = groupList.get(groupPosition).getBankEntity().get(childPosition);
        childViewHolder.nameTv.setText(bankEntity.getBankName());
        // The icon address is BASE_URL, then a slash, then the entity's relative path, so a path
        // of icons/a.png loads from BASE_URL/icons/a.png.
        Glide.with(context).load(APIPublic.BASE_URL + "/" + bankEntity.getBankIconUrl()).into(childViewHolder.iconIv);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class GroupViewHolder {

        TextView titleTv;

        public GroupViewHolder(View convertView) {
            titleTv = convertView.findViewById(R.id.title_tv);
        }
    }

    private class ChildViewHolder {

        TextView nameTv;
        ImageView iconIv;
        public ChildViewHolder(View convertView) {
            nameTv = convertView.findViewById(R.id.name_tv);
            iconIv = convertView.findViewById(R.id.icon_iv);
        }
    }

}
