package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.delegate.DelegatingHandler
import dagger.android.AndroidInjection

/**
 * A screen injected through the application's androidInjector(), which sets viewModelFactory;
 * view models come from viewModelProvider over it.
 */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var viewModelFactory: DelegatingHandler

    val viewModelProvider: ViewModelProvider by lazy { ViewModelProvider(this, viewModelFactory) }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
}
