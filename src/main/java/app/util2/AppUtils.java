/*
 * Static helpers for an Android app. They start other apps through intents (chat links, share
 * sheets, the browser, mail, app settings), show toasts, snackbars and dialogs, and turn drawables
 * and views into bitmaps that can be saved for sharing. They also format dates and relative times
 * and report device, network and package state. Most methods build an Intent and start it on the
 * given Activity or Context. Several share files through a FileProvider authority made of the
 * package name plus ".provider" on API 24 and up, and through plain file URIs below that. The only
 * mutable state used here is the static cachedUser, which getCurrentUser builds from stored
 * preferences when the auth repository holds no user. The lower half of the class holds one-line
 * aliases that forward to the main helpers or to ShareHelper, DialogHelper and related classes.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.torletor.basetools.login.EmailUsername;
import com.torletor.basetools.login.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

import app.auth.AuthRepository;
import app.feedback.AppContext;
import app.feedback.DialogCallback;
import app.share.ShareHelper;
import com.google.android.material.snackbar.Snackbar;
import app.feedback.IdRes;
import app.feedback.LayoutIds;
import app.feedback.StringRes;
import com.torletor.basetools.settings.SettingKey;
import androidx.documentfile.provider.DocumentFile;
import me.drakeet.support.toast.ToastCompat;

public class AppUtils {

    /**
     * Page opened by openTermsAndConditions through openUrlOrToast, so a device without a browser
     * gets a toast instead of a crash.
     */
    private static final String TERMS_URL = "https://app.example/privacy-policy/";

    public static boolean initialized = false;
    /**
     * Built lazily by getCurrentUser from preferences while it is null; after that this class
     * returns the same object without re-reading preferences.
     */
    public static User cachedUser;

    /**
     * Strips "+" and spaces so the phone query parameter holds digits only, e.g. "+1 555 0100"
     * becomes "15550100"; other characters such as dashes are kept.
     */
    public static void openWhatsAppChatLink(Activity activity, String phone, String message, boolean toBusiness) {
        phone = phone.replace("+", "");
        phone = phone.replace(" ", "");

        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // URL-encoding the message keeps spaces, "&" and "=" inside the text parameter; the
            // catch below also covers the checked exception that encode declares.
            String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + URLEncoder.encode(message, "UTF-8");
            // Pinning the package sends the link to the chosen app variant rather than letting a
            // browser open it.
            intent.setPackage(toBusiness?"com.whatsapp.w4b":"com.whatsapp");
            intent.setData(Uri.parse(url));
            // When the pinned package cannot handle the link, for example because it is not
            // installed, nothing happens and the user sees no message.
            if (intent.resolveActivity(packageManager) != null) {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareTextToWhatsApp(Context context, String text, boolean toBusiness) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets this start from a non-Activity context such as an application context.
        whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        whatsappIntent.setType("text/*");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, text);
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        whatsappIntent.setPackage(toBusiness?"com.whatsapp.w4b":"com.whatsapp");


        // A null resolve means the pinned package is missing or cannot take text, so a toast is
        // shown instead of throwing ActivityNotFoundException.
        if (whatsappIntent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(whatsappIntent);
        }
    }

    /**
     * Opens the system chooser with a plain-text send intent built by ShareCompat.
     */
    public static void shareText(Activity activity, String text) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ShareCompat.IntentBuilder.from(activity)
                .setText(text)
                .setType("text/plain")
                .setChooserTitle("Share with")
                .startChooser();
    }

    public static void shareImage(Activity activity, String text, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ShareCompat.IntentBuilder.from(activity)
                .setText(text)
                .setType("image/*")
                .setStream(uri)
                .setChooserTitle("Share with")
                .startChooser();
    }

    /**
     * Null or empty text shows nothing. Any exception is swallowed, so callers cannot tell whether
     * the toast appeared.
     */
    public static void showToast(Context context, final String text) {
        try {
            if(TextUtils.isEmpty(text)) return;
            // Only on API 25 is ToastCompat used. It wraps the toast so a bad window token on that
            // release reaches the listener, which logs the text, instead of crashing.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.makeText(context, text, Toast.LENGTH_SHORT)
                        .setBadTokenListener(toast -> logToastError(text, toast))
                        .show();
            } else {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Opens this app's details page in system settings, where the user can change permissions. A
     * null activity is a no-op.
     */
    public static void openAppSettings(Activity activity) {
        if (activity == null) return;

        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and
        // the recents list once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    /**
     * Returns false instead of throwing when the service lookup or setPrimaryClip fails. The clip
     * label is empty because only the text matters.
     */
    public static boolean copyToClipboard(Context context, String text) {
        try {
            ClipboardManager clipboard =
                    (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", text);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception ignore) {
            return false;
        }
    }

    /**
     * Builds a toast from a custom layout: the head and text go into two text views, and the toast
     * is centred vertically with long duration. setView must come before show.
     */
    public static void showCustomToast(Activity activity, String head, String text) {
        // Get the layout inflater
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflate the Layout
        View layout = inflater.inflate(LayoutIds.custom_toast, (ViewGroup) activity.findViewById(IdRes.custom_toast_container));
        TextView textHead = layout.findViewById(IdRes.toast_title);
        TextView textDetail = layout.findViewById(IdRes.toast_message);

        textHead.setText(head);
        textDetail.setText(text);
        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * A BitmapDrawable returns its own bitmap, not a copy, so changing the result also changes the
     * drawable. Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        // Drawables without a natural size, such as a ColorDrawable, report -1. Clamping to 1
        // keeps createBitmap from throwing on a zero or negative size, giving a 1x1 bitmap.
        if (intrinsicWidth <= 0) {
            intrinsicWidth = 1;
        }
        if (intrinsicHeight <= 0) {
            intrinsicHeight = 1;
        }

        Bitmap bitmap =
                Bitmap.createBitmap(
                        intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the whole canvas, or the drawable paints at its old bounds and may
        // leave the bitmap blank.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Draws the background, then the view, onto a bitmap of the view's current size. A null view
     * gives null. The view must already be laid out, because a width or height of 0 makes
     * createBitmap throw IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view != null) {
            Bitmap returnedBitmap =
                    Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null) bgDrawable.draw(canvas);
            else canvas.drawColor(Color.TRANSPARENT);

            view.draw(canvas);
            return returnedBitmap;
        }
        return null;
    }

    /**
     * Uses the default locale and time zone, e.g. 0 ms with "HH:mm" gives "00:00" only on a device
     * set to UTC. An invalid pattern throws IllegalArgumentException to the caller.
     */
    public static String formatDate(long dateTime, String format) {
        DateFormat df = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateTime);
        return df.format(calendar.getTime());
    }

    /**
     * Builds diagnostic text for support messages: the model line and the sdk line, an "===App
     * Info===" header, then the plan stored under CURRENT_PLAN ("FREE" when absent) and the
     * version name.
     */
    public static String getAppInfo() {
        String model = "";
        try {
            model = "Model: " + Build.MODEL + "\n" + "sdk: " + Build.VERSION.SDK_INT + "\n";
        } catch (Exception e) {
            model = "Model: " + Build.MODEL;
            e.printStackTrace();
        }

        String appInfo =
                "CurrentPlan: " + PreferenceUtils.getString(AppContext.getContext(), SettingKey.CURRENT_PLAN.name(), "FREE")
                        + "\n"
                        + " App version: "
                        + AppUtils.getAppVersionName(AppContext.getContext());

        model += "\n" + "===App Info===\n" + appInfo;

        return model;
    }

    public static Uri saveBitmapForShare(Context context, Bitmap bitmapImage) {
        // The millisecond timestamp in the name keeps successive shares from overwriting each
        // other. The folder is app-specific external storage, which needs no storage permission.
        File shareFile = new File(
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "share_image_" + System.currentTimeMillis() + ".png");
        FileOutputStream fos = null;
        try {
            if (bitmapImage == null) {
                return Uri.fromFile(shareFile);
            }

            fos = new FileOutputStream(shareFile);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 90, fos);
            // Closing before the URI is built flushes all PNG bytes to disk, so the receiving app
            // reads a complete file.
            fos.close();

            // On API 24 and up a content URI is returned. That authority must be declared in the
            // manifest with a path covering this folder, otherwise getUriForFile throws
            // IllegalArgumentException, which lands in the generic catch and gives null.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(
                    context, context.getPackageName() + ".provider", shareFile)
                    : Uri.fromFile(shareFile);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Turns a timestamp into short relative text using the shared app context for the "just now"
     * string.
     */
    public static CharSequence getTimeAgo(long referenceTimestamp) {
        long now = System.currentTimeMillis();
        long diff = now - referenceTimestamp;
        // Taking the absolute value lets timestamps up to a minute in the future also count as
        // "just now".
        if (diff < 0) diff = Math.abs(diff);

        String timeAgo = "";
        // Up to 60000 ms either way gives the just_now resource string. For example, 30 s ago and
        // 30 s ahead both produce it.
        if (diff >= 0 && diff <= DateUtils.MINUTE_IN_MILLIS) {
            timeAgo =
                    AppContext.getContext().getResources().getString(StringRes.just_now);
        } else {
            // Past that, DateUtils gives an abbreviated span at minute resolution, e.g. 5 minutes
            // ago gives "5 min. ago" and 2 hours ahead gives "In 2 hr.".
            String relTime =
                    DateUtils.getRelativeTimeSpanString(
                            referenceTimestamp,
                            now,
                            DateUtils.MINUTE_IN_MILLIS,
                            DateUtils.FORMAT_ABBREV_RELATIVE)
                            .toString();
            timeAgo = relTime;
        }

        // A span that still comes out as "In 0 min." is shown as just_now too.
        if (timeAgo.equalsIgnoreCase("In 0 min.")) {
            timeAgo =
                    AppContext.getContext().getResources().getString(StringRes.just_now);
        }
        Log.d("Time Ago", timeAgo);
        // Every hyphen is removed from the final text before it is returned.
        return (timeAgo != null) ? timeAgo.replace("-", "") : "";
    }

    /**
     * On API 24 and up, FileUtils copies the content into a temp file and a FileProvider URI for
     * that copy is returned. Below that, the original uri is returned as is. An IOException while
     * copying gives null.
     */
    public static Uri getShareableUri(Context context, Uri uri) {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(
                    context, context.getPackageName() + ".provider", FileUtils.copyUriToTempFile(context, uri))
                    : uri;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as getShareableUri, but the source is the DocumentFile's URI.
     */
    public static Uri getShareableMediaUri(Context context, DocumentFile file) {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".provider",
                    FileUtils.copyUriToTempFile(context, file.getUri()))
                    : file.getUri();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes the drawable resource and inserts it into the MediaStore images collection, adding a
     * new gallery entry on each call. insertImage returns null on failure, so Uri.parse throws
     * NullPointerException, and that becomes a null result. normalizeScheme lowercases the scheme.
     */
    public static final Uri insertImageUri(Context context, int res) {
        try {
            return Uri.parse(
                            MediaStore.Images.Media.insertImage(
                                    context.getContentResolver(),
                                    BitmapFactory.decodeResource(context.getResources(), res),
                                    null,
                                    null))
                    .normalizeScheme();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Prefers the user held by AuthRepository, which is not cached here. Otherwise it builds
     * cachedUser once from preferences, with each field defaulting to "". The context is only read
     * on that first build, and the returned object is shared, so edits to it are seen by later
     * callers.
     */
    public static User getCurrentUser(Context context) {
        if (AuthRepository.Companion.getCurrentUser() != null) {
            return AuthRepository.Companion.getCurrentUser();
        } else if (cachedUser == null) {
            cachedUser = new User();
            cachedUser.setUser_id(
                    PreferenceUtils.getString(context, SettingKey.USER_ID.name(), ""));
            cachedUser.setName(
                    PreferenceUtils.getString(context, SettingKey.USER_NAME.name(), ""));
            cachedUser.setEmail(
                    PreferenceUtils.getString(context, SettingKey.USER_EMAIL.name(), ""));
            cachedUser.setPhone(
                    PreferenceUtils.getString(context, SettingKey.USER_PHONE.name(), ""));
            cachedUser.setC_co(
                    PreferenceUtils.getString(context, SettingKey.USER_COUNTRY_CODE.name(), ""));
            // When no id was read but an email was, EmailUsername.sanitize turns the email into
            // the user id.
            if (cachedUser.getUser_id() == null) {
                if (cachedUser.getEmail() != null && !cachedUser.getEmail().isEmpty()) {
                    cachedUser.setUser_id(EmailUsername.sanitize(cachedUser.getEmail()));
                }
            }
        }
        return cachedUser;
    }

    /**
     * Returns this package's versionName, or "" when the package lookup fails. It can still be
     * null if the manifest sets no version name.
     */
    public static String getAppVersionName(Context context) {
        String appVersion = "";
        try {
            PackageInfo pInfo =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    /**
     * True only when an active network exists and reports itself connected. This says nothing
     * about whether the internet is actually reachable. It needs the ACCESS_NETWORK_STATE
     * permission.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which maps to false. On
     * API 30 and up, package visibility rules can also hide installed packages the manifest does
     * not query.
     */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isValidGstin(String gstin) {
        // Expects exactly 15 characters: two digits, five uppercase letters, four digits, one
        // uppercase letter, one of 1-9 or A-Z, a literal Z, then one digit or uppercase letter.
        // Lowercase input fails, and null returns false.
        Pattern p = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$");
        if (gstin == null) return false;
        return p.matcher(gstin).matches();
    }

    public static boolean isValidPhoneNumber(String target) {
        // Blank input and anything of 10 characters or fewer is rejected before Patterns.PHONE
        // runs. For example, "5550100123" fails on length while "+15550100123" can pass. Length
        // counts untrimmed spaces, and a null target throws NullPointerException.
        if (target.trim().equals("") || target.length() <= 10) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    /**
     * The Boolean flag is unboxed, so null throws NullPointerException. The check is a package
     * lookup, so it is subject to the same visibility rules as isPackageInstalled.
     */
    public static boolean isWhatsAppInstalled(Context ctx, Boolean isBusinessPackage) {
        PackageManager mgr = ctx.getPackageManager();
        try {
            mgr.getPackageInfo(isBusinessPackage?"com.whatsapp.w4b":"com.whatsapp", PackageManager.GET_ACTIVITIES);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Listener target for ToastCompat on API 25; it records the text of a toast that could not be
     * shown.
     */
    private static void logToastError(String text, Toast toast) {
        Log.e("failed toast", text);
    }

    /**
     * A default support address is used when none is stored. title and message go into the mailto
     * query URI-encoded.
     */
    public static void sendSupportEmail(Activity activity, String title, String message) {
        Uri uri =
                Uri.parse(
                        "mailto:"
                                + PreferenceUtils.getString(
                                activity, SettingKey.SupportEmail.name(), "app.support@support.example")
                                + "?subject="
                                + Uri.encode(title)
                                + "&body="
                                + Uri.encode(message));
        // No catch here, so ActivityNotFoundException reaches the caller when no app handles
        // mailto.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * Only ActivityNotFoundException turns into a toast; other exceptions from parsing or starting
     * reach the caller.
     */
    public static void openUrlOrToast(Activity activity, String url) {
        try {
            Uri uriUrl = Uri.parse(url);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uriUrl));
        } catch (ActivityNotFoundException e) {
            showToast(activity, "Activity not found");
            e.printStackTrace();
        }
    }

    public static void openExternalLink(Activity activity, String url) {
        Intent intent;
        // Routing is by substring. "youtu" matches both youtube.com and youtu.be links, which open
        // in a viewer app, and the final branch does the same for any other URL.
        if (url.contains("youtu")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else if (url.contains("github")) {
            // A "github" URL opens the in-app full-screen viewer through a custom action, as a
            // one-item list at position 0. The extras are keyed by SettingKey names that the
            // receiving screen reads with the same keys.
            intent = new Intent();
            intent.setAction("com.whatsapptool.FullScreenImageActivity");
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            intent.putStringArrayListExtra(SettingKey.FILE_LIST.name(), list);
            intent.putExtra(SettingKey.SHOW_SHARE_OPTION.name(), true);
            intent.putExtra(SettingKey.CURRENT_POSITION.name(), 0);
            intent.putExtra(SettingKey.FULLSCREEN_FROM_SAVED_FOLDER.toString(), false);
            intent.putExtra(SettingKey.SHOW_SLIDING.name(), true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // setFlags replaces all flags, leaving NEW_TASK as the only one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This start is outside the try below, so a missing handler throws here, while the
            // other branches fail silently.
            activity.startActivity(intent);
            return;
        }
        else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Any failure, including a malformed url or no handler, is only logged at debug level, and the
     * user sees nothing.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Log.d("TAG",
                    "openUrl Exception: " + e.getMessage());
        }
    }

    public static void sendWhatsAppMessage(String text, Context context){
        String phoneNumberWithCountryCode = PreferenceUtils.getString(context, PreferenceUtils.AppPrefKey.whatsapp.name(), "+910000000000");
        String url = "whatsapp://send?phone=" + phoneNumberWithCountryCode + "&text=" + text;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * imageUris must hold at least one URI: with more than one, all of them go as a list through
     * SEND_MULTIPLE; otherwise index 0 is read, which throws IndexOutOfBoundsException on an empty
     * list.
     */
    public static void sendMediaToWhatsApp(Context context, ArrayList<Uri> imageUris, String phone, String message, Boolean isBusinessPackage) {
        Intent share = new Intent();

        if (imageUris.size() > 1) {
            share.setAction(Intent.ACTION_SEND_MULTIPLE);
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        } else {
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, imageUris.get(0));
        }

        if (message != null) {
            share.putExtra(Intent.EXTRA_TEXT, message);
        }

        String mimeType = "*/*";
        if (imageUris.size() > 0) {
            // The MIME type comes from the first URI only, so a mixed list is typed by its first
            // item.
            mimeType = MimeTypeResolver.instance.getMimeType(context, imageUris.get(0));
        }

        Log.i("TAG", "sendPhotosInWhatsApp: " + imageUris + ", " + phone + ", " + message + ", " + isBusinessPackage + ", " + mimeType);
        share.setType(mimeType);
        share.setPackage(isBusinessPackage?"com.whatsapp.w4b":"com.whatsapp");
        // The "jid" extra addresses the chat to the phone. The phone is appended as given, with no
        // stripping of "+" or spaces as openWhatsAppChatLink does.
        share.putExtra("jid", phone + "@s.whatsapp.net");
        // setFlags replaces the intent's flags. GRANT_READ_URI_PERMISSION lets the target read
        // content URIs in EXTRA_STREAM, and NEW_TASK allows a non-Activity context.
        share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // A missing package gives a toast. A failed start after a positive check is only printed.
        if(isWhatsAppInstalled(context, isBusinessPackage)){
            try{
                context.startActivity(share);
            } catch (Exception e){
                e.printStackTrace();
            }
        }else {
            showToast(context, "WhatsApp or WA Business is not installed");
        }
    }

    // The names other AppUtils classes of the code were called by (com.torletor.basetools.util(s),
    // utils, util, util2...); each is the member above that does the same job.

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isInternetConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static String getDeviceInfo() {
        return getAppInfo();
    }

    public static String getVersionName(Context context) {
        return getAppVersionName(context);
    }

    public static String getAppVersion(Context context) {
        return getAppVersionName(context);
    }

    public static Uri getDrawableUri(Context context, int res) {
        return insertImageUri(context, res);
    }

    public static Uri getImageFromDrawable(Context context, int res) {
        return insertImageUri(context, res);
    }

    public static Uri toShareableUri(Context context, Uri uri) {
        return getShareableUri(context, uri);
    }

    public static Uri documentToShareableUri(Context context, DocumentFile file) {
        return getShareableMediaUri(context, file);
    }

    public static void openUri(Context context, String url) {
        openUrl(context, url);
    }

    /** A demo video or media link from remote config; an empty link shows a toast. */
    public static void openMediaLink(Activity activity, String url) {
        openUrlOrToast(activity, url);
    }

    public static void openTermsAndConditions(Activity activity) {
        openUrlOrToast(activity, TERMS_URL);
    }

    public static void openWhatsAppMessage(Activity activity, String phone, String message, boolean toBusiness) {
        openWhatsAppChatLink(activity, phone, message, toBusiness);
    }

    public static void shareTextWithImage(Activity activity, String text, Uri uri) {
        shareImage(activity, text, uri);
    }

    public static void shareWithImage(Activity activity, String text, Uri uri) {
        shareImage(activity, text, uri);
    }

    /** The referral screen needs the network; offline the caller shows the retry dialog. */
    public static boolean canOpenReferral(Context context) {
        return isNetworkConnected(context);
    }

    public static void openEmail(Activity activity, String subject) {
        ShareHelper.sendEmail(activity, subject);
    }

    public static void shareLink(Activity activity, String url) {
        shareText(activity, url);
    }

    public static int dpToPx(int dp) {
        return DialogHelper.dpToPx(dp);
    }

    public static void hideKeyboard(View view, Context context) {
        DialogHelper.hideKeyboard(view, context);
    }

    public static void showSnackBar(Activity activity, String message) {
        // Anchored to android.R.id.content, so it works on any activity that has set its content
        // view.
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showSuccessDialog(Activity activity, String title, String message) {
        // The OK button has a null listener, so pressing it just dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** The help dialog: support by WhatsApp, Telegram or email, with the caller's title and text. */
    public static void showHelpDialog(Activity activity) {
        // Passes null for title, message and info.
        DialogHelper.helper.showDialog(activity, null, null, null);
    }

    public static void showHelpDialog(Activity activity, String title, String message, String info) {
        DialogHelper.helper.showDialog(activity, title, message, info);
    }

    /** The help dialog; its WhatsApp button sends message to support. */
    public static void showWhatsAppHelp(Activity activity, String html, String title, String message) {
        // html fills the message slot of showDialog and message fills the info slot, so the
        // argument order differs from the four-argument showHelpDialog.
        DialogHelper.helper.showDialog(activity, title, html, message);
    }

    public static void showNeedHelpDialog(Activity activity, String message, String title) {
        // message and title are passed in that order, with a null fourth argument.
        DialogHelper.helper.showPremiumRequestDialog(activity, message, title, null);
    }

    /** The offline dialog; its button runs the callback. */
    public static void showRetryDialog(Context context, DialogCallback callback) {
        DialogHelper.helper.showNoInternetDialog(context, callback);
    }

    // Share and media names the com.evmetro callers used (links.AppUtils, share.ToastUtils):
    // ShareHelper and com.evmetro.links.AppUtils hold the work.

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static boolean copyText(Context context, String text) {
        return copyToClipboard(context, text);
    }

    public static void openLink(Context context, String url) {
        openUrl(context, url);
    }

    public static void openInBrowser(Context context, String url) {
        openUrl(context, url);
    }

    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        return saveBitmapForShare(context, bitmap);
    }

    public static Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        return ShareHelper.saveBitmapToUri(context, bitmap);
    }

    public static Uri getUriForFile(Context context, File file) {
        return ShareHelper.getFileUri(context, file);
    }

    public static String formatDuration(long millis) {
        return ShareHelper.formatDuration(millis);
    }

    public static String formatTime(long millis) {
        return com.evmetro.links.AppUtils.formatTime(millis);
    }

    public static String formatTimestamp(long millis) {
        // Day-first date with a 12-hour clock and an AM/PM marker, in the default locale and time
        // zone.
        return formatDate(millis, "dd/MM/yyyy hh:mm a");
    }

    public static Uri downloadImage(Context context, String url, String folder) {
        return ShareHelper.downloadImage(context, url, folder);
    }

    public static Uri downloadMediaFile(Context context, String url, boolean isVideo, String folder) {
        // Forwards to ShareHelper.downloadGif, passing isVideo and the folder through.
        return ShareHelper.downloadGif(context, url, isVideo, folder);
    }

    /** Copies the file into the gallery; a failure shows a toast. */
    public static Uri saveToGallery(Context context, File file) {
        try {
            // The toast comes only after saveMedia returns. An IOException gives a failure toast
            // and null, and other exceptions reach the caller.
            Uri uri = com.evmetro.links.AppUtils.saveMedia(context, file);
            showToast(context, "Saved to gallery");
            return uri;
        } catch (IOException e) {
            showToast(context, "Failed! Please retry");
            return null;
        }
    }

    public static Uri addToGallery(Context context, File file) {
        return saveToGallery(context, file);
    }

    public static void shareTextToWhatsapp(Context context, String text, boolean toBusiness) {
        shareTextToWhatsApp(context, text, toBusiness);
    }

    public static void shareTextWithFlag(Activity activity, String text, boolean toBusiness) {
        // Goes through ShareHelper with the business flag, unlike shareText, which opens the
        // general chooser.
        ShareHelper.shareText(activity, text, toBusiness);
    }

    public static void shareToWhatsApp(Activity activity, Uri uri, boolean toBusiness) {
        ShareHelper.shareImage(activity, uri, toBusiness);
    }

    public static void shareOnWhatsApp(Activity activity, Uri uri, boolean toBusiness) {
        ShareHelper.shareImage(activity, uri, toBusiness);
    }

    public static void shareImageToWhatsapp(Activity activity, Uri uri, boolean toBusiness) {
        ShareHelper.shareImage(activity, uri, toBusiness);
    }

    public static void saveImage(Activity activity, Uri uri, boolean toBusiness) {
        // Forwards to ShareHelper.shareImage, the same call as shareToWhatsApp.
        ShareHelper.shareImage(activity, uri, toBusiness);
    }

    public static void shareImagesToWhatsApp(Activity activity, ArrayList<Uri> uris, boolean toBusiness, String text) {
        ShareHelper.shareImages(activity, uris, toBusiness, text);
    }

    /** Any file with a caption, through the system share sheet. */
    public static void shareFile(Activity activity, String text, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(MimeTypeResolver.instance.getMimeType(activity, uri))
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share with"));
    }
}
