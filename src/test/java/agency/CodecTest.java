package agency;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import agency.message.base.BufferTool;
import agency.message.base.ByteTool;
import agency.message.base.DataUnit;
import agency.message.base.KeyID;
import agency.message.base.messagebus.MessageBusHead;
import agency.message.base.messagebus.MessageBusHeadHelper;
import mdl.MDLInputStream;
import mdl.MDLOutputStream;
import mdl.emsavc.AVC_MMI_MAINCTRL;
import mdl.emsavc.AVC_MMI_MAINCTRLHELPER;
import mdl.emsavc.AVC_MMI_SFREC;
import mdl.priv_server.TFuncInfo2;
import mdl.priv_server.TFuncInfo2Helper;
import mdl.priv_server.TUserInfoP;
import mdl.priv_server.TUserInfoPHelper;
import mdl.priv_server.TUserName;
import mdl.priv_server.TUserNameHelper;

public class CodecTest {

	@Test
	public void dataUnitsRoundTripBigEndianWithoutPadding() throws Exception {
		Vector<DataUnit> units = new Vector<DataUnit>();
		units.add(new DataUnit((short) 2, 7L));
		units.add(new DataUnit((short) 3, -2L));
		units.add(new DataUnit((short) 4, 70000L));
		units.add(new DataUnit((short) 15, 1L << 40));
		units.add(new DataUnit((short) 6, 1.5));
		units.add(new DataUnit((short) 7, -2.25));
		DataUnit text = new DataUnit("abc");
		text.setDataLength(6);
		units.add(text);
		units.add(new DataUnit(new byte[] { 1, 2, 3 }));

		byte[] bytes = ByteTool.toByte(units);
		assertEquals(1 + 2 + 4 + 8 + 4 + 8 + 6 + 3, ByteTool.getLength(units));
		assertEquals(ByteTool.getLength(units), bytes.length);
		assertArrayEquals(new byte[] { 7, -1, -2, 0, 1, 0x11, 0x70 }, Arrays.copyOf(bytes, 7));
		assertEquals(70000, ByteTool.byte2Int(bytes, 3));

		BufferTool tool = new BufferTool(new ByteArrayInputStream(bytes), bytes.length);
		long[] longs = new long[4];
		short[] codes = { 2, 3, 4, 15 };
		for (int i = 0; i < 4; i++) {
			DataUnit unit = new DataUnit(codes[i], 0L);
			tool.read(unit);
			longs[i] = unit.getLongData();
		}
		assertArrayEquals(new long[] { 7, -2, 70000, 1L << 40 }, longs);
		DataUnit f = new DataUnit((short) 6, 0.0);
		tool.read(f);
		DataUnit d = new DataUnit((short) 7, 0.0);
		tool.read(d);
		assertEquals(1.5, f.getDoubleData(), 0);
		assertEquals(-2.25, d.getDoubleData(), 0);
		DataUnit s = new DataUnit((short) 1, -1L);
		s.setDataLength(6);
		tool.read(s);
		assertEquals("abc", s.getStringData());
		assertEquals(6, s.getDataLength());
		DataUnit b = new DataUnit(new byte[3]);
		tool.read(b);
		assertArrayEquals(new byte[] { 1, 2, 3 }, b.getByteData());
		assertTrue(tool.isReadOverFromInputStream());

		// a cut-off reply is an IO error, which the buses retry
		try {
			new BufferTool(new ByteArrayInputStream(new byte[] { 0, 1 })).read(new DataUnit((short) 4, 0L));
			fail("a short stream must end the read");
		} catch (EOFException expected) {
		}
		assertArrayEquals(new byte[] { 1, 2, 3 }, ByteTool.combine(new byte[] { 1 }, new byte[] { 2, 3 }));
	}

