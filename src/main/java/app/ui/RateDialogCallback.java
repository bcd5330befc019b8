/*
 * Acts on the rating dialog's result code. A value of 2, which is sent for low ratings, opens the
 * feedback flow through FeedbackHelperKt, and any other value opens this app's store page. Both
 * paths then store "is_app_rated" as true.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import app.vibration.FeedbackHelperKt;

import clock.digital.wallpaper.live.digitalclocklivewallpaper.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Callback for the Feedback/Rating dialog actions. */
public final class RateDialogCallback extends Lambda<Unit> implements Function1<Object, Unit> {

    public final SettingsFragment fragment;

    public RateDialogCallback(SettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        // The value must be a Number, such as the Integer that RateButtonListener passes; anything
        // else throws ClassCastException.
        int result = ((Number) value).intValue();
        SettingsFragment f = fragment;
        if (result == 2) {
            BaseFragment frag = f;
            FeedbackHelperKt.sendFeedback(frag.getMainActivity());
        } else {
            BaseFragment frag = f;
            Context ctx = frag.getMainActivity();
            String storeUrl = "market://details?id=" + ctx.getPackageName();
            Uri uri = Uri.parse(storeUrl);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no app can handle market links, a short toast is shown instead of a crash,
                // and the rated flag is still saved below.
                Toast.makeText(ctx, "Couldn't launch the market", Toast.LENGTH_SHORT).show();
            }
        }
        BaseFragment frag = f;
        SharedPreferences.Editor edit = frag.getPrefs().prefs.edit();
        edit.putBoolean("is_app_rated", true);
        edit.apply();
        return Unit.INSTANCE;
    }

}
