/*
 * Exposes the shared FirebaseAuth instance as an extension on AuthScope.
 */
package auth

import com.google.firebase.auth.FirebaseAuth
import core.AuthScope

fun AuthScope.getFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()
