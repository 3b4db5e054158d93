/*
 * Binds customer records to RecyclerView rows through BaseRvAdapter and BaseViewHolder. Each row
 * shows the customer name, an optional assets note in parentheses, and a summary of wanted area,
 * floor and down payment. Taps on the call and edit views pass the row position to the
 * OnPlayPhoneNumber and OnEdit callbacks stored through the setters. Both callbacks are invoked
 * directly, so set them before the list is shown.
 */
package com.qf.ytreal.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseRvAdapter;
import com.qf.ytreal.ui.BaseViewHolder;
import com.qf.ytreal.ui.model.ManagerPassengerEntity;

import java.util.List;

public class ManagerPassengerAdapter extends BaseRvAdapter<ManagerPassengerEntity.DataBean> {
    public ManagerPassengerAdapter(List<ManagerPassengerEntity.DataBean> list, int itemLayoutId) {
        super(list, itemLayoutId);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder viewHolder, final int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        TextView name = holder.get(R.id.tv_name);
        TextView tv_peitao = holder.get(R.id.tv_peitao);
        TextView all = holder.get(R.id.tv_all);
        final TextView tv_play_phone = holder.get(R.id.tv_play_phone);
        final TextView tv_edit = holder.get(R.id.tv_edit);
        // Both strings start empty and are always written to their views, so a recycled row is
        // cleared when the new item lacks these values.
        String sAll = "";
        String info = "";
        if (mList != null) {
            ManagerPassengerEntity.DataBean dataBean = mList.get(position);
            name.setText(dataBean.getCustomerName());
            if (!TextUtils.isEmpty(dataBean.getAssets())) {
                info = "(" + dataBean.getAssets() + ")";
            }
            tv_peitao.setText(info);
            // Each part is prefixed with " | " only when something comes before it. Example: area
            // "90", floor "3" and first pay "30万" give "(90㎡ | 3层 | 30万)". With only a floor of
            // "5层", the result is "(5层)", because 层 is appended only when the floor text lacks it.
            if (!TextUtils.isEmpty(dataBean.getNeedArea())) {
                sAll = dataBean.getNeedArea() + "㎡";
            }
            if (!TextUtils.isEmpty(dataBean.getFloor())) {
                if (!TextUtils.isEmpty(sAll)) {
                    if (dataBean.getFloor().contains("层")) {
                        sAll = sAll + " | " + dataBean.getFloor();
                    } else {
                        sAll = sAll + " | " + dataBean.getFloor() + "层";
                    }
                } else {
                    if (dataBean.getFloor().contains("层")) {
                        sAll = sAll + dataBean.getFloor();
                    } else {
                        sAll = sAll + dataBean.getFloor() + "层";
                    }
                }
            }
            if (!TextUtils.isEmpty(dataBean.getFirstPay())) {
                if (!TextUtils.isEmpty(sAll)) {
                    sAll = sAll + " | " + dataBean.getFirstPay();
                } else {
                    sAll = sAll + dataBean.getFirstPay();
                }
            }
            // The parentheses are added only around a non-empty summary, so a customer with none
            // of the three values shows a blank field.
            if (!TextUtils.isEmpty(sAll)) {
                sAll = "(" + sAll + ")";
            }
            all.setText(sAll);

            // The listener keeps the position from bind time and reports that index to the
            // callback.
            tv_play_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPlayPhoneNumber.click(position);
                }
            });
            tv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEdit.click(position);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // The row count is the size of the base-class list mList.
        return mList.size();

    }

    private OnPlayPhoneNumber onPlayPhoneNumber;

    public void setOnPlayPhoneNumber(OnPlayPhoneNumber onPlayPhoneNumber) {
        this.onPlayPhoneNumber = onPlayPhoneNumber;
    }

    /**
     * Called with the adapter position of the row whose call view was tapped; the implementer
     * looks up the record and places the call.
     */
    public interface OnPlayPhoneNumber {
        void click(int position);
    }

    private OnEdit onEdit;

    public void setOnEdit(OnEdit onEdit) {
        this.onEdit = onEdit;
    }


    /**
     * Called with the adapter position of the row whose edit view was tapped.
     */
    public interface OnEdit {
        void click(int position);
    }
}
