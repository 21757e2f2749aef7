/*
 * Declares batch insertion and per-case lookup of DBTransformationParams rows.
 */
package app.casedata;

import java.util.List;

public interface TransformationDao {
  void insertAll(List<DBTransformationParams> transformationParams);

  List<DBTransformationParams> getByCaseId(long caseId);
}
