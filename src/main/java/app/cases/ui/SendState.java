package app.cases.ui;

/**
 * Save is the initial state. saveCase moves to the given next state, and DoneSent also shares the
 * case.
 */
public enum SendState {
    // The case has not been saved yet
    Save,
    // The case was saved
    DoneSaved,
    // The case was saved and sent to someone else
    DoneSent
}
