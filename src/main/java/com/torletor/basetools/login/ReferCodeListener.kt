/*
 * Updates the given OptionActivity from a Firestore lookup of an entered refer code. A missing
 * document shows an input error and the invalid icon and clears the valid flag. An existing
 * document stores its owner and the trimmed input as the accepted code.
 */
package com.torletor.basetools.login

import android.view.View
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import core.ImageRes

// Marks the entered refer code as valid or invalid depending on whether its document exists
internal class ReferCodeListener<TResult>(val activity: OptionActivity) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(ds: DocumentSnapshot) {
        if (!ds.exists()) {
            activity.binding.choiceInput.error = "Please enter valid ReferCode"
            activity.binding.footerImage.setImageResource(ImageRes.invalidIcon)
            activity.referCodeValid = false
        } else {
            // If the document has no owner field, the string template stores the text "null".
            activity.ownerId = "${ds.get("owner")}"
            activity.referCode = activity.binding.choiceInput.text.toString().trim()
            activity.referCodeValid = true
            activity.binding.footerImage.setImageResource(ImageRes.validIcon)
        }
        // Runs after either branch, so the footer icon appears after every lookup.
        activity.binding.footerImage.visibility = View.VISIBLE
    }
}
