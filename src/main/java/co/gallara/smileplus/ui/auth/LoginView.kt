/*
 * Runs a login screen whose sign-in, forgot-password and instructions sections share one inflated
 * root. onCreate resolves LoginViewModel and reads the pre-prod flag from the intent. If the
 * chosen credential store already has saved credentials, it launches OnCreateCoroutine in the view
 * model's scope. Text watchers copy field text into the view model's LiveData, and buttons get
 * click listeners. Observers on view-model streams then react to that input and to results, so the
 * view model is the shared state between typing and display.
 */
package co.gallara.smileplus.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.viewModelScope

import databinding.ForgotPassBinding
import databinding.InstructionsBinding
import databinding.SignInBinding
import databinding.ViewLoginBinding

import app.camera.CallbackDispatcher
import app.camera.ViewCallback

import app.auth.AuthActionClickListener
import app.auth.AuthExpiredClickListener
import app.auth.LoginClickListener
import app.auth.LoginErrorObserver
import app.auth.LoginResultObserver
import app.auth.LoginVisibilityObserver
import app.auth.LoginViewModel
import app.auth.OnCreateCoroutine

import base.BaseActivity

import kotlinx.coroutines.launch

import livedata.zip

class LoginView : BaseActivity(){

    lateinit var viewModel : LoginViewModel
    lateinit var binding : ViewLoginBinding

    lateinit var signInBinding: SignInBinding
    lateinit var forgotPassBinding: ForgotPassBinding
    lateinit var instructionsBinding: InstructionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelProvider.get(LoginViewModel::class.java)

        binding = ViewLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // isPreProdAuth holds the is_pre_prod_auth extra, false when absent; it chooses which
        // credential store is read next.
        viewModel.isPreProdAuth = intent.getBooleanExtra("is_pre_prod_auth",false)

        // The flag must be set before this check, because the inner if picks the store from it.
        // For example, an extra of true makes the check read
        // preProdAuthPreferences.hasSavedCredentials().
        if((if(viewModel.isPreProdAuth) viewModel.preProdAuthPreferences else viewModel.authPreferences).hasSavedCredentials()){
            // viewModelScope ties the launched work to the view model, so it survives activity
            // recreation and is cancelled only when the view model is cleared; the object built by
            // OnCreateCoroutine(viewModel) is invoked inside it.
            viewModel.viewModelScope.launch {
                OnCreateCoroutine(viewModel)()
            }
        }

        // All three section bindings look up views inside the same root already set as content, so
        // they refer to the views on screen rather than new copies.
        signInBinding = SignInBinding.bind(binding.root)
        forgotPassBinding = ForgotPassBinding.bind(binding.root)
        instructionsBinding = InstructionsBinding.bind(binding.root)

        signInBinding.signInEmailField.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                // A null editable stores null. Setting value needs the main thread, which is where
                // TextWatcher callbacks run.
                viewModel.email.value = editable?.toString()
            }

            // Only afterTextChanged does work. The other two callbacks are required by the
            // interface and stay empty.
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        signInBinding.signInPasswordField.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                viewModel.password.value = editable?.toString()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        forgotPassBinding.forgotPassEmailField.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                viewModel.resetEmail.value = editable?.toString()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Both LoginClickListener instances differ only by their integer argument. The sign-in
        // next button reuses AuthExpiredClickListener with 1, while AuthExpiredView passes 0.
        instructionsBinding.instructionsNextButton.setOnClickListener(LoginClickListener(this, 0))
        signInBinding.signInForgotPassButton.setOnClickListener(LoginClickListener(this, 1))
        signInBinding.signInNextButton.setOnClickListener(AuthExpiredClickListener(this, 1))
        forgotPassBinding.forgotPassSendButton.setOnClickListener(AuthActionClickListener(this, 0))

        viewModel.screen.observe(this,LoginVisibilityObserver(this, 1))
        // email is both written by the watcher above and observed here, so each edit of the email
        // field reaches LoginErrorObserver.
        viewModel.email.observe(this,LoginErrorObserver(this, 1))
        viewModel.password.observe(this,ViewCallback(this, 2))
        viewModel.signInResult.observe(this,CallbackDispatcher(this, 6))
        viewModel.resetPassEvent.observe(this,LoginResultObserver(this, 1))
        viewModel.caseIdEvent.observe(this,LoginVisibilityObserver(this, 2))
        // zip merges the validity and loading streams into one source, so a single observer
        // handles both values together.
        zip(viewModel.isEmailValid,viewModel.isSignInLoading).observe(this,LoginResultObserver(this, 0))
        zip(viewModel.isResetEmailValid,viewModel.isResetLoading).observe(this,LoginVisibilityObserver(this, 0))
        // errorEvent uses the same LoginErrorObserver class as email, told apart only by the
        // argument 0.
        viewModel.errorEvent.observe(this,LoginErrorObserver(this, 0))
    }
}
