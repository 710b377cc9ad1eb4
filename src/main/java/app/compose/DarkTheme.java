/*
 * Reports whether the system uses a dark theme by calling DarkThemeAndroid with a changed mask of
 * 0. When composition tracing is active, the call is wrapped in trace start and end events.
 */
package app.compose;

import runtime.ComposeTracing;
import runtime.ComposerContext;

public final class DarkTheme {
    public static final boolean isSystemInDarkTheme(ComposerContext $composer, int $changed) {
        if (ComposeTracing.isTracing()) {
            ComposeTracing.traceEventStart(-1100791446, $changed, -1, "androidx.compose.foundation.isSystemInDarkTheme (DarkTheme.kt:40)");
        }
        boolean _isSystemInDarkTheme = DarkThemeAndroid.isDarkThemeAndroid($composer, 0);
        if (ComposeTracing.isTracing()) {
            ComposeTracing.traceEventEnd();
        }
        return _isSystemInDarkTheme;
    }
}
