package editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evmetro.R;
import com.evmetro.constant.IntentExtraKey;
import com.evmetro.imageeditor.PhotoEditorImageActivity;
import com.evmetro.imageeditor.TextEditorDialogFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import com.yalantis.ucrop.UCrop;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** Photo editor: opens the image it is started with, takes a text, saves the edited image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoEditorTest.DecodingMediaStore.class)
public class PhotoEditorTest {

    /** Robolectric's MediaStore answers getBitmap with a blank stub; this one decodes the uri as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            return reflector(MediaReflector.class).getBitmap(resolver, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri);
    }

    /** The device's MediaStore: each inserted row is a file under RELATIVE_PATH/DISPLAY_NAME in root. */
    public static class MediaFiles extends ContentProvider {
        static File root;
        static final List<File> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File file = new File(new File(root, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            file.getParentFile().mkdirs();
            rows.add(file);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = rows.get((int) ContentUris.parseId(uri) - 1);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }
    }

    private Application app;
    private File image;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // on a device java.io.tmpdir is the app's cache folder (the share copy goes there)
        System.setProperty("java.io.tmpdir", app.getCacheDir().getPath());
        MediaFiles.root = new File(app.getFilesDir(), "media");
        MediaFiles.rows.clear();
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);

        image = new File(app.getCacheDir(), "status.png");
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void opensTheImageAddsTextAndSavesTheEditedImage() throws Exception {
        // as FullScreenImageActivity starts it: the image's uri as a string
        Intent intent = new Intent(app, PhotoEditorImageActivity.class)
                .putExtra(IntentExtraKey.get_image_for_status.toString(), Uri.fromFile(image).toString());
        PhotoEditorImageActivity editor = Robolectric.buildActivity(PhotoEditorImageActivity.class, intent).setup().visible().get();
        PhotoEditorView photo = editor.findViewById(R.id.photoEditorView);
        Bitmap shown = ((BitmapDrawable) photo.getSource().getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
        assertEquals(Color.BLUE, shown.getPixel(100, 50));

        editor.findViewById(R.id.imgText).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) editor.getSupportFragmentManager().findFragmentByTag(TextEditorDialogFragment.TAG);
        ((EditText) dialog.requireView().findViewById(R.id.add_text_edit_text)).setText("Hello");
        dialog.requireView().findViewById(R.id.add_text_done_tv).performClick();
        idle();
        assertEquals(editor.getString(R.string.label_text), ((TextView) editor.findViewById(R.id.txtCurrentTool)).getText().toString());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.buttonSave).performClick();
        for (int i = 0; i < 100 && !editor.findViewById(R.id.buttonSave).isClickable(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(editor.findViewById(R.id.buttonSave).isClickable());

        assertEquals(1, MediaFiles.rows.size());
        File saved = MediaFiles.rows.get(0);
        assertEquals(new File(MediaFiles.root, "Pictures/TalreNix/TalrenixStatus"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertNotNull(written);
        // the blue picture with the added text drawn over it in white
        assertTrue(countPixels(written, Color.BLUE) > written.getWidth() * written.getHeight() / 2);
        assertTrue(countPixels(written, Color.WHITE) > 0);
        assertEquals(0, countPixels(shown, Color.WHITE));
    }

    @Test
    public void aMissingImageOpensAnEmptyEditor() {
        Intent intent = new Intent(app, PhotoEditorImageActivity.class)
                .putExtra(IntentExtraKey.get_image_for_status.toString(), Uri.fromFile(new File(app.getCacheDir(), "gone.png")).toString());
        PhotoEditorImageActivity editor = Robolectric.buildActivity(PhotoEditorImageActivity.class, intent).setup().visible().get();
        assertEquals(null, ((PhotoEditorView) editor.findViewById(R.id.photoEditorView)).getSource().getDrawable());
    }

    @Test
    public void cropOpensTheStartImageAndShowsTheCroppedResult() throws Exception {
        Intent intent = new Intent(app, PhotoEditorImageActivity.class)
                .putExtra(IntentExtraKey.get_image_for_status.toString(), Uri.fromFile(image).toString());
        PhotoEditorImageActivity editor = Robolectric.buildActivity(PhotoEditorImageActivity.class, intent).setup().visible().get();

        editor.findViewById(R.id.imgCrop).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(image), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // the crop screen writes its result to the destination the editor chose
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap cropped = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        Bitmap shown = ((BitmapDrawable) ((PhotoEditorView) editor.findViewById(R.id.photoEditorView)).getSource().getDrawable()).getBitmap();
        assertEquals(50, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(25, 20));
    }

    @Test
    public void backAsksBeforeLeavingAnEditedPhotoAndExitSavesNothing() {
        // as the caption list starts it: a caption, which the editor adds as text
        Intent intent = new Intent(app, PhotoEditorImageActivity.class)
                .putExtra(IntentExtraKey.get_caption_for_status.toString(), "Good vibes only.");
        PhotoEditorImageActivity editor = Robolectric.buildActivity(PhotoEditorImageActivity.class, intent).setup().visible().get();

        editor.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(editor.isFinishing());

        ask.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(editor.isFinishing());
        assertTrue(MediaFiles.rows.isEmpty());
    }

    private static int countPixels(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
