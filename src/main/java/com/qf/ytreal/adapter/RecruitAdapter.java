/*
 * Supplies ListView rows for job postings, showing the title, salary, work post and treatment text
 * of each Recruit. A recycled row passed in by the ListView is reused; otherwise list_item_recruit
 * is inflated. Every text field goes through an emptiness check, so null or empty values appear as
 * blank text rather than the word null. Each bind rewrites all four fields, so nothing carries
 * over from a reused row's previous item.
 */
package com.qf.ytreal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qf.ytreal.R;
import com.qf.ytreal.ui.model.Recruit;
import com.qf.ytreal.utils.LViewHolder;

import java.util.List;

public class RecruitAdapter extends BaseAdapter {
    private Context context;
    private List<Recruit> mRecruitList;
    private LayoutInflater layoutInflater;
    private float screenWidth;
    private LinearLayout tempLayout;
    private boolean isFirstAdd = false;

    public RecruitAdapter(Context context, List<Recruit> mRecruitList) {
        this.context = context;
        this.mRecruitList = mRecruitList;
        layoutInflater = LayoutInflater.from(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getCount() {
        return mRecruitList.size();
    }

    @Override
    public Object getItem(int i) {
        return mRecruitList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids shift when postings are added or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.list_item_recruit, null);
        }

        TextView tv_title = LViewHolder.get(view, R.id.tv_title);
        TextView tv_salary = LViewHolder.get(view, R.id.tv_salary);
        TextView tv_work_post = LViewHolder.get(view, R.id.tv_work_post);
        TextView tv_label = LViewHolder.get(view, R.id.tv_label);

        Recruit entiy = mRecruitList.get(i);

        // TextUtils.isEmpty is true both for null and for "", so both become "". A non-empty value
        // such as "8000" is shown unchanged.
        tv_title.setText(TextUtils.isEmpty(entiy.getTitle()) ? "" : entiy.getTitle());
        tv_salary.setText(TextUtils.isEmpty(entiy.getSalary()) ? "" : entiy.getSalary());
        tv_work_post.setText(TextUtils.isEmpty(entiy.getWorkPost()) ? "" : entiy.getWorkPost());
        // The treatment text goes into the label view.
        tv_label.setText(TextUtils.isEmpty(entiy.getTreatment()) ? "" : entiy.getTreatment());

        return view;
    }
}
