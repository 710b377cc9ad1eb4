/*
 * Lists stored messages from WaMessageDatabase in a RecyclerView and lets the user clear them.
 * onCreateView inflates the binding. onViewCreated then wires the toolbar, adapter and delete
 * button and calls loadChats. The delete button opens a confirmation dialog; its positive action
 * deletes on the computation scheduler and passes the outcome to DeletedStateRunnable or
 * ChatLoadErrorConsumer.
 */
package app.prinenor

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evmetro.undelete.ChatLoadErrorConsumer
import com.evmetro.undelete.DeletedStateRunnable
import com.evmetro.undelete.adapter.ChatAdapter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.feedback.BaseFragment
import app.ui.binding2.RecoverDeletedMessagesBinding
import com.evmetro.undelete.db.WaMessageDatabase
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R

class DeletedMessagesFragment : BaseFragment() {
    /**
     * Assigned in onCreateView and read from onViewCreated onward.
     */
    lateinit var binding: RecoverDeletedMessagesBinding

    companion object Factory {
        fun newInstance(): DeletedMessagesFragment {
            val args = Bundle()

            val fragment = DeletedMessagesFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecoverDeletedMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Resolved once on first access. If no activity is attached then, it stays null and the safe
     * calls skip every query.
     */
    private val database by lazy { activity?.let { WaMessageDatabase.getInstance(it) } }
    private val adapter = ChatAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachActivity(activity as Activity)
        binding.toolbar.title = getString(R.string.recover_deleted_message)
        binding.recyclerView.adapter = adapter
        loadChats()

        binding.deleteAllView.setOnClickListener(::onDeleteAllClick)
    }

    private fun showDeleteAllDialog() {
        // Nothing is deleted until the positive button is pressed. Both result handlers receive
        // this fragment.
        AlertDialog.Builder(getFragmentContext()).setMessage(getString(R.string.do_you_want_to_delete_all_your_chats)).setPositiveButton("Delete All") { di, i ->
            Completable.fromAction { database?.messageDao?.deleteAll() }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(DeletedStateRunnable(this),
                // A failed delete reloads whatever is still stored.
                ChatLoadErrorConsumer<Throwable>(this))
        }.create().show()
    }

    private fun onDeleteAllClick(view: View) {
        showDeleteAllDialog()
    }

    fun loadChats() {
        // Results arrive on the main thread, so views are updated directly.
        database?.messageDao?.allMessages?.subscribeOn(Schedulers.computation())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            // A non-empty list replaces the adapter contents. An empty or null list only shows the
            // empty layout and leaves earlier items in place.
            if (!it.isNullOrEmpty()) {
                binding.noChatMessageLayout?.visibility = View.GONE
                adapter.setItems(it)
                adapter.notifyDataSetChanged()
            } else {
                binding.noChatMessageLayout?.visibility = View.VISIBLE
            }
        }, {
            // A null message is logged as an empty string, and the empty layout is shown as if
            // there were no data.
            Log.e("error", it?.message ?: "")
            binding.noChatMessageLayout?.visibility = View.VISIBLE
        })
    }
}
