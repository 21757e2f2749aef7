/*
 * Room database implementation for patients, cases and transformation parameters. It declares the
 * three tables and hands out one DAO object of each type. Room calls createOpenHelper, whose
 * delegate creates the tables on first open and drops them when the schema is rebuilt. On every
 * open it stores the live database and starts the invalidation tracker over the same three tables.
 * Each DAO receives this database, so all of them share its open helper and tracker.
 */
package co.gallara.smileplus.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.casedata.CaseDao
import app.casedata.CaseDaoImpl
import app.casedata.PatientDao
import app.casedata.PatientDaoImpl
import app.casedata.TransformationDao
import app.casedata.TransformationDaoImpl

/**
 * The implementation DatabaseProvider loads for [AppDatabase]: the schema of the three tables and
 * one instance of each DAO implementation.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so even concurrent first calls build exactly one DAO.
     * Every later accessor call returns that same object.
     */
    private val patientDao by lazy { PatientDaoImpl(this) }
    private val caseDao by lazy { CaseDaoImpl(this) }
    private val transformationDao by lazy { TransformationDaoImpl(this) }

    override fun patientDao(): PatientDao = patientDao
    override fun caseDao(): CaseDao = caseDao
    override fun transformationDao(): TransformationDao = transformationDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Room compares the version passed here, 1, and IDENTITY_HASH against an existing database
        // file when it opens it.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Each statement uses IF NOT EXISTS, so running it against a table that already
                // exists changes nothing.
                CREATE_TABLES.forEach { db.execSQL(it) }
            }

            // Schema changes have no migrations: the tables are dropped and made again.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `DBPatient`")
                db.execSQL("DROP TABLE IF EXISTS `DBCase`")
                db.execSQL("DROP TABLE IF EXISTS `DBTransformationParams`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * The two empty maps mean no shadow tables and no views are tracked. Only changes to the three
     * named tables notify observers.
     */
    override fun createInvalidationTracker() =
        InvalidationTracker(this, HashMap(), HashMap(), "DBPatient", "DBCase", "DBTransformationParams")

    override fun clearAllTables() {
        // Inside one transaction the three deletes commit together or not at all. DELETE keeps the
        // AUTOINCREMENT counters in sqlite_sequence, so new rows continue after the highest ids
        // used before.
        runInTransaction {
            val db = openHelper.writableDatabase
            db.execSQL("DELETE FROM `DBPatient`")
            db.execSQL("DELETE FROM `DBCase`")
            db.execSQL("DELETE FROM `DBTransformationParams`")
        }
    }

    private companion object {
        /**
         * patientId and caseId are plain INTEGER columns with no foreign key, so the database
         * itself never removes a patient's cases or a case's parameters. note, measureToothIndex,
         * measureHeight and toothId are the only columns that may hold NULL.
         */
        val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `DBPatient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `birthDate` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `DBCase` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `patientId` INTEGER NOT NULL, `timeMillis` INTEGER NOT NULL, `isDraft` INTEGER NOT NULL, `smileImagePath` TEXT NOT NULL, `retractorImagePath` TEXT NOT NULL, `generatedImagePath` TEXT NOT NULL, `note` TEXT, `keyImageInfoJson` TEXT NOT NULL, `showMeasureGrid` INTEGER NOT NULL, `measureToothIndex` INTEGER, `measureHeight` REAL, `teethTemplateIndex` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `DBTransformationParams` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `caseId` INTEGER NOT NULL, `toothId` INTEGER, `height` REAL NOT NULL, `width` REAL NOT NULL, `smileArc` REAL NOT NULL, `proportions` REAL NOT NULL, `cervicalArc` REAL NOT NULL, `translationX` REAL NOT NULL, `translationY` REAL NOT NULL, `toothTint` REAL NOT NULL, `isHidden` INTEGER NOT NULL)"
        )

        /** MD5 of the three CREATE statements above; stored in room_master_table and checked on open. */
        const val IDENTITY_HASH = "d8536c296a0918ea2b6ba29537bdb341"
    }
}
