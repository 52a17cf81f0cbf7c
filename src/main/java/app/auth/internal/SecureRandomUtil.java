package app.auth.internal;

import java.security.SecureRandom;

/** Provides utilities for secure random data generation. */
public final class SecureRandomUtil {

  /** A holder of the generator for cryptographically secure random data. */
  public static final SecureRandomHolder SECURE_RANDOM =
      new SecureRandomHolder(1);

  /** Creates a random byte array of the given size. */
  public static byte[] randomBytes(int size) {
    byte[] data = new byte[size];
    ((SecureRandom) SECURE_RANDOM.get()).nextBytes(data);
    return data;
  }
}
