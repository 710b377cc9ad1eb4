/*
 * Backs a RecyclerView list of contacts that can be searched, narrowed by whether a contact has a
 * contact id, and multi-selected, and it supplies fast-scroll section labels. The full list lives
 * in allContacts, while rows are bound from filteredContacts; each filter method rebuilds
 * filteredContacts from allContacts and then refreshes the whole list. Selection is tracked by
 * hand in several places: each model's isSelected flag, the selectedContacts and selectedPositions
 * sparse arrays, and the selectedCount counter that is reported through SelectionListener.
 * setContacts gives each model a key equal to its index, and the selection lookups use that key.
 */
package com.zenteto

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import api.CampaignRepository
import app.campaign.ContactPhotoLoader
import app.campaign.WhatsAppUtils
import app.ui.binding.GroupItemBinding
import app.util2.ProgressDialogUtils
import app.ui.CampaignIcons
import app.ui.ViewIds
import com.zenteto.model.ContactModel
import com.github.pavlospt.roundedletterview.RoundedLetterView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.util.Locale

/**
 * Implementing SectionedAdapter makes the fast-scroll bar ask getSectionName for the label of the
 * row under the thumb.
 */
open class ContactSelectionAdapter : RecyclerView.Adapter<ContactSelectionAdapter.ContactViewHolder>() , FastScrollRecyclerView.SectionedAdapter{

    /**
     * When true, rows support long-press to start selection mode; when false, rows always show the
     * checkbox.
     */
    private var selectable = false
    /**
     * Switches selectable rows from action icons to checkboxes; set by a long press or by
     * setSelectionStarted.
     */
    private var selectionStarted = false
    /**
     * Set just before a row tap forwards to the checkbox, and reset at the end of every bind.
     */
    private var itemClicked = false
    /**
     * After setContacts this is the very list object the caller passed in, so clearing or
     * filtering it also changes the caller's list.
     */
    var filteredContacts = ArrayList<ContactModel>() // Filtered contactModel list
    private var allContacts = ArrayList<ContactModel>() // Store full contactModel list separately
    private val tag = "ContactSelectionAdapter"
    /**
     * Kept separately from the isSelected flags and changed only by the selection methods;
     * setContacts does not update it.
     */
    private var selectedCount: Int = 0
    private var listener: SelectionListener? = null
    /**
     * Guards filterByMode against being entered again while a call is still running.
     */
    private var filterRunning = true
    /**
     * Keyed by an adapter position, in most paths an index into filteredContacts.
     */
    private var selectedPositions = SparseBooleanArray() // Track selected positions
    /**
     * Keyed by ContactModel.key, with 0 used when key is null; toggleSelection checks this array
     * to decide whether to select or deselect.
     */
    private var selectedContacts = SparseArray<ContactModel>()

    interface SelectionListener {
        fun onSelectionStarted()
        fun onItemSelected(position: Int, item: ContactModel) // Send selected data
        fun onItemDeselected(position: Int)
        fun onSelectAll(items: List<ContactModel>) // Send selected data
        fun onSelectionCleared()
        fun onFirstAction(position: Int, item: ContactModel)
        fun onSelectionCountChanged(count: Int)
        fun onSecondAction(position: Int, item: ContactModel)
    }

    /**
     * Keys come from indices in the given list, so a contact at index 3 gets key 3. Preselected
     * models are registered through selectItem, which fires onItemSelected. allContacts then takes
     * a separate copy of the elements.
     */
    fun setContacts(contactModelList: ArrayList<ContactModel>) {
        filteredContacts = contactModelList // Filtered contactModel list
        for (i in contactModelList.indices){
            contactModelList[i].key = i
            if (contactModelList[i].isSelected == true){
                selectItem(i,contactModelList[i])
            }
        }
        allContacts.clear()
        allContacts.addAll(contactModelList) // Store full contactModel list separately
        notifyDataSetChanged()
    }
    fun setSelectable(selectable: Boolean){
        this.selectable=selectable
    }
    fun setSelectionStarted(selectionStarted: Boolean){
        this.selectionStarted=selectionStarted
    }
    fun setListener(listener: SelectionListener?){
        this.listener=listener
    }
    fun setSelectedCount(count: Int){
        selectedCount=count
    }
    fun showAllContacts() {
        filteredContacts.clear()
        filteredContacts.addAll(allContacts)
        notifyDataSetChanged()
    }

