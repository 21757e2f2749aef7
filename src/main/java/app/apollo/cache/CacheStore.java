/*
 * Declares the operations of a normalized GraphQL cache. They cover reading inside a transaction,
 * reading an operation's response through a mapper and a record normalizer under given cache
 * headers, and writing an operation's data tagged with a UUID. Others look up or remove record
 * keys. Several methods return a CacheOperation, which yields its value only when executed, and
 * only once.
 */
package app.apollo.cache;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.Operation;

import app.graphql.io.Mapper;

import com.apollographql.apollo.cache.CacheHeaders;
import com.apollographql.apollo.cache.normalized.Record;

import app.apollo.store.DefaultCacheStore;
import com.apollographql.apollo.cache.normalized.internal.ReadableStore;
import com.apollographql.apollo.cache.normalized.internal.ResponseNormalizer;
import com.apollographql.apollo.cache.normalized.internal.Transaction;

public interface CacheStore {
    /**
     * Interface fields are implicitly static and final, so this single instance is created when
     * the interface is initialized and is shared by every user.
     */
    public static final CacheStore DEFAULT = new DefaultCacheStore();

    <R> R readTransaction(Transaction<ReadableStore, R> transaction);

    <D extends Operation.Data, T, V extends Operation.Variables> CacheOperation<Response<T>> readWithCache(Operation<D, T, V> graphqlOperation, Mapper<D> mapper, ResponseNormalizer<Record> recordHandler, CacheHeaders readOptions);

    /**
     * Executing the returned operation yields the key set; like every CacheOperation it cannot be
     * executed twice.
     */
    CacheOperation<Set<String>> getDependentKeys(UUID uuid);

    /**
     * Two normalizers for different record shapes: this one produces plain maps, the next produces
     * Record objects.
     */
    ResponseNormalizer<Map<String, Object>> dumpRecords();

    ResponseNormalizer<Record> loadRecords();

    CacheOperation<Boolean> hasOperation(UUID uuid);

    void removeRecordKeys(Set<String> set);

    <D extends Operation.Data, T, V extends Operation.Variables> CacheOperation<Boolean> writeOperation(Operation<D, T, V> graphqlOperation, D d, UUID uuid);
}
