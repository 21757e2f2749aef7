package app.casedata;

import mappers.CaseMappers;

@dd.e_2(
        c = "com.example.app.data.cases.CaseRepository$getCase$2",
        f = "CaseRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GetCaseCoroutine extends dd.h implements jd.p_2 {
    public final CaseRepository repository;
    public final long caseId;

    @Override
    public final Object e(Object result) {
        w.d_2.a0(result);
        // getCase returns null when no row has caseId, and that value is passed to toCase as it
        // is. The value loadCase returns is the coroutine's result.
        Case caseValue = CaseMappers.toCase(repository.caseDao.getCase(caseId));
        return repository.loadCase(caseValue);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invoke builds a new instance and runs its body at once with Unit.
        return new GetCaseCoroutine(repository, caseId, (bd.d_2) continuation).e(yc.m_2.a);
    }

    public GetCaseCoroutine(CaseRepository repository, long caseId, bd.d_2<? super GetCaseCoroutine> completion) {
        super(2, (bd.d_2) completion);
        this.repository = repository;
        this.caseId = caseId;
    }

    @Override
    public final bd.d_2<yc.m_2> b(Object value, bd.d_2<?> completion) {
        return (bd.d_2<yc.m_2>) (bd.d_2) new GetCaseCoroutine(repository, caseId, (bd.d_2) completion);
    }
}
