/*
 * Gives activities shared helpers for short messages, a single blocking progress dialog and
 * runtime permission requests. The show and dismiss methods share one progress dialog field.
 * Permission results come back through onRequestPermissionsResult, which does nothing here.
 */
package ui.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;


public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    protected void showSnackbar(String message){
        View view = findViewById(android.R.id.content);
        if(view!= null){
            // A Toast is used when there is no content view to attach to.
            Snackbar.make(view,message, Snackbar.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showProgressDialog(String message){
        // Each call dismisses any earlier dialog before replacing the stored reference.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be cancelled by back press or an outside touch, so code has to call
        // dismissProgressDialog to close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void dismissProgressDialog(){
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public boolean requestPermission(String permission){
        // The value reflects the permission state at the time of the call, and the prompt below
        // does not change it, so false means the user's answer arrives later.
        boolean isGranted = ContextCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_GRANTED;
        if(!isGranted){
            // Request code 52 is sent with the request and comes back to
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    52);
        }
        return isGranted;
    }

    /**
     * Subclasses override this to act on permission results, and the base version ignores them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
