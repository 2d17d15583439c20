/*
 * Tests a content provider that holds a single integer. An update sends the number's text XOR-ed
 * with "TapBaseBall" and Base64-encoded; a query returns one row with a "value" column. Stored
 * values are expected to be clamped to 0..9999, and any other URI must change nothing and return
 * nothing.
 */
package jp.rensaro.XPoints;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class XPointsProviderTest {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/** What an app that writes XPoints sends: the number's text XOR-ed with the app's name, in Base64. */
	private static ContentValues encoded(String number) {
		byte[] data = number.getBytes(StandardCharsets.UTF_8);
		byte[] key = "TapBaseBall".getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < data.length; i++) {
			// The key repeats through i % key.length; "1234567" uses its first 7 bytes.
			data[i] ^= key[i % key.length];
		}
		ContentValues values = new ContentValues();
		values.put("value", Base64.encodeToString(data, Base64.DEFAULT));
		return values;
	}

	private int read() {
		try (Cursor cursor = resolver.query(XPointsProvider.CONTENT_URI, null, null, null, null)) {
			// Exactly one row must come back. The try-with-resources closes the cursor after the
			// value is read.
			assertEquals(1, cursor.getCount());
			cursor.moveToFirst();
			return cursor.getInt(cursor.getColumnIndexOrThrow("value"));
		}
	}

	@Test
	public void valuesAreDecodedClampedAndKept() {
		// Before any write the value reads 0.
		assertEquals(0, read());
		// One row changes, and 1234567 is clamped to 9999; -5 then clamps to 0, and 1234 is kept
		// as sent.
		assertEquals(1, resolver.update(XPointsProvider.CONTENT_URI, encoded("1234567"), null, null));
		assertEquals(9999, read());
		resolver.update(XPointsProvider.CONTENT_URI, encoded("-5"), null, null);
		assertEquals(0, read());
		resolver.update(XPointsProvider.CONTENT_URI, encoded("1234"), null, null);
		assertEquals(1234, read());
	}

	@Test
	public void otherUrisChangeAndReturnNothing() {
		Uri other = Uri.parse("content://jp.appmaker.TapBaseBall.XPoints.provider/Other");
		// An unknown path changes 0 rows and its query returns null, while the stored value stays
		// 0.
		assertEquals(0, resolver.update(other, encoded("50"), null, null));
		assertNull(resolver.query(other, null, null, null, null));
		assertEquals(0, read());
	}
}
