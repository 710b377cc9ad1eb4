package app.campaign;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zenteto.WhatsAppAccessibilityService;
import com.zenteto.model.Country;

import app.feedback.AppContext;
import app.util2.AppUtils;
import app.util2.MimeTypeResolver;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import me.drakeet.support.toast.ToastCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhatsAppUtils {
    public static void openWhatsAppConversation(Context context, String number, String message) {
        // Only spaces and plus signs are removed here. stripSeparators below also drops separators
        // such as dashes and parentheses, so "+1 (555) 010-0000" becomes "15550100000".
        number = number.replace(" ", "").replace("+", "");
        try {
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setType("text/plain");
            sendIntent.putExtra("android.intent.extra.TEXT", message);
            // Targets a named conversation activity directly. If that activity is not found, the
            // ActivityNotFoundException is caught and only logged, so the caller gets no signal.
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(number) + "@s.whatsapp.net");
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the asset text cannot be parsed as a JSON array. Otherwise it returns one
     * Country for each entry that is an object.
     */
    public static ArrayList<Country> loadCountries() {
        ArrayList<Country> countryArrayList = new ArrayList();
        try {
            JSONArray countries = new JSONArray(WhatsAppUtils.readCountryCodesJson());
            for (int i = 0; i < countries.length(); i++) {
                try {
                    JSONObject entry = countries.getJSONObject(i);
                    Country country = new Country();
                    // Each field is read in its own try block, so a missing key leaves only that
                    // field unset and the country is still added. Only an entry that is not an
                    // object is skipped.
                    try {
                        String dialCode = entry.getString("dial_code");
                        country.setCountryDialCode(dialCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        String name = entry.getString("name");
                        country.setCountryName(name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        String code = entry.getString("code");
                        country.setCountryNameCode(code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        String flag = entry.getString("flag");
                        country.setCountryFlag(flag);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    countryArrayList.add(country);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return countryArrayList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isWhatsAppInstalled(Context context, Boolean isBusinessApp) {
        PackageManager pm = context.getPackageManager();
        try {
            // The business flag selects "com.whatsapp.w4b". Whether the app is installed is
            // decided by whether NameNotFoundException is thrown, not by the package info that is
            // returned.
            pm.getPackageInfo(isBusinessApp ? "com.whatsapp.w4b": "com.whatsapp", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Called when ToastCompat reports a bad window token; it logs the message under the "failed
     * toast" tag.
     */
    private static void logToastError(String message, Toast toast) {
        Log.e("failed toast", message);
    }

    /**
     * Nothing is caught here, so if no app can handle the URI, startActivity throws
     * ActivityNotFoundException to the caller.
     */
    public static void openLink(Activity ctx, String link) {
        Uri uri = Uri.parse(link);
        Intent browserIntent = new Intent("android.intent.action.VIEW", uri);
        ctx.startActivity(browserIntent);
    }

    /**
     * Reads the whole asset into one buffer sized by available(), filled with a single read and
     * decoded as UTF-8. Returns null on an I/O error.
     */
    public static String readCountryCodesJson() {

        String json = null;
        try {
            InputStream is = AppContext.getContext().getAssets().open("CountryCodes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * The list must hold at least one URI, because with none uriList.get(0) throws
     * IndexOutOfBoundsException. More than one URI uses ACTION_SEND_MULTIPLE; exactly one uses
     * ACTION_SEND.
     */
    public static void sharePhotosToWhatsApp(
            Context ctx,
            ArrayList<Uri> uriList,
            String contactNumber,
            String message,
            Boolean isBusinessApp) {

        // Marks the shared accessibility state as sending media before the share intent is built.
        WhatsAppAccessibilityService.state.setSendingMedia(true);
        Intent share = new Intent();
        if (uriList.size() > 1) {
            share.setAction(Intent.ACTION_SEND_MULTIPLE);
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList); //ArrayList<? extends Parcelable>
        } else {
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uriList.get(0));
        }

        if (message != null) {
            share.putExtra(Intent.EXTRA_TEXT, message);
        }

        String mimetype = "*/*";
        if (uriList.size() > 0) {
            mimetype = MimeTypeResolver.instance.getMimeType(ctx, uriList.get(0));
        }

        Log.i("TAG", "sendPhotosInWhatsApp: " + uriList + ", " + contactNumber + ", " + message + ", " + isBusinessApp + ", " + mimetype);

        share.setType(mimetype);
        share.setPackage(isBusinessApp ? "com.whatsapp.w4b" : "com.whatsapp");
        share.putExtra("jid", contactNumber + "@s.whatsapp.net");
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the shared content URIs, and
        // NEW_TASK allows launching from a context that is not an activity.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // If the chosen app is missing, a toast is shown instead of launching. Errors during
        // launch are only logged.
        if (isWhatsAppInstalled(ctx, isBusinessApp)) {
            try {
                ctx.startActivity(share);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showToast(ctx,"WhatsApp or WA Business is not installed");
        }
    }

    public static void copyToClipboard(Context ctx, String data) {
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", data);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(ctx, "Copied To Clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a WhatsApp chat through the whatsapp:// scheme.
     *
     * @param context Activity or Context.
     * @param number  whatsapp number; plus sign and whitespace are stripped.
     * @param message text to prefill in the chat.
     */
    public static void openWhatsAppChat(Context context, String number, String message) {
        try {
            // The \s pattern also removes tabs and newlines, not just spaces.
            String strippedNumber = number.replace("+", "").replaceAll("\\s", "");
            Intent chatOpenIntent = new Intent(Intent.ACTION_VIEW);
            // Uri.encode percent-encodes the message, so a space becomes %20.
            chatOpenIntent.setData(Uri.parse("whatsapp://send?phone=" + strippedNumber + "&text=" + Uri.encode(message)));
            context.startActivity(chatOpenIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records on the shared accessibility state that plain text is being sent, together with the
     * original unstripped number. It then opens a wa.me link carrying the URL-encoded message.
     */
    public static void sendWhatsAppMessage(Context context, String contactNumber, String msg, boolean isSingleContact) {
        WhatsAppAccessibilityService.AccessibilityState instance = WhatsAppAccessibilityService.state;
        instance.setSendingMedia(false);
        instance.setContactNumber(contactNumber);
        String number = contactNumber.replace("+", "").replaceAll("\\s", "");
        PackageManager packageManager = context.getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            String url = "";
            if(isSingleContact) {
                // URLEncoder turns spaces into "+", so "hi there" becomes "hi+there", unlike
                // Uri.encode in openWhatsAppChat.
                url = "https://wa.me/" + number + "?text=" + URLEncoder.encode(msg, "UTF-8");
            } else {
                url = "https://wa.me/" + number + "?text=" + URLEncoder.encode(msg, "UTF-8");
            }
            // When isSingleContact is true the intent targets "com.whatsapp.w4b"; when it is false
            // it targets "com.whatsapp".
            i.setPackage(isSingleContact ? "com.whatsapp.w4b" : "com.whatsapp");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.setData(Uri.parse(url));
            // resolveActivity returns null when that package is not installed or cannot handle the
            // link; in that case a toast is shown instead of launching.
            if (i.resolveActivity(packageManager) != null) {
                Log.d(WhatsAppUtils.class.getSimpleName(), " Start WhatsApp Activity to send to " + contactNumber + " mesage:" + msg);
                context.startActivity(i);
            } else {
                Log.d(WhatsAppUtils.class.getSimpleName(), "Unable to send message! ");
                showToast(context, "Unable to send message! ");
            }
        } catch (Exception e) {
            Log.d(WhatsAppUtils.class.getSimpleName(), "Unable to send message! ");
            showToast(context, "Unable to send message! ");
            e.printStackTrace();
        }
    }

    /**
     * Uses the same package choice as sendWhatsAppMessage, but attaches no number or jid, only the
     * text.
     */
    public static void shareTextToWhatsApp(Activity context, String msg, boolean isSingleContact) {
        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        waIntent.setPackage(isSingleContact ? ("com.whatsapp.w4b") : "com.whatsapp");
        waIntent.putExtra(Intent.EXTRA_TEXT, msg);
        if (waIntent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(waIntent);
    }

    /**
     * Skips messages that are null or empty. On API 25 only, ToastCompat wraps the toast so that a
     * bad window token is routed to logToastError. Every exception is swallowed.
     */
    public static void showToast(Context context, String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                // Android 7.1 needs a toast wrapper that survives a bad window token
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat.makeText(
                                    context,
                                    msg,
                                    Toast.LENGTH_SHORT)
                            .setBadTokenListener(toast -> WhatsAppUtils.logToastError(msg, toast)).show();
                } else {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }
}
