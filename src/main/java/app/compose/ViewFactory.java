/*
 * Single-method contract for building a ComposeView from a ViewContext inside a composition.
 */
package app.compose;

import interaction.ViewContext;
import runtime.ComposerContext;

public interface ViewFactory {
    ComposeView create(ViewContext viewContext, ComposerContext composer, int changed);
}
