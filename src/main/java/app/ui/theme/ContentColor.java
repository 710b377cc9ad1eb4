/*
 * Contract for looking up a content colour and brush, plus a shared Defaults object that picks
 * either one from a background colour's luminance.
 */
package app.ui.theme;

import runtime.ComposerContext;

import color.ColorUtils;
import color.Colors;

public interface ContentColor {
    Brush getBrush(ComposerContext composerContext, int i);

    long getColor(ComposerContext composerContext, int i);

    Defaults defaults = Defaults.instance;

    final class Defaults {
        static final Defaults instance = new Defaults();

        private Defaults() {
        }

        public final Brush brushFor(long backgroundColor, boolean isEnabled) {
            // Luminance strictly above 0.5 counts as light, so exactly 0.5 takes the dark brush. A
            // disabled state always gets the transparent brush.
            boolean hasLightBackground$iv = ((double) ColorUtils.luminance(backgroundColor)) > 0.5d;
            if (isEnabled) {
                return hasLightBackground$iv ? ContentBrushes.lightBrush() : ContentBrushes.darkBrush();
            }
            return ContentBrushes.transparentBrush();
        }

        public final long resolveColor(long backgroundColor, boolean isEnabled) {
            float luminance = ColorUtils.luminance(backgroundColor);
            // Only a disabled colour with luminance below 0.5 becomes transparent, and every other
            // input is returned unchanged. For example, disabled at 0.3 gives transparent, while
            // disabled at 0.7 returns the input.
            return (!isEnabled && luminance < 0.5d) ? Colors.palette.transparent() : backgroundColor;
        }
    }
}
