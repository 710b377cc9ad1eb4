package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, as Android does it: the application is created, the launcher activity named in the
 * manifest is started, and every activity it starts in turn is followed. Each screen's class and visible
 * texts are printed, and a PNG of it is saved under target/screens/. The remote APIs are answered by the
 * local HTTP stand-in, started first.
 * Run alone with: mvn -q test -Dtest=ProgramStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {
    private static final int MAX_SCREENS = 5;

    @Test
    public void startFromLauncher() throws Exception {
        // The remote HTTP APIs are answered by the local stand-in (stubs/localapi) on 127.0.0.1.
        localapi.LocalApiServer server = localapi.LocalApiServer.install();
        try {
            follow();
        } finally {
            server.stop();
        }
    }

    private void follow() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        String launcher = found.get(0).activityInfo.name;
        Intent intent = launch.setClassName(app, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int screen = 1; screen <= MAX_SCREENS && intent != null; screen++) {
            Class<? extends Activity> type = activityClass(intent.getComponent().getClassName());
            if (type == null) {
                return;
            }
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            report(screen, activity);
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                System.out.println("  starts " + intent + " (no activity of this program)");
                intent = null;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("not built yet: " + name + " (kept out of the build, see README)");
            return null;
        }
    }

    private static void report(int screen, Activity activity) throws Exception {
        System.out.println("screen " + screen + ": " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("  text: " + text);
        }
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
