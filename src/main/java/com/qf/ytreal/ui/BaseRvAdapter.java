/*
 * Base RecyclerView adapter over a list of items. Every row inflates the same layout into a
 * BaseViewHolder, and binding is left to the subclass's onBindView. The list is kept by reference,
 * so changing it and then notifying the adapter updates the rows.
 */
package com.qf.ytreal.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 适配器基类: 每行用 itemLayoutId 填充, 由子类 onBindView 绑定
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mList;
    protected Context mContext;
    private int itemLayoutId;

    public BaseRvAdapter(List<T> list, int itemLayoutId) {
        this.mList = list;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent, so mContext stays null until the first row has been
        // created.
        mContext = parent.getContext();
        // attachToRoot is false so the RecyclerView attaches the row itself, while the layout
        // params still come from parent.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindView(holder, position);
    }

    public abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }
}
