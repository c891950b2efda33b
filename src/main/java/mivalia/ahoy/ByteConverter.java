/*
 * Converts ints and longs to and from byte arrays through ByteBuffer, whose default order is
 * big-endian, and reads or writes those values on file streams. The stream methods print any
 * exception and carry on, and the readers then return 0.
 */
package mivalia.ahoy;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public class ByteConverter {

	static byte[] longToBytes(long v) {
		ByteBuffer bb = ByteBuffer.allocate(8);
		bb.putLong(v);
		return bb.array();
	}

	/**
	 * Reads the first 8 bytes of b; a shorter array makes ByteBuffer throw
	 * BufferUnderflowException.
	 */
	static long ByteArrayToLong(byte[] b) {
		ByteBuffer buf = ByteBuffer.wrap(b);
		return buf.getLong();
	}

	static byte[] intToBytes(int i) {
		ByteBuffer bb = ByteBuffer.allocate(4);
		bb.putInt(i);
		return bb.array();
	}

	static int ByteArrayToInt(byte[] b) {
		ByteBuffer buf = ByteBuffer.wrap(b);
		return buf.getInt();
	}

	static String ByteArrayToString(byte[] b) {
		char[] ca = new char[b.length];
		// Masking with 0xFF stops bytes above 127 from sign-extending, so byte -1 becomes char 255
		// rather than 65535.
		for (int i = 0; i < b.length; i++) ca[i] = (char)(b[i] & 0xFF);
		return new String(ca);
	}
	
	public static int ReadInteger(FileInputStream stream) {
		try {
			byte[] b = new byte[4];
			stream.read(b);
			ByteBuffer buf = ByteBuffer.wrap(b);
			return buf.getInt();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	public static long ReadLong(FileInputStream stream) {
		try {
			byte[] b = new byte[8];
			stream.read(b);
			ByteBuffer buf = ByteBuffer.wrap(b);
			return buf.getLong();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	public static void WriteInteger(FileOutputStream stream,int value){
		try {			
			stream.write(ByteConverter.intToBytes(value));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	public static void WriteLong(FileOutputStream stream,long value){
		try{
			stream.write(ByteConverter.longToBytes(value));
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
	
}
