/*
 * Holds the rating screen's state as LiveData fields that the view observes and writes. They cover
 * case data, loading and done flags, the description text, the star rating, error and result
 * events, and a checkbox value. The only derived stream is submitEnabled, which the constructor
 * wires to follow rating through HasRating. Services passed in are kept as final fields;
 * currentCase is left null here.
 */
package app.rating.ui;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.casedata.Case;
import app.casedata.CaseCache;
import app.network.ClientSet;
import app.network.UiText;
import app.preferences.CasePreferences;
import app.update.SegmentAnalytics;
import app.update.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RatingViewModel extends ViewModel {
    public final ClientSet client;
    public final CaseCache caseCache;
    public final CasePreferences casePreferences;
    public Case currentCase;
    public final SegmentAnalytics segmentAnalytics;
    public final MutableLiveData<Case> caseState = new MutableLiveData<>();
    /**
     * isLoading and isDone start at FALSE, so observers see a definite flag before anything sets
     * them.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> description = new MutableLiveData<>(null);
    /**
     * Starting at null rather than 0 still counts as no rating, since HasRating maps both to
     * false.
     */
    public final MutableLiveData<Integer> rating = new MutableLiveData<>(null);
    public final MutableLiveData<Boolean> submitEnabled;
    public final MutableLiveData<Event<UiText>> errorEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isDone = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Event<Unit>> result = new MutableLiveData<>();
    /** The "don't ask again" box as CheckedChangeListener sets it. */
    public final MutableLiveData<Boolean> checked = new MutableLiveData<>();

    /* True when a positive rating has been chosen. */
    public static final class HasRating extends Lambda implements Function1 {
        public static final HasRating INSTANCE = new HasRating();

        public HasRating() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // Examples: null gives false, 0 or a negative number gives false, and 3 gives true.
            Integer stars = (Integer) obj;
            boolean positive = false;
            if (stars == null) {
                return false;
            }
            if (stars.intValue() > 0) {
                positive = true;
            }
            return Boolean.valueOf(positive);
        }
    }

    public RatingViewModel(CasePreferences casePreferences, ClientSet clientSet, CaseCache caseCache, SegmentAnalytics analytics) {
        this.casePreferences = casePreferences;
        this.client = clientSet;
        this.caseCache = caseCache;
        this.segmentAnalytics = analytics;
        HasRating hasRating = HasRating.INSTANCE;
        // A MediatorLiveData listens to its sources only while it has active observers. It
        // therefore holds no value until something observes it. Observation then delivers the
        // result for the current rating, false for the initial null.
        MediatorLiveData<Boolean> mediator = new MediatorLiveData<>();
        mediator.addSource(this.rating, value -> mediator.setValue((Boolean) hasRating.invoke(value)));
        this.submitEnabled = mediator;
    }
}
