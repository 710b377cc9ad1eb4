/*
 * View binding for the extract-business layout. inflate loads R.layout.activity_extract_business,
 * optionally adds it to a parent, and calls bind. bind requires three children, a status TextView,
 * a RecyclerView and a label TextView, found in that order. The first missing child stops the
 * chain with a NullPointerException naming its id. The root must be a ConstraintLayout because
 * bind casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityExtractBusinessBinding implements ViewBinding {
    public final TextView checkingCsvText;
    public final RecyclerView importContactList;
    public final TextView importContactText;
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which supplies the views in lookup order.
     */
    private ActivityExtractBusinessBinding(ConstraintLayout rootView, TextView checkingCsvText, RecyclerView importContactList, TextView importContactText) {
        this.rootView = rootView;
        this.checkingCsvText = checkingCsvText;
        this.importContactList = importContactList;
        this.importContactText = importContactText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityExtractBusinessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then calls addView when attachToParent is true. A null parent
     * combined with attachToParent true throws a NullPointerException.
     */
    public static ActivityExtractBusinessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_extract_business, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityExtractBusinessBinding bind(View rootView) {
        // The id chekingCsv is spelled as it appears in the resources; the view found under it is
        // stored as checkingCsvText.
        int id = R.id.chekingCsv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.chekingCsv);
        if (textView != null) {
            id = R.id.importContactRv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.importContactRv);
            if (recyclerView != null) {
                id = R.id.importContactTv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.importContactTv);
                if (textView2 != null) {
                    // Reached only when all three lookups returned non-null views. The cast to
                    // ConstraintLayout throws ClassCastException for any other root type.
                    return new ActivityExtractBusinessBinding((ConstraintLayout) rootView, textView, recyclerView, textView2);
                }
            }
        }
        // id still holds the id whose lookup failed. For example, a layout without importContactRv
        // passes the first check, leaves id at R.id.importContactRv, and the message ends with
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
