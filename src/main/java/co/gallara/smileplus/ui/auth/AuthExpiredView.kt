/*
 * Builds a screen with a logout button and four observed view-model streams. onCreate gets
 * AuthExpiredViewModel, inflates and shows the layout, attaches the logout listener, then
 * subscribes observers to state, navigateEvent, loginEvent and retryEvent. Each listener and
 * observer receives this activity plus an integer argument.
 */
package co.gallara.smileplus.ui.auth

import android.os.Bundle

import databinding.ViewAuthExpiredBinding

import app.camera.CallbackDispatcher
import callbacks.RetryObserver
import app.camera.ScreenCallback

import app.auth.AuthExpiredClickListener
import app.auth.AuthExpiredViewModel

import base.BaseActivity

import observers.NavigateObserver

class AuthExpiredView : BaseActivity() {

    lateinit var viewModel : AuthExpiredViewModel
    lateinit var binding : ViewAuthExpiredBinding

    companion object{
        const val DEFAULT_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel and binding must be assigned before the listener and observers below read
        // them, since touching an unassigned lateinit throws.
        viewModel = viewModelProvider.get(AuthExpiredViewModel::class.java)
        binding = ViewAuthExpiredBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.logoutButton.setOnClickListener(AuthExpiredClickListener(this, 0))

        // Passing this as owner binds each observer to the activity lifecycle, so updates arrive
        // only while it is started and stop on destroy.
        viewModel.state.observe(this,CallbackDispatcher(this, 5))
        viewModel.navigateEvent.observe(this,NavigateObserver(this, 2))
        viewModel.loginEvent.observe(this,ScreenCallback(this, 1))
        viewModel.retryEvent.observe(this,RetryObserver(this, 4))
    }

}
