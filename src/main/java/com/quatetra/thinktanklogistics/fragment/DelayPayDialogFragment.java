/*
 * A no-title dialog with a cancel icon and a delayed-payment option; the choice is sent over the
 * event bus rather than returned to the caller.
 */
package com.quatetra.thinktanklogistics.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.common.util.event.EventBusHelper;
import com.quatetra.thinktanklogistics.common.util.event.EventMessages;

/**
 * Payment mode choice of the order form: choosing delayed payment posts a RefreshEvent, which
 * FahuoFragment takes as payment_mode "2".
 */
public class DelayPayDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is removed before the dialog receives this view as its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.layout_popup_pay, container, false);
        view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_delay_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with no arguments, so the event's arrival is itself the delayed-payment
                // choice.
                EventBusHelper.eventBus.post(new EventMessages.RefreshEvent());
                dismiss();
            }
        });
        return view;
    }
}
