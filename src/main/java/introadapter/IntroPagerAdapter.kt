package introadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evmetro.R

/** The four pictures of the bulk sending intro, one page per step. */
class IntroPagerAdapter : RecyclerView.Adapter<IntroPagerAdapter.PageHolder>() {

    private val pages = intArrayOf(
        R.drawable.intro_step_1,
        R.drawable.intro_step_2,
        R.drawable.intro_step_3,
        R.drawable.intro_step_4
    )

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_intro_page, parent, false) as ImageView)

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.image.setImageResource(pages[position])
    }

    override fun getItemCount(): Int = pages.size
}
