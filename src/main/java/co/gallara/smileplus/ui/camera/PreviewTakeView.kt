/*
 * Screen built around ProcessingViewModel that takes two image paths from its launching intent and
 * hands them to the view model. onCreate inflates the layout by hand, assembles
 * ActivityPreviewBinding, sets up the toolbar, attaches listeners and registers seven LiveData
 * observers. onStart then reads the intent extras and writes both paths into the view model, which
 * notifies the observers registered earlier. Back presses and the toolbar up arrow both go to
 * viewModel.toggleProcessing() rather than finishing the activity directly.
 */
package co.gallara.smileplus.ui.camera

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import co.gallara.smileplus.R
import co.gallara.smileplus.ui.navigation.NavigationFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import databinding.ActivityPreviewBinding
import app.camera.DataObserver
import app.camera.ScreenCallback
import app.camera.ViewCallback
import app.auth.AuthExpiredClickListener
import base.BaseActivity
import app.logging.Logger2
import app.camera2.AnimationUpdateListener
import app.camera2.PreviewObserver
import app.camera2.PreviewStateObserver
import app.camera2.ProcessingViewModel
import app.camera2.ViewClickListener

class PreviewTakeView : BaseActivity() {

  lateinit var binding: ActivityPreviewBinding
  /**
   * Assigned as the first step of onCreate; the observers and onStart all read it, so touching it
   * before onCreate throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: ProcessingViewModel
  @JvmField
  var snackbar: Snackbar? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    viewModel = viewModelProvider.get(ProcessingViewModel::class.java)

    // Binds every required child view; the first missing one is reported by its resource name
    val view = layoutInflater.inflate(R.layout.activity_preview, null, false)
    // The layout root must be a DrawerLayout, otherwise this cast throws ClassCastException before
    // any child lookup runs.
    val drawerLayout = view as DrawerLayout
    // Only builds the exception; each lookup below throws it through the elvis operator when its
    // view is absent.
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val menuButton = ViewBindings.findChildViewById<ImageView>(view, R.id.menuButton)
      ?: throw missingView(R.id.menuButton)
    val navigationFragment = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.navigationFragment)
      ?: throw missingView(R.id.navigationFragment)
    val normalGroup = ViewBindings.findChildViewById<Group>(view, R.id.normalGroup)
      ?: throw missingView(R.id.normalGroup)
    val progressAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.progressAnimation)
      ?: throw missingView(R.id.progressAnimation)
    val progressGroup = ViewBindings.findChildViewById<Group>(view, R.id.progressGroup)
      ?: throw missingView(R.id.progressGroup)
    val progressText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.progressText)
      ?: throw missingView(R.id.progressText)
    val progressTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.progressTitle)
      ?: throw missingView(R.id.progressTitle)
    val retractorContainer = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.retractorContainer)
      ?: throw missingView(R.id.retractorContainer)
    val retractorImage = ViewBindings.findChildViewById<ImageView>(view, R.id.retractorImage)
      ?: throw missingView(R.id.retractorImage)
    val sendButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.sendButton)
      ?: throw missingView(R.id.sendButton)
    val smileContainer = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.smileContainer)
      ?: throw missingView(R.id.smileContainer)
    val smileImage = ViewBindings.findChildViewById<ImageView>(view, R.id.smileImage)
      ?: throw missingView(R.id.smileImage)
    val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
      ?: throw missingView(R.id.toolbar)
    val toolbarTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.toolbarTitle)
      ?: throw missingView(R.id.toolbarTitle)
    // All arguments are positional, and drawerLayout fills both the root slot and the drawer slot;
    // swapping two views of the same type, such as progressText and progressTitle, would still
    // compile but bind the wrong views.
    binding = ActivityPreviewBinding(
      drawerLayout,
      drawerLayout,
      menuButton,
      navigationFragment,
      normalGroup,
      progressAnimation,
      progressGroup,
      progressText,
      progressTitle,
      retractorContainer,
      retractorImage,
      sendButton,
      smileContainer,
      smileImage,
      toolbar,
      toolbarTitle
    )
    // Set from the binding root so the views configured below are the ones on screen.
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    // Shows the up arrow, whose click reaches onOptionsItemSelected as android.R.id.home; the
    // title is hidden in favour of the separate toolbarTitle view.
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowTitleEnabled(false)

    binding.menuButton.setOnClickListener(ViewClickListener(this, 1))
    // The lookup is by tag and yields null when no fragment carries it, in which case the flag is
    // left alone; a fragment of another type under this tag would make the cast throw.
    val fragment = supportFragmentManager.findFragmentByTag("navigationFragment")
    if (fragment != null) {
      fragment as NavigationFragment
      fragment.showNavigation = true
    }

    binding.progressAnimation.apply {
      // Plays the Lottie animation at 1.6 times its normal rate.
      speed = 1.6f
      addAnimatorUpdateListener(AnimationUpdateListener(this@PreviewTakeView, 0))
    }

    binding.sendButton.apply {
      setOnClickListener(AuthExpiredClickListener(this@PreviewTakeView, 2))
    }

    // Every observer is bound to this activity's lifecycle, so it receives values only while the
    // activity is at least started and is removed on destroy.
    viewModel.retractorImagePath.observe(
      this,
      PreviewObserver(
        this,
        0
      )
    )
    viewModel.smileImagePath.observe(
      this,
      PreviewStateObserver(
        this,
        0
      )
    )
    viewModel.uploadResult.observe(
      this,
      ScreenCallback(
        this,
        2
      )
    )
    viewModel.finishedEvent.observe(
      this,
      DataObserver(
        this,
        5
      )
    )
    viewModel.pendingUrl.observe(
      this,
      ViewCallback(
        this,
        3
      )
    )
    viewModel.connectionStatus.observe(
      this,
      PreviewObserver(
        this,
        1
      )
    )
    viewModel.isProcessing.observe(
      this,
      PreviewStateObserver(
        this,
        1
      )
    )
  }

  override fun onStart() {
    super.onStart()

    // Runs on every start, so both paths are written again each time the activity returns to the
    // foreground, and the path observers fire again.
    val retractorImagePath = intent.getStringExtra("retractor_image_path")
    val smileImagePath = intent.getStringExtra("smile_image_path")
    // Both extras are required; if either is missing the exception propagates out of onStart and
    // the activity crashes.
    if (retractorImagePath == null || smileImagePath == null) {
      throw IllegalArgumentException("Caller must pass retractorImage and smile image path")
    }

    with(viewModel) {
      this.retractorImagePath.setValue(retractorImagePath)
      this.smileImagePath.setValue(smileImagePath)
      Logger2.info("Path %s, %s", retractorImagePath, smileImagePath)
    }
  }

  /**
   * super is not called, so Back never closes the screen by itself; only the view model's
   * toggleProcessing runs.
   */
  override fun onBackPressed() {
    viewModel.toggleProcessing()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The up arrow gets the same handling as Back, and returning true marks the item as
      // consumed.
      android.R.id.home -> {
        viewModel.toggleProcessing()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }
}
