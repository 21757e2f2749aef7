package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import co.gallara.smileplus.R;

/** The template choice of view_smile_editor: the four template images and the close button. */
public final class TemplateSelectorBinding {
    public final Group templateGroup;
    public final ImageView template0Image;
    public final ImageView template1Image;
    public final ImageView template2Image;
    public final ImageView template3Image;
    public final Button templateCloseButton;

    public TemplateSelectorBinding(View root) {
        this.templateGroup = root.findViewById(R.id.templateGroup);
        this.template0Image = root.findViewById(R.id.template0Image);
        this.template1Image = root.findViewById(R.id.template1Image);
        this.template2Image = root.findViewById(R.id.template2Image);
        this.template3Image = root.findViewById(R.id.template3Image);
        this.templateCloseButton = root.findViewById(R.id.templateCloseButton);
    }
}
