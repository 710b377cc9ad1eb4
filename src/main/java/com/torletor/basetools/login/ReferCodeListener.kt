package com.torletor.basetools.login

import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.torletor.basetools.R

// Marks the entered refer code as valid or invalid depending on whether its document exists
internal class ReferCodeListener<TResult>(val holder: OptionActivity.ReferCheckHolder) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(ds: DocumentSnapshot) {
        if (!ds.exists()) {
            holder.activity.findViewById<EditText>(com.torletor.basetools.R.id.referCodeEd)
                .setError("Please enter valid ReferCode")

            holder.activity.findViewById<ImageView>(com.torletor.basetools.R.id.verifyImg)
                .setImageResource(R.drawable.ic_baseline_close_24)
            holder.activity.setReferVerified(false)
        } else {
            // The string template turns a missing owner value into the text "null" rather than
            // null.
            holder.activity.setOwnerId("${ds.q("owner")}")
            // The code is read again from the field and trimmed when the result arrives.
            holder.activity.setReferredBy(holder.activity.findViewById<EditText>(R.id.referCodeEd).text.toString().trim().toString())
            holder.activity.setReferVerified(true)
            holder.activity.findViewById<ImageView>(R.id.verifyImg)
                .setImageResource(R.drawable.ic_done_primary_24dp)
        }
        // The icon is revealed only after a result, in both branches.
        holder.activity.findViewById<ImageView>(com.torletor.basetools.R.id.verifyImg).visibility =
            View.VISIBLE
    }

}
