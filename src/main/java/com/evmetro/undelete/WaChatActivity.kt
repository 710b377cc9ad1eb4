package com.evmetro.undelete

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.notification.ImageStorage
import app.ui.binding2.UserChatBinding
import com.evmetro.undelete.adapter.MessageAdapter
import com.evmetro.undelete.db.WaMessageDatabase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * One chat's stored messages (the "name" extra: the sender title of the notifications), deleted
 * ones in red (MessageAdapter). The delete button removes the whole chat. Opened from the
 * deleted-messages list (ChatAdapter) and from the "X deleted a message" notification.
 */
class WaChatActivity : AppCompatActivity() {

    private lateinit var binding: UserChatBinding
    private val adapter = MessageAdapter()
    private val disposables = CompositeDisposable()
    private var name: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        name = intent.getStringExtra("name") ?: ""
        binding.tvUsername.text = name
        ImageStorage.loadImage(name)?.let { binding.profilePicView.setImageBitmap(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener { finish() }
        binding.deleteAllView.setOnClickListener { confirmDeleteChat() }
        loadMessages()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun loadMessages() {
        disposables.add(WaMessageDatabase.getInstance(this).messageDao.getMessagesByName(name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ messages ->
                adapter.setItems(messages)
                adapter.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(maxOf(messages.size - 1, 0))
                binding.tvStatus.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
            }, { e -> Log.e("WaChatActivity", "loadMessages: ${e.message}") }))
    }

    private fun confirmDeleteChat() {
        AlertDialog.Builder(this).setMessage("Delete this chat?").setPositiveButton("Delete") { _, _ ->
            disposables.add(Completable.fromAction { WaMessageDatabase.getInstance(this).messageDao.deleteByName(name) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finish() }, { e -> Log.e("WaChatActivity", "deleteChat: ${e.message}") }))
        }.setNegativeButton(android.R.string.cancel, null).show()
    }
}
