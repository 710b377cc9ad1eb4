package camera.preview

import android.content.Context
import app.camera.CameraConfiguration
import camera.callback.FrameCallback
import camera.callback.defaultFrameCallback
import camera.frame.Frame
import camera.parameter.CameraFilter
import camera.parameter.ScaleType
import camera.render.CameraRenderer
import camera.render.SourceProvider
import camera.selector.back
import camera.selector.continuousFocus
import camera.selector.firstAvailable
import camera.selector.firstOf
import camera.source.CameraSource

/**
 * Every setting except the renderer has a default, and each setter returns this so calls can be
 * chained.
 */
class PreviewBuilder(private val context: Context) {
    private var renderer: CameraRenderer? = null
    private var sourceProvider: SourceProvider? = null
    /**
     * The default selector tries these selectors in the listed order.
     */
    private var selector: (Iterable<CameraSource>) -> CameraSource = firstOf(
        continuousFocus(),
        back(),
        firstAvailable(),
    )
    private var frameProcessor: (Frame) -> Unit = {}
    private var scaleType = ScaleType.CenterCrop
    private var frameCallback: FrameCallback = defaultFrameCallback()
    private var filterConfig: CameraConfiguration = CameraConfiguration.DEFAULT

    fun build(): CameraPreview{
        return createRenderer(renderer)
    }

    private fun createRenderer(renderer: CameraRenderer?): CameraPreview{
        // build() throws IllegalStateException unless setRenderer was called first.
        checkNotNull(renderer) { "CameraRenderer is mandatory." }

        return CameraPreview(
            context = context,
            renderer = renderer,
            sourceProvider = sourceProvider,
            selector = selector,
            scaleType = scaleType,
            configuration = filterConfig,
            frameProcessor = frameProcessor,
            callback = frameCallback)
    }

    fun setRenderer(renderer: CameraRenderer): PreviewBuilder {
        this.renderer = renderer
        return this
    }

    /**
     * Select the default source by passing it a selector, first source matching the selector will be
     * used.
     *
     * @param selector a function that selects the default camera out of a set of cameras.
     */
    fun setSourceSelector(selector: (Iterable<CameraSource>) -> CameraSource): PreviewBuilder {
        this.selector = selector
        return this
    }

    /**
     * Set a scale type.
     */
    fun setScaleType(scaleType: ScaleType): PreviewBuilder {
        this.scaleType = scaleType
        return this
    }


    /**
     * Sets the selector that the configuration uses to pick a [CameraFilter].
     */
    fun setFilter(selector: (Iterable<CameraFilter>) -> CameraFilter): PreviewBuilder {
        // copy keeps the rest of the configuration; a later call replaces the earlier filter
        // selector.
        this.filterConfig = filterConfig.copy(filterSelector = selector)

        return this
    }
}
