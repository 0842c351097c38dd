/*
 * Builds a hex MD5 fingerprint of a Preferences store: all entries except the one under
 * checksumKey are joined in sorted key order, the value of GameContext.secret is appended, and md5
 * hashes the result.
 */
package com.gardaro.games.mrl.checksum;

import com.badlogic.gdx.Preferences;
import com.gardaro.core.GameContext;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Checksum {

    public String checksumKey = "checksum";

    private static String md5(String input) {
        String result;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            int length = digest.length;
            for (int index = 0; index < length; index++) {
                // Masking with 255 gives the unsigned byte, so -1 prints as ff, and a 16-byte
                // digest makes 32 hex characters.
                int value = digest[index];
                hex.append(String.format("%02x", new Object[]{Integer.valueOf(value & 255)}));
            }
            result = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            result = "Could not get a checksum";
        } catch (UnsupportedEncodingException e) {
            result = "Could not get a checksum";
        }
        return result;
    }

    public final String computeChecksum(Preferences preferences) {
        String joined = "";
        List keys = new ArrayList<String>();
        for (String key : (Set<String>) preferences.get().keySet()) {
            keys.add(key);
        }
        // Sorting makes the result independent of map order: a=1, b=2 and checksum=x always join
        // as a1b2.
        Collections.sort((List<String>) keys);
        Map values = preferences.get();
        for (String key : (List<String>) keys) {
            // Skipping checksumKey lets a stored checksum sit in the same store without feeding
            // into its own input.
            if (!key.equals(checksumKey)) {
                joined = joined + key + values.get(key).toString();
            }
        }
        return md5(joined + GameContext.secret.getValue());
    }
}
