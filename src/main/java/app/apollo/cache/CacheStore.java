package app.apollo.cache;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.apollographql.apollo.api.Response;
import app.apollo.api.GraphqlOperation;

import app.graphql.io.Mapper;

import com.apollographql.apollo.cache.CacheHeaders;
import com.apollographql.apollo.cache.normalized.Record;

import app.apollo.store.DefaultCacheStore;
import app.apollo.store.ReadableStore;
import app.apollo.store.RecordHandler;
import app.apollo.store.StoreTransaction;

/**
 * Store for cached GraphQL records. DEFAULT is one shared instance for every user of the
 * interface.
 */
public interface CacheStore {
    public static final CacheStore DEFAULT = new DefaultCacheStore();

    <R> R readTransaction(StoreTransaction<ReadableStore, R> transaction);

    <D extends GraphqlOperation.Data, T, V extends GraphqlOperation.Variables> CacheOperation<Response<T>> readWithCache(GraphqlOperation<D, T, V> graphqlOperation, Mapper<D> mapper, RecordHandler<Record> recordHandler, CacheHeaders readOptions);

    /**
     * Methods that return a CacheOperation do no work until execute() is called. Each operation
     * can be executed only once.
     */
    CacheOperation<Set<String>> getDependentKeys(UUID uuid);

    RecordHandler<Map<String, Object>> dumpRecords();

    RecordHandler<Record> loadRecords();

    CacheOperation<Boolean> hasOperation(UUID uuid);

    /**
     * Unlike the other methods, this returns nothing to execute, so it acts when it is called.
     */
    void removeRecordKeys(Set<String> set);

    <D extends GraphqlOperation.Data, T, V extends GraphqlOperation.Variables> CacheOperation<Boolean> writeOperation(GraphqlOperation<D, T, V> graphqlOperation, D d, UUID uuid);
}
