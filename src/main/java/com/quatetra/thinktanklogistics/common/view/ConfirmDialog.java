/*
 * Builds the app's confirm dialogs from the dialog_confirm layout: the Builder collects texts and
 * listeners, and create inflates a fresh view, fills it and wires both buttons. Any text left null
 * hides its view, so a dialog given only a positive text shows one button. The Builder keeps the
 * input field of the dialog it last created, which getInputText reads after the user taps a
 * button.
 */
package com.quatetra.thinktanklogistics.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.R;

/**
 * A confirm dialog with a title, a message, an optional input line and up to two buttons. A
 * button with a listener leaves dismissing to the listener; one without closes the dialog.
 */
public class ConfirmDialog extends Dialog {

    /**
     * Private, so dialogs are made only through Builder.create.
     */
    private ConfirmDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String hint;
        private boolean inputEnabled;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Replaced on every create, so one Builder used for two dialogs reads only the newer one's
         * input.
         */
        private EditText input;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setInputEnabled(boolean inputEnabled) {
            this.inputEnabled = inputEnabled;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /**
         * The string resource is resolved at once with the Builder's context.
         */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(textId), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(textId), listener);
        }

        // The text typed into the input line of the last dialog created.
        public String getInputText() {
            // Gives an empty string, not null, before create has run.
            return input == null ? "" : input.getText().toString();
        }

        public ConfirmDialog create() {
            ConfirmDialog dialog = new ConfirmDialog(context);
            // Must come before setContentView, or requestWindowFeature throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
            setText((TextView) view.findViewById(R.id.confirm_title), title);
            setText((TextView) view.findViewById(R.id.confirm_message), message);
            input = (EditText) view.findViewById(R.id.confirm_input);
            input.setVisibility(inputEnabled ? View.VISIBLE : View.GONE);
            // The hint is set even when the input line is hidden; it shows only after
            // setInputEnabled(true).
            input.setHint(hint);
            setButton(dialog, (TextView) view.findViewById(R.id.confirm_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, (TextView) view.findViewById(R.id.confirm_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(view);
            return dialog;
        }

        private static void setText(TextView view, String text) {
            view.setText(text);
            // null hides the view; an empty string still shows it, just blank.
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }

        private static void setButton(final ConfirmDialog dialog, TextView button, String text,
                                      final DialogInterface.OnClickListener listener, final int which) {
            setText(button, text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // which is BUTTON_POSITIVE or BUTTON_NEGATIVE, so one listener can serve
                        // both buttons.
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
