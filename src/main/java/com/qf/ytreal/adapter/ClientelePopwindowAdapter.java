/*
 * Binds a list of strings into RecyclerView rows through BaseRvAdapter, one string per row, with a
 * divider view that is hidden under the last row only.
 */
package com.qf.ytreal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseRvAdapter;
import com.qf.ytreal.ui.BaseViewHolder;

import java.util.List;

public class ClientelePopwindowAdapter extends BaseRvAdapter<String>{
    public ClientelePopwindowAdapter(List<String> list, int itemLayoutId) {
        super(list, itemLayoutId);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;

        TextView text_price = holder.get(R.id.text_price);
        View view = holder.get(R.id.view);

        if(mList != null){
            text_price.setText(mList.get(position));
            // position+1 equals the size only on the last row: with 3 items, position 2 hides the
            // divider. The else branch shows it again on recycled holders.
            if(mList.size() == position+1){
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
