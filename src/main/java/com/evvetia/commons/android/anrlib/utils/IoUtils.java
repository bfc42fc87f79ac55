/*
 * Copies streams: copy moves every byte from input to output and returns the count, and readFully
 * gathers an input into a byte array through copy.
 */
package com.evvetia.commons.android.anrlib.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class IoUtils {
    private final static int DEFAULT_BUFFER_SIZE = 512;

    public static long copy(InputStream input, OutputStream output) throws IOException {

            // For file to file, the channels transfer from position 0 and the method returns
            // transferTo's count. This branch closes neither stream.
            if (input instanceof FileInputStream && output instanceof FileOutputStream) {

                FileChannel in = ((FileInputStream) input).getChannel();
                FileChannel out = ((FileOutputStream) output).getChannel();

                return in.transferTo(0, in.size(), out);
            }


            // Copies in 512-byte chunks and flushes. The input is closed in finally, even on
            // failure; the output is left open.
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            long count = 0;
            int n = 0;
            try {
                while (-1 != (n = input.read(buffer))) {
                    output.write(buffer, 0, n);
                    count += n;
                }
                output.flush();
            } finally {
                input.close();
            }
            return count;
        }


    /**
     * A ByteArrayOutputStream is never a FileOutputStream, so this always takes the loop path and
     * closes the input.
     */
    public static byte[] readFully(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        byte[] data = output.toByteArray();
        return data;
    }

}
