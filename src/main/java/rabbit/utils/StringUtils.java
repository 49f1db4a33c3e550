package rabbit.utils;

import java.text.Normalizer;

public class StringUtils {

	/**
	 * Turns accented letters into their plain ones: "bogotá" becomes "bogota", "nariño" becomes
	 * "narino". Decomposing splits each letter from its marks, which are then dropped.
	 */
	public static String replaceAccents(String text) {
		// Null text is not allowed: Normalizer throws a NullPointerException on it.
		return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}
}
