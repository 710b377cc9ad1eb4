/*
 * Chooses animation specs by interaction type and remembers a DrawState inside a composition. Both
 * spec methods return TweenSpecs built with Springs.spring() and differ only in which interactions
 * get which numbers. rememberDrawState fills omitted arguments from a bit mask and animates the
 * background colour. It then keeps one DrawState in the composer's slot until isEnabled or the
 * elevation changes.
 */
package app.ui.theme;

import unit.Dp;

import runtime.AnimateKt;
import runtime.ComposerContext;
import runtime.State;

import animation.AnimationSpec;
import animation.Springs;
import animation.TweenSpec;

import app.compose.ViewFactory;

import interaction.FocusInteraction;
import interaction.HoverInteraction;
import interaction.Interaction;
import interaction.PressInteraction;

import color.Colors;

public final class SpringDefaults {
    /**
     * One shared instance is returned for every interaction that gets the default, so those
     * callers all hold the same object.
     */
    private static final TweenSpec<Float> defaultSpring = new TweenSpec<>(15, 0, Springs.spring(), 2, null);

    public static final AnimationSpec animationSpec(Interaction receiver) {
        return spec(receiver);
    }

    public static final AnimationSpec animationSpecFast(Interaction receiver) {
        return specForInteraction(receiver);
    }

    /**
     * Press, unknown types and null (instanceof is false for null) get defaultSpring. Hover and
     * focus each get a new spec with 45 in place of 15.
     */
    private static final AnimationSpec<Float> spec(Interaction receiver) {
        if (receiver instanceof PressInteraction) {
            return defaultSpring;
        }
        if (receiver instanceof HoverInteraction) {
            return new TweenSpec<>(45, 0, Springs.spring(), 2, null);
        }
        if (receiver instanceof FocusInteraction) {
            return new TweenSpec<>(45, 0, Springs.spring(), 2, null);
        }
        return defaultSpring;
    }

    private static final AnimationSpec<Float> specForInteraction(Interaction receiver) {
        // The condition reduces to this: only a FocusInteraction that is neither a press nor a
        // hover gets the 150 spec, and everything else, null included, gets defaultSpring.
        if ((receiver instanceof PressInteraction) || (receiver instanceof HoverInteraction) || !(receiver instanceof FocusInteraction)) {
            return defaultSpring;
        }
        return new TweenSpec<>(150, 0, Springs.spring(), 2, null);
    }

    public static final ViewFactory rememberDrawState(boolean isEnabled, float defaultElevation, long normalBackground, ComposerContext composerContext, int i, int i2) {
        composerContext.startGroup(1635163520);
        // i2 marks defaulted arguments: bit 1 isEnabled, bit 2 elevation, bit 4 background. For
        // example, i2 = 5 resets isEnabled to true and the background to unspecified but keeps the
        // passed elevation.
        if ((i2 & 1) != 0) {
            isEnabled = true;
        }
        if ((i2 & 2) != 0) {
            defaultElevation = Dp.companion.defaultElevation();
        }
        if ((i2 & 4) != 0) {
            normalBackground = Colors.palette.unspecified();
        }
        State endAnimationFrameColor = AnimateKt.animateColor(Colors.asColor(normalBackground), composerContext, (i >> 6) & 14);
        Boolean valueOf = Boolean.valueOf(isEnabled);
        Dp dpConstructor = Dp.of(defaultElevation);
        composerContext.startGroup(-3686552);
        // The non-short-circuit `|` makes both changed() calls run on every composition.
        boolean invalid$iv = composerContext.changed(valueOf) | composerContext.changed(dpConstructor);
        boolean needsComputation = invalid$iv;
        Object value = composerContext.nextSlot();
        // A new DrawState is built on the first composition (empty slot) or when isEnabled or the
        // elevation changed. The colour State is not a key, so a colour change alone keeps the
        // cached object.
        if (needsComputation || value == ComposerContext.companion.empty()) {
            value = new DrawState(isEnabled, defaultElevation, endAnimationFrameColor, null);
            composerContext.updateValue(value);
        }
        composerContext.endGroup();
        DrawState drawElevation = (DrawState) value;
        // This closes the outer group opened at the start, so both groups stay balanced.
        composerContext.endGroup();
        return drawElevation;
    }
}
