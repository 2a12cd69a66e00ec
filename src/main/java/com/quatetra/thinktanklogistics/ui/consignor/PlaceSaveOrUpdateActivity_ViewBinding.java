/*
 * Wires PlaceSaveOrUpdateActivity to its layout. The constructor looks up nine view fields in
 * source and attaches click listeners to four views, all routed to the activity's onViewClicked.
 * unbind later undoes both. Required lookups fail on a missing view instead of leaving a field
 * null.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class PlaceSaveOrUpdateActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind, so a null here means unbind has already run.
   */
  private PlaceSaveOrUpdateActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners. The back and
   * locate views are not stored in any activity field.
   */
  private View areaView;

  private View submitView;

  private View leftView;

  private View locateView;

  @UiThread
  public PlaceSaveOrUpdateActivity_ViewBinding(final PlaceSaveOrUpdateActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.etPlaceContact = Utils.findRequiredViewAsType(source, R.id.et_place_contact, "field 'etPlaceContact'", EditText.class);
    target.etPlaceMobile = Utils.findRequiredViewAsType(source, R.id.et_place_mobile, "field 'etPlaceMobile'", EditText.class);
    target.etPlaceName = Utils.findRequiredViewAsType(source, R.id.et_place_name, "field 'etPlaceName'", EditText.class);
    target.etIcardName = Utils.findRequiredViewAsType(source, R.id.et_icard_name, "field 'etIcardName'", EditText.class);
    // tv_area is both a field and a click source, so it is found once and then cast rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    areaView = view;
    // The listener passes the clicked view through, so onViewClicked can switch on its id. Rapid
    // repeat clicks are filtered out by the debouncing base.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dingwei, "method 'onViewClicked'");
    locateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaceSaveOrUpdateActivity target = this.target;
    // Calling unbind a second time fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.etPlaceContact = null;
    target.etPlaceMobile = null;
    target.etPlaceName = null;
    target.etIcardName = null;
    target.tvArea = null;
    target.etAddress = null;
    target.etRemark = null;
    target.tvSubmit = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    areaView.setOnClickListener(null);
    areaView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    locateView.setOnClickListener(null);
    locateView = null;

    // The base binding is released last, after this class has cleared its own references.
    super.unbind();
  }
}
