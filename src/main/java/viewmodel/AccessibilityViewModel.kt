package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/** The signed-in user when the screen asks (null: nobody is signed in). */
class AccessibilityViewModel : ViewModel() {
    val userLiveData: LiveData<FirebaseUser?> = MutableLiveData(FirebaseAuth.getInstance().currentUser)
}
