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
import app.injection.DatabaseDaoProvider;
import app.injection.DatabaseProvider;
import app.injection.OnboardingPreferencesProvider;
import app.injection.SecondaryDaoProvider;
import app.injection.TertiaryDaoProvider;
import app.injection.VersionPreferencesProvider;

import javax.inject.Provider;

import app.auth.AuthExpiredViewModel;
import app.auth.AuthExpiredViewModelFactory;
import app.auth.LoginViewModel;
import app.auth.LoginViewModelFactory;

import modules.UserModule;

import app.network.AltApiClientFactory;
import app.network.AltAuthApiClientFactory;
import app.network.ApiClientFactory;
import app.network.AuthApiClientFactory;
import app.network.AuthInterceptorFactory;
import app.network.AuthInterceptorFactoryAlt;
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
 * Root object graph for the application. It owns the app-wide singletons (preferences, clients,
 * database and DAOs, caches) and hands them to the per-view injectors below.
 */
public final class AppComponent implements AppInjector {
    public Provider<ApplicationInstance> application;
    public Provider<SharedPreferences> preferences;
    public Provider<AuthPreferences> authStore;
    public Provider<ApolloClient> dispatcherProvider;
    public Provider<ApolloClient> schedulerProvider;
    public Provider<AuthInterceptor> userRepository;
    public Provider<ApolloClient> userSessionProvider;
    public Provider<AuthPreferences> appPreferences;
    public Provider<AuthInterceptor> loginUseCase;
    public Provider<ApolloClient> networkLoginUseCase;
    public Provider<ClientSet> apiService;
    public Provider<SharedPreferences> cachePreferences;
    public Provider<VersionPreferences> caseRepository;
    public Provider<AppUpdateChecker> caseSender;
    public Provider<SegmentAnalytics> updateChecker;
    public Provider<Object> loginViewFactory;
    public Provider<Object> appUpdateAlertActivityFactory;
    public Provider<AppDatabase> database;
    public Provider<PatientDao> patientDao;
    public Provider<CaseDao> caseDao;
    public Provider<TransformationDao> photoDao;
    public Provider<CaseCache> cameraRepository;
    public Provider<SharedPreferences> settingsPreferences;
    public Provider<OnboardingViewPreferences> tutorialRepository;
    public Provider<NetworkMonitor> tutorialRepositoryProvider;
    public Provider<PatientCache> ratingRepository;
    public Provider<SharedPreferences> tutorialPreferences;
    public Provider<CasePreferences> editorRepository;
    public Provider<CaseRepository> userModule;
    public Provider<LoginViewModel> userViewModel;

    /**
     * The module argument is accepted but only the application instance is read during setup.
     */
    public AppComponent(ApplicationInstance applicationInstance, ComponentModule module) {
        initialize(applicationInstance,module);

    }

