/*
 * Binds the user's second-hand sale listings to RecyclerView rows, using the same
 * ManagerRentEntity.DataBean as the rental adapter. In place of the rental mode it shows the built
 * area, and the price is the total in 万. Status 9 greys the sell button and removes its click. Any
 * other status sends the position to the rent callback, while edit and delete taps always send it
 * to their callbacks. The callbacks are invoked without checks, so set all three before rows are
 * tapped.
 */
package com.qf.ytreal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseRvAdapter;
import com.qf.ytreal.ui.BaseViewHolder;
import com.qf.ytreal.ui.model.ManagerRentEntity;
import com.qf.ytreal.utils.LImageLoaderUtils;

import java.util.List;

public class ManagerTwoHouseAdapter extends BaseRvAdapter<ManagerRentEntity.DataBean> {
    public ManagerTwoHouseAdapter(List<ManagerRentEntity.DataBean> list, int itemLayoutId) {
        super(list, itemLayoutId);

    }

    /**
     * Typed with ManagerRentingAdapter's interfaces, so callers pass implementations of those and
     * can share one handler between the two adapters.
     */
    public ManagerRentingAdapter.OnEdit edit;
    public ManagerRentingAdapter.OnRent rent;
    public ManagerRentingAdapter.OnDelete delete;

    public void setEdit(ManagerRentingAdapter.OnEdit edit) {
        this.edit = edit;
    }

    public void setRent(ManagerRentingAdapter.OnRent rent) {
        this.rent = rent;
    }


    public void setDelete(ManagerRentingAdapter.OnDelete delete) {
        this.delete = delete;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder viewHolder, final int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        LinearLayout layout_edit = holder.get(R.id.layout_edit);
        LinearLayout layout_rent = holder.get(R.id.layout_rent);
        LinearLayout layout_delete = holder.get(R.id.layout_delete);
        TextView text_chuzu = holder.get(R.id.text_chuzu);
        TextView tv_title = holder.get(R.id.tv_title);
        TextView tv_ting = holder.get(R.id.text_tingshi);
        ImageView image_manager_title = holder.get(R.id.image_manager_title);
        TextView text_style = holder.get(R.id.text_style);
        TextView tv_address = holder.get(R.id.tv_address);
        TextView tv_time = holder.get(R.id.tv_time);
        TextView text_price = holder.get(R.id.text_price);
        ManagerRentEntity.DataBean dataBean;
        if (mList != null) {
            dataBean = mList.get(position);
            tv_title.setText(dataBean.getTitle());
            tv_ting.setText(dataBean.getApartmentType());
            // Built area is shown with a label and unit; for example area "95" shows "建筑95㎡".
            text_style.setText("建筑" + dataBean.getArea() + "㎡");

            LImageLoaderUtils.getInstance().displayFillImage(mContext, "http://house.example/app/" + dataBean.getImgHead(), image_manager_title);
            tv_address.setText(dataBean.getAreaName());
            tv_time.setText(dataBean.getCreateTime());
            // The total price gets the 万 suffix; for example 120 shows "120万".
            text_price.setText(dataBean.getSumPrice() + "万");
            //状态为9表示已出售，置灰且不设置出售点击
            if (dataBean.getStatus() == 9) {
                text_chuzu.setText("已售");
                text_chuzu.setBackgroundResource(R.drawable.look_msg_gray);
                text_chuzu.setTextColor(mContext.getResources().getColor(R.color.title_gray_text));
                // Clearing is needed because a recycled row may still carry the listener of an
                // item that was for sale.
                layout_rent.setOnClickListener(null);
            } else {
                text_chuzu.setText("出售");
                // Resource 0 drops the grey background left by a recycled sold row.
                text_chuzu.setBackgroundResource(0);
                text_chuzu.setTextColor(mContext.getResources().getColor(R.color.title_text));
                layout_rent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rent.onClick(position);
                    }
                });
            }
        }
        // Bound on every row regardless of status or of the null-list check above.
        layout_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.onClick(position);
            }
        });
        layout_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnEdit {
        void onClick(int position);
    }

    public interface OnRent {
        void onClick(int position);
    }

    public interface OnDelete {
        void onClick(int position);
    }


}
