// Stand-in for smartdevelop.ir.eram.showcaseviewlib.config.DismissType of the GuideView showcase
// library (served only outside Maven Central): how a shown guide is closed.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside, anywhere, targetView, selfView, outsideTargetAndMessage
}
