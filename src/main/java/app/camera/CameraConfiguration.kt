/*
 * Holds camera setting choices as selector functions that take what the device supports, either a
 * list of values or an IntRange, and return the one to use, or null for the list-based ones.
 * Defaults come from selector factories, and focus and anti-banding chain several candidates
 * through firstAvailable. The nested Builder starts from the default instance and swaps fields in
 * through copy, so each built value stays immutable.
 */
package app.camera

import app.camera.parameter.AntiBandingMode
import app.camera.parameter.FlashMode
import app.camera.parameter.FocusMode
import app.camera.parameter.FpsRange
import app.camera.parameter.Resolution
import app.camera.preview.Frame
import app.camera.selector.defaultFlashMode
import app.camera.selector.defaultFpsRange
import app.camera.selector.defaultResolution
import app.camera.selector.fallbackAntiBandingMode
import app.camera.selector.fallbackFocusMode
import app.camera.selector.firstAvailable
import app.camera.selector.manualExposure
import app.camera.selector.manualJpegQuality
import app.camera.selector.primaryAntiBandingMode
import app.camera.selector.primaryFocusMode
import app.camera.selector.secondaryAntiBandingMode
import app.camera.selector.secondaryFocusMode
import app.camera.selector.tertiaryAntiBandingMode
import app.camera.selector.tertiaryFocusMode

/**
 * Fields marked override fulfil CameraSettings, while jpegQuality and antiBandingMode are kept
 * only on this class; frameProcessor and sensorSensitivity default to null instead of a selector.
 */
data class CameraConfiguration(
    override val flashMode: (Iterable<FlashMode>) -> FlashMode? = defaultFlashMode(),
    override val focusMode: (Iterable<FocusMode>) -> FocusMode? = firstAvailable(
        primaryFocusMode(),
        secondaryFocusMode(),
        tertiaryFocusMode(),
        fallbackFocusMode()
    ),
    val jpegQuality: (IntRange) -> Int = manualJpegQuality(90),
    override val exposureCompensation: (IntRange) -> Int = manualExposure(0),
    override val frameProcessor: ((Frame) -> Unit)? = null,
    override val previewFpsRange: (Iterable<FpsRange>) -> FpsRange? = defaultFpsRange(),
    val antiBandingMode: (Iterable<AntiBandingMode>) -> AntiBandingMode? = firstAvailable(
        primaryAntiBandingMode(),
        secondaryAntiBandingMode(),
        tertiaryAntiBandingMode(),
        fallbackAntiBandingMode()
    ),
    override val sensorSensitivity: ((Iterable<Int>) -> Int?)? = null,
    override val pictureResolution: (Iterable<Resolution>) -> Resolution? = defaultResolution(),
    override val previewResolution: (Iterable<Resolution>) -> Resolution? = defaultResolution()
) : CameraSettings {

    companion object {
        /**
         * Lets Java callers write CameraConfiguration.createBuilder() without going through
         * Companion.
         */
        @JvmStatic
        fun createBuilder() = Builder()

        fun defaultConfiguration() = CameraConfiguration()
    }

    class Builder {
        /**
         * Begins as defaultConfiguration(), so any setting not changed through a setter keeps its
         * default selector.
         */
        private var config: CameraConfiguration = defaultConfiguration()

        /**
         * Returns the current instance; a later setter call builds a new copy and leaves an
         * already returned configuration unchanged.
         */
        fun build() = config

        fun setFlashMode(selector: (Iterable<FlashMode>) -> FlashMode?): Builder {
            // copy replaces only flashMode and carries every other selector over from the previous
            // config.
            config = config.copy(flashMode = selector)
            return this
        }
    }
}
