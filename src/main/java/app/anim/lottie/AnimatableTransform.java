/*
 * Holds the nine animatable transform properties of a layer (anchor point, position, rotation,
 * scale, skew, skew angle and three opacities) in final fields that only the constructor sets, and
 * any of them may be null. createAnimation hands the whole object to a TransformKeyframeAnimation,
 * while toContent builds no drawable content.
 */
package app.anim.lottie;

import android.graphics.PointF;

import keyframe.TransformKeyframeAnimation;

import com.airbnb.lottie.n_2;

import model.ContentModel;

import layer.LayerHost;

import content.Content;

public class AnimatableTransform implements ContentModel {
    private final AnimatablePointValue anchorPoint;
    private final AnimatableFloatValue endOpacity;
    private final AnimatableFloatValue opacity;
    private final AnimatablePathValue<PointF, PointF> position;
    private final AnimatableRotationValue rotation;
    private final AnimatableFloatValue scale;
    private final AnimatableSkewValue skew;
    private final AnimatableFloatValue skewAngle;
    private final AnimatableFloatValue startOpacity;

    @Override // model.ContentModel
    public Content toContent(n_2 lottieDrawable, LayerHost layerHost) {
        // No Content is built for this model, so the result is null.
        return null;
    }

    public TransformKeyframeAnimation createAnimation() {
        // Each call builds a new animation from this instance and nothing is cached, so two calls
        // give two independent animations.
        return new TransformKeyframeAnimation(this);
    }

    public AnimatablePointValue getAnchorPoint() {
        return this.anchorPoint;
    }

    public AnimatableFloatValue getEndOpacity() {
        return this.endOpacity;
    }

    public AnimatableSkewValue getSkew() {
        return this.skew;
    }

    public AnimatablePathValue<PointF, PointF> getPosition() {
        return this.position;
    }

    public AnimatableFloatValue getScale() {
        return this.scale;
    }

    public AnimatableRotationValue getRotation() {
        return this.rotation;
    }

    public AnimatableFloatValue getSkewAngle() {
        return this.skewAngle;
    }

    public AnimatableFloatValue getOpacity() {
        return this.opacity;
    }

    public AnimatableFloatValue getStartOpacity() {
        return this.startOpacity;
    }

    public AnimatableTransform() {
        // Every property is null here, so any reader of these getters must handle null.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are positional and their order differs from the field declarations (startOpacity
     * and endOpacity come before skewAngle and opacity). Swapping two AnimatableFloatValue
     * arguments still compiles without complaint.
     */
    public AnimatableTransform(AnimatablePointValue anchorPoint, AnimatablePathValue<PointF, PointF> position, AnimatableRotationValue rotation, AnimatableFloatValue scale, AnimatableSkewValue skew, AnimatableFloatValue startOpacity, AnimatableFloatValue endOpacity, AnimatableFloatValue skewAngle, AnimatableFloatValue opacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.skew = skew;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skewAngle = skewAngle;
        this.opacity = opacity;
    }
}
