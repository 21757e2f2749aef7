// Stands in for a binary image record of a library merged by R8 that the merged lib copy
// app.module.ModuleRecordAdapter reads from JSON (not identified among the served ones).
package records;

public final class BinaryImageRecord {
    public final Long baseAddress;
    public final Long size;
    public final String name;
    public final String uuid;
    public final Object extra;

    public BinaryImageRecord(Long baseAddress, Long size, String name, String uuid, Object extra) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
        this.extra = extra;
    }
}
