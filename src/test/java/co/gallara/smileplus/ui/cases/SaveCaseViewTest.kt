package co.gallara.smileplus.ui.cases

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.Backend
import app.casedata.Case
import app.casedata.TransformationParams
import co.gallara.smileplus.ApplicationInstance
import co.gallara.smileplus.R
import co.gallara.smileplus.data.model.User
import co.gallara.smileplus.data.model.type.SubscriptionPlanStateEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SaveCaseViewTest {
    @Test
    fun aNewPatientGoesOnToSendOnlyWithEveryRequiredField() {
        val app = Backend.startApp() as ApplicationInstance
        app.authPreferences.user = User("1", "Ann", "Dent", "dentist@example.com", SubscriptionPlanStateEnum.NONE, false)
        val case = Case(0L, 0L, null, 5L, "s.jpg", "r.jpg", null, null, TransformationParams(), emptyMap(), "{}", false, null, null, 0)
        val cacheId = app.appComponent.cameraRepository.get().putCase(case)
        val intent = Intent(app, SaveCaseView::class.java).putExtra("extra_case_cache_id", cacheId)
        val view = Robolectric.buildActivity(SaveCaseView::class.java, intent).setup().get()

        view.binding.firstNameField.setText("Ann")
        view.binding.nextButton.performClick()
        ShadowLooper.idleMainLooper()
        val message = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(view.getString(R.string.save_case_error_last_name_empty), message!!.text.toString())
        assertFalse(view.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(view).resultCode)
        assertNull(shadowOf(app).nextStartedActivity)

        view.binding.lastNameField.setText("Smith")
        view.viewModel.dateValue.value = Date(0L)
        view.binding.nextButton.performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SendCaseView::class.java.name, next.component!!.className)
        assertEquals(case, app.appComponent.cameraRepository.get().getCase(next.getStringExtra("extra_case")!!))
    }
}
