/*
 * Holder for one case page: smile, retractor and generated images, each inside its own card, plus
 * the page card and a FrameLayout root. It has no inflate or bind method, so whoever builds it
 * passes the views in constructor order.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

/**
 * The views of layout page_item_patient_case: one case page of the patient preview.
 */
public final class CaseItemBinding {
    public final FrameLayout root;
    public final ImageView generatedImage;
    public final MaterialCardView generatedImageContainer;
    public final MaterialCardView pageCard;
    public final ImageView retractorImage;
    public final MaterialCardView retractorImageContainer;
    public final ImageView smileImage;
    public final MaterialCardView smileImageContainer;

    /**
     * Several arguments share a type. Swapping two image views or two cards still compiles and
     * silently binds the wrong views, so the order must follow the parameter names.
     */
    public CaseItemBinding(FrameLayout root, ImageView generatedImage, MaterialCardView generatedImageContainer,
                           MaterialCardView pageCard, ImageView retractorImage, MaterialCardView retractorImageContainer,
                           ImageView smileImage, MaterialCardView smileImageContainer) {
        this.root = root;
        this.generatedImage = generatedImage;
        this.generatedImageContainer = generatedImageContainer;
        this.pageCard = pageCard;
        this.retractorImage = retractorImage;
        this.retractorImageContainer = retractorImageContainer;
        this.smileImage = smileImage;
        this.smileImageContainer = smileImageContainer;
    }
}
