// Apollo's ReadableStore under the name the code uses.
package app.apollo.store;

public interface ReadableStore extends com.apollographql.apollo.cache.normalized.internal.ReadableStore {
}
