/*
 * Builds a rating dialog from the dialog_sweet layout. It checks that each required child view
 * exists and wraps them in a RatingDialogBinding. It then wires a click listener on the send
 * button and a change listener on the rating bar, and returns an AlertDialog holding that layout.
 * Both listeners receive this fragment, and the button listener also gets the binding.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import app.databinding.RatingDialogBinding;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util.AppUtils;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.R;

/**
 * Rating dialog fragment; binding is replaced every time onCreateDialog builds a new dialog.
 */
public final class FeedbackDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final int DEFAULT_RATING = 0;
    /**
     * Null before the first onCreateDialog call.
     */
    public RatingDialogBinding binding;
    public Function1<? super Integer, Unit> onRateResult;

    /**
     * Builds the dialog from the inflated layout; throws without an activity, or if any required
     * child view is absent.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null)
            throw new IllegalStateException("Activity can't be null");

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflated with no parent, so the root's layout attributes are not resolved against a
        // container, and the view stays detached until setView.
        View dialogView = inflater.inflate(R.layout.dialog_sweet, null, false);
        // i always holds the id being looked up, so a failed lookup leaves it naming the missing
        // view for the error at the end.
        int i = R.id.ivEmoji;
        ImageView ivEmoji = (ImageView) AppUtils.findChildViewById(dialogView, R.id.ivEmoji);
        if (ivEmoji != null) {
            i = R.id.rating;
            RatingBar rating = (RatingBar) AppUtils.findChildViewById(dialogView, R.id.rating);
            if (rating != null) {
                i = R.id.send_feedback;
                Button sendFeedback = (Button) AppUtils.findChildViewById(dialogView, R.id.send_feedback);
                if (sendFeedback != null) {
                    i = R.id.tvMsg;
                    TextView tvMsg = (TextView) AppUtils.findChildViewById(dialogView, R.id.tvMsg);
                    if (tvMsg != null) {
                        i = R.id.tvMsg2;
                        TextView tvMsg2 = (TextView) AppUtils.findChildViewById(dialogView, R.id.tvMsg2);
                        if (tvMsg2 != null) {
                            i = R.id.tvTitle;
                            TextView tvTitle = (TextView) AppUtils.findChildViewById(dialogView, R.id.tvTitle);
                            if (tvTitle != null) {
                                // The layout root must be a LinearLayout; any other root type
                                // fails here with a ClassCastException.
                                LinearLayout rootView = (LinearLayout) dialogView;

                                binding = new RatingDialogBinding(rootView, ivEmoji, rating, sendFeedback, tvMsg, tvMsg2, tvTitle);

                                sendFeedback.setOnClickListener(new RateButtonListener(binding, this));
                                rating.setOnRatingBarChangeListener(new RatingChangeListener(this));
                                dialogBuilder.setView(rootView);

                                // The dialog is only created here; DialogFragment shows it.
                                return dialogBuilder.create();
                            }
                        }
                    }
                }
            }
        }
        // Example: if send_feedback is absent, i is R.id.send_feedback and the message ends with
        // that view's full resource name.
        String name = dialogView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
