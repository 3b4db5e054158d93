/*
 * Finds the appointment RecyclerView and the pull-to-refresh container in the source by resource
 * id, casts them and stores them in the activity's fields; findRequiredView throws if either view
 * is absent. unbind sets both fields back to null.
 */
package com.qf.ytreal.activity.agent;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class MineAppointmentToSeeActivity$$ViewBinder<T extends MineAppointmentToSeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_appointment, "field 'recyclerAppointment'");
    target.recyclerAppointment = finder.castView(view, R.id.recycler_appointment, "field 'recyclerAppointment'");
    view = finder.findRequiredView(source, R.id.pull_appointment, "field 'pull_appointment'");
    target.pull_appointment = finder.castView(view, R.id.pull_appointment, "field 'pull_appointment'");
  }

  @Override public void unbind(T target) {
    target.recyclerAppointment = null;
    target.pull_appointment = null;
  }
}
