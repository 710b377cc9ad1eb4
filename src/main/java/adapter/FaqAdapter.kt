package adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torletor.basetools.model.FaqModel

/**
 * The FAQ list: each row shows the question, its answer and, when the entry has one, its picture.
 */
class FaqAdapter : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {
    private val items = ArrayList<FaqModel>()

    fun setData(data: List<FaqModel>?) {
        items.clear()
        if (data != null) items.addAll(data)
        notifyDataSetChanged()
    }

    class FaqViewHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val question = TextView(row.context).apply { setTypeface(typeface, Typeface.BOLD) }
        val answer = TextView(row.context)
        val image = ImageView(row.context)

        init {
            row.addView(question)
            row.addView(answer)
            row.addView(image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return FaqViewHolder(row)
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = items[position]
        holder.question.text = item.question
        holder.answer.text = item.answer
        if (item.image.isNullOrEmpty()) {
            holder.image.visibility = View.GONE
        } else {
            holder.image.visibility = View.VISIBLE
            Glide.with(holder.image).load(item.image).into(holder.image)
        }
    }

    override fun getItemCount(): Int = items.size
}
