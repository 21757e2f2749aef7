package preferences

import android.content.SharedPreferences

/**
 * The preferences_version file, where the update check keeps the time of its last check.
 */
class VersionPreferences(val preferences: SharedPreferences)
