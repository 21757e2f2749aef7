package app.editor.support;

import android.view.Gravity;
import android.view.View;

import co.gallara.smileplus.ui.transform.SmileEditorView;

import kotlin.Pair;

/**
 * Click handler for editor buttons; the kind selects the action.
 */

public final class EditorToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final SmileEditorView editor;

    public EditorToolbarClickListener(final SmileEditorView editor, final int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final void onClick(final View view) {
        // Kind 0 selects template 3, and kind 1 opens the drawer on the end side. Any other kind
        // posts a Pair of false and 0 to templateSelection.
        switch (this.kind) {
            case 0:
                final SmileEditorView editorView = this.editor;
                editorView.getViewModel().selectTemplate(3);
                break;
            case 1:
                final SmileEditorView smileEditorView = this.editor;
                smileEditorView.getBinding().drawerLayout.openDrawer(Gravity.END);
                break;
            default:
                final SmileEditorView smileEditorView2 = this.editor;
                smileEditorView2.getViewModel().templateSelection.setValue(new Pair<>(Boolean.FALSE, 0));
                break;
        }
    }
}
