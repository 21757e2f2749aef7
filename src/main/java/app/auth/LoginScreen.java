/*
 * Lists the three panels of the login screen; the visibility observer shows one at a time.
 */
package app.auth;

public enum LoginScreen{

    Instructions,
    SignIn,
    ForgotPass

}
