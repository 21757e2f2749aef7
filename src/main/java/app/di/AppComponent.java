/*
 * Builds the application's object graph by hand. AppComponent's initialize() turns the
 * ApplicationInstance into providers for preferences, GraphQL clients, a database with its DAOs,
 * caches and view-model factories, and wraps most of them in DoubleCheck so each object is created
 * once, on the first get(). injectMembers() then fills the application's fields, and the LoginView
 * and AppUpdateAlertActivity injectors give those screens a handler keyed by LoginViewModel.
 * ViewSubcomponent reads the parent's public provider fields to build providers for each screen's
 * view models, and androidInjector() maps each view class to a factory whose injector sets that
 * view's viewModelFactory. The parent must be fully constructed before a subcomponent is created,
 * because the subcomponent's initialize() dereferences the parent's fields.
 */
package app.di;

import android.content.SharedPreferences;

import auth.AuthInterceptor;
import auth.AuthPreferences;
import auth.AuthPreferencesFactory;

import app.camera2.CameraViewModel;
import app.camera2.DependencyFactory;
import app.camera2.ProcessingViewModel;
import app.camera2.ProcessingViewModelFactory;

import app.casedata.CaseCache;
import app.casedata.CaseCacheFactory;
import app.casedata.CaseDao;
import app.casedata.CaseRepository;
import app.casedata.CaseRepositoryFactory;
import app.casedata.PatientCache;
import app.casedata.PatientCacheFactory;
import app.casedata.PatientDao;
import app.casedata.TransformationDao;

import app.cases.ui.PatientListViewModel;
import app.cases.ui.PatientPreviewViewModel;
import app.cases.ui.CaseDetailViewModelFactory;
import app.cases.ui.ProviderFactory;
import app.cases.ui.SaveCaseViewModel;
import app.cases.ui.SendCaseViewModel;
import app.cases.ui.CaseSaveViewModelFactory;

import com.apollographql.apollo.ApolloClient;

import co.gallara.smileplus.ApplicationInstance;
import co.gallara.smileplus.data.db.AppDatabase;
import co.gallara.smileplus.data.model.User;
import co.gallara.smileplus.ui.auth.AuthExpiredView;
import co.gallara.smileplus.ui.auth.LoginView;
import co.gallara.smileplus.ui.camera.CameraTakeView;
import co.gallara.smileplus.ui.camera.PreviewTakeView;
import co.gallara.smileplus.ui.cases.PatientListView;
import co.gallara.smileplus.ui.cases.PatientPreviewView;
import co.gallara.smileplus.ui.cases.SaveCaseView;
import co.gallara.smileplus.ui.cases.SendCaseView;
import co.gallara.smileplus.ui.navigation.NavigationFragment;
import co.gallara.smileplus.ui.rating.RatingView;
import co.gallara.smileplus.ui.transform.SmileEditorView;
import co.gallara.smileplus.ui.tutorial.PlayTutorialView;
import co.gallara.smileplus.ui.tutorial.TutorialView;
import co.gallara.smileplus.ui.update.AppUpdateAlertActivity;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import app.delegate.DelegatingHandler;

import app.editor.support.OnboardingViewModel;
import app.editor.support.TransformPresenterProvider;

import app.injection.AuthPreProdPreferencesProvider;
import app.injection.AuthPreferencesProvider;
import app.injection.CasesPreferencesProvider;
import app.injection.CaseDaoProvider;
import app.injection.DatabaseProvider;
import app.injection.OnboardingPreferencesProvider;
import app.injection.PatientDaoProvider;
import app.injection.TransformationDaoProvider;
import app.injection.VersionPreferencesProvider;

import javax.inject.Provider;

import app.auth.AuthExpiredViewModel;
import app.auth.AuthExpiredViewModelFactory;
import app.auth.LoginViewModel;
import app.auth.LoginViewModelFactory;

import modules.UserModule;

import app.network.ProdApiClientFactory;
import app.network.ProdAuthApiClientFactory;
import app.network.PreProdApiClientFactory;
import app.network.PreProdAuthApiClientFactory;
import app.network.PreProdAuthInterceptorFactory;
import app.network.ProdAuthInterceptorFactory;
import app.network.ClientSet;
import app.network.ClientSetFactory;

import app.rating.ui.RatingViewModel;
import app.rating.ui.RatingViewModelFactory;

import app.preferences.CasePreferences;
import store.CaseStoreFactory;
import app.preferences.OnboardingViewPreferences;
import store.ProviderSwitch;
import preferences.VersionPreferences;
import store.SwitchingProvider;

