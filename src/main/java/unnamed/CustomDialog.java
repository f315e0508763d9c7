/*
 * Builder collects a message and two listeners. create then inflates a given layout into a Dialog
 * with the CustomDialogStyle theme and wires its buttons through bind. Every button closes the
 * dialog after its listener runs, so no listener needs to call dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog made from a layout: its message goes into the view dialog_message, its buttons are the
 * views dialog_button_ok and dialog_button_cancel.
 */
public class CustomDialog {

    /**
     * The setters return the builder for chaining. create reads the fields once, so setter calls
     * made after create don't change a dialog already made.
     */
    public static class Builder {
        public Context context;
        public String message;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * Builds the dialog from the layout; buttons is 1 for the ok button alone, 2 for ok and
         * cancel.
         */
        public Dialog create(int layoutId, int buttons) {
            // The layout must contain dialog_message, dialog_button_ok and dialog_button_cancel;
            // otherwise findViewById gives null and the calls below throw.
            final Dialog dialog = new Dialog(context, StyleIds.CustomDialogStyle);
            dialog.setContentView(layoutId);
            ((TextView) dialog.findViewById(ViewIds.dialog_message)).setText(message);
            bind(dialog, dialog.findViewById(ViewIds.dialog_button_ok), positiveListener, DialogInterface.BUTTON_POSITIVE);
            View cancel = dialog.findViewById(ViewIds.dialog_button_cancel);
            // A buttons value of 1 or less hides cancel with GONE, so it takes no space. With 2 or
            // more, cancel runs negativeListener.
            if (buttons > 1) {
                bind(dialog, cancel, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            } else {
                cancel.setVisibility(View.GONE);
            }
            return dialog;
        }

        public final void bind(final Dialog dialog, View button, final DialogInterface.OnClickListener listener, final int which) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed, and the button still closes the dialog. The
                    // listener runs first, while the dialog is still showing, and receives
                    // BUTTON_POSITIVE or BUTTON_NEGATIVE as which.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
        }
    }
}
