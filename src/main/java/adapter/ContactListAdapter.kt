package adapter

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenteto.model.ContactModel

/** The contacts read from a CSV: each row shows the name, the number and the message for it. */
class ContactListAdapter(private val contacts: ArrayList<ContactModel>) :
    RecyclerView.Adapter<ContactListAdapter.ContactViewHolder>() {

    class ContactViewHolder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val name = TextView(row.context).apply { setTypeface(typeface, Typeface.BOLD) }
        val number = TextView(row.context)
        val msg = TextView(row.context)

        init {
            row.addView(name)
            row.addView(number)
            row.addView(msg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding / 2, padding, padding / 2)
        row.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ContactViewHolder(row)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = contacts[position]
        holder.name.text = contact.name
        holder.number.text = contact.jabberId
        holder.msg.text = contact.msg
    }

    override fun getItemCount(): Int = contacts.size
}