import subcomponent.UserComponent;
import subcomponent.UserProvider;

import tutorials.TutorialViewModel;

import app.update.SegmentAnalytics;
import app.update.AppUpdateChecker;
import update.AppUpdateCheckerFactory;
import app.update.NetworkMonitor;

import java.util.Objects;

/**
 * Every binding is a public Provider field so the nested injectors and ViewSubcomponent can reach
 * it directly. Fields wrapped in DoubleCheck return one shared object from every get(). The others
 * are clientSet, caseRepository, loginViewModel and the two injector-factory providers, and each
 * get() on them goes back to its factory.
 */
public final class AppComponent implements AppInjector {
    public Provider<ApplicationInstance> application;
    public Provider<SharedPreferences> authSharedPreferences;
    public Provider<AuthPreferences> authPreferences;
    /**
     * Two base clients. Each auth client is layered on one of them through an interceptor:
     * prodAuthClient over prodClient, and preProdAuthClient over preProdClient.
     */
    public Provider<ApolloClient> prodClient;
    public Provider<ApolloClient> preProdClient;
    public Provider<AuthInterceptor> prodAuthInterceptor;
    public Provider<ApolloClient> prodAuthClient;
    public Provider<AuthPreferences> preProdAuthPreferences;
    public Provider<AuthInterceptor> preProdAuthInterceptor;
    public Provider<ApolloClient> preProdAuthClient;
    public Provider<ClientSet> clientSet;
    public Provider<SharedPreferences> versionSharedPreferences;
    public Provider<VersionPreferences> versionPreferences;
    public Provider<AppUpdateChecker> appUpdateChecker;
    public Provider<SegmentAnalytics> segmentAnalytics;
    /**
     * Typed as Provider<Object> so they can sit beside the subcomponent's factory providers in the
     * raw map that androidInjector() builds.
     */
    public Provider<Object> loginViewFactory;
    public Provider<Object> appUpdateAlertFactory;
    public Provider<AppDatabase> database;
    public Provider<PatientDao> patientDao;
    public Provider<CaseDao> caseDao;
    public Provider<TransformationDao> transformationDao;
    public Provider<CaseCache> caseCache;
    public Provider<SharedPreferences> onboardingSharedPreferences;
    public Provider<OnboardingViewPreferences> onboardingViewPreferences;
    public Provider<NetworkMonitor> networkMonitor;
    public Provider<PatientCache> patientCache;
    public Provider<SharedPreferences> casesSharedPreferences;
    public Provider<CasePreferences> casePreferences;
    public Provider<CaseRepository> caseRepository;
    public Provider<LoginViewModel> loginViewModel;

    /**
     * All wiring happens during construction, so the component's providers are ready as soon as
     * the constructor returns.
     */
    public AppComponent(ApplicationInstance applicationInstance, LoginViewFactoryProvider module) {
        initialize(applicationInstance,module);

    }

    /**
     * Field initializers run before the constructor body in Java, so self is already set when
     * initialize() passes it to LoginViewFactoryProvider and AppUpdateAlertFactoryProvider, even though this
     * declaration comes after the constructor.
     */
    public final AppComponent self = this;

