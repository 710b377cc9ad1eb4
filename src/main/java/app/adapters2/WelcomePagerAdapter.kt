/*
 * Supplies ViewPager pages from a list of ToolItem, each page showing an image, a title and a
 * subtitle. instantiateItem inflates a page, fills it and adds it to the container. It returns the
 * view itself as the page key. isViewFromObject matches by that identity, and destroyItem removes
 * the same view.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R
import model.ToolItem

class WelcomePagerAdapter(private val context: Context, private val items: ArrayList<ToolItem>) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast needs the root of welcome_dialog_item to be a LinearLayout; any other root type
        // throws ClassCastException here.
        container.removeView(obj as LinearLayout)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // attachToRoot is false because the view is added by hand below, and PagerAdapter needs it
        // in the container before the method returns.
        val view = inflater.inflate(R.layout.welcome_dialog_item, container, false)
        val welcomeDialogImg = view.findViewById<ImageView>(R.id.welcomeDialogImg)!!
        val welcomeDialogText = view.findViewById<TextView>(R.id.welcomeDialogText)!!
        val subTitle = view.findViewById<TextView>(R.id.subTitle)!!
        welcomeDialogImg.setImageResource(items[position].image)
        welcomeDialogText.text = items[position].title
        subTitle.text = items[position].subtitle
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
