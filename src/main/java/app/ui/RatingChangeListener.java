/*
 * Updates the rating dialog as the user moves the star bar. The whole-star count decides whether
 * the rate button is enabled and what its label says, which of the hint and the feedback text is
 * visible, the feedback wording, the title and the emoji image. Each step re-reads the dialog's
 * binding and throws if it is not yet set. RateButtonListener reads back the button label chosen
 * here to pick its result code.
 */
package app.ui;

import android.view.View;
import android.widget.RatingBar;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;

import kotlin.jvm.internal.Intrinsics;

/** Rating bar listener that updates emoji, label, and subtitle. */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final FeedbackDialogFragment dialog;

    public RatingChangeListener(FeedbackDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        FeedbackDialogFragment f = dialog;
        // Rating changes made in code rather than by the user leave the dialog as it is.
        if (fromUser) {
            // Truncates toward zero, so a rating of 3.5 counts as 3 stars.
            int stars = (int) rating;
            var binding = f.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Zero stars keep the button disabled, so no result can be sent until a star is
            // chosen.
            binding.rateButton.setEnabled(stars > 0);

            binding = f.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            var rateBtn = binding.rateButton;
            // Four is the threshold shared with RateButtonListener: "Rate" maps to result 2 and
            // the other label maps to result 3.
            if (stars < 4) {
                rateBtn.setText("Rate");
            } else {
                rateBtn.setText("Rate on google play");
            }

            binding = f.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // INVISIBLE rather than GONE keeps the space of both views, so swapping the hint and
            // the feedback text does not shift the layout.
            binding.hintView.setVisibility(stars > 0 ? View.INVISIBLE : View.VISIBLE);

            binding = f.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.feedbackText.setVisibility(stars > 0 ? View.VISIBLE : View.INVISIBLE);

            binding = f.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.feedbackText.setText(stars < 4 ? "Please leave us some feedback."
                    : "Thanks for your feedback.");

            binding = f.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String title;
            switch (stars) {
                case 0: title = "Please rate us"; break;
                // Any count above 3, including values beyond 5, gets the positive title.
                case 1: case 2: case 3: title = "Oh, no!"; break;
                default: title = "We like you too!"; break;
            }
            binding.titleText.setText(title);

            binding = f.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int emoji;
            switch (stars) {
                case 1: emoji = R.drawable.lib_rate_emoji_star_1; break;
                case 2: emoji = R.drawable.lib_rate_emoji_star_2; break;
                case 3: emoji = R.drawable.lib_rate_emoji_star_3; break;
                case 4: emoji = R.drawable.lib_rate_emoji_star_4; break;
                case 5: emoji = R.drawable.lib_rate_emoji_star_5; break;
                // Zero, and any count outside 1 to 5, shows the zero-star emoji.
                default: emoji = R.drawable.lib_rate_emoji_star_0; break;
            }
            binding.emojiView.setImageResource(emoji);
        }
    }
}
