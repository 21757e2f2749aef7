package app.casedata;

import java.util.ArrayList;
import mappers.CaseMappers;

@dd.e_2(
        c = "com.example.app.data.cases.CaseRepository$getPatients$2",
        f = "CaseRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GetPatientsCoroutine extends dd.h implements jd.p_2 {
    public final CaseRepository repository;

    @Override
    public final Object e(Object result) {
        w.d_2.a0(result);
        // The result has one entry per patient, in the order the DAO returns them.
        Iterable patients = repository.patientDao.getAllPatientsWithCases();
        ArrayList patientCases = new ArrayList<>(zc.j_2.H(patients, 10));
        for (PatientWithCases patientWithCases : (Iterable<PatientWithCases>) patients) {
            Iterable dbCases = patientWithCases.cases;
            ArrayList<Case> cases = new ArrayList<>(zc.j_2.H(dbCases, 10));
            for (DBCase dbCase : (Iterable<DBCase>) dbCases) {
                cases.add(CaseMappers.toCase(dbCase));
            }
            // All of a patient's cases are mapped before loadCase runs on any of them, and their
            // order is kept.
            ArrayList loadedCases = new ArrayList<>(zc.j_2.H(cases, 10));
            for (Case caseValue : cases) {
                loadedCases.add(repository.loadCase(caseValue));
            }
            // A patient with no cases still gets an entry, built from an empty list.
            patientCases.add(CaseMappers.toPatientCases(patientWithCases.patient, loadedCases));
        }
        return patientCases;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new GetPatientsCoroutine(repository, (bd.d_2) continuation).e(yc.m_2.a);
    }

    public GetPatientsCoroutine(CaseRepository repository, bd.d_2<? super GetPatientsCoroutine> completion) {
        super(2, (bd.d_2) completion);
        this.repository = repository;
    }

    @Override
    public final bd.d_2<yc.m_2> b(Object value, bd.d_2<?> completion) {
        return (bd.d_2<yc.m_2>) (bd.d_2) new GetPatientsCoroutine(repository, (bd.d_2) completion);
    }
}
