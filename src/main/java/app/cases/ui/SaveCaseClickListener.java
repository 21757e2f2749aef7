/*
 * One click listener class serves three screens, chosen by kind. Kind 0 stores a SaveCaseView's
 * selected case in the case cache and posts the returned id; kind 1 opens the tutorial from a
 * NavigationFragment and closes its drawer; every other kind resets the smile overlay model of an
 * ImageTransformView and publishes the change. view must have the type its kind expects, since it
 * is cast only inside onClick.
 */
package app.cases.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.casedata.Case;
import app.casedata.CaseCache;
import app.casedata.TransformationParams;
import app.editor.support.SmileOverlayViewModel;
import app.update.Event;
import co.gallara.smileplus.ui.cases.SaveCaseView;
import co.gallara.smileplus.ui.navigation.NavigationFragment;
import co.gallara.smileplus.ui.transform.ImageTransformView;
import co.gallara.smileplus.ui.tutorial.TutorialView;

public final class SaveCaseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object view;

    public SaveCaseClickListener(Object view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.kind) {
            case 0: {
                // A wrong view for this kind is not caught at construction; the cast throws
                // ClassCastException on the first click.
                SaveCaseView saveCaseView = (SaveCaseView) this.view;
                var viewModel = saveCaseView.getViewModel();
                MutableLiveData caseIdEvent = viewModel.caseIdEvent;
                CaseCache caseCache = viewModel.caseCache;
                Case selectedCase = viewModel.selectedCase;
                // The id returned by putCase is posted through caseIdEvent, wrapped in an Event.
                String caseId = caseCache.putCase(selectedCase);
                caseIdEvent.setValue(new Event<>(caseId));
                break;
            }
            case 1: {
                NavigationFragment fragment = (NavigationFragment) this.view;
                FragmentActivity activity = fragment.getActivity();
                // CLEAR_TOP with SINGLE_TOP brings an existing TutorialView in the task to the
                // front, finishing activities above it, instead of starting a second copy.
                fragment.startActivity(new Intent(activity, TutorialView.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                fragment.closeDrawer();
                break;
            }
            default: {
                ImageTransformView transformView = (ImageTransformView) this.view;
                SmileOverlayViewModel viewModel = transformView.getViewModel();
                // Reset the transformation and the per-tooth edits
                viewModel.transformation = new TransformationParams(0L, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 1023);
                // The per-tooth edits are cleared before both updates, so neither update publishes
                // the old ones.
                viewModel.singleToothTransformations.clear();
                // computeViewSizes and notifyChanged run after both resets, so they see the zeroed
                // transformation and the emptied per-tooth collection.
                viewModel.computeViewSizes();
                viewModel.notifyChanged();
                break;
            }
        }

    }
}
