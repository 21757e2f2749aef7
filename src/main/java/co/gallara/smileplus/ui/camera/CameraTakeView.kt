/*
 * Activity for the camera capture screen. onCreate inflates one layout and builds CameraBinding
 * and OnboardingBinding from it by hand. It then wires buttons and CameraViewModel LiveData to
 * helper listener and observer classes, most of which get this activity plus an integer selector.
 * Camera start goes through startCamera. A denied permission instead posts CameraError.Permission
 * to viewModel.errors, which CameraAnalyzer observes. The analysis executor and face detector are
 * created once per activity and released in onDestroy.
 */
package co.gallara.smileplus.ui.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import callbacks.CameraProviderRunnable
import app.camera2.ActionClickListener
import app.camera2.CameraAnalyzer
import app.camera2.CameraError
import app.camera2.CameraEventObserver
import app.camera2.CameraResultObserver
import app.camera2.CameraStateObserver
import app.camera2.CameraSwitchClickListener
import app.camera2.CameraTakeObserver
import app.camera2.CameraViewModel
import app.camera2.CameraTipClickListener
import app.camera2.CircleClipDrawable
import app.camera2.ImageType
import app.camera2.LayoutChangeListener
import app.camera2.RetractorOverlayDrawable
import app.camera2.refreshUser
import app.camera2.ViewClickListener
import co.gallara.smileplus.R
import databinding.CameraBinding
import databinding.OnboardingBinding
import app.update.Event
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import app.logging.Logger2

class CameraTakeView : BaseActivity() {
    lateinit var binding: CameraBinding
    lateinit var onboardingBinding: OnboardingBinding

    lateinit var viewModel: CameraViewModel

    /**
     * Drawn by faceOverlay once onCreate attaches it.
     */
    val hintDrawable = CircleClipDrawable()

    lateinit var faceDetectionDrawable: RetractorOverlayDrawable
    /**
     * Set to filesDir in onCreate, so createOutputFile throws UninitializedPropertyAccessException
     * if called before onCreate.
     */
    lateinit var outputDirectory: File
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    /**
     * Created at the end of onCreate and shut down in onDestroy.
     */
    lateinit var cameraExecutor: ExecutorService

    var imageCapture: ImageCapture? = null

    var camera: Camera? = null

    /**
     * Same class as the observers built with selectors 0 and 1 for errors and pickEvent; selector
     * 2 picks this instance's role.
     */
    val imageAnalyzer: ImageAnalysis.Analyzer = CameraAnalyzer(this, 2)

    /**
     * Built with default options when the activity is constructed; closed in onDestroy.
     */
    val faceDetector: FaceDetector = FaceDetection.getClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelProvider.get(CameraViewModel::class.java)

        // Inflated without a parent, so the root must be a DrawerLayout or the cast below throws
        // ClassCastException.
        val view = layoutInflater.inflate(R.layout.view_camera_take, null, false)

        // Looks up a required child view and fails with its resource name when it is missing.
        fun <T : View> requireChild(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // The same DrawerLayout fills both rootView and drawerLayout.
        binding = CameraBinding(
            rootView = view as DrawerLayout,
            captureButton = requireChild(view, R.id.captureButton),
            drawerLayout = view,
            faceDetectionHintImage = requireChild(view, R.id.faceDetectionHintImage),
            faceDetectionHintText = requireChild(view, R.id.faceDetectionHintText),
            faceDetectionHintTitle = requireChild(view, R.id.faceDetectionHintTitle),
            faceDetectionHintTitleLeftArrow = requireChild(view, R.id.faceDetectionHintTitleLeftArrow),
            faceDetectionHintTitleRightArrow = requireChild(view, R.id.faceDetectionHintTitleRightArrow),
            faceDetectionOverlay = requireChild(view, R.id.faceDetectionOverlay),
            faceOverlay = requireChild(view, R.id.faceOverlay),
            flashButton = requireChild(view, R.id.flashButton),
            flashView = requireChild(view, R.id.flashView),
            flipButton = requireChild(view, R.id.flipButton),
            guidelineBottom = requireChild(view, R.id.guidelineBottom),
            guidelineTop = requireChild(view, R.id.guidelineTop),
            imageType = requireChild(view, R.id.imageType),
            importButton = requireChild(view, R.id.importButton),
            menuButton = requireChild(view, R.id.menuButton),
            navigationFragment = requireChild(view, R.id.navigationFragment),
            number1TextView = requireChild(view, R.id.number1TextView),
            number2TextView = requireChild(view, R.id.number2TextView),
            rootLayout = requireChild(view, R.id.rootLayout),
            viewFinder = requireChild(view, R.id.viewFinder)
        )

        // Its root is the onboarding block inside this same layout tree, so fading it leaves the
        // camera screen shown.
        onboardingBinding = OnboardingBinding(
            rootView = requireChild(view, R.id.onboardingLayout),
            onboardingGroup = requireChild(view, R.id.onboardingGroup),
            onboardingHintArrow1 = requireChild(view, R.id.onboardingHintArrow1),
            onboardingHintArrow2 = requireChild(view, R.id.onboardingHintArrow2),
            onboardingOverlay = requireChild(view, R.id.onboardingOverlay),
            onboardingOverlayClick = requireChild(view, R.id.onboardingOverlayClick),
            onboardingText = requireChild(view, R.id.onboardingText),
            onboardingTitle = requireChild(view, R.id.onboardingTitle)
        )

        // Runs only after both bindings exist, so every required child was found before anything
        // is shown.
        setContentView(binding.root)

        // Registered in onCreate because AndroidX rejects registration once the activity is
        // STARTED.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CameraResultObserver(this)
        )

