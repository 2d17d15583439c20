package jp.rensaro.XPoints;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * XPoints arrive from other apps as Base64 of the number's text, each byte XOR-ed with the key's
 * UTF-8 bytes (the key repeated as needed).
 */
public class XPointsCrypto {

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	public static String decode(String key, String value){
		byte[] data = Base64.decode(value, Base64.DEFAULT);
		// key must not be empty when value decodes to any bytes, or the modulo below throws.
		byte[] keyBytes = key.getBytes(UTF_8);
		// XOR is its own inverse, so this same loop also encodes. A 5-byte payload with a 2-byte
		// key uses key bytes 0,1,0,1,0.
		for (int i = 0; i < data.length; i++) {
			data[i] ^= keyBytes[i % keyBytes.length];
		}
		return new String(data, UTF_8);
	}
}
