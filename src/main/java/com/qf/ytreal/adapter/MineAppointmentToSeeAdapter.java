/*
 * Binds one appointment record to each RecyclerView row. Each row shows the user name, apartment
 * title, phone number and a head image, and taps on the look-house text go to a listener the host
 * registers through setClick. The row list and context come from the BaseRvAdapter superclass as
 * mList and mContext. Each tap reads the click field directly, so setClick should be called before
 * rows can be tapped.
 */
package com.qf.ytreal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.BaseRvAdapter;
import com.qf.ytreal.ui.BaseViewHolder;
import com.qf.ytreal.ui.model.MineAppointmentToSeeEntity;
import com.qf.ytreal.utils.LImageLoaderUtils;

import java.util.List;

public class MineAppointmentToSeeAdapter extends BaseRvAdapter<MineAppointmentToSeeEntity.DataBean>{

    public MineAppointmentToSeeAdapter(List<MineAppointmentToSeeEntity.DataBean> data, int layoutId) {
        super(data, layoutId);
    }

    /**
     * Callback that receives the adapter position of the row whose look-house text was tapped.
     */
    public interface OnLookHouseClick {
        void click(int position);
    }

    public OnLookHouseClick click;

    public void setClick(OnLookHouseClick click) {
        this.click = click;
    }


    @Override
    public void onBindView(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds only when the superclass built the holder as a BaseViewHolder from
        // layoutId.
        BaseViewHolder viewHolder  = (BaseViewHolder)holder;

        ImageView image_head = viewHolder.get(R.id.image_head);
        TextView text_user_name = viewHolder.get(R.id.text_user_name);
        TextView text_phone = viewHolder.get(R.id.text_phone);
        TextView text_title = viewHolder.get(R.id.text_title);
        TextView text_look_house = viewHolder.get(R.id.text_look_house);

        // When mList is null, the row's views keep whatever they showed before.
        if (mList != null) {
            text_user_name.setText(mList.get(position).getUserName());
            text_title.setText(mList.get(position).getApartmentTitle());
            text_phone.setText(mList.get(position).getPhoneNumber());
            // The host prefix and the image name are joined directly, so any path separator must
            // come from the stored name.
            LImageLoaderUtils.getInstance().displayFillImage(mContext, "http://house.example" + mList.get(position).getImgName(),
                    image_head);
            // Each bind replaces the previous listener on a reused row, and the listener reports
            // the position captured as final at bind time.
            text_look_house.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.click(position);
                }
            });
        }
    }
}
