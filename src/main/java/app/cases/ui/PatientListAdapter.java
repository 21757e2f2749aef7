/*
 * Feeds the patient list RecyclerView from a flat list of ListItem rows. updateItems rebuilds that
 * list. When there are drafts, it adds a drafts header and then one row per draft. Then come the
 * patients, sorted by their newest case, newest first, with a month header inserted wherever that
 * month changes. The row kind doubles as the view type: onCreateViewHolder inflates the patient
 * row for both patients and drafts and the section layout for headers, and onBindViewHolder fills
 * it from the item. The click callbacks are read from the two mutable fields when a row is bound.
 */
package app.cases.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.casedata.Case;
import app.casedata.Patient;
import app.databinding.SectionBinding;
import databinding.PatientItemBinding;
import co.gallara.smileplus.R;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Day/month/year pattern with two-digit day and month, used for both the patient birth date
     * and the draft time.
     */
    public final SimpleDateFormat dateFormat;
    public final List<ListItem> items;
    /**
     * Full month name and year in the default locale, used as section header text; patients whose
     * newest cases fall in the same month share one header.
     */
    public final SimpleDateFormat monthFormat;
    /**
     * Read when a row is bound, so assigning a new callback later only affects rows bound after
     * that.
     */
    public Function1<? super Case, Unit> onDraftClick;
    public Function1<? super Patient, Unit> onPatientClick;

    public PatientListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Returns the item's kind, 0, 1 or 2, which onCreateViewHolder maps to a layout.
        return this.items.get(position).kind;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem listItem = this.items.get(position);
        if (listItem instanceof ListItem.PatientItem) {
            // The cast holds because kind 0 only ever yields a PatientItemViewHolder from
            // onCreateViewHolder.
            PatientItemViewHolder patientHolder = (PatientItemViewHolder) holder;
            ListItem.PatientItem patientItem = (ListItem.PatientItem) listItem;
            SimpleDateFormat dateFormat = this.dateFormat;
            Function1<? super Patient, Unit> onPatientClick = this.onPatientClick;
            Intrinsics.checkNotNullParameter(patientItem, "item");
            Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
            // The listener captures the callback as it is at this moment, together with this item.
            patientHolder.binding.root.setOnClickListener(new SearchItemClickListener(onPatientClick, patientItem));
            TextView titleText = patientHolder.binding.titleText;
            Context itemContext = patientHolder.itemView.getContext();
            Object[] args = new Object[2];
            Patient patient = patientItem.patient;
            args[0] = patient.firstName;
            args[1] = patient.lastName;
            titleText.setText(itemContext.getString(R.string.patient_list_item_name_text, args));
            // The Date constructor takes birthDate as epoch milliseconds.
            patientHolder.binding.dateText.setText(dateFormat.format(new Date(patientItem.patient.birthDate)));
            // The thumbnail is the smile image of the first case in list order.
            // CollectionsKt.first throws NoSuchElementException if the patient has no cases.
            Glide.with(patientHolder.binding.root).load(CollectionsKt.first(patientItem.patient.cases).smileImagePath).into(patientHolder.binding.imageView);
        }
        else if (listItem instanceof ListItem.DraftItem) {
            // Drafts reuse the patient row holder: the title shows a fixed draft label instead of
            // a name, and the date line shows the draft's timestamp.
            PatientItemViewHolder draftHolder = (PatientItemViewHolder) holder;
            ListItem.DraftItem draftItem = (ListItem.DraftItem) listItem;
            SimpleDateFormat dateFormat = this.dateFormat;
            Function1<? super Case, Unit> onDraftClick = this.onDraftClick;
            Intrinsics.checkNotNullParameter(draftItem, "item");
            Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
            draftHolder.binding.root.setOnClickListener(new CaseItemClickListener(onDraftClick, draftItem));
            draftHolder.binding.titleText.setText(draftHolder.itemView.getContext().getString(R.string.patient_list_item_draft_text));
            draftHolder.binding.dateText.setText(dateFormat.format(new Date(draftItem.draft.timeMillis)));
            Glide.with(draftHolder.binding.root).load(draftItem.draft.smileImagePath).into(draftHolder.binding.imageView);
        }
        else if (listItem instanceof ListItem.SectionItem) {
            SectionViewHolder sectionHolder = (SectionViewHolder) holder;
            ListItem.SectionItem sectionItem = (ListItem.SectionItem) listItem;
            Intrinsics.checkNotNullParameter(sectionItem, "item");
            sectionHolder.binding.title.setText(sectionItem.title);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Kinds 0 and 1 skip to the shared patient row below, 2 builds a section row, and any
        // other value throws IllegalArgumentException.
        if (viewType != 0 && viewType != 1) {
            if (viewType == 2) {
                View sectionRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_patient_section, parent, false);
                MaterialTextView sectionTitle = (MaterialTextView)ViewBindings.findChildViewById(sectionRow, R.id.sectionTitle);
                if (sectionTitle != null) {
                    return new SectionViewHolder(new SectionBinding((ConstraintLayout)sectionRow, sectionTitle));
                }
                // A section layout without the sectionTitle child fails here, with that child's
                // resource name in the message.
                throw new NullPointerException("Missing required view with ID: ".concat(sectionRow.getResources().getResourceName(R.id.sectionTitle)));
            }
            throw new IllegalArgumentException();
        }
        View patientRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_patient, parent, false);
        // missingId always holds the id currently being looked up, so the exception names the first child
        // that is missing.
        int missingId = R.id.patientArrow;
        ImageView patientArrow = (ImageView)ViewBindings.findChildViewById(patientRow, R.id.patientArrow);
        if (patientArrow != null) {
            missingId = R.id.patientBirthdayText;
            MaterialTextView birthdayText = (MaterialTextView)ViewBindings.findChildViewById(patientRow, R.id.patientBirthdayText);
            if (birthdayText != null) {
                missingId = R.id.patientImage;
                ImageView patientImage = (ImageView)ViewBindings.findChildViewById(patientRow, R.id.patientImage);
                if (patientImage != null) {
                    missingId = R.id.patientImageContainer;
                    MaterialCardView patientImageContainer = (MaterialCardView)ViewBindings.findChildViewById(patientRow, R.id.patientImageContainer);
                    if (patientImageContainer != null) {
                        missingId = R.id.patientTitle;
                        MaterialTextView patientTitle = (MaterialTextView)ViewBindings.findChildViewById(patientRow, R.id.patientTitle);
                        if (patientTitle != null) {
                            // The binding is built only once all five required children have been
                            // found.
                            return new PatientItemViewHolder(new PatientItemBinding((ConstraintLayout)patientRow, patientArrow, birthdayText, patientImage, patientImageContainer, patientTitle));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(patientRow.getResources().getResourceName(missingId)));
    }

    public final void updateItems(List<Patient> patients, List<Case> drafts) {
        Intrinsics.checkNotNullParameter(patients, "patients");
        Intrinsics.checkNotNullParameter(drafts, "drafts");
        // The list is rebuilt from scratch on each call, and previous rows are discarded.
        this.items.clear();
        // The drafts header is added only when at least one draft exists, so an empty drafts list
        // produces no header.
        if (!drafts.isEmpty()) {
            List<ListItem> items = this.items;
            String draftsLabel = this.context.getString(R.string.patient_list_section_draft_label);
            Intrinsics.checkNotNullExpressionValue(draftsLabel, "context.getString(R.string.patient_list_section_draft_label)");
            items.add(new ListItem.SectionItem(draftsLabel));
            for (Case draft : drafts) {
                this.items.add(new ListItem.DraftItem(draft));
            }
        }
        // Holds the last month header written; starting at null forces a header before the first
        // patient.
        String label = null;
        // patients ordered by their most recent case, newest first
        Iterator<Patient> iterator = CollectionsKt.sortedWith(patients, new Comparator<Patient>() {
            @Override
            public int compare(Patient a, Patient b) {
                // Each side is reduced to its newest case by a linear scan. A patient with no
                // cases makes the sort throw UnsupportedOperationException.
                Iterator<Case> bCases = b.cases.iterator();
                if (!bCases.hasNext()) {
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                Object bNewest = bCases.next();
                while (bCases.hasNext()) {
                    Case next = bCases.next();
                    // Equal times move the pick to the later case in iteration order, which leaves
                    // the resulting time unchanged.
                    if (((Case)bNewest).timeMillis > next.timeMillis) continue;
                    bNewest = next;
                }
                // Boxed to Long so compareValues can compare it as a Comparable.
                Long timeMillis = ((Case)bNewest).timeMillis;
                Iterator<Case> aCases = a.cases.iterator();
                if (!aCases.hasNext()) {
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                Object aNewest = aCases.next();
                while (aCases.hasNext()) {
                    Case next2 = aCases.next();
                    if (((Case)aNewest).timeMillis > next2.timeMillis) continue;
                    aNewest = next2;
                }
                // b's time comes first, which reverses natural order. Example: a newest at 100 ms
                // and b at 200 ms gives compareValues(200, 100) > 0, so b sorts before a.
                return ComparisonsKt.compareValues(timeMillis, ((Case)aNewest).timeMillis);
            }
        }).iterator();
        while (iterator.hasNext()) {
            Patient patient = iterator.next();
            // The header month comes from the newest case, the one the sort uses.
            String month = this.monthFormat.format(new Date(patient.cases.stream().mapToLong(c -> c.timeMillis).max().getAsLong()));
            // A header is added only when the month differs from the previous patient's. Because
            // the sort uses the same newest time, patients of one month are adjacent and share one
            // header.
            if (!Intrinsics.areEqual(label, month)) {
                List<ListItem> items2 = this.items;
                Intrinsics.checkNotNullExpressionValue(month, "label");
                items2.add(new ListItem.SectionItem(month));
                label = month;
            }
            this.items.add(new ListItem.PatientItem(patient));
        }
        // Every row is redrawn, since the list is replaced wholesale without per-item diffing.
        notifyDataSetChanged();
    }
}
