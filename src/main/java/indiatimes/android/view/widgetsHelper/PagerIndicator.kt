/*
 * Draws a horizontal row of dot views, one per page, and marks one as selected by colour and size.
 * init reads sizes and colours once. setItemCount rebuilds every dot from those values.
 * setCurrentItem then restyles only the dots whose state changes. selectedIndex links the two: it
 * picks the dot setItemCount draws as selected, and setCurrentItem updates it last.
 */
package indiatimes.android.view.widgetsHelper

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import app.util.ui.createBorderedDrawable
import app.util.ui.dpToPxFloat
import app.util.ui.getColorCompat

import com.ixvevel.indiatimes.R

/**
 * Row of page indicator dots, optionally drawn outlined.
 */
class PagerIndicator(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Starts at 0, so the first dot is drawn selected if setItemCount runs before setCurrentItem.
     */
    private var selectedIndex: Int = 0
    private var outlined: Boolean = false
    private var selectedWidth: Int = 0
    private var selectedHeight: Int = 0
    private var dotWidth: Int = 0
    private var dotSpacing: Int = 0
    private var selectedColor: Int = 0
    private var unselectedColor: Int = 0

    fun setItemCount(itemCount: Int) {
        removeAllViews()
        for (index in 0 until itemCount) {
            val view = View(context)

            val background = if (outlined) {
                createBorderedDrawable(selectedColor, 0, 0f, false)
            } else {
                val shape = GradientDrawable()
                shape.shape = GradientDrawable.OVAL
                shape.setColor(selectedColor)
                shape
            }

            view.background = background

            val llp: LayoutParams
            if (selectedIndex == index) {
                view.alpha = 1f
                // A filled dot is a square, so with the defaults the selected one is 8dp across
                // and the others 6dp. An outlined dot is a bar selectedHeight tall.
                llp = LayoutParams(selectedWidth, if (outlined) selectedHeight else selectedWidth)
            } else {
                (view.background.mutate() as GradientDrawable).setColor(unselectedColor)
                llp = LayoutParams(dotWidth, if (outlined) selectedHeight else dotWidth)
            }

            // The gap goes only before each dot after the first, so three dots get two gaps.
            if (index != 0) llp.leftMargin = dotSpacing
            addView(view)
            view.layoutParams = llp
        }
    }

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicator, 0, 0)
        try {
            // attribute indices within R.styleable.PagerIndicator
            outlined = a.getBoolean(0, false)
            selectedWidth = a.getDimension(4, dpToPxFloat(8f)).toInt()
            selectedHeight = a.getDimension(2, dpToPxFloat(3f)).toInt()
            dotWidth = a.getDimension(6, dpToPxFloat(6f)).toInt()
            dotSpacing = a.getDimension(1, dpToPxFloat(9f)).toInt()
            selectedColor = a.getColor(3, getColorCompat(R.color.white))
            unselectedColor = a.getColor(5, getColorCompat(R.color.solid_grey))
        } finally {
            // The finally releases the typed array even if a read throws.
            a.recycle()
        }

    }

    fun setCurrentItem(item: Int) {
        val count = childCount
        for (index in 0 until count) {
            // Only the previously selected dot and the new one are touched. If item equals
            // selectedIndex, just the second branch runs and reapplies the selected style.
            if (selectedIndex == index && index != item) {
                var v = getChildAt(index)
                (v.background.mutate() as GradientDrawable).setColor(unselectedColor)
                // Outlined dots keep their bar height, so only the width and colour swap.
                val llp = getChildAt(index).layoutParams as LinearLayout.LayoutParams
                llp.width = dotWidth
                llp.height = if (outlined) selectedHeight else dotWidth
                getChildAt(index).layoutParams = llp
            } else if (item == index) {
                // Calling mutate() before setColor keeps the colour change on this dot's own
                // drawable.
                var v = getChildAt(index)
                (v.background.mutate() as GradientDrawable).setColor(selectedColor)
                val llp = getChildAt(index).layoutParams as LinearLayout.LayoutParams
                llp.width = selectedWidth
                llp.height = if (outlined) selectedHeight else selectedWidth
                getChildAt(index).layoutParams = llp
            }

        }
        // This is stored even when no child has that index, so no dot is then selected.
        selectedIndex = item
    }

}