	@Test
	public void mdlStreamsAlignEachValueAndRoundTrip() {
		MDLOutputStream out = new MDLOutputStream();
		out.write_int(123);
		assertArrayEquals(new byte[] { (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0x7b, 0, 0, 0 }, out.getData());
		out.write_short((short) -5);
		out.write_double(2.5);
		out.write_string("线路");
		TFuncInfo2Helper.write(out, new TFuncInfo2(9, "f", "def", "描述"));
		MessageBusHead head = new MessageBusHead();
		head.setLength((short) 40);
		head.setEvent((short) 77);
		head.setContext((short) 3);
		MessageBusHeadHelper.write(out, head);

		byte[] data = out.getData();
		MDLInputStream in = new MDLInputStream(data, data.length);
		assertEquals(123, in.read_int());
		assertEquals(-5, in.read_short());
		assertEquals(2.5, in.read_double(), 0);
		assertEquals("线路", in.read_string());
		TFuncInfo2 func = TFuncInfo2Helper.read(in);
		assertEquals(9, func.func_id);
		assertEquals("描述", func.func_desp);
		MessageBusHead back = MessageBusHeadHelper.read(in);
		assertEquals(40, back.getLength());
		assertEquals(77, back.getEvent());
		assertEquals(3, back.getContext());

		MDLOutputStream big = new MDLOutputStream(true, true);
		big.write_int(123);
		data = big.getData();
		assertEquals(123, new MDLInputStream(data, data.length).read_int());
	}

	@Test
	public void mdlCharArraysAndUnsignedCharsComeBackWhole() {
		MDLOutputStream out = new MDLOutputStream();
		out.write_char_array("abc".toCharArray(), 0, 3);
		out.write_uchar((short) 200);
		byte[] data = out.getData();
		MDLInputStream in = new MDLInputStream(data, data.length);
		char[] chars = new char[3];
		in.read_char_array(chars, 0, 3);
		assertEquals("abc", new String(chars));
		assertEquals(200, in.read_uchar());
	}

	@Test
	public void aMainControlWithFewerRecordsTakesAllFiveOnTheStream() {
		MDLOutputStream out = new MDLOutputStream();
		AVC_MMI_MAINCTRLHELPER.write(out, new AVC_MMI_MAINCTRL("zk1".toCharArray(), 1,
				new AVC_MMI_SFREC[] { new AVC_MMI_SFREC("sf1".toCharArray(), 1) }));
		out.write_int(42);
		byte[] data = out.getData();
		MDLInputStream in = new MDLInputStream(data, data.length);
		assertEquals("sf1", new String(AVC_MMI_MAINCTRLHELPER.read(in).sfrecs[0].sfid).trim());
		assertEquals(42, in.read_int());
	}

	@Test
	public void aShortUserNameTakesItsFullWidthOnTheStream() {
		MDLOutputStream out = new MDLOutputStream();
		TUserNameHelper.write(out, new TUserName("operator".toCharArray()));
		TUserInfoPHelper.write(out, new TUserInfoP("op".toCharArray(), "a".toCharArray(), "d".toCharArray(),
				"p".toCharArray(), 1L, 2L, 3, 4, 0, 7, 8L, 0, "r".toCharArray()));
		out.write_int(42);
		byte[] data = out.getData();
		MDLInputStream in = new MDLInputStream(data, data.length);
		assertEquals("operator", new String(TUserNameHelper.read(in).user_name).trim());
		assertEquals(7, TUserInfoPHelper.read(in).user_id);
		assertEquals(42, in.read_int());
	}

	@Test
	public void cStructLaysOutFieldsLikeC() {
		CStruct.registerStructType("codec_record", "short a;\nfloat b;tinyint q;\ntinyint p;\nshort c;");
		assertEquals(12, CStruct.getSizeOfStruct("codec_record"));
		byte[] buf = { 0, 1, 0, 0, 0x3f, (byte) 0x80, 0, 0, 7, 8, 0, 2 };
		CStruct record = CStruct.readFromBuffer("codec_record", buf, 0);
		assertEquals(1, record.getShort("a"));
		assertEquals(1.0f, record.getFloat("b"), 0);
		assertEquals(8, record.getByte("p"));
		assertEquals(2, record.getShort("c"));
	}

	@Test
	public void cStructRecordsFollowEachOtherInAStreamWithTheirTailPadding() throws Exception {
		// 5 bytes of fields padded to the int's 4, as C lays out an array of them
		CStruct.registerStructType("codec_padded", "int n; char c; ");
		assertEquals(8, CStruct.getSizeOfStruct("codec_padded"));
		ByteArrayInputStream in = new ByteArrayInputStream(new byte[] { 0, 0, 0, 1, 'a', 0, 0, 0, 0, 0, 0, 2, 'b', 0, 0, 0 });
		assertEquals(1, CStruct.readFromStream("codec_padded", in).getInt("n"));
		CStruct second = CStruct.readFromStream("codec_padded", in);
		assertEquals(2, second.getInt("n"));
		assertEquals("b", second.getString("c"));
	}

	@Test
	public void transactWritesFixedFieldsAndReadsThemBack() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Transact.write(out, "3000000000", "int", 0);
		Transact.write(out, "abc", "string", 0);
		Transact.write(out, "-2", "short", 0);
		byte[] bytes = out.toByteArray();
		assertEquals(4 + 40 + 2, bytes.length);
		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		// a value past the int range keeps the low four bytes of its long form
		assertEquals((int) 3000000000L, Transact.readInt(in, 0));
		assertEquals("abc", Transact.readString(in, 40, 0));
		assertEquals(-2, Transact.readShort(in, 0));
	}

	@Test
	public void transactEndsAFieldWhoseReadTimesOutPartWay() throws Exception {
		// two bytes arrive, then the read times out; the field keeps them and the rest stays zero
		InputStream in = new InputStream() {
			private final byte[] sent = { 1, 2 };
			private int at = 0;

			public int read() throws IOException {
				if (at < sent.length) {
					return sent[at++];
				}
				throw new SocketTimeoutException("Read timed out");
			}
		};
		assertEquals(0x01020000, Transact.readInt(in, 0));
	}

	@Test
	public void keyIdPacksTableFieldAndRecord() {
		KeyID key = new KeyID((short) 435, (short) 1, 12668);
		assertEquals((435L << 48) | (1L << 32) | 12668, key.getKeyIDLong());
		KeyID back = new KeyID(key.getKeyIDLong());
		assertEquals(435, back.getTableID());
		assertEquals(1, back.getFieldID());
		assertEquals(12668, back.getRecordID());
	}

	@Test
	public void keyIdOfARegionFrom128KeepsTableAndFieldInItsRecordKey() {
		KeyID key = new KeyID("local", (short) 435, (short) 200, (short) 3, 12668);
		KeyID record = key.getRecordKeyID();
		assertEquals(435, record.getTableID());
		assertEquals(0, record.getFieldID());
		assertEquals(key.getRecordID(), record.getRecordID());
	}
}
