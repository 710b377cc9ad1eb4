/*
 * Draws a layer filled with one animated color. The constructor passes opacity, masks, timing and
 * blend mode from LayerData to BaseLayer and registers a color animation with the LayerHost. Value
 * callbacks can override that color or add a color filter animation, which is also registered with
 * the host. Each draw loads the current color and any filter into the inherited paint before
 * BaseLayer draws.
 */
package lottie.layer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import animation.BaseKeyframeAnimation;
import animation.ColorKeyframeAnimation;
import animation.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.n_2;
import layers.LayerHost;
import model.LayerData;
import property.LottieProperty;
import value.LottieValueCallback;

public class SolidLayer extends BaseLayer {
  private final LayerHost layer;
  private final String layerName;
  private final boolean hidden;
  private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public SolidLayer(n_2 lottieDrawable, LayerHost layer, LayerData layerModel) {
    super(lottieDrawable, layer, layerModel.getTransform().getOpacity(),
            layerModel.getMasks().getMaskAnimations(), layerModel.getTimeStretch(), layerModel.getInFrame(),
            layerModel.getOutFrame(), layerModel.getStartFrame(), layerModel.getBlendMode());
    this.layer = layer;
    this.layerName = layerModel.getLayerName();
    hidden = layerModel.isHidden();
    colorAnimation = layerModel.getSolidColor().createAnimation();
    // Listening to the color animation and adding it to the host lets frame changes reach this
    // layer as updates.
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
  }

  @Override
  public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    if (property == LottieProperty.COLOR) {
      // Unchecked cast: a COLOR callback has to yield Integer values, or a ClassCastException
      // appears when the color is read.
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      if (colorFilterAnimation != null) {
        // The old filter animation is removed from the host before it is replaced, so the host
        // stops driving it.
        layer.removeAnimation(colorFilterAnimation);
      }
      if (callback == null) {
        // A null callback clears the filter override, and draw then leaves the paint's filter
        // alone.
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    }
  }

  @Override
  public String getName() {
    return layerName;
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      // A hidden layer skips all drawing, including the base class pass.
      return;
    }
    paint.setColor(((ColorKeyframeAnimation) colorAnimation).p());
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }
    super.draw(canvas, parentMatrix, parentAlpha);
  }
}
