/*
 * Holder for a patient preview screen: a ViewPager2 of case pages with its dots indicator, and the
 * name and case-time texts with their dividers. It also holds a new-case text button, edit and
 * send buttons, and a toolbar. It stores the constructor's arguments as public final fields.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The views of layout view_patient_preview; the title and birthday texts under the names their
 * observer (ScreenCallback) reads.
 */
public final class PatientPreviewBinding {
    public final ConstraintLayout root;
    public final DotsIndicator dotsIndicator;
    public final MaterialButton editSmileButton;
    public final MaterialTextView dateText;
    public final MaterialTextView patientCaseTimeText;
    public final View patientNameDivider;
    public final MaterialTextView patientNewCaseButton;
    public final View patientTimeDivider;
    public final MaterialTextView patientName;
    public final MaterialButton sendButton;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * Two arguments are stored under other names. patientBirthdayText, the fourth argument, ends
     * up in dateText, and patientTitle, the ninth, ends up in patientName, so code reading the
     * fields must use those names.
     */
    public PatientPreviewBinding(ConstraintLayout root, DotsIndicator dotsIndicator, MaterialButton editSmileButton,
                                 MaterialTextView patientBirthdayText, MaterialTextView patientCaseTimeText,
                                 View patientNameDivider, MaterialTextView patientNewCaseButton, View patientTimeDivider,
                                 MaterialTextView patientTitle, MaterialButton sendButton, MaterialToolbar toolbar,
                                 ViewPager2 viewPager) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.editSmileButton = editSmileButton;
        // dateText holds the birthday view passed in; the case time is in patientCaseTimeText.
        this.dateText = patientBirthdayText;
        this.patientCaseTimeText = patientCaseTimeText;
        this.patientNameDivider = patientNameDivider;
        this.patientNewCaseButton = patientNewCaseButton;
        this.patientTimeDivider = patientTimeDivider;
        this.patientName = patientTitle;
        this.sendButton = sendButton;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
