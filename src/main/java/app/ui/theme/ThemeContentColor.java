/*
 * Singleton ContentColor that passes the palette's content colour, with enabled fixed to true,
 * through ContentColor.defaults, wrapping each lookup in its own composer group.
 */
package app.ui.theme;

import runtime.ComposerContext;

import color.Colors;

final class ThemeContentColor implements ContentColor {
    public static final ThemeContentColor instance = new ThemeContentColor();

    private ThemeContentColor() {
    }

    @Override // app.ui.theme.ContentColor
    public long getColor(ComposerContext composerContext, int i) {
        composerContext.startGroup(2042140174);
        // With enabled true, resolveColor returns the palette colour unchanged.
        long j = ContentColor.defaults.resolveColor(Colors.palette.contentColor(), true);
        composerContext.endGroup();
        return j;
    }

    @Override // app.ui.theme.ContentColor
    public Brush getBrush(ComposerContext composerContext, int i) {
        composerContext.startGroup(-1629816343);
        Brush brushFor = ContentColor.defaults.brushFor(Colors.palette.contentColor(), true);
        composerContext.endGroup();
        return brushFor;
    }
}
