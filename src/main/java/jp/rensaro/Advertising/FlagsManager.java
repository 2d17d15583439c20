/*
 * Provider codes that SceneManager matches against configured ad types, ignoring case.
 */
package jp.rensaro.Advertising;

public class FlagsManager {
	public final static String NEND = "N";
	public final static String IMOBILE = "I";
	public final static String ADGENERATION = "G";
	public final static String NENDNATIVE = "NN";
}
