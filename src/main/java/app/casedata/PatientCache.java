package app.casedata;

import android.util.LruCache;

import java.util.UUID;

/**
 * In-memory cache of Patient objects, keyed by randomly generated IDs. It holds at most 25
 * entries and is not persisted.
 */
public final class PatientCache {

    /**
     * LruCache counts entries by default, so adding a 26th entry evicts the least recently used
     * one, and its id stops resolving.
     */
    public final LruCache<String, Patient> cache = new LruCache<>(25);

    /**
     * Cache the given Patient object in an in-memory cache, and return a unique identifier that can
     * be subsequently used to fetch the Patient object.
     */
    public final String cachePatient(Patient patient) {
        // Random UUIDs, so two calls do not in practice return the same id for different patients.
        String uniqueId = UUID.randomUUID().toString();
        cache.put(uniqueId, patient);
        return uniqueId;
    }

    /**
     * Retrieve the previously cached Patient object for the given ID; throws
     * IllegalArgumentException if none is cached.
     */
    public final Patient fetchPatient(String cacheId) {
        Patient patient = cache.get(cacheId);
        if (patient == null) {
            throw new IllegalArgumentException("No patient found for cacheId " + cacheId);
        }
        return patient;
    }


}
