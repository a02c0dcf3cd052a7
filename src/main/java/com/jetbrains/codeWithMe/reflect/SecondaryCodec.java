package com.jetbrains.codeWithMe.reflect;

/**
 * One of the handshake codecs that HandshakeCodec installs; its work is reached by numeric id.
 */
public class SecondaryCodec extends HandshakeCodec {
  @Override
  public CertSigner openChannel(String sig, long now, String url) throws Constants {
    return null;
  }
}
