/*
 * Reads big-endian ints and doubles through DataInputStream, the format DataOutputStream writes,
 * so callers never see IOException.
 */
package com.evmezo.copaamericaStats.storage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataReader {
    DataInputStream input;

    public DataReader(InputStream stream) {
        input = new DataInputStream(stream);
    }

    /**
     * Each method here prints the stack trace on IOException and returns -1 in its place, so -1
     * may mean a failed read rather than a stored value.
     */
    public int available() {
        int rv = -1;
        try {
            rv = input.available();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return rv;
    }

    public int readInt() {
        int rv = -1;
        try {
            rv = input.readInt();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return rv;
    }

    public double readDouble() {
        double rv = -1;
        try {
            rv = input.readDouble();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return rv;
    }

    public void close() {
        try {
            input.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
}
