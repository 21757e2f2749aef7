package app.editor.support;

import android.view.View;

import co.gallara.smileplus.ui.transform.SmileEditorView;

/** Click handler for editor buttons; the kind selects the action. */

public final class EditorClickListener implements View.OnClickListener {
    public final int kind;
    public final SmileEditorView editor;

    public EditorClickListener(final SmileEditorView editor, final int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final void onClick(final View view) {
        // Kind 0 selects template 2. Every other kind advances the onboarding.
        switch (this.kind) {
            case 0:
                final SmileEditorView smileEditorView = this.editor;
                smileEditorView.getViewModel().selectTemplate(2);
                break;
            default:
                final SmileEditorView view2 = this.editor;
                view2.getViewModel().advanceOnboarding();
                break;
        }
    }
}
