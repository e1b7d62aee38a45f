package com.evmezo.copaamericaStats.storage;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes big-endian ints (4 bytes) and doubles (8 bytes) through a buffer. Bytes reach the file
 * only when the buffer fills or close() flushes it.
 */
public class DataWriter {
    DataOutputStream output = null;

    /**
     * If the file can't be opened, or a later write or close fails, the IOException is thrown on,
     * wrapped in a RuntimeException.
     */
    public DataWriter (File file) {
        try {
            output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void close() {
        try {
            output.close();
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void writeDouble(double val) {
        try {
            output.writeDouble(val);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void writeInt(int val) {
        try {
            output.writeInt(val);
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
