/*
 * Packs values into a little-endian ByteBuffer and reads them back. The first 2 bytes at offset 0
 * hold the total length. Writers append at the current position of an 8192-byte buffer, and
 * toByteArray fills in that length last. parseFrom wraps received bytes and skips the prefix.
 * After that, reads must follow the same order and widths as the writes. Variable-size values
 * carry their own count: 2 bytes for byte arrays, strings and string lists, and 4 bytes for blobs
 * and int or short arrays.
 */
package io.agora.rtc.internal;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

class ByteBufferPacker{
  public static final int BUFFER_SIZE = 8192;

  private ByteBuffer buffer = null;

  public ByteBufferPacker() {
    buffer = ByteBuffer.allocate(BUFFER_SIZE);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // the first two bytes are reserved for the total length
    buffer.position(2);
  }

  /**
   * The length is stored with an absolute put that leaves the position unchanged, then bytes are
   * copied from offset 0. For example, after one writeInt the position is 6, so the result has 6
   * bytes starting 6,0. The position ends at size again, so later writes still append.
   */
  public byte[] toByteArray() {
    short size = (short) buffer.position();
    buffer.putShort(0, size);
    byte[] bytes = new byte[size];
    buffer.position(0);
    buffer.get(bytes);
    return bytes;
  }

  /**
   * The supplied buffer keeps its own position and byte order, and a new ByteBuffer defaults to
   * big-endian, so callers must set little-endian to match the other methods.
   */
  public void setBuffer(ByteBuffer buf) {
    buffer = buf;
  }

  public void parseFrom(byte[] buf) {
    buffer = ByteBuffer.wrap(buf);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // skip the length prefix
    readShort();
  }

  public void setBuffer2(ByteBuffer buf) {
      buffer = buf;
  }

  public ByteBuffer getBuffer() {
    return buffer;
  }

  public void writeBoolean(Boolean b) {
    Integer value = b ? 1 : 0;
    buffer.put(value.byteValue());
  }

  public Boolean readBoolean() {
    Integer value = (int) buffer.get();
    // Only byte 1 reads as true; any other value is false.
    return value == 1;
  }

  public void writeByte(byte b) {
    buffer.put(b);
  }

  public byte readByte() {
    return buffer.get();
  }

  public void writeBytes(byte[] bytes) {
    buffer.putShort((short) bytes.length);
    buffer.put(bytes);
  }

  public byte[] readBytes() {
    short bytesLen = buffer.getShort();
    byte[] result = new byte[0];
    // A zero or negative length yields an empty array and consumes no further bytes.
    if (bytesLen > 0) {
      result = new byte[bytesLen];
      buffer.get(result);
    }

    return result;
  }

  public void writeBlob(byte[] bytes) {
    buffer.putInt(bytes.length);
    buffer.put(bytes);
  }

  public byte[] readBlob() {
    int bytesLen = buffer.getInt();
    byte[] result = null;
    // Unlike readBytes, a zero length yields null rather than an empty array.
    if (bytesLen > 0) {
      result = new byte[bytesLen];
      buffer.get(result);
    }

    return result;
  }

  public byte[] readRemaining() {
    byte[] result = new byte[buffer.remaining()];
    buffer.get(result);
    return result;
  }

  public void writeShort(short sh) {
    buffer.putShort(sh);
  }

  public short readShort() {
    return buffer.getShort();
  }

  public void writeInt(int i) {
    buffer.putInt(i);
  }

  public void writeDouble(double d) {
    buffer.putDouble(d);
  }

  public int readInt() {
    return buffer.getInt();
  }

  public void writeLong(long l) {
    buffer.putLong(l);
  }

  public long readLong() {
    return buffer.getLong();
  }

  public void writeString(String s) {
    // Null and empty strings both write a zero length and read back as an empty string. Other
    // strings use the platform default charset, so "ab" writes 2,0 and then its two bytes.
    if (s == null) {
      buffer.putShort((short) 0);
      return;
    }
    buffer.putShort((short) s.getBytes().length);
    if (s.getBytes().length > 0) {
      buffer.put(s.getBytes());
    }
  }

  public String readLatin1String() {
    short s = buffer.getShort();
    String result = "";
    if (s > 0) {
      byte[] bytes = new byte[s];
      buffer.get(bytes);

      // A decoding failure is only printed, so the result stays empty while the bytes remain
      // consumed.
      try {
        result = new String(bytes, "ISO-8859-1");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  public String readUtf8String() {
    short s = buffer.getShort();
    String result = "";
    if (s > 0) {
      byte[] bytes = new byte[s];
      buffer.get(bytes);

      try {
        result = new String(bytes, "utf-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * A null list writes a 2-byte zero count, the same width as the count that starts a non-null
   * list. Each entry is framed by writeBytes.
   */
  public void writeStringList(ArrayList<String> strList) {
    if (strList == null) {
      writeShort((short) 0);
      return;
    }
    int size = strList.size();
    writeShort((short)size);
    for (int i = 0; i < size; i++)
      writeBytes(strList.get(i).getBytes());
  }

  public void writeIntArray(int[] intArr) {
    // A null array writes a zero count, so it reads back as an empty array.
    if (intArr == null) {
      writeInt(0);
      return;
    }
    int size = intArr.length;
    writeInt(size);
    for (int i = 0; i < size; i++) {
      writeInt(intArr[i]);
    }
  }

  public void writeIntegerArray(Integer[] intArr) {
    if (intArr == null) {
      writeInt(0);
      return;
    }
    int size = intArr.length;
    writeInt(size);
    for (int i = 0; i < size; i++) {
      writeInt(intArr[i]);
    }
  }

  public int[] readIntArray() {
    int size = readInt();
    int[] intArr = new int[size];
    for (int i = 0; i < size; i++) {
      intArr[i] = readInt();
    }
    return intArr;
  }

  public void writeShortArray(short[] shortArr) {
    if (shortArr == null) {
      writeInt(0);
      return;
    }
    int size = shortArr.length;
    // The count takes 4 bytes though each element takes 2, so {1, 2} occupies 8 bytes.
    writeInt(size);
    for (int i = 0; i < size; i++) {
      writeShort(shortArr[i]);
    }
  }

  public short[] readShortArray() {
    int size = readInt();
    short[] arr = new short[size];
    for (int i = 0; i < size; i++) {
      arr[i] = readShort();
    }
    return arr;
  }

  public void seekToPayload() {
    // Jumps to absolute offset 10 from any position, past the 2-byte length prefix and the 8 bytes
    // after it.
    buffer.position(10);
  }
}
