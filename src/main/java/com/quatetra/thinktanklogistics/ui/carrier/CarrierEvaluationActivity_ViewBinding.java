/*
 * Attaches CarrierEvaluationActivity's title, rating bar and comment field from the source view.
 * It routes clicks on the back and submit views to onViewClicked(View), which switches on the view
 * id. Each listener is debounced by ButterKnife. Both clickable views are kept here so unbind can
 * detach them once, after which the binding is spent.
 */
package com.quatetra.thinktanklogistics.ui.carrier;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseActivity_ViewBinding;

public class CarrierEvaluationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CarrierEvaluationActivity target;

    /**
     * The back view has no activity field and is held only so unbind can clear its listener.
     */
    private View ivLeftView;

    /**
     * Held for the same reason as ivLeftView, for the submit view.
     */
    private View submitView;

    @UiThread
    public CarrierEvaluationActivity_ViewBinding(final CarrierEvaluationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
        target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", EditText.class);
        View view;
        // This view is looked up only for its click; the activity keeps no reference to it.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same handler is used for both views, which is why onViewClicked has to switch on
        // getId().
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarrierEvaluationActivity target = this.target;
        // A repeated unbind throws here instead of failing later on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBar = null;
        target.ratingbar1 = null;
        target.etEvaluation = null;

        // Listeners come off before the references are dropped, since afterwards there would be no
        // way to reach the views.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
