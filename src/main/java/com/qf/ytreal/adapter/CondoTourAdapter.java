/*
 * ListView adapter for CondoTour items. Each row shows an underlined title, offer info, start time
 * and address, and has a sign-up button. A tap on that button is forwarded as the row position to
 * the listener registered through setOnSignUpClickListener, if one is set.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.CondoTour;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class CondoTourAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<CondoTour> mCondoTourList;
    private Context context;
    /**
     * Stays null until setOnSignUpClickListener is called; until then sign-up taps do nothing.
     */
    private OnSignUpClickListener mOnSignUpClickListener;

    public CondoTourAdapter(Context context, List<CondoTour> mCondoTourList) {
        this.context = context;
        this.mCondoTourList = mCondoTourList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mCondoTourList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCondoTourList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item_condo_tour, null);
        }
        TextView tv_title = LViewHolder.get(convertView, R.id.tv_title);
        TextView tv_fav = LViewHolder.get(convertView, R.id.tv_fav);
        TextView tv_time = LViewHolder.get(convertView, R.id.tv_time);
        TextView tv_adress = LViewHolder.get(convertView, R.id.tv_adress);
        TextView tv_sign_up = LViewHolder.get(convertView, R.id.tv_sign_up);

        CondoTour entiy = mCondoTourList.get(position);
        // The title is wrapped in <u> tags and parsed with Html.fromHtml, which renders it
        // underlined; a missing title gives an empty underline.
        tv_title.setText(Html.fromHtml("<u>" + (TextUtils.isEmpty(entiy.getTitle()) ? "" : entiy.getTitle()) + "</u>"));
        tv_fav.setText(TextUtils.isEmpty(entiy.getProfitInfo()) ? "" : entiy.getProfitInfo());
        tv_time.setText(TextUtils.isEmpty(entiy.getStartTime()) ? "" : entiy.getStartTime());
        tv_adress.setText(TextUtils.isEmpty(entiy.getAddress()) ? "" : entiy.getAddress());

        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it first showed.
        tv_sign_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSignUpClickListener != null) {
                    mOnSignUpClickListener.onSignUp(position);
                }
            }
        });
        return convertView;
    }

    public void setOnSignUpClickListener(OnSignUpClickListener mOnSignUpClickListener) {
        this.mOnSignUpClickListener = mOnSignUpClickListener;
    }

    /**
     * Callback for sign-up taps; position indexes the adapter's list, so the listener can fetch
     * the tour with getItem.
     */
    public interface OnSignUpClickListener {
        public void onSignUp(int position);
    }
}
