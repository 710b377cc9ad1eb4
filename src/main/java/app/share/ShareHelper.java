/*
 * Static Android helpers for putting media on disk and handing it or text to other apps.
 * saveBitmapToUri, downloadImage, downloadGif and getFileUri write or locate a file and return a
 * Uri for it. From API 24 that is a FileProvider content Uri with authority "<package>.provider",
 * and below API 24 a file Uri. The share methods wrap such Uris or text in SEND, SEND_MULTIPLE or
 * VIEW intents, many aimed at one of two package names chosen by isBusiness. Failures mostly end
 * in a null return, a printed stack trace or a toast, and no state is kept between calls.
 */
package app.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.evmetro.WhatsApplication;
import com.bumptech.glide.Glide;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import com.bumptech.glide.request.target.CustomTarget;
import me.drakeet.support.toast.ToastCompat;
import com.bumptech.glide.request.transition.Transition;
import app.util2.PermissionUtils;
import app.util2.ScopedFileUtils;

public class ShareHelper {
    /**
     * Writes the bitmap as PNG into the app's own external Pictures folder under a
     * millisecond-stamped name; the quality value 90 has no effect for PNG. A null bitmap returns
     * null before anything is written. Any exception also returns null, including FileProvider's
     * IllegalArgumentException when the authority is not declared.
     */
    public static Uri saveBitmapToUri(Context activity, Bitmap bitmap) {
        Uri uri;
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
        try {
            if (bitmap == null) {
                return null;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.close();
            // From API 24 a file Uri handed to another app raises FileUriExposedException, so a
            // provider content Uri is returned instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Future times are folded into a positive gap, so anything within one minute either side of
     * now reads "just now". A larger gap, such as 90000 ms, goes through DateUtils at minute
     * resolution. FORMAT_ABBREV_RELATIVE gives abbreviated text. Minus signs are
     * stripped from the result.
     */
    public static CharSequence getTimeAgo(long time) {
        String timeAgo;
        String result;
        long currentTimeMillis = System.currentTimeMillis();
        // With now = 1,000,000 and time = 1,030,000, the raw gap is -30,000 and becomes 30,000.
        // That is under the one-minute cutoff, so the result is the just-now string.
        long diff = currentTimeMillis - time;
        if (diff < 0) {
            diff = Math.abs(diff);
        }
        if (diff < 0 || diff > 60000) {
            timeAgo = DateUtils.getRelativeTimeSpanString(time, currentTimeMillis, 60000L, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
        } else {
            timeAgo = WhatsApplication.Companion.getInstance().getResources().getString(R.string.just_now);
        }
        if (timeAgo.equalsIgnoreCase("In 0 min.")) {
            result = WhatsApplication.Companion.getInstance().getResources().getString(R.string.just_now);
        } else {
            result = timeAgo;
        }
        Log.d("Time Ago", result);
        return result != null ? result.replace("-", "") : "";
    }

    private static String extractDomain(String url) {
        String rootDomain;
        try {
            String[] splittedUrl = url.split("/");
            String[] domainSections = splittedUrl[2].split("\\.");
            int oldLength = domainSections.length;
            if ((domainSections[0].equals("www") ? oldLength - 1 : oldLength) == 2) {
                rootDomain = domainSections[oldLength - 2] + "." + domainSections[oldLength - 1];
            } else {
                // a two-letter top-level domain keeps one more label, e.g. "co.uk"
                if (domainSections[oldLength - 1].length() == 2) {
                    rootDomain = domainSections[oldLength - 3] + "." + domainSections[oldLength - 2] + "." + domainSections[oldLength - 1];
                } else {
                    rootDomain = domainSections[oldLength - 2] + "." + domainSections[oldLength - 1];
                }
            }
        } catch (IndexOutOfBoundsException e) {
            rootDomain = "";
        }
        return rootDomain;
    }

    /**
     * Uses the same API-24 switch as saveBitmapToUri. A file outside the provider's configured
     * roots makes FileProvider throw IllegalArgumentException, which reaches the caller.
     */
    public static Uri getFileUri(Context activity, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Decodes the drawable resource and inserts it into the shared MediaStore images collection,
     * so each call adds a new gallery entry. When insertImage returns null, Uri.parse throws
     * NullPointerException and the method returns null. normalizeScheme lowercases the scheme.
     */
    public static final Uri getResourceUri(Context context, int resId) {
        try {
            return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    BitmapFactory.decodeResource(context.getResources(), resId), null, null)).normalizeScheme();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    public static boolean isNetworkAvailable(Context activity) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isSameDomain(String url1, String url2) {
        return extractDomain(url1.toLowerCase()).equals(extractDomain(url2.toLowerCase()));
    }

    /**
     * Bad-token listener target used by showToast on API 25; it only logs the message that could
     * not be shown.
     */
    private static void onToastFailed(String msg, Toast toast) {
        Log.e("failed toast", msg);
    }

    /**
     * Null-safe close that drops IOException. The download methods call it in finally on streams
     * they may already have closed, which these stream types permit.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * SENDTO with a mailto Uri limits handlers to email apps, and the recipient is set in both the
     * Uri and EXTRA_EMAIL. An ActivityNotFoundException is dropped without any message.
     */
    public static void sendEmail(Activity activity, String subject) {
        try {
            Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@mail.example", null));
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            activity.startActivity(Intent.createChooser(intent, "Send email with"));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException unused) {
        }
    }

    /**
     * Any app handling ACTION_VIEW for the parsed Uri may open it; when none exists the user gets
     * a toast.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(activity, "Activity not found");
            e.printStackTrace();
        }
    }

    /**
     * Splits millis into whole hours, minutes and seconds, pads minutes and seconds to two digits,
     * and leaves hours out when zero. 3,725,000 ms gives 1 h with 125,000 ms left, then 2 min and
     * 5 s, so "1:02:05". 65,000 ms gives "01:05". Leftover milliseconds are dropped, not rounded.
     */
    public static String formatDuration(long millis) {
        int hours = (int) (millis / 3600000);
        int remainder = (int) (millis % 3600000);
        int minutes = remainder / 60000;
        int seconds = (remainder % 60000) / 1000;
        String hoursPart = hours > 0 ? hours + ":" : "";
        StringBuilder sb = new StringBuilder();
        sb.append(hoursPart);
        sb.append(minutes < 10 ? "0" + minutes : "" + minutes);
        sb.append(":");
        sb.append(seconds < 10 ? "0" + seconds : "" + seconds);
        return sb.toString();
    }

    /**
     * Runs only when requestPermissions returns true. On API 29+, a path ending in ".mp4"
     * (case-sensitive) goes to ScopedFileUtils as a video. Anything else is decoded by Glide and
     * saved in onResourceReady, which runs later, so the method returns before that save happens.
     * Below API 29 the file is copied under the storage root. When requestPermissions returns
     * false, the toast is posted through runOnUiThread.
     */
    public static void shareStatusFile(final Activity activity, final File saveFile) throws IOException {
        if (PermissionUtils.requestPermissions(activity, 11, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (saveFile.getAbsolutePath().endsWith(".mp4")) {
                    ScopedFileUtils.INSTANCE.saveVideoToGallery(activity, saveFile, "WhatsappStatus");
                    return;
                }
                Glide.with(activity).asBitmap().load(saveFile).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        ScopedFileUtils.INSTANCE.saveImageToGallery(activity, bitmap, "WhatsappStatus", saveFile.getName());
                    }

                    @Override
                    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                    }
                });
                return;
            } else {
                copyFile(activity, saveFile, "/Toolbox/WhatsappStatus/");
                return;
            }
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareHelper.showToast(activity, activity.getString(R.string.write_permission_request));
            }
        });
    }

    public static void copyFile(Activity activity, File src, String mFolderToSave) throws IOException {
        // mFolderToSave is joined as is between the storage root and the file name, so it needs
        // leading and trailing slashes. "/Toolbox/WhatsappStatus/" with "a.jpg" gives
        // <root>/Toolbox/WhatsappStatus/a.jpg. An existing file of that name is overwritten from
        // the start.
        File file = new File(Environment.getExternalStorageDirectory().toString() + mFolderToSave + src.getName());
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(file).getChannel();
            outChannel.transferFrom(inChannel, 0L, inChannel.size());
        } finally {
            // Both channels are closed even when the copy throws, and the IOException still
            // reaches the caller.
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    /**
     * Streams the URL's bytes unchanged into <root><mFolderToSave>saved_img_<millis>.png, whatever
     * the real format, and returns a Uri by the same API-24 switch. Network I/O happens on the
     * calling thread, and Android rejects it on the main thread with NetworkOnMainThreadException,
     * which is not caught here. Malformed URLs and I/O errors return null. A FileProvider
     * IllegalArgumentException reaches the caller.
     */
    public static Uri downloadImage(final Context activity, final String imageUrl, String mFolderToSave) {
        InputStream bufferedInputStream = null;
        OutputStream fileOutputStream = null;
        final String folderPath = Environment.getExternalStorageDirectory() + mFolderToSave;

        try {
            URL url = new URL(imageUrl);
            URLConnection openConnection = url.openConnection();
            openConnection.connect();
            openConnection.getContentLength();
            bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
            File file = new File(folderPath, "saved_img_" + System.currentTimeMillis() + ".png");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    // The streams are closed here before the Uri is built, and the finally block
                    // closes them again without harm.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bufferedInputStream.close();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                    }
                    return Uri.fromFile(file);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(bufferedInputStream);
        }
    }

    /**
     * Same download flow as downloadImage. isVideo only picks the file name, either
     * video_<millis>.mp4 or share_gif_<millis>.gif, and the bytes are stored unchanged.
     */
    public static Uri downloadGif(final Context activity, final String imageUrl, boolean isVideo, String mFolderToSave) {
        String folderPath = Environment.getExternalStorageDirectory() + mFolderToSave;
        InputStream bufferedInputStream = null;
        OutputStream fileOutputStream = null;
        try {
            URL url = new URL(imageUrl);
            URLConnection openConnection = url.openConnection();
            openConnection.connect();
            openConnection.getContentLength();
            bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
            File file = new File(folderPath, isVideo ? "video_" + System.currentTimeMillis() + ".mp4" : "share_gif_" + System.currentTimeMillis() + ".gif");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bufferedInputStream.close();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        return FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                    }
                    return Uri.fromFile(file);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(bufferedInputStream);
        }
    }

    public static void copyToClipboard(Context activity, String text) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", text));
        // The confirmation toast is shown on every call, directly through Toast rather than
        // showToast, so this must run on a thread with a Looper.
        Toast.makeText(activity, "Copied To Clipboard", Toast.LENGTH_SHORT).show();
    }

    public static void shareToWhatsAppNumber(Activity activity, String phoneNumber, String message, boolean isBusiness) {
        // Only "+" and spaces are stripped, so "+1 555 0100" becomes "15550100" while dashes or
        // brackets stay in. A null phoneNumber throws here, before the try.
        String number = phoneNumber.replace("+", "").replace(" ", "");
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent("android.intent.action.VIEW");
        Log.d("TAG", "shareDirecctToSingleWhatsAppUser toNumber: " + number);
        try {
            // The message is URL-encoded as UTF-8, so spaces become "+". A null message makes
            // encode throw, and the catch turns that into the failure toast.
            String url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + URLEncoder.encode(message, "UTF-8");
            Log.d("TAG", "shareDirecctToSingleWhatsAppUser url: " + url);
            intent.setPackage(isBusiness ? "com.whatsapp.w4b" : "com.whatsapp");
            intent.setData(Uri.parse(url));
            // fall back to the other WhatsApp edition when the preferred one is missing
            if (intent.resolveActivity(packageManager) == null) {
                if (isBusiness) {
                    intent.setPackage("com.whatsapp");
                } else {
                    intent.setPackage("com.whatsapp.w4b");
                }
                intent.setData(Uri.parse(url));
                // Checked again after switching packages; the not-found toast appears only when
                // neither package resolves.
                if (intent.resolveActivity(packageManager) == null) {
                    showToast(activity, "WhatsApp not found");
                    return;
                }
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast(activity, "Failed to share to WhatsApp");
        }
    }

    public static void shareImage(Activity activity, Uri uri, boolean isBusiness) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // A content:// uri goes as it is; a file's path is wrapped by FileProvider. A path
            // outside the provider's roots throws IllegalArgumentException, which is reported by
            // the toast below. A video goes as video/*.
            Uri stream = "content".equals(uri.getScheme()) ? uri
                    : FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", new File(uri.getPath()));
            intent.putExtra("android.intent.extra.STREAM", stream);
            String type = activity.getContentResolver().getType(stream);
            intent.setType(type != null && type.startsWith("video") ? "video/*" : "image/*");
            // Lets the receiving app read the content Uri without a storage permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setPackage(isBusiness ? "com.whatsapp.w4b" : "com.whatsapp");
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                Toast.makeText(activity, "WhatsApp not installed.", Toast.LENGTH_SHORT).show();
            } else {
                activity.startActivity(intent);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            showToast(activity, "Failed! Please try again!");
        }
    }

    /**
     * Unlike shareImage, the Uri is sent unchanged, so the caller has to pass one the target can
     * read. No exception is caught here.
     */
    public static void shareGif(Activity activity, Uri uri, boolean isBusiness) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("image/gif");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(isBusiness ? "com.whatsapp.w4b" : "com.whatsapp");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Sends all Uris in one SEND_MULTIPLE intent, with text in EXTRA_TEXT. There is no
     * resolveActivity check, so a missing target package surfaces as ActivityNotFoundException and
     * a toast. Any other exception is only printed.
     */
    public static void shareImages(Activity activity, ArrayList<Uri> uris, boolean isBusiness, String text) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            intent.setType("image/*");
            intent.setPackage(isBusiness ? "com.whatsapp.w4b" : "com.whatsapp");
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
            intent.putExtra("android.intent.extra.TEXT", text);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                showToast(activity, "Activity not found");
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareText(Activity activity, String text, boolean isBusiness) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setType("text/*");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(isBusiness ? "com.whatsapp.w4b" : "com.whatsapp");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Plain-text share with no extra flags; a missing target package gives a toast instead of an
     * exception.
     */
    public static void shareTextPlain(Activity activity, String text, boolean isBusiness) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.setPackage(isBusiness ? "com.whatsapp.w4b" : "com.whatsapp");
        intent.putExtra("android.intent.extra.TEXT", text);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, "Whatsapp not installed.", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * On API 24+, calls StrictMode's hidden disableDeathOnFileUriExposure through reflection,
     * changing the process-wide VM policy. A failed lookup is only printed. The chooser then lists
     * every app taking text/plain.
     */
    public static void shareTextChooser(Activity activity, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ShareCompat.IntentBuilder.from(activity).setText(text).setType("text/plain").setChooserTitle("Share with").startChooser();
    }

    public static void shareImageChooser(Activity activity, String text, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ShareCompat.IntentBuilder.from(activity).setText(text).setType("image/*").setStream(uri).setChooserTitle("Share with").startChooser();
    }

    /**
     * Shows nothing for a null or empty message. Every exception is dropped, such as Toast failing
     * on a thread without a Looper, so callers need no try.
     */
    public static void showToast(Context activity, String message) {
        try {
            if (!TextUtils.isEmpty(message)) {
                // Android 7.1 needs a toast wrapper that survives a failing window token
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                } else {
                    ToastCompat.makeText(activity, message, Toast.LENGTH_SHORT).setBadTokenListener(toast -> {
                        onToastFailed(message, toast);
                    }).show();
                }
            }
        } catch (Exception unused) {
        }
    }
}
