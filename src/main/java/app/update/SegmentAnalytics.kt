package app.update

import android.content.Context

/**
 * The context that Segment's Analytics singleton is reached through.
 */
class SegmentAnalytics(val context: Context)
