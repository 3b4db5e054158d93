/*
 * Binds AreaInfo items into RecyclerView rows through BaseRvAdapter, showing each area's name,
 * with a divider view that is hidden under the last row only.
 */
package com.qf.ytreal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseRvAdapter;
import com.qf.ytreal.ui.BaseViewHolder;
import com.qf.ytreal.ui.model.AreaInfo;

import java.util.List;

public class ClientelePopwindowRowAdapter extends BaseRvAdapter<AreaInfo>{
    public ClientelePopwindowRowAdapter(List<AreaInfo> list, int itemLayoutId) {
        super(list, itemLayoutId);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;

        TextView text_price = holder.get(R.id.text_price);
        View view = holder.get(R.id.view);

        if(mList != null){
            text_price.setText(mList.get(position).getAreaName());
            // Only the last row matches here: with 4 areas, position 3 hides its divider. The else
            // branch restores the divider when a recycled holder is reused for an earlier row.
            if(mList.size() == position+1){
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
