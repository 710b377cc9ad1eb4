/*
 * Gives every AuthScope a database property that returns the default FirebaseDatabase instance.
 */
package firebase.ext

import com.google.firebase.database.FirebaseDatabase
import firebase.AuthScope

val AuthScope.database: FirebaseDatabase get() = FirebaseDatabase.getInstance()
