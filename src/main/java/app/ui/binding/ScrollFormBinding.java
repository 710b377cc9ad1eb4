/*
 * Inflates a scrolling form whose root is a NestedScrollView and holds thirty-nine public view
 * fields. Thirty-eight of them are found by id; the other, scrollView, is the root itself. The
 * single inflate method inflates the tree detached, attaches it to the parent only when asked, and
 * passes the result to bind. bind walks the children in one fixed order, each lookup nested inside
 * the success of the one before, and either builds the binding or throws a NullPointerException
 * naming the first id that was not found. The binding holds references only and sets no adapters,
 * listeners or text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * The inflated root. bind sets it by casting the view it was given, and the same object is
     * also stored in scrollView.
     */
    private final NestedScrollView root;

    /**
     * The first view bind searches for. If it is absent, the exception names ViewIds.headerLayout
     * and no other lookup runs.
     */
    public final LinearLayout headerLayout;

    /**
     * iconImage, badgeImage, arrowImage and flagImage come from four separate ids. bind sets no
     * drawable on any of them, so each shows whatever the layout declares until a caller changes
     * it.
     */
    public final ImageView iconImage;

    public final TextView titleText;

    public final LinearLayout detailsLayout;

    public final CheckBox enabledCheckBox;

    public final LinearLayout optionsLayout;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView captionText;

    public final TextView hintText;

    public final EditText inputEdit;

    public final EditText secondInputEdit;

    /**
     * The binding attaches neither an adapter nor a layout manager to primaryList or
     * secondaryList, and a RecyclerView shows no rows until both are set.
     */
    public final RecyclerView primaryList;

    public final RecyclerView secondaryList;

    /**
     * Like all ten LinearLayout fields here, this one is cast to LinearLayout in bind. Changing
     * such a container to another ViewGroup in the layout also requires changing its field type.
     */
    public final LinearLayout panelLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout toolbarLayout;

    public final LinearLayout bannerLayout;

    public final ImageView badgeImage;

    /**
     * Typed only as View, so bind accepts whatever class the layout gives this id, without a cast.
     */
    public final View dividerView;

    public final LinearLayout actionsLayout;

    public final TextView labelText;

    /**
     * Not a child. bind assigns the root view itself here, so scrollView and getRoot() return the
     * same NestedScrollView.
     */
    public final NestedScrollView scrollView;

    public final TextView summaryText;

    /**
     * The three MaterialButton fields are cast to that class, so a plain Button at one of these
     * ids would make bind throw ClassCastException.
     */
    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    public final MaterialButton neutralButton;

    public final RadioGroup choiceGroup;

    public final TextView noteText;

    public final LinearLayout infoLayout;

    public final ImageView arrowImage;

    /**
     * statusText, timeText and dateText are plain TextViews, and the binding sets no text or
     * formatting on them.
     */
    public final TextView statusText;

    public final ImageView flagImage;

    public final TextView timeText;

    public final TextView dateText;

    public final LinearLayout stripLayout;

    public final TextView footnoteText;

    /**
     * firstRadio and secondRadio are found by id from the root, not from inside choiceGroup, so
     * bind does not check that they sit in that group.
     */
    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    /**
     * Private and called only from bind after every lookup has succeeded, so it just stores the
     * forty references without checks.
     */
    private ScrollFormBinding(@NonNull NestedScrollView root, @NonNull LinearLayout headerLayout,
            @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull LinearLayout detailsLayout, @NonNull CheckBox enabledCheckBox,
            @NonNull LinearLayout optionsLayout, @NonNull TextView subtitleText,
            @NonNull TextView valueText, @NonNull TextView captionText, @NonNull TextView hintText,
            @NonNull EditText inputEdit, @NonNull EditText secondInputEdit,
            @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
            @NonNull LinearLayout panelLayout, @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout toolbarLayout, @NonNull LinearLayout bannerLayout,
            @NonNull ImageView badgeImage, @NonNull View dividerView,
            @NonNull LinearLayout actionsLayout, @NonNull TextView labelText,
            @NonNull NestedScrollView scrollView, @NonNull TextView summaryText,
            @NonNull MaterialButton positiveButton, @NonNull MaterialButton negativeButton,
            @NonNull MaterialButton neutralButton, @NonNull RadioGroup choiceGroup,
            @NonNull TextView noteText, @NonNull LinearLayout infoLayout,
            @NonNull ImageView arrowImage, @NonNull TextView statusText, @NonNull ImageView flagImage,
            @NonNull TextView timeText, @NonNull TextView dateText,
            @NonNull LinearLayout stripLayout, @NonNull TextView footnoteText,
            @NonNull RadioButton firstRadio, @NonNull RadioButton secondRadio) {
        // Fields are assigned in parameter order; root and scrollView receive the same object.
        this.root = root;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.enabledCheckBox = enabledCheckBox;
        this.optionsLayout = optionsLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.inputEdit = inputEdit;
        this.secondInputEdit = secondInputEdit;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.panelLayout = panelLayout;
        this.footerLayout = footerLayout;
        this.toolbarLayout = toolbarLayout;
        this.bannerLayout = bannerLayout;
        this.badgeImage = badgeImage;
        this.dividerView = dividerView;
        this.actionsLayout = actionsLayout;
        this.labelText = labelText;
        this.scrollView = scrollView;
        this.summaryText = summaryText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.choiceGroup = choiceGroup;
        this.noteText = noteText;
        this.infoLayout = infoLayout;
        this.arrowImage = arrowImage;
        this.statusText = statusText;
        this.flagImage = flagImage;
        this.timeText = timeText;
        this.dateText = dateText;
        this.stripLayout = stripLayout;
        this.footnoteText = footnoteText;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists here, so a caller with no parent must pass null and
     * false explicitly.
     */
    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent, while parent still shapes the root's layout params.
        View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a lookup fails, the exception is thrown while the
        // view is already added to parent.
        return bind(root);
    }

    /**
     * Every lookup goes through findChildViewById, which searches below rootView's children, so
     * the root itself is never a result. That is why scrollView is taken from rootView directly.
     */
    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so it always names the view being searched.
        // When a lookup fails, control drops through all the closing braces to the throw with id
        // still naming that view.
        int id = ViewIds.headerLayout;
        // Each result is cast to its field type at once, so a view of the wrong class makes bind
        // throw ClassCastException instead of the missing-view exception.
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerLayout != null) {
            id = ViewIds.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = ViewIds.titleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.detailsLayout;
                    LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (detailsLayout != null) {
                        id = ViewIds.enabledCheckBox;
                        // A SwitchCompat or other CompoundButton at this id would fail this cast,
                        // since none of them extend CheckBox.
                        CheckBox enabledCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (enabledCheckBox != null) {
                            id = ViewIds.optionsLayout;
                            LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (optionsLayout != null) {
                                id = ViewIds.subtitleText;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = ViewIds.valueText;
                                    TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (valueText != null) {
                                        id = ViewIds.captionText;
                                        TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (captionText != null) {
                                            id = ViewIds.hintText;
                                            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (hintText != null) {
                                                id = ViewIds.inputEdit;
                                                // An AppCompatEditText or TextInputEditText at this
                                                // id still passes the cast, because both extend
                                                // EditText.
                                                EditText inputEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                if (inputEdit != null) {
                                                    id = ViewIds.secondInputEdit;
                                                    EditText secondInputEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (secondInputEdit != null) {
                                                        id = ViewIds.primaryList;
                                                        // A null here stops the chain after twelve
                                                        // successful lookups, and the message then names
                                                        // ViewIds.primaryList.
                                                        RecyclerView primaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                        if (primaryList != null) {
                                                            id = ViewIds.secondaryList;
                                                            RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                            if (secondaryList != null) {
                                                                id = ViewIds.panelLayout;
                                                                LinearLayout panelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (panelLayout != null) {
                                                                    id = ViewIds.footerLayout;
                                                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (footerLayout != null) {
                                                                        id = ViewIds.toolbarLayout;
                                                                        LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (toolbarLayout != null) {
                                                                            id = ViewIds.bannerLayout;
                                                                            LinearLayout bannerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (bannerLayout != null) {
                                                                                id = ViewIds.badgeImage;
                                                                                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (badgeImage != null) {
                                                                                    id = ViewIds.dividerView;
                                                                                    // The only lookup with no cast, so this step can
                                                                                    // fail only by returning null.
                                                                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (dividerView != null) {
                                                                                        id = ViewIds.actionsLayout;
                                                                                        LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (actionsLayout != null) {
                                                                                            id = ViewIds.labelText;
                                                                                            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (labelText != null) {
                                                                                                // scrollView needs no search and cannot return null.
                                                                                                // It is rootView cast to NestedScrollView, the same
                                                                                                // cast applied again for root in the constructor
                                                                                                // call, so both fields hold one object. It sits
                                                                                                // between the labelText and summaryText lookups but
                                                                                                // does not change which id a later failure reports.
                                                                                                NestedScrollView scrollView = (NestedScrollView) rootView;
                                                                                                id = ViewIds.summaryText;
                                                                                                TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (summaryText != null) {
                                                                                                    id = ViewIds.positiveButton;
                                                                                                    MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (positiveButton != null) {
                                                                                                        id = ViewIds.negativeButton;
                                                                                                        MaterialButton negativeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (negativeButton != null) {
                                                                                                            id = ViewIds.neutralButton;
                                                                                                            MaterialButton neutralButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (neutralButton != null) {
                                                                                                                id = ViewIds.choiceGroup;
                                                                                                                RadioGroup choiceGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (choiceGroup != null) {
                                                                                                                    id = ViewIds.noteText;
                                                                                                                    TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (noteText != null) {
                                                                                                                        id = ViewIds.infoLayout;
                                                                                                                        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (infoLayout != null) {
                                                                                                                            id = ViewIds.arrowImage;
                                                                                                                            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (arrowImage != null) {
                                                                                                                                id = ViewIds.statusText;
                                                                                                                                TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (statusText != null) {
                                                                                                                                    id = ViewIds.flagImage;
                                                                                                                                    ImageView flagImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (flagImage != null) {
                                                                                                                                        id = ViewIds.timeText;
                                                                                                                                        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (timeText != null) {
                                                                                                                                            id = ViewIds.dateText;
                                                                                                                                            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (dateText != null) {
                                                                                                                                                id = ViewIds.stripLayout;
                                                                                                                                                LinearLayout stripLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (stripLayout != null) {
                                                                                                                                                    id = ViewIds.footnoteText;
                                                                                                                                                    TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (footnoteText != null) {
                                                                                                                                                        // The last two lookups; if both succeed, all
                                                                                                                                                        // thirty-eight searched views are non-null.
                                                                                                                                                        id = ViewIds.firstRadio;
                                                                                                                                                        RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (firstRadio != null) {
                                                                                                                                                            id = ViewIds.secondRadio;
                                                                                                                                                            RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (secondRadio != null) {
                                                                                                                                                                // The argument order must match the constructor's
                                                                                                                                                                // parameter order exactly. Neighbouring arguments of
                                                                                                                                                                // the same type, such as the TextViews and
                                                                                                                                                                // LinearLayouts, would be swapped silently if it
                                                                                                                                                                // drifted, since the compiler cannot tell them
                                                                                                                                                                // apart.
                                                                                                                                                                return new ScrollFormBinding((NestedScrollView) rootView, headerLayout, iconImage, titleText, detailsLayout, enabledCheckBox, optionsLayout, subtitleText, valueText, captionText, hintText, inputEdit, secondInputEdit, primaryList, secondaryList, panelLayout, footerLayout, toolbarLayout, bannerLayout, badgeImage, dividerView, actionsLayout, labelText, scrollView, summaryText, positiveButton, negativeButton, neutralButton, choiceGroup, noteText, infoLayout, arrowImage, statusText, flagImage, timeText, dateText, stripLayout, footnoteText, firstRadio, secondRadio);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if every view up to noteText is found but infoLayout is missing, id equals
        // ViewIds.infoLayout here. getResourceName then gives its package:type/entry name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no null was dereferenced; its message tells
        // callers which required id the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
