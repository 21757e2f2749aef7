/*
 * Sealed result type for network calls. Success carries the returned data, possibly null; Failure
 * carries a UiText error plus the raw Apollo Response when one exists. Both subclasses fix the
 * second type parameter to UiText, so it gives callers no choice. Equality, hash and string forms
 * are written out by hand and compare only the payload fields.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.apollographql.apollo.api.Response;

    public abstract sealed class Result<T, R extends UiText> permits Result.Success, Result.Failure {

        public static final class Success<T> extends Result<T, UiText> {
            public final T data;

            public Success(@Nullable T data) {
                super(null);

                this.data = data;
            }

            /**
             * Equal when the other object is a Success with equal data, compared null-safely. The
             * type argument is erased, so Success<String> and Success<Object> holding equal data
             * compare equal.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Success)) {
                    return false;
                } else {
                    Success that = (Success)other;
                    if (!Intrinsics.areEqual(this.data, that.data)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            public int hashCode() {
                // Null data hashes to 0, which agrees with equals treating two null payloads as
                // equal.
                int result = this.data == null ? 0 : this.data.hashCode();

                return result;
            }

            @NotNull
            public String toString() {
                StringBuilder builder = new StringBuilder("Success(data=");
                builder.append(this.data);
                builder.append(')');
                return builder.toString();
            }
        }

        public static final class Failure<T> extends Result<T, UiText> {

            public final UiText error;
            public final Response<T> response;

            public Failure(@NotNull UiText error, @Nullable Response<T> response) {

                super(null);
                Intrinsics.checkNotNullParameter(error, "error");

                this.error = error;
                this.response = response;
            }

            /**
             * Error equality goes through UiText.equals. Custom compares messages, but
             * NetworkError and UnknownServerError keep identity equality, so only their shared
             * instance fields make two failures equal.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Failure)) {
                    return false;
                } else {
                    Failure that = (Failure)other;
                    if (!Intrinsics.areEqual(this.error, that.error)) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.response, that.response)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            public int hashCode() {
                // Example: an error hash of 2 and a null response give 2*31 + 0 = 62.
                int errorHash = this.error.hashCode() * 31;
                return (this.response == null ? 0 : this.response.hashCode()) + errorHash;
            }

            @NotNull
            public String toString() {
                StringBuilder builder = new StringBuilder("Failure(error=");
                builder.append(this.error);
                builder.append(", response=");
                builder.append(this.response);
                builder.append(')');
                return builder.toString();
            }
        }

        /**
         * The marker argument is unused and subclasses pass null; only Success and Failure may
         * extend this class.
         */
        public Result(DefaultConstructorMarker marker) {
        }


    }
