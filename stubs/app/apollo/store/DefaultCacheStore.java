// Stands in for Apollo's NoOpApolloStore (it implements the served ApolloStore, not the lib copy
// app.apollo.cache.CacheStore): a store that keeps nothing, reads nothing and writes nothing.
package app.apollo.store;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.cache.CacheHeaders;
import com.apollographql.apollo.cache.normalized.CacheKey;
import com.apollographql.apollo.cache.normalized.Record;
import com.apollographql.apollo.cache.normalized.internal.CacheKeyBuilder;
import com.apollographql.apollo.cache.normalized.internal.RealCacheKeyBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.cache.normalized.internal.ReadableStore;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.cache.normalized.internal.Transaction;
import app.apollo.cache.CacheOperation;
import app.apollo.cache.CacheStore;
import app.graphql.io.Mapper;

public final class DefaultCacheStore implements CacheStore, ReadableStore {

    @Override
    public <R> R readTransaction(Transaction<ReadableStore, R> transaction) {
        return transaction.execute(this);
    }

    @Override
    public <D extends Operation.Data, T, V extends Operation.Variables> CacheOperation<Response<T>> readWithCache(Operation<D, T, V> graphqlOperation, Mapper<D> mapper, ResponseNormalizer<Record> recordHandler, CacheHeaders readOptions) {
        return CacheOperation.FACTORY.of(Response.<T>builder(graphqlOperation).build());
    }

    @Override
    public CacheOperation<Set<String>> getDependentKeys(UUID uuid) {
        return CacheOperation.FACTORY.of(Collections.emptySet());
    }

    @Override
    public ResponseNormalizer<Map<String, Object>> dumpRecords() {
        return new NoOpHandler<>();
    }

    @Override
    public ResponseNormalizer<Record> loadRecords() {
        return new NoOpHandler<>();
    }

    @Override
    public CacheOperation<Boolean> hasOperation(UUID uuid) {
        return CacheOperation.FACTORY.of(Boolean.FALSE);
    }

    @Override
    public void removeRecordKeys(Set<String> set) {
    }

    @Override
    public <D extends Operation.Data, T, V extends Operation.Variables> CacheOperation<Boolean> writeOperation(Operation<D, T, V> graphqlOperation, D d, UUID uuid) {
        return CacheOperation.FACTORY.of(Boolean.FALSE);
    }

    @Override
    public Record read(String key, CacheHeaders cacheHeaders) {
        return null;
    }

    @Override
    public Collection<Record> read(Collection<String> keys, CacheHeaders cacheHeaders) {
        return Collections.emptySet();
    }

    static final class NoOpHandler<R> extends ResponseNormalizer<R> {
        @Override
        public CacheKey resolveCacheKey(ResponseField field, R record) {
            return CacheKey.NO_KEY;
        }

        @Override
        public CacheKeyBuilder cacheKeyBuilder() {
            return new RealCacheKeyBuilder();
        }
    }
}
