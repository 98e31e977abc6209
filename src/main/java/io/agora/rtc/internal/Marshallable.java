/*
 * Contract for objects that pack into and unpack from byte buffers.
 */
package io.agora.rtc.internal;

import java.nio.ByteBuffer;

interface Marshallable {
  void writeTo(ByteBuffer buffer);
  void readFrom(ByteBuffer buffer);
  byte[] toBytes();
  void readFrom(byte[] packedDataBuffer);
}
