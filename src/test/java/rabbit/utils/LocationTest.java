/*
 * Pins down how Location maps free text to a Colombian place. The expected behaviour is a
 * lowercase, accent-free entry matched as a whole word anywhere in the text, with a department
 * preferred over a municipality, and null when nothing matches.
 */
package rabbit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LocationTest {

	@Test
	public void entriesMatchAsWholeWordsAnywhereInTheInput() {
		assertEquals("cali", Location.getValidLocation("Cali"));
		assertEquals("cali", Location.getValidLocation("Cali hoy"));
		assertEquals("cali", Location.getValidLocation("noticias de cali hoy"));
		assertEquals("cali", Location.getValidLocation("noticias de Cali"));
		assertEquals("agua de dios", Location.getValidLocation("en agua de dios"));
	}

	@Test
	public void aPrefixOfALongerWordIsNotAMatch() {
		// Calima matches its own entry, while "calificaciones" below begins with "cali" and still
		// gives null.
		assertEquals("calima", Location.getValidLocation("Calima"));
		assertNull(Location.getValidLocation("calificaciones"));
	}

	@Test
	public void departmentsWinOverMunicipalities() {
		// The input names both a municipality and its department, and the department is returned.
		assertEquals("antioquia", Location.getValidLocation("Bello Antioquia"));
		assertEquals("norte de santander", Location.getValidLocation("Cúcuta, Norte de Santander"));
	}

	@Test
	public void accentsAndPunctuationAreCleaned() {
		assertEquals("antioquia", Location.getValidLocation("Medellín (Antioquia)"));
		// Both the accent and the diaeresis are dropped before the lookup.
		assertEquals("guainia", Location.getValidLocation("Güainia"));
	}

	@Test
	public void noMatchGivesNull() {
		assertNull(Location.getValidLocation("Madrid, España"));
		assertTrue(Location.isLocationValid("Popayán"));
		// isLocationValid is true exactly where getValidLocation would find an entry.
		assertFalse(Location.isLocationValid("Lima"));
	}
}
