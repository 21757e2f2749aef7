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

/**
 * The adapter shows one flat list. The drafts come first under a single header, followed by
 * patients grouped under month headers.
 */
public final class PatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * SimpleDateFormat is not thread-safe, and these instances are shared. Keep all formatting
     * calls on one thread.
     */
    public final SimpleDateFormat dateFormat;
    public final List<ListItem> items;
    public final SimpleDateFormat monthFormat;
    public Function1<? super Case, Unit> onDraftClick;
    public Function1<? super Patient, Unit> onPatientClick;

    public PatientListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        // Both formats take the device locale when the adapter is built. A later change of locale
        // does not affect them.
        this.monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int n) {
        // The view type is ListItem.kind: 0 for a patient, 1 for a draft, 2 for a header.
        return this.items.get(n).kind;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem listItem = this.items.get(n);
        if (listItem instanceof ListItem.PatientItem) {
            // Draft rows also get a PatientViewHolder, so types 0 and 1 must keep inflating the
            // same layout for this cast to work.
            PatientItemViewHolder patientHolder = (PatientItemViewHolder) holder;
            ListItem.PatientItem patientItem = (ListItem.PatientItem) listItem;
            SimpleDateFormat dateFormat = this.dateFormat;
            Function1<? super Patient, Unit> onPatientClick = this.onPatientClick;
            Intrinsics.checkNotNullParameter(patientItem, "item");
            Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
            ((ConstraintLayout) patientHolder.binding.root).setOnClickListener(new SearchItemClickListener(onPatientClick, patientItem));
            TextView titleText = patientHolder.binding.titleText;
            Context itemContext = patientHolder.itemView.getContext();
            Object[] args = new Object[2];
            Patient patient = patientItem.patient;
            args[0] = patient.firstName;
            args[1] = patient.lastName;
            // The first name and the last name fill the two format arguments, in that order.
            titleText.setText(itemContext.getString(R.string.patient_list_item_name_text, args));
            // birthDate is read as epoch milliseconds.
            patientHolder.binding.dateText.setText(dateFormat.format(new Date(patientItem.patient.birthDate)));
            // The thumbnail is the image of the patient's first case.
            Glide.with((ConstraintLayout) patientHolder.binding.root).load(CollectionsKt.first(patientItem.patient.cases).smileImagePath).into((ImageView) patientHolder.binding.imageView);
        }
        else if (listItem instanceof ListItem.DraftItem) {
            PatientItemViewHolder draftHolder = (PatientItemViewHolder) holder;
            ListItem.DraftItem draftItem = (ListItem.DraftItem) listItem;
            SimpleDateFormat dateFormat = this.dateFormat;
            Function1<? super Case, Unit> onDraftClick = this.onDraftClick;
            Intrinsics.checkNotNullParameter(draftItem, "item");
            Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
            ((ConstraintLayout) draftHolder.binding.root).setOnClickListener(new CaseItemClickListener(onDraftClick, draftItem));
            draftHolder.binding.titleText.setText(draftHolder.itemView.getContext().getString(R.string.patient_list_item_draft_text));
            // A draft row shows the draft's own timestamp where a patient row shows the birth
            // date.
            draftHolder.binding.dateText.setText(dateFormat.format(new Date(draftItem.draft.timeMillis)));
            Glide.with((ConstraintLayout) draftHolder.binding.root).load(draftItem.draft.smileImagePath).into((ImageView) draftHolder.binding.imageView);
        }
        else if (listItem instanceof ListItem.SectionItem) {
            SectionViewHolder sectionHolder = (SectionViewHolder) holder;
            ListItem.SectionItem sectionItem = (ListItem.SectionItem) listItem;
            Intrinsics.checkNotNullParameter(sectionItem, "item");
            ((MaterialTextView) sectionHolder.binding.title).setText(sectionItem.title);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Types 0 and 1 use the patient layout and type 2 uses the header layout. Any other type
        // throws IllegalArgumentException.
        if (i != 0 && i != 1) {
            if (i == 2) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_patient_section, parent, false);
                MaterialTextView materialTextView = (MaterialTextView)ViewBindings.findChildViewById(inflate, R.id.sectionTitle);
                if (materialTextView != null) {
                    return new SectionViewHolder(new SectionBinding((ConstraintLayout)inflate, materialTextView));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.sectionTitle)));
            }
            throw new IllegalArgumentException();
        }
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_patient, parent, false);
        // n always holds the id currently being looked up, so the exception names the first child
        // that is missing.
        int n = R.id.patientArrow;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate2, R.id.patientArrow);
        if (imageView != null) {
            n = R.id.patientBirthdayText;
            MaterialTextView materialTextView2 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, R.id.patientBirthdayText);
            if (materialTextView2 != null) {
                n = R.id.patientImage;
                ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate2, R.id.patientImage);
                if (imageView2 != null) {
                    n = R.id.patientImageContainer;
                    MaterialCardView materialCardView = (MaterialCardView)ViewBindings.findChildViewById(inflate2, R.id.patientImageContainer);
                    if (materialCardView != null) {
                        n = R.id.patientTitle;
                        MaterialTextView materialTextView3 = (MaterialTextView)ViewBindings.findChildViewById(inflate2, R.id.patientTitle);
                        if (materialTextView3 != null) {
                            return new PatientItemViewHolder(new PatientItemBinding((ConstraintLayout)inflate2, imageView, materialTextView2, imageView2, materialCardView, materialTextView3));
                        }
                    }
                }
            }
        }
        // This line runs only when one of the five required children is absent from the inflated
        // row.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(n)));
    }

    public final void updateItems(List<Patient> list, List<Case> list2) {
        Intrinsics.checkNotNullParameter(list, "patients");
        Intrinsics.checkNotNullParameter(list2, "drafts");
        // The list is rebuilt from scratch on every call. notifyDataSetChanged then redraws all
        // rows, so rows do not animate.
        this.items.clear();
        // When there are no drafts, the drafts header is left out too.
        if (!list2.isEmpty()) {
            List<ListItem> items = this.items;
            String string = this.context.getString(R.string.patient_list_section_draft_label);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.patient_list_section_draft_label)");
            items.add(new ListItem.SectionItem(string));
            for (Case draft : list2) {
                this.items.add(new ListItem.DraftItem(draft));
            }
        }
        // label holds the month of the previous patient. A header is added whenever the month
        // changes, so patients in the same month must be next to each other.
        String label = null;
        // patients ordered by their most recent case, newest first
        Iterator<Patient> iterator = CollectionsKt.sortedWith(list, new Comparator<Patient>() {
            @Override
            public int compare(Patient a, Patient b) {
                Iterator<Case> i = b.cases.iterator();
                if (!i.hasNext()) {
                    // Every patient must have at least one case. An empty case list throws here.
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                Object s = i.next();
                while (i.hasNext()) {
                    Case next = i.next();
                    // When two cases have equal times, the later one is kept. Only its timeMillis
                    // is used.
                    if (((Case)s).timeMillis > next.timeMillis) continue;
                    s = next;
                }
                Long timeMillis = ((Case)s).timeMillis;
                Iterator<Case> i2 = a.cases.iterator();
                if (!i2.hasNext()) {
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                Object s2 = i2.next();
                while (i2.hasNext()) {
                    Case next2 = i2.next();
                    if (((Case)s2).timeMillis > next2.timeMillis) continue;
                    s2 = next2;
                }
                return ComparisonsKt.compareValues(timeMillis, ((Case)s2).timeMillis);
            }
        }).iterator();
        while (iterator.hasNext()) {
            Patient patient = iterator.next();
            // The header month comes from the newest case, the one the sort uses.
            String format = this.monthFormat.format(new Date(patient.cases.stream().mapToLong(c -> c.timeMillis).max().getAsLong()));
            if (!Intrinsics.areEqual(label, format)) {
                List<ListItem> items2 = this.items;
                Intrinsics.checkNotNullExpressionValue(format, "label");
                items2.add(new ListItem.SectionItem(format));
                label = format;
            }
            this.items.add(new ListItem.PatientItem(patient));
        }
        notifyDataSetChanged();
    }
}
