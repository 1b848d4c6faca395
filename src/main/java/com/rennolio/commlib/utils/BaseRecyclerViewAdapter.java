/*
 * An abstract RecyclerView adapter base that keeps a context, a data object of any type, and an
 * item click listener. Subclasses supply view holder creation and binding. Counting, appending and
 * removal only act when the data is a Collection; any other type, including null, counts as zero
 * items. setListDatas swaps the data and redraws the whole list.
 */
package com.rennolio.commlib.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 *
 * @param <ViewHolder> 要与泛型ViewHolder相一致
 * @param <ListData> datas列表的数据类型  可以是  ArrayList<Map<String,String>> 或者ArrayList<String> 等等
 */
public abstract class BaseRecyclerViewAdapter<ViewHolder extends BaseViewHolder,ListData> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Only getItemCount writes this field, recomputing it on every call.
     */
    private int listCount =0;
    public Context context;
    public ListData listDatas;
    public String dataId;
    public BaseViewHolder.OnItemClickListener onItemClickListener;
    public ViewHolder mViewHolder;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerViewAdapter(Context context, ListData listDatas) {
        this.context = context;
        this.listDatas = listDatas;
    }

    public BaseRecyclerViewAdapter(Context context, BaseViewHolder.OnItemClickListener itemClickListener) {
        this.context = context;
        this.onItemClickListener = itemClickListener;
    }

    public BaseRecyclerViewAdapter(Context context, ListData list,BaseViewHolder.OnItemClickListener itemClickListener) {
        this.context = context;
        this.listDatas = list;
        this.onItemClickListener = itemClickListener;
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Stores the caller's object itself, so later changes made through that reference appear after
     * the next notify.
     */
    public void setListDatas(ListData cs) {
        this.listDatas = cs;
        notifyDataSetChanged();
    }

    /**
     * On a List, remove(int) removes by index. On any other Collection, the int is boxed and the
     * element equal to that Integer is removed. Nothing happens when the data is not a Collection.
     */
    public void removeData(int position) {
        if (listDatas!=null&&listDatas instanceof Collection) {
            // 列表按下标移除
            if (listDatas instanceof List) {
                ((List)listDatas).remove(position);
            } else {
                ((Collection)listDatas).remove(position);
            }
            notifyItemRemoved(position);
            // Example: with 5 items, removing index 1 leaves a size of 4, so positions 1 to 3 are
            // rebound. Removing index 4 leaves a size equal to the position, so only the removal
            // is announced.
            if (position != ((Collection)listDatas).size()) { // 如果移除的是最后一个，忽略
                notifyItemRangeChanged(position, ((Collection)listDatas).size() - position);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (listDatas instanceof Collection){
            // The count is cached. A non-Collection listDatas, null included, counts 0.
            listCount = ((Collection)listDatas).size();
        } else {
            listCount = 0;
        }
        return listCount;
    }

    /**
     * Appends and then redraws everything. The call is ignored when the current data is not a
     * Collection.
     */
    public void addListData(List data) {
        if (listDatas instanceof Collection){
            ((Collection)listDatas).addAll(data);
            notifyDataSetChanged();
        }
    }



}
