/*
 * Reads a Standard MIDI File into static tables and rewrites it, either as a subset of its tracks
 * or with note numbers shifted by a number of semitones. The constructor parses the MThd header
 * fields and splits each MTrk chunk into an SNMidi_Track. It then calls getMidiToInt to cut the
 * raw bytes into lists at each chunk tag and passes those lists to getTempos and getChinaInfo. All
 * parsed values live in static fields, so each new instance overwrites the previous file's
 * results, and getTrackMidiFile and the getters report the latest file constructed.
 */
package com.cyrerio.everysing.server.cserver.util;

import com.cyrerio.everysing.server.structure.SNMidi_Track;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Vector;

public class Tool_Midi {
	/**
	 * Tempo change at absolute tick mTime. mTempo holds the FF 51 value in microseconds per
	 * quarter note, and mbeforeTime holds the seconds elapsed from tick zero until this change.
	 */
	public static class Midi_Tempo {
		public int		mTime	= 0;
		public int		mTempo	= 0;
		public double	mbeforeTime	= 0;
	}
	
	/**
	 * Program change at absolute tick mTime, as collected by getChinaInfo.
	 */
	public static class Midi_Prch {
		public int	mTime		= 0;
		public int	mP			= 0;
		public int	mValue		= -1;
	}
	
	/**
	 * Filled by the constructor from the first track and the fourth track. mPrchs is empty when
	 * the file has fewer than four tracks.
	 */
	public static Vector<Midi_Tempo>	mTempos	= null;
	public static Vector<Midi_Prch>		mPrchs	= null;
	
	public static byte[]			sMidi_Header	= {'M', 'T', 'h', 'd'};
	public static byte[]			sTrack_Header	= {'M', 'T', 'r', 'k'};

	public static int						mFormat					= 0;
	public static int						mTrackCount				= 0;
	public static int						mMeter					= 0;
	/**
	 * mLength_Position and mLength_Data are getData's running state: the byte index inside the
	 * current field and the value built so far.
	 */
	public static int						mLength_HeaderData		= 0;
	public static int						mLength_Position		= 0;
	public static int						mLength_Data			= 0;
	/**
	 * Byte offset counted from after the MThd tag in the header, and from after the MTrk tag in
	 * each track, so offsets 0 to 3 are a track's length bytes.
	 */
	public static int						mPosition_Track			= 0;
	public static Vector<Integer>			mTrack_Lengths			= new Vector<Integer>();
	public static Vector<Byte>				mHeader_Datas			= new Vector<Byte>();
	public static Vector<SNMidi_Track>		mTracks					= new Vector<SNMidi_Track>();

