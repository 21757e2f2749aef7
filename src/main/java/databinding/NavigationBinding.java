/*
 * Holder for the navigation drawer's views: a close button, logo, user name and validity texts,
 * and rows for patients, smile scan, tutorial, report, logout and pre-production use. Each row is
 * a LinearLayout, so a click listener goes on the row. usePreProd is the switch itself and
 * usePreProdItem its row, so the switch state and the row can be handled separately.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/** Binding of fragment_navigation, the drawer. */
public final class NavigationBinding {
    public final ConstraintLayout root;
    public final ImageView closeButton;
    public final ImageView logo;
    public final LinearLayout logoutItem;
    public final ConstraintLayout navigationRoot;
    public final LinearLayout patientsItem;
    public final LinearLayout reportItem;
    public final LinearLayout smileScanItem;
    public final LinearLayout tutorialItem;
    public final SwitchMaterial usePreProd;
    public final LinearLayout usePreProdItem;
    public final MaterialTextView userName;
    public final MaterialTextView validity;

    /**
     * root and navigationRoot are both ConstraintLayouts passed as separate arguments, so passing
     * them in the other order compiles without complaint.
     */
    public NavigationBinding(ConstraintLayout root, ImageView closeButton, ImageView logo, LinearLayout logoutItem,
            ConstraintLayout navigationRoot, LinearLayout patientsItem, LinearLayout reportItem,
            LinearLayout smileScanItem, LinearLayout tutorialItem, SwitchMaterial usePreProd,
            LinearLayout usePreProdItem, MaterialTextView userName, MaterialTextView validity) {
        this.root = root;
        this.closeButton = closeButton;
        this.logo = logo;
        this.logoutItem = logoutItem;
        this.navigationRoot = navigationRoot;
        this.patientsItem = patientsItem;
        this.reportItem = reportItem;
        this.smileScanItem = smileScanItem;
        this.tutorialItem = tutorialItem;
        this.usePreProd = usePreProd;
        this.usePreProdItem = usePreProdItem;
        this.userName = userName;
        this.validity = validity;
    }
}
