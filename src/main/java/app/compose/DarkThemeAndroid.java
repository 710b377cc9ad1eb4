/*
 * Reads the current Configuration from the composition local and reports dark theme when its
 * night-mode bits are set to night. The read is wrapped in trace start and end events when tracing
 * is active.
 */
package app.compose;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import runtime.ComposeTracing;
import runtime.ComposerContext;

public final class DarkThemeAndroid {
    public static final boolean isDarkThemeAndroid(ComposerContext $composer, int $changed) {
        if (ComposeTracing.isTracing()) {
            ComposeTracing.traceEventStart(-882615028, $changed, -1, "androidx.compose.foundation._isSystemInDarkTheme (DarkTheme.android.kt:46)");
        }
        // 48 masks the night-mode bits and 32 is the night value. For example, uiMode 33 gives 33
        // & 48 = 32, which is true; uiMode 17 gives 16, which is false.
        boolean result = ($composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).uiMode & 48) == 32;
        if (ComposeTracing.isTracing()) {
            ComposeTracing.traceEventEnd();
        }
        return result;
    }
}