        // Set hint guide
        binding.faceOverlay.setImageDrawable(hintDrawable)

        // Set overlay guide
        faceDetectionDrawable = RetractorOverlayDrawable(this)
        // The drawable is built with this activity, so it is made here rather than at field
        // initialisation.
        binding.faceDetectionOverlay.setImageDrawable(faceDetectionDrawable)

        // Bind layout change
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutChangeListener(
                this,
                0
            )
        )

        // Binds click listeners
        binding.menuButton.setOnClickListener(
            CameraSwitchClickListener(this, 0)
        )

        // The capture button and the onboarding overlay share CameraTipClickListener, told apart
        // by selectors 0 and 1.
        binding.captureButton.setOnClickListener(
            CameraTipClickListener(this, 0)
        )

        binding.importButton.setOnClickListener(
            ViewClickListener(this, 0)
        )

        binding.flashButton.setOnClickListener(
            ActionClickListener(this, 0)
        )

        viewModel.torchEvent.observe(
            this,
            CameraEventObserver(this, 1)
        )

        // Shares CameraSwitchClickListener with menuButton, selector 1 against menuButton's 0.
        binding.flipButton.setOnClickListener(
            CameraSwitchClickListener(this, 1)
        )

        onboardingBinding.onboardingOverlayClick.setOnClickListener(
            CameraTipClickListener(this, 1)
        )

        viewModel.imageTypeEvent.observe(
            this,
            CameraTakeObserver(this, 1)
        )

        viewModel.imageType.observe(
            this,
            CameraTakeObserver(this, 2)
        )

        viewModel.hintState.observe(
            this,
            CameraTakeObserver(this, 0)
        )

        // Receives the Permission error that onRequestPermissionsResult posts.
        viewModel.errors.observe(
            this,
            CameraAnalyzer(this, 0)
        )

        viewModel.openPreviewEvent.observe(
            this,
            CameraEventObserver(this, 0)
        )

        viewModel.upgradeEvent.observe(
            this,
            CameraStateObserver(this, 1)
        )

        viewModel.lensFacing.observe(
            this,
            CameraStateObserver(this, 0)
        )

        // The same observer class also serves as the callback of permissionLauncher.
        viewModel.seenCameraView.observe(
            this,
            CameraResultObserver(this)
        )

        viewModel.pickEvent.observe(
            this,
            CameraAnalyzer(this, 1)
        )

        // filesDir is app-private internal storage, so captured files need no storage permission.
        outputDirectory = filesDir

        // One thread, so tasks sent here run one at a time in submission order.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results carrying any other request code are ignored.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Checks the live permission state rather than grantResults, so every entry of
            // REQUIRED_PERMISSIONS must be granted.
            if (hasPermissions()) {
                startCamera()
            } else {
                Logger2.debug("Permission not granted")
                // Assigning value is legal here because this callback runs on the main thread.
                viewModel.errors.value = Event(CameraError.Permission)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every return to the foreground, so both refreshes repeat each time.
        viewModel.refreshViewMode()

        // Launched in viewModelScope, so the work follows the ViewModel's lifetime and survives a
        // configuration change of this activity.
        viewModel.viewModelScope.launch {
            viewModel.refreshUser()
        }
    }

    companion object {
        /**
         * Only results with this code reach startCamera or the permission error.
         */
        private const val REQUEST_CODE_PERMISSIONS = 11

        /**
         * JvmField exposes the array as a plain static field to Java callers.
         */
        @JvmField
        val REQUIRED_PERMISSIONS =
            arrayOf(
                Manifest.permission
                    .CAMERA
            )
    }

    /**
     *  Returns a fresh output file for the given image type,
     *  deleting any file left from before.
     */
    fun createOutputFile(imageType: ImageType?): File {
        // A null type falls back to Retractor, and each type maps to one fixed name, so two
        // captures of the same type share one path.
        val file = File(outputDirectory, (imageType ?: ImageType.Retractor).fileName)

        if (file.exists()) {
            // Clears the earlier capture so the caller gets a path holding no old image.
            file.delete()
        }

        return file
    }

    // Waits for the camera provider and continues on the main thread.
    fun startCamera() {
        // getInstance returns a future, since the provider may not be ready yet.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The runnable receives the future, this activity and selector 7, and runs on the main
        // executor once the future completes.
        cameraProviderFuture.addListener(
            CameraProviderRunnable(cameraProviderFuture, this, 7),
            ContextCompat.getMainExecutor(this)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets queued tasks finish but accepts no new ones.
        cameraExecutor.shutdown()
        // Releases the detector's resources; it is not used again after this.
        faceDetector.close()
    }

    /**
     * Checks whether all required permissions have been granted.
     */
    fun hasPermissions(): Boolean {
        // With the single CAMERA entry, this is true only when that permission is granted; an
        // empty array would give true.
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                baseContext,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
