/*
 * Draws a filled triangle that points left, up, right or down, in a solid color. The direction and
 * color come from XML attributes at construction, or from the setters later. The vertices are
 * cached in a path that is built on the first draw after it is cleared. Size changes and both
 * setters clear that cache and request a redraw.
 */
package com.tortavia

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R

class TriangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Set in applyAttributes during init; onDraw dereferences it with !!, so init must have run
     * first.
     */
    private var paint: Paint? = null
    private var path: Path? = null
    private var direction = DEFAULT_DIRECTION
    private var color = DEFAULT_COLOR

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // attrs is null when the view is created in code, so the defaults apply.
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.TriangleView)
            // A missing attribute reads as 0, which gives LEFT. The values 1 and 2 give UP and
            // RIGHT, and any other value, such as 3 or -1, gives DOWN.
            val idx = arr.getInt(R.styleable.TriangleView_tr_direction, 0)
            direction = when (idx) {
                0 -> Direction.LEFT
                1 -> Direction.UP
                2 -> Direction.RIGHT
                else -> Direction.DOWN
            }
            color = arr.getColor(R.styleable.TriangleView_tr_color, DEFAULT_COLOR)
            // The TypedArray must be recycled once its values are read, and not touched
            // afterwards.
            arr.recycle()
        } else {
            direction = DEFAULT_DIRECTION
            color = DEFAULT_COLOR
        }
        paint = Paint().apply { style = Paint.Style.FILL }
        paint!!.strokeWidth = 2f
        paint!!.color = color
        paint!!.isAntiAlias = true
    }

    /**
     * The path is built on first draw from the width and height at that moment. It is then reused
     * until a setter or a size change sets it back to null.
     */
    private fun getTrianglePath(): Path {
        if (path == null) {
            path = Path()
            val width = width
            val height = height
            var p1: Point
            var p2: Point
            var p3: Point
            // Each case puts two vertices on the edge opposite the tip and the tip at the middle
            // of the far edge. For example, RIGHT on a 40×21 view gives (0,0), (0,21) and (40,10),
            // because the integer division 21/2 gives 10.
            when (direction) {
                Direction.LEFT -> {
                    p1 = Point(width, 0)
                    p2 = Point(width, height)
                    p3 = Point(0, height / 2)
                }
                Direction.UP -> {
                    p1 = Point(0, height)
                    p2 = Point(width, height)
                    p3 = Point(width / 2, 0)
                }
                Direction.RIGHT -> {
                    p1 = Point(0, 0)
                    p2 = Point(0, height)
                    p3 = Point(width, height / 2)
                }
                Direction.DOWN -> {
                    p1 = Point(0, 0)
                    p2 = Point(width, 0)
                    p3 = Point(width / 2, height)
                }
                else -> {
                    p1 = Point(0, 0)
                    p2 = Point(width, 0)
                    p3 = Point(width / 2, height)
                }
            }
            // The contour is left open; a FILL paint closes it implicitly when the path is drawn.
            path!!.moveTo(p1.x.toFloat(), p1.y.toFloat())
            path!!.lineTo(p2.x.toFloat(), p2.y.toFloat())
            path!!.lineTo(p3.x.toFloat(), p3.y.toFloat())
        }
        return path as Path
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The cached vertices were computed from the old width and height, so clearing the path
        // makes the next draw use the new size.
        path = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val trianglePath = getTrianglePath()
        canvas.drawPath(trianglePath, paint!!)
    }

    fun setColor(color: Int) {
        // Setting the current color again returns without a redraw.
        if (this.color != color) {
            this.color = color
            if (paint != null) paint!!.color = color
            path = null
            invalidate()
        }
    }

    fun setDirection(dir: Direction) {
        if (dir != direction) {
            direction = dir
            path = null
        }
        // Unlike setColor, this redraws even when the direction is unchanged.
        invalidate()
    }

    enum class Direction {
        LEFT, UP, RIGHT, DOWN
    }

    companion object {
		private val DEFAULT_DIRECTION = Direction.LEFT
		/**
		 * The hex literal is larger than Int.MAX_VALUE, so Kotlin types it as Long; toInt() keeps
		 * the same 32 bits as a packed ARGB color.
		 */
		private val DEFAULT_COLOR = 0xFF757575.toInt()
    }
}
