/*
 * Sends name and value records over a stream Unix socket in the abstract namespace, whose name is
 * the app's package name and process id. setApplication must run first, because it sets that name
 * and creates the shared 1024-byte little-endian buffer. send queues work on an executor, where
 * startListener connects if no connection is open. The record is then written as the name's byte
 * length, the name bytes and the int value, and flushed. The connection flag, socket and buffer
 * are shared by every send.
 */
package com.game.plugin.utils;

import android.app.Application;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Build;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SocketUtils {
    /**
     * Empty until setApplication runs; for example, package "a.b" in process 1234 gives
     * "a.b:1234".
     */
    public static String SOCKET_ADDRESS = "";
    LocalSocket localSocketSender;
    boolean connected;
    private Application mApplication;
    private ByteBuffer mBuffer;

    /**
     * Created eagerly, so every caller of getIns shares one socket and one buffer.
     */
    private static SocketUtils mIns = new SocketUtils();


    public static SocketUtils getIns() {
        return mIns;
    }

    public void setApplication(Application application) {
        mApplication = application;
        SOCKET_ADDRESS = mApplication.getPackageName()+":"+android.os.Process.myPid();
        // Allocated once and reused for every record; clear() after each write rewinds it.
        mBuffer = ByteBuffer.allocate(1024);
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);

    }

    public void startListener() {
        // The flag is reset when connect() or a write throws, so the next send connects again.
        if (connected) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                localSocketSender = new LocalSocket(LocalSocket.SOCKET_STREAM);

            }
            LoggerUtils.i("SOCKET_ADDRESS",SOCKET_ADDRESS);
            // In the abstract namespace the name is not a filesystem path, so no socket file is
            // involved.
            localSocketSender.connect(new LocalSocketAddress(SOCKET_ADDRESS, LocalSocketAddress.Namespace.ABSTRACT));

            connected = true;
        } catch (IOException e) {
            e.printStackTrace();
            connected = false;
        }
    }

    public void send(final String name, final int value) {
        CachedThreadPool.getIns().executeSingle(new Runnable() {
            @Override
            public void run() {
                try {
                    startListener();
                    if (connected) {
                        LoggerUtils.i("TAG","connect",connected,name);
                        OutputStream outputStream = localSocketSender.getOutputStream();
                        // Encoded with the platform default charset. Example: name "hp" and value
                        // 5 give 4 + 2 + 4 = 10 bytes: 02 00 00 00, the two name bytes, then 05 00
                        // 00 00.
                        byte[] nameBytes = name.getBytes();
                        mBuffer.putInt(nameBytes.length);
                        mBuffer.put(nameBytes);
                        mBuffer.putInt(value);
                        // The array is sized to the bytes written so far. Position is then moved
                        // back to 0 so get() copies exactly that record from the start.
                        byte[] writes = new byte[mBuffer.position()];
                        mBuffer.position(0);
                        mBuffer.get(writes);
                        outputStream.write(writes);

                        outputStream.flush();
                       // Rewinds position and limit so the next record starts at offset 0.
                       mBuffer.clear();

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // Drop the unsent record and connect again on the next send.
                    mBuffer.clear();
                    connected = false;
                }
            }
        });
    }
}
