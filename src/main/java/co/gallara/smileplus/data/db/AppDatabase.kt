package co.gallara.smileplus.data.db

import app.casedata.CaseDao
import app.casedata.PatientDao
import app.casedata.TransformationDao
import t1.n_2

/**
 * Declares one DAO accessor for each of the patient, case and transformation stores.
 */
abstract class AppDatabase : n_2() {
    abstract fun patientDao(): PatientDao
    abstract fun caseDao(): CaseDao
    abstract fun transformationDao(): TransformationDao
}
