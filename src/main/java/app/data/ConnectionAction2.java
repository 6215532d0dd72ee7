package app.data;

import tc.b_2;

/**
 * One class serves four statements; the selector chosen at construction decides which one f runs.
 */
public final class ConnectionAction2 implements b_2 {

    public final int selector;
    public final String name;
    public final String tag;

    public ConnectionAction2(String name, String tag, int selector) {
        this.selector = selector;
        this.name = name;
        this.tag = tag;
    }

    // Runs the selected DAO statement on the given connection.
    @Override
    public final Object f(Object obj) {
        switch (selector) {
            case 0:
                // Cases 0 and 1 go to WeltaTroDaoImpl and cases 2 and 3 to ShareDataDao, all
                // with the same name and tag pair.
                return WeltaTroDaoImpl.access$queryConsentByContentAndTarget$lambda$19(name, tag, (d1.a) obj);
            case 1:
                return WeltaTroDaoImpl.access$deleteConsentByTarget$lambda$23(name, tag, (d1.a) obj);
            case 2:
                return ShareDataDao.access$queryUserShareDataStatement$lambda$32(name, tag, (d1.a) obj);
            // Any selector other than 0, 1 or 2 falls through to the share-data delete.
            default:
                return ShareDataDao.access$deleteShareDataStatement$lambda$33(name, tag, (d1.a) obj);
        }
    }
}
