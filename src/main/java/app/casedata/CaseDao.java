/*
 * Case table access: insert returning a row id, draft listing and lookup by id.
 */
package app.casedata;

import java.util.List;

public interface CaseDao {

    long insert(DBCase dbCase);

    List<DBCase> getDrafts();

    DBCase getCase(long caseId);

}
