package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ByteString;

/**
 * Key and IV of one part of one file, derived from the device secret: encrypts the part before it
 * is pushed to the core server and decrypts it after it is pulled (AES-GCM).
 */
public final class DeviceFileSecret {
    public final byte[] key;
    public final byte[] iv;

    public DeviceFileSecret(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
    }

    public byte[] encrypt(byte[] content) throws IOException {
        Buffer result = new Buffer();
        result.writeAll(AesGcmStreams.createEncryptor(new Buffer().write(content), ByteString.of(key), ByteString.of(iv)));
        return result.readByteArray();
    }

    public byte[] decrypt(byte[] content) throws IOException {
        Buffer result = new Buffer();
        result.writeAll(AesGcmStreams.createDecryptor(new Buffer().write(content), ByteString.of(key), ByteString.of(iv)));
        return result.readByteArray();
    }
}
