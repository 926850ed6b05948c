package com.game.plugin;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * LocalSocket has no native side under Robolectric: this one keeps what is written, and refuses
 * as many connects and writes as a test asks for.
 */
@Implements(LocalSocket.class)
public class ShadowLocalSocket {

    public static final ByteArrayOutputStream written = new ByteArrayOutputStream();
    public static LocalSocketAddress lastAddress;
    public static int refusals;
    public static int writeFailures;

    @Implementation
    protected void connect(LocalSocketAddress endpoint) throws IOException {
        if (refusals > 0) {
            refusals--;
            throw new IOException("nothing listens on " + endpoint.getName());
        }
        lastAddress = endpoint;
    }

    @Implementation
    protected OutputStream getOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) {
                written.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                if (writeFailures > 0) {
                    writeFailures--;
                    throw new IOException("the listener has gone");
                }
                written.write(b, off, len);
            }
        };
    }
}
