package app.casedata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import mappers.CaseMappers;

@dd.e_2(
        c = "com.example.app.data.cases.CaseRepository$getDrafts$2",
        f = "CaseRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GetDraftsCoroutine extends dd.h implements jd.p_2 {
    public final CaseRepository repository;

    @Override
    public final Object e(Object result) {
        w.d_2.a0(result);
        // The drafts query has no ORDER BY, so the order is whatever the database returns, and the
        // result keeps that order.
        Iterable drafts = repository.caseDao.getDrafts();
        ArrayList<Case> cases = new ArrayList<>(zc.j_2.H(drafts, 10));
        for (DBCase dbCase : (Iterable<DBCase>) drafts) {
            cases.add(CaseMappers.toCase(dbCase));
        }
        // This is a second pass: every draft is mapped to a Case before loadCase runs on any of
        // them. No drafts gives an empty list.
        Collection loadedCases = new ArrayList<>(zc.j_2.H(cases, 10));
        Iterator<Case> iterator = cases.iterator();
        while (iterator.hasNext()) {
            loadedCases.add(repository.loadCase(iterator.next()));
        }
        return loadedCases;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new GetDraftsCoroutine(repository, (bd.d_2) continuation).e(yc.m_2.a);
    }

    public GetDraftsCoroutine(CaseRepository repository, bd.d_2<? super GetDraftsCoroutine> completion) {
        super(2, (bd.d_2) completion);
        this.repository = repository;
    }

    @Override
    public final bd.d_2<yc.m_2> b(Object value, bd.d_2<?> completion) {
        return (bd.d_2<yc.m_2>) (bd.d_2) new GetDraftsCoroutine(repository, (bd.d_2) completion);
    }
}
