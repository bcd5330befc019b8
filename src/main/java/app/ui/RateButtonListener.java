/*
 * Handles the rating dialog's button: the button's label decides the result code passed to the
 * dialog's onRateResult callback. The dialog is dismissed afterwards whether or not a callback is
 * set.
 */
package app.ui;

import android.view.View;

import app.databinding.RatingDialogBinding;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** Listener for the rate button in the rating dialog. */
public final class RateButtonListener implements View.OnClickListener {

    public final RatingDialogBinding binding;
    public final FeedbackDialogFragment dialog;

    public RateButtonListener(RatingDialogBinding binding, FeedbackDialogFragment dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String text = StringsKt.trim(binding.rateButton.getText().toString()).toString();
        // RatingChangeListener labels the button "Rate" below four stars and "Rate on google play"
        // otherwise, so 1 to 3 stars give result 2 and 4 or 5 stars give result 3.
        int which = (text == null ? false : text
                .equalsIgnoreCase("RATE")) ? 2 : 3;
        Function1<? super Integer, ?> callback = dialog.onRateResult;
        if (callback != null) {
            callback.invoke(which);
        }
        dialog.dismiss();
    }
}
