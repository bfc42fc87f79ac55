/*
 * Static helpers that turn small one-based codes into fixed strings or ints, join values into
 * strings, and register algorithms with a BouncyCastle ConfigurableProvider. The code mappers come
 * in two kinds. a, b, c, d and operationSecurityTypeNameOrThrow end with throw null, which raises
 * NullPointerException for an unknown code. o, operationSecurityTypeName, q and r instead return
 * the four-letter string "null", not a null reference.
 */
package com.evvetia.phenix.android.modules.fed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.util.Arrays;

public final class CodeHelpers {
    /**
     * Codes 1 to 10 give message templates, several with %s slots for String.format; code 0 or 11
     * throws NullPointerException.
     */
    public static String a(int i) {
        if (i == 1) {
            return "No member resolution should be done on captured type, it used only during constraint system resolution";
        }
        if (i == 2) {
            return "Scope for integer literal type (%s)";
        }
        if (i == 3) {
            return "Error scope for erased receiver type";
        }
        if (i == 4) {
            return "Scope for abbreviation %s";
        }
        if (i == 5) {
            return "Scope for stub type %s";
        }
        if (i == 6) {
            return "A scope for common supertype which is not a normal classifier";
        }
        if (i == 7) {
            return "Scope for error type %s";
        }
        if (i == 8) {
            return "Scope for unsupported type %s";
        }
        if (i == 9) {
            return "Error scope for class %s with arguments: %s";
        }
        if (i == 10) {
            return "Error resolution candidate for call %s";
        }
        throw null;
    }

    /**
     * Codes 1 to 4 return fixed int values; anything else throws NullPointerException.
     */
    public static int b(int i) {
        if (i == 1) {
            return 33;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 49153;
        }
        if (i == 4) {
            return 180225;
        }
        throw null;
    }

    /**
     * Codes outside 1 to 4 throw NullPointerException rather than falling back to "text".
     */
    public static String c(int i) {
        if (i == 1) {
            return "email";
        }
        if (i == 2) {
            return "number";
        }
        if (i == 3) {
            return "text";
        }
        if (i == 4) {
            return "text_multiline";
        }
        throw null;
    }

    /**
     * Only codes 1 and 2 are valid; 3 throws NullPointerException.
     */
    public static String d(int i) {
        if (i == 1) {
            return "banner";
        }
        if (i == 2) {
            return "modal";
        }
        throw null;
    }

    /**
     * Plain int addition, so an overflowing total wraps: Integer.MAX_VALUE plus 1, 0 and 0 gives
     * Integer.MIN_VALUE.
     */
    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Same names as operationSecurityTypeName, but an unknown value throws here instead of
     * returning the text "null".
     */
    public static String operationSecurityTypeNameOrThrow(int i) {
        if (i == 1) {
            return "FORBIDEN";
        }
        if (i == 2) {
            return "NONE";
        }
        if (i == 3) {
            return "OATH_S";
        }
        if (i == 4) {
            return "OATH_B";
        }
        if (i == 5) {
            return "OATH_P";
        }
        if (i == 6) {
            return "SMS";
        }
        if (i == 7) {
            return "SVI";
        }
        if (i == 8) {
            return "ENROLL";
        }
        if (i == 9) {
            return "ENR_EB";
        }
        if (i == 10) {
            return "XCANAL";
        }
        if (i == 11) {
            return "EMAIL";
        }
        // Code 0 or 12 reaches here and throws NullPointerException.
        throw null;
    }

    /**
     * o(1) gives "EXPONENTIAL" and o(2) gives "LINEAR", while o(0) or o(3) gives the non-null text
     * "null".
     */
    public static String o(int i) {
        if (i == 1) {
            return "EXPONENTIAL";
        }
        if (i != 2) {
            return "null";
        }
        return "LINEAR";
    }

    /**
     * Worked case: 11 returns "EMAIL" while 12 returns the text "null", so every int yields a
     * string.
     */
    public static String operationSecurityTypeName(int i) {
        if (i == 1) {
            return "FORBIDEN";
        }
        if (i == 2) {
            return "NONE";
        }
        if (i == 3) {
            return "OATH_S";
        }
        if (i == 4) {
            return "OATH_B";
        }
        if (i == 5) {
            return "OATH_P";
        }
        if (i == 6) {
            return "SMS";
        }
        if (i == 7) {
            return "SVI";
        }
        if (i == 8) {
            return "ENROLL";
        }
        if (i == 9) {
            return "ENR_EB";
        }
        if (i == 10) {
            return "XCANAL";
        }
        if (i != 11) {
            return "null";
        }
        return "EMAIL";
    }

    /**
     * 1, 2 and 3 give PERSONAL, CO_PERSONAL and PROXY; any other int gives the text "null".
     */
    public static String q(int i) {
        if (i == 1) {
            return "PERSONAL";
        }
        if (i == 2) {
            return "CO_PERSONAL";
        }
        if (i != 3) {
            return "null";
        }
        return "PROXY";
    }

    /**
     * 1, 2 and 3 give OK, BAD_CONFIG and AUTH_ERROR; every other int gives "null".
     */
    public static String r(int i) {
        if (i == 1) {
            return "OK";
        }
        if (i == 2) {
            return "BAD_CONFIG";
        }
        if (i != 3) {
            return "null";
        }
        return "AUTH_ERROR";
    }

    /**
     * f("a", 1, "-", 2) gives "a1-2"; the ints are written in decimal.
     */
    public static String f(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }

    /**
     * Mutates the caller's builder: with builder "x", true and ';' it becomes and returns
     * "xtrue;".
     */
    public static String h(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends value, then registers algorithm for oid with the builder's whole text as the class
     * name. It returns a fresh empty builder, while the caller's builder keeps the appended text.
     */
    public static StringBuilder i(StringBuilder builder, String value, ConfigurableProvider provider, String algorithm, ASN1ObjectIdentifier oid) {
        builder.append(value);
        provider.addAlgorithm(algorithm, oid, builder.toString());
        return new StringBuilder();
    }

    /**
     * A null Long is appended as the text "null"; nothing is returned, and the result stays in
     * builder.
     */
    public static void j(StringBuilder builder, String first, String second, Long number, String last) {
        builder.append(first);
        builder.append(second);
        builder.append(number);
        builder.append(last);
    }

    /**
     * The builder's text with the oid appended becomes the key and algorithm the value; the
     * builder keeps the oid afterwards.
     */
    public static void k(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String algorithm) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), algorithm);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * Reads the element at index as an octet string and returns a copy of its bytes.
     */
    public static byte[] octetsAt(ASN1Sequence sequence, int index) {
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    /**
     * The count 11 matches the eleven values that operationSecurityTypeNameOrThrow and
     * operationSecurityTypeName accept.
     */
    public static int[] _values() {
        // Fills index i with i + 1, giving {1, 2, ..., 11}, one-based like the code mappers.
        int[] values = new int[11];
        for (int i = 0; i < values.length; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
