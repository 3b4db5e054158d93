/*
 * Connects the eighteen text fields of the building info screen to their views by resource id, and
 * disconnects them again. bind handles one field at a time: it looks up the view with
 * findRequiredView, which fails when the id is not found in the source, and then casts the view to
 * the field's type. The quoted field name is passed along only so that a failure can say which
 * field was missing. unbind sets each of the same eighteen fields back to null, so the activity
 * stops holding its views.
 */
package com.qf.ytreal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

/**
 * The bound on T lets this binder also serve subclasses of the activity, and it needs the fields
 * to be visible from this package.
 */
public class BuildingInfoActivity$$ViewBinder<T extends BuildingInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is needed only until it is cast and
    // assigned.
    View view;
    // Lookup comes before the cast, so a missing id is reported as a missing view rather than as a
    // bad cast.
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tv_adress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tv_kpsj, "field 'tvKpsj'");
    target.tvKpsj = finder.castView(view, R.id.tv_kpsj, "field 'tvKpsj'");
    view = finder.findRequiredView(source, R.id.tv_jfrq, "field 'tvJfrq'");
    target.tvJfrq = finder.castView(view, R.id.tv_jfrq, "field 'tvJfrq'");
    view = finder.findRequiredView(source, R.id.tv_jzxs, "field 'tvJzxs'");
    target.tvJzxs = finder.castView(view, R.id.tv_jzxs, "field 'tvJzxs'");
    view = finder.findRequiredView(source, R.id.tv_zxzk, "field 'tvZxzk'");
    target.tvZxzk = finder.castView(view, R.id.tv_zxzk, "field 'tvZxzk'");
    view = finder.findRequiredView(source, R.id.tv_ghmj, "field 'tvGhmj'");
    target.tvGhmj = finder.castView(view, R.id.tv_ghmj, "field 'tvGhmj'");
    view = finder.findRequiredView(source, R.id.tv_jzmj, "field 'tvJzmj'");
    target.tvJzmj = finder.castView(view, R.id.tv_jzmj, "field 'tvJzmj'");
    view = finder.findRequiredView(source, R.id.tv_rjl, "field 'tvRjl'");
    target.tvRjl = finder.castView(view, R.id.tv_rjl, "field 'tvRjl'");
    view = finder.findRequiredView(source, R.id.tv_lhl, "field 'tvLhl'");
    target.tvLhl = finder.castView(view, R.id.tv_lhl, "field 'tvLhl'");
    view = finder.findRequiredView(source, R.id.tv_kfs, "field 'tvKfs'");
    target.tvKfs = finder.castView(view, R.id.tv_kfs, "field 'tvKfs'");
    view = finder.findRequiredView(source, R.id.tv_wygs, "field 'tvWygs'");
    target.tvWygs = finder.castView(view, R.id.tv_wygs, "field 'tvWygs'");
    view = finder.findRequiredView(source, R.id.tv_wyf, "field 'tvWyf'");
    target.tvWyf = finder.castView(view, R.id.tv_wyf, "field 'tvWyf'");
    view = finder.findRequiredView(source, R.id.tv_cws, "field 'tvCws'");
    target.tvCws = finder.castView(view, R.id.tv_cws, "field 'tvCws'");
    view = finder.findRequiredView(source, R.id.tv_ghhs, "field 'tvGhhs'");
    target.tvGhhs = finder.castView(view, R.id.tv_ghhs, "field 'tvGhhs'");
    view = finder.findRequiredView(source, R.id.tv_fwcx, "field 'tvFwcx'");
    target.tvFwcx = finder.castView(view, R.id.tv_fwcx, "field 'tvFwcx'");
    view = finder.findRequiredView(source, R.id.tv_wylx, "field 'tvWylx'");
    target.tvWylx = finder.castView(view, R.id.tv_wylx, "field 'tvWylx'");
    view = finder.findRequiredView(source, R.id.tv_cqnx, "field 'tvCqnx'");
    target.tvCqnx = finder.castView(view, R.id.tv_cqnx, "field 'tvCqnx'");
    view = finder.findRequiredView(source, R.id.tv_xkz, "field 'tvXkz'");
    target.tvXkz = finder.castView(view, R.id.tv_xkz, "field 'tvXkz'");
  }

  /**
   * Must clear exactly the fields that bind sets. A field added to bind but left out here keeps
   * its view after unbind.
   */
  @Override public void unbind(T target) {
    target.tvAdress = null;
    target.tvKpsj = null;
    target.tvJfrq = null;
    target.tvJzxs = null;
    target.tvZxzk = null;
    target.tvGhmj = null;
    target.tvJzmj = null;
    target.tvRjl = null;
    target.tvLhl = null;
    target.tvKfs = null;
    target.tvWygs = null;
    target.tvWyf = null;
    target.tvCws = null;
    target.tvGhhs = null;
    target.tvFwcx = null;
    target.tvWylx = null;
    target.tvCqnx = null;
    target.tvXkz = null;
  }
}
