/*
 * Tests CompatibilityTable. It takes a semicolon-joined key of sign, star, sign and star, and
 * fills statusText and detailText from the matching table row. The comments quote the row each key
 * should hit: the verdict appears upper-cased in statusText, while detailText gives the score out
 * of 10, or the reason for Rajju and same-star rows.
 */
package droidapp.venkat.ChevvaiDhosham;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatibilityTableTest {

	@Test
	public void matchesRowGivesMatchAndScore() {
		// "Midunam;Mirugaseerisham;Mesham;Karthigai;1,2,4,5,6,7,9,10;8;Matches"
		CompatibilityTable t = new CompatibilityTable("Midunam;Mirugaseerisham;Mesham;Karthigai");
		assertEquals("MATCH", t.statusText.toString());
		// The detail is built from the row's score field, 8, placed into the "out of 10" sentence.
		assertEquals("(The Bride and the Groom Scored '8 out of 10' Matches)", t.detailText.toString());
		// "Mesham;Karthigai;Virchigam;Anusham;1,2,4,5,7,8,9,10;8;Matches"
		assertEquals("(The Bride and the Groom Scored '8 out of 10' Matches)",
				new CompatibilityTable("Mesham;Karthigai;Virchigam;Anusham").detailText.toString());
	}

	@Test
	public void rajjuRowDoesNotMatch() {
		// "Mesham;Ashwini;Simham;Magam;Rajju;0;Doesn't Match"
		CompatibilityTable t = new CompatibilityTable("Mesham;Ashwini;Simham;Magam");
		assertEquals("DOESN'T MATCH", t.statusText.toString());
		assertEquals("(No Rajju Compatibility for the Couple)", t.detailText.toString());
	}

	@Test
	public void sameStarRowGivesItsVerdict() {
		// "Mesham;Ashwini;Mesham;Ashwini;Same Star;10;Average Match"
		CompatibilityTable t = new CompatibilityTable("Mesham;Ashwini;Mesham;Ashwini");
		assertEquals("AVERAGE MATCH", t.statusText.toString());
		assertEquals("(Both the Bride and the Groom have Same Star)", t.detailText.toString());
	}

	@Test
	public void queryWithNoRowLeavesTextsEmpty() {
		// "Magha" is not spelled as in the table ("Magam"), so no row matches. Both texts must
		// then be empty, not null.
		CompatibilityTable t = new CompatibilityTable("Mesham;Ashwini;Simham;Magha");
		assertEquals("", t.statusText.toString());
		assertEquals("", t.detailText.toString());
	}
}
