package app.casedata;

import java.util.ArrayList;
import mappers.CaseMappers;

@dd.e_2(
        c = "com.example.app.data.cases.CaseRepository$getPatient$2",
        f = "CaseRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GetPatientCoroutine extends dd.h implements jd.p_2 {
    public final CaseRepository repository;
    public final long patientId;

    @Override
    public final Object e(Object result) {
        w.d_2.a0(result);
        // The result is used without a null check. A null here throws NullPointerException when
        // .cases is read.
        PatientWithCases patientWithCases = repository.patientDao.getPatientWithCases(patientId);
        Iterable dbCases = patientWithCases.cases;
        // All rows are mapped to Case before loadCase runs on any of them. The order of
        // patientWithCases.cases is kept throughout.
        ArrayList<Case> cases = new ArrayList<>(zc.j_2.H(dbCases, 10));
        for (DBCase dbCase : (Iterable<DBCase>) dbCases) {
            cases.add(CaseMappers.toCase(dbCase));
        }
        ArrayList loadedCases = new ArrayList<>(zc.j_2.H(cases, 10));
        for (Case caseValue : cases) {
            loadedCases.add(repository.loadCase(caseValue));
        }
        // A patient without cases still reaches toPatientCases, with an empty list.
        return CaseMappers.toPatientCases(patientWithCases.patient, loadedCases);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new GetPatientCoroutine(repository, patientId, (bd.d_2) continuation).e(yc.m_2.a);
    }

    public GetPatientCoroutine(CaseRepository repository, long patientId, bd.d_2<? super GetPatientCoroutine> completion) {
        super(2, (bd.d_2) completion);
        this.repository = repository;
        this.patientId = patientId;
    }

    @Override
    public final bd.d_2<yc.m_2> b(Object value, bd.d_2<?> completion) {
        return (bd.d_2<yc.m_2>) (bd.d_2) new GetPatientCoroutine(repository, patientId, (bd.d_2) completion);
    }
}
