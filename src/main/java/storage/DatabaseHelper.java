package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Open helper of the push (SMP) database "smp.db" that MarketingDatabase opens. It creates the
 * tables MarketingDatabase, SmpFcmServiceBase, SessionTracker and FeedbackSender read and write:
 * marketing cards, sessions, app starts, feedbacks, external feedbacks, push acks, app filters and
 * app referrers. The trailing int is the kind the shared helper was built with (1 = this database).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public final int kind;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, int kind) {
        super(context, name, factory, version);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS card (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid TEXT UNIQUE,"
                + " msgtype TEXT, data TEXT, state TEXT, fail INTEGER DEFAULT 0, mrt INTEGER, mdt INTEGER,"
                + " mct INTEGER, expdt INTEGER, landingredirected INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS session (_id INTEGER PRIMARY KEY AUTOINCREMENT, session TEXT,"
                + " count INTEGER DEFAULT 0, fail INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS start (_id INTEGER PRIMARY KEY AUTOINCREMENT, start TEXT,"
                + " fail INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS feedback (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid TEXT UNIQUE,"
                + " lfbid INTEGER, lts INTEGER, feedbacks TEXT, state TEXT, debugaction TEXT,"
                + " appupdateadded INTEGER DEFAULT 0, rebootadded INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS externalfeedback (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " path TEXT UNIQUE, fail INTEGER DEFAULT 0, timestamp INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS ack (_id INTEGER PRIMARY KEY AUTOINCREMENT, rid TEXT UNIQUE,"
                + " ts INTEGER, fail INTEGER DEFAULT 0, type TEXT, errorcode TEXT, errormsg TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS appfilter (key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS appreferrer (key TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{"card", "session", "start", "feedback", "externalfeedback", "ack", "appfilter", "appreferrer"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
