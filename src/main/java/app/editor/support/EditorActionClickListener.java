package app.editor.support;

import android.view.View;

import co.gallara.smileplus.ui.transform.SmileEditorView;

/** Click handler for editor buttons; the kind selects the action. */

public final class EditorActionClickListener implements View.OnClickListener {
    public final int kind;
    public final SmileEditorView editor;

    public EditorActionClickListener(final SmileEditorView editor, final int kind) {
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public final void onClick(final View view) {
        // Kind 1 opens the template selector and kind 0 toggles measuring. Any other kind selects
        // template 0.
        switch (this.kind) {
            case 1:
                final SmileEditorView editor = this.editor;
                editor.getViewModel().openTemplateSelector();
                break;
            case 0:
                final SmileEditorView smileEditorView = this.editor;
                final SmileOverlayViewModel viewModel = smileEditorView.getBinding().imageTransformView.getViewModel();
                final MeasureState measureState = viewModel.measureState.getValue();
                // With mask 14, copy keeps measureState's label, measureHeight and gridSize, so the null
                // arguments have no effect.
                if (measureState != null) {
                    // toggles measuring and marks it as remeasuring
                    viewModel.measureState.setValue(MeasureState.copy(measureState, !measureState.enabled, null, null, null, true, 14));
                }
                // Runs even when no MeasureState is set, so observers are notified on every click.
                viewModel.notifyChanged();
                break;
            default:
                final SmileEditorView editorView = this.editor;
                editorView.getViewModel().selectTemplate(0);
                break;
        }
    }
}