    /**
     * remove(contact) drops the first element of allContacts equal to contact, so it stays correct
     * even when the filtered and full indices differ.
     */
    fun removeContact(position: Int, contact: ContactModel) {
        // position is an index in filteredContacts; the contact itself is removed from
        // allContacts.
        filteredContacts.removeAt(position)
        allContacts.remove(contact)
        notifyDataSetChanged()
    }

    /**
     * true keeps contacts with a null contactId; false keeps those with a non-empty one. A contact
     * whose contactId is an empty string matches neither case.
     */
    fun filterByContactId(withoutContactId: Boolean){
        filteredContacts.clear() // Clear the existing data
        if (withoutContactId){
            for (w in allContacts.indices){
                if (allContacts[w].contactId==null){
                    filteredContacts.add(allContacts[w])
                }
            }
        }
        else{
            for (w in allContacts.indices){
                if (allContacts[w].contactId != null && allContacts[w].contactId?.isNotEmpty()==true){
                    filteredContacts.add(allContacts[w])
                }
            }
        }
        notifyDataSetChanged() // Refresh the list
    }

    /**
     * Returns the internal list itself, so callers that change it also change the adapter's data.
     */
    fun getAllContacts(): ArrayList<ContactModel> {
        return allContacts
    }

    /**
     * Selection is read from the isSelected flags over the full list, so contacts hidden by the
     * current filter are included.
     */
    fun getSelectedContacts(): ArrayList<ContactModel> {
        val selectedContactsIds = ArrayList<ContactModel>()
        for (i in this.allContacts.indices) {
            if (allContacts[i].isSelected == true) {
                selectedContactsIds.add(allContacts[i])
                Log.d(tag, "selectedContactsIds: ${allContacts[i].id}")
            }
        }
        return selectedContactsIds
    }
    fun isSelectable(): Boolean {
        return selectable
    }
    fun isSelectionStarted(): Boolean {
        return selectionStarted
    }
    fun wasItemClicked(): Boolean {
        return itemClicked
    }
    /**
     * Only the currently filtered rows are selected. selectedCount is overwritten with their
     * number rather than added to, so with 4 rows visible the count becomes 4.
     */
    fun selectAll(){
        val selectedData = ArrayList<ContactModel>()
        for (i in 0 until filteredContacts.size){
            filteredContacts[i].isSelected=true
            selectedContacts.put(filteredContacts[i].key ?: 0,filteredContacts[i])
            selectedData.add(filteredContacts[i])
            selectedPositions.put(i, true)
        }
        listener?.onSelectAll(selectedData)
        selectedCount = filteredContacts.size
        notifySelectionCount()
        notifyDataSetChanged()
    }
    /**
     * first is inclusive and last is exclusive: first=2, last=5 selects indices 2, 3 and 4 and
     * sets the count to 3. Both bounds must lie within filteredContacts. Listeners get
     * onItemSelected for each row and then one onSelectAll for the range.
     */
    fun selectRange(first: Int,last: Int){
        val selectedData = ArrayList<ContactModel>()
        for (i in first until last){
            filteredContacts[i].isSelected=true
            selectedContacts.put(filteredContacts[i].key ?: 0,filteredContacts[i])
            selectedPositions.put(i, true)
            selectedData.add(filteredContacts[i])
            listener?.onItemSelected(i,filteredContacts[i])
        }
        listener?.onSelectAll(selectedData)
        selectedCount = (last-first)
        notifySelectionCount()
        notifyDataSetChanged()
    }
    /**
     * The progress dialog is shown and dismissed within this same synchronous call.
     */
    fun clearSelectionRange(mActivity: Activity,first: Int,last: Int){
        val selectedData = ArrayList<ContactModel>()
        ProgressDialogUtils.showProgress(mActivity,"")
        // Tracking entries and isSelected are cleared only for first until last.
        for (i in first until last){
            selectedPositions.delete(i)
            selectedContacts.delete(filteredContacts[i].key ?: 0)
            filteredContacts[i].isSelected=false
            selectedData.add(filteredContacts[i])
            listener?.onItemDeselected(i)
        }
        // Subtracts the range length whether or not those rows were selected: a count of 5 with
        // first=0, last=3 becomes 2.
        selectedCount-=last-first
        listener?.onSelectionCleared()
        notifySelectionCount()
        notifyDataSetChanged()
        ProgressDialogUtils.dismissProgress()
    }
    /**
     * New sparse arrays replace the old ones, and every model in the full list is unflagged,
     * including rows hidden by the current filter.
     */
    fun clearAllSelections(mActivity: Activity) {
        ProgressDialogUtils.showProgress(mActivity,"")
        setSelectedCount(0)
        selectedPositions= SparseBooleanArray()
        selectedContacts= SparseArray()
        for (i in 0 until allContacts.size){
            allContacts[i].isSelected=false

        }
        listener?.onSelectionCleared()
        notifySelectionCount()
        notifyDataSetChanged()
        ProgressDialogUtils.dismissProgress()
    }
    /**
     * Does not change selectedCount; each caller adjusts the counter itself.
     */
    private fun selectItem(position: Int, contactModel: ContactModel) {
        selectedContacts.put(contactModel.key ?: 0,contactModel)
        contactModel.isSelected = true
        selectedPositions.put(position, true)
        listener?.onItemSelected(position, contactModel)
    }
    /**
     * Unlike selectItem, this fires no listener callback; toggleSelection sends onItemDeselected
     * before calling it.
     */
    private fun deselectItem(position: Int, contactModel: ContactModel) {
        selectedContacts.delete(contactModel.key ?: 0)
        contactModel.isSelected = false
        selectedPositions.delete(position)
    }
    /**
     * The check uses selectedContacts rather than the isSelected flag. The count never drops below
     * 0. Only this row is refreshed, and no count callback is sent from here.
     */
    fun toggleSelection(position: Int, contactModel: ContactModel) {
        if (selectedContacts.get(contactModel.key ?: 0,null)!=null) {
            listener?.onItemDeselected(position)
            deselectItem(position, contactModel)
            if (selectedCount>0){
                selectedCount--
            }
        } else {
            selectItem(position, contactModel)
            // The increment stops once the count exceeds the size of the full list.
            if (selectedCount>=0&&selectedCount<=allContacts.size){
                selectedCount++
            }
        }
        notifyItemChanged(position)
    }
    /**
     * Unlike toggleSelection, this sends no onItemDeselected and does not refresh the row, but it
     * does report the new count.
     */
    fun deselectContact(position: Int, contactModel: ContactModel){
        deselectItem(position, contactModel)
        if (selectedCount>0){
            selectedCount--
        }
        notifySelectionCount()
    }
    /**
     * The label is the first one or two characters of the row's name or number, for example "An"
     * for "Anna".
     */
    override fun getSectionName(position: Int): String {
        return getInitials(position).toString()
    }