	/**
	 * Track bytes are routed by mPosition_Track rather than by buffer index, so a track may span
	 * several 1024-byte reads.
	 */
	public Tool_Midi(File midiFile) throws Exception {
		mPosition_Track = 0;
		mLength_Position = 0;
		mTrack_Lengths.clear();
		mHeader_Datas.clear();
		mTracks.clear();
		DataInputStream midi_in = new DataInputStream(new FileInputStream(midiFile));
		byte [] temp = new byte[1024];
		int count_track = -1,track_byte= 0,read ;
		boolean isTrack = false;
		SNMidi_Track last_midi = null;
		while ( (read = midi_in.read(temp)) > 0 ) {
			for (int i = 0; i < read; i++) {
				if (!isTrack) {
					if (count_track == -1) {
						// The tag is checked against the first four bytes of the buffer. On a
						// match the index jumps past it, so offset 0 is the first header length
						// byte.
						if (!checkHeader(temp)) {
							midi_in.close();
							throw new IllegalAccessError("Not Midi File");
						} else if (i == 0) {
							// skip the "MThd" tag
							i = 4;
						}
					}
					// Each getData call acts only when mPosition_Track is inside its window, so
					// each byte updates one field: offsets 0-3 length, 4-5 format, 6-7 track
					// count, and 8-9 the division stored in mMeter.
					mLength_HeaderData	= getData(mLength_HeaderData, temp[i], 0, 4);
					mFormat				= getData(mFormat, temp[i], 4, 2);
					mTrackCount			= getData(mTrackCount, temp[i], 6, 2);
					mMeter				= getData(mMeter, temp[i], 8, 2);
					mHeader_Datas.add(temp[i]);
					// Buffer index 13 is header offset 9, the last division byte; after it the
					// scan looks for track tags.
					if (i == 13) {
						isTrack = true;
					}
					mPosition_Track++;
				} else {
					// track_byte counts consecutive bytes matching MTrk, and any mismatch resets
					// it to zero.
					track_byte = searchByte(temp[i], sTrack_Header, track_byte);
					if (sTrack_Header.length == track_byte) {
						
						if (count_track > -1) {
							// The M, T and r of the next tag were counted as track bytes, hence
							// the 7: four length bytes plus three tag bytes. For a 100-byte track
							// mPosition_Track is 107 here, and the finished track is kept only
							// when this count matches its declared length.
							if (mPosition_Track -7 == mTrack_Lengths.get(count_track)) {
								mTracks.add(last_midi);
							}
						}
						
						count_track++;
						mTrack_Lengths.add(0);
						mPosition_Track = 0;
						track_byte = 0;
					} else {
						if (count_track > -1) {
							if (mPosition_Track < 4) {
								int last_value = mTrack_Lengths.get(count_track);
								// The length is built big-endian over four bytes, and a new
								// SNMidi_Track is made after each byte, so only the one made at
								// the fourth byte carries the full length.
								int track_length = getData(last_value, temp[i], 0, 4);
								if (track_length < 0 || track_length > midiFile.length()) {
									midi_in.close();
									throw new IOException("Invalid track length : " + track_length);
								}
								mTrack_Lengths.set(count_track, track_length);
								last_midi = new SNMidi_Track(count_track, track_length);
							} else if (mPosition_Track - 4 < mTrack_Lengths.get(count_track)) {
								// Bytes past the declared length are not stored.
								last_midi.setData(mPosition_Track - 4, temp[i]);
							}
						}
						mPosition_Track++;
					}
				}
			}
		}
		midi_in.close();
		// The last track has no following tag, so it is added here without the length check.
		mTracks.add(last_midi);
		System.out.println("mTracks   : "+ mTracks.size());
		System.out.println("track num : "+ (count_track+1) + "," + (mPosition_Track-4));
		System.out.println("length : "+ mLength_HeaderData);
		System.out.println("format : "+ mFormat);
		System.out.println("track Count : "+ mTrackCount);
		System.out.println("meter : "+ mMeter);
		System.out.println("Midi File : "+ count_track);
		Vector<Vector<Integer>> midiInts = getMidiToInt(midiFile);
		mTempos = getTempos(midiInts);
		// List 5 of getMidiToInt is the fourth track, since lists 0 and 1 hold the header.
		mPrchs = midiInts.size() > 4 + 1 ? getChinaInfo(midiInts,4) : new Vector<Midi_Prch>();
	}
	
	/**
	 * Shifts note numbers by k semitones, clamped to 0..127, and writes the result to a new file.
	 */
	public static void  midiKeyChange(File original,File result , int k) {
		saveMidiBinaryFile(getMidiToInt(original), result,k);
	}
	
