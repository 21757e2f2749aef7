/*
 * Builds a fresh CaseRepository on every get(), pulling each DAO from its provider at that moment
 * rather than when the factory is created.
 */
package app.casedata;

import javax.inject.Provider;

public final class CaseRepositoryFactory implements Provider {
    public final Provider<PatientDao> patientDaoProvider;
    public final Provider<CaseDao> caseDaoProvider;
    public final Provider<TransformationDao> transformationParamsDaoProvider;


    @Override
    public Object get() {
        // Each call yields a separate repository, and the providers decide whether their DAOs are
        // shared.
        return new CaseRepository(patientDaoProvider.get(), caseDaoProvider.get(), transformationParamsDaoProvider.get());
    }
    public CaseRepositoryFactory(
            Provider<PatientDao> patientDaoProvider,
            Provider<CaseDao> caseDaoProvider,
            Provider<TransformationDao> transformationParamsDaoProvider
    ) {
        this.patientDaoProvider = patientDaoProvider;
        this.caseDaoProvider = caseDaoProvider;
        this.transformationParamsDaoProvider = transformationParamsDaoProvider;
    }
}
