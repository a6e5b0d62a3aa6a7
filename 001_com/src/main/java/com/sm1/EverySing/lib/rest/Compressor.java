/*
 * Compresses bytes or UTF-8 text with zlib (Deflater) and inflates such data back to bytes or a
 * UTF-8 string. The string methods wrap the byte methods, and both return null when encoding or
 * inflation fails.
 */
package com.sm1.EverySing.lib.rest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class Compressor {

    /** Deflate (zlib) compression */
    public byte[] compress(byte[] data) {

        Deflater c = new Deflater();
        c.setInput(data);
        c.finish();

        // The whole input goes through one deflate call into a buffer of input length plus 1000
        // bytes, and only the bytes written are copied out.
        byte[] extra = new byte[data.length + 1000];
        int length = c.deflate(extra);

        byte[] newData = new byte[length];
        System.arraycopy(extra, 0, newData, 0, length);
        c.end();
        return newData;
    }

    public byte[] compress(String data) {

        byte[] bytes = null;
        try {
            // A failed UTF-8 conversion leaves bytes null, so callers get null rather than an
            // exception.
            bytes = compress(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    public byte[] decompress(byte[] data) {
        byte[] dataResult = null;

        Inflater d = new Inflater();
        d.setInput(data, 0, data.length);

        List bytes = new ArrayList<Byte>();

        try {

            // Output comes in chunks the size of the compressed input: 10 input bytes that inflate
            // to 35 come out as 10, 10, 10 and 5.
            while (d.finished() == false) {
                byte[] extra = new byte[data.length];
                int length = d.inflate(extra);
                // A round with no output while the inflater wants more input or a dictionary means
                // the stream is truncated or bad; this includes empty input. That case ends in the
                // catch, which leaves the result null.
                if (length == 0 && (d.needsInput() || d.needsDictionary()))
                    throw new DataFormatException();

                for (int i = 0; i < length; i++)
                    bytes.add(Byte.valueOf(extra[i]));
            }

            dataResult = new byte[bytes.size()];

            for (int i = 0; i < dataResult.length; i++)
                dataResult[i] = (Byte) bytes.get(i);

        } catch (DataFormatException e) {
            e.printStackTrace();
        }
        d.end();

        return dataResult;
    }

    public String decompressToString(byte[] data) {

        byte[] bytes = decompress(data);
        // Null from a failed inflate is passed straight on to the caller.
        if (bytes == null)
            return null;

        String result = null;

        try {
            result = new String(bytes, 0, bytes.length, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }
}
