/*
 * Round-trips a message and its structures through the binary stream format and through JSON, and
 * checks what the reader derives on the way. Call and reply fields are written by the wrapper's
 * write methods into memory and read back by its read methods into a fresh message; structures go
 * through writeObject and readObject. The structure wrapper must be installed once before any of
 * this runs.
 */
package com.cyrerio.everysing.server.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.java.io.JMStreamReader;
import com.cyrelix.lib.java.io.JMStreamWriter;
import com.cyrelix.lib.java.structure.JMStructureWrapper_Java;
import com.cyrelix.lib.java.structure.message.JMMWrapper_Java;
import com.cyrerio.everysing.server.structure.SNEvent;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

// A message and its structures written and read back through the wire format and JSON the app uses.
public class JMMWireFormatTest {
	@BeforeClass
	public static void init() {
		// Done once for the class, before any structure is written or read.
		JMStructure.init(new JMStructureWrapper_Java());
	}

	/**
	 * A writing step that may throw IOException, which a plain lambda type such as Consumer
	 * cannot.
	 */
	interface Write { void to(JMStreamWriter w) throws IOException; }

	static JMStreamReader wire(Write pWrite) throws IOException {
		ByteArrayOutputStream lBytes = new ByteArrayOutputStream();
		JMStreamWriter lWriter = new JMStreamWriter(lBytes);
		pWrite.to(lWriter);
		// Flushed before the bytes are taken, so nothing still buffered in the writer is lost to
		// the reader.
		lWriter.flush();
		return new JMStreamReader(new ByteArrayInputStream(lBytes.toByteArray()));
	}

	static SNEvent event(long pUUID, int pWidth) {
		SNEvent e = new SNEvent();
		e.mEventUUID = pUUID;
		e.mWidth = pWidth;
		return e;
	}

	@Test
	public void callFieldsComeBackAsSent() throws IOException {
		final JMM_Event_Get_List sent = new JMM_Event_Get_List();
		sent.Call_ZZ_CountryISO = "JP";
		sent.Call_ZZ_UserUUID = 1234567890123L;
		sent.Call_ZZ_IsQA = true;
		// A paging offset among the call fields, to see that it travels with the rest.
		sent.List_Call_LimitFrom = 40;

		JMM_Event_Get_List got = new JMM_Event_Get_List();
		JMMWrapper_Java.ov2_readCallFields(got, wire(w -> JMMWrapper_Java.ov1_writeCallFields(sent, w)));

		assertEquals("JP", got.Call_ZZ_CountryISO);
		assertEquals(1234567890123L, got.Call_ZZ_UserUUID);
		assertTrue(got.Call_ZZ_IsQA);
		assertEquals(40, got.List_Call_LimitFrom);
	}

	@Test
	public void shortListReplyEndsTheListAndMovesThePage() throws IOException {
		final JMM_Event_Get_List sent = new JMM_Event_Get_List();
		sent.Reply_ZZ_ResultCode = 0;
		sent.Reply_List_Events.add(event(7, 100));
		sent.Reply_List_Events.add(event(8, 200));

		JMM_Event_Get_List got = new JMM_Event_Get_List();
		JMMWrapper_Java.ov4_readReplyFields(got, wire(w -> JMMWrapper_Java.ov3_writeReplyFields(sent, w)));

		assertTrue(got.isSuccess());
		assertEquals(2, got.Reply_List_Events.size());
		assertEquals(8, got.Reply_List_Events.get(1).mEventUUID);
		assertEquals(200, got.Reply_List_Events.get(1).mWidth);
		// 2 of at most 20: nothing more to fetch, next page starts after them
		assertTrue(got.List_Reply_DontMore);
		// The fresh message's paging offset comes out as 2, the number of events received.
		assertEquals(2, got.List_Call_LimitFrom);
	}

	@Test
	public void fullListReplyAsksForMore() throws IOException {
		final JMM_Event_Get_List sent = new JMM_Event_Get_List();
		// Exactly 20 events, the size the earlier case calls the most a page holds, so the reader
		// expects another page.
		for (int i = 0; i < 20; i++) sent.Reply_List_Events.add(event(i, i));

		JMM_Event_Get_List got = new JMM_Event_Get_List();
		JMMWrapper_Java.ov4_readReplyFields(got, wire(w -> JMMWrapper_Java.ov3_writeReplyFields(sent, w)));

		assertFalse(got.List_Reply_DontMore);
		assertEquals(20, got.Reply_List_Events.size());
	}

	@Test
	public void fieldUnknownToTheReaderIsSkipped() throws IOException {
		final JMM_Event_Get_List sent = new JMM_Event_Get_List();
		sent.Call_IsQATestDevice = true;
		sent.Call_ZZ_DeviceID = "device-1";

		// JMM____Common has no Call_IsQATestDevice: that value is skipped, the rest still read
		JMM____Common got = new JMM____Common();
		JMMWrapper_Java.ov2_readCallFields(got, wire(w -> JMMWrapper_Java.ov1_writeCallFields(sent, w)));

		// DeviceID still arrives, so skipping the unknown value left the reader able to read the
		// rest.
		assertEquals("device-1", got.Call_ZZ_DeviceID);
	}

	@Test
	public void replyThroughJSON() throws IOException {
		JMM_Event_Get_List sent = new JMM_Event_Get_List();
		// A negative result code, which the test expects isSuccess to report as failure; the
		// message mixes scripts to check that text survives JSON.
		sent.Reply_ZZ_ResultCode = -10;
		sent.Reply_ZZ_ResultMessage = "한국어 メッセージ";
		sent.Reply_List_Events.add(event(5, 640));

		JMM_Event_Get_List got = new JMM_Event_Get_List();
		got.fromJSON_Reply(sent.toJSON_Reply());

		assertEquals(-10, got.Reply_ZZ_ResultCode);
		assertFalse(got.isSuccess());
		assertEquals("한국어 メッセージ", got.Reply_ZZ_ResultMessage);
		assertEquals(640, got.Reply_List_Events.get(0).mWidth);
	}

	@Test
	public void structureThroughStreamAndJSON() throws IOException {
		final SNEvent sent = event(-99, 320);
		// Long.MAX_VALUE checks that 64-bit counts keep every bit in both formats, and the
		// negative UUID that signs survive.
		sent.mCount_Click = Long.MAX_VALUE;

		SNEvent got = wire(w -> w.writeObject(sent)).readObject(SNEvent.class);
		assertEquals(-99, got.mEventUUID);
		assertEquals(Long.MAX_VALUE, got.mCount_Click);

		SNEvent json = new SNEvent();
		json.fromJSON(sent.toJSON());
		assertEquals(320, json.mWidth);
		assertEquals(Long.MAX_VALUE, json.mCount_Click);
	}
}
