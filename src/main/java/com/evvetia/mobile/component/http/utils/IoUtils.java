/*
 * Copies one stream into another and reads a whole stream into a byte array. readFully calls copy
 * with an in-memory output. copy picks one of two paths: a direct file-channel transfer when both
 * ends are file streams, and a 512-byte buffered read/write loop for any other pair.
 */
package com.evvetia.mobile.component.http.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class IoUtils {
    private static final int DEFAULT_BUFFER_SIZE = 512;

    public static long copy(InputStream input, OutputStream output) throws IOException {
        long count;
        // The channel path runs only when the input is a FileInputStream and the output is a
        // FileOutputStream.
        if (!(input instanceof FileInputStream) || !(output instanceof FileOutputStream)) {
            int n;
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            count = 0;
            try {
                while (true) {
                    n = input.read(buffer);
                    if (n <= -1) {
                        break;
                    }
                    output.write(buffer, 0, n);
                    count += (long) n;
                }
                output.flush();
            } finally {
                // The input is closed even when a read or write fails, but the output is left open
                // for the caller. On the channel path neither stream is closed.
                input.close();
            }
            return count;
        } else {
            FileChannel inChannel = ((FileInputStream) input).getChannel();
            FileChannel outChannel = ((FileOutputStream) output).getChannel();
            // The transfer starts at file position 0, not at the stream's current position. It
            // returns the number of bytes actually moved.
            return inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    public static byte[] readFully(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // A ByteArrayOutputStream never takes the channel path, so the buffered loop runs and
        // closes the input.
        copy(input, output);
        return output.toByteArray();
    }
}
