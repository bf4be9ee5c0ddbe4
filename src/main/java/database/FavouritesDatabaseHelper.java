package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// The Favourites table: one row for each time a skin was saved, by its imageindex.
public class FavouritesDatabaseHelper extends SQLiteOpenHelper {

    public FavouritesDatabaseHelper(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Favourites (id INTEGER PRIMARY KEY AUTOINCREMENT, imageindex INTEGER)");
    }

    // There is only version 1.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
