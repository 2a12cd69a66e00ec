/*
 * Connects `TransportPermitActivity`'s annotated fields and its two icon clicks to the views of an
 * inflated layout. The constructor calls the parent binding first, then resolves each id into the
 * target's fields. For the two icons it keeps references so their listeners can be detached later.
 * `unbind` clears all of this in reverse and calls the parent last. It must run only once per
 * binding.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class TransportPermitActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TransportPermitActivity target;

  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public TransportPermitActivity_ViewBinding(TransportPermitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // The left icon is both a field and a click source. It is found once as a plain `View`, kept
    // for listener removal, and then cast to `ImageView` for the field, with the cast failing
    // loudly if the layout uses another type.
    View view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Each debounced listener passes the clicked view itself to `onViewClicked`. The activity's
    // switch on its id is what separates the left action from the right one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local `view` variable is reused for the right icon. Each icon's reference was saved
    // to its own field beforehand, so the earlier one is not lost.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", TextView.class);
    // `v1` and `v2` are looked up as plain views with no type check, so any view kind with these
    // ids will bind.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.birthPlace = Utils.findRequiredViewAsType(source, R.id.birth_place, "field 'birthPlace'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.vehicleOrderNo = Utils.findRequiredViewAsType(source, R.id.vehicle_order_no, "field 'vehicleOrderNo'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.orderLoadingDate = Utils.findRequiredViewAsType(source, R.id.order_loading_date, "field 'orderLoadingDate'", TextView.class);
    target.loadingPlace = Utils.findRequiredViewAsType(source, R.id.loading_place, "field 'loadingPlace'", TextView.class);
    target.receiptPlace = Utils.findRequiredViewAsType(source, R.id.receipt_place, "field 'receiptPlace'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
  }

  /**
   * Clearing `target` before touching fields makes a repeated call throw instead of nulling twice.
   * Every field set in the constructor is reset here, including the two icon fields.
   */
  @Override
  public void unbind() {
    TransportPermitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ivAvatar = null;
    target.tvRealname = null;
    target.tvVehicleNumber = null;
    target.v1 = null;
    target.idcard = null;
    target.mobile = null;
    target.birthPlace = null;
    target.v2 = null;
    target.vehicleOrderNo = null;
    target.goodsName = null;
    target.orderLoadingDate = null;
    target.loadingPlace = null;
    target.receiptPlace = null;
    target.orderDate = null;

    // Both listeners are removed before the parent unbind, so neither icon keeps a reference back
    // to the activity through its anonymous listener.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    super.unbind();
  }
}
