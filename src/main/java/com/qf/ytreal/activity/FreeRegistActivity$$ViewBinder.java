/*
 * Connects FreeRegistActivity's four layout fields to their views by id and releases them again.
 * bind looks up each id with findRequiredView, which fails when the view is absent, and casts it
 * to the field type. unbind nulls all four so the activity no longer holds those views.
 */
package com.qf.ytreal.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qf.ytreal.R;

public class FreeRegistActivity$$ViewBinder<T extends FreeRegistActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_buy_hou, "field 'layoutBuyHou'");
    target.layoutBuyHou = finder.castView(view, R.id.layout_buy_hou, "field 'layoutBuyHou'");
    view = finder.findRequiredView(source, R.id.layout_sell_hou, "field 'layoutSellHou'");
    target.layoutSellHou = finder.castView(view, R.id.layout_sell_hou, "field 'layoutSellHou'");
    view = finder.findRequiredView(source, R.id.layout_rent_hou, "field 'layoutRentHou'");
    target.layoutRentHou = finder.castView(view, R.id.layout_rent_hou, "field 'layoutRentHou'");
    view = finder.findRequiredView(source, R.id.layout_seekrent_hou, "field 'layoutSeekrentHou'");
    // Each field gets its own lookup-and-cast pair; the quoted description only labels the error
    // for a missing view.
    target.layoutSeekrentHou = finder.castView(view, R.id.layout_seekrent_hou, "field 'layoutSeekrentHou'");
  }

  @Override public void unbind(T target) {
    target.layoutBuyHou = null;
    target.layoutSellHou = null;
    target.layoutRentHou = null;
    target.layoutSeekrentHou = null;
  }
}
