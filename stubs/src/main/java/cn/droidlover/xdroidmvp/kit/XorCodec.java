// Stand-in for XDroidMvp: only the part this app uses.
package cn.droidlover.xdroidmvp.kit;

import android.util.Base64;

/**
 * Reversible codec: bytes XOR-ed with the repeating key, then Base64.
 */
public class XorCodec {
    public static String encode(byte[] data, byte[] key) {
        return Base64.encodeToString(xor(data, key), Base64.NO_WRAP);
    }

    public static byte[] decode(String data, byte[] key) {
        return xor(Base64.decode(data, Base64.NO_WRAP), key);
    }

    private static byte[] xor(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int n = 0; n < data.length; n++) {
            out[n] = (byte) (data[n] ^ key[n % key.length]);
        }
        return out;
    }
}
