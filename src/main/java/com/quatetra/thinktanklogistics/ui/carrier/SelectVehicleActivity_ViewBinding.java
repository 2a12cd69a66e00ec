/*
 * Wires SelectVehicleActivity to its layout. It looks up the title, search box, list, checkbox,
 * agreement text and count label as required views. The back button, the submit button and both
 * select-all views get debouncing listeners that forward to onViewClicked. unbind clears every
 * field and listener once and throws on a second call.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class SelectVehicleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectVehicleActivity target;

  /**
   * The select icon and the select text are both activity fields and click targets, so each is
   * also kept here for unbind.
   */
  private View viewIvSelect;

  private View viewTvSelect;

  private View viewTvSubmit;

  private View viewIvLeft;

  @UiThread
  public SelectVehicleActivity_ViewBinding(final SelectVehicleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    // The view is looked up once and then cast, so the same object serves as the ivSelect field
    // and as the click target; a view of another type fails the cast with the quoted field name.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    // The listener forwards the tapped view, and onViewClicked treats iv_select and tv_select the
    // same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    viewTvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_select_num is only a field, so it gets no listener.
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is a click target only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectVehicleActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.searchview = null;
    target.recyclerView = null;
    target.checkbox = null;
    target.tvAgreement = null;
    // The activity fields and then the four listeners are all released before the parent's
    // bindings.
    target.ivSelect = null;
    target.tvSelect = null;
    target.tvSelectNum = null;

    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewTvSelect.setOnClickListener(null);
    viewTvSelect = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    super.unbind();
  }
}