    /**
     * Names are matched case-insensitively with Locale.ROOT. Phone numbers are matched as plain
     * substrings, so "555" matches "+1 555 0100" but "1555" does not. A name match takes priority,
     * and each contact is added only once.
     */
    fun filter(search: String) {
        filteredContacts.clear()

        if (TextUtils.isEmpty(search)) {
            filteredContacts.addAll(allContacts)
        } else {
            for (i in allContacts.indices) {
                if (!TextUtils.isEmpty(allContacts[i].name) && allContacts[i].name?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) == true) {
                    filteredContacts.add(allContacts[i])
                } else if (!TextUtils.isEmpty(allContacts[i].phoneNumber) && allContacts[i].phoneNumber?.contains(search) == true) {
                    filteredContacts.add(allContacts[i])
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Shows the full contact list when usingApp is false; otherwise only the selected contacts,
     * narrowed by mode:
     * 0: all selected contacts
     * 1: selected contacts that have a contact id
     * 2: selected contacts without a contact id
     * */
    fun filterByMode(usingApp: Boolean,mode: Int) {
        // The flag is cleared on entry and set back after the refresh, so a call that arrives
        // while an earlier one is still inside this block is only logged.
        if (filterRunning) {
            filterRunning=false
            filteredContacts.clear() // Clear the existing data
            if (!usingApp){
                filteredContacts.addAll(allContacts)// Add the new data
            }
            else {
                // Any mode other than 0, 1 or 2 leaves the list empty.
                when (mode) {
                    0 -> {
                        for (w in allContacts.indices){
                            if (allContacts[w].isSelected == true){
                                filteredContacts.add(allContacts[w])
                            }
                        }

                    }
                    1 -> {
                        for (w in allContacts.indices){
                            if (allContacts[w].isSelected == true && allContacts[w].contactId?.isNotEmpty()==true){
                                filteredContacts.add(allContacts[w])
                            }
                        }
                    }
                    2 -> {
                        for (w in allContacts.indices){
                            if (allContacts[w].isSelected == true && allContacts[w].contactId==null){
                                filteredContacts.add(allContacts[w])
                            }
                        }

                    }
                }
            }

            notifyDataSetChanged() // Refresh the list
            filterRunning = true
        } else {
            Log.d(tag, "filter: Filter In Process, Please wait")
        }
    }

    /**
     * Each selected contact is also passed to CampaignRepository.addContact. A contact whose id is
     * null is still passed to the repository but adds no id to the result.
     */
    fun getSelectedContactIds(): ArrayList<Int> {
        val selectedContactsIds = ArrayList<Int>()

        for (i in this.allContacts.indices) {
            if (allContacts[i].isSelected == true) {
                CampaignRepository.addContact(allContacts[i])
                allContacts[i].id?.toInt()?.let { selectedContactsIds.add(it) }
                Log.d(tag, "selectedContactsIds: ${allContacts[i].id}")
            }
        }
        return selectedContactsIds
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        // The view is inflated against parent for its layout params but not attached; RecyclerView
        // attaches it.
        val binding = GroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }


    class ContactViewHolder(private val binding: GroupItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The row views are looked up by ids from ViewIds, and !! throws while the holder is being
         * created if the layout lacks one of them.
         */
        val avatar: RoundedLetterView = binding.root.findViewById<RoundedLetterView>(ViewIds.contactAvatar)!!
        val nameText: TextView = binding.root.findViewById<TextView>(ViewIds.contactName)!!
        val phoneText: TextView = binding.root.findViewById<TextView>(ViewIds.contactPhone)!!
        val checkBox: AppCompatCheckBox = binding.root.findViewById<AppCompatCheckBox>(ViewIds.contactCheckBox)!!
        val contactImage: ImageView = binding.root.findViewById<ImageView>(ViewIds.contactPhoto)!!
        val cardView: CardView = binding.root.findViewById<CardView>(ViewIds.contactCard)!!
        val selectedMark: ImageView = binding.root.findViewById<ImageView>(ViewIds.selectedMark)!!
        val selectIcon: ImageView = binding.root.findViewById<ImageView>(ViewIds.selectIcon)!!
        val actionIcon: ImageView = binding.root.findViewById<ImageView>(ViewIds.actionIcon)!!

        private val selectButton: TextView = binding.selectButton

        /**
         * The select icon image is set once per holder, so binds do not need to set it again.
         */
        init {
            selectIcon.setImageResource(CampaignIcons.selectIconDrawable)
        }

        fun getSelectButton(): TextView {
            return selectButton
        }
        fun getBinding(): GroupItemBinding {
            return binding
        }
    }

    /**
     * Open so subclasses can change how a row is bound.
     */
    open override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = filteredContacts[position]
        if (!item.name.isNullOrEmpty()) {
            holder.nameText.text = item.name
            holder.nameText.visibility = View.VISIBLE
            holder.phoneText.visibility = View.VISIBLE
            holder.phoneText.text = item.phoneNumber
        } else {
            holder.nameText.text = item.phoneNumber
            holder.nameText.visibility = View.VISIBLE
            holder.phoneText.visibility = View.GONE
        }
        // An empty-string contactId counts as having an id here, although filterByContactId(false)
        // leaves such contacts out.
        if (item.contactId==null){
            holder.getBinding().contactTypeIcon.visibility = View.VISIBLE
            holder.getBinding().contactTypeIcon.setImageResource(CampaignIcons.noContactIdIcon)
        }
        else{
            holder.getBinding().contactTypeIcon.visibility = View.VISIBLE
            holder.getBinding().contactTypeIcon.setImageResource(CampaignIcons.contactIdIcon)
        }
        // Tapping the card opens a WhatsApp conversation with the row's number and a fixed "Hi"
        // text.
        holder.cardView.setOnClickListener {
            WhatsAppUtils.openWhatsAppConversation(holder.itemView.context,item.phoneNumber, "Hi")
        }
        if (selectable){
            // In selection mode a row tap forwards to the checkbox. Setting itemClicked first lets
            // code running during that click tell a row tap apart from a direct checkbox tap by
            // calling wasItemClicked().
            if (selectionStarted) {
                setSelectModeVisibility(false,holder)
                holder.itemView.setOnClickListener {
                    itemClicked = true
                    holder.checkBox.performClick()
                }

            } else {
                setSelectModeVisibility(true,holder)
            }
            // A long press turns on selection mode, passes the model's key as the position to
            // toggleSelection, and rebinds every row so that all of them switch to checkboxes.
            holder.itemView.setOnLongClickListener {
                selectionStarted=true
                toggleSelection(item.key ?: 0,item)
                listener?.onSelectionStarted()
                notifyDataSetChanged()
                true
            }
        }
        else{
            holder.itemView.setOnClickListener {
                itemClicked = true
                holder.checkBox.performClick()
            }
            setSelectModeVisibility(false,holder)
            holder.itemView.setOnLongClickListener(null)
        }

        // The listener receives the position this row had when it was bound.
        holder.actionIcon.setOnClickListener {
            listener?.onFirstAction(position, item)
        }

        // Second Action Click
        holder.selectIcon.setOnClickListener {
            listener?.onSecondAction(position, item)
        }
        // The old listener must be removed before isChecked is set, or recycling a holder would
        // fire the previous item's listener with this item's state.
        holder.checkBox.setOnCheckedChangeListener(null)

        // The photo is loaded synchronously on every bind.
        val photoBitmap = ContactPhotoLoader.loadContactPhoto(holder.itemView.context, item.contactId)

        if (photoBitmap!=null){
            holder.contactImage.visibility = View.VISIBLE
            holder.contactImage.setImageBitmap(photoBitmap)
        }
        else{
            // Only the image is replaced here; visibility stays whatever an earlier bind of this
            // holder left it.
            holder.contactImage.setImageResource(CampaignIcons.defaultContactPhoto)
        }

        holder.checkBox.isChecked = item.isSelected == true
        holder.selectedMark.visibility = if (item.isSelected == true) View.VISIBLE else View.GONE
        holder.checkBox.setOnCheckedChangeListener(ContactCheckedListener(this, item))

        itemClicked = false
    }

    override fun getItemCount(): Int = filteredContacts.size
    /**
     * true means action mode (checkbox hidden, action and select icons shown); false means
     * checkbox mode.
     */
    private fun setSelectModeVisibility(setMode: Boolean, holder: ContactViewHolder) {
        if (setMode){
            holder.checkBox.visibility = View.GONE
            holder.actionIcon.visibility = View.VISIBLE
            holder.selectIcon.visibility = View.VISIBLE
        }
        else{
            holder.checkBox.visibility = View.VISIBLE
            holder.actionIcon.visibility = View.GONE
            holder.selectIcon.visibility = View.GONE

        }
    }
    // Get initials from contact name, or from the phone number when there is no name
    private fun getInitials(i: Int): String? {
        val initials: String?
        var charIndex = 1

        initials = if (filteredContacts[i].name?.isNotEmpty() == true) {
            if (filteredContacts[i].name?.length!! >= 2) {
                charIndex = 2
            }
            filteredContacts[i].name?.substring(0, charIndex)
        } else if (filteredContacts[i].phoneNumber?.isNotEmpty() == true) {
            if (filteredContacts[i].phoneNumber?.length!! >= 2) {
                charIndex = 2
            }
            filteredContacts[i].phoneNumber?.substring(0, charIndex)
        } else {
            "#"
        }
        return initials
    }
    private fun notifySelectionCount() {
        listener?.onSelectionCountChanged(selectedCount)
    }

    companion object {
        @JvmStatic
        fun dispatchSelectionCountOf(adapter: ContactSelectionAdapter) = adapter.notifySelectionCount()
    }
}