	private boolean checkHeader(byte[] header) {
		boolean result = false;
		for (int i = 0; i < sMidi_Header.length; i++) {
			if (sMidi_Header[i] != header[i]) {
				break;
			}else if (i+1 == sMidi_Header.length) {
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * Returns the number of tag bytes matched so far, or zero when input breaks the sequence.
	 */
	private int searchByte(byte input, byte[] data, int start) {
		if (input == data[start]) {
			return start + 1;
		} 
		return 0;
	}
	
	/**
	 * Adds the byte at weight 256^(range - position - 1), so format bytes 00 01 give 0*256 + 1 =
	 * 1. Outside the window it returns input unchanged, which keeps each field's value while other
	 * fields are read.
	 */
	private int getData(int input , byte data ,int start, int range) {
		if (mPosition_Track >= start && mPosition_Track < start + range) {
			if (mLength_Position == 0) {
				mLength_Data = 0;
			}
			mLength_Data = (int) (mLength_Data + (data & 0xff) * (Math.pow(256, range - mLength_Position -1)));
			mLength_Position++;
			if (mLength_Position == range) {
				mLength_Position = 0;
			}
			return mLength_Data;
		}
		return input;
	}
	
	
	/**
	 * Takes base-256 digits lowest first, then reverses them, so 258 with size 2 gives [1, 2]. A
	 * positive size fixes the digit count and drops any higher digits.
	 */
	private Integer[] getDataToInteger(int input, int size) {
		Vector<Integer> tlist = new Vector<Integer>();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				tlist.add(input % 256);
				input = input / 256;
			}
		}else {
			do {
				tlist.add(input % 256);
				input = input / 256;
			} while (input > 256);
		}
		Collections.reverse(tlist);
		return tlist.toArray(new Integer[tlist.size()]);
	}
	
	private void storeInt(int data , int size , DataOutputStream dos) throws IOException {
		storeIntegers(dos, getDataToInteger(data, size));
	}
	
	private void storeIntegers(DataOutputStream dos, Integer[] data) throws IOException {
		for (int i = 0; i < data.length; i++) {
			dos.write(data[i]);
		}
		
	}
	
	public int getFormat() {
		return mFormat;
	}
	
	public int getMeter() {
		return mMeter;
	}
	
	
	public int getTrackCount() {
		return mTrackCount;
	}
	
	/**
	 * Writes the stored header with the track count field set to the number of indexes given, then
	 * writes only the chosen entries of mTracks. Errors are printed, not thrown.
	 */
	public void getTrackMidiFile(File midiFile,int ...tracks) {
		try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(midiFile))) {
			dos.write(sMidi_Header);
			storeInt(mLength_HeaderData, 4, dos);
			storeInt(mFormat, 2, dos);
			storeInt(tracks.length, 2, dos);
			storeInt(mMeter, 2, dos);
			for (int i = 0; i < tracks.length; i++) {
				dos.write(sTrack_Header);
				storeInt(mTracks.get(tracks[i]).getLength(), 4, dos);
				dos.write(mTracks.get(tracks[i]).getData());
			}
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static Vector<Midi_Tempo> getTempos() {
		return mTempos;
	}
	
	public static Vector<Midi_Prch> getPrchs() {
		return mPrchs;
	}
	
	/**
	 * Reads only list 2, the first track, taking each event as delta time, status, type and
	 * length, and skips the length's data bytes.
	 */
	public static Vector<Midi_Tempo> getTempos(Vector<Vector<Integer>> track){
		Vector<Midi_Tempo> temp = new Vector<>();
		boolean readTime = false,readStatus = false,readData = false;
		int time = 0,status = 0,type = 0,absTime = 0;
		for (int i = 0; i < track.get(2).size(); i++) {
 			int t = track.get(2).get(i);
			// Index 0 is the k of MTrk and indexes 1 to 4 are the length bytes.
			if (i > 4) {
				if (!readTime) {
					// Delta time is a variable-length number of 7-bit groups ended by a byte below
					// 128, so 0x81 0x00 gives 1*128 + 0 = 128 ticks.
					if (t < 128) {
						time = time * 128 + t;
						readTime = true;
					}else {
						time = time * 128 + (t - 128);
					}
				}else if (!readStatus) {
					status = t;
					readStatus = true;
					switch (t) {
					case 0xff:// meta
						break;
					case 0xf0://sysEx has no type byte
						readData = true;
						break;
					default:
						break;
					}
				}else if (!readData) {
					type = t;
					readData = true;
				}else {
					// t is the length of the event data
					if (t != 0) {
						// After the skip, i points at the last data byte, so the tempo bytes are
						// i-t+1 to i.
						i += t;
					}
					if (i >= track.get(2).size()) {
						break;
					}
					absTime += time;
					// Meta type 81 (0x51) is set tempo: FF 51 03 07 A1 20 gives 0x07A120 = 500000
					// microseconds per quarter note.
					if ((status == 255) & (type == 81)) {
						Midi_Tempo mt = new Midi_Tempo();
						mt.mTime = absTime;
						for (int j = t; j > 0; j--) {
							mt.mTempo = mt.mTempo * 256 + track.get(2).get(i-j+1);
						}
						temp.add(mt);
						// the new tempo accumulates the time of all tempos before it
						for (int k = 0; k < temp.size(); k++) {
							if (k == 0) {
								temp.get(k).mbeforeTime = 0;
							}else {
								// Each earlier segment's tempo times its tick span, divided by
								// ticks per quarter and by a million, gives seconds. With 500000
								// from tick 0, a change at tick 960 and division 480:
								// 500000*960/480/1000000 = 1.0 s.
								mt.mbeforeTime = mt.mbeforeTime + (double) temp.get(k-1).mTempo * (temp.get(k).mTime - temp.get(k-1).mTime) / mMeter / 1000000;
							}
						}
						System.out.println("time : " + mt.mTime + ",tempo : " + mt.mTempo);
					}
					status = 0;
					time = 0;
					type = 0;
					readData = false;
					readStatus = false;
					readTime = false;
				}
			}
		}
		return temp;
	}
	
	/**
	 * Splits the bytes at each chunk tag. List 0 holds MTh, list 1 starts with the d of MThd, and
	 * each later list starts with the k of MTrk and ends with the next tag's MTr. Concatenating
	 * all lists therefore gives the file's bytes from MThd onward.
	 */
	public static Vector<Vector<Integer>> getMidiToInt(File midiFile){
		Vector<Vector<Integer>> temp = new Vector<>();
		try {
			byte[] header = "MThd".getBytes();
			byte[] head = new byte[1024];
			System.out.println("start ");
			DataInputStream midi_in = new DataInputStream(new FileInputStream(midiFile));
			Vector<Integer> temp_track = new Vector<>();
			int f_head = 0;
			int count_head = 0;
			int read;
			while ( (read = midi_in.read(head)) > 0) {
				for (int i = 0; i < read; i++) {
					int t = (head[i] & 0xff);
					boolean ishead = false;
					// Before the header is found no byte is stored; the matched M, T and h are
					// inserted at the front once d arrives.
					if (count_head == 0) {
						if (t == header[0]) {
							f_head = 1;
						}else if (t == header[1] && f_head == 1) {
							f_head++;
						}else if (t== header[2] && f_head == 2) {
							f_head++;
						}else if (t == header[3] && f_head == 3) {
							// put the already passed "MTh" in front
							temp_track.add(0, (int)header[2]);
							temp_track.add(0, (int)header[1]);
							temp_track.add(0, (int)header[0]);
							count_head = 1;
							ishead = true;
						}else {
							f_head = 0;
						}
					} else {
						if (t == header[0]) {
							f_head = 1;
						}else if (t == "MTrk".getBytes()[1] && f_head == 1) {
							f_head++;
						}else if (t== "MTrk".getBytes()[2] && f_head == 2) {
							f_head++;
						}else if (t == "MTrk".getBytes()[3] && f_head == 3) {
							count_head++;
							ishead = true;
						}else {
							f_head = 0;
						}
					}
					if (count_head > 0) {
						if (ishead) {
							temp.add(temp_track);
							temp_track = new Vector<Integer>();
						}
						temp_track.add(t);
					}
				}
			}
			midi_in.close();
			// Drops the final three bytes. For a file ending in the FF 2F 00 end-of-track event,
			// saveMidiBinaryFile writes those bytes back at the end.
			temp_track.remove(temp_track.size()-1);
			temp_track.remove(temp_track.size()-1);
			temp_track.remove(temp_track.size()-1);
			temp.add(temp_track);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return temp;
	}
	
	public static void saveMidiBinaryFile(Vector<Vector<Integer>> original,File result,int k) {
		try {
			DataOutputStream dos = new DataOutputStream(new FileOutputStream(result));
			boolean readTime = false,duration = false,data = false;
			int count_data = 0,channel = 0;
			int status = 0;
			int event = 0;
			// -1: event ends with the next byte, 0: length follows
			int size = 0;
			for (int i = 0; i < original.size(); i++) {
				 for (int j = 0; j < original.get(i).size(); j++) {
					int t = original.get(i).get(j);
					// Lists 0 and 1 are the header, and j up to 4 covers the k of MTrk and the
					// length bytes. The length stays valid because no byte is added or removed.
					if ((i > 1) && (j > 4)) {
						if (!readTime) {
							if (t < 128) {
								readTime = true;
							}
							dos.write(t);
							continue;
						}
						if (!duration) {
							if (t > 127) {
								status = t;
							}
							if (t < 128) {
								// A data byte where a status was expected is running status, so it
								// is the note number of the previous note event. Clamping keeps it
								// in 0..127: note 120 with k = 10 becomes 127.
								if (status >= 128 && status < 160 && channel != 10) {
									if (k > 0) {
										t = t + k > 127 ? 127 : t + k;
									}else {
										t = t + k < 0 ? 0 : t + k;
									}
								}
								data = true;
								size = -1;
							}else if (t < 128 || t >= 144 ){
								if (t >= 144 && t < 160 ) {
									// Channels are counted from 1 here, so status 0x99 gives
									// channel 10, whose notes are not shifted.
									channel = status - 144 + 1;
								}else if (t >= 192 && t < 208){
									data = true;
									status = 0;
									size = -1;
								}
							}else {
								channel = status - 128 + 1;
								size = -1;
							}
							dos.write(t);
							event = t;
							duration = true;
							continue;
						}
						if(!data) {
							if (event >= 128 && event < 160) {
								if (channel != 10) {
									if (k > 0) {
										t = t + k > 127 ? 127 : t + k;
									}else {
										t = t + k < 0 ? 0 : t + k;
									}
								}
								event = t;
								t = event;
								size = -1;
							}else if (event >= 176 && event < 240) {
								size = -1;
							}
							dos.write(t);
							data = true;
							continue;
						}
						dos.write(t);
						boolean finished;
						// Meta and sysex events keep size 0 until their length byte. For FF 51 03,
						// size becomes 3 and the event ends on the third data byte, when
						// count_data has reached 3.
						if (size > -1) {
							if (size == 0) {
								size = t;
							}
							finished = count_data >= size;
							count_data++;
						}else {
							finished = true;
						}
						if (!finished) {
							continue;
						}
						readTime = false;
						duration = false;
						data = false;
						event = 0;
						size = 0;
					} else {
						dos.write(t);
						readTime = false;
						duration = false;
						data = false;
						event = 0;
						size = 0;
						channel = 0;
					}
					count_data = 0;
				}
			}
			// End-of-track event, replacing the three bytes that getMidiToInt removed.
			dos.write(0xff);
			dos.write(0x2f);
			dos.write(0x00);
			dos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	
	/**
	 * Walks list track+1 the same way as getTempos, but also handles running status, control
	 * change and program change. It records only status 192, program change on the first channel.
	 */
	public static Vector<Midi_Prch> getChinaInfo(Vector<Vector<Integer>> input, int track) {
		Vector<Midi_Prch> mInfo = new Vector<>();
		boolean readTime = false,duration = false,data = false;
		int time = 0,size = 0,status = 0,absTime = 0;
		for (int i = 0; i < input.get(track+1).size(); i++) {
 			int t = input.get(track+1).get(i);
			if (i > 4) {
				System.out.println( i + ". value : " +t);
				if (!readTime) {
					if (t < 128) {
						time = time * 128 + t;
						readTime = true;
					}else {
						time = time * 128 + (t - 128);
					}
				}else if (!duration) {
					if (t > 127) {
						status = t;
					}else {
						// running status: read this byte again as data
						i--;
					}
					// Control change: the next byte is the controller number, and size 1 then
					// skips to its value.
					if (status >= 176 && status < 192) {
						duration = true;
						data = true;
						size = 1;
					}else if (status >= 192 && status < 208) {
						size = -1;
						duration = true;
						data = true;
					}else if (status != 240) {
						duration = true;
					}else {
						duration = true;
						data = true;
					}
				}else if(!data) {
					data = true;
				}else {
					// For meta events the byte after the type is the length, and that many bytes
					// are skipped. Sysex takes its length here too, because its data flag was set
					// at once.
					if (size == 0 && status >= 240) {
						size = t;
					}
					if (size != 0 &&  size > 0) {
						i += size;
					}
					if (i >= input.get(track+1).size()) {
						break;
					}
					System.out.println("event : " + status + ", time : " + time + ",value : " + t);
					absTime += time;
					// size is -1 for program change, so i is unchanged and mP and mValue both hold
					// the program number.
					if (status == 192) {
						Midi_Prch mp = new Midi_Prch();
						mp.mTime = absTime;
						mp.mP = t;
						mp.mValue = input.get(track+1).get(i);
						mInfo.add(mp);
					}
					time	= 0;
					size	= 0;
					readTime = false;
					duration = false;
					data = false;
				}
			}
		}
		return mInfo;
	}
}
