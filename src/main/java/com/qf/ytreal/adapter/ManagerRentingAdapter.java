/*
 * Binds the user's rental listings to RecyclerView rows. Each row shows title, layout type, rental
 * mode, cover image, area name, creation time and rent in yuan. isWhole picks the rental mode
 * text. Status 9 greys the rent button and removes its click; any other status shows an active
 * button that reports the position to OnRent. Edit and delete taps report the position to OnEdit
 * and OnDelete. The three callbacks are public fields, also set through setters, and are invoked
 * directly, so set them before rows are tapped.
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

public class ManagerRentingAdapter extends BaseRvAdapter<ManagerRentEntity.DataBean> {
    public ManagerRentingAdapter(List<ManagerRentEntity.DataBean> list, int itemLayoutId) {
        super(list, itemLayoutId);

    }

    public OnEdit edit;
    public OnRent rent;
    public OnDelete delete;

    public void setEdit(OnEdit edit) {
        this.edit = edit;
    }

    public void setRent(OnRent rent) {
        this.rent = rent;
    }

    public void setDelete(OnDelete delete) {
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

            // 1 shows 整租 and 2 shows 合租; any other code, 0 included, falls to 不限.
            if (dataBean.getIsWhole() == 1) {
                text_style.setText("整租");

            } else if (dataBean.getIsWhole() == 2) {
                text_style.setText("合租");

            } else {
                text_style.setText("不限");

            }
            // The cover address is the fixed host path plus the item's image name, used without an
            // empty check.
            LImageLoaderUtils.getInstance().displayFillImage(mContext, "http://house.example/app/" + dataBean.getImgHead(), image_manager_title);
            tv_address.setText(dataBean.getAreaName());
            tv_time.setText(dataBean.getCreateTime());
            // The raw rent value gets the yuan suffix; for example 1500 shows "1500元".
            text_price.setText(dataBean.getRentPrice() + "元");
            //状态为9表示已出租，置灰且不设置出租点击
            if (dataBean.getStatus() == 9) {
                text_chuzu.setText("已租");
                text_chuzu.setBackgroundResource(R.drawable.look_msg_gray);
                text_chuzu.setTextColor(mContext.getResources().getColor(R.color.title_gray_text));
                // The listener is cleared explicitly because the row may be recycled from an item
                // that was still for rent and had an active listener.
                layout_rent.setOnClickListener(null);
            } else {
                text_chuzu.setText("出租");
                // Background resource 0 removes the grey background a recycled rented row may
                // carry.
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
        // Edit and delete are bound outside the null-list check, so every bound row gets them
        // whatever its status.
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

    /**
     * ManagerTwoHouseAdapter also takes these interfaces for its edit, rent and delete callbacks.
     */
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