    /**
     * Field initializers run before the constructor body in Java, so self is already set when
     * initialize() passes it to ComponentModule and ComponentProvider, even though this
     * declaration comes after the constructor.
     */
    public final AppComponent self = this;

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationInstance instance, final ComponentModule module){
        this.application = InstanceFactory.create(instance);
        // preferences feeds the first chain: authStore, the interceptor on dispatcherProvider,
        // then userSessionProvider. appPreferences at 166 feeds a second, independent chain over
        // schedulerProvider. Each chain keeps its own preferences instance.
        this.preferences = DoubleCheck.provider(new AuthPreferencesProvider(application));
        this.authStore = DoubleCheck.provider(new AuthPreferencesFactory(preferences));
        // DoubleCheck memoizes the first get() result, so every consumer of this component shares
        // one ApiClient. The same holds for every DoubleCheck field below.
        this.dispatcherProvider = DoubleCheck.provider(AltApiClientFactory.Holder.instance);
        this.schedulerProvider = DoubleCheck.provider(ApiClientFactory.Holder.instance);
        this.userRepository = DoubleCheck.provider(new AuthInterceptorFactoryAlt(authStore, dispatcherProvider));
        this.userSessionProvider = DoubleCheck.provider(new AltAuthApiClientFactory(userRepository));
        this.appPreferences = DoubleCheck.provider(new AuthPreProdPreferencesProvider(application));
        this.loginUseCase = DoubleCheck.provider(new AuthInterceptorFactory(appPreferences, schedulerProvider));
        this.networkLoginUseCase = DoubleCheck.provider(new AuthApiClientFactory(loginUseCase));
        // Not wrapped in DoubleCheck, so each get() builds a new ClientSet. It combines both
        // client chains above (162-165 and 163-168) plus authStore, so those must be assigned
        // first.
        this.apiService = new ClientSetFactory(dispatcherProvider, schedulerProvider, userSessionProvider, networkLoginUseCase, authStore);
        this.cachePreferences = DoubleCheck.provider(new VersionPreferencesProvider(application));
        // The integer argument picks what this shared provider class builds. Index 0 here backs a
        // Provider<RepositoryFactory>, and index 1 at 173 backs a Provider<Analytics>. Because
        // unchecked warnings are suppressed, a mismatched index fails only as a ClassCastException
        // when the value is used.
        this.caseRepository = DoubleCheck.provider(new SwitchingProvider(cachePreferences, 0));
        this.caseSender = DoubleCheck.provider(new AppUpdateCheckerFactory(application, apiService, caseRepository, authStore));
        this.updateChecker = DoubleCheck.provider(new SwitchingProvider(application, 1));
        // These two Provider<Object> entries are the injector factories that androidInjector
        // registers for LoginView and AppUpdateAlertActivity. They take this component so the
        // injectors they build can read its fields.
        this.loginViewFactory = new ComponentModule(self);
        this.appUpdateAlertActivityFactory = new ComponentProvider(self);
        this.database = DoubleCheck.provider(new DatabaseProvider(application));
        this.patientDao = DoubleCheck.provider(new SecondaryDaoProvider(database));
        this.caseDao = DoubleCheck.provider(new DatabaseDaoProvider(database));
        this.photoDao = DoubleCheck.provider(new TertiaryDaoProvider(database));
        this.cameraRepository = DoubleCheck.provider(CaseCacheFactory.InstanceHolder.INSTANCE);
        this.settingsPreferences = DoubleCheck.provider(new OnboardingPreferencesProvider(application));
        // Same class as at 183 and in ViewSubcomponent, with different indices. The index decides
        // the produced type, here OnboardingViewPreferences and at 183 NetworkMonitor.
        this.tutorialRepository = DoubleCheck.provider(new ProviderSwitch(settingsPreferences, 0));
        this.tutorialRepositoryProvider = DoubleCheck.provider(new ProviderSwitch(application, 2));
        this.ratingRepository = DoubleCheck.provider(PatientCacheFactory.InstanceHolder.instance);
        this.tutorialPreferences = DoubleCheck.provider(new CasesPreferencesProvider(application));
        this.editorRepository = DoubleCheck.provider(new CaseStoreFactory(tutorialPreferences));
        // Unscoped: each get() creates a new CaseRepository over the shared, memoized DAOs.
        this.userModule = new CaseRepositoryFactory(patientDao, caseDao, photoDao);
        // Unscoped as well, so every injected view that asks for a LoginViewModel gets a fresh
        // one.
        this.userViewModel = new LoginViewModelFactory(authStore, appPreferences, apiService, userModule, cameraRepository);
    }



    @Override
    public void injectMembers(Object instance) {
        // Only an ApplicationInstance can be passed; any other object throws ClassCastException
        // before a field is set.
        ApplicationInstance app = (ApplicationInstance) instance;
        // All three providers are memoized, so repeated injection assigns the same instances
        // again.
        app.authPreferences = authStore.get();
        app.appUpdateChecker = caseSender.get();
        app.segmentAnalytics = updateChecker.get();
    }

    /**
     * Gives LoginView a handler that can create only LoginViewModel.
     */
    public static final class LoginViewInjector implements AndroidInjector {
        public final AppComponent component;

        public LoginViewInjector(AppComponent component, LoginView instance) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            LoginView fragment = (LoginView) instance;
            // The map holds the provider, not an instance, so the view model is built when the
            // handler asks for it, and a new one is built on each request.
            fragment.viewModelFactory = new DelegatingHandler(ImmutableMap.of(LoginViewModel.class, component.userViewModel));
        }
    }

    public static final class LoginViewFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public LoginViewFactory(AppComponent component, ComponentModule module) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // The cast rejects a wrong type and requireNonNull rejects null, both before an
            // injector exists, so a bad argument never yields a half-built injector.
            return new LoginViewInjector(component, Objects.requireNonNull((LoginView) instance));
        }
    }

    public static final class AppUpdateAlertInjector implements AndroidInjector {
        public final AppComponent component;

        public AppUpdateAlertInjector(AppComponent component, AppUpdateAlertActivity instance) {
            this.component = component;
        }

        @Override
        public void inject(Object instance) {
            AppUpdateAlertActivity activity = (AppUpdateAlertActivity) instance;
            // Same single-entry handler as LoginView: this activity can only obtain
            // LoginViewModel.
            activity.viewModelFactory = new DelegatingHandler(ImmutableMap.of(LoginViewModel.class, component.userViewModel));
        }
    }

    public static final class AppUpdateAlertFactory implements AndroidInjector.Factory {
        public final AppComponent component;

        public AppUpdateAlertFactory(AppComponent component, ComponentModule module) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object instance) {
            return new AppUpdateAlertInjector(component, Objects.requireNonNull((AppUpdateAlertActivity) instance));
        }
    }

    /**
     * Per-view graph. It reuses the parent's singletons and adds unscoped view-model providers
     * plus one injector factory per screen.
     */
    public static final class ViewSubcomponent implements UserComponent {
        /**
         * Set before the constructor body runs, so initialize() can hand it to the factory
         * providers.
         */
        public final ViewSubcomponent self = this;
        public final AppComponent component;
        public final UserModule module;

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

        public ViewSubcomponent(AppComponent component, UserModule module, ComponentModule parent) {
            this.component=component;
            this.module = module;
            initialize(module);
        }

        /**
         * The factory providers come first only for grouping; none of them is read here. The
         * view-model providers must follow caseRepository and user, which they capture.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final UserModule module) {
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
            Provider<PatientDao> patientDao = component.patientDao;
            Provider<CaseDao> caseDao = component.caseDao;
            Provider<TransformationDao> photoDao = component.photoDao;
            // A separate, unscoped repository provider from the parent's userModule. Both build
            // over the same memoized DAOs, so they see the same database.
            this.caseRepository = new CaseRepositoryFactory(patientDao, caseDao, photoDao);
            this.loginViewModel = new LoginViewModelFactory(component.authStore, component.appPreferences, component.apiService, caseRepository, component.cameraRepository);
            // The trailing index selects the product: 0 gives the CameraViewModel here, and 1 at
            // 317 gives the SaveCaseViewModel. Swapping them breaks the field types only at
            // runtime.
            this.cameraViewModel = new DependencyFactory(component.authStore, component.apiService, component.tutorialRepository, 0);
            // Resolved on each get(), so view models built later read whatever user authStore
            // holds at that moment.
            this.user = new UserProvider(module, component.authStore);
            this.processingViewModel = new ProcessingViewModelFactory(component.apiService, user, component.cameraRepository, ProcessingDependencyFactory.InstanceHolder.INSTANCE, component.tutorialRepositoryProvider, component.updateChecker);
            this.onboardingViewModel = new TransformPresenterProvider(component.tutorialRepository, component.cameraRepository, component.apiService);
            this.patientListViewModel = new ProviderFactory(caseRepository, component.cameraRepository, component.ratingRepository);
            this.patientPreviewViewModel = new CaseDetailViewModelFactory(caseRepository, component.cameraRepository, component.ratingRepository);
            this.saveCaseViewModel = new DependencyFactory(caseRepository, component.cameraRepository, component.ratingRepository, 1);
            this.sendCaseViewModel = new CaseSaveViewModelFactory(caseRepository, component.editorRepository, component.cameraRepository, component.ratingRepository, onboardingViewModel);
            this.ratingViewModel = new RatingViewModelFactory(component.editorRepository, component.apiService, component.cameraRepository, component.updateChecker);
            // Index 1 of the same class that the parent uses with indices 0 and 2; here it yields
            // a TutorialViewModel.
            this.tutorialViewModel = new ProviderSwitch(component.application, 1);
            this.authExpiredViewModel = new AuthExpiredViewModelFactory(component.authStore, component.apiService);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public DispatchingAndroidInjector<Object> androidInjector() {
            // The 14 entries map each injectable view class to its injector factory. The size is
            // only a capacity hint, but build() throws IllegalArgumentException if a class is
            // added twice. A view class missing from this map cannot be injected through the
            // returned dispatcher.
            ImmutableMap map = ImmutableMap.builderWithExpectedSize(14)
                    .put(LoginView.class, component.loginViewFactory)
                    .put(AppUpdateAlertActivity.class, component.appUpdateAlertActivityFactory)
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
            // The second map is for string-keyed factories. It is empty, so dispatch relies solely
            // on the class keys above.
            return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public static DelegatingHandler buildInjectorMap(ViewSubcomponent component) {
            // All 11 view-model providers go into every handler, whichever view it is for. Adding
            // a view model means adding it here and sizing the hint to match.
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
            // Called once per injection, so each view gets its own map and handler, while the
            // providers inside are shared by the subcomponent.
            return new DelegatingHandler(map);
        }

        /**
         * This pattern repeats for each screen below: the injector replaces the view's
         * viewModelFactory with a fresh full handler from buildInjectorMap. Injecting twice swaps
         * in a new handler.
         */
        public static final class CameraTakeViewInjector implements AndroidInjector {
            public final ViewSubcomponent module;

            public CameraTakeViewInjector(AppComponent component, ViewSubcomponent module, CameraTakeView instance) {
                this.module = module;
            }


            @Override
            public void inject(Object instance) {
                ((CameraTakeView) instance).viewModelFactory = buildInjectorMap(module);
            }
        }

        /**
         * The factory keeps only the component and subcomponent. The view instance is checked in
         * create() and then bound into the injector.
         */
        public static final class CameraTakeViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public CameraTakeViewFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                // Throws ClassCastException for a different view type and NullPointerException for
                // null.
                return new CameraTakeViewInjector(component, module, Objects.requireNonNull((CameraTakeView) instance));
            }
        }

        public static final class PreviewTakeViewInjector implements AndroidInjector {
            public final ViewSubcomponent module;

            public PreviewTakeViewInjector(AppComponent component, ViewSubcomponent module, PreviewTakeView instance) {
                this.module = module;
            }


            @Override
            public void inject(Object instance) {
                ((PreviewTakeView) instance).viewModelFactory = buildInjectorMap(module);
            }
        }

        public static final class PreviewTakeViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public PreviewTakeViewFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PreviewTakeViewInjector(component, module, Objects.requireNonNull((PreviewTakeView) instance));
            }
        }

        public static final class SmileEditorViewInjector implements AndroidInjector {
            public final ViewSubcomponent module;

            public SmileEditorViewInjector(AppComponent component, ViewSubcomponent module, SmileEditorView instance) {
                this.module = module;
            }


            @Override
            public void inject(Object instance) {
                ((SmileEditorView) instance).viewModelFactory = buildInjectorMap(module);
            }
        }

        public static final class SmileEditorViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public SmileEditorViewFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new SmileEditorViewInjector(component, module, Objects.requireNonNull((SmileEditorView) instance));
            }
        }

        public static final class PatientListViewInjector implements AndroidInjector {
            public final ViewSubcomponent module;

            public PatientListViewInjector(AppComponent component, ViewSubcomponent module, PatientListView instance) {
                this.module = module;
            }


            @Override
            public void inject(Object instance) {
                ((PatientListView) instance).viewModelFactory = buildInjectorMap(module);
            }
        }

        public static final class PatientListViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public PatientListViewFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PatientListViewInjector(component, module, Objects.requireNonNull((PatientListView) instance));
            }
        }

        public static final class PatientPreviewViewInjector implements AndroidInjector {
            public final ViewSubcomponent module;

            public PatientPreviewViewInjector(AppComponent component, ViewSubcomponent module, PatientPreviewView instance) {
                this.module = module;
            }


            @Override
            public void inject(Object instance) {
                ((PatientPreviewView) instance).viewModelFactory = buildInjectorMap(module);
            }
        }

        public static final class PatientPreviewViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public PatientPreviewViewFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PatientPreviewViewInjector(component, module, Objects.requireNonNull((PatientPreviewView) instance));
            }
        }

        public static final class SaveCaseViewInjector implements AndroidInjector {
            public final ViewSubcomponent module;

            public SaveCaseViewInjector(AppComponent component, ViewSubcomponent module, SaveCaseView instance) {
                this.module = module;
            }


            @Override
            public void inject(Object instance) {
                ((SaveCaseView) instance).viewModelFactory = buildInjectorMap(module);
            }
        }

        public static final class SaveCaseViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public SaveCaseViewFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new SaveCaseViewInjector(component, module, Objects.requireNonNull((SaveCaseView) instance));
            }
        }

        public static final class SendCaseViewInjector implements AndroidInjector {
            public final ViewSubcomponent module;

            public SendCaseViewInjector(AppComponent component, ViewSubcomponent module, SendCaseView instance) {
                this.module = module;
            }


            @Override
            public void inject(Object instance) {
                ((SendCaseView) instance).viewModelFactory = buildInjectorMap(module);
            }
        }

        public static final class SendCaseViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public SendCaseViewFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new SendCaseViewInjector(component, module, Objects.requireNonNull((SendCaseView) instance));
            }
        }

        public static final class RatingViewInjector implements AndroidInjector {
            public final ViewSubcomponent module;

            public RatingViewInjector(AppComponent component, ViewSubcomponent module, RatingView instance) {
                this.module = module;
            }


            @Override
            public void inject(Object instance) {
                ((RatingView) instance).viewModelFactory = buildInjectorMap(module);
            }
        }

        public static final class RatingViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public RatingViewFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new RatingViewInjector(component, module, Objects.requireNonNull((RatingView) instance));
            }
        }

        /**
         * Unlike the other screens, this fragment receives preferences and the signed-in user
         * directly, with no view-model handler.
         */
        public static final class NavigationFragmentInjector implements AndroidInjector {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public NavigationFragmentInjector(AppComponent component, ViewSubcomponent module, NavigationFragment instance) {
                this.component = component;
                this.module = module;
            }

            @Override
            public void inject(Object instance) {
                NavigationFragment fragment = (NavigationFragment) instance;
                // authStore and appPreferences are memoized, so the fragment holds the same
                // instances as the rest of the component.
                fragment.authPreferences = component.authStore.get();
                fragment.preProdAuthPreferences = component.appPreferences.get();
                // the signed-in user must be present in the auth preferences
                AuthPreferences authPreferences = module.component.authStore.get();
                // Read through the subcomponent's parent. This is the same object as at 608 only
                // when both refer to the same AppComponent.
                User user = authPreferences.getUser();
                // A missing user throws here, after authPreferences and preProdAuthPreferences have
                // already been assigned, so the fragment is left partly injected.
                Objects.requireNonNull(user);
                fragment.user = user;
            }
        }

        public static final class NavigationFragmentFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public NavigationFragmentFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                // Same checks as the other factories: wrong type or null fails before any field is
                // touched.
                return new NavigationFragmentInjector(component, module, Objects.requireNonNull((NavigationFragment) instance));
            }
        }

        public static final class TutorialViewInjector implements AndroidInjector {
            public final ViewSubcomponent module;

            public TutorialViewInjector(AppComponent component, ViewSubcomponent module, TutorialView instance) {
                this.module = module;
            }


            @Override
            public void inject(Object instance) {
                ((TutorialView) instance).viewModelFactory = buildInjectorMap(module);
            }
        }

        public static final class TutorialViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public TutorialViewFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new TutorialViewInjector(component, module, Objects.requireNonNull((TutorialView) instance));
            }
        }

        public static final class PlayTutorialViewInjector implements AndroidInjector {
            public final ViewSubcomponent module;

            public PlayTutorialViewInjector(AppComponent component, ViewSubcomponent module, PlayTutorialView instance) {
                this.module = module;
            }


            @Override
            public void inject(Object instance) {
                ((PlayTutorialView) instance).viewModelFactory = buildInjectorMap(module);
            }
        }

        public static final class PlayTutorialViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public PlayTutorialViewFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PlayTutorialViewInjector(component, module, Objects.requireNonNull((PlayTutorialView) instance));
            }
        }

        public static final class AuthExpiredViewInjector implements AndroidInjector {
            public final ViewSubcomponent module;

            public AuthExpiredViewInjector(AppComponent component, ViewSubcomponent module, AuthExpiredView instance) {
                this.module = module;
            }


            @Override
            public void inject(Object instance) {
                ((AuthExpiredView) instance).viewModelFactory = buildInjectorMap(module);
            }
        }

        public static final class AuthExpiredViewFactory implements AndroidInjector.Factory {
            public final AppComponent component;
            public final ViewSubcomponent module;

            public AuthExpiredViewFactory(AppComponent component, ViewSubcomponent module, ComponentModule parent) {
                this.component = component;
                this.module = module;
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new AuthExpiredViewInjector(component, module, Objects.requireNonNull((AuthExpiredView) instance));
            }
        }
    }

}
