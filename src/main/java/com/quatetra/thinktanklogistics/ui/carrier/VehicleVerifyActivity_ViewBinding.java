/*
 * Butter Knife binding for VehicleVerifyActivity. It resolves the vehicle text inputs, the two
 * photo rows with their images and status labels, and the title. It routes taps on the back arrow,
 * the vehicle type, plate colour and energy type fields, the save button and both photo rows
 * through debounced listeners to onViewClicked. The seven clicked views are held so unbind can
 * detach them. unbind nulls every field it set, removes those listeners and then calls the base
 * unbind, and it throws if run twice.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class VehicleVerifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; null once unbind has run.
   */
  private VehicleVerifyActivity target;

  private View viewIvLeft;

  private View viewVehicleType;

  private View viewPlateColor;

  private View viewVehicleEnergyType;

  private View viewTvSave;

  private View viewRlOne;

  private View viewRlTwo;

  @UiThread
  public VehicleVerifyActivity_ViewBinding(final VehicleVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // class, so these field types must match the layout.
    target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'", EditText.class);
    target.vehicleWeight = Utils.findRequiredViewAsType(source, R.id.vehicle_weight, "field 'vehicleWeight'", EditText.class);
    target.transportCertificateNumber = Utils.findRequiredViewAsType(source, R.id.transport_certificate_number, "field 'transportCertificateNumber'", EditText.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivAddOneImg = Utils.findRequiredViewAsType(source, R.id.iv_add_one_img, "field 'ivAddOneImg'", ImageView.class);
    target.llAddOneImg = Utils.findRequiredViewAsType(source, R.id.ll_add_one_img, "field 'llAddOneImg'", LinearLayout.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivAddTwo = Utils.findRequiredViewAsType(source, R.id.iv_add_two, "field 'ivAddTwo'", ImageView.class);
    target.llAddTwo = Utils.findRequiredViewAsType(source, R.id.ll_add_two, "field 'llAddTwo'", LinearLayout.class);
    target.tvVerifyOneStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_one_status, "field 'tvVerifyOneStatus'", TextView.class);
    target.tvVerifyTwoStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_two_status, "field 'tvVerifyTwoStatus'", TextView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vehicle_type is both a field and a click source; plate_color and vehicle_energy_type follow
    // the same pattern.
    view = Utils.findRequiredView(source, R.id.vehicle_type, "field 'vehicleType' and method 'onViewClicked'");
    target.vehicleType = Utils.castView(view, R.id.vehicle_type, "field 'vehicleType'", TextView.class);
    viewVehicleType = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plate_color, "field 'plateColor' and method 'onViewClicked'");
    target.plateColor = Utils.castView(view, R.id.plate_color, "field 'plateColor'", TextView.class);
    viewPlateColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_energy_type, "field 'vehicleEnergyType' and method 'onViewClicked'");
    target.vehicleEnergyType = Utils.castView(view, R.id.vehicle_energy_type, "field 'vehicleEnergyType'", TextView.class);
    viewVehicleEnergyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_one is kept as a field and also bound to clicks.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    viewRlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_two is bound for clicks only: no activity field is set from it, and unbind clears no
    // field for it.
    view = Utils.findRequiredView(source, R.id.rl_two, "method 'onViewClicked'");
    viewRlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleVerifyActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing goes through the local copy because this.target is already null.
    target.tvSave = null;
    target.vehicleNumber = null;
    target.vehicleType = null;
    target.vehicleEnergyType = null;
    target.plateColor = null;
    target.vehicleWeight = null;
    target.transportCertificateNumber = null;
    target.rlOne = null;
    target.ivOne = null;
    target.ivAddOneImg = null;
    target.llAddOneImg = null;
    target.ivTwo = null;
    target.ivAddTwo = null;
    target.llAddTwo = null;
    target.tvVerifyOneStatus = null;
    target.tvVerifyTwoStatus = null;
    target.tvTitleBar = null;

    // Each stored click source has its listener removed, so the views stop referring to the
    // activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewVehicleType.setOnClickListener(null);
    viewVehicleType = null;
    viewPlateColor.setOnClickListener(null);
    viewPlateColor = null;
    viewVehicleEnergyType.setOnClickListener(null);
    viewVehicleEnergyType = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewRlOne.setOnClickListener(null);
    viewRlOne = null;
    viewRlTwo.setOnClickListener(null);
    viewRlTwo = null;

    // The base binding's own views are cleared last.
    super.unbind();
  }
}
