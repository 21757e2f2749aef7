/*
 * Models what the preview shows as a small closed set of states: two singletons and a Preview that
 * wraps the state it replaced, so Previews can nest into a chain. The singletons compare by
 * identity, and a Preview compares by the state it wraps.
 */
package app.editor.support;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Preview states; a Preview keeps the state it replaced.
 */

public abstract class PreviewState {
    public PreviewState() {
    }

    public static final class EmptyState extends PreviewState {
        /**
         * The constructor is public, so other instances can be created, and they would not equal
         * this shared one.
         */
        public static final EmptyState INSTANCE;

        public EmptyState() {
            super(null);
        }

        static {
            INSTANCE = new EmptyState();
        }
    }

    public static final class PendingState extends PreviewState {
        public static final PendingState INSTANCE;

        public PendingState() {
            super(null);
        }

        static {
            INSTANCE = new PendingState();
        }
    }

    public static final class Preview extends PreviewState {
        public final PreviewState previous;

        public Preview(PreviewState previousState) {
            super(null);
            previous = previousState;
        }

        @Override
        public int hashCode() {
            // This needs a non-null previous, whereas the equals method below accepts null.
            return previous.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Preview(previous=").append(previous).append(')').toString();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Preview)) {
                return false;
            }
            Preview preview = (Preview) object;
            // Nested Previews are compared down their chains until a singleton is reached, which
            // is compared by identity.
            return Objects.equals(this.previous, preview.previous);
        }
    }

    /**
     * Subclasses pass null here. The marker is ignored and the no-argument constructor runs.
     */
    public PreviewState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
