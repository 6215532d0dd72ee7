package app.data;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

/**
 * One class serves four statements; the selector chosen at construction decides which one f runs.
 */
public final class ConsentShareConnectionAction implements Function1 {

    public final int selector;
    public final String name;
    public final String tag;

    public ConsentShareConnectionAction(String name, String tag, int selector) {
        this.selector = selector;
        this.name = name;
        this.tag = tag;
    }

    // Runs the selected DAO statement on the given connection.
    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                // Cases 0 and 1 go to WeltaTroDaoImpl and cases 2 and 3 to ShareDataDao, all
                // with the same name and tag pair.
                return WeltaTroDaoImpl.queryConsentByContentAndTarget(name, tag, (SQLiteConnection) obj);
            case 1:
                return WeltaTroDaoImpl.deleteConsentByTarget(name, tag, (SQLiteConnection) obj);
            case 2:
                return ShareDataDao.queryUserShareDataStatement(name, tag, (SQLiteConnection) obj);
            // Any selector other than 0, 1 or 2 falls through to the share-data delete.
            default:
                return ShareDataDao.deleteShareDataStatement(name, tag, (SQLiteConnection) obj);
        }
    }
}
