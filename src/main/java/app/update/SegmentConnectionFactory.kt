package app.update

import client.ApiConstants
import com.segment.analytics.ConnectionFactory
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends Segment's requests to the address in the segment.url setting instead of Segment's own
 * servers, keeping each request's path.
 */
class SegmentConnectionFactory : ConnectionFactory() {

    override fun openConnection(url: String): HttpURLConnection =
        super.openConnection(ApiConstants.getSegmentUrl() + URL(url).path)
}
