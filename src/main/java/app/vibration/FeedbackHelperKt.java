/*
 * Builds a feedback email holding the app label, a fixed version string and a device summary, then
 * starts a mail app with it. sendFeedback calls getAppLabel for the subject and getDeviceInfo for
 * the body, and getDeviceInfo uses capitalize to tidy the manufacturer and model names. If no
 * activity handles a mailto SENDTO intent, a SEND intent with a mail MIME type is tried. A toast
 * appears if that one fails to start as well.
 */
package app.vibration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;


/**
 * Give feedback to the author of the application.
 */
public final class FeedbackHelperKt {
    /**
     * Upper-cases only the first character and keeps the rest. For example, "acme" becomes "Acme",
     * "Acme" is returned as is, and an empty string gives an empty string. A null text throws.
     */
    public static String capitalize(String text) {
        if (!(text.length() == 0)) {
            char first = text.charAt(0);
            if (!Character.isUpperCase(first)) {
                StringBuilder builder = (new StringBuilder()).append(Character.toUpperCase(first));
                String rest = text.substring(1);
                text = builder.append(rest).toString();
            }

            return text;
        } else {
            return "";
        }
    }

    public static String getAppLabel(Context context) {
        // loadLabel uses the label declared for the application and falls back to the package name
        // when none is set.
        String appLabel = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        String versionName = " 1.1.2";
        return appLabel + versionName;
    }

    public static String getDeviceInfo() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model already begins with it, and the check is
        // case-sensitive. For example, maker "acme" with model "X1" gives "Acme X1", and model
        // "acme X1" also gives "Acme X1" without the maker twice.
        if (model.startsWith(manufacturer)) {
            model = capitalize(model);
        } else {
            StringBuilder builder = (new StringBuilder()).append(capitalize(manufacturer)).append(' ');
            model = builder.append(model).toString();
        }

        // Each field goes on its own line, so the body reads like "Acme X1\nSDK version-34\nOs
        // Version-14\n".
        String versionInfo = "\nSDK version-" + Build.VERSION.SDK_INT + "\nOs Version-" + Build.VERSION.RELEASE + "\n";
        String s = (new StringBuilder()).append(model).append(versionInfo).toString();
        return s;
    }

    public static void sendFeedback(Context ctx) {
        String mail2Send = "feedback@support.example";
        Intent sendIntent = new Intent("android.intent.action.SENDTO");
        // The mailto: data limits SENDTO to apps that handle mail, and resolveActivity checks that
        // such an app exists before it is started.
        sendIntent.setData(Uri.parse("mailto:"));
        sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{mail2Send});
        StringBuilder subject = (new StringBuilder()).append(getAppLabel(ctx));
        String suffix = " feedback";
        sendIntent.putExtra("android.intent.extra.SUBJECT", subject.append(suffix).toString());
        sendIntent.putExtra("android.intent.extra.TEXT", getDeviceInfo());
        if (sendIntent.resolveActivity(ctx.getPackageManager()) != null) {
            ctx.startActivity(sendIntent);
        } else {
            // No mail app handles SENDTO; fall back to a generic send chooser
            try {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{mail2Send});
                String appLabel = getAppLabel(ctx);
                intent.putExtra("android.intent.extra.SUBJECT", appLabel + " feedback");
                intent.putExtra("android.intent.extra.TEXT", getDeviceInfo());
                // The message/rfc822 type steers the chooser toward mail apps. startActivity
                // throws if nothing handles it, and the catch turns that into a toast.
                intent.setType("message/rfc822");
                ctx.startActivity(intent);
            } catch (Throwable e) {
                Toast.makeText(ctx, "Mailing service not available.", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
