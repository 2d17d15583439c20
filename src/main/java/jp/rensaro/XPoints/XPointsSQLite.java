/*
 * Opens the Xpoints.db SQLite database for the provider. On first creation it builds one table
 * with id, key and value columns. It then seeds a single row with key Xpoints and value 0, which
 * the provider later reads and updates by that key.
 */
package jp.rensaro.XPoints;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

public class XPointsSQLite extends SQLiteOpenHelper {		

	private static final String DATABASE_NAME ="Xpoints.db";
	private static final int DATABASE_VERSION=1; 
	
	// table TABLE_XPOINTS 
	public static final String TABLE_XPOINTS= "Xpoints"; 
	/**
	 * Must equal the key the provider filters on (key='Xpoints'); changing only one leaves the
	 * provider matching no row.
	 */
	public static final String KEY_XPOINTS= "Xpoints"; 
	public static final String KEY_ID_XPOINTS="key";
	/**
	 * The provider's query returns only the value column.
	 */
	public static final String[] PROJECTION_XPOINTS=new String[]{
		XPointsColums.COL_VALUE };
	
	// SQL 
	private static final String CREATE_TABLE_XPOINTS=
			"CREATE TABLE "+ TABLE_XPOINTS+
			" ("
			+XPointsColums._ID+" INT PRIMARY KEY, "
			+XPointsColums.COL_KEY+" TEXT, "
			+XPointsColums.COL_VALUE+" INT"
			+")";
	
	private static final String INTIALIZE_XPOINTS="INSERT INTO "+
			TABLE_XPOINTS+
				" ( "+XPointsColums.COL_KEY+","+
					XPointsColums.COL_VALUE+") "+
			"VALUES ("+
					"'"+KEY_XPOINTS+"',"+
					"'"+ "0" +"') ";
	
	// Table data
	public static final class XPointsColums implements BaseColumns {
		private XPointsColums(){};
		
		public static final String COL_KEY="key";
		public static final String COL_VALUE="value";
	}

	public XPointsSQLite(Context  context){
		super( context,DATABASE_NAME,null,DATABASE_VERSION);
		Log.d("CONTENT_PROVIDER","XPointsSQLite()");
	}
	 
	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("CONTENT_PROVIDER","onCreate()");		
		// The table must exist before the seed insert; onCreate runs only when the database is
		// first created, so the seed row is added once.
		db.execSQL(CREATE_TABLE_XPOINTS);
		db.execSQL(INTIALIZE_XPOINTS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d("CONTENT_PROVIDER","onUpgrade():"+oldVersion+":"+newVersion);

		
	}
}
