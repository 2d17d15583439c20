/*
 * Exposes one stored points value through a content provider. Query returns the value column of
 * the row whose key is Xpoints. Update decodes an incoming value using the app name, clamps it to
 * 0 through 9999, and writes it to that same row. Insert, delete and getType only log and return
 * null or zero. Query and update both use the helper that onCreate builds.
 */
package jp.rensaro.XPoints;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public class XPointsProvider extends ContentProvider {

	private static final String appName="TapBaseBall"; 

	 
	private static final String authority ="jp.appmaker." + appName +".XPoints.provider";
	private static final String uri ="content://" +authority +"/Xpoints";
	public static  final Uri CONTENT_URI =Uri.parse(uri);

	public static final String SELECTION=null;
	public static final String[] SELECTION_ARGS=null;
	public static final String SORT_ORDER=null;
		
	/**
	 * Code that uriMatcher returns for the Xpoints path; any other URI gets NO_MATCH instead.
	 */
	private static int XPOINT_ID=1;

	private static final UriMatcher uriMatcher=new UriMatcher(UriMatcher.NO_MATCH);

	
	private String TAG="XPointsProvider";
	
	private XPointsSQLite db=null;
	
// マッチするUriを追加する
	static{
		uriMatcher.addURI(authority,"Xpoints",XPOINT_ID);

	}
	
	@Override 
	public boolean onCreate(){
		Log.v(TAG,"onCreate" );
		
		db=new XPointsSQLite(getContext());
		
		return true;
	}
	
	@Override
	// ContentProvider.query()  ContentResolver.query()
	public  Cursor query(Uri uri,String[] projection,String
			selection,String[] selectionArgs,String sortOrder){
		Log.v(TAG,"query()");

		Cursor c= null;
		
			// The caller's selection, arguments and sort order are replaced, so a matching URI
			// always reads the row keyed Xpoints, and a non-matching one returns null.
			if ( uriMatcher.match(uri) == XPOINT_ID ){
					selection="key='Xpoints'";
					c = db.getWritableDatabase().query(XPointsSQLite.TABLE_XPOINTS,
					XPointsSQLite.PROJECTION_XPOINTS,selection,null,null,null,null);
			}	
		return c ; 		
		
	}

	@Override
	public String getType(Uri uri) {
		Log.v(TAG,"getType()");
		return null;
	}

	@Override
	
	public Uri insert(Uri uri, ContentValues values) {
		Log.v(TAG,"insert()");

		return null;
	}

	
	/**
	 * Clamps into the range 0 to 9999, so 12000 becomes 9999 and -5 becomes 0.
	 */
	private int limitedXPoints(int x) {
		if (x>=9999){
			x= 9999;
		}else if (x<=0){
			x=0;
		}
		return x;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String  selection,
			String[] selectionArgs) {
		Log.v(TAG,"update()");

		int cont=0;
		
// DecodeXPoints
		
		String w=XPointsCrypto.decode(appName, values.getAsString("value"));
		
		// Integer.parseInt throws NumberFormatException if the decoded text is not an integer, and
		// then no row is written.
		int x=Integer.parseInt(w);
		x=limitedXPoints(x);
		
	    ContentValues finalValues=new ContentValues();
	    // Only this clamped value is written, as text, so any other entries in the incoming values
	    // are dropped.
	    finalValues.put("value",""+x);
		
	    
		if ( uriMatcher.match(uri) == XPOINT_ID ){
				selection="key='Xpoints'";
				cont = db.getWritableDatabase().update(XPointsSQLite.TABLE_XPOINTS,
						finalValues,selection,null);
		}	
		return cont ;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		Log.v(TAG,"delete()");

		return 0;
	}
}
