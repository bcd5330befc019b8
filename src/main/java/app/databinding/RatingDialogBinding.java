/*
 * Holds the rating dialog's views, which the caller looks up and passes in; getRoot exposes the
 * LinearLayout root for the ViewBinding contract.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_sweet. Fields are named for their role: the rate button is send_feedback,
 * the hint shown before any star is tvMsg, the feedback text shown after is tvMsg2.
 */
public final class RatingDialogBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final ImageView emojiView;
    public final RatingBar rating;
    public final Button rateButton;
    public final TextView hintView;
    public final TextView feedbackText;
    public final TextView titleText;

    /**
     * Each argument is kept unchanged under its role name; no argument is checked, so a null view
     * is stored as null.
     */
    public RatingDialogBinding(LinearLayout rootView, ImageView ivEmoji, RatingBar rating,
            Button sendFeedback, TextView tvMsg, TextView tvMsg2, TextView tvTitle) {
        this.rootView = rootView;
        this.emojiView = ivEmoji;
        this.rating = rating;
        this.rateButton = sendFeedback;
        this.hintView = tvMsg;
        this.feedbackText = tvMsg2;
        this.titleText = tvTitle;
    }

    /**
     * Required by ViewBinding; returns the same root that was passed in.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
