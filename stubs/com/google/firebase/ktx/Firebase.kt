// Stand-in for Firebase Kotlin extensions (com.google.firebase.ktx.Firebase): the receiver of the
// Firebase.auth / Firebase.database / Firebase.dynamicLinks properties.
package com.google.firebase.ktx

object Firebase
