/*
 * Declares the Room database over patient, case and transformation-parameter tables, exposing one
 * DAO for each table.
 */
package co.gallara.smileplus.data.db

import androidx.room.Database
import app.casedata.CaseDao
import app.casedata.DBCase
import app.casedata.DBPatient
import app.casedata.DBTransformationParams
import app.casedata.PatientDao
import app.casedata.TransformationDao
import androidx.room.RoomDatabase

/**
 * Schema version is 1 with export off, so any entity change needs a version bump and a migration,
 * or Room fails when opening the database.
 */
@Database(entities = [DBPatient::class, DBCase::class, DBTransformationParams::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun patientDao(): PatientDao
    abstract fun caseDao(): CaseDao
    abstract fun transformationDao(): TransformationDao
}
