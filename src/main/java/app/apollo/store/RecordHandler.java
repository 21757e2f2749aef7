// Apollo's ResponseNormalizer under the name the code uses.
package app.apollo.store;

public abstract class RecordHandler<R> extends com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer<R> {
}
