// Apollo's Transaction under the name the code uses.
package app.apollo.store;

public interface StoreTransaction<T, R> extends com.apollographql.apollo.cache.normalized.internal.Transaction<T, R> {
}