    /**
     * The assignment order below is a dependency order. Each factory receives the current value of
     * the fields it depends on, so a field read before its own assignment would be captured as
     * null. For example, prodAuthInterceptor comes after authPreferences and prodClient and gets
     * both live providers; moving it above authPreferences would hand its factory null instead.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationInstance instance, final LoginViewFactoryProvider module){
        // InstanceFactory adapts the already-built application object to the Provider shape the
        // factories below accept. Its get() returns that same object.
        this.application = InstanceFactory.create(instance);
        // authSharedPreferences feeds the first chain: authPreferences, the interceptor on prodClient,
        // then prodAuthClient. preProdAuthPreferences feeds a second, independent chain over
        // preProdClient. Each chain keeps its own preferences instance.
        this.authSharedPreferences = DoubleCheck.provider(new AuthPreferencesProvider(application));
        this.authPreferences = DoubleCheck.provider(new AuthPreferencesFactory(authSharedPreferences));
        // The client factories come from holder singletons rather than being constructed here.
        // DoubleCheck calls their get() once and keeps the client for the component's lifetime.
        this.prodClient = DoubleCheck.provider(ProdApiClientFactory.Holder.instance);
        this.preProdClient = DoubleCheck.provider(PreProdApiClientFactory.Holder.instance);
        this.prodAuthInterceptor = DoubleCheck.provider(new ProdAuthInterceptorFactory(authPreferences, prodClient));
        this.prodAuthClient = DoubleCheck.provider(new ProdAuthApiClientFactory(prodAuthInterceptor));
        // Unlike authPreferences, the pre-production preferences are built straight from the
        // application, with no separate SharedPreferences provider in between.
        this.preProdAuthPreferences = DoubleCheck.provider(new AuthPreProdPreferencesProvider(application));
        this.preProdAuthInterceptor = DoubleCheck.provider(new PreProdAuthInterceptorFactory(preProdAuthPreferences, preProdClient));
        this.preProdAuthClient = DoubleCheck.provider(new PreProdAuthApiClientFactory(preProdAuthInterceptor));
        // Not wrapped in DoubleCheck, so each get() builds a new ClientSet. It combines both
        // client chains above plus authPreferences, so those must be assigned
        // first.
        this.clientSet = new ClientSetFactory(prodClient, preProdClient, prodAuthClient, preProdAuthClient, authPreferences);
        // Version preferences get their own SharedPreferences provider, and only
        // versionPreferences reads it.
        this.versionSharedPreferences = DoubleCheck.provider(new VersionPreferencesProvider(application));
        // The integer argument picks what this shared provider class builds. Index 0 here backs a
        // Provider<VersionPreferences>, and index 1 below backs a Provider<SegmentAnalytics>. Because
        // unchecked warnings are suppressed, a mismatched index fails only as a ClassCastException
        // when the value is used.
        this.versionPreferences = DoubleCheck.provider(new SwitchingProvider(versionSharedPreferences, 0));
        // The update checker is memoized but receives the unscoped clientSet provider along with
        // versionPreferences, authPreferences and application, so all four must already be
        // assigned above.
        this.appUpdateChecker = DoubleCheck.provider(new AppUpdateCheckerFactory(application, clientSet, versionPreferences, authPreferences));
        // Index 1 of SwitchingProvider is given only the application, whereas index 0 above is
        // given versionSharedPreferences.
        this.segmentAnalytics = DoubleCheck.provider(new SwitchingProvider(application, 1));
        // These two Provider<Object> entries are the injector factories that androidInjector
        // registers for LoginView and AppUpdateAlertActivity. They take this component so the
        // injectors they build can read its fields.
        this.loginViewFactory = new LoginViewFactoryProvider(self);
        this.appUpdateAlertFactory = new AppUpdateAlertFactoryProvider(self);
        // All three DAO providers below receive this same memoized database provider.
        this.database = DoubleCheck.provider(new DatabaseProvider(application));
        this.patientDao = DoubleCheck.provider(new PatientDaoProvider(database));
        this.caseDao = DoubleCheck.provider(new CaseDaoProvider(database));
        this.transformationDao = DoubleCheck.provider(new TransformationDaoProvider(database));
        // caseCache and patientCache come from holder singletons. With DoubleCheck, each yields
        // one shared cache, and that cache's provider is passed to the parent's loginViewModel and
        // to many of the subcomponent's view-model providers.
        this.caseCache = DoubleCheck.provider(CaseCacheFactory.InstanceHolder.INSTANCE);
        this.onboardingSharedPreferences = DoubleCheck.provider(new OnboardingPreferencesProvider(application));
        // Same class as for networkMonitor and in ViewSubcomponent, with different indices. The index decides
        // the produced type, here OnboardingViewPreferences and for networkMonitor NetworkMonitor.
        this.onboardingViewPreferences = DoubleCheck.provider(new ProviderSwitch(onboardingSharedPreferences, 0));
        this.networkMonitor = DoubleCheck.provider(new ProviderSwitch(application, 2));
        this.patientCache = DoubleCheck.provider(PatientCacheFactory.InstanceHolder.instance);
        // casesSharedPreferences only feeds casePreferences, which sendCaseViewModel and
        // ratingViewModel in ViewSubcomponent read.
        this.casesSharedPreferences = DoubleCheck.provider(new CasesPreferencesProvider(application));
        this.casePreferences = DoubleCheck.provider(new CaseStoreFactory(casesSharedPreferences));
        // This provider is unscoped and built over the three DAO providers, so the DAOs must be
        // assigned first. Only the parent's loginViewModel uses it.
        this.caseRepository = new CaseRepositoryFactory(patientDao, caseDao, transformationDao);
        // Must come after caseRepository and both auth preference chains. This provider serves
        // LoginView and AppUpdateAlertActivity; ViewSubcomponent builds its own LoginViewModel
        // provider.
        this.loginViewModel = new LoginViewModelFactory(authPreferences, preProdAuthPreferences, clientSet, caseRepository, caseCache);
    }



    /**
     * Only an ApplicationInstance is accepted; any other object fails the cast with
     * ClassCastException before any field is set. Each get() creates its memoized value if nothing
     * has asked for it yet, so a repeat call assigns the same three objects again.
     */
    @Override
    public void injectMembers(Object instance) {
        ApplicationInstance app = (ApplicationInstance) instance;
        app.authPreferences = authPreferences.get();
        app.appUpdateChecker = appUpdateChecker.get();
        app.segmentAnalytics = segmentAnalytics.get();
    }

