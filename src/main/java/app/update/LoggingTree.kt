package app.update

import timber.log.Timber

/**
 * Sends Timber's log calls to Logcat, tagged with the calling class.
 */
class LoggingTree : Timber.DebugTree()
