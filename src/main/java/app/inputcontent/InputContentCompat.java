/*
 * Wraps a rich-content item (a content URI, its ClipDescription and an optional link URI) behind
 * one interface so callers read it the same way on any API level. BaseImpl only holds the three
 * values, has no platform object and ignores permission requests. Api25Impl stores a platform
 * InputContentInfo and forwards every call to it. The outer class keeps whichever implementation
 * it was given in its final impl field and adds no logic of its own.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class InputContentCompat {

    /**
     * Contract both implementations share; getInfo is the only route to the platform object and
     * yields null where there is none.
     */
    public interface InputContentImpl {
        @Nullable
        ClipDescription getDescription();
        @Nullable
        Object getInfo();
        @NonNull
        Uri getContentUri();
        void requestPermission();

        @Nullable
        Uri getLinkUri();
    }

    public InputContentCompat(@NonNull final InputContentImpl impl) {
        this.impl = impl;
    }

    public final InputContentImpl impl;

    public static final class BaseImpl implements InputContentImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public BaseImpl(final Uri contentUri, final ClipDescription description, final Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }
        @Override
        public final Object getInfo() {
            // No platform InputContentInfo exists on this path, so callers of getInfo must handle
            // null.
            return null;
        }
        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }
        @Override
        public final void requestPermission() {}
        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }
    }
    @RequiresApi(android.os.Build.VERSION_CODES.N_MR1)
    public static final class Api25Impl implements InputContentImpl {
        public final InputContentInfo info;
        /**
         * Unwraps an object previously obtained from getInfo; anything that is not an
         * InputContentInfo fails here with ClassCastException.
         */
        public Api25Impl(@NonNull final Object object) {this.info = (InputContentInfo) object;}

        public Api25Impl(@NonNull final Uri contentUri, @NonNull final ClipDescription description,

                  @Nullable final Uri linkUri) {
            this.info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }
        @Override
        public final Object getInfo() {
            return this.info;
        }
        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }
        @Override
        public void requestPermission() {this.info.requestPermission();}
        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }
    }
}
