package firebase.storage.ext

import firebase.storage.ext.FirebaseStorage
import com.google.firebase.storage.f_2
import com.google.firebase.storage.p_2
import com.google.firebase.storage.u_2
import firebase.core.AuthScope

/**
 * Helper property for bytes transferred in a storage task snapshot.
 */
val u_2.b_2.bytesTransferred: Long
    inline get() = a()

/**
 * Helper property for bytes transferred in a storage task snapshot.
 */
val p_2.d_2.bytesTransferred: Long
    inline get() = a()

/**
 * Helper property for total bytes in a storage task snapshot.
 */
val u_2.b_2.totalByteCount: Long
    /**
     * Together with bytesTransferred this gives progress; for example, 512 of 2048 bytes is 25%.
     */
    inline get() = b()

/**
 * Get the Default storage instance.
 */
val AuthScope.storage: FirebaseStorage
    /**
     * The receiver only scopes the call; every AuthScope gets the same default instance.
     */
    inline get() = FirebaseStorage.getInstance()

/**
 * Builds an [f_2] by applying [init] to a new builder.
 */
fun storageConfig(init: f_2.b_2.() -> Unit): f_2 = f_2.b_2().apply(init).a()
