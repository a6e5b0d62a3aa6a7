/*
 * Checks that an id and its web-safe key stand for each other through SNUUID and Tool_Web, that a
 * padded key decodes to 0, and that Tool_JMM's encrypted password bytes decode back and are
 * refused when they are arbitrary.
 */
package com.cyrerio.everysing.server.structure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrerio.everysing.server.cserver.util.Tool_JMM;

import org.junit.Test;

import java.io.IOException;

// Ids travel as web-safe keys (SNUUID, Tool_Web) and passwords as AES bytes (Tool_JMM).
public class SNUUIDTest {
	@Test
	public void keyAndNumberStandForEachOther() {
		long lId = 0x0123456789ABCDEFL;
		SNUUID lFromNumber = new SNUUID(lId);
		String lKey = lFromNumber.getUKey();
		// Only letters, digits, underscore and hyphen: the URL-safe Base64 alphabet, with no
		// padding.
		assertTrue(lKey.matches("[A-Za-z0-9_-]+"));

		SNUUID lFromKey = new SNUUID();
		lFromKey.setUKey(lKey);
		assertEquals(lId, lFromKey.getUUID());
		assertEquals(lFromNumber, lFromKey);
		assertEquals(lKey, Tool_Web.encodeUUID(lId));
		assertEquals(lId, Tool_Web.decodeUUID(lKey));
	}

	@Test
	public void nonCanonicalKeyIsRefused() {
		String lKey = Tool_Web.encodeUUID(42L);
		// the same bytes with padding are not the canonical key
		assertEquals(0, Tool_Web.decodeUUID(lKey + "="));
	}

	@Test
	public void passwordComesBackFromItsEncryptedBytes() throws IOException {
		byte[] lSent = Tool_JMM.encyrpt("비밀번호 pass".getBytes("UTF-8"));
		assertEquals("비밀번호 pass", Tool_JMM.getPassword_Decode(lSent));
		// Encrypting the same text twice must give the same bytes.
		assertArrayEquals(lSent, Tool_JMM.encyrpt("비밀번호 pass".getBytes("UTF-8")));
	}

	@Test(expected = IOException.class)
	public void bytesNotFromTheKeyAreRefused() throws IOException {
		// Three bytes not produced by encyrpt.
		Tool_JMM.decrypt(new byte[] { 1, 2, 3 });
	}
}
