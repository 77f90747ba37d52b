/*
 * Computes an AES-CMAC tag over a byte message. The constructor wraps the raw key as an AES key
 * and derives two subkeys from the encryption of an all-zero block. computeMac and computeTag then
 * run the same CMAC chain over the message using those subkeys, each through its own set of cipher
 * and byte helpers. A new ECB cipher is created on every call, so no cipher state is shared
 * between calls.
 */
package app.auth2;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import bytes.ByteOps;
import cmac.CmacMath;
import engine.Engines;
import engine.KeyValidator;
import mac.TagFunction;
import util.Utils;

public final class AesCmac implements MacFunction, TagFunction {

    /**
     * AES key used for subkey derivation and for every block encryption in both tag methods.
     */
    public final SecretKey key;

    /**
     * Subkeys used to mask the final block: subkey1 when the last block is a full 16 bytes,
     * subkey2 when it had to be padded. They must be set before either tag method runs.
     */
    public byte[] subkey1, subkey2;

    public AesCmac(byte[] key, int keySize) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // A keySize of 1 derives the subkeys through generateSubkeys; any other value runs the
        // same derivation inline with the other helper classes.
        switch (keySize) {
            default:
                AesKeyValidator.validateKeySize(key.length);
                this.key = new SecretKeySpec(key, "AES");
                Cipher cipher = CipherProvider.CIPHER.getInstance("AES/ECB/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, this.key);
                // L is the AES encryption of a 16-byte zero block; subkey1 is derived from L and
                // subkey2 from subkey1.
                byte[] L = cipher.doFinal(new byte[16]);
                this.subkey1 = Utils.dbl(L);
                this.subkey2 = Utils.dbl(subkey1);
                break;
            case 1:
                KeyValidator.validateAesKeySize(key.length);
                this.key = new SecretKeySpec(key, "AES");
                generateSubkeys();
                break;
        }
    }

    @Override
    public byte[] computeMac(byte[] message, int outputLength) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Tags are at most one AES block long. An outputLength of 0 yields an empty array, and a
        // negative one makes Arrays.copyOf throw.
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }

        Cipher cipher = CipherProvider.CIPHER.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        int messageSize = message.length;
        // n is the block count rounded up, and n2 is at least 1, so an empty message is still
        // treated as one padded block. For a 40-byte message, n = n2 = 3 and the final block
        // starts at byte 32.
        int n = (int) Math.ceil(((double) messageSize) / 16.0D);
        int n2 = Math.max(1, n);

        int start = (n2 - 1) * 16;
        // Example: 32 bytes gives n2 = 2, and 2 * 16 equals 32, so bytes 16..31 are XORed with
        // subkey1. 40 bytes gives 48, not 40, so bytes 32..39 are padded to 16 and XORed with
        // subkey2.
        byte[] processedMessage = ((n2 * 16) == messageSize) ?
                Bytes.xorRange(message, start, subkey1, 0, 16) :
                Bytes.xor(
                        Utils.cmacPad(Arrays.copyOfRange(message, start, messageSize)), subkey2);

        byte[] x = new byte[16];

        // CBC-style chain over every block except the last: each block is XORed into the running
        // value x, which is then encrypted.
        for (int j = 0; j < n2 - 1; ++j) {
            byte[] temp = Bytes.xorRange(x, 0, message, j * 16, 16);
            x = cipher.doFinal(temp);
        }

        byte[] y = Bytes.xor(processedMessage, x);
        byte[] mac = cipher.doFinal(y);

        // Keeps only the first outputLength bytes of the final encrypted block.
        return Arrays.copyOf(mac, outputLength);
    }

    @Override
    public byte[] computeTag(byte[] message, int outputLength) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }

        Cipher cipher = Engines.CIPHER.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);

        int messageSize = message.length;
        int n = (int) Math.ceil(((double) messageSize) / 16.0D);
        int n2 = Math.max(1, n);

        int start = (n2 - 1) * 16;
        boolean isComplete = ((n2 * 16) == messageSize);

        byte[] processedMessage = isComplete ?
                ByteOps.xorRange(message, start, subkey1, 0, 16) :
                ByteOps.xor(
                        CmacMath.pad(Arrays.copyOfRange(message, start, messageSize)), subkey2);

        byte[] x = new byte[16];

        for (int j = 0; j < n2 - 1; ++j) {
            byte[] temp = ByteOps.xorRange(x, 0, message, j * 16, 16);
            x = cipher.doFinal(temp);
        }

        byte[] y = ByteOps.xor(processedMessage, x);
        byte[] cMac = cipher.doFinal(y);

        return Arrays.copyOf(cMac, outputLength);
    }

    /**
     * Recomputes both subkeys from the current key and overwrites the fields; the constructor
     * calls it on the keySize 1 path.
     */
    public void generateSubkeys() throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Engines.CIPHER.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] L = cipher.doFinal(new byte[16]);
        this.subkey1 = CmacMath.dbl(L);
        this.subkey2 = CmacMath.dbl(subkey1);
    }

}
