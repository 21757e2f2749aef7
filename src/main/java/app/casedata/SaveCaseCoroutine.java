package app.casedata;

import mappers.CaseMappers;

@dd.e_2(
        c = "com.example.app.data.cases.CaseRepository$saveCase$2",
        f = "CaseRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveCaseCoroutine extends dd.h implements jd.p_2 {
    public final CaseRepository repository;
    public final Case caseValue;

    @Override
    public final Object e(Object result) {
        w.d_2.a0(result);
        CaseDao caseDao = repository.caseDao;
        Case caseValue = this.caseValue;
        long patientId = caseValue.patientId;
        // The flag passed to toDbCase is true exactly when patientId is 0. insert returns the row
        // id, which becomes caseId in the copy below. The mask 32766 is 0x7FFE, every field bit
        // except 0x1. So the copy takes all other fields from this.caseValue and ignores the other
        // arguments.
        long insertedId = caseDao.insert(CaseMappers.toDbCase(caseValue, patientId == 0L, patientId));
        // 32766 keeps every field of the case except its id
        repository.onCaseSaved(Case.copy(this.caseValue, insertedId, 0L, null, 0L, null, null, null, null, null, null, null, false, null, null, 0, 32766));
        return yc.m_2.a;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        SaveCaseCoroutine coroutine = new SaveCaseCoroutine(repository, caseValue, (bd.d_2) continuation);
        yc.m_2 unit = yc.m_2.a;
        coroutine.e(unit);
        // The result of e is discarded, and Unit is always returned.
        return unit;
    }

    public SaveCaseCoroutine(CaseRepository repository, Case caseValue, bd.d_2<? super SaveCaseCoroutine> completion) {
        super(2, (bd.d_2) completion);
        this.repository = repository;
        this.caseValue = caseValue;
    }

    @Override
    public final bd.d_2<yc.m_2> b(Object value, bd.d_2<?> completion) {
        return (bd.d_2<yc.m_2>) (bd.d_2) new SaveCaseCoroutine(repository, caseValue, (bd.d_2) completion);
    }
}
