/*
 * Error text for the UI. resolve turns the held value into a displayable String, and the
 * constructor guarantees that at least one of the two fields is set, so resolve's final throw
 * cannot be reached. NetworkError and UnknownServerError use fixed resources, while Custom uses a
 * caller's message.
 */
package app.network;

import android.content.Context;

import androidx.annotation.StringRes;

import co.gallara.smileplus.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/*
* Class that handles UI-related text for errors --> Either a string resource or a plain string
* */

public abstract class UiText {
    @StringRes
    public final Integer textResource;
    public final String text;

    // bit 1 of defaults drops textResource, bit 2 drops text
    public UiText(@StringRes Integer textResource, String text, int defaults) {
        if ((defaults & 1) != 0) {
            textResource = null;
        }
        if ((defaults & 2) != 0) {
            text = null;
        }
        this.textResource = textResource;
        this.text = text;
        // Example: NetworkError passes a resource and defaults 2, so text is cleared and the
        // resource kept. A Custom with a null message ends with both fields null and fails here.
        if (text == null && textResource == null) {
            throw new IllegalArgumentException("Must provide either text or textResource");
        }
    }

    public final String resolve(Context context) {
        // Literal text wins over a resource, and the context is only used when text is null.
        if (text != null) {
            return text;
        } else if (textResource != null) {
            return context.getString(textResource);
        }
        throw new AssertionError();
    }

    public static final class NetworkError extends UiText{
        /**
         * Shared instance; this class keeps identity equality, so comparisons only match through
         * this object.
         */
        public static final NetworkError instance = new NetworkError();
        public NetworkError() {
            super(R.string.network_error, null, 2);
        }
    }

    public static final class UnknownServerError extends UiText{
        public static final UnknownServerError instance = new UnknownServerError();
        public UnknownServerError() {
            super(R.string.unknown_server_error, null, 2);
        }
    }

    public static final class Custom extends UiText{
        public final @NotNull String message;
        public Custom(@NotNull String message) {
            super(null, message, 1);
            // This check runs after super, so a null message has already failed in the constructor
            // above with IllegalArgumentException.
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof Custom)) {
                return false;
            } else {
                Custom that = (Custom)obj;
                if (!Intrinsics.areEqual(this.message, that.message)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            return this.message.hashCode();
        }

        @NotNull
        public String toString() {
            return new StringBuilder("Custom(message=").append(this.message).append(')').toString();
        }
    }
}