    /**
     * The injector for LoginView keeps only the component; inject() does all the work.
     */
    public static final class LoginViewInjector implements AndroidInjector {
        public final AppComponent component;

        public LoginViewInjector(AppComponent component, LoginView instance) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            LoginView fragment = (LoginView) instance;
            // Each call wraps a fresh one-entry map that pairs LoginViewModel with the parent's
            // loginViewModel provider. The handler's map holds no other key.
            fragment.viewModelFactory = new DelegatingHandler(ImmutableMap.of(LoginViewModel.class, component.loginViewModel));
        }
    }

    /**
     * create() casts first, so a wrong type throws ClassCastException. A null passes the cast and
     * is then rejected by requireNonNull with NullPointerException.
     */
    public static final class LoginViewFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public LoginViewFactory(AppComponent component, LoginViewFactoryProvider module) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return new LoginViewInjector(component, Objects.requireNonNull((LoginView) instance));
        }
    }

    /**
     * AppUpdateAlertActivity gets the same kind of handler as LoginView: keyed by LoginViewModel
     * and backed by the parent's loginViewModel provider.
     */
    public static final class AppUpdateAlertInjector implements AndroidInjector {
        public final AppComponent component;

        public AppUpdateAlertInjector(AppComponent component, AppUpdateAlertActivity instance) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            AppUpdateAlertActivity activity = (AppUpdateAlertActivity) instance;
            activity.viewModelFactory = new DelegatingHandler(ImmutableMap.of(LoginViewModel.class, component.loginViewModel));
        }
    }

    /**
     * Same create() contract as LoginViewFactory, with AppUpdateAlertActivity as the required
     * type.
     */
    public static final class AppUpdateAlertFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public AppUpdateAlertFactory(AppComponent component, LoginViewFactoryProvider module) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return new AppUpdateAlertInjector(component, Objects.requireNonNull((AppUpdateAlertActivity) instance));
        }
    }

    /**
     * A child graph built over one AppComponent. It creates no DoubleCheck providers of its own,
     * so its view-model providers are unscoped. The memoized preferences, clients, caches and DAOs
     * it draws on belong to the parent and are shared with it.
     */
    public static final class ViewSubcomponent implements UserComponent {
        public final ViewSubcomponent self = this;
        public final AppComponent component;
        /**
         * Handed to UserProvider when the user binding is built in initialize().
         */
        public final UserModule module;

        /**
         * The twelve screen factory providers are typed Object to fit the raw map in
         * androidInjector().
         */
        public Provider<Object> cameraTakeViewFactory;
        public Provider<Object> previewTakeViewFactory;
        public Provider<Object> smileEditorViewFactory;
        public Provider<Object> patientListViewFactory;
        public Provider<Object> patientPreviewViewFactory;
        public Provider<Object> saveCaseViewFactory;
        public Provider<Object> sendCaseViewFactory;
        public Provider<Object> ratingViewFactory;
        public Provider<Object> navigationFragmentFactory;
        public Provider<Object> tutorialViewFactory;
        public Provider<Object> playTutorialViewFactory;
        public Provider<Object> authExpiredViewFactory;
        public Provider<CaseRepository> caseRepository;
        public Provider<LoginViewModel> loginViewModel;
        public Provider<CameraViewModel> cameraViewModel;
        public Provider<User> user;
        public Provider<ProcessingViewModel> processingViewModel;
        public Provider<OnboardingViewModel> onboardingViewModel;
        public Provider<PatientListViewModel> patientListViewModel;
        public Provider<PatientPreviewViewModel> patientPreviewViewModel;
        public Provider<SaveCaseViewModel> saveCaseViewModel;
        public Provider<SendCaseViewModel> sendCaseViewModel;
        public Provider<RatingViewModel> ratingViewModel;
        public Provider<TutorialViewModel> tutorialViewModel;
        public Provider<AuthExpiredViewModel> authExpiredViewModel;

        /**
         * component must be assigned before initialize() runs, because initialize() reads
         * component.patientDao and other parent fields. Swapping the first and third statements
         * would throw NullPointerException at the first such read.
         */
        public ViewSubcomponent(AppComponent component, UserModule module, LoginViewFactoryProvider parent) {
            this.component=component;
            this.module = module;
            initialize(module);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final UserModule module) {
            // Each screen's factory provider receives this subcomponent, so the injectors it
            // produces can reach the view-model providers assigned further down.
            this.cameraTakeViewFactory = new CameraTakeViewFactoryProvider(self);
            this.previewTakeViewFactory = new PreviewTakeViewFactoryProvider(self);
            this.smileEditorViewFactory = new SmileEditorViewFactoryProvider(self);
            this.patientListViewFactory = new PatientListViewFactoryProvider(self);
            this.patientPreviewViewFactory = new PatientPreviewViewFactoryProvider(self);
            this.saveCaseViewFactory = new SaveCaseViewFactoryProvider(self);
            this.sendCaseViewFactory = new SendCaseViewFactoryProvider(self);
            this.ratingViewFactory = new RatingViewFactoryProvider(self);
            this.navigationFragmentFactory = new NavigationFragmentFactoryProvider(self);
            this.tutorialViewFactory = new TutorialViewFactoryProvider(self);
            this.playTutorialViewFactory = new PlayTutorialViewFactoryProvider(self);
            this.authExpiredViewFactory = new AuthExpiredViewFactoryProvider(self);
            // Local aliases for the parent's memoized DAO providers, used only to build this
            // subcomponent's repository.
            Provider<PatientDao> patientDao = component.patientDao;
            Provider<CaseDao> caseDao = component.caseDao;
            Provider<TransformationDao> transformationDao = component.transformationDao;
            // A separate, unscoped repository provider from the parent's caseRepository. Both build
            // over the same memoized DAOs, so they see the same database.
            this.caseRepository = new CaseRepositoryFactory(patientDao, caseDao, transformationDao);
            // A second LoginViewModel provider. It differs from the parent's only in using this
            // subcomponent's caseRepository, and it is the one placed in the map built by
            // buildInjectorMap.
            this.loginViewModel = new LoginViewModelFactory(component.authPreferences, component.preProdAuthPreferences, component.clientSet, caseRepository, component.caseCache);
            // The trailing index selects the product: 0 gives the CameraViewModel here, and 1 for
            // saveCaseViewModel gives the SaveCaseViewModel. Swapping them breaks the field types only at
            // runtime.
            this.cameraViewModel = new DependencyFactory(component.authPreferences, component.clientSet, component.onboardingViewPreferences, 0);
            // Resolved on each get(), so view models built later read whatever user authPreferences
            // holds at that moment.
            this.user = new UserProvider(module, component.authPreferences);
            // Takes the user provider, so it must follow the user assignment. networkMonitor and
            // segmentAnalytics are the parent's memoized instances.
            this.processingViewModel = new ProcessingViewModelFactory(component.clientSet, user, component.caseCache, ProcessingDependencyFactory.InstanceHolder.INSTANCE, component.networkMonitor, component.segmentAnalytics);
            // Assigned before sendCaseViewModel because that factory receives this provider as its
            // last argument.
            this.onboardingViewModel = new TransformPresenterProvider(component.onboardingViewPreferences, component.caseCache, component.clientSet);
            // patientListViewModel, patientPreviewViewModel and saveCaseViewModel all draw on this
            // subcomponent's caseRepository and on the parent's shared caseCache and patientCache.
            this.patientListViewModel = new ProviderFactory(caseRepository, component.caseCache, component.patientCache);
            this.patientPreviewViewModel = new CaseDetailViewModelFactory(caseRepository, component.caseCache, component.patientCache);
            this.saveCaseViewModel = new DependencyFactory(caseRepository, component.caseCache, component.patientCache, 1);
            this.sendCaseViewModel = new CaseSaveViewModelFactory(caseRepository, component.casePreferences, component.caseCache, component.patientCache, onboardingViewModel);
            this.ratingViewModel = new RatingViewModelFactory(component.casePreferences, component.clientSet, component.caseCache, component.segmentAnalytics);
            // ProviderSwitch index 1 is given only the application; the parent uses indices 0 and
            // 2 of the same class. Without DoubleCheck, each get() goes back to the switch.
            this.tutorialViewModel = new ProviderSwitch(component.application, 1);
            // Needs only the parent's authPreferences and clientSet.
            this.authExpiredViewModel = new AuthExpiredViewModelFactory(component.authPreferences, component.clientSet);
        }

        /**
         * Builds a new 14-entry map on every call: the parent's two factories for LoginView and
         * AppUpdateAlertActivity plus the twelve assigned in initialize(). The expected size is
         * only a capacity hint, and a repeated key would make build() throw
         * IllegalArgumentException. The empty second map means there are no string-keyed
         * factories, so an instance whose class is not among these 14 cannot be injected through
         * the returned injector.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public DispatchingAndroidInjector<Object> androidInjector() {
            ImmutableMap map = ImmutableMap.builderWithExpectedSize(14)
                    .put(LoginView.class, component.loginViewFactory)
                    .put(AppUpdateAlertActivity.class, component.appUpdateAlertFactory)
                    .put(CameraTakeView.class, cameraTakeViewFactory)
                    .put(PreviewTakeView.class, previewTakeViewFactory)
                    .put(SmileEditorView.class, smileEditorViewFactory)
                    .put(PatientListView.class, patientListViewFactory)
                    .put(PatientPreviewView.class, patientPreviewViewFactory)
                    .put(SaveCaseView.class, saveCaseViewFactory)
                    .put(SendCaseView.class, sendCaseViewFactory)
                    .put(RatingView.class, ratingViewFactory)
                    .put(NavigationFragment.class, navigationFragmentFactory)
                    .put(TutorialView.class, tutorialViewFactory)
                    .put(PlayTutorialView.class, playTutorialViewFactory)
                    .put(AuthExpiredView.class, authExpiredViewFactory)
                    .build();
            // Raw types hide the rule that each value's get() must yield an
            // AndroidInjector.Factory. A mismatch surfaces only when a view of that class is
            // injected.
            return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
        }

        /**
         * Maps each of the 11 view-model classes to its provider and wraps the map in a new
         * DelegatingHandler on each call. Only providers are stored, so building the map creates
         * no view model. The LoginViewModel entry here is this subcomponent's provider, not the
         * parent's.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static DelegatingHandler buildInjectorMap(ViewSubcomponent component) {
            ImmutableMap map = ImmutableMap.builderWithExpectedSize(11)
                    .put(LoginViewModel.class, component.loginViewModel)
                    .put(CameraViewModel.class, component.cameraViewModel)
                    .put(ProcessingViewModel.class, component.processingViewModel)
                    .put(OnboardingViewModel.class, component.onboardingViewModel)
                    .put(PatientListViewModel.class, component.patientListViewModel)
                    .put(PatientPreviewViewModel.class, component.patientPreviewViewModel)
                    .put(SaveCaseViewModel.class, component.saveCaseViewModel)
                    .put(SendCaseViewModel.class, component.sendCaseViewModel)
                    .put(RatingViewModel.class, component.ratingViewModel)
                    .put(TutorialViewModel.class, component.tutorialViewModel)
                    .put(AuthExpiredViewModel.class, component.authExpiredViewModel)
                    .build();
            return new DelegatingHandler(map);
        }

        /**
         * This pattern repeats for each screen below: the injector replaces the view's
         * viewModelFactory with a fresh full handler from buildInjectorMap. Injecting twice swaps
         * in a new handler.
         */
        public static final class CameraTakeViewInjector implements AndroidInjector {
            /**
             * Keeps only the subcomponent. The handler is built inside inject(), not at
             * construction.
             */
            public final ViewSubcomponent subcomponent;

            public CameraTakeViewInjector(AppComponent component, ViewSubcomponent subcomponent, CameraTakeView instance) {
                this.subcomponent = subcomponent;
            }


            @Override
            public void inject(Object instance) {
                ((CameraTakeView) instance).viewModelFactory = buildInjectorMap(subcomponent);
            }
        }

        /**
         * Each screen factory below follows the same create() contract. It casts to the screen
         * type (a wrong type throws ClassCastException), rejects null with NullPointerException,
         * and returns a new injector bound to this factory's component and subcomponent.
         */
        public static final class CameraTakeViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public CameraTakeViewFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new CameraTakeViewInjector(component, subcomponent, Objects.requireNonNull((CameraTakeView) instance));
            }
        }

        /**
         * PreviewTakeView's handler is not narrowed to one view model; like every screen that uses
         * buildInjectorMap, it receives all 11 keys.
         */
        public static final class PreviewTakeViewInjector implements AndroidInjector {
            public final ViewSubcomponent subcomponent;

            public PreviewTakeViewInjector(AppComponent component, ViewSubcomponent subcomponent, PreviewTakeView instance) {
                this.subcomponent = subcomponent;
            }


            @Override
            public void inject(Object instance) {
                ((PreviewTakeView) instance).viewModelFactory = buildInjectorMap(subcomponent);
            }
        }

        public static final class PreviewTakeViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public PreviewTakeViewFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PreviewTakeViewInjector(component, subcomponent, Objects.requireNonNull((PreviewTakeView) instance));
            }
        }

        /**
         * Each inject() on a SmileEditorView allocates a new map and handler, but the providers
         * inside are the same ones held by the subcomponent.
         */
        public static final class SmileEditorViewInjector implements AndroidInjector {
            public final ViewSubcomponent subcomponent;

            public SmileEditorViewInjector(AppComponent component, ViewSubcomponent subcomponent, SmileEditorView instance) {
                this.subcomponent = subcomponent;
            }


            @Override
            public void inject(Object instance) {
                ((SmileEditorView) instance).viewModelFactory = buildInjectorMap(subcomponent);
            }
        }

        public static final class SmileEditorViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public SmileEditorViewFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new SmileEditorViewInjector(component, subcomponent, Objects.requireNonNull((SmileEditorView) instance));
            }
        }

        /**
         * PatientListView's handler includes PatientListViewModel among its keys, backed by the
         * subcomponent's unscoped provider.
         */
        public static final class PatientListViewInjector implements AndroidInjector {
            public final ViewSubcomponent subcomponent;

            public PatientListViewInjector(AppComponent component, ViewSubcomponent subcomponent, PatientListView instance) {
                this.subcomponent = subcomponent;
            }


            @Override
            public void inject(Object instance) {
                ((PatientListView) instance).viewModelFactory = buildInjectorMap(subcomponent);
            }
        }

        public static final class PatientListViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public PatientListViewFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PatientListViewInjector(component, subcomponent, Objects.requireNonNull((PatientListView) instance));
            }
        }

        /**
         * PatientPreviewView's handler is built from the same subcomponent fields as the other
         * screens, so its view-model providers share caseCache and patientCache with them.
         */
        public static final class PatientPreviewViewInjector implements AndroidInjector {
            public final ViewSubcomponent subcomponent;

            public PatientPreviewViewInjector(AppComponent component, ViewSubcomponent subcomponent, PatientPreviewView instance) {
                this.subcomponent = subcomponent;
            }


            @Override
            public void inject(Object instance) {
                ((PatientPreviewView) instance).viewModelFactory = buildInjectorMap(subcomponent);
            }
        }

        public static final class PatientPreviewViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public PatientPreviewViewFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PatientPreviewViewInjector(component, subcomponent, Objects.requireNonNull((PatientPreviewView) instance));
            }
        }

        /**
         * SaveCaseView's handler carries saveCaseViewModel, which comes from index 1 of
         * DependencyFactory.
         */
        public static final class SaveCaseViewInjector implements AndroidInjector {
            public final ViewSubcomponent subcomponent;

            public SaveCaseViewInjector(AppComponent component, ViewSubcomponent subcomponent, SaveCaseView instance) {
                this.subcomponent = subcomponent;
            }


            @Override
            public void inject(Object instance) {
                ((SaveCaseView) instance).viewModelFactory = buildInjectorMap(subcomponent);
            }
        }

        public static final class SaveCaseViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public SaveCaseViewFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new SaveCaseViewInjector(component, subcomponent, Objects.requireNonNull((SaveCaseView) instance));
            }
        }

        /**
         * SendCaseView's handler includes sendCaseViewModel, whose factory also receives the
         * onboardingViewModel provider.
         */
        public static final class SendCaseViewInjector implements AndroidInjector {
            public final ViewSubcomponent subcomponent;

            public SendCaseViewInjector(AppComponent component, ViewSubcomponent subcomponent, SendCaseView instance) {
                this.subcomponent = subcomponent;
            }


            @Override
            public void inject(Object instance) {
                ((SendCaseView) instance).viewModelFactory = buildInjectorMap(subcomponent);
            }
        }

        public static final class SendCaseViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public SendCaseViewFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new SendCaseViewInjector(component, subcomponent, Objects.requireNonNull((SendCaseView) instance));
            }
        }

        /**
         * RatingView's handler includes ratingViewModel, which reads the parent's casePreferences
         * and segmentAnalytics.
         */
        public static final class RatingViewInjector implements AndroidInjector {
            public final ViewSubcomponent subcomponent;

            public RatingViewInjector(AppComponent component, ViewSubcomponent subcomponent, RatingView instance) {
                this.subcomponent = subcomponent;
            }


            @Override
            public void inject(Object instance) {
                ((RatingView) instance).viewModelFactory = buildInjectorMap(subcomponent);
            }
        }

        public static final class RatingViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public RatingViewFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new RatingViewInjector(component, subcomponent, Objects.requireNonNull((RatingView) instance));
            }
        }

        /**
         * The one screen injector in this subcomponent that sets several fields itself instead of
         * a viewModelFactory, and the only one that keeps the component it is given.
         */
        public static final class NavigationFragmentInjector implements AndroidInjector {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public NavigationFragmentInjector(AppComponent component, ViewSubcomponent subcomponent, NavigationFragment instance) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public void inject(Object instance) {
                NavigationFragment fragment = (NavigationFragment) instance;
                // authPreferences and preProdAuthPreferences are memoized, so the fragment holds the same
                // instances as the rest of the component.
                fragment.authPreferences = component.authPreferences.get();
                fragment.preProdAuthPreferences = component.preProdAuthPreferences.get();
                // the signed-in user must be present in the auth preferences
                AuthPreferences authPreferences = subcomponent.component.authPreferences.get();
                // Read through the subcomponent's parent. This is the same object as fragment.authPreferences only
                // when both refer to the same AppComponent.
                User user = authPreferences.getUser();
                // A missing user throws here, after authPreferences and preProdAuthPreferences have
                // already been assigned, so the fragment is left partly injected.
                Objects.requireNonNull(user);
                // A snapshot taken at inject time: if the stored user changes later, this field
                // keeps the old User until the fragment is injected again.
                fragment.user = user;
            }
        }

        /**
         * Same create() contract as the other screen factories, with NavigationFragment as the
         * required type.
         */
        public static final class NavigationFragmentFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public NavigationFragmentFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new NavigationFragmentInjector(component, subcomponent, Objects.requireNonNull((NavigationFragment) instance));
            }
        }

        /**
         * TutorialView and PlayTutorialView both receive the full handler, whose TutorialViewModel
         * entry is backed by ProviderSwitch index 1.
         */
        public static final class TutorialViewInjector implements AndroidInjector {
            public final ViewSubcomponent subcomponent;

            public TutorialViewInjector(AppComponent component, ViewSubcomponent subcomponent, TutorialView instance) {
                this.subcomponent = subcomponent;
            }


            @Override
            public void inject(Object instance) {
                ((TutorialView) instance).viewModelFactory = buildInjectorMap(subcomponent);
            }
        }

        /**
         * Same create() contract, with TutorialView as the required type.
         */
        public static final class TutorialViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public TutorialViewFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new TutorialViewInjector(component, subcomponent, Objects.requireNonNull((TutorialView) instance));
            }
        }

        /**
         * Gets the same handler shape as TutorialView, built fresh on each inject().
         */
        public static final class PlayTutorialViewInjector implements AndroidInjector {
            public final ViewSubcomponent subcomponent;

            public PlayTutorialViewInjector(AppComponent component, ViewSubcomponent subcomponent, PlayTutorialView instance) {
                this.subcomponent = subcomponent;
            }


            @Override
            public void inject(Object instance) {
                ((PlayTutorialView) instance).viewModelFactory = buildInjectorMap(subcomponent);
            }
        }

        /**
         * Same create() contract, with PlayTutorialView as the required type.
         */
        public static final class PlayTutorialViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public PlayTutorialViewFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PlayTutorialViewInjector(component, subcomponent, Objects.requireNonNull((PlayTutorialView) instance));
            }
        }

        /**
         * AuthExpiredView receives the full handler; its AuthExpiredViewModel entry depends only
         * on authPreferences and clientSet.
         */
        public static final class AuthExpiredViewInjector implements AndroidInjector {
            public final ViewSubcomponent subcomponent;

            public AuthExpiredViewInjector(AppComponent component, ViewSubcomponent subcomponent, AuthExpiredView instance) {
                this.subcomponent = subcomponent;
            }


            @Override
            public void inject(Object instance) {
                ((AuthExpiredView) instance).viewModelFactory = buildInjectorMap(subcomponent);
            }
        }

        /**
         * The last of the twelve subcomponent factories registered in androidInjector()'s map,
         * with the same create() contract as the others.
         */
        public static final class AuthExpiredViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent subcomponent;

            public AuthExpiredViewFactory(AppComponent component, ViewSubcomponent subcomponent, LoginViewFactoryProvider parent) {
                this.component = component;
                this.subcomponent = subcomponent;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new AuthExpiredViewInjector(component, subcomponent, Objects.requireNonNull((AuthExpiredView) instance));
            }
        }
    }

}
